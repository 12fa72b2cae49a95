/*
 * Opens another user's profile: start passes only the profile's id in the arg_user_id extra, and
 * onCreate hands that id to UserProfileFragment2 under its fixed TAG, so the tag is the same for
 * every user.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.model.UserProfile;

public class PublicProfileActivity extends MainActivity2 {

    public static void start(Activity activity, UserProfile profile) {
        Intent intent = new Intent(activity, PublicProfileActivity.class);
        intent.putExtra("arg_user_id", profile.getId());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentShown(UserProfileFragment2.newInstance(getIntent().getStringExtra("arg_user_id")),
                UserProfileFragment2.TAG, false);
    }
}
