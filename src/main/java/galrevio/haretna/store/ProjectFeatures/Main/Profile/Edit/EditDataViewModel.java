/*
 * Holds the state and server calls for editing one profile field, chosen by type 1 to 5 (store
 * name, description, username, email, phone). The constructor fills the hint and the current value
 * from LoginSession. save() checks the bound value and, if nothing changed, closes the screen
 * without a request. Name, description, username and email go straight to update through
 * save(params, data). A phone number first goes to register/sendsms, CodeActivity verifies the
 * code, and EditDataActivity then calls save(params, data) with the confirmed number. A successful
 * update stores the returned user and closes the screen.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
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

public class EditDataViewModel {
    /**
     * These fields are bound by the layout. hintObservable labels the input and dataObservable
     * holds the text that save() reads. errorObservable holds the message shown for the input, and
     * null clears it. typeObservable exposes the field type.
     */
    public ObservableField<String> hintObservable=new ObservableField<>();
    public ObservableField<String> dataObservable=new ObservableField<>();
    public ObservableField<String> errorObservable=new ObservableField<>();
    public ObservableInt typeObservable=new ObservableInt();
    /**
     * Every save(params, data) call shares this dialog, retries included, while sendSms makes its
     * own dialog on each call.
     */
    private LoadingDialog loadingDialog=new LoadingDialog();
    private Activity activity;
    private int type;

    public EditDataViewModel(Activity activity,int type) {
        this.activity = activity;
        typeObservable.set(type);
        this.type=type;
        // The input starts with the stored value, so save() can tell when nothing changed. Any
        // other type leaves the hint and value null.
        switch (type){
            case 1:
                hintObservable.set(activity.getString(R.string.store_name));
                dataObservable.set(LoginSession.getUserData(activity).getName());
                break;
            case 2:
                hintObservable.set(activity.getString(R.string.about_store));
                dataObservable.set(LoginSession.getUserData(activity).getDescription());
                break;
            case 3:
                hintObservable.set(activity.getString(R.string.user_name));
                dataObservable.set(LoginSession.getUserData(activity).getUsername());
                break;
            case 4:
                hintObservable.set(activity.getString(R.string.email_address));
                dataObservable.set(LoginSession.getUserData(activity).getEmail());
                break;
            case 5:
                hintObservable.set(activity.getString(R.string.phone_number));
                dataObservable.set(LoginSession.getUserData(activity).getPhone());
                break;
        }
    }

    /**
     * Checks dataObservable in order. Blank input gives field_required, and for email and phone a
     * format check follows. A value equal to the stored one closes the screen with no request.
     * Otherwise the value is put in params under the field's key.
     */
    public void save(){
        boolean hasError=false;
        Utilities.hideKeyboard(activity);
        // Clearing the error first makes an old error go away once the input passes.
        errorObservable.set(null);
        String data=dataObservable.get();
        RequestParams params=new RequestParams();
        params.put("device_id", Utilities.getDeviceId(activity));
        params.put("device_type", APIModel.device_type);
        switch (type){
            case 1:
                // The blank check trims, but the value sent keeps its spaces, so " Shop " is sent
                // exactly as typed.
                if (data==null||data.trim().isEmpty()){
                    errorObservable.set(activity.getString(R.string.field_required));
                    hasError=true;
                }else if (data.equals(LoginSession.getUserData(activity).getName())){
                    activity.onBackPressed();
                    return;
                }else {
                    params.put("name",data);
                }
                break;
            case 2:
                if (data==null||data.trim().isEmpty()){
                    errorObservable.set(activity.getString(R.string.field_required));
                    hasError=true;
                }else if (data.equals(LoginSession.getUserData(activity).getDescription())){
                    activity.onBackPressed();
                    return;
                }else {
                    params.put("description",data);
                }
                break;
            case 3:
                if (data==null||data.trim().isEmpty()){
                    errorObservable.set(activity.getString(R.string.field_required));
                    hasError=true;
                }else if (data.equals(LoginSession.getUserData(activity).getUsername())){
                    activity.onBackPressed();
                    return;
                }else {
                    params.put("username",data);
                }
                break;
            case 4:
                if (data==null||data.trim().isEmpty()){
                    errorObservable.set(activity.getString(R.string.field_required));
                    hasError=true;
                }else if (!Validations.isValidEmail(data)){
                    errorObservable.set(activity.getString(R.string.invalid_email));
                    hasError=true;
                }else if (data.equals(LoginSession.getUserData(activity).getEmail())){
                    activity.onBackPressed();
                    return;
                }else {
                    params.put("email",data);
                }
                break;
            case 5:
                if (data==null||data.trim().isEmpty()){
                    errorObservable.set(activity.getString(R.string.field_required));
                    hasError=true;
                }else if (!Validations.isValidMobile(data)){
                    errorObservable.set(activity.getString(R.string.invalid_mobile));
                    hasError=true;
                }else if (data.equals(LoginSession.getUserData(activity).getPhone())){
                    activity.onBackPressed();
                    return;
                }else {
                    params.put("phone",data);
                }
                break;
        }
        // A phone change is not written here. These params, which hold phone, go to
        // register/sendsms, and EditDataActivity sends the update later once the code is
        // confirmed.
        if (!hasError) {
            if (type==5){
                sendSms(params,data);
            }else {
                save(params,data);
            }
        }
    }

    /**
     * Asks the server to send a code to phone. The returned code and the phone go in a "data"
     * bundle for CodeActivity, which is started for result with request code 2323, so the host's
     * onActivityResult gets the outcome.
     */
    private void sendSms(RequestParams params, final String phone){
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "register/sendsms", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A 400 is read as validation output: errors.phone goes under the input, or else
                // message is shown as a toast. Any other failure goes to APIModel.handleFailure,
                // and its token refresh sends the same request again.
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            sendSms(params,phone);
                        }
                    });
                }else {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.has("errors")) {
                            JSONObject errors = json.getJSONObject("errors");
                            if (errors.has("phone")) {
                                errorObservable.set(errors.getString("phone"));
                            }
                        }else if (json.has("message")) {
                            Toast.makeText(activity, json.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // A response without code throws here. Only the stack trace is printed,
                    // CodeActivity does not open, and onFinish still dismisses the loading dialog.
                    String code=jsonObject.getString("code");
                    Bundle bundle=new Bundle();
                    bundle.putString("mobile",phone);
                    bundle.putString("code",code);
                    Intent codeIntent = new Intent(activity, CodeActivity.class);
                    codeIntent.putExtra("data", bundle);
                    activity.startActivityForResult(codeIntent, 2323);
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
     * Sends params to update. data is passed along only so that a token-refresh retry can call
     * this again with the same arguments. save() calls this for types 1 to 4, and EditDataActivity
     * calls it for a verified phone.
     */
    public void save(RequestParams params, final String data){
        APIModel.patchMethod(activity, "update", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity,loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Only a 400 carries field errors. Other statuses, and no answer at all, go to
                // APIModel.handleFailure, and a token refresh resends the same request.
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            save(params, data);
                        }
                    });
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("errors")) {
                        JSONObject errors = json.getJSONObject("errors");
                        // Each key present overwrites the one before it, so with several errors
                        // the last one checked is shown. For example, if name and email both fail,
                        // the email message appears. Phone errors are shown as a toast instead.
                        if (errors.has("name")) {
                            errorObservable.set(errors.getString("name"));
                        }
                        if (errors.has("username")) {
                            errorObservable.set(errors.getString("username"));
                        }
                        if (errors.has("email")) {
                            errorObservable.set(errors.getString("email"));
                        }
                        if (errors.has("description")) {
                            errorObservable.set(errors.getString("description"));
                        }
                        if (errors.has("phone")) {
                            Toast.makeText(activity, errors.getString("phone"),Toast.LENGTH_LONG).show();
                        }
                    }else if (json.has("message")) {
                        Toast.makeText(activity, json.getString("message"),Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The toast comes before "data" is parsed, so it shows even if parsing then
                    // fails. In that case the stored user is kept and the screen stays open.
                    Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    UserModel userModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);
                    LoginSession.setUserData(activity, userModel);
                    // The user is stored before the screen closes, so a screen that reads
                    // LoginSession on resume, such as account settings, shows the new value.
                    activity.onBackPressed();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the dialog is always dismissed.
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }
}
