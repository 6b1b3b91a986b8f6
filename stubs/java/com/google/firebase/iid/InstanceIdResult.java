// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid), which is not
// served on Maven Central. Only the token is read by the app.
package com.google.firebase.iid;

/**
 * Has no getId, which Firebase's InstanceIdResult also gives.
 */
public interface InstanceIdResult {

    /**
     * The push token that the server stores to reach this install.
     */
    String getToken();
}
