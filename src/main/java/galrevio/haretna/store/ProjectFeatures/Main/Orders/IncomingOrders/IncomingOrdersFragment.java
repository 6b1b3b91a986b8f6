/*
 * Lists pending orders with paging and reacts to status changes on single orders. onCreateView
 * connects the adapter to allOrders before it creates the view model, and onResume has the view
 * model reload from page 1. The view model loads pages and hands them to updateList. The scroll
 * listener reports visible positions back to the view model so it can fetch the next page, and row
 * view models call changeStatus after a successful accept or reject. allOrders is the one list the
 * adapter reads, and each change to it here is followed by a notify call on the adapter.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentIncomingOrdersBinding;

import java.util.ArrayList;

public class IncomingOrdersFragment extends Fragment implements OrdersInterface {
    private FragmentIncomingOrdersBinding fragmentIncomingOrdersBinding;
    private Activity activity;
    private ArrayList<OrderModel> allOrders = new ArrayList<>();
    private IncomingOrdersAdapter ordersAdapter;
    private IncomingOrdersViewModel incomingOrdersViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentIncomingOrdersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_incoming_orders, container, false);
        activity = getActivity();
        initRecyclerView();
        // Created after initRecyclerView; the scroll listener reads this field when a scroll
        // fires, not when the listener is registered.
        incomingOrdersViewModel = new IncomingOrdersViewModel(activity, this);
        fragmentIncomingOrdersBinding.setIovm(incomingOrdersViewModel);
        return fragmentIncomingOrdersBinding.getRoot();
    }

    private void initRecyclerView() {
        ordersAdapter = new IncomingOrdersAdapter(activity, allOrders, this);
        fragmentIncomingOrdersBinding.ordersRecycler.setAdapter(ordersAdapter);
        fragmentIncomingOrdersBinding.ordersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counts and positions come from the LinearLayoutManager, and the view model
                // decides whether they call for another page.
                int totalItemCount = fragmentIncomingOrdersBinding.ordersRecycler.getLayoutManager().getItemCount();
                int lastVisibleItems = ((LinearLayoutManager) fragmentIncomingOrdersBinding.ordersRecycler.getLayoutManager()).findLastVisibleItemPosition();
                int firstVisibleItem = ((LinearLayoutManager) fragmentIncomingOrdersBinding.ordersRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                incomingOrdersViewModel.onScroll(lastVisibleItems, firstVisibleItem, totalItemCount);
            }
        });
    }

    @Override
    public void updateList(ArrayList<OrderModel> orders, int currentPage) {
        // Page 1 comes from a fresh load (resume or refresh), so it replaces the list, while later
        // pages append: page 1 with 10 orders, then page 2 with 10, gives 20 rows.
        if (currentPage == 1) allOrders.clear();

        allOrders.addAll(orders);
        ordersAdapter.notifyDataSetChanged();

        if (currentPage == 1) {
            // The layout animation replays only when the list is rebuilt from page 1, not when
            // later pages are added.
            fragmentIncomingOrdersBinding.ordersRecycler.scheduleLayoutAnimation();
        }
    }

    @Override
    public void changeStatus(OrderModel orderModel, int position) {
        // Only statuses 1 and 8 change the list; any other status leaves it as it is.
        if (orderModel.getStatus() == 1) {
            //confirmed
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            View layout = activity.getLayoutInflater().inflate(R.layout.dialog_order_confirmed, null);
            alertDialogBuilder.setView(layout);
            TextView okTextView = layout.findViewById(R.id.ok_text_view);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            // The dialog cannot be cancelled, so the row is removed only when OK is tapped.
            alertDialog.setCancelable(false);
            alertDialog.show();
            okTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The order's row is looked up now: rows may have moved, or the list reloaded
                    // with or without it, since the request finished.
                    int row = allOrders.indexOf(orderModel);
                    if (row >= 0) {
                        allOrders.remove(row);
                        ordersAdapter.notifyItemRemoved(row);
                    }
                    // The empty state appears once no rows are left, whether or not this order was
                    // still in the list.
                    if (allOrders.size() == 0) incomingOrdersViewModel.showEmpty();
                }
            });
        } else if (orderModel.getStatus() == 8) {
            //rejected
            // A rejected order is removed at once, with no dialog, from the row it holds now,
            // as the list may have reloaded while the request ran.
            int row = allOrders.indexOf(orderModel);
            if (row >= 0) {
                allOrders.remove(row);
                ordersAdapter.notifyItemRemoved(row);
            }
            if (allOrders.size() == 0) incomingOrdersViewModel.showEmpty();
        }
    }

    public void refresh() {
        // Starts the same page-1 reload as onResume, with the refreshing indicator set first.
        incomingOrdersViewModel.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and replaces whatever was listed.
        incomingOrdersViewModel.onResume();
    }
}
