/*
 * Stores the logged-in user, access token and expiry in a private SharedPreferences file and reads
 * them back. Each public static method first calls initLoginSharedPreference to open the file into
 * the shared static field, then reads it or writes through an editor committed with apply, which
 * writes asynchronously. The user is kept as Gson JSON, and the login flag is worked out when it
 * is saved. clearData wipes every key and restarts the app at SplashActivity in a fresh task.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;

import com.google.gson.Gson;

public class LoginSession {
    /**
     * Reassigned on every call, so no method depends on an earlier call having opened the file.
     */
    private static SharedPreferences loginFile;

    private static void initLoginSharedPreference(Context context) {
        loginFile = context.getSharedPreferences("loginFile", Context.MODE_PRIVATE);      //get login data in loginFile
    }

    //start login setting
    private static final String USER_DATA_KEY = "userData";
    private static final String IS_LOGIN_KEY = "isLogin";
    private static final String ACCESS_TOKEN_KEY = "accessTokenKey";
    private static final String EXPIRE_KEY = "expireKey";

    public static void setUserData(Activity activity, UserModel userData, String accessToken, String expire) {
        initLoginSharedPreference(activity);
        SharedPreferences.Editor editor = loginFile.edit();
        editor.putString(USER_DATA_KEY, new Gson().toJson(userData));
        editor.putString(ACCESS_TOKEN_KEY, accessToken);
        editor.putString(EXPIRE_KEY, expire);
        // userData must be non-null here, and the user counts as logged in only when it has an
        // email.
        editor.putBoolean(IS_LOGIN_KEY, userData.getEmail() != null);
        editor.apply();
    }

    public static void setUserData(Activity activity, UserModel userData) {
        initLoginSharedPreference(activity);
        SharedPreferences.Editor editor = loginFile.edit();
        editor.putString(USER_DATA_KEY, new Gson().toJson(userData));
        // Unlike the four-argument overload, the flag depends only on userData being non-null, and
        // the stored token and expiry are left untouched.
        editor.putBoolean(IS_LOGIN_KEY, userData != null);
        editor.apply();
    }

    public static UserModel getUserData(Context context) {
        initLoginSharedPreference(context);
        UserModel user = new Gson().fromJson(loginFile.getString(USER_DATA_KEY, ""), UserModel.class);
        // A null parse result, such as when nothing is stored, is replaced by a new empty
        // UserModel, so callers never receive null.
        if (user != null) {
            return user;
        } else {
            return new UserModel();
        }
    }

    public static boolean isLoggedIn(Activity activity) {
        initLoginSharedPreference(activity);
        // Reads false when nothing has been saved yet or after clearData.
        return loginFile.getBoolean(IS_LOGIN_KEY, false);
    }

    public static boolean isLoggedIn(Context context) {
        initLoginSharedPreference(context);
        return loginFile.getBoolean(IS_LOGIN_KEY, false);
    }

    /**
     * Changes only the token and expiry, leaving the user JSON and login flag as they were.
     */
    public static void setTokenData(Context context, String accessToken, String expire) {
        initLoginSharedPreference(context);
        SharedPreferences.Editor editor = loginFile.edit();
        editor.putString(ACCESS_TOKEN_KEY, accessToken);
        editor.putString(EXPIRE_KEY, expire);
        editor.apply();
    }

    public static String getAccessToken(Context context) {
        initLoginSharedPreference(context);
        return loginFile.getString(ACCESS_TOKEN_KEY, "");
    }

    public static String getExpire(Activity activity) {
        initLoginSharedPreference(activity);
        return loginFile.getString(EXPIRE_KEY, "1");
    }

    public static String getExpire(Context context) {
        initLoginSharedPreference(context);
        return loginFile.getString(EXPIRE_KEY, "1");
    }

    public static void clearData(Context context) {
        initLoginSharedPreference(context);
        SharedPreferences.Editor editor = loginFile.edit();
        // Removes every key, including the login flag, so isLoggedIn returns false afterwards.
        editor.clear();
        editor.apply();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // can't return back when logout
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK drops the
        // existing back stack so SplashActivity becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
