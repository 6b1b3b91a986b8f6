/*
 * Fetches either the about text or the store policy text from the information endpoint as soon as
 * it is constructed, and publishes it through observables that the layout binds to. A loading
 * dialog is shown from request start to finish. On failure the shared failure handler may refresh
 * the token and call getData again with the same arguments, which repeats the whole request.
 */
package galrevio.haretna.store.ProjectFeatures.Main.About_UsagePolicy;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class About_UsagePolicyViewModel {
    /**
     * Starts as an empty string, so the bound text shows nothing until a successful response sets
     * it.
     */
    public ObservableField<String> valueObservable = new ObservableField<>("");
    /**
     * Stays false until a successful response, then becomes true only for type 1.
     */
    public ObservableBoolean showGalrevio = new ObservableBoolean();

    public About_UsagePolicyViewModel(final Activity activity, final int type) {
        getData(activity, type);
    }

    private void getData(final Activity activity, final int type) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // Type 1 gives "information?about=true"; any other value, for example 2, gives
        // "information?policy=true".
        String url = "information?";
        if (type == 1)
            url+="about=true";
        else
            url+="policy=true";

        APIModel.getMethod(activity, url, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getData(activity, type);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject response = new JSONObject(responseString);
                    // The key read must match the query built above: "about" for type 1,
                    // "policy_store" otherwise. A missing key throws JSONException, which is only
                    // printed, leaving both observables unchanged.
                    if (type==1)
                        valueObservable.set(response.getString("about"));
                    else
                        valueObservable.set(response.getString("policy_store"));

                    showGalrevio.set(type == 1);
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

    public void galrevio() {
    }

}
