/*
 * Adapts a product list to RecyclerView rows, inflating each row through data binding and giving
 * each bind its own ProductItemViewModel. The list is held by reference as passed to the
 * constructor. Changes its owner makes therefore show once the owner calls one of the adapter's
 * notify methods.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemProductBinding;

import java.util.ArrayList;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder> {

    private Activity activity;
    private ArrayList<ProductModel> products;
    private ProductsInterface productsInterface;


    public ProductsAdapter(Activity activity, ArrayList<ProductModel> products, ProductsInterface productsInterface) {
        this.activity = activity;
        this.products = products;
        this.productsInterface = productsInterface;
    }

    @Override
    public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product, parent, false);
        return new ProductsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductsViewHolder holder, int position) {
        // position must lie in 0 to products.size() minus 1, which holds while the owner notifies
        // after each list change.
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Inner, not static, so each holder reaches the adapter's activity and callback when it binds.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        private ItemProductBinding itemProductBinding;

        public ProductsViewHolder(ItemProductBinding itemProductBinding) {
            super(itemProductBinding.getRoot());
            this.itemProductBinding = itemProductBinding;

        }

        /**
         * A fresh view model per bind, because holders are recycled across products. The view
         * model keeps this holder; the row that a finished delete removes is found by the
         * fragment from the product, as the holder may show another row by then.
         */
        public void bind(ProductModel product) {
            ProductItemViewModel piv = new ProductItemViewModel(activity, product, productsInterface, this);
            itemProductBinding.setPivm(piv);
            // OR keeps the view's other paint flags, and repeating it on a recycled holder leaves
            // the flags unchanged.
            itemProductBinding.productOldPrice.setPaintFlags(itemProductBinding.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
