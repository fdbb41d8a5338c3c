/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService of Firebase Messaging, which is
 * not served here: the service whose onTokenRefresh an app overrides to hear of a new push token.
 * Only what MyFirebaseInstanceIdService uses.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /**
     * Called when a new token is available; subclasses read it from FirebaseInstanceId.
     */
    public void onTokenRefresh() {
    }

    /**
     * Nothing binds to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
