/*
 * Loads the store's contact details from the information endpoint as soon as it is constructed.
 * The phone and email lists go to the fragment through the update callback, while the whatsapp
 * number and telegram link are kept for the open actions. A loading dialog covers each request,
 * and a failure may lead the shared handler to call getData again. sendMessage opens the message
 * screen with a type, and the open methods build intents from the stored values.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsViewModel {
    /**
     * Both stay empty until a successful response, so opening them before data arrives uses an
     * empty number or link.
     */
    private String whatsappNumber = "";
    private String telegramLink = "";
    private LoadingDialog loadingDialog = new LoadingDialog();
    private Activity activity;
    private UpdateContactInfoInterface updateContactInfoInterface;

    public ContactUsViewModel(Activity activity, UpdateContactInfoInterface updateContactInfoInterface) {
        this.activity = activity;
        this.updateContactInfoInterface = updateContactInfoInterface;
        getData();
    }

    public void getData() {
        String url = "information?contact=true";
        APIModel.getMethod(activity, url, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // When the handler refreshes the token it calls getData again, which reuses this
                // same loading dialog instance.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject response = new JSONObject(responseString);
                    // Gson needs the TypeToken to carry the generic ArrayList<String> type, which
                    // a plain class literal cannot express because of erasure.
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> phones = new Gson().fromJson(response.getJSONArray("phones").toString(), type);
                    ArrayList<String> emails = new Gson().fromJson(response.getJSONArray("emails").toString(), type);
                    whatsappNumber = response.getString("whatsapp");
                    telegramLink = response.getString("telegram_link");

                    // Reached only when all four keys parse; if one is missing, the JSONException
                    // is printed, the callback is skipped and the lists keep their old contents.
                    updateContactInfoInterface.updateList(phones, emails);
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
     * MessageActivity reads "type" from this bundle; 1 titles the screen as a report, and any
     * other value as a suggestion.
     */
    public void sendMessage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentClass.goToActivity(activity, MessageActivity.class, bundle);
    }

    public void openWhatsapp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // The stored number is appended after the fixed prefix, with an empty text parameter.
            // If starting the intent throws, the exception is caught and an invalid-mobile toast
            // is shown.
            String url = "https://api.whatsapp.com/send?phone=+966" + whatsappNumber + "&text=";
            sendIntent.setData(Uri.parse(url));
            activity.startActivityForResult(sendIntent, 987);
        } catch (Exception e) {
            Dialogs.showToast(activity.getResources().getString(R.string.invalid_mobile), activity);
            e.printStackTrace();
        }
    }

    public void openTelegram() {
        IntentClass.goToLink(activity, telegramLink);

    }
}
