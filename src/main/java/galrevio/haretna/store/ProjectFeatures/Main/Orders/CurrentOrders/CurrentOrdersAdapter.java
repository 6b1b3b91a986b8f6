/*
 * Shows the fragment's current orders in a RecyclerView, one data-bound row each. The list is the
 * fragment's own ArrayList, held by reference, so the fragment edits it and then calls the
 * adapter's notify methods. Each bind makes a new CurrentOrderItemViewModel for the row and hands
 * it the fragment as OrdersInterface.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemCurrentOrderBinding;

import java.util.ArrayList;

public class CurrentOrdersAdapter extends RecyclerView.Adapter<CurrentOrdersAdapter.CurrentOrdersViewHolder> {

    /**
     * The same list object the fragment fills; the adapter only reads it.
     */
    private ArrayList<OrderModel> orders;
    private Activity activity;
    private OrdersInterface ordersInterface;

    public CurrentOrdersAdapter(Activity activity, ArrayList<OrderModel> orders, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.orders = orders;
        this.ordersInterface = ordersInterface;
    }

    @Override
    public CurrentOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemCurrentOrderBinding itemCurrentOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_current_order, parent, false);
        return new CurrentOrdersViewHolder(itemCurrentOrderBinding);
    }

    @Override
    public void onBindViewHolder(CurrentOrdersViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so it matches the rows only if every change
        // to the list is followed by a notify call.
        return orders.size();
    }

    public class CurrentOrdersViewHolder extends RecyclerView.ViewHolder {
        private ItemCurrentOrderBinding itemCurrentOrderBinding;

        public CurrentOrdersViewHolder(ItemCurrentOrderBinding itemCurrentOrderBinding) {
            super(itemCurrentOrderBinding.getRoot());
            this.itemCurrentOrderBinding = itemCurrentOrderBinding;
        }

        public void bind(OrderModel order) {
            // The holder is passed on; a later status response's row is found by the fragment
            // from the order, as the holder may show another row by then.
            CurrentOrderItemViewModel currentOrderItemViewModel = new CurrentOrderItemViewModel(activity, order,CurrentOrdersViewHolder.this,ordersInterface);
            // setCoivm replaces the row's view model, so a recycled holder drops the previous
            // order's bindings.
            itemCurrentOrderBinding.setCoivm(currentOrderItemViewModel);
        }
    }
}
