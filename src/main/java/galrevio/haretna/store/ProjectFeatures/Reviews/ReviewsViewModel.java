/*
 * Loads the current store's reviews page by page from get-rates and pushes each page into
 * ReviewsFragment.updateList. page, isLoading and isLastPage are shared by the HTTP callbacks and
 * onScroll. onResume and onRefresh reset page to 1, and each success sets page from the server's
 * meta. onScroll asks for the next page only when no request is running and the last page hasn't
 * been reached. Observables expose the empty state and the refresh indicator to the layout.
 */
package galrevio.haretna.store.ProjectFeatures.Reviews;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsViewModel {

    //region Variable
    private Activity activity;
    private ReviewsFragment fragment;
    private LoadingDialog loadingDialog;
    public ObservableBoolean reviewsEmptyObservable = new ObservableBoolean(false);
    public ObservableBoolean isRefreshingObservable = new ObservableBoolean(false);
    //endregion

    //region Pagination Variable
    private int page = 1;
    /**
     * Set by onScroll and by onStart, and cleared in onFinish after either a success or a failure.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
//endregion

    //region Constructor
    public ReviewsViewModel(Activity activity, ReviewsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        loadingDialog = new LoadingDialog();
    }

    //endRegion

    //region Main Methods
    private void getReviews() {
        // The store id comes from the logged-in user's data, so a session must exist; page 2, for
        // example, requests get-rates?store_id=ID&page=2.
        APIModel.getMethod(activity, "get-rates?store_id=" + LoginSession.getUserData(activity).getId()
                + "&page=" + page, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // When handleFailure calls onRefresh, getReviews runs again with the page
                // unchanged.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getReviews();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    Type type = new TypeToken<List<CommentsRatingModel.DataBean>>() {
                    }.getType();
                    List<CommentsRatingModel.DataBean> list = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), type);
                    Type metaType = new TypeToken<MetaModel>() {
                    }.getType();
                    MetaModel metaModel = new Gson().fromJson(jsonObject.getJSONObject("meta").toString(), metaType);
                    // The empty state is set only when the first page comes back with no rows; an
                    // empty later page clears it and leaves the earlier rows on screen.
                    if (list.size() == 0 && metaModel.getCurrent_page() == 1) {
                        reviewsEmptyObservable.set(true);
                    } else {
                        reviewsEmptyObservable.set(false);
                    }
                    fragment.updateList(list, metaModel.getCurrent_page());
                    // Example: current_page 2 of last_page 3 sets page to 3 for the next fetch,
                    // while current_page 3 of 3 marks the last page and leaves page as it was.
                    if (metaModel.getCurrent_page() == (metaModel.getLast_page())) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                        page = metaModel.getCurrent_page() + 1;
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; the list and the pagination state stay as
                    // they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoading = true;
                // The blocking dialog appears only for the first page; later pages load without it
                // while scrolling.
                if (page == 1) {
                    Dialogs.showLoading(activity, loadingDialog);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                isRefreshingObservable.set(false);
                // Dismissed after every request, even for later pages where it was never shown.
                Dialogs.dismissLoading(loadingDialog);

            }
        });
    }

    public void onScroll(int lastVisibleItemPosition, int firstVisibleItemPosition, int totalItemCount) {

        if (!isLoading && !isLastPage) {
            // Fires when the last visible position plus the first visible position reaches the
            // item count, and only once at least 10 items are loaded. For example, 20 items with
            // first 8 and last 12 gives 20 >= 20 and loads the next page.
            if ((lastVisibleItemPosition + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                // Set before the request starts so that scroll events arriving before onStart
                // cannot queue a duplicate request.
                isLoading = true;
                getReviews();
            }
        }
    }

    public void onResume() {
        // Every resume restarts at page 1, so updateList replaces the rows rather than appending
        // them.
        page = 1;
        getReviews();
    }
//endregion

    public void onRefresh() {
        // Cleared again in onFinish once the reload completes, whether it succeeds or fails.
        isRefreshingObservable.set(true);
        onResume();
    }
}
