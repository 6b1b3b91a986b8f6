/*
 * Shows each InboxModel as an item_inbox row through data binding. The list is kept by reference,
 * so its owner adds rows to it and then calls notifyDataSetChanged. Each bind wraps the row's
 * model in a new InboxItemViewModel, which gets the activity for fonts and navigation.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemInboxBinding;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so getItemCount follows whatever the caller
     * adds or clears.
     */
    private ArrayList<InboxModel> inbox;
    private Activity activity;
    public InboxAdapter(Activity activity, ArrayList<InboxModel> inbox) {
        this.activity = activity;
        this.inbox = inbox;
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The attach flag is false because RecyclerView adds the row view to the parent itself.
        ItemInboxBinding itemInboxBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_inbox, parent, false);
        return new InboxViewHolder(itemInboxBinding);
    }

    @Override
    public void onBindViewHolder(InboxViewHolder holder, int position) {
        holder.bind(inbox.get(position));
    }

    @Override
    public int getItemCount() {
        return  inbox.size();
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {
        private ItemInboxBinding itemInboxBinding;

        public InboxViewHolder(ItemInboxBinding itemInboxBinding) {
            super(itemInboxBinding.getRoot());
            this.itemInboxBinding = itemInboxBinding;
        }

        public void bind(InboxModel inboxModel) {
            // A new item view model on every bind, so a recycled holder keeps nothing from the row
            // it showed before.
            InboxItemViewModel inboxItemViewModel = new InboxItemViewModel(activity, inboxModel);
            itemInboxBinding.setIivm(inboxItemViewModel);
        }
    }
}
