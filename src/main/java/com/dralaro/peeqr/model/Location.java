/*
 * Holds a latitude and longitude pair that Gson reads and that is carried between Android
 * components as a Parcelable.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A position as the API sends it: latitude and longitude as decimal strings.
 */
public class Location implements Parcelable {

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    public Location() {
    }

    /**
     * Reads latitude then longitude, the same order writeToParcel writes them; swapping either
     * side would swap the coordinates.
     */
    protected Location(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Lets Android rebuild Location objects and arrays from a Parcel.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * Returned unparsed, so a numeric value needs Double.parseDouble or similar, which throws on
     * null or non-numeric text.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
