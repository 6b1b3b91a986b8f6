/*
 * Drives the main screen's bottom bar. clickItem turns a tab number into a fragment id for
 * MainActivity. onResume fetches the first page of pending orders and passes its meta total to
 * refreshNotiCount, which feeds the two observables the badge is bound to. The activity is kept
 * for both navigation and network calls.
 */
package galrevio.haretna.store.ProjectFeatures.Main;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bottom bar of the main screen: which tab a click opens, and the badge with the number of
 * pending orders.
 */
public class MainViewModel {

    /**
     * Text of the badge; starts as "0" and therefore hidden.
     */
    public ObservableField<String> notificationCountObservable = new ObservableField<>("0");
    public ObservableBoolean showNotiCount = new ObservableBoolean(false);

    private MainActivity activity;

    public MainViewModel(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 1 profile, 2 current orders, 3 incoming orders, 4 products.
     */
    public void clickItem(int item) {
        // Tab numbers and fragment ids differ: tab 1 opens fragment 9, tab 2 opens 4, tab 3 opens
        // 3 and tab 4 opens 1. Any other number does nothing.
        switch (item) {
            case 1:
                activity.pushFragment(9, null);
                break;
            case 2:
                activity.pushFragment(4, null);
                break;
            case 3:
                activity.pushFragment(3, null);
                break;
            case 4:
                activity.pushFragment(1, null);
                break;
        }
    }

    /**
     * The badge hides at zero.
     */
    public void refreshNotiCount(String count) {
        notificationCountObservable.set(count);
        // Compares as text, so "12" shows the badge and only exactly "0" hides it.
        showNotiCount.set(!count.equals("0"));
    }

    /**
     * Reads the number of pending orders from the first page's meta.
     */
    public void onResume() {
        // Page 1 is enough, because meta.total counts the pending orders across all pages.
        APIModel.getMethod(activity, "orders?type=pending&page=1", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // When the shared failure handler refreshes the token, the same request is sent
                // again by calling onResume.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        onResume();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject mainObject = new JSONObject(responseString);
                    java.lang.reflect.Type metaType = new TypeToken<MetaModel>(){}.getType();
                    MetaModel metaModel = new Gson().fromJson(mainObject.getJSONObject("meta").toString(), metaType);
                    // For example, meta {"total": 5} sets the badge to "5" and shows it.
                    refreshNotiCount(String.valueOf(metaModel.getTotal()));
                } catch (JSONException e) {
                    // A malformed body leaves the badge at its last value.
                    e.printStackTrace();
                }
            }
        });
    }
}
