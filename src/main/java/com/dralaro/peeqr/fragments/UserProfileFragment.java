/*
 * Shows a given user's cover photo with a back button. The profile comes from the arguments on
 * first creation and from saved state after recreation; both use the "arg_profile" key, and
 * onSaveInstanceState writes it back.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CoverPhotoViewBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.AvatarLoader;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "bj";
    UserProfile profile;
    CoverPhotoViewBinding binding;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the profile lets a recreated fragment restore it without depending on the
        // arguments.
        outState.putParcelable("arg_profile", profile);
        super.onSaveInstanceState(outState);
    }

    public static UserProfileFragment newInstance(UserProfile profile) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_profile", profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = CoverPhotoViewBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            profile = savedInstanceState.getParcelable("arg_profile");
        } else {
            // The arguments are read without a null check, so the fragment must be created through
            // newInstance.
            profile = getArguments().getParcelable("arg_profile");
        }
        AvatarLoader.loadCover(hostActivity, profile, binding.imgCover);
        binding.backButtonArea.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                // Defers to the activity's own back handling instead of finishing it directly.
                hostActivity.onBackPressed();
                break;
        }
    }
}
