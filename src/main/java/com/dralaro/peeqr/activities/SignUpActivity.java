/*
 * Shows the sign-up fragment. start slides the screen in from the bottom, and finish slides it out
 * to the bottom, so opening and closing animate as a pair.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.SignUpFragment;

public class SignUpActivity extends MainActivity2 {
    private static final String TAG = "SignUpActivity";

    public static void start(Activity activity) {
        Intent signUp = new Intent(activity, SignUpActivity.class);
        activity.startActivity(signUp);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onFragmentShown(SignUpFragment.newInstance(), SignUpFragment.TAG, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the exit animation replaces the default one for this
        // closing transition.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
