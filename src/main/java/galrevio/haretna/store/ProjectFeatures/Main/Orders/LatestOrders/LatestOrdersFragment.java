/*
 * Hosts the latest-orders list. onCreateView inflates the layout and wires the adapter and a
 * scroll listener. It then creates the LatestOrdersViewModel, which loads pages and reports them
 * back through updateList. Every onResume, and every refresh, asks the view model to reload from
 * the first page. Scrolling near the end of the list asks it for the next page.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentLatestOrdersBinding;

import java.util.ArrayList;

public class LatestOrdersFragment extends Fragment implements OrdersInterface {

    private FragmentLatestOrdersBinding fragmentLatestOrdersBinding;
    private Activity activity;
    private LatestOrdersAdapter ordersAdapter;
    /**
     * Shared by reference with the adapter. updateList changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<OrderModel> allOrders = new ArrayList<>();
    private LatestOrdersViewModel latestOrdersViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentLatestOrdersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest_orders, container, false);

        activity = getActivity();
        initRecyclerView();
        latestOrdersViewModel = new LatestOrdersViewModel(activity, this);
        fragmentLatestOrdersBinding.setLovm(latestOrdersViewModel);
        return fragmentLatestOrdersBinding.getRoot();
    }

    private void initRecyclerView() {
        ordersAdapter = new LatestOrdersAdapter(activity, allOrders);
        fragmentLatestOrdersBinding.ordersRecycler.setAdapter(ordersAdapter);
        // The listener reads latestOrdersViewModel when a scroll happens, not when the listener is
        // added. The view model, created after this call, only has to exist by the first scroll.
        fragmentLatestOrdersBinding.ordersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = fragmentLatestOrdersBinding.ordersRecycler.getLayoutManager().getItemCount();
                // Both casts require the recycler's layout manager to be a LinearLayoutManager.
                int lastItem = ((LinearLayoutManager) fragmentLatestOrdersBinding.ordersRecycler.getLayoutManager()).findLastVisibleItemPosition();
                int firstItem = ((LinearLayoutManager) fragmentLatestOrdersBinding.ordersRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                latestOrdersViewModel.onScroll(lastItem, firstItem, totalItemCount);

            }
        });
    }

    @Override
    public void updateList(ArrayList<OrderModel> list, int page) {
        // Page 1 means a fresh load, so the old rows are dropped; later pages append. E.g. with 10
        // rows loaded, a page 2 of 10 more leaves 20 rows.
        if (page == 1)
            allOrders.clear();

        allOrders.addAll(list);
        ordersAdapter.notifyDataSetChanged();

        // The layout animation replays only for a fresh first page, not when rows are appended.
        if (page == 1)
            fragmentLatestOrdersBinding.ordersRecycler.scheduleLayoutAnimation();
    }

    public void refresh() {
        latestOrdersViewModel.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        latestOrdersViewModel.onResume();
    }

    @Override
    public void changeStatus(OrderModel order, int position) {

    }
}
