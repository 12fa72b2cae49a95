/*
 * Shows a user profile through UserProfileFragment. The profile arrives as the Parcelable extra
 * "arg_profile". It is saved to the instance state under the same key and read back on recreation,
 * so a rotation restores the same profile instead of rereading the Intent.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.UserProfileFragment;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.model.UserProfile;

public class CoverPhotoViewActivity extends MainActivity2 {
    private static final String TAG2 = "CoverPhotoViewActivity";

    UserProfile profile;

    public static void start(Activity activity, UserProfile profile) {
        Intent intent = new Intent(activity, CoverPhotoViewActivity.class);
        intent.putExtra("arg_profile", profile);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved state wins over the Intent. Because onSaveInstanceState writes
        // the same key, the profile kept in the field is the one restored.
        if (savedInstanceState != null)
            profile = savedInstanceState.getParcelable("arg_profile");
        else
            profile = getIntent().getParcelableExtra("arg_profile");

        onFragmentShown(UserProfileFragment.newInstance(profile), UserProfileFragment2.TAG, false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The profile is written before super.onSaveInstanceState, so it is in the Bundle
        // alongside the state the framework saves.
        outState.putParcelable("arg_profile", profile);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so it sets the field again from the same Bundle that onCreate
        // already read.
        profile = savedInstanceState.getParcelable("arg_profile");
    }
}
