/*
 * Holds a JSON result that pairs a list of Video items with one UserProfile, bound by Gson through
 * the @SerializedName keys, and lets it travel between Android components as a Parcelable. The
 * Parcel constructor reads the fields in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscribedResult extends BaseItem implements Parcelable {

    @Expose
    @SerializedName (value = "videos")
    private ArrayList<Video> videos;


    @Expose
    @SerializedName (value = "to_user")
    private UserProfile to_user;

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public UserProfile getTo_user() {
        return to_user;
    }

    public void setTo_user(UserProfile to_user) {
        this.to_user = to_user;
    }

    /**
     * A presence byte comes first. 0x01 means a list follows, and any other byte leaves videos
     * null, so a null list and an empty list stay distinct after a round trip.
     */
    protected SubscribedResult(Parcel in) {
        if (in.readByte() == 0x01) {
            videos = new ArrayList<>();
            in.readList(videos, Video.class.getClassLoader());
        } else {
            videos = null;
        }
        to_user = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty list still writes 0x01 and a zero-length list, so it comes back empty rather
        // than null.
        if (videos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(videos);
        }
        dest.writeValue(to_user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscribedResult> CREATOR = new Creator<SubscribedResult>() {
        @Override
        public SubscribedResult createFromParcel(Parcel in) {
            return new SubscribedResult(in);
        }

        @Override
        public SubscribedResult[] newArray(int size) {
            return new SubscribedResult[size];
        }
    };
}
