/*
 * Wraps one OrderModel for a row of the latest-orders list. The constructor fills the observables
 * that the row layout binds to: the order itself, its formatted creation date, and the rounded
 * total price followed by the currency string. showDetailsClick opens that order's details through
 * the hosting activity.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;

public class LatestOrderItemViewModel {

    public ObservableField<OrderModel> orderObservable = new ObservableField<>();
    public ObservableField<String> dateObservable = new ObservableField<>();
    public ObservableField<String> priceObservable = new ObservableField<>();
    public ObservableInt ratingStore = new ObservableInt(0);
    private Activity activity;
    private OrderModel orderModel;

    public LatestOrderItemViewModel(Activity mActivity, OrderModel mOrderModel) {
        this.activity = mActivity;
        this.orderModel = mOrderModel;

        ratingStore.set(mOrderModel.getStore_rate());

        orderObservable.set(mOrderModel);
        dateObservable.set(Utilities.formatOrderDate(mOrderModel.getCreated_at()));
        priceObservable.set(Utilities.roundPrice(mOrderModel.getTotal_price()) + " " + activity.getString(R.string.currency));


    }

    public void showDetailsClick() {

        Bundle data = new Bundle();
        // The order goes under the key "order". The cast below requires the activity passed in to
        // be a MainActivity; any other activity makes the click throw ClassCastException.
        data.putParcelable("order", orderModel);
        ((MainActivity) activity).pushFragment(8, data);

    }
}
