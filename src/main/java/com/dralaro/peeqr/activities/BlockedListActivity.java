/*
 * Hosts UserListFragment in a MainActivity2 screen and is opened with no extras and the system
 * default transition.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.UserListFragment;

public class BlockedListActivity extends MainActivity2 {
    private static final String TAG = "BlockedListActivity";

    /**
     * No transition override is applied, so the launch uses the platform default animation.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BlockedListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onFragmentShown(UserListFragment.newInstance(), UserListFragment.TAG, false);
    }

    /**
     * Only delegates to super.finish, so closing behaves exactly like the inherited finish.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
