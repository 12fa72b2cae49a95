/*
 * Hosts AnnotationFragment in a MainActivity2 screen that is opened by a static start method and
 * slides in from the right.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.AnnotationFragment;

public class AnnotationActivity extends MainActivity2 {
    private static final String TAG = "AnnotationActivity";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AnnotationActivity.class);
        activity.startActivity(intent);
        // An exit animation of 0 gives the calling activity no exit animation, while this one
        // slides in from the right.
        activity.overridePendingTransition(R.anim.slide_in_from_right, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate runs first so the inherited host is set up before the fragment is shown
        // with a fresh AnnotationFragment instance.
        onFragmentShown(AnnotationFragment.newInstance(), AnnotationFragment.TAG, false);
    }
}
