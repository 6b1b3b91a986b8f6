// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid), which is not
// served on Maven Central. Push messaging is a Google service, so here the token is made on the
// device: one random token per install, kept in SharedPreferences. Nothing calls a server.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * The instance of the default FirebaseApp, which must have been initialized.
     */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    /**
     * An already completed Task. As with any Task, a success listener added without an executor
     * runs later on the main thread.
     */
    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken(context);
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    // Static and synchronized, so two first calls at once still make a single token.
    private static synchronized String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
