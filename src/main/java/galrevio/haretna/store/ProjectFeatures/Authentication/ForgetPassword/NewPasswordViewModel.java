/*
 * Validates the new password and its repetition, then posts them with the recovered email to the
 * reset-password endpoint; a successful reply opens LoginActivity. Failures go to the shared
 * APIModel handler, which may refresh the token and call register again with the very same
 * parameters.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword;

import android.app.Activity;
import android.databinding.ObservableField;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class NewPasswordViewModel {
    public ObservableField<String> newPasswordObservable, newPasswordErrorObservable, repeatPasswordObservable, repeatPasswordErrorObservable;
    private Activity activity;
    private String email;

    public NewPasswordViewModel(Activity activity, String email) {
        newPasswordObservable = new ObservableField<>();
        newPasswordErrorObservable = new ObservableField<>();
        repeatPasswordObservable = new ObservableField<>();
        repeatPasswordErrorObservable = new ObservableField<>();
        this.activity = activity;
        this.email = email;
    }

    public void back() {
        activity.onBackPressed();
    }

    /**
     * Both fields are checked before returning, so two empty fields each show "field required" at
     * once. The match check runs only when both are filled, and a mismatch marks both fields.
     */
    public void register() {
        Utilities.hideKeyboard(activity);
        newPasswordErrorObservable.set(null);
        repeatPasswordErrorObservable.set(null);
        String password = newPasswordObservable.get();
        String repeatPassword = repeatPasswordObservable.get();
        boolean hasError = false;
        if (password == null || password.trim().isEmpty()) {
            newPasswordErrorObservable.set(activity.getString(R.string.field_required));
            hasError = true;
        }
        if (repeatPassword == null || repeatPassword.trim().isEmpty()) {
            repeatPasswordErrorObservable.set(activity.getString(R.string.field_required));
            hasError = true;
        }
        if (!hasError && !Validations.isMatchPassword(password, repeatPassword)) {
            newPasswordErrorObservable.set(activity.getString(R.string.password_not_match));
            repeatPasswordErrorObservable.set(activity.getString(R.string.password_not_match));
            hasError = true;
        }
        if (!hasError) {
            // The server receives the password twice, as password and password_confirmation, after
            // the local check has confirmed that they match.
            RequestParams requestParams = new RequestParams();
            requestParams.put("email", email);
            requestParams.put("password", password);
            requestParams.put("password_confirmation", repeatPassword);
            register(requestParams);
        }
    }

    /**
     * Sends the request only, without validating. This lets a retry from onRefresh resend the same
     * parameters without repeating the checks.
     */
    private void register(final RequestParams requestParams) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "reset-password", requestParams, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        register(requestParams);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response body is not read; any success leaves through goToActivityAndClear
                // to LoginActivity.
                IntentClass.goToActivityAndClear(activity, LoginActivity.class, null);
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
