/*
 * Drives the profile screen. onResume reads the stored user into userObservable and asks the
 * server for package status. That reply fills the package text and the price and bank message
 * later passed to the subscribe screen. Switching availability posts to the server and, on
 * success, flips the stored is_available flag. Logout clears the stored session only after the
 * server confirms. The other actions cast the activity to MainActivity and push fragments by
 * number or open its language dialog. Each request shows its own loading dialog and, when it
 * fails, can be sent again after a token refresh.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.View;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.SubscribeToPackageActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDataViewModel {

    public ObservableField<UserModel> userObservable = new ObservableField<>();
    public ObservableField<String> packageObservable = new ObservableField<>();
    public ObservableBoolean isPackageMemberObservable = new ObservableBoolean();
    /**
     * The rating is read once from the stored user when the view model is built and is not read
     * again in onResume.
     */
    public ObservableInt ratingStore = new ObservableInt(0);
    private Activity activity;
    private UserModel userModel;
    /**
     * These values stay null until checkPackage succeeds, so subscribeToPackage passes null if it
     * runs earlier.
     */
    private String package_price, bank_message;

    public ProfileDataViewModel(Activity activity) {
        this.activity = activity;
        ratingStore.set(LoginSession.getUserData(activity).getRate());
    }

    /**
     * A new loading dialog is made on each call, so a retry after a token refresh gets its own
     * dialog.
     */
    private void checkPackage() {
        final LoadingDialog loadingDialog = new LoadingDialog();

        APIModel.getMethod(activity, "check-package", new TextHttpResponseHandler() {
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
                JSONObject object;

                try {
                    object = new JSONObject(responseString).getJSONObject("data");

                    isPackageMemberObservable.set(object.getBoolean("is_package_member"));
                    package_price = object.getString("package_price");
                    bank_message = object.getString("bank_message");
                    // A member sees the package-ends text followed by the formatted end date, or
                    // by a blank when end_date is JSON null. A non-member sees the renew text.
                    packageObservable.set(!isPackageMemberObservable.get() ? activity.getString(R.string.renew_package) : activity.getString(R.string.package_ends_on) + " " + (!object.isNull("end_date") ? formatEndDate(object.getString("end_date")) : " "));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        checkPackage();
                    }
                });
            }
        });
    }

    /**
     * The first ten characters are the fallback when parsing fails. If parsing works, the value is
     * rewritten as day/month/year with no leading zeros. A string shorter than ten characters
     * throws before the try is reached.
     */
    private String formatEndDate(String endDate) {
        String date = endDate.substring(0, 10);

        SimpleDateFormat fromDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);

        Date from;

        try {
            from = fromDateFormat.parse(endDate);
            date = toDateFormat.format(from);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public void subscribeToPackage() {
        // Subscribing is allowed only for an activated account. Otherwise a long toast asks the
        // user to wait.
        if (LoginSession.getUserData(activity).isActivate()) {
            Bundle bundle = new Bundle();
            bundle.putString("package_price", package_price);
            bundle.putString("bank_message", bank_message);

            IntentClass.goToActivity(activity, SubscribeToPackageActivity.class, bundle);
        } else {
            Toast.makeText(activity, activity.getString(R.string.wait_activation), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The request has no body, and on success the stored flag is flipped rather than set to
     * isChecked. isChecked and buttonView are only carried forward so a retry can repeat the same
     * call.
     */
    public void statusCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "update-availability", new RequestParams(), new TextHttpResponseHandler() {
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
                userModel = LoginSession.getUserData(activity);

                // The user is read fresh from the session before it is flipped, so the change is
                // based on the stored value, not the user last shown.
                userModel.setIs_available(!userModel.isIs_available());
                LoginSession.setUserData(activity, userModel);
                userObservable.set(userModel);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        statusCheckedChanged(buttonView, isChecked);
                    }
                });
            }
        });
    }

    /**
     * This and the other navigation actions work only when the hosting activity is a MainActivity,
     * since the cast fails otherwise.
     */
    public void accountSettings() {
        ((MainActivity) activity).pushFragment(10, null);
    }

    public void latestOrder() {
        ((MainActivity) activity).pushFragment(5, null);
    }

    public void appLanguage() {
        ((MainActivity) activity).showLangDialog();
    }

    public void myReviews() {
        ((MainActivity) activity).pushFragment(14, null);
    }

    public void contactUs() {
        ((MainActivity) activity).pushFragment(11, null);
    }

    /**
     * This passes type 1 to the fragment it opens, while usagePolicy passes type 2.
     */
    public void aboutApp() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ((MainActivity) activity).pushFragment(12, bundle);
    }

    public void usagePolicy() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ((MainActivity) activity).pushFragment(13, bundle);
    }

    public void logout() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // The device id goes in the query string of this GET request.
        APIModel.getMethod(activity, "logout?device_id=" + Utilities.getDeviceId(activity), new TextHttpResponseHandler() {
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
                // The session is cleared only after a successful reply. A failure leaves the user
                // logged in unless handleFailure does otherwise.
                LoginSession.clearData(activity);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        logout();
                    }
                });
            }
        });
    }

    /**
     * Each resume reloads the user from the session and checks the package again, so changes made
     * on other screens show up when the user comes back.
     */
    public void onResume() {
        userModel = LoginSession.getUserData(activity);
        userObservable.set(userModel);

        checkPackage();
    }
}
