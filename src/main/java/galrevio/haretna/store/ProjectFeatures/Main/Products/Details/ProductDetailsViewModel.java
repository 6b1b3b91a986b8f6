/*
 * Holds the product shown on the details screen and its display text. The constructor binds
 * whatever product it is given at once. onResume fetches the full product by id, replaces
 * productModel and binds again, so the later edit and delete actions use the fetched copy.
 * moreClick shows a popup menu. Its edit item opens AddProductActivity with the product, and its
 * delete item sends a delete request and leaves the screen on success.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.Details;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.AddProduct.AddProductActivity;
import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeModel;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsViewModel {

    public ObservableField<ProductModel> productObservable = new ObservableField<>();
    public ObservableField<String> currentPriceObservable = new ObservableField<>();
    public ObservableField<String> oldPriceObservable = new ObservableField<>();
    public ObservableField<String> colorObservable = new ObservableField<>();
    public ObservableBoolean showColorObservable = new ObservableBoolean();
    public ObservableField<String> sizeObservable = new ObservableField<>();
    public ObservableBoolean showSizeObservable = new ObservableBoolean();
    private Activity activity;
    /**
     * Replaced by each successful fetch; edit and delete read its current value.
     */
    private ProductModel productModel;

    public ProductDetailsViewModel(Activity mActivity, ProductModel mProductModel) {
        this.activity = mActivity;
        this.productModel = mProductModel;
        bindData();
    }

    public void moreClick(View view) {

        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.inflate(R.menu.more_product);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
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

    private void edit() {

        Bundle bundle = new Bundle();
        // AddProductActivity receives the product under the key "product", the same key the
        // details fragment reads.
        bundle.putParcelable("product", productModel);

        IntentClass.goToActivity(activity, AddProductActivity.class, bundle);
    }

    private void delete() {
        // A new dialog is made on each call, so a retry started from handleFailure shows its own
        // dialog.
        LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.deleteMethod(activity, "products/" + productModel.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        delete();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                // The deletion succeeded, so going back leaves the screen for the removed product.
                activity.onBackPressed();
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Every resume refetches, so the shown data is reloaded from the server whenever the screen
     * comes back.
     */
    public void onResume() {

        getProductDetails();
    }

    private void getProductDetails() {

        LoadingDialog loadingDialog = new LoadingDialog();
        // The request uses only the id, so a model built from an id alone is enough to fetch the
        // rest.
        APIModel.getMethod(activity, "products?product_id=" + productModel.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getProductDetails();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Type myType = new TypeToken<ProductModel>() {
                    }.getType();

                    // The response's "data" object becomes the new model. On a JSONException the
                    // old model and its bindings stay as they were.
                    productModel = new Gson().fromJson(json.getJSONObject("data").toString(), myType);
                    bindData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Called from the constructor and after every successful fetch. It fills each observable from
     * productModel, and the layout updates through data binding.
     */
    private void bindData() {

        productObservable.set(productModel);

        // A sale price equal to the string "0" means no sale. E.g. price "100" with sale "0" shows
        // 100 plus the currency as the current price and an empty old price. With sale "80" the
        // current price is 80 and the struck-through old price is 100, both rounded by roundPrice.
        if (productModel.getPrice_sale().equals("0")) {
            currentPriceObservable.set(Utilities.roundPrice(productModel.getPrice()) + " " + activity.getString(R.string.currency));
            oldPriceObservable.set("");
        } else {
            currentPriceObservable.set(Utilities.roundPrice(productModel.getPrice_sale()) + " " + activity.getString(R.string.currency));
            oldPriceObservable.set(Utilities.roundPrice(productModel.getPrice()) + " " + activity.getString(R.string.currency));
        }

        //colors
        showColorObservable.set(!productModel.getColors().isEmpty());
        // The show flag is set just above this check. With no colors, the text keeps its previous
        // value and only the flag hides it.
        if (!productModel.getColors().isEmpty()) {
            StringBuilder colorString = new StringBuilder();
            for (ColorSizeModel item : productModel.getColors()) {
                colorString.append(item.name).append(" - ");
            }
            // Each name is followed by " - ", so dropping the last two characters and trimming
            // removes the trailing separator. E.g. "Red" and "Blue" give "Red - Blue - ", then
            // "Red - Blue ", then "Red - Blue".
            colorObservable.set(colorString.substring(0, colorString.length() - 2).trim());
        }
        //sizes
        showSizeObservable.set(!productModel.getSizes().isEmpty());
        // Sizes follow the same rule as colors and are joined with " - ".
        if (!productModel.getSizes().isEmpty()) {
            StringBuilder sizeString = new StringBuilder();
            for (ColorSizeModel item : productModel.getSizes()) {
                sizeString.append(item.name).append(" - ");
            }
            // E.g. a single size "M" gives "M - ", which is cut to "M " and trimmed to "M".
            sizeObservable.set(sizeString.substring(0, sizeString.length() - 2).trim());
        }
    }
}
