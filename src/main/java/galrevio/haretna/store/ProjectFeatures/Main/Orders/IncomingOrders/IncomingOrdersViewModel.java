/*
 * Loads pending orders page by page from the orders endpoint and keeps the paging state for
 * IncomingOrdersFragment. getOrders parses the data array into OrderModel items and the meta
 * object into a MetaModel. It passes the items and the current page to OrdersInterface.updateList,
 * then either marks the last page or moves page on to the next one. onResume and onRefresh restart
 * from page 1, and onScroll asks for the next page unless a request is already loading.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders;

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

public class IncomingOrdersViewModel {

    public ObservableBoolean ordersEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);

    private Activity activity;
    private OrdersInterface ordersInterface;

    /**
     * Page to request next; onResume resets it to 1, and each page that is not the last sets it to
     * current_page + 1.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private LoadingDialog loadingDialog;

    public IncomingOrdersViewModel(Activity activity, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.ordersInterface = ordersInterface;

        loadingDialog = new LoadingDialog();
    }

    private void getOrders() {
        APIModel.getMethod(activity, "orders?type=pending&page=" + page, new TextHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject mainObject = new JSONObject(responseString);

                    Type listType = new TypeToken<ArrayList<OrderModel>>() {
                    }.getType();
                    ArrayList<OrderModel> orders = new Gson().fromJson(mainObject.getJSONArray("data").toString(), listType);

                    Type metaType = new TypeToken<MetaModel>() {
                    }.getType();
                    MetaModel metaModel = new Gson().fromJson(mainObject.getJSONObject("meta").toString(), metaType);

                    // The empty state is shown only when the first page has no items; an empty
                    // later page leaves the loaded rows showing.
                    if (orders.size() == 0 && metaModel.getCurrent_page() == 1)
                        ordersEmptyObservable.set(true);
                    else
                        ordersEmptyObservable.set(false);

                    // The server's current_page, not the local page field, decides whether the
                    // fragment replaces the list or appends to it.
                    ordersInterface.updateList(orders, metaModel.getCurrent_page());

                    // For example, current_page 2 of last_page 3 sets page to 3, while
                    // current_page 3 of 3 sets isLastPage, so onScroll stops requesting.
                    if (metaModel.getCurrent_page() == metaModel.getLast_page())
                        isLastPage = true;
                    else {
                        isLastPage = false;
                        page = metaModel.getCurrent_page() + 1;
                    }
                } catch (JSONException e) {
                    // A body that fails to parse is only logged; the list and paging state stay as
                    // they were, and onFinish still runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoading = true;
                // The blocking dialog appears only for first-page loads; later pages load without
                // it.
                if (page == 1)
                    Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                isRefreshingObservable.set(false);
                // Runs after success and after failure, so isLoading and the refresh indicator are
                // cleared whatever the outcome.
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    public void onScroll(int lastVisibleItems, int firstVisibleItem, int totalItemCount) {
        if (!isLoading && !isLastPage) {
            // For example, first visible 5 and last visible 9 sum to 14, which meets a total of 14
            // and triggers a request; a list with fewer than 10 rows never pages. isLoading is set
            // here at once so that further scroll events do not start another call before onStart
            // runs.
            if ((lastVisibleItems + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 10) {
                isLoading = true;
                getOrders();
            }
        }
    }

    public void onResume() {
        page = 1;
        if (LoginSession.getUserData(activity).isActivate())
            getOrders();
        else {
            // No request runs, so nothing else ends a pull's refreshing.
            isRefreshingObservable.set(false);
            Toast.makeText(activity, activity.getString(R.string.user_not_activated), Toast.LENGTH_LONG).show();
        }
    }

    public void onRefresh() {
        isRefreshingObservable.set(true);
        onResume();
    }

    public void showEmpty() {
        ordersEmptyObservable.set(true);
    }
}
