/*
 * Shows one conversation as a list and keeps it in step with ChatViewModel. onCreate binds the
 * layout and builds the adapter over the shared allChat list. It then reads the "data" bundle to
 * create the toolbar and the view model, which starts loading page 1. The view model calls back
 * through ChatInterface: updateList for fetched pages and addToList for messages it sends. A
 * broadcast receiver, registered between onStart and onStop, inserts messages that arrive from
 * elsewhere. Scrolling passes positions to the view model for paging, camera and gallery results
 * go to its upload, and the toolbar's extra icon asks it to delete the conversation.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ToolbarInterfaceSubscribeButton;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarInterface;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityChatBinding;
import galrevio.haretna.store.Utilities.camera.Camera;

import java.util.ArrayList;

public class ChatActivity extends AppCompatActivity implements ChatInterface,
        ToolbarInterface, ToolbarInterfaceSubscribeButton {
    private ActivityChatBinding activityChatBinding;
    private Activity activity;
    private RecyclerView chatRecycler;
    private ChatAdapter chatAdapter;
    /**
     * This is the same list object the adapter reads, so it must be changed in place (clear,
     * addAll, add) and followed by a notify call; assigning a new list would leave the adapter
     * showing the old one.
     */
    private ArrayList<ChatModel> allChat = new ArrayList<>();
    private ChatViewModel chatViewModel;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityChatBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_chat);
        activity = this;

        // Runs before the view model is created, because the view model's constructor starts a
        // fetch whose result reaches updateList, and updateList needs chatAdapter.
        initRecyclerView();

        Bundle bundle = getIntent().getBundleExtra("data");

        // Without a bundle no view model is created, yet scrolling, activity results and the
        // delete icon all call chatViewModel, so it is only usable when this branch ran.
        if (bundle != null) {
            ToolbarViewModel toolbarViewModel = new ToolbarViewModel(activity, bundle.getString("name"), this, this);
            activityChatBinding.setToolbarViewModel(toolbarViewModel);
            toolbarViewModel.showMoreObservable.set(true);
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_delete_chat);

            chatViewModel = new ChatViewModel(this, bundle.getInt("id"),
                    bundle.getString("name"), bundle.getBoolean("isClosed"), bundle.getString("orderId"), this);
            activityChatBinding.setCvm(chatViewModel);
        }

        // Created here but registered only in onStart, so broadcasts sent while the screen is
        // stopped are not received; each one must carry its message as the "item" extra.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ChatModel chatModel = intent.getParcelableExtra("item");
                addToList(chatModel);
            }
        };
    }

    private void initRecyclerView() {
        chatRecycler = activityChatBinding.chatRecycler;
        chatAdapter = new ChatAdapter(activity, allChat);
        chatRecycler.setAdapter(chatAdapter);

        chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int totalItemCount = chatRecycler.getLayoutManager().getItemCount();
                final int lastVisibleItem = ((LinearLayoutManager) chatRecycler.getLayoutManager()).
                        findLastVisibleItemPosition();
                final int firstVisibleItem = ((LinearLayoutManager) chatRecycler.getLayoutManager()).
                        findFirstVisibleItemPosition();

                // Every scroll event is passed on; the view model decides whether another page
                // should be fetched.
                chatViewModel.onScroll(lastVisibleItem,firstVisibleItem, totalItemCount);
            }
        });
    }

    @Override
    public void updateList(ArrayList<ChatModel> allChat, int page) {
        // Page 1 replaces everything, as on the first load; any later page is appended after the
        // items already shown.
        if (page == 1)
            this.allChat.clear();
        this.allChat.addAll(allChat);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void addToList(ChatModel chatModel) {
        // Each new message goes to index 0 and the list scrolls there, so newly sent or received
        // messages always appear at position 0.
        allChat.add(0, chatModel);
        chatAdapter.notifyItemInserted(0);
        chatRecycler.smoothScrollToPosition(0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(broadcastReceiver, new IntentFilter("galrevio.haretna.store.ProjectFeatures.Messages.Chat"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver is only registered while the
        // screen is started.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful camera or gallery results are handled; the boolean tells the view model
        // which of the two sources produced the data.
        if ((requestCode == Camera.CAMERA_REQUEST_CODE || requestCode == Camera.GALLERY_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            chatViewModel.uploadImage(requestCode == Camera.CAMERA_REQUEST_CODE, data);
        }
    }

    @Override
    public void onSubscribePressed() {

    }

    @Override
    public void otherIconClick() {
        chatViewModel.deleteChat();
    }
}
