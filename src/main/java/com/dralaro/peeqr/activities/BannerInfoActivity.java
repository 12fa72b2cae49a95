/*
 * Shows a web link in WebViewFragment inside a MainActivity2 host. The start method passes the
 * link as the "arg_link" extra, onCreate reads it back, and finish swaps in a slide-out-left exit
 * animation.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.WebViewFragment;

public class BannerInfoActivity extends MainActivity2 {
    private static final String TAG = "BannerInfoActivity";

    public static void start(Activity activity, String link){
        Intent intent = new Intent(activity, BannerInfoActivity.class);
        intent.putExtra("arg_link", link);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the link from the same "arg_link" key that start writes. If the extra is missing,
        // getStringExtra returns null and that null is passed on to WebViewFragment.newInstance.
        onFragmentShown(WebViewFragment.newInstance(getIntent().getStringExtra("arg_link")), WebViewFragment.TAG, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing transition slides out to the left and has
        // no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_out_to_left);
    }
}
