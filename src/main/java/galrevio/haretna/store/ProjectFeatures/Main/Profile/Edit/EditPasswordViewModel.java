/*
 * Backs the change-password form. save checks the three bound fields and shows an error next to
 * each bad one. Only when all three pass does it send them in a PATCH request to the update
 * endpoint. A successful reply shows a toast, stores the returned user in the login session and
 * closes the screen. A bad-request reply puts the server's message under the old password field,
 * and other failures go to APIModel.handleFailure, which can refresh the token and send the same
 * request again.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.app.Activity;
import android.databinding.ObservableField;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordViewModel {

    /**
     * Each password field has its own error field. A non-null error is shown by the layout, and
     * null clears it.
     */
    public ObservableField<String> oldPasswordObservable = new ObservableField<>(), oldPasswordErrorObservable = new ObservableField<>(), newPasswordObservable = new ObservableField<>(), newPasswordErrorObservable = new ObservableField<>(), repeatPasswordObservable = new ObservableField<>(), repeatPasswordErrorObservable = new ObservableField<>();
    private Activity activity;
    /**
     * One loading dialog is kept per view model, so the retry after a token refresh shows and
     * dismisses the same dialog.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    public EditPasswordViewModel(Activity activity) {
        this.activity = activity;
    }

    public void save() {
        Utilities.hideKeyboard(activity);

        // Errors left over from the last attempt are cleared first, so only problems found in this
        // pass stay visible.
        oldPasswordErrorObservable.set(null);
        newPasswordErrorObservable.set(null);
        repeatPasswordErrorObservable.set(null);

        String oldPassword = oldPasswordObservable.get();
        String newPassword = newPasswordObservable.get();
        String repeatPassword = repeatPasswordObservable.get();
        boolean formHasError = false;

        // A value that is only spaces counts as missing, but a value that passes is sent as typed,
        // without trimming.
        if (oldPassword == null || oldPassword.trim().isEmpty()) {
            oldPasswordErrorObservable.set(activity.getString(R.string.field_required));
            formHasError = true;
        }

        if (newPassword == null || newPassword.trim().isEmpty()) {
            newPasswordErrorObservable.set(activity.getString(R.string.field_required));
            formHasError = true;
        }

        if (repeatPassword == null || repeatPassword.trim().isEmpty()) {
            repeatPasswordErrorObservable.set(activity.getString(R.string.field_required));
            formHasError = true;
        }

        // The match check runs only when all three fields are filled, so a missing field never
        // also shows a mismatch error.
        if (!formHasError && !Validations.isMatchPassword(newPassword, repeatPassword)) {
            newPasswordErrorObservable.set(activity.getString(R.string.password_not_match));
            repeatPasswordErrorObservable.set(activity.getString(R.string.password_not_match));
            formHasError = true;
        }

        if (formHasError == false) {
            RequestParams params = new RequestParams();
            params.put("old_password", oldPassword);
            params.put("password", newPassword);
            params.put("password_confirmation", repeatPassword);

            save(params);
        }
    }

    /**
     * The request is kept so the refresh callback can send exactly the same parameters again
     * without checking the form a second time.
     */
    private void save(final RequestParams params) {
        APIModel.patchMethod(activity, "update", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);

                    Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();

                    // Set user data to session
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    // The user object is read from the "data" key of the reply. A reply without it
                    // throws JSONException, which is only printed, so no toast about the session
                    // is missing and the screen stays open after the success toast.
                    UserModel userModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);

                    LoginSession.setUserData(activity, userModel);

                    activity.onBackPressed();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a bad request, the reply's "errors" string is shown under the old password
                // field whatever field it is about.
                if (statusCode == APIModel.BAD_REQUEST) {
                    try {
                        JSONObject data = new JSONObject(responseString);

                        oldPasswordErrorObservable.set(data.getString("errors"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            save(params);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the loading dialog is closed in both
                // cases.
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }
}
