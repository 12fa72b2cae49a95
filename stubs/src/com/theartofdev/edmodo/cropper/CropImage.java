/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage of Android-Image-Cropper (not served): the
 * builder of a crop request (CropImage.activity(uri)...getIntent(context)) and the reader of its
 * result (CropImage.getActivityResult(data).getUri()). The crop itself is done by the stand-in
 * CropImageActivity, which must be declared in the manifest.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    /** Result code of a crop that failed (the source could not be read or the copy written). */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result a crop returned in its data intent, or null when there is none (e.g. cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /** Options of one crop request; they travel to CropImageActivity in the intent. */
    public static final class ActivityBuilder {
        private final Uri source;
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            this.source = source;
            options.putString("cropShape", CropImageView.CropShape.RECTANGLE.name());
        }

        public ActivityBuilder setBackgroundColor(int backgroundColor) {
            options.putInt("backgroundColor", backgroundColor);
            return this;
        }

        public ActivityBuilder setBorderLineColor(int borderLineColor) {
            options.putInt("borderLineColor", borderLineColor);
            return this;
        }

        public ActivityBuilder setBorderCornerColor(int borderCornerColor) {
            options.putInt("borderCornerColor", borderCornerColor);
            return this;
        }

        public ActivityBuilder setGuidelinesColor(int guidelinesColor) {
            options.putInt("guidelinesColor", guidelinesColor);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.putString("cropShape", cropShape.name());
            return this;
        }

        public ActivityBuilder setBorderCornerThickness(float borderCornerThickness) {
            options.putFloat("borderCornerThickness", borderCornerThickness);
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            return intent;
        }
    }

    /** What a successful crop hands back: the Uri of the cropped copy. */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
