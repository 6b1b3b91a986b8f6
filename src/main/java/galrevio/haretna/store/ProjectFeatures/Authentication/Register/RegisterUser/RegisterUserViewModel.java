/*
 * Validates the account form of the last registration step and sends one request combining it with
 * the store details carried in the bundle and the logo saved in the "registerData" preferences.
 * register() checks the inputs, builds the parameters, then waits for the Firebase instance ID
 * token before calling the private register(params), which posts to the "register" endpoint. A bad
 * request maps server field errors back onto the bound error fields; other failures go to
 * APIModel.handleFailure, which may resend the same parameters. On success the session is saved,
 * the stored images are cleared and MainActivity is opened through
 * IntentClass.goToActivityAndClear.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterUser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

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

public class RegisterUserViewModel {
    //INPUTS OBSERVABLE
    public ObservableField<String> usernameObservable = new ObservableField<>();
    public ObservableField<String> usernameErrorObservable = new ObservableField<>();
    public ObservableField<String> emailObservable = new ObservableField<>();
    public ObservableField<String> emailErrorObservable = new ObservableField<>();
    public ObservableField<String> passwordObservable = new ObservableField<>();
    public ObservableField<String> passwordErrorObservable = new ObservableField<>();
    public ObservableField<String> confirmPasswordObservable = new ObservableField<>();
    public ObservableField<String> confirmPasswordErrorObservable = new ObservableField<>();
    //PROPERTY
    private Activity activity;
    /**
     * Bundle from the store step with name, description, coordinates and addresses; it is read
     * only when the request is built.
     */
    private Bundle bundle;

    public RegisterUserViewModel(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }

    public void register() {
        Utilities.hideKeyboard(activity);
        // Clears earlier messages, including ones set from a previous server reply, so only this
        // attempt's problems show.
        usernameErrorObservable.set(null);
        emailErrorObservable.set(null);
        passwordErrorObservable.set(null);
        confirmPasswordErrorObservable.set(null);

        final String username = usernameObservable.get();
        String email = emailObservable.get();
        String password = passwordObservable.get();
        String confirmPassword = confirmPasswordObservable.get();
        boolean has_error = false;
        // Set when either password field is empty, so the match check is skipped and the
        // required-field messages are not replaced by a mismatch message.
        boolean password_empty = false;

        //CHECK FOR EMPTY FIELD USERNAME
        if (username == null || username.isEmpty()) {
            usernameErrorObservable.set(activity.getString(R.string.field_required));
            has_error = true;
        }
        //CHECK FOR EMPTY FIELD EMAIL
        if (email == null || email.isEmpty()) {
            emailErrorObservable.set(activity.getString(R.string.field_required));
            has_error = true;
        } else if (!Validations.isValidEmail(email)) {
            emailErrorObservable.set(activity.getString(R.string.invalid_email));
            has_error = true;
        }
        //CHECK FOR EMPTY FIELD PASSWORD
        if (password == null || password.isEmpty()) {
            passwordErrorObservable.set(activity.getString(R.string.field_required));
            password_empty = true;
            has_error = true;
        }
        //CHECK FOR EMPTY FIELD CONFIRM_PASSWORD
        if (confirmPassword == null || confirmPassword.isEmpty()) {
            confirmPasswordErrorObservable.set(activity.getString(R.string.field_required));
            password_empty = true;
            has_error = true;
        }
        //CHECK PASSWORDS ARE MATCH
        if (!password_empty) {
            // Reached only when both fields are non-empty, so Validations.isMatchPassword never
            // receives null here.
            if (!Validations.isMatchPassword(password, confirmPassword)) {
                passwordErrorObservable.set(activity.getString(R.string.password_not_match));
                confirmPasswordErrorObservable.set(activity.getString(R.string.password_not_match));
                has_error = true;
            }
        }
        if (!has_error) {
            //SEND DATA
            final RequestParams params = new RequestParams();
            params.put("username", username);
            params.put("name", bundle.getString("name"));
            params.put("email", email);
            params.put("password", password);
            params.put("latitude", bundle.getDouble("latitude"));
            params.put("longitude", bundle.getDouble("longitude"));
            params.put("address_ar", bundle.getString("address_ar"));
            params.put("address_en", bundle.getString("address_en"));
            params.put("description", bundle.getString("description"));
            params.put("phone", bundle.getString("phone"));
            SharedPreferences sharedPreferences = activity.getSharedPreferences("registerData", Context.MODE_PRIVATE);
            // The logo is added only when the store step stored a non-empty value.
            if (!sharedPreferences.getString("logo", "").isEmpty())
                params.put("logo", sharedPreferences.getString("logo", ""));
            params.put("type", 1);
            params.put("device_id", Utilities.getDeviceId(activity));
            params.put("device_type", APIModel.device_type);
            // The request is sent only from the success callback, after the token is added, so
            // nothing is posted until Firebase returns an instance ID.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String newToken = instanceIdResult.getToken();
                    params.put("device_token", newToken);
                    register(params);
                }
            });

        }


    }

    /**
     * Posts the parameters and turns the reply into field errors, a retry or a completed sign-in;
     * the loading dialog spans onStart to onFinish.
     */
    private void register(final RequestParams params) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "register", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A bad request carries either an "errors" object keyed by field or a single
                // "message"; phone errors become a toast because this form has no phone input.
                if (statusCode == APIModel.BAD_REQUEST) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if (jsonObject.has("errors")) {
                            JSONObject errors = jsonObject.getJSONObject("errors");
                            if (errors.has("username"))
                                usernameErrorObservable.set(errors.getString("username"));
                            if (errors.has("email"))
                                emailErrorObservable.set(errors.getString("email"));
                            if (errors.has("password"))
                                passwordErrorObservable.set(errors.getString("password"));
                            if (errors.has("phone"))
                                Toast.makeText(activity, errors.getString("phone"), Toast.LENGTH_LONG).show();
                        } else {
                            if (jsonObject.has("message"))
                                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            // Resending the same params keeps the device token and logo, so a
                            // retry matches the first request.
                            register(params);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject res = new JSONObject(responseString);
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    // The user object comes from "data", while "token" and "expires_at" are
                    // top-level keys saved with it in the session.
                    UserModel user_data = new Gson().fromJson(res.getJSONObject("data").toString(), type);
                    LoginSession.setUserData(activity, user_data, res.getString("token"), res.getString("expires_at"));
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("registerData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Clearing the stored images ends the registration, so a later attempt starts
                    // without them.
                    editor.putString("logo", "");
                    editor.putString("document", "");
                    editor.apply();
                    IntentClass.goToActivityAndClear(activity, MainActivity.class, null);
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
            }
        });
    }
}
