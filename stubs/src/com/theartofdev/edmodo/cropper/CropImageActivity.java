/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity of Android-Image-Cropper (not
 * served). It shows no crop view: it crops as if the user accepted the cropper's initial crop window
 * at once, that is the source image inset by 10% on every side (rectangle shape). The cropped copy
 * is written as a JPEG to the cache dir and returned with RESULT_OK as a CropImage.ActivityResult
 * whose Uri points at it; if the source can't be read or the copy written, the result code is
 * CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. Colours and border options are kept in the
 * intent only (there is nothing drawn).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final float INITIAL_WINDOW_PADDING_RATIO = 0.1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            Uri cropped = crop(source);
            Intent data = new Intent();
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(cropped));
            setResult(RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            Log.e("CropImageActivity", "crop failed for " + source, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }

    private Uri crop(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no source image");
        }
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }

        int padX = Math.round(bitmap.getWidth() * INITIAL_WINDOW_PADDING_RATIO);
        int padY = Math.round(bitmap.getHeight() * INITIAL_WINDOW_PADDING_RATIO);
        Bitmap cropped = Bitmap.createBitmap(bitmap, padX, padY,
                Math.max(1, bitmap.getWidth() - 2 * padX), Math.max(1, bitmap.getHeight() - 2 * padY));

        File out = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream os = new FileOutputStream(out);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            os.close();
        }
        return Uri.fromFile(out);
    }
}
