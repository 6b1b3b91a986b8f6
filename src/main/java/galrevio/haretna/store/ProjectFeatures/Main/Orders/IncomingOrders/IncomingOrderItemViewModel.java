/*
 * Holds display values for one pending-order row and carries out its actions: opening the order's
 * details and posting a status change. acceptOrder and rejectOrder both go through updateStatus,
 * which posts order_id and status to the updatestatus endpoint while a loading dialog is shown. On
 * success the order model takes the new status in place and is handed to
 * OrdersInterface.changeStatus, which decides how the list reacts. On failure
 * APIModel.handleFailure receives a listener that can post the same status again.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;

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

/**
 * Per-row state for one pending order. It keeps its view holder only to pass its position to
 * changeStatus, which ignores it and finds the order's row itself with indexOf.
 */
public class IncomingOrderItemViewModel {
    public ObservableField<OrderModel> orderObservable = new ObservableField<>();
    public ObservableField<String> dateObservable = new ObservableField<>();
    public ObservableField<String> priceObservable = new ObservableField<>();

    private Activity activity;
    private OrderModel orderModel;
    private IncomingOrdersAdapter.IncomingOrdersViewHolder viewHolder;
    private OrdersInterface ordersInterface;

    public IncomingOrderItemViewModel(Activity activity, OrderModel orderModel, IncomingOrdersAdapter.IncomingOrdersViewHolder viewHolder, OrdersInterface ordersInterface) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.viewHolder = viewHolder;
        this.ordersInterface = ordersInterface;

        orderObservable.set(orderModel);
        // Date and total are formatted once, here; later changes to the model do not update these
        // two strings.
        dateObservable.set(Utilities.formatOrderDate(orderModel.getCreated_at()));
        priceObservable.set(Utilities.roundPrice(orderModel.getTotal_price()) + " " + activity.getString(R.string.currency));
    }

    public void showDetailsClick() {
        Bundle data = new Bundle();
        // The order is passed as a Parcelable under the key "order", so the screen that reads it
        // has to use that key.
        data.putParcelable("order", orderModel);
        ((MainActivity) activity).pushFragment(6, data);
    }

    public void acceptOrder() {
        // 1 is the status that IncomingOrdersFragment.changeStatus handles as confirmed.
        updateStatus(1);
    }

    public void rejectOrder() {
        // 8 is the status that changeStatus handles as rejected; it handles no other values
        // besides 1.
        updateStatus(8);
    }

    private void updateStatus(int status) {
        // Each request gets its own dialog, so a retry shows and dismisses its own.
        LoadingDialog loadingDialog = new LoadingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id", orderModel.getId());
        requestParams.put("status", status);

        APIModel.postMethod(activity, "updatestatus", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        // Posts again with the same status captured from the outer call, as a
                        // fresh request.
                        updateStatus(status);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ((MainActivity) activity).decrementNotiCount();

                // Set on the shared model before the callback, because changeStatus reads the
                // status from the model to choose the confirmed or rejected path.
                orderModel.setStatus(status);
                // The holder may have been recycled or detached while the request was running, so
                // the fragment finds the order's row itself.
                ordersInterface.changeStatus(orderModel, viewHolder.getAdapterPosition());
            }

            // onStart and onFinish bracket the request, so the dialog is dismissed on success and
            // on failure alike.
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
}
