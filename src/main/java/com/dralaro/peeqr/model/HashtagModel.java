/*
 * Holds one hashtag name that Gson reads from JSON and that passes between Android components as a
 * Parcelable.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashtagModel implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    public HashtagModel() {
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null name round-trips as null.
     */
    protected HashtagModel(Parcel in) {
        name = in.readString();
    }

    /**
     * Lets Android rebuild HashtagModel objects and arrays from a Parcel.
     */
    public static final Creator<HashtagModel> CREATOR = new Creator<HashtagModel>() {
        @Override
        public HashtagModel createFromParcel(Parcel in) {
            return new HashtagModel(in);
        }

        @Override
        public HashtagModel[] newArray(int size) {
            return new HashtagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }
}
