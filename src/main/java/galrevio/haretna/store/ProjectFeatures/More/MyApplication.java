package galrevio.haretna.store.ProjectFeatures.More;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    /**
     * Application.onCreate runs before any activity or service, so Firebase is set up before
     * messages or tokens arrive.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize explicitly so MyFirebaseMessagingService can rely on a default FirebaseApp.
        FirebaseApp.initializeApp(this);
    }
}
