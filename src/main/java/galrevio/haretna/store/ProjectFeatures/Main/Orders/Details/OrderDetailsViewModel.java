/*
 * Holds the order details screen's state as observable fields for data binding and drives the
 * order's status on the server. getDetails fetches the full order, replaces the held model,
 * refreshes the observables through bindData and passes the product list to the fragment's
 * callback. Status changes go through updateStatus(int), which posts the new status and then,
 * depending on the code, shows a confirmation, leaves the screen, rebinds from the reply or
 * fetches the details again. Each request shows its own loading dialog while in flight, and
 * failures pass to a handler that can retry the same call.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.RequestedProductsInterface;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsViewModel {
    private Activity activity;
    private OrderModel orderModel;
    private RequestedProductsInterface requestedProductsInterface;

    public OrderDetailsViewModel(Activity activity, OrderModel orderModel,
                                 RequestedProductsInterface requestedProductsInterface) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.requestedProductsInterface = requestedProductsInterface;
        // Field initializers run before this body, so the observables already exist when bindData
        // fills them.
        bindData();
    }

//    databinding variables
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);
    public ObservableField<OrderModel> orderObservable = new ObservableField<>();
    public  ObservableField<String> delegateImageObservable = new ObservableField<>();
    public  ObservableField<String> delegateNameObservable = new ObservableField<>();
    public ObservableField<String> dateObservable = new ObservableField<>();
    public ObservableField<String> priceObservable = new ObservableField<>();
    public ObservableBoolean deliveryStatusObservable = new ObservableBoolean();
    public ObservableBoolean deliveryStatusDelegateObservable = new ObservableBoolean();
    /**
     * Set true only when reading the store rating in bindData throws nothing.
     */
    public ObservableBoolean isRated = new ObservableBoolean(false);
    public ObservableInt rate = new ObservableInt();

    /**
     * Opens ChatActivity for the client when other is 1, with orderId "0", or for the delegate
     * when other is 3, with the real order id. For any other value the bundle stays empty, but the
     * chat still opens.
     */
    public void sendMessage(int other) {
        Bundle bundle = new Bundle();
        switch (other) {
            case 1:

                bundle.putInt("id", orderModel.getClient().getId());
                bundle.putString("name", orderModel.getClient().getName());
                bundle.putString("orderId", "0");
                bundle.putBoolean("isClosed", false);
                break;

            case 3:

                bundle.putInt("id", orderModel.getDelegate().getId());
                bundle.putString("name", orderModel.getDelegate().getName());
                bundle.putString("orderId", orderModel.getId());
                bundle.putBoolean("isClosed", false);
                break;
        }
        IntentClass.goToActivity(activity, ChatActivity.class, bundle);

    }

    /**
     * Posts status 1; on success the notification count drops and a confirmation dialog appears.
     */
    public void acceptOrder() {
        updateStatus(1);
    }

    /**
     * Posts status 8; on success the notification count drops and the screen is closed.
     */
    public void rejectOrder() {
        updateStatus(8);
    }

    /**
     * Advances the order one step from its current status: 1 goes to 2, and 2 goes to 3 for type 1
     * orders or to 6 for any other type. Any other current status sends nothing.
     */
    public void updateStatus() {
        int stat =0;
        switch (orderModel.getStatus()) {
            case 1:

                stat = 2;

                updateStatus(stat);
                break;

            case 2:

                // delivery orders need an assigned delegate before moving on
                if (orderModel.getType() == 1 && orderModel.getDelegate() == null) {
                    Toast.makeText(activity, activity.getString(R.string.sorry_no_delegate_yet),
                            Toast.LENGTH_LONG).show();
                    return;

                }
                // For example, a type 1 order at status 2 with a delegate posts 3, while a type 2
                // order at status 2 posts 6 whether or not it has a delegate.
                if (orderModel.getType() == 1) {
                    stat = 3;
                } else {
                    stat = 6;
                }

                updateStatus(stat);
                break;
        }
    }


    private void updateStatus(final int status) {
        // Each request gets its own LoadingDialog. It is shown in onStart and dismissed in
        // onFinish, which runs after success or failure.
        final LoadingDialog loadingDialog = new LoadingDialog();

        RequestParams requestParams = new RequestParams();

        requestParams.put("order_id", orderModel.getId());
        requestParams.put("status", status);

        APIModel.postMethod(activity, "updatestatus", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // handleFailure decides how to react; its refresh listener repeats the request
                // with the same status.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        updateStatus(status);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The local status changes before the reply is read, so the model keeps the new
                // status even if later parsing fails; bindData is then not called.
                orderModel.setStatus(status);
                switch (status) {
                    // The cast below requires the hosting activity to be MainActivity.
                    case 1:

                        ((MainActivity) activity).decrementNotiCount();
                        // The dialog cannot be cancelled, so the user must press OK, which
                        // dismisses it and reloads the order.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        View view = activity.getLayoutInflater().inflate(R.layout.dialog_order_confirmed, null);
                        builder.setView(view);

                        TextView okTextView = view.findViewById(R.id.ok_text_view);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(false);

                        alertDialog.show();
                        okTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                getDetails();
                            }
                        });
                        break;

                    case 8:

                        ((MainActivity) activity).decrementNotiCount();

                        // Leaves the details screen after a rejection; no reload happens.
                        activity.onBackPressed();
                        break;


                    case 2:
                        try {
                            // Reads data.message and data.next_message from the reply and rebinds.
                            // A missing key throws JSONException, which is only printed, so the
                            // observables keep their earlier values.
                            JSONObject jsonObject = new JSONObject(responseString);
                            JSONObject dataJson = jsonObject.getJSONObject("data");

                            orderModel.setStatus(status);

                            orderModel.setMessage(dataJson.getString("message"));
                            orderModel.setNext_message(dataJson.getString("next_message"));
                            bindData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    // For statuses 3 and 6 the whole order is fetched again, so the observables
                    // and the product list come from the server instead of the local model.
                    case 6:
                        getDetails();
                        break;
                    case 3:
                        getDetails();
                        break;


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


    public void onResume() {
        getDetails();
    }

    /**
     * Raises the refreshing flag before reloading; getDetails clears it in onFinish whether the
     * request succeeded or failed.
     */
    public void onRefresh() {
        isRefreshingObservable.set(true);
        onResume();
    }

    private void getDetails() {
        final LoadingDialog loadingDialog = new LoadingDialog();

        APIModel.getMethod(activity, "orders?order_id=" + orderModel.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {

                    @Override
                    public void onRefresh() {
                        getDetails();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    Type type = new TypeToken<OrderModel>() {
                    }.getType();
                    // The held model is replaced, not updated, so later status posts and chat
                    // targets use the fetched copy.
                    orderModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);

                    bindData();
                    // The product list is pushed only after bindData and only when parsing
                    // succeeds; a JSONException leaves the old model and the old list in place.
                    requestedProductsInterface.updateList(orderModel.getOrders());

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

                isRefreshingObservable.set(false);
            }
        });
    }


    private void bindData() {
        // Returns early, leaving every observable unchanged, while the model has no creation date.
        if (orderModel.getCreated_at() == null) return;
        // Any exception from reading the store rating counts as not rated and leaves rate at its
        // previous value.
        try {
            rate.set(orderModel.getStore_rate());
            isRated.set(true);
        } catch (Exception e) {
            isRated.set(false);
            e.printStackTrace();
        }
        orderObservable.set(orderModel);
        // ObservableField.set only notifies when the reference changes, so notifyChange forces a
        // rebind when the same model instance was edited in place, as after a status 2 reply.
        orderObservable.notifyChange();
        dateObservable.set(activity.getString(R.string.order_date) + " : " + Utilities.formatOrderDate(orderModel.getCreated_at()));
        priceObservable.set(activity.getString(R.string.total) + " : " + Utilities.roundPrice(orderModel.getTotal_price()) + " " + activity.getString(R.string.currency));
        // Example: status 2, type 1, with no delegate gives deliveryStatus true and
        // deliveryStatusDelegate false; once a delegate is assigned the two flip.
        deliveryStatusObservable.set(orderModel.getStatus() == 1
                || (orderModel.getStatus() ==  2 && orderModel.getDelegate() == null));
        deliveryStatusDelegateObservable.set(orderModel.getStatus() == 2 && orderModel.getType() == 1
        && orderModel.getDelegate() != null);

        if (orderModel.getDelegate() != null) {
            delegateImageObservable.set(orderModel.getDelegate().getImage());
            delegateNameObservable.set(orderModel.getDelegate().getName());
        } else {
            // Empty strings clear any delegate shown by an earlier bind.
            delegateImageObservable.set("");
            delegateNameObservable.set("");
        }

    }
}
