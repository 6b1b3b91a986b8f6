/*
 * Validates the email typed on the recovery screen, asks the server to send a verification code
 * for it, and opens CodeActivity with the email and the returned code under request 2323. The
 * hosting activity feeds the verified email back through setStep, which moves on to
 * NewPasswordActivity. Field errors, whether from local checks or from the server's 400 reply, are
 * shown through emailErrorObservable.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterEmailViewModel {
    public ObservableField<String> emailObservable;
    public ObservableField<String>emailErrorObservable;
    private Activity activity;

    public EnterEmailViewModel(Activity activity) {
        emailErrorObservable = new ObservableField<>();
        emailObservable = new ObservableField<>();
        this.activity = activity;
    }
    public void back(){
        activity.onBackPressed();
    }

    /**
     * Clears the old error first, then rejects a blank or malformed email. Only an email that
     * passes both checks is sent, so a rejected one leaves just the message on the field.
     */
    public void continueForget(){
        Utilities.hideKeyboard(activity);
        emailErrorObservable.set(null);
        String email = emailObservable.get();
        boolean hasError = false;
        if (email == null|| email.trim().isEmpty()){
            emailErrorObservable.set(activity.getString(R.string.field_required));
            hasError = true;
        }else {
            if (!Validations.isValidEmail(email)){
                emailErrorObservable.set(activity.getString(R.string.invalid_email));
                hasError = true;
            }
        }
        if (!hasError){
            RequestParams requestParams = new RequestParams();
            requestParams.put("email", email);
            forget(requestParams,email);
        }
    }

    /**
     * Each call creates its own loading dialog, so a retry started from onRefresh shows and
     * dismisses a fresh one.
     */
    public void forget(final RequestParams params, final String email) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "register/sendsms", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a 400 reply is read here as field errors. Any other status goes to the
                // shared handler, which may refresh the token and then repeat the request with the
                // same email.
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            forget(params, email);
                        }
                    });
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // An "errors" object takes priority: its "email" entry goes under the
                        // field and other keys are ignored. A top-level "message" appears as a
                        // toast only when no "errors" object is present.
                        if (jsonObject.has("errors")) {
                            jsonObject = jsonObject.getJSONObject("errors");
                            if (jsonObject.has("email")) {
                                emailErrorObservable.set(jsonObject.getString("email"));
                            }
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
                    JSONObject jsonObject = new JSONObject(responseString);
                    // The code goes to the next screen, which checks the user's digits against it.
                    // A reply without "code" is only logged, and no screen opens.
                    String code = jsonObject.getString("code");
                    Bundle data = new Bundle();
                    data.putString("email", email);
                    data.putString("code", code);
                    Intent intent = new Intent(activity, CodeActivity.class);
                    intent.putExtra("data", data);
                    activity.startActivityForResult(intent, 2323);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Called by the activity once verification succeeds; the email is handed on so the new
     * password is set for that account.
     */
    public void setStep(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        IntentClass.goToActivity(activity, NewPasswordActivity.class, bundle);
    }
}
