/*
 * Holds three integer counters that Gson fills from JSON through the serialized names, and passes
 * them between Android components as a Parcelable. The parcel constructor reads the fields in the
 * exact order that writeToParcel writes them.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveInfo implements Parcelable {


    /**
     * Gson fills this from the JSON key "online", not from the field name.
     */
    @SerializedName(value = "online")
    private int currentNoViews;

    @SerializedName(value = "like")
    private int noLikes;

    @SerializedName(value = "total")
    private int totalNoViews;

    public LiveInfo(int currentNoViews, int noLikes, int totalNoViews) {
        this.currentNoViews = currentNoViews;
        this.noLikes = noLikes;
        this.totalNoViews = totalNoViews;
    }

    /**
     * Reads three ints back in write order. Parcels carry no field names, so reordering either
     * side would silently swap values.
     */
    protected LiveInfo(Parcel in) {
        currentNoViews = in.readInt();
        noLikes = in.readInt();
        totalNoViews = in.readInt();
    }

    public int getCurrentNoViews() {
        return currentNoViews;
    }

    public void setCurrentNoViews(int currentNoViews) {
        this.currentNoViews = currentNoViews;
    }

    public int getNoLikes() {
        return noLikes;
    }

    public void setNoLikes(int noLikes) {
        this.noLikes = noLikes;
    }

    public int getTotalNoViews() {
        return totalNoViews;
    }

    public void setTotalNoViews(int totalNoViews) {
        this.totalNoViews = totalNoViews;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentNoViews);
        dest.writeInt(this.noLikes);
        dest.writeInt(this.totalNoViews);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel source) {
            return new LiveInfo(source);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
}
