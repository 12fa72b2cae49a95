/*
 * Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient of Twitter Kit (a sign-in
 * service SDK, not served). Twitter Kit's sign-in can't run here and the app never starts one
 * through it (its Twitter sign-in runs through twitter4j and a WebView), so no authorization is
 * ever pending: onActivityResult, which the app forwards its request code 140 to, has nothing to
 * complete and ignores the result.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Intent;
import android.util.Log;

public class TwitterAuthClient {

    public TwitterAuthClient() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TwitterAuthClient", "no authorization in progress; result " + requestCode + "/" + resultCode + " ignored");
    }
}
