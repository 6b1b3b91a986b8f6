/*
 * Checks the entered mobile number, posts it to "register/sendsms", and opens CodeActivity with
 * the number and the code the server returns. Errors from local checks, or from the server's
 * "phone" field, go into mobileErrorObservable; other bad-request messages become a toast. The
 * host activity receives CodeActivity's result under request code 2323 and calls setStep, which
 * opens RegisterStoreActivity.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore.RegisterStoreActivity;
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

public class EnterMobileViewModel {
    private Activity activity;
    public ObservableField<String> mobileObservable = new ObservableField<>();
    public ObservableField<String> mobileErrorObservable = new ObservableField<>();

    public EnterMobileViewModel(Activity activity) {
        this.activity = activity;
    }

    public void back() {
        activity.onBackPressed();
    }

    /**
     * A missing or blank number is reported as required. Only a non-blank number reaches
     * Validations.isValidMobile, so each attempt shows at most one message. The untrimmed value is
     * what gets sent.
     */
    public void continueRegistration() {
        Utilities.hideKeyboard(activity);
        mobileErrorObservable.set(null);
        boolean hasError = false;
        String mobile = mobileObservable.get();
        if (mobile == null || mobile.trim().isEmpty()) {
            hasError = true;
            mobileErrorObservable.set(activity.getString(R.string.field_required));
        } else if (!Validations.isValidMobile(mobile)) {
            hasError = true;
            mobileErrorObservable.set(activity.getString(R.string.invalid_mobile));
        }

        if (!hasError) {
            RequestParams params = new RequestParams();
            params.put("phone", mobile);
            signup(params, mobile);
        }

    }

    /**
     * mobile travels with params because onSuccess needs it for CodeActivity. The retry after a
     * token refresh repeats the call with both unchanged.
     */
    public void signup(final RequestParams params, final String mobile) {
        final LoadingDialog dialog = new LoadingDialog();
        APIModel.postMethod(activity, "register/sendsms", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, dialog);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Statuses other than APIModel.BAD_REQUEST go to APIModel.handleFailure, whose
                // onRefresh resends the same request.
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            signup(params, mobile);
                        }
                    });
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Only a "phone" field error is read; errors under other keys are ignored.
                        // The message toast shows only when there is no "errors" object.
                        if (jsonObject.has("errors")) {
                            JSONObject errors = jsonObject.getJSONObject("errors");
                            if (errors.has("phone")) {
                                mobileErrorObservable.set(errors.getString("phone"));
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
                    // The code from the reply is passed to CodeActivity with the number. If "code"
                    // is missing, the exception is printed and the screen does not change.
                    String code = jsonObject.getString("code");
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    bundle.putString("code", code);
                    Intent intent = new Intent(activity, CodeActivity.class);
                    intent.putExtra("data", bundle);
                    // Started from the host activity with 2323, the value
                    // EnterMobileActivity.onActivityResult checks for.
                    activity.startActivityForResult(intent, 2323);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the loading dialog is dismissed
                // either way.
                Dialogs.dismissLoading(dialog);
            }
        });
    }

    /**
     * Called with the mobile from CodeActivity's result. Here it is stored under "phone", not the
     * "mobile" key used for CodeActivity.
     */
    public void setStep(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        IntentClass.goToActivity(activity, RegisterStoreActivity.class, bundle);
    }
}
