/*
 * Opens a screen whose only content is ForgotPasswordFragment under its TAG; start needs an
 * Activity and passes no extras, so the fragment gets no arguments from here.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.ForgotPasswordFragment;

public class ResetPasswordActivity extends MainActivity2 {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentShown(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG, false);
    }
}
