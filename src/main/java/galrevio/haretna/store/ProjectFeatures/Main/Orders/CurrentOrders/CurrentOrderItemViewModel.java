/*
 * Drives one current-order row. The constructor formats the date, price and a colored status line
 * into observables for the row's binding. showDetailsClick opens the order's details, and
 * updateStatus moves the order one step on. The step is posted to the server, and only on success
 * are the order's status and messages overwritten and the fragment told through OrdersInterface,
 * which redraws or drops the row. A loading dialog covers each request.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrdersInterface;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-row view model, built anew on each bind. It keeps the holder only to pass its position to
 * changeStatus, which ignores it and finds the order's row itself with indexOf.
 */
public class CurrentOrderItemViewModel {

    private Activity activity;
    private OrderModel orderModel;
    private CurrentOrdersAdapter.CurrentOrdersViewHolder viewHolder;
    private OrdersInterface ordersInterface;




    /**
     * These are set once, in the constructor; after a status change the shared OrderModel is
     * updated and the adapter rebinds the row with a new view model rather than setting these
     * again.
     */
    public ObservableField<OrderModel> orderObservable = new ObservableField<>();
    public ObservableField<String> dateObservable = new ObservableField<>();
    public ObservableField<String> priceObservable = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> statusObservable = new ObservableField<>();
    public ObservableField<String> nextStatusObservable = new ObservableField<>();


    public CurrentOrderItemViewModel(Activity activity, OrderModel orderModel, CurrentOrdersAdapter.CurrentOrdersViewHolder viewHolder, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.viewHolder = viewHolder;
        this.ordersInterface = ordersInterface;





        orderObservable.set(orderModel);
        dateObservable.set(Utilities.formatOrderDate(orderModel.getCreated_at()));
        priceObservable.set(Utilities.roundPrice(orderModel.getTotal_price())+" "+ activity.getString(R.string.currency));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(activity.getString(R.string.order_status)+" : "+orderModel.getMessage());
        // The green span starts one past the label's length, so it covers the colon, its trailing
        // space and the message: for a 6-character label the text is "label : msg", and the span
        // runs from index 7, the colon, to the end.
        stringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorGreen)),activity.getString(R.string.order_status).length()+1,stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusObservable.set(stringBuilder);
        nextStatusObservable.set(orderModel.getNext_message());
    }

    public void showDetailsClick(){
        Bundle args = new Bundle();
        // The activity must be a MainActivity or the cast below throws ClassCastException; the
        // order reaches the details screen as a Parcelable under "order".
        args.putParcelable("order",orderModel);
        ((MainActivity) activity).pushFragment(7, args);

    }

    /**
     * Chooses the next status from the current one: 1 goes to 2, and 2 goes to 3 for type 1 orders
     * and to 6 for any other type. A type 1 order with no delegate stays at 2 and only shows a
     * toast, and any other status sends nothing.
     */
    public void updateStatus() {
        switch (orderModel.getStatus()) {
            case 1:
                updateStatus(2);
                break;
            case 2:
                if(orderModel.getType() == 1 && orderModel.getDelegate() == null){
                    Toast.makeText(activity,activity.getString(R.string.sorry_no_delegate_yet),Toast.LENGTH_LONG).show();
                    break;
                }
                updateStatus(orderModel.getType() == 1?3:6);
                break;
        }
    }
    /**
     * Posts order_id and the new status to updatestatus. The local order is not touched until the
     * server answers, so a failed request leaves the row as it was.
     */
    private void updateStatus(int status){
        LoadingDialog dialog = new LoadingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id",orderModel.getId());
        requestParams.put("status",status);

        APIModel.postMethod(activity, "updatestatus", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        // After a token refresh the no-argument overload runs again, so the target
                        // is chosen anew from the order's current status, which the failed call
                        // left unchanged.
                        updateStatus();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jRoot = new JSONObject(responseString);
                    JSONObject dataJson = jRoot.getJSONObject("data");
                    orderModel.setStatus(status);
                    // message and next_message come from the response's data object, so the row
                    // shows the server's wording for the new status.
                    orderModel.setMessage(dataJson.getString("message"));
                    orderModel.setNext_message(dataJson.getString("next_message"));
                    ordersInterface.changeStatus(orderModel,viewHolder.getAdapterPosition());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Each request shows its own new dialog, and onFinish dismisses it whether the
                // call succeeded or failed.
                Dialogs.showLoading(activity,dialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(dialog);
            }
        });

    }

}
