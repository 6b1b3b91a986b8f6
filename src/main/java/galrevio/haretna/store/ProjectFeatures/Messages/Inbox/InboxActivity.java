/*
 * Shows the user's message inbox as a list that grows page by page. onCreate binds the layout and
 * toolbar, builds the adapter over the shared allInbox list, then creates the view model. onResume
 * asks the view model to reload from page 1, and each loaded page comes back through
 * updateInboxList, which fills allInbox before the adapter redraws. Scroll events pass visible
 * positions to the view model, which decides whether to fetch another page.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityInboxBinding;

import java.util.ArrayList;

public class InboxActivity extends AppCompatActivity implements InboxInterface {

    private ActivityInboxBinding activityInboxBinding;
    private Activity activity;
    private RecyclerView inboxRecycler;
    private InboxViewModel inboxViewModel;
    private InboxAdapter inboxAdapter;
    /**
     * The adapter holds this same list object, so it must be changed in place, never reassigned,
     * for notifyDataSetChanged to show the new rows.
     */
    private ArrayList<InboxModel> allInbox =  new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityInboxBinding = DataBindingUtil.setContentView(this, R.layout.activity_inbox);
        activity = this;
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, activity.getString(R.string.inbox));
        activityInboxBinding.setToolbarViewModel(toolbarViewModel);
        initRecyclerView();

        inboxViewModel = new InboxViewModel(activity, this);
        activityInboxBinding.setIvm(inboxViewModel);
    }

    private void initRecyclerView() {
        inboxRecycler = activityInboxBinding.inboxRecycler;
        inboxAdapter = new InboxAdapter(activity, allInbox);
        inboxRecycler.setAdapter(inboxAdapter);
        inboxRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The casts below need the recycler's layout manager to be a LinearLayoutManager,
                // or they throw ClassCastException.
                int totalItemCount = inboxRecycler.getLayoutManager().getItemCount();
                int lastVisibleItem = ((LinearLayoutManager)inboxRecycler.getLayoutManager()).findLastVisibleItemPosition();
                int firstVisibleItem = ((LinearLayoutManager)inboxRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                inboxViewModel.onScroll(lastVisibleItem,firstVisibleItem,totalItemCount);
            }
        });
    }

    @Override
    public void updateInboxList(ArrayList<InboxModel> inbox,int page)
    {
        // Page 1 means a fresh load, so earlier rows are dropped; later pages append. Example:
        // after pages 1 and 2 of 10 rows each the list holds 20, and a refresh that answers page 1
        // brings it back to 10.
        if (page == 1)
            allInbox.clear();
        allInbox.addAll(inbox);
        inboxAdapter.notifyDataSetChanged();
        if (page == 1)
            inboxRecycler.scheduleLayoutAnimation();
        // Judged on the accumulated list, this overrides the empty flag the view model set from
        // the single page just before calling here.
        inboxViewModel.showEmpty(allInbox.size() == 0);
    }

    public void refresh() {
        inboxViewModel.onRefresh();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so this is also the
        // initial load, and returning to the screen reloads from page 1.
        refresh();
    }
}
