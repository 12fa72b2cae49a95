/*
 * Standalone screen that shows a new NotificationFragment through the inherited onFragmentShown,
 * without adding it to the back stack.
 */
package com.dralaro.peeqr.activities;

import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.NotificationFragment;

public class NotificationsActivity extends MainActivity2 {

    private static final String  TAG = "NotificationsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onFragmentShown(NotificationFragment.newInstance(), NotificationFragment.TAG, false);

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide-left exit replaces the default transition; 0 for
        // the entry means no animation on the screen underneath.
        overridePendingTransition(0, R.anim.slide_out_to_left);
    }
}
