/*
 * Screen that shows StaffPicksFragment2 as soon as it is created. The static start method opens it
 * from any activity without extras, and finish only defers to the superclass.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.StaffPicksFragment2;

public class VideoCategoriesActivity extends MainActivity2 {
    private static final String TAG = "VideoCategoriesActivity";

    public static void start(Activity activity) {
        Intent intro = new Intent(activity, VideoCategoriesActivity.class);
        activity.startActivity(intro);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onFragmentShown(StaffPicksFragment2.newInstance(), StaffPicksFragment2.TAG, false);

    }

    @Override
    public void finish() {
        super.finish();
    }
}
