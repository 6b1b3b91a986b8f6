/*
 * Builds and sends the app's HTTP requests to one REST base URL and turns error responses into
 * toasts. Every request helper except tokenPost and tokenGet first calls checkToken. For a
 * logged-in session whose expiry has passed, checkToken blocks on tokenGet to fetch and store a
 * new token. The helper then creates a fresh AsyncHttpClient and reads the access token into the
 * Authorization header, so the refreshed token goes out. All requests share the version, Accept
 * and User-Agent headers, and session state lives in LoginSession. The ResponseListener overloads,
 * checkToken and register_device route error statuses through handleFailure, which shows a message
 * and may clear the session.
 */
package galrevio.haretna.store.API;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class APIModel {
    /**
     * Every request URL is this base plus a relative path, and the default ends in a slash, so
     * "device-token" lands directly under api/. Because the field is static final, the
     * store.api.url system property must be set before the class is initialized to replace the
     * default.
     */
    public static final String BASE_URL = System.getProperty("store.api.url", "https://store-api.example/api/");
    /**
     * Sent as the device_type form field by register_device; it is mutable, so a change affects
     * every later registration.
     */
    public static String device_type = "1";
    /**
     * Sent as the version header on every request this class builds.
     */
    public static String version = "v1";
    public static final int take = 10;
    /**
     * HTTP status codes compared in handleFailure; codes without a case there, such as 451, 456 or
     * 500, fall to its default branch.
     */
    public static final int BAD_REQUEST = 400;
    public static final int SUCCESS = 200;
    public static final int CREATED = 201;
    public static final int REFRESH_TOKEN = 401;
    public static final int Error = 409;
    public static final int BLOCK = 456;
    public static final int Failer = 422;
    public static final int UNAUTHORIZE = 403;
    public static final int FORCE_UPDATE = 451;
    public static final int SERVER_ERROR = 500;


    public interface SuccessListener {
        void onSuccess(String json);
    }


    public interface Success_FailListener {
        void onSuccess(String json);

        void onFailure(int statusCode, String json);
    }


    /**
     * Callback for the Activity overloads of postMethod and putMethod: onSuccess receives the raw
     * response body, while failures go to handleFailure with a RefreshTokenListener that forwards
     * to onRefresh.
     */
    public interface ResponseListener {
        void onRefresh();

        void onSuccess(String json);
    }

    public interface RefreshTokenListener
    {
        void onRefresh();
    }

    /**
     * Logs the failure, tries to read a MessageResponse from the body and shows one toast chosen
     * by status code. 401 and 403 clear the stored session, then show the server message or a
     * session-expired or user-deleted fallback. 400, 404, 409 and 422 show the server message, and
     * any other code shows the no-network string.
     */
    public static void handleFailure(Context context, int statusCode, String json, RefreshTokenListener listener) {
        Log.e("fail", statusCode + "--" + json);
        Type type = new TypeToken<MessageResponse>() {
        }.getType();
        MessageResponse messageModel = new MessageResponse();
        // For 500 the body is not parsed, but that code takes the default branch, which ignores
        // the message anyway.
        if (statusCode != SERVER_ERROR) {
            try
            {
                // Malformed JSON is swallowed and leaves the fresh MessageResponse in place, so
                // the switch never sees a null model. A body without a message key keeps the
                // default empty string, so a 401 with body {} toasts an empty string rather than
                // the session-expired fallback.
                messageModel = new Gson().fromJson(json, type);
            }catch (Exception e){}
            // an empty body parses to null
            if (messageModel == null) {
                messageModel = new MessageResponse();
            }
        }

        switch (statusCode) {
            case REFRESH_TOKEN:
                LoginSession.clearData(context);
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():context.getString(R.string.session_expired), context);
                break;
            case UNAUTHORIZE:
                LoginSession.clearData(context);
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():context.getString(R.string.user_deleted), context);
                break;
            case BAD_REQUEST:
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():"", context);
                break;
            case Failer:
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():"", context);
                break;

            case Error:
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():"", context);
                break;
            case 404:
                Dialogs.showToast(messageModel.getMessage()!=null?messageModel.getMessage():"", context);
                break;
            default:
                Dialogs.showToast(context.getString(R.string.no_network),context);
                break;
        }
    }

    /**
     * Refreshes only when a session exists and getDiffBetweenTime reports the stored expiry as
     * reached (0 or less); otherwise it returns at once and the caller sends the current token.
     * The refresh is a GET on the relative path token. On success the token and expires_at fields
     * replace the stored pair, and if either field is missing the JSONException is printed and the
     * old token stays. On an error status handleFailure runs, so a 401 logs the user out.
     */
    private static void checkToken(final Context context) {
        if (LoginSession.isLoggedIn(context) && Utilities.getDiffBetweenTime(LoginSession.getExpire(context)) <= 0) {
            // tokenGet waits for the new token, so the request built right after checkToken
            // carries it.
            tokenGet(context, "token", new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    handleFailure(context, statusCode, responseString, new RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            checkToken(context);
                        }
                    });
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        LoginSession.setTokenData(context, jsonObject.getString("token"), jsonObject.getString("expires_at"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


    /**
     * Unlike the other verb helpers, this one also sends a Device header holding the platform's
     * secure ANDROID_ID and logs the full URL. checkToken must run before getAccessToken is read,
     * because it may replace the stored token. The caller's handler receives every callback, since
     * nothing here inspects the result.
     */
    public static AsyncHttpClient getMethod(final Activity activity, String url, TextHttpResponseHandler handler) {
        checkToken(activity);

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(activity));
        client.addHeader("version", "" + version);
        client.addHeader("Device", Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(activity));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");

        Log.e("BASE_URL", BASE_URL + url);
        client.get(BASE_URL + url, handler);

        return client;
    }

    /**
     * Context variant of POST: unlike the Activity overload further down, it passes the caller's
     * handler straight through, so the caller handles failures itself.
     */
    public static AsyncHttpClient postMethod(final Context context, final String url, RequestParams params, TextHttpResponseHandler handler) {
        checkToken(context);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(context));
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(context));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.post(BASE_URL + url, params, handler);
        return client;
    }

    /**
     * Same header set as postMethod, sent with PATCH.
     */
    public static AsyncHttpClient patchMethod(final Context context, final String url, RequestParams params, TextHttpResponseHandler handler) {
        checkToken(context);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(context));
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(context));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.patch(BASE_URL + url, params, handler);
        return client;
    }

    public static AsyncHttpClient putMethod(final Activity activity, String url, RequestParams params, TextHttpResponseHandler handler) {
        checkToken(activity);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(activity));
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(activity));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.put(BASE_URL + url, params, handler);
        return client;
    }

    /**
     * Wraps the caller's listener: success hands the raw body to listener.onSuccess, and every
     * failure goes to handleFailure with this Activity as context. The onStart and onFinish
     * overrides only call the library defaults.
     */
    public static void postMethod(final Activity currentActivity, String url, RequestParams params, final ResponseListener listener) {
        checkToken(currentActivity);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(currentActivity));
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(currentActivity));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.post(BASE_URL + url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.onSuccess(responseString);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handleFailure(currentActivity, statusCode, responseString, new RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        listener.onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * PUT counterpart of the ResponseListener postMethod, with the same success and failure
     * routing.
     */
    public static void putMethod(final Activity currentActivity, String url, RequestParams params, final ResponseListener listener) {
        checkToken(currentActivity);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(currentActivity));
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(currentActivity));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.put(BASE_URL + url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.onSuccess(responseString);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handleFailure(currentActivity, statusCode, responseString, new RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        listener.onRefresh();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sends DELETE with no body; the logged value is the relative path, not the full URL.
     */
    public static AsyncHttpClient deleteMethod(final Activity activity, String url, TextHttpResponseHandler handler) {

        checkToken(activity);
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", LoginSession.getAccessToken(activity));
        Log.e("deleteUrl", url);
        client.addHeader("version", "" + version);
        client.addHeader("lang", ConfigurationFile.getCurrentLanguage(activity));
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.delete(BASE_URL + url, handler);
        return client;
    }

    /**
     * Skips checkToken and sends neither Authorization nor lang, only version, Accept and
     * User-Agent, so this request does not depend on any stored session.
     */
    public static AsyncHttpClient tokenPost(final Activity activity, String url, RequestParams params, TextHttpResponseHandler handler) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("version", "" + version);
        client.addHeader("Accept", "application/json");
        client.addHeader("User-Agent", "PostmanRuntime/7.2.0");
        client.post(BASE_URL + url, params, handler);
        return client;
    }


    /**
     * Blocking request on a new thread, waited for. The handler's callbacks run on that worker
     * thread, not the main thread.
     */
    public static void tokenGet(final Context context, final String url, final TextHttpResponseHandler handler) {

        // The worker uses a SyncHttpClient, which runs the request on the worker itself, so the
        // headers, including the current access token, are read there.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SyncHttpClient client = new SyncHttpClient();
                client.addHeader("Authorization", LoginSession.getAccessToken(context));
                client.addHeader("version", "" + version);
                client.addHeader("Device", Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                client.addHeader("lang", ConfigurationFile.getCurrentLanguage(context));
                client.addHeader("Accept", "application/json");
                client.addHeader("User-Agent", "PostmanRuntime/7.2.0");

                Log.e("BASE_URL", BASE_URL + url);
                client.get(BASE_URL + url, handler);
            }
        });
        thread.start();
        try {
            // join makes tokenGet return only after the request and its callbacks have finished.
            // If the waiting thread is interrupted, the flag is restored and tokenGet returns
            // early, so the caller may go on to build a request with the old token.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Fetches the Firebase instance ID asynchronously and, only on success, posts device_id,
     * device_type and the instance token to device-token; no failure listener is attached, so a
     * failed fetch sends nothing. When isLogin is false, a loading dialog covers the request and
     * the session is cleared only after a success response. Because the headers were read when the
     * request was built, the registration still carries the old Authorization header. On an error
     * status, handleFailure receives a listener that would repeat the whole registration.
     */
    public static void register_device(final Context context, final boolean isLogin) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("device_id", Utilities.getDeviceId(context));
                requestParams.put("device_type", device_type);
                requestParams.put("device_token", instanceIdResult.getToken());

                // This resolves to the Context postMethod overload.
                APIModel.postMethod(context, "device-token", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        handleFailure(context, statusCode, responseString, new RefreshTokenListener() {
                            @Override
                            public void onRefresh() {
                                register_device(context, isLogin);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        if (!isLogin) {
                            LoginSession.clearData(context);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!isLogin) {
                            // When isLogin is false, context must be an Activity or this cast
                            // throws.
                            Dialogs.showLoading((Activity) context, loadingDialog);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!isLogin) {
                            Dialogs.dismissLoading(loadingDialog);
                        }
                    }
                });

            }
        });

    }
}
