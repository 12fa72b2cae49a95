/*
 * Handles a Firebase instance-ID token refresh by fetching the current token and logging that a
 * refresh happened. The returned token is not stored or sent anywhere here.
 */
package com.dralaro.peeqr.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token");
    }
}
