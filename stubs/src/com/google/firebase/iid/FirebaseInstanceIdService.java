/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (push delivery; removed from
 * firebase-iid before the served 20.0.1, whose FirebaseInstanceId is used as served): a plain
 * Service that calls onTokenRefresh() when started with the token-refresh action
 * "com.google.firebase.INSTANCE_ID_EVENT". Nothing here starts it: a test or the push stand-in
 * starts it with that action to simulate a token refresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
