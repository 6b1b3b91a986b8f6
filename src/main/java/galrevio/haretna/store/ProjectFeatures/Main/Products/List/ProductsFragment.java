/*
 * Hosts the products screen. It inflates the layout, creates a ProductsViewModel with itself as
 * the callback, and sets an adapter over allProducts, a list the fragment owns and the adapter
 * reads directly. Scrolling reports visible positions to the view model, which decides when to
 * load more. Loaded pages come back through updateList and finished deletes through itemDeleted.
 * onCreateView must run before onResume, since the view model is created there, and every resume
 * reloads from page one.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentProductsBinding;

import java.util.ArrayList;

public class ProductsFragment extends Fragment implements ProductsInterface {

    private FragmentProductsBinding fragmentProductsBinding;
    private ProductsViewModel productsViewModel;
    /**
     * The one list behind the adapter; it is changed only here and each change is followed by a
     * notify call.
     */
    private ArrayList<ProductModel> allProducts = new ArrayList<>();
    private ProductsAdapter productsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentProductsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_products, container, false);
        productsViewModel = new ProductsViewModel(getActivity(), this);
        fragmentProductsBinding.setPvm(productsViewModel);
        initRecyclerView();
        return fragmentProductsBinding.getRoot();
    }

    private void initRecyclerView() {
        productsAdapter = new ProductsAdapter(getActivity(), allProducts, this);
        fragmentProductsBinding.productsRecycler.setAdapter(productsAdapter);

        fragmentProductsBinding.productsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Counts come from the layout manager, which needs to be a LinearLayoutManager for
                // the casts below.
                int totalItemCount = fragmentProductsBinding.productsRecycler.getLayoutManager().getItemCount();
                int lastVisible = ((LinearLayoutManager) fragmentProductsBinding.productsRecycler.getLayoutManager()).findLastVisibleItemPosition();
                int firstVisible = ((LinearLayoutManager) fragmentProductsBinding.productsRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                // For example, with 20 items and rows 12 to 19 visible, the view model receives
                // 19, 12 and 20.
                productsViewModel.onScroll(lastVisible, firstVisible, totalItemCount);
            }
        });
    }

    @Override
    public void updateList(ArrayList<ProductModel> productArrayList, int page) {
        // Page 1 replaces the list and replays the layout animation; later pages append, so ten
        // items on page 1 plus ten on page 2 give twenty.
        if (page == 1) {
            allProducts.clear();
            allProducts.addAll(productArrayList);
            productsAdapter.notifyDataSetChanged();
            fragmentProductsBinding.productsRecycler.scheduleLayoutAnimation();
        } else {
            allProducts.addAll(productArrayList);
            productsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void itemDeleted(ProductModel product) {
        // The product's row is looked up now: the list may have reloaded while the delete ran.
        int position = allProducts.indexOf(product);
        // indexOf uses ProductModel.equals and returns -1 when the product is no longer listed,
        // for example after a reload.
        if (position < 0) return;
        allProducts.remove(position);
        // Only the removed row is animated, and the rows below shift up by one.
        productsAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        productsViewModel.onResume();
    }

    /**
     * Runs the same reload that a resume runs.
     */
    public void refresh() {
        onResume();
    }

    public void subscribeButtonClicked() {
        productsViewModel.subscribeToPackage();
    }
}
