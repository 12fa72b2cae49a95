/*
 * Previews a screenshot or image and, on confirm, either uploads it or reports it straight to a
 * listener. Dependencies are injected in onCreate and passed, together with this dialog, to a
 * ScreenshotUploader. When a file path is set, confirm starts the uploader and keeps the dialog
 * open with a progress bar, and deliverResult later reports the new path and closes. Without a
 * file path, confirm reports the bitmap at once and closes. The getters expose the path, caption
 * and source type to code that holds the dialog.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.ScreenshotUploader;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.databinding.ScreenshotPreviewBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class ScreenshotConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by PeeqrApp's component in onCreate, so these three fields are null until then.
     */
    @Inject
    ApiService repository;
    @Inject
    UserPreferences session;
    @Inject
    S3UploadApi mediaRepository;
    ScreenshotPreviewBinding binding;
    OnScreenshotConfirmListener listener;
    String filePath;
    String caption;
    /**
     * A value of 2 takes the thumbnail-URL path on confirm; any other value uploads the bitmap.
     */
    int sourceType;
    public Context context;
    /**
     * Each constructor sets only one of bitmap and imageUrl. onCreate previews the bitmap when it
     * is present and otherwise loads imageUrl.
     */
    Bitmap bitmap;
    ScreenshotUploader presenter;
    String imageUrl;

    /**
     * The listener is optional: every call site checks it for null, so without one the dialog
     * still closes.
     */
    public void setListener(OnScreenshotConfirmListener listener) {
        this.listener = listener;
    }

    public ScreenshotConfirmDialog(Context context, Bitmap bitmap, String filePath, String caption, int sourceType) {
        super(context);
        // Window setup happens here, before any content exists; onCreate requests the feature
        // again before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.context = context;
        this.bitmap = bitmap;
        this.filePath = filePath;
        this.caption = caption;
        this.sourceType = sourceType;
    }

    public ScreenshotConfirmDialog(Context context, String imageUrl, String filePath, String caption, int sourceType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.context = context;
        this.imageUrl = imageUrl;
        this.filePath = filePath;
        this.caption = caption;
        this.sourceType = sourceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must run before the uploader is built, or the uploader would receive null dependencies.
        PeeqrApp.getAppComponent().inject(this);
        presenter = new ScreenshotUploader(this, session, repository, mediaRepository);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.screenshot_confirmation_dialog, null, false);
        setContentView(binding.getRoot());

        // The bitmap wins when both are available. With only a URL, Glide loads it as a bitmap
        // asynchronously.
        if (bitmap != null) {
            binding.imgScreenshotPreview.setImageBitmap(bitmap);
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .into(binding.imgScreenshotPreview);
        }

        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel breaks out of the switch to the shared dismiss and onDismissed below.
            case R.id.btnCancel:
                break;

            case R.id.btnConfirm:
                showProgress();
                // Disabling confirm keeps a second tap from starting another upload while the
                // first is still running.
                binding.btnConfirm.setEnabled(false);
                // For example, a path with sourceType 1 uploads the bitmap, while sourceType 2
                // patches using imageUrl. Both return early and skip the dismiss.
                if (filePath != null) {
                    // the dialog stays open while the presenter works
                    if (sourceType != 2) {
                        presenter.uploadScreenshot(bitmap);
                    } else {
                        // source type 2 reuses the existing image url
                        presenter.patchThumbnailUrl(imageUrl, sourceType);
                    }
                    return;
                } else {
                    // With no file path, the bitmap is reported with a null new path, and then the
                    // shared dismiss below runs.
                    if (listener != null) {
                        listener.onConfirmed(bitmap, null);
                    }
                }
                break;
            default:
                // Any other view neither dismisses nor notifies.
                return;
        }

        dismiss();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * The completion point for the upload path. It reports the bitmap and new path, then calls
     * onDismissed, in that order, and closes even when no listener is set.
     */
    public void deliverResult(Bitmap bitmap, String newPath) {
        if (listener != null) {
            listener.onConfirmed(bitmap, newPath);
            listener.onDismissed();
        }

        dismiss();
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCaption() {
        return caption;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Both progress methods use the binding from onCreate, so they only work after the dialog has
     * been shown.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * On every confirm, onConfirmed comes before onDismissed; cancel sends only onDismissed.
     */
    public interface OnScreenshotConfirmListener {
        void onDismissed();

        void onConfirmed(Bitmap bitmap, String newPath);
    }

}
