// Stand-in for Firebase's FirebaseMessagingService (com.google.firebase:firebase-messaging),
// which is not served on Maven Central. Push messaging is a Google service: here nothing
// receives pushes, so a message or a new token reaches the service only when whoever plays the
// push service (a test) calls onMessageReceived or onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Called for each push this app receives.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when the push token of this install changes.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
