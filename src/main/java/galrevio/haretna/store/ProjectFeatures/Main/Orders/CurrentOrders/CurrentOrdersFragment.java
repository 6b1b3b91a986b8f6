/*
 * Hosts the current-orders list. It owns allOrders, builds the adapter over it, and leaves paging,
 * refresh and the empty flag to CurrentOrdersViewModel. The view model loads pages and calls
 * updateList, and row view models call changeStatus after a status update. onResume asks the view
 * model to reload from page 1, and scrolling near the end asks it for the next page.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders;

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
import galrevio.haretna.store.databinding.FragmentCurrentOrdersBinding;

import java.util.ArrayList;

public class CurrentOrdersFragment extends Fragment implements OrdersInterface {

    private CurrentOrdersViewModel currentOrdersViewModel;
    private FragmentCurrentOrdersBinding fragmentCurrentOrdersBinding;

    private CurrentOrdersAdapter ordersAdapter;
    /**
     * Shared with the adapter by reference; every change here is followed by a notify call on the
     * adapter.
     */
    private ArrayList<OrderModel> allOrders = new ArrayList<>();

    private Activity activity;



    public CurrentOrdersFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCurrentOrdersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_current_orders,container,false);

        activity = getActivity();

        initRecyclerView();

        // The fragment passes itself as OrdersInterface, so loaded pages arrive through
        // updateList.
        currentOrdersViewModel = new CurrentOrdersViewModel(activity,this);
        fragmentCurrentOrdersBinding.setIovm(currentOrdersViewModel);

        return fragmentCurrentOrdersBinding.getRoot();
    }

    private void initRecyclerView(){
        ordersAdapter = new CurrentOrdersAdapter(activity, allOrders,this);
        fragmentCurrentOrdersBinding.ordersRecycler.setAdapter(ordersAdapter);
        fragmentCurrentOrdersBinding.ordersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This cast assumes ordersRecycler uses a LinearLayoutManager.
                int itemCount = fragmentCurrentOrdersBinding.ordersRecycler.getLayoutManager().getItemCount();
                int visibleItemCount = fragmentCurrentOrdersBinding.ordersRecycler.getLayoutManager().getChildCount();
                int firstVisibleItem = ((LinearLayoutManager)fragmentCurrentOrdersBinding.ordersRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                // The rows shown plus the first one's position reach the count at the end: with
                // rows 3 to 9 of 10 shown, onScroll sees 7 + 3 >= 10.
                currentOrdersViewModel.onScroll(visibleItemCount,firstVisibleItem,itemCount);

            }
        });
    }

    @Override
    public void updateList(ArrayList<OrderModel> ordersList,int page) {
        // Page 1 replaces the list, as on resume or pull to refresh, while later pages append. A
        // full notifyDataSetChanged follows either way, and the layout animation replays only for
        // a fresh first page.
        if(page == 1) {
            allOrders.clear();
        }
        allOrders.addAll(ordersList);
        ordersAdapter.notifyDataSetChanged();
        if(page == 1) {
            fragmentCurrentOrdersBinding.ordersRecycler.scheduleLayoutAnimation();
        }


    }

    @Override
    public void changeStatus(OrderModel order, int position) {
        // The order's row is looked up now: the row that asked may have been recycled or detached
        // while the request ran.
        position = allOrders.indexOf(order);
        if (position < 0) return;

        // Status 2 keeps the order and redraws its row, which rebinds it with a new item view
        // model; status 3 or 6 removes it, and removing the last row turns on the empty state. Any
        // other status changes nothing.
        if(order.getStatus() == 2){
            allOrders.set(position,order);
            ordersAdapter.notifyItemChanged(position);
        }else if(order.getStatus() == 3 || order.getStatus() == 6){
            allOrders.remove(position);
            ordersAdapter.notifyItemRemoved(position);
            if(allOrders.size() == 0){
                currentOrdersViewModel.showEmpty();
            }

        }
    }

    /**
     * Entry point for pull to refresh; the view model marks itself refreshing and reloads from
     * page 1.
     */
    public void refresh(){
        currentOrdersViewModel.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reloading the list from page 1.
        currentOrdersViewModel.onResume();
    }
}
