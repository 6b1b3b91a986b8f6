/*
 * Backs the report/suggestion form. The layout binds the name, email and description observables,
 * and send validates them and shows an error for each bad field. When every field passes, send
 * posts them with the type to the message endpoint. A successful post shows a toast and goes back;
 * a failure may lead the shared handler to resend the same parameters.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MessageViewModel {
    public ObservableField<String> nameObservable = new ObservableField<>();
    public ObservableField<String> nameErrorObservable = new ObservableField<>();
    public ObservableField<String> emailObservable = new ObservableField<>();
    public ObservableField<String> emailErrorObservable = new ObservableField<>();
    public ObservableField<String> descriptionObservable = new ObservableField<>();
    public ObservableField<String> descriptionErrorObservable = new ObservableField<>();
    /**
     * Mirrors the constructor's type so the layout can bind to it.
     */
    public ObservableInt typeObservable = new ObservableInt();
    private Activity activity;

    private int type;

    public MessageViewModel(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        typeObservable.set(type);
    }

    public void send() {
        Utilities.hideKeyboard(activity);

        // Errors from the last attempt are cleared first, so a field that has been fixed no longer
        // shows one.
        nameErrorObservable.set(null);
        emailErrorObservable.set(null);
        descriptionErrorObservable.set(null);

        // Every check still runs, so all bad fields show their errors together.
        boolean hasError = false;
        String name = nameObservable.get();
        String email = emailObservable.get();
        String description = descriptionObservable.get();

        // A value made only of spaces counts as empty, but the untrimmed value is what gets sent.
        if (name == null || name.trim().isEmpty()) {
            hasError = true;
            nameErrorObservable.set(activity.getString(R.string.field_required));
        }
        if (email == null || email.trim().isEmpty()) {
            hasError = true;
            emailErrorObservable.set(activity.getString(R.string.field_required));
        } else {
            if (!Validations.isValidEmail(email)) {
                emailErrorObservable.set(activity.getString(R.string.invalid_email));
                hasError = true;
            }
        }
        if (description == null || description.trim().isEmpty()) {
            hasError = true;
            descriptionErrorObservable.set(activity.getString(R.string.field_required));
        }


        if (!hasError) {
            RequestParams params = new RequestParams();
            params.put("name", name);
            params.put("email", email);
            params.put("description", description);
            // For example, a form opened with type 1 posts name, email, description and type=1.
            params.put("type", type);
            send(params);
        }

    }

    private void send(final RequestParams params) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // A new loading dialog is made on each call, including resends after a token refresh.
        APIModel.postMethod(activity, "message", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Reusing the same params means a resend after a token refresh posts exactly the
                // values validated earlier.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        send(params);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(activity, activity.getString(R.string.sent_successfully), Toast.LENGTH_LONG).show();
                // Closes the form the same way the back button would.
                activity.onBackPressed();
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
