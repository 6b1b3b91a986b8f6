/*
 * Loads the current orders page by page from "orders?type=current" and feeds each page to
 * OrdersInterface.updateList. page, isLoading and isLastPage keep the paging state: onResume and
 * onRefresh reset to page 1, onScroll asks for the next page only when no request is running and
 * more remain, and each response sets the next page from its meta. The two observables drive the
 * empty view and the pull-to-refresh spinner.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders;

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

public class CurrentOrdersViewModel {
    private Activity activity;
    private OrdersInterface ordersInterface;

    /**
     * One dialog serves every load; it is shown only when page 1 is requested and dismissed at the
     * end of any load.
     */
    private LoadingDialog loadingDialog;

    public ObservableBoolean ordersEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);

    /**
     * The next page to fetch; only a response's meta moves it past 1, and onResume puts it back.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;



    public CurrentOrdersViewModel(Activity activity, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.ordersInterface = ordersInterface;

        loadingDialog =  new LoadingDialog();
    }

    private void getOrders(){


        APIModel.getMethod(activity, "orders?type=current&page="+page, new TextHttpResponseHandler() {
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
                    JSONObject jRoot = new JSONObject(responseString);

                    Type listType = new TypeToken<ArrayList<OrderModel>>(){}.getType();
                    ArrayList<OrderModel> ordersList = new Gson().fromJson(jRoot.getJSONArray("data").toString(), listType);

                    Type metaType = new TypeToken<MetaModel>(){}.getType();
                    MetaModel meta = new Gson().fromJson(jRoot.getJSONObject("meta").toString(), metaType);

                    // The empty flag turns on only for an empty first page, and any other response
                    // sets it false.
                    if(ordersList.size() == 0 && meta.getCurrent_page() == 1){
                        ordersEmptyObservable.set(true);
                    }else{
                        ordersEmptyObservable.set(false);
                    }

                    // The current_page from meta, not the requested page, decides whether the
                    // fragment clears its list.
                    ordersInterface.updateList(ordersList,meta.getCurrent_page());

                    // Example: with current_page 2 and last_page 3, page becomes 3 and scrolling
                    // may load again; with 3 of 3, isLastPage stops onScroll.
                    if(meta.getCurrent_page() == meta.getLast_page()){
                        isLastPage = true;
                    }else{
                        isLastPage = false;
                        page = meta.getCurrent_page()+1;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();

                // Also set here for loads started by onResume, so a scroll during that load starts
                // no second request.
                isLoading = true;
                if(page ==1 ) {
                    Dialogs.showLoading(activity, loadingDialog);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                // Ends a pull's spinner whether the request succeeded or failed.
                isRefreshingObservable.set(false);
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    public void onScroll(int visibleItemCount, int firstVisibleItem, int count){
        // Example: 4 rows shown from position 6 of 10 gives 4 + 6 >= 10, so the next page loads;
        // with only 8 rows loaded nothing more is requested, since count must be at least 10.
        if( !isLoading && !isLastPage ) {
            if ( visibleItemCount + firstVisibleItem >= count
                    && firstVisibleItem >= 0
                    && count >= 10) {
                // Set before the call so that scroll events arriving before the request's onStart
                // do not start it twice.
                isLoading = true;
                getOrders();
            }
        }

    }
    public void onResume() {
        // Resets only page; isLastPage stays as it was until the reload's response sets it again.
        page=1;
        if(LoginSession.getUserData(activity).isActivate()){
            getOrders();
        }else{
            // No request runs, so nothing else ends a pull's refreshing.
            isRefreshingObservable.set(false);
            Toast.makeText(activity,activity.getString(R.string.user_not_activated),Toast.LENGTH_LONG).show();
        }

    }

    public void onRefresh() {
        isRefreshingObservable.set(true);
        onResume();

    }
    public void showEmpty(){
        ordersEmptyObservable.set(true);
    }
}
