/*
 * Shows pending orders as data-bound item_incoming_order rows. The adapter reads the list it was
 * given, which IncomingOrdersFragment owns and changes. It passes the fragment, as the
 * OrdersInterface, into each row's view model, so the results of accept and reject reach the
 * fragment. Each bind creates a new IncomingOrderItemViewModel tied to the activity, the order,
 * the holder and that interface.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemIncomingOrderBinding;

import java.util.ArrayList;

public class IncomingOrdersAdapter extends RecyclerView.Adapter<IncomingOrdersAdapter.IncomingOrdersViewHolder> {
    private Activity activity;
    /**
     * This is the same list object that the fragment clears, appends to and removes from; rows
     * change on screen only after a matching notify call.
     */
    private ArrayList<OrderModel> orders;
    private OrdersInterface ordersInterface;

    public IncomingOrdersAdapter(Activity activity, ArrayList<OrderModel> orders, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.orders = orders;
        this.ordersInterface = ordersInterface;
    }

    @Override
    public IncomingOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIncomingOrderBinding itemIncomingOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_incoming_order, parent, false);
        return new IncomingOrdersViewHolder(itemIncomingOrderBinding);
    }

    @Override
    public void onBindViewHolder(IncomingOrdersViewHolder holder, int position) {
        // The position indexes the shared list directly, so it has to agree with the list as the
        // adapter was last notified of it.
        OrderModel orderModel = orders.get(position);
        holder.bind(orderModel);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class IncomingOrdersViewHolder extends RecyclerView.ViewHolder {
        private ItemIncomingOrderBinding itemIncomingOrderBinding;

        public IncomingOrdersViewHolder(ItemIncomingOrderBinding itemIncomingOrderBinding) {
            super(itemIncomingOrderBinding.getRoot());
            this.itemIncomingOrderBinding = itemIncomingOrderBinding;
        }

        public void bind(OrderModel orderModel) {
            // Passes this holder to the view model; the fragment finds the order's row itself
            // when its request finishes, as the holder may show another row by then.
            IncomingOrderItemViewModel incomingOrderItemViewModel = new IncomingOrderItemViewModel(activity, orderModel, IncomingOrdersViewHolder.this, ordersInterface);
            // Replaces the view model on a recycled row, so clicks act on the order now shown
            // rather than the one shown before.
            itemIncomingOrderBinding.setIoivm(incomingOrderItemViewModel);
        }
    }
}
