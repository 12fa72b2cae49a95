/*
 * Asks the host to confirm rejecting a co-host, showing that user's photo, display name and
 * username. Confirm calls OnRejectListener and then closes. Any other click only closes, so the
 * listener is never told about a cancel.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.RequestCoHostItemBinding;
import com.dralaro.peeqr.model.UserProfile;

public class RejectCoHostDialog extends Dialog implements View.OnClickListener {

    public Context context;
    RequestCoHostItemBinding binding;
    OnRejectListener listener;
    /**
     * Supplies the photo, display name and username; it is read only in onCreate.
     */
    UserProfile profile;

    public RejectCoHostDialog(Context context, UserProfile profile, OnRejectListener listener) {
        super(context);
        this.context = context;
        this.profile = profile;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.reject_co_host_dialog, null, false);
        setContentView(binding.getRoot());

        // Glide loads the photo asynchronously into the image view, so the dialog can appear
        // before the picture does.
        Glide.with(getContext())
                .load(profile.getPhoto())
                .into(binding.profilePicture);
        binding.tvDisplayName.setText(profile.getName_display());
        // The username gets an "@" prefix, so "user1" displays as "@user1".
        binding.tvUsername.setText("@" + profile.getUsername());

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                listener.onConfirm();
                dismiss();
                break;

            // Handles cancel and any other view that has this click listener.
            default:
                dismiss();
                break;
        }
    }

    /**
     * A single callback, fired only on confirm.
     */
    public interface OnRejectListener {
        void onConfirm();
    }
}
