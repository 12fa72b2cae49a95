/*
 * Wraps a list of Video objects so the whole list travels in one Parcel. writeToParcel stores the
 * list with writeTypedList, and the Parcel constructor refills it through Video.CREATOR.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoBatch implements Parcelable {

    public static final Parcelable.Creator<VideoBatch> CREATOR = new Parcelable.Creator<VideoBatch>() {
        @Override
        public VideoBatch createFromParcel(Parcel source) {
            return new VideoBatch(source);
        }

        @Override
        public VideoBatch[] newArray(int size) {
            return new VideoBatch[size];
        }
    };

    /**
     * The field is final and never replaced. Callers fill it through getVideoBatch, which returns
     * this same list.
     */
    private final ArrayList<Video> videoBatch = new ArrayList<Video>();

    public VideoBatch() {
    }

    public VideoBatch(Parcel source) {
        source.readTypedList(videoBatch, Video.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
     dest.writeTypedList(videoBatch);
    }

    public ArrayList<Video> getVideoBatch() {
        return videoBatch;
    }
}
