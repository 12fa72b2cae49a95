/*
 * Screen that hosts LiveStreamFragment before a live stream. start opens it with a fade in and a
 * slide out to the top. onActivityResult first runs the superclass handling and then hands the
 * same result to the fragment currently shown.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.LiveStreamFragment;

public class StreamPreparationActivity extends MainActivity2 {

    public static void start(Activity activity) {
        Intent live = new Intent(activity, StreamPreparationActivity.class);
        activity.startActivity(live);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        onFragmentShown(LiveStreamFragment.newInstance(), LiveStreamFragment.TAG, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed on to the shown fragment, which needs them for requests it started
        // itself.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        Log.v("OnActivityResult", "activity");
    }
}
