/*
 * Shows one product's details. onCreateView inflates the layout, strikes through the old-price
 * text, and builds a ProductDetailsViewModel from the fragment arguments. Every onResume, and
 * every refresh, makes that view model fetch the product again. moreClick forwards to the view
 * model, which shows the edit and delete menu.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.Details;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentProductDetailsBinding;

public class ProductDetailsFragment extends Fragment {

    private FragmentProductDetailsBinding fragmentProductDetailsBinding;
    private ProductDetailsViewModel productDetailsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentProductDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false);
        // The strike-through flag is OR-ed into the existing paint flags, so the others stay set
        // and the old price draws struck through.
        fragmentProductDetailsBinding.productOldPrice.setPaintFlags(fragmentProductDetailsBinding.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Bundle bundle = getArguments();

        // Needs arguments carrying a "product" parcelable, or (from a push) the product's "id" alone,
        // which is enough for the view model to fetch the rest. onResume and moreClick both use the
        // view model created here.
        if (bundle != null) {
            ProductModel productModel = bundle.containsKey("product") ? bundle.getParcelable("product")
                    : new ProductModel(bundle.getInt("id"));
            productDetailsViewModel = new ProductDetailsViewModel(getActivity(), productModel);
            fragmentProductDetailsBinding.setPdvm(productDetailsViewModel);
        }

        return fragmentProductDetailsBinding.getRoot();
    }

    public void moreClick(View view) {
        productDetailsViewModel.moreClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        productDetailsViewModel.onResume();
    }

    public void refresh() {
        // Reuses onResume, so a refresh is the same full refetch that happens when the screen
        // comes back.
        onResume();
    }
}
