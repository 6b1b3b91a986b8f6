/*
 * Feeds a list of ProductInOrderModel items into a RecyclerView, one data-bound
 * item_requested_products row per product. onCreateViewHolder inflates the row and wraps its
 * binding in a holder. onBindViewHolder takes the product at that position, and the holder builds
 * a RequestedProductsItemViewModel from it and sets it on the binding. The adapter keeps the list
 * given to its constructor and reads it on each bind and count, so changes to that list appear
 * only after the caller notifies the adapter.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemRequestedProductsBinding;

import java.util.ArrayList;

public class RequestedProductsAdapter extends RecyclerView.Adapter<RequestedProductsAdapter.RequestedProductsViewHolder> {
    private Activity activity;
    /**
     * The adapter holds this reference rather than its own copy, so the caller's list is the
     * single source of rows.
     */
    private ArrayList<ProductInOrderModel> products;

    public RequestedProductsAdapter(Activity activity, ArrayList<ProductInOrderModel> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public RequestedProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRequestedProductsBinding itemRequestedProductsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_requested_products, parent, false);
        return new RequestedProductsViewHolder(itemRequestedProductsBinding);
    }

    @Override
    public void onBindViewHolder(RequestedProductsViewHolder holder, int position) {
        ProductInOrderModel productInOrderModel = products.get(position);
        holder.bind(productInOrderModel);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class RequestedProductsViewHolder extends RecyclerView.ViewHolder {
        private ItemRequestedProductsBinding itemRequestedProductsBinding;

        public RequestedProductsViewHolder(ItemRequestedProductsBinding itemRequestedProductsBinding) {
            super(itemRequestedProductsBinding.getRoot());
            this.itemRequestedProductsBinding = itemRequestedProductsBinding;
        }

        public void bind(ProductInOrderModel productInOrderModel) {
            // Each bind makes a new view model, so a recycled row never keeps the previous
            // product's strings or flags.
            RequestedProductsItemViewModel requestedProductsItemViewModel = new RequestedProductsItemViewModel(activity, productInOrderModel);
            itemRequestedProductsBinding.setRpivm(requestedProductsItemViewModel);
        }
    }
}
