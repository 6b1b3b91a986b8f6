/*
 * Loads the inbox from the box_messages endpoint one page at a time and hands each page to the
 * screen through InboxInterface. page holds the next page to ask for, isLoading keeps requests
 * from overlapping, isLastPage stops paging once the server's current page equals its last page,
 * and perPage comes from the response meta. onRefresh restarts from page 1, while onScroll asks
 * for the next page when the list nears its end. The two observables drive the empty view and the
 * refresh indicator.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxViewModel {

    private Activity activity ;
    public ObservableBoolean inboxEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);
    /**
     * Next page to request; it moves on only after a successful response that is not the last
     * page.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 10 until the first response replaces it with the server's per_page. onScroll uses
     * it as the least number of rows before it will load more.
     */
    private int perPage = 10;
    private InboxInterface inboxInterface;

    public InboxViewModel(Activity activity, InboxInterface inboxInterface)
    {
        this.activity = activity;
        this.inboxInterface = inboxInterface;
    }

    private void getInbox() {
        // A dialog for each request, so onFinish dismisses only the one this request may have
        // shown.
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.getMethod(activity, "box_messages?page=" + page +
                "&device_id=" + Utilities.getDeviceId(activity), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Set before any response arrives, so scroll events in the meantime cannot start a
                // second request.
                isLoading = true;
                // The blocking dialog is shown only for a first page that is not a pull refresh,
                // which shows its own indicator.
                if (page == 1 && !isRefreshingObservable.get())
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The listener given here re-runs getInbox with page unchanged, so the same page
                // is asked for again.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getInbox();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    java.lang.reflect.Type listType = new TypeToken<ArrayList<InboxModel>>(){}.getType();
                    // Each element of the data array becomes one InboxModel.
                    ArrayList<InboxModel> inbox = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), listType);
                    java.lang.reflect.Type metaType = new TypeToken<MetaModel>(){}.getType();
                    MetaModel meta = new Gson().fromJson(jsonObject.getJSONObject("meta").toString(), metaType);

                    perPage = meta.getPer_page();

                    // This flag covers only this page, and showEmpty, called from updateInboxList,
                    // replaces it with the result for the whole list.
                    if (inbox.size() == 0 && meta.getCurrent_page() == 1)
                        inboxEmptyObservable.set(true);
                    else
                        inboxEmptyObservable.set(false);

                    // The page that the server answered is passed, so a page asked for before a
                    // refresh is not taken for page 1.
                    inboxInterface.updateInboxList(inbox, meta.getCurrent_page());

                    // On the last page isLastPage stops further scroll loads.
                    if (meta.getCurrent_page() == meta.getLast_page()) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                        // Example: current 2 and last 5 set page to 3; current 5 sets isLastPage
                        // and leaves page as it was.
                        page = meta.getCurrent_page() + 1;
                    }

                } catch (JSONException e) {
                    // A malformed body is only printed; the list, page and flags stay as they
                    // were, and onFinish still clears isLoading.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                // The dialog may never have been shown, as for later pages or a refresh, so it is
                // dismissed only when added.
                if (loadingDialog.isAdded())
                Dialogs.dismissLoading(loadingDialog);

                // isLoading is false at this point, so this always turns the refresh indicator
                // off.
                isRefreshingObservable.set(isLoading);
            }
        });
    }

    public void onScroll(int lastVisibleItem, int firstVisibleItem, int totalItemCount) {
        // Loads only when no request is running, more pages exist, a row is visible
        // (firstVisibleItem is -1 when none is), the list holds at least one page, and first plus
        // last visible position reach the total. Example: total 10, first 3, last 8 gives 11 >=
        // 10, so it loads.
        if (!isLoading && !isLastPage && (lastVisibleItem + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= perPage ) {
            getInbox();
        }
    }

    public void showEmpty(boolean isEmpty) {

        inboxEmptyObservable.set(isEmpty);
    }

    public void onRefresh()
    {
        // Going back to page 1 makes the response replace the list. isLastPage is not reset here;
        // the response sets it again.
        page =1;
        isRefreshingObservable.set(true);
        getInbox();
    }

}
