/*
 * Backs one product row: it holds the product for the row's layout binding, builds the current and
 * old price strings once when constructed, and handles taps on the row. A tap on the row opens the
 * detail fragment through the hosting MainActivity. The more menu either opens the edit screen
 * with the product or sends a delete request. A successful delete is reported to the
 * ProductsInterface, which drops the product from the list. A loading dialog covers the delete
 * from start to finish, and a failure goes to APIModel.handleFailure, whose refresh callback runs
 * the whole delete again.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.AddProduct.AddProductActivity;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ProductItemViewModel {

    private Activity activity;
    public ObservableField<ProductModel> productObservable = new ObservableField<>();
    private ProductModel productModel;
    private ProductsInterface productsInterface;
    public ObservableField<String> currentPriceObservable = new ObservableField<>();
    public ObservableField<String> oldPriceObservable = new ObservableField<>();
    private ProductsAdapter.ProductsViewHolder viewHolder;


    public ProductItemViewModel(Activity activity, ProductModel productModel, ProductsInterface productsInterface, ProductsAdapter.ProductsViewHolder viewHolder) {
        this.activity = activity;
        this.productModel = productModel;
        this.productsInterface = productsInterface;
        this.viewHolder = viewHolder;

        productObservable.set(productModel);

        // A sale price of "0" means no sale, so the row shows only the regular price. For example,
        // price "100" with price_sale "80" shows the rounded 80 as current and the rounded 100 as
        // old, each with the currency string appended.
        if (productModel.getPrice_sale().equals("0")) { // there is no sale on this product
            currentPriceObservable.set(Utilities.roundPrice(productModel.getPrice()) + " " + activity.getString(R.string.currency));
            // An empty string, not null, so the bound old-price view gets blank text.
            oldPriceObservable.set("");

        } else {
            currentPriceObservable.set(Utilities.roundPrice(productModel.getPrice_sale()) + " " + activity.getString(R.string.currency));
            oldPriceObservable.set(Utilities.roundPrice(productModel.getPrice()) + " " + activity.getString(R.string.currency));
        }
    }

    /**
     * The activity must be a MainActivity, or the cast below throws ClassCastException; the
     * product and its name go to the pushed fragment as arguments.
     */
    public void onItemClick() {
        Bundle args = new Bundle();
        args.putParcelable("product", productModel);
        args.putString("title", productModel.getName());
        ((MainActivity) activity).pushFragment(2, args);
    }

    /**
     * Builds a new popup for each press, anchored to the tapped view.
     */
    public void moreClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.inflate(R.menu.more_product);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids other than edit and delete fall through and do nothing.
                switch (item.getItemId()) {
                    case R.id.edit:
                        edit();
                        break;

                    case R.id.delete:
                        delete();
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Passes the whole product so the add screen starts from its current values.
     */
    private void edit() {
        Bundle args = new Bundle();
        args.putParcelable("product", productModel);
        IntentClass.goToActivity(activity, AddProductActivity.class, args);
    }

    private void delete() {

        final LoadingDialog loadingDialog = new LoadingDialog();

        // The product id is appended to the path, so "products/" plus id 42 requests
        // "products/42".
        APIModel.deleteMethod(activity, "products/" + productModel.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // On a token refresh, delete() runs again from the top with a new dialog and a new
                // request.
                APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        delete();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // The holder may have been recycled or detached while the request was running, so
                // the fragment finds the product's row itself.
                productsInterface.itemDeleted(productModel);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts and dismissed in onFinish, which runs after
                // success or failure.
                Dialogs.showLoading(activity,loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }
}
