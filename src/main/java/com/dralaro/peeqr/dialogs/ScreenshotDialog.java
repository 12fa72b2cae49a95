/*
 * Offers cover-image choices (cover, screenshot, upload and, optionally, take-a-photo) and
 * forwards the tapped one to an OnScreenshotActionListener. Every click, including cancel, closes
 * the dialog after the callback. The listener is set separately and may be absent, in which case
 * clicks only close the dialog.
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

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CoverOptionsBinding;

public class ScreenshotDialog extends Dialog implements View.OnClickListener {

    public Context context;
    CoverOptionsBinding binding;

    /**
     * One callback per option button; cancel has none.
     */
    public interface OnScreenshotActionListener {
        void onScreenshotClick();
        void onUploadClick();
        void onCoverClick();
        void onTakePhotoClick();
    }

    private OnScreenshotActionListener listener;
    /**
     * When false, onCreate hides btnTakeAPhoto and gives it no click handler, while btnUpload is
     * always shown. The one-argument constructor keeps the default of true.
     */
    private boolean showUploadOption = true; // default

    public ScreenshotDialog(Context context, boolean showUploadOption) {
        super(context);
        this.showUploadOption = showUploadOption;
        // Window setup happens here, before content exists; onCreate requests the feature again
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.context = context;
    }

    public ScreenshotDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.context = context;
    }

    public void setListener(OnScreenshotActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.screenshot_dialog, null, false);
        setContentView(binding.getRoot());

        binding.btnCover.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnScreenshot.setOnClickListener(this);
        // A hidden take-photo button also gets no listener, so it cannot fire onTakePhotoClick.
        if (!showUploadOption) {
            binding.btnTakeAPhoto.setVisibility(View.GONE);
        } else {
            binding.btnTakeAPhoto.setVisibility(View.VISIBLE);
            binding.btnTakeAPhoto.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // btnCancel has no case here, so its click goes straight to dismiss.
        switch (view.getId()) {
            case R.id.btnCover:
                if (listener != null) listener.onCoverClick();
                break;
            case R.id.btnScreenshot:
                if (listener != null) listener.onScreenshotClick();
                break;
            case R.id.btnTakeAPhoto:
                if (listener != null) listener.onTakePhotoClick();
                break;
            case R.id.btnUpload:
                if (listener != null) listener.onUploadClick();
                break;
        }
        // Runs after every click, so the listener is called while the dialog is still showing, and
        // the dialog closes right after.
        dismiss();
    }
}
