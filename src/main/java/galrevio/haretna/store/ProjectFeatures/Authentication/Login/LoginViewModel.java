/*
 * Checks the username and password that the login layout binds into observable fields. It then
 * posts them to the "login" endpoint with device details and a Firebase instance token. Field
 * errors go back into error observables that the layout shows; these come from local "required"
 * checks or from a bad-request reply. Other messages appear as a toast. On success the user data
 * and token are saved through LoginSession and MainActivity is opened. The no-argument login() has
 * to run first, because the request goes out only after the token arrives.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Login;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile.EnterMobileActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseObservable {

    private Activity activity;

    /**
     * The layout binds these fields. login() reads the value fields and writes the error fields.
     */
    public ObservableField<String> usernameObservable = new ObservableField<>();
    public ObservableField<String> usernameErrorObservable = new ObservableField<>();

    public ObservableField<String> passwordObservable = new ObservableField<>();
    public ObservableField<String> passwordErrorObservable = new ObservableField<>();

    public LoginViewModel(Activity activity) {
        this.activity = activity;
    }

    public void forgetPassword() {
        IntentClass.goToActivity(activity, EnterEmailActivity.class, null);

    }

    public void createNewAccount() {
        IntentClass.goToActivity(activity, EnterMobileActivity.class, null);
    }

    public void login() {
        Utilities.hideKeyboard(activity);
        // Old errors are cleared first, so a field fixed since the last attempt no longer shows
        // its message.
        usernameErrorObservable.set(null);
        passwordErrorObservable.set(null);
        String username = usernameObservable.get();
        String password = passwordObservable.get();
        // Both fields are checked before anything is sent, so an empty username and an empty
        // password each get a message in one pass. Input of only whitespace counts as empty.
        boolean isEmpty = false;
        if (username == null || username.trim().isEmpty()) {
            isEmpty = true;
            usernameErrorObservable.set(activity.getString(R.string.field_required));
        }
        if (password == null || password.trim().isEmpty()) {
            isEmpty = true;
            passwordErrorObservable.set(activity.getString(R.string.field_required));
        }

        if (!isEmpty) {
            // This is final because the token callback below adds device_token to this same object
            // before sending it.
            final RequestParams params = new RequestParams();
            params.put("type", 1);
            params.put("username", username);
            params.put("password", password);
            params.put("device_id", Utilities.getDeviceId(activity));
            params.put("device_type", APIModel.device_type);

            // The request is sent only from this success callback, once the token is known, so
            // device_token is always among the params sent.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String deviceToken = instanceIdResult.getToken();
                    params.put("device_token", deviceToken);
                    login(params);
                }
            });
        }
    }

    /**
     * Sends the prepared params and routes the reply. It is also re-run with the same params when
     * APIModel's refresh callback fires.
     */
    public void login(final RequestParams params) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "login", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                Dialogs.showLoading(activity, loadingDialog);
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any status other than APIModel.BAD_REQUEST goes to APIModel.handleFailure, whose
                // onRefresh repeats this same call.
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            login(params);
                        }
                    });
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // A bad request carries either per-field errors, shown under the matching
                        // input, or a general message shown as a toast. "errors" wins when both
                        // are present.
                        if (jsonObject.has("errors")) {
                            JSONObject errors = jsonObject.getJSONObject("errors");
                            if (errors.has("username"))
                                usernameErrorObservable.set(errors.getString("username"));
                            if (errors.has("password"))
                                passwordErrorObservable.set(errors.getString("password"));
                        } else if (jsonObject.has("message")) {
                            Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The reply must hold a "data" object plus top-level "token" and "expires_at".
                    // If any is missing, the JSONException is printed and the user stays on this
                    // screen.
                    JSONObject jsonObject = new JSONObject(responseString);
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    UserModel userData = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);
                    LoginSession.setUserData(activity, userData, jsonObject.getString("token"), jsonObject.getString("expires_at"));
                    IntentClass.goToActivityAndClear(activity, MainActivity.class, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // loopj calls onFinish after either onSuccess or onFailure, so the loading dialog
                // is dismissed on both paths.
                Dialogs.dismissLoading(loadingDialog);
                super.onFinish();
            }
        });
    }

}
