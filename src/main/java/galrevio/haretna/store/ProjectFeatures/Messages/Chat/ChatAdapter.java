/*
 * Binds the activity's ChatModel list to item_chat rows. Each row gets a new ChatItemViewModel
 * built from its message, together with a flag saying whether the logged-in user sent it. The list
 * is held by reference, so its owner changes it and then calls the notify methods.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemChatBinding;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private Activity activity;
    private ArrayList<ChatModel> chat;

    public ChatAdapter(Activity activity, ArrayList<ChatModel> chat) {
        this.activity = activity;
        this.chat = chat;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemChatBinding itemChatBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_chat, parent, false);
        return new ChatViewHolder(itemChatBinding);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        holder.bind(chat.get(position));
    }

    @Override
    public int getItemCount() {
        return chat.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the server's message id as the row id.
        return chat.get(position).id;
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        private ItemChatBinding itemChatBinding;

        public ChatViewHolder(ItemChatBinding itemChatBinding) {
            super(itemChatBinding.getRoot());

            this.itemChatBinding = itemChatBinding;
        }

        public void bind(ChatModel chatModel) {
            // sender_id is an int, but it is compared as a string with the session's id. For a
            // sender_id of 42, the message counts as the user's own only when getId() returns
            // "42". The session is read again on every bind.
            ChatItemViewModel chatItemViewModel = new ChatItemViewModel(chatModel,
                    String.valueOf(chatModel.sender_id).equals(LoginSession.getUserData(activity).getId()));
            itemChatBinding.setCivm(chatItemViewModel);
        }
    }
}
