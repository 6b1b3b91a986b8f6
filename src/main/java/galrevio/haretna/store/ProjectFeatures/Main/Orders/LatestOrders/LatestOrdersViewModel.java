/*
 * Loads the store's latest orders page by page from the orders endpoint and passes each page to
 * the OrdersInterface. page holds the next page to request. isLoading keeps requests from
 * overlapping. isLastPage stops paging once the server's meta says the current page is the last
 * one. onResume and onRefresh restart from page 1, and onScroll requests the next page near the
 * end of the list. The two public observables drive the empty-state and pull-to-refresh views.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestOrdersViewModel {

    public ObservableBoolean ordersEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private Activity activity;
    private OrdersInterface ordersInterface;
    private LoadingDialog loadingDialog;

    public LatestOrdersViewModel(Activity mActivity, OrdersInterface mOrdersInterface) {
        this.activity = mActivity;
        this.ordersInterface = mOrdersInterface;
        loadingDialog = new LoadingDialog();

    }

    private void getOrders() {

        // On failure, the listener passed to handleFailure repeats the request for the same page.
        APIModel.getMethod(activity, "orders?type=latest&page=" + page, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getOrders();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Type listType = new TypeToken<ArrayList<OrderModel>>() {
                    }.getType();
                    ArrayList<OrderModel> orders = new Gson().fromJson(json.getJSONArray("data").toString(), listType);

                    Type metaType = new TypeToken<MetaModel>() {
                    }.getType();
                    MetaModel meta = new Gson().fromJson(json.getJSONObject("meta").toString(), metaType);

                    // The empty state is on only when the first page comes back with no orders.
                    if (orders.size() == 0 && meta.getCurrent_page() == 1) {
                        ordersEmptyObservable.set(true);
                    } else {
                        ordersEmptyObservable.set(false);
                    }

                    ordersInterface.updateList(orders, meta.getCurrent_page());

                    // Paging follows the server's meta, not the local counter. E.g. current 2 of
                    // last 5 sets page to 3, while current 5 of 5 marks the last page and leaves
                    // page unchanged.
                    if (meta.getCurrent_page() == meta.getLast_page()) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                        page = meta.getCurrent_page() + 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoading = true;
                // The loading dialog appears only for a first-page load; later pages load without
                // it.
                if (page == 1)
                    Dialogs.showLoading(activity, loadingDialog);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                // Runs after both success and failure, so the refreshing indicator and the dialog
                // are cleared either way.
                isRefreshingObservable.set(false);
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    public void onScroll(int lastItem, int firstItem, int totalItemCount) {
        if (!isLoading && !isLastPage) {
            // Worked example: with 10 items, first visible 1 and last visible 9, the sum is 9 + 1
            // = 10, which is >= 10, so the next page loads. When the list holds fewer than 10
            // items in total, no further page is ever requested.
            if (lastItem + firstItem >= totalItemCount && firstItem >= 0 && totalItemCount >= 10) {
                // Set here, before the request starts, so scroll events that arrive in the
                // meantime do not start a second request.
                isLoading = true;
                getOrders();
            }
        }

    }

    public void onResume() {
        // Resetting to page 1 makes the next response clear and refill the list through
        // updateList.
        page = 1;
        // An account that is not activated gets a toast and no request, so nothing else ends a
        // pull's refreshing.
        if (LoginSession.getUserData(activity).isActivate()) {
            getOrders();
        } else {
            isRefreshingObservable.set(false);
            Toast.makeText(activity, activity.getString(R.string.user_not_activated), Toast.LENGTH_LONG).show();
        }

    }

    public void onRefresh() {
        // Turned off again in the request's onFinish, or in onResume when the account is not
        // activated.
        isRefreshingObservable.set(true);
        onResume();
    }
}
