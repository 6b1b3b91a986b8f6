// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which is not served
// on Maven Central. It only keeps the application context for FirebaseInstanceId.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Sets up the default app for the given application. The app calls it once per process;
     * under Robolectric each test's new application calls it again and takes over.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    /**
     * Throws like the real one when initializeApp has not run in this process.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
