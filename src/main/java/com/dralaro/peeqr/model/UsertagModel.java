/*
 * Holds the username, display name and photo of a taggable user. Gson fills the fields, and the
 * class is passed between Android components as a Parcelable.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsertagModel implements Parcelable {

    @Expose
    @SerializedName (value="name_display")
    private String nameDisplay;

    @Expose
    @SerializedName (value="photo")
    private String photo;

    @Expose
    @SerializedName (value="username")
    private String username;




    public UsertagModel() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Reads username, nameDisplay and photo in that order. This differs from the field declaration
     * order but matches writeToParcel exactly, and reordering only one side would swap the values.
     */
    public UsertagModel(Parcel in) {
        username = in.readString();
        nameDisplay = in.readString();
        photo=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(username);
        dest.writeString(nameDisplay);
        dest.writeString(photo);
    }

    public static final Creator<UsertagModel> CREATOR = new Creator<UsertagModel>() {
        @Override
        public UsertagModel createFromParcel(Parcel in) {
            return new UsertagModel(in);
        }

        @Override
        public UsertagModel[] newArray(int size) {
            return new UsertagModel[size];
        }
    };

    /**
     * Returns the username as the text form, so turning this object into a string shows the
     * username. It returns null when the username is unset.
     */
    @Override
    public String toString() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
