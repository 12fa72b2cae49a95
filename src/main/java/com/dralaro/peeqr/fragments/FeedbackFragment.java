/*
 * Runs a send-feedback screen with an email field, a feedback field and a horizontal list of
 * images picked from the gallery. onCreateView injects dependencies, builds FeedbackSender from
 * this fragment and three of them, then wires the clicks and decorates the fields. Upload shows a
 * spinner and starts an ACTION_PICK for images, and onActivityResult adds the returned Uri to
 * PhotoGridAdapter and hides the spinner. Send waits 500 ms and then hands the field texts to
 * FeedbackSender. The public methods let callers read the picked Uris, clear the form and mark
 * fields with errors.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.PhotoGridAdapter;
import com.dralaro.peeqr.api.FeedbackSender;
import com.dralaro.peeqr.data.ApiMarker;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSendFeedbackBinding;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * This fragment is passed to FeedbackSender as its first constructor argument, and its public
 * methods read, clear and mark the form.
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "fi";

    public static Fragment newInstance() {
        return new FeedbackFragment();
    }

    /**
     * These four fields are filled by FeedbackFragmentInjector.injectMembers and stay null until
     * injection has run.
     */
    UserApi preferences;
    UserPreferences session;
    ProfileApi dataManager;
    ApiMarker repository;
    FeedbackSender presenter;
    FragmentSendFeedbackBinding binding;
    PhotoGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because the presenter on the next line is built from session,
        // dataManager and repository, which would still be null before it.
        PeeqrApp.getAppComponent().inject(this);
        presenter=new FeedbackSender(this,session,dataManager,repository);
        binding = FragmentSendFeedbackBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        // Each hint ends with an asterisk that setupIconField colours red.
        setupIconField(binding.edtYourEmail,R.drawable.email,"your email*");
        setupIconField(binding.edtYourFeedback,R.drawable.profile_send_feedback,"your feedback*");
        setupIconField(binding.edtScreenshots,R.drawable.icon_screenshot,"screenshots*");
        binding.btnUpload.setOnClickListener(this);
        // The field is disabled so it cannot be typed into; photos are added through btnUpload and
        // shown in recViewFeedback.
        binding.edtScreenshots.setEnabled(false);
        setupImageList();
        return binding.getRoot();
    }

    private void setupImageList() {
        // The list is horizontal and not reversed, so picked photos line up left to right in one
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.recViewFeedback.setLayoutManager(layoutManager);
        adapter=new PhotoGridAdapter(hostActivity);
        binding.recViewFeedback.setAdapter(adapter);
    }

    private void setupIconField( TypefaceEditText textField, int drawable, String hint) {
        Drawable iconDrawable = ContextCompat.getDrawable(hostActivity, drawable);
        Logger.log("DrawableBounds",iconDrawable.getIntrinsicWidth()+"x"+iconDrawable.getIntrinsicHeight());
        // setCompoundDrawables uses these bounds as they are, so the icon is drawn at a third of
        // its intrinsic size; for example, 96x96 becomes 32x32.
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth() / 3, iconDrawable.getIntrinsicHeight() / 3);
        final ScaleDrawable sd = new ScaleDrawable(iconDrawable, Gravity.NO_GRAVITY, 1.684326E07F, 1.684326E07F);
        // getDrawable hands back the wrapped iconDrawable with its reduced bounds, and it is
        // placed at the start (left) of the field.
        textField.setCompoundDrawables(sd.getDrawable(), null, null, null);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
        // Only the last character is coloured; for example, index 10 of "your email*", which has
        // length 11. An empty hint would give a start of -1 and make setSpan throw.
        ssb.setSpan(new ForegroundColorSpan(Color.RED), hint.length() - 1, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textField.setHint(ssb);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The spinner stays up until onActivityResult, which ends with hideLoading whatever the
        // outcome.
        showLoading();
        // Request code 1 is the one onActivityResult matches to add the picked photo.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED. This branch hides loading and shows a toast, and hideLoading runs
        // once more at the end of the method.
        if (resultCode == 0) {
            hideLoading();
            Toast.makeText(hostActivity.getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 11 ||
                requestCode == 12) {
            // crop results arrive with request codes 11 and 12
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Request codes 11 and 12 are passed on as 1 and 2.
                handleCropResult(requestCode - 10, result);
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();

            // The adapter holds the picked Uris, and getSelectedImages reads them back through
            // getPhotoUris.
            adapter.addPhoto(selectedImage);

        }
        hideLoading();
    }

    /**
     * Opens the cropped image's Uri and decodes it with BitmapFactory, closing the stream in the
     * finally block. Any IOException, including a FileNotFoundException from openInputStream, is
     * printed and shown as a toast.
     */
    public void handleCropResult(int requestCode, CropImage.ActivityResult result) {
        try {
            Uri resultUri = result.getUri();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = UiUtils.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;
            InputStream in = hostActivity.getContentResolver().openInputStream(resultUri);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(hostActivity.getApplicationContext(), "Could not open image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea: {
                hostActivity.onBackPressed();
                break;
            }
            case R.id.btnSend: {
                // Shows the spinner, then after 500 ms on this thread's Handler reads both fields
                // as they are at that moment, not at click time. It passes the feedback first and
                // the email second.
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.sendFeedback(binding.edtYourFeedback.getText().toString(),binding.edtYourEmail.getText().toString());
                    }
                }, 500);
                break;
            }

            case R.id.btnUpload: {
                pickImage();

                break;
            }
        }
    }

    /**
     * Returns whatever getPhotoUris gives, which is the Uris picked so far.
     */
    public List<String> getSelectedImages(){
        return adapter.getPhotoUris();
    }

    /**
     * Clears the photos and both text fields, and moves focus to the email field.
     */
    public void clearForm(){
        adapter.clearPhotos();
        binding.edtYourEmail.requestFocus();
        binding.edtYourFeedback.setText("");
        binding.edtYourEmail.setText("");
    }

    /**
     * These error setters each put a string-resource message on one field.
     */
    public void showEmailRequired() {
        binding.edtYourEmail.setError(getString(R.string.email_is_required));
    }


    public void showFeedbackRequired() {
        binding.edtYourFeedback.setError(getString(R.string.feedback_required));
    }

    public void showEmailInvalid() {
        binding.edtYourEmail.setError(getString(R.string.email_not_valid));
    }
}
