/*
 * Backs the package payment screen: it shows the rounded total and holds the payment type the user
 * picks. On subscribe, type 1 posts to subscribe-package at once with only the type. Type 2 opens
 * BankActivity with the bank message, and the image is attached and posted there. Any other value,
 * including the initial 0, asks the user to pick a type.
 */
package galrevio.haretna.store.ProjectFeatures.SubscribeToPackage;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeToPackageViewModel {
    private Activity activity;
    public String package_price, bank_message;
    /**
     * Starts at 0, which subscribe treats as no choice; selectType stores whatever value it is
     * given.
     */
    public ObservableInt selectedTypeObservable = new ObservableInt();
    public ObservableField<String> priceObservable = new ObservableField<>();

    public SubscribeToPackageViewModel(Activity activity, String package_price, String bank_message) {
        this.activity = activity;
        this.package_price = package_price;
        this.bank_message = bank_message;
        // Built once here as "<total label> : <rounded price> <currency>", with package_price
        // formatted by Utilities.roundPrice; it is not updated later.
        priceObservable.set(activity.getString(R.string.total) + " : " + Utilities.roundPrice(package_price) + " " + activity.getString(R.string.currency));
    }

    public void selectType(int selectedType) {
        selectedTypeObservable.set(selectedType);
    }

    public void subscribe() {
        Bundle bundle;
        switch (selectedTypeObservable.get()) {
            // cash on delivery
            case 1:
                RequestParams params = new RequestParams();
                params.put("type", 1);
                subscribe(params);
                break;
            // bank transfer
            case 2:
                bundle = new Bundle();
                // BankActivity reads this bank_message key from its "data" bundle to build its
                // view model.
                bundle.putString("bank_message", bank_message);
                IntentClass.goToActivity(activity, BankActivity.class, bundle);
                break;
            default:
                Toast.makeText(activity, activity.getString(R.string.select_payment_type), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void subscribe(RequestParams params) {
        // Same request flow as BankViewModel.subscribe: each call gets a new loading dialog, shown
        // on start and dismissed on finish.
        LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "subscribe-package", params, new TextHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Success counts only if the body parses as JSON; otherwise the stack trace is
                    // printed and the screen stays open.
                    new JSONObject(responseString);
                    Toast.makeText(activity, activity.getString(R.string.subscribe_successfully), Toast.LENGTH_LONG).show();
                    IntentClass.goToActivityAndClear(activity, MainActivity.class, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // If APIModel calls onRefresh, these same params are posted again, which also
                // creates a new loading dialog.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        subscribe(params);
                    }
                });
            }
        });
    }
}
