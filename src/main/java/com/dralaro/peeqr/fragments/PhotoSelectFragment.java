/*
 * Dialog for choosing the thumbnail source, either the cover photo or a frame captured from the
 * stream. Each choice is written to UserPreferences as soon as its button is tapped, and the two
 * button colors show which one is active. Tapping the main thumbnail shows or hides the options
 * layout. Confirm calls the optional Listener set through setListener and then closes, while
 * Cancel only closes and leaves any stored choice in place.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.FragmentChangeThumbnailBinding;
import com.dralaro.peeqr.utils.UserPreferences;

public class PhotoSelectFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener{
    public static final String TAG = "ai";
    FragmentChangeThumbnailBinding binding;
    UserPreferences prefs;
    /**
     * Callback run by Confirm just before the dialog closes.
     */
    public interface Listener {
        void onConfirm();
    }
    Listener listener;

    /**
     * May be left unset; Confirm checks for null before calling.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentChangeThumbnailBinding.inflate(inflater, container, false);

        binding.mainThumbnail.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnCaptured.setOnClickListener(this);
        binding.btnCoverPhoto.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // The call is made on the resource string, so a null stored choice falls into the else
        // branch and highlights the captured option.
        if (getString(R.string.btn_cover_text).equals(prefs.getSelectThumbnail())) {
            binding.btnCaptured.setTextColor(getResources().getColor(R.color.grey));
            binding.btnCoverPhoto.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.btnCaptured.setTextColor(getResources().getColor(R.color.black));
            binding.btnCoverPhoto.setTextColor(getResources().getColor(R.color.grey));
        }

        return binding.getRoot();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainThumbnail:
                // Each tap flips the options layout between GONE and VISIBLE.
                if (binding.layoutThumbnail.getVisibility() == View.GONE) {
                    binding.layoutThumbnail.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutThumbnail.setVisibility(View.GONE);
                }
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // The listener runs before dismiss, so it sees the choice already stored in prefs.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btnCoverPhoto:
                binding.btnCaptured.setTextColor(getResources().getColor(R.color.grey));
                binding.btnCoverPhoto.setTextColor(getResources().getColor(R.color.black));
                // Stored immediately; Cancel does not revert it.
                prefs.setSelectThumbnail(getString(R.string.btn_cover_text));
                break;
            case R.id.btnCaptured:
                binding.btnCaptured.setTextColor(getResources().getColor(R.color.black));
                binding.btnCoverPhoto.setTextColor(getResources().getColor(R.color.grey));
                prefs.setSelectThumbnail(getString(R.string.captured_from_stream));
                break;
        }
    }
}
