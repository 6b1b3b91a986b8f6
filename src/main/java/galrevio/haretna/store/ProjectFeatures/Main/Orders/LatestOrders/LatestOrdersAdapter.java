/*
 * Feeds the latest-orders RecyclerView. Each row inflates the item_latest_order binding. Binding a
 * position builds a fresh LatestOrderItemViewModel for that order and sets it on the row's
 * binding. The adapter keeps the list reference it was given rather than a copy, so the owner's
 * later changes to that list show up after a notify call.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemLatestOrderBinding;

import java.util.ArrayList;

public class LatestOrdersAdapter extends RecyclerView.Adapter<galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders.LatestOrdersAdapter.LatestOrdersViewHolder> {

    private Activity activity;
    private ArrayList<OrderModel> orders;

    public LatestOrdersAdapter(Activity activity, ArrayList<OrderModel> mOrders) {
        this.activity = activity;
        this.orders = mOrders;
    }

    @Override
    public LatestOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        ItemLatestOrderBinding itemLatestOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_latest_order, parent, false);
        return new LatestOrdersViewHolder(itemLatestOrderBinding);
    }

    @Override
    public void onBindViewHolder(LatestOrdersViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class LatestOrdersViewHolder extends RecyclerView.ViewHolder {
        private ItemLatestOrderBinding itemLatestOrderBinding;

        public LatestOrdersViewHolder(ItemLatestOrderBinding mBinding) {
            super(mBinding.getRoot());
            itemLatestOrderBinding = mBinding;
        }

        public void bind(final OrderModel orderModel) {
            // A new view model is made on every bind, so a recycled row shows only the order at
            // its current position.
            LatestOrderItemViewModel loivm = new LatestOrderItemViewModel(activity, orderModel);
            itemLatestOrderBinding.setLoivm(loivm);
        }
    }
}
