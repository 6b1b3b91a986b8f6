/*
 * Drives the products list: it fetches pages of products, tracks paging state, and reads the
 * user's package status for the subscribe action. onResume resets to page one and, for an
 * activated user, fetches products and package status. onScroll fetches further pages while no
 * load is running and the last page has not been reached. Each successful page is parsed into
 * ProductModel items plus meta and passed to updateList with the server's page number. The next
 * page number is then kept in page. The package fields read from check-package are used later by
 * subscribeToPackage.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.AddProduct.AddProductActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.SubscribeToPackageActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductsViewModel {

    private Activity activity;
    private ProductsInterface productsInterface;

    public ObservableBoolean productsEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isPackageMemberObservableButton = new ObservableBoolean();
    /**
     * The 1-based page the next request asks for.
     */
    private int page = 1;
    /**
     * Set by onScroll and onStart and cleared in onFinish; while true, onScroll fetches nothing.
     */
    private boolean isLoading = false;
    /**
     * Set from each response's meta and never set in onResume, so a true value stays until the
     * next page-1 response arrives.
     */
    private boolean isLastPage = false;
    private String package_price;
    private String bank_message;
    private boolean isWaiting = false;


    public ProductsViewModel(Activity activity, ProductsInterface productsInterface) {
        this.activity = activity;
        this.productsInterface = productsInterface;
    }


    /**
     * Only activated users may open the add screen.
     */
    public void addProduct() {
        if (LoginSession.getUserData(activity).isActivate())
            IntentClass.goToActivity(activity, AddProductActivity.class, null);
        else
            Toast.makeText(activity, activity.getString(R.string.user_not_activated), Toast.LENGTH_LONG).show();
    }


    private void getProducts() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // Uses page as it is when the request is built; a token-refresh retry calls getProducts
        // again with the same page.
        APIModel.getMethod(activity, "products?page=" + page, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {

                    @Override
                    public void onRefresh() {
                        getProducts();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    Type listType = new TypeToken<ArrayList<ProductModel>>() {
                    }.getType();
                    // A missing "data" or "meta" key throws JSONException, which is caught below,
                    // leaving the list and paging state unchanged.
                    ArrayList<ProductModel> productArrayList = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), listType);

                    Type metaType = new TypeToken<MetaModel>() {
                    }.getType();
                    MetaModel meta = new Gson().fromJson(jsonObject.getJSONObject("meta").toString(), metaType);

                    // The empty state shows only when the first page has no items. An empty first
                    // page still replaces the list, so no deleted product stays in it.
                    if (productArrayList.size() == 0 && meta.getCurrent_page() == 1) {
                        productsEmptyObservable.set(true);
                    } else {
                        productsEmptyObservable.set(false);
                    }
                    // The server's page number, not the local one, decides whether the fragment
                    // replaces or appends.
                    productsInterface.updateList(productArrayList, meta.getCurrent_page());

                    // For example, current 3 of last 3 stops paging, while current 1 of last 3
                    // sets page to 2.
                    if (meta.getCurrent_page() == meta.getLast_page()) {
                        // there is no more data
                        isLastPage = true;

                    } else {
                        isLastPage = false;
                        page = meta.getCurrent_page() + 1; // to get the next page in the next scroll
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoading = true;

                // Only the first page shows the blocking dialog; later pages load while the list
                // stays usable.
                if (page == 1)
                    Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;

                // The guard covers later pages, where the dialog was never shown.
                if (loadingDialog.isAdded())
                    Dialogs.dismissLoading(loadingDialog);
            }
        });
    }


    public void onScroll(int lastVisible, int firstVisible, int totalItemCount) {
        if (!isLoading && !isLastPage) {
            // For example, with ten items, first visible 3 and last visible 9 give 12, which is at
            // least 10, so a load starts.
            if ((lastVisible + firstVisible) >= totalItemCount) {
                // firstVisible is -1 when no row is visible, and fewer than ten items never
                // triggers paging.
                if (firstVisible >= 0 && totalItemCount >= 10) {
                    // Set at once so that scroll events from now on are ignored, not only once the
                    // request's onStart has run.
                    isLoading = true;
                    getProducts();
                }
            }
        }

    }

    public void onResume() {

        // Resetting to 1 makes the next response replace the list instead of appending to it.
        page = 1;
        // Inactive users get neither products nor package status, only the toast.
        if (LoginSession.getUserData(activity).isActivate()){
            getProducts();
            checkPackage();
        } else{
            Toast.makeText(activity, activity.getString(R.string.user_not_activated), Toast.LENGTH_LONG).show();
        }

    }

    private void checkPackage() {

        APIModel.getMethod(activity, "check-package", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        checkPackage();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject response = new JSONObject(responseString);

                    response = response.getJSONObject("data");

                    // Fields are read in order, so a missing key stops parsing there and keeps the
                    // earlier values for the remaining fields.
                    isPackageMemberObservableButton.set(response.getBoolean("is_package_member"));
                    // The key is mixed-case "is_Waiting", unlike the others.
                    isWaiting = response.getBoolean("is_Waiting");
                    package_price = response.getString("package_price");
                    bank_message = response.getString("bank_message");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void subscribeToPackage() {
        // The trailing else belongs to the activation check: inactive users see wait_activation,
        // and activated users who are waiting see waiting_request.
        if (LoginSession.getUserData(activity).isActivate())
            if (isWaiting)
                Toast.makeText(activity, activity.getString(R.string.waiting_request), Toast.LENGTH_LONG).show();
            else {
                Bundle args = new Bundle();
                // package_price and bank_message stay null until a check-package response has been
                // parsed.
                args.putString("package_price", package_price);
                args.putString("bank_message", bank_message);

                IntentClass.goToActivity(activity, SubscribeToPackageActivity.class, args);
            }
        else
            Toast.makeText(activity, activity.getString(R.string.wait_activation), Toast.LENGTH_LONG).show();
    }

}
