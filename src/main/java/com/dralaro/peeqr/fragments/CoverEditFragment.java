/*
 * Shows the user's cover photo and lets them replace it. btnEdit opens the system image picker
 * with request code 2, and a successful pick is sent to a crop screen with code 12. The crop
 * result is handed to ProfileImageUploader.handleCroppedImage. The uploader is built in
 * onCreateView from the injected fields, so injection must precede it, and refreshCover is
 * requested once the binding exists. showCover and showCoverDelayed show a loading state, wait two
 * seconds, then draw the profile's cover into imgCover.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.databinding.CoverPhotoBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.api.ProfileImageUploader;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.UserPreferences;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import static android.app.Activity.RESULT_OK;

public class CoverEditFragment extends BaseFragment implements View.OnClickListener{

    ProfileApi presenterProvider;
    S3UploadApi sessionStore;
    UserPreferences preferences;

    public static final String TAG = "bh";
    ProfileImageUploader presenter;
    CoverPhotoBinding binding;

    public static Fragment newInstance() {
        return new CoverEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        // Built from the injected fields, so it must follow the inject call above.
        presenter = new ProfileImageUploader(this, preferences, presenterProvider,sessionStore);

        binding = CoverPhotoBinding.inflate(inflater,container,false);

        presenter.refreshCover();

        binding.btnEdit.setOnClickListener(this);
        binding.backButtonArea.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEdit:
                openImagePicker();

                break;

            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    private void openImagePicker() {
        Intent pickerIntent = new Intent(Intent.ACTION_PICK);
        pickerIntent.setType("image/*");
        // Loading is shown before the picker opens; the cancel and crop-failure branches of
        // onActivityResult hide it.
        showLoading();
        startActivityForResult(pickerIntent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED; it is tested first, so a cancelled pick or crop ends here whatever
        // its request code.
        if (resultCode == 0) {
            hideLoading();
            Toast.makeText(hostActivity.getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();

        }
        // Crop results arrive with the pick request code plus 10
        else if(requestCode == 11 || requestCode == 12) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Passes 2 whether the crop came back as 11 or 12.
                presenter.handleCroppedImage(2, result);

            } else {
                hideLoading();
                Toast.makeText(hostActivity.getApplicationContext(), "Could not crop image", Toast.LENGTH_SHORT).show();
            }
        }  else if (requestCode == 1 || requestCode == 2) {
            // Request 1 goes on to cropping for any non-cancelled result, while request 2 needs
            // RESULT_OK; the picked image's Uri becomes the crop source.
            if (requestCode == 1 || resultCode == RESULT_OK) {

                // The crop request code is the pick code plus 10, which the branch above matches.
                startActivityForResult(CropImage.activity(data.getData())
                                .setBackgroundColor(Color.parseColor("#80805e9e"))
                                .setBorderLineColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary))
                                .setBorderCornerColor(ContextCompat.getColor(hostActivity, R.color.colorPrimaryDark))
                                .setGuidelinesColor(Color.parseColor("#80805e9e"))
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setBorderCornerThickness(0f)
                                .getIntent(hostActivity.getApplicationContext())
                        , requestCode + 10);
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread.
     */
    public void showCover(final UserProfile profile) {
        Log.v("RefreshCover","call");
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                AvatarLoader.loadCover(hostActivity, profile, binding.imgCover);
            }
        }, 2000);
    }

    /**
     * Same two-second flow as showCover, but loads through AvatarLoader.refreshCover instead of
     * loadCover.
     */
    public void showCoverDelayed(final UserProfile profile) {
        Log.v("RefreshCover","call");
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                AvatarLoader.refreshCover(hostActivity, profile, binding.imgCover);
            }

        }, 2000);
    }
}
