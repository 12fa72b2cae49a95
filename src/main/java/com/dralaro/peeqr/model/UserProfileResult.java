/*
 * Bundles a UserProfile with block and subscribe flags and passes them between Android components
 * as a Parcelable. Its fields are package-private and carry no Gson annotations.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfileResult implements Parcelable {
    UserProfile user;
    boolean block;
    boolean subscribe;

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }



    /**
     * Reads in the order the fields were written: the profile through readValue, then one byte per
     * flag, where any non-zero byte means true.
     */
    protected UserProfileResult(Parcel in) {
        user = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
        block = in.readByte() != 0x00;
        subscribe = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
        // Primitive booleans have no null case, so one byte each is enough: 0x01 for true and 0x00
        // for false.
        dest.writeByte((byte) (block ? 0x01 : 0x00));
        dest.writeByte((byte) (subscribe ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserProfileResult> CREATOR = new Creator<UserProfileResult>() {
        @Override
        public UserProfileResult createFromParcel(Parcel in) {
            return new UserProfileResult(in);
        }

        @Override
        public UserProfileResult[] newArray(int size) {
            return new UserProfileResult[size];
        }
    };
}
