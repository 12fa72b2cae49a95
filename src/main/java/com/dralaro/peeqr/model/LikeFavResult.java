/*
 * Wraps one Video from JSON and carries it between Android components as a Parcelable.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeFavResult implements Parcelable {

    @Expose
    @SerializedName("video")
    private Video video;

    public LikeFavResult() {
    }

    protected LikeFavResult(Parcel in) {
        // readValue rebuilds whatever writeValue stored, using Video's class loader to find the
        // class; a null video comes back as null.
        video = (Video) in.readValue(Video.class.getClassLoader());
    }

    public static final Creator<LikeFavResult> CREATOR = new Creator<LikeFavResult>() {
        @Override
        public LikeFavResult createFromParcel(Parcel in) {
            return new LikeFavResult(in);
        }

        @Override
        public LikeFavResult[] newArray(int size) {
            return new LikeFavResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue works only if Video is a type that Parcel can write, such as a Parcelable;
        // otherwise it throws at runtime.
        dest.writeValue(video);
    }

    public Video getVideo() {
        return video;
    }
}
