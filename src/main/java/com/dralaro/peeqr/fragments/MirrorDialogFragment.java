/*
 * Dialog for two camera preferences: a switch for selfie mode and a pair of buttons choosing the
 * mirrored or unmirrored start mode. Every change is written to UserPreferences at once, not on
 * Confirm. Cancel puts back only the selfie mode that was read when the view was created, then
 * closes the dialog. Confirm notifies an optional OnMirrorConfirmListener and closes it too.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.FragmentSelfieModeBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class MirrorDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "ff";
    boolean pendingChange = false;
    boolean originalSelfieMode;

    @Inject
    UserPreferences prefs;

    //binding
    FragmentSelfieModeBinding binding;
    /**
     * Optional; onClick calls it on Confirm only when it is not null.
     */
    OnMirrorConfirmListener listener;

    public interface OnMirrorConfirmListener {
        void onConfirm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injects prefs, which is read a few lines below to set the switch and the button colours.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSelfieModeBinding.inflate(inflater, container, false);
        // mainMirror starts hidden; when clicked, it toggles layoutMirror.
        binding.mainMirror.setVisibility(View.GONE);
        binding.mainMirror.setOnClickListener(this);

        binding.btnCancel.setOnClickListener(this);
        binding.btnMirror.setOnClickListener(this);
        binding.btnUnnMirror.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // Saved so that Cancel can write it back through setSelfieMode.
        originalSelfieMode = prefs.isSelfieMode();

        binding.switchSelfie.setChecked(originalSelfieMode);
        // Each flip writes selfie mode immediately, so the preference can change several times
        // before the dialog closes; Cancel still restores the starting value.
        binding.switchSelfie.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.setSelfieMode(isChecked);
        });
        // Black marks the active choice and grey the other. Mirrored is active only when
        // prefs.getMirrored() equals the start_in_mode_mirrored string.
        if (getString(R.string.start_in_mode_mirrored).equals(prefs.getMirrored())) {
            binding.btnUnnMirror.setTextColor(getResources().getColor(R.color.grey));
            binding.btnMirror.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.btnMirror.setTextColor(getResources().getColor(R.color.grey));
            binding.btnUnnMirror.setTextColor(getResources().getColor(R.color.black));
        }

        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // Restores the saved selfie mode; a mirrored or unmirrored choice made in this
                // dialog stays written.
                prefs.setSelfieMode(originalSelfieMode);
                dismiss();
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btnMirror:
                binding.btnUnnMirror.setTextColor(getResources().getColor(R.color.grey));
                binding.btnMirror.setTextColor(getResources().getColor(R.color.black));
                // Stores the mirrored resource string itself, which is the value onCreateView
                // compares against to choose the highlighted button next time.
                prefs.setMirrored(getString(R.string.start_in_mode_mirrored));
                break;
            case R.id.btnUnnMirror:
                binding.btnMirror.setTextColor(getResources().getColor(R.color.grey));
                binding.btnUnnMirror.setTextColor(getResources().getColor(R.color.black));
                // Any stored value other than the mirrored string, including this one, highlights
                // Unmirror the next time the dialog opens.
                prefs.setMirrored(getString(R.string.start_in_mode_unmirrored));
                break;
            case R.id.mainMirror:
                // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, counts as
                // shown and becomes GONE.
                if (binding.layoutMirror.getVisibility() == View.GONE) {
                    binding.layoutMirror.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutMirror.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }

}
