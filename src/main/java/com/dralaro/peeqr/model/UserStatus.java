/*
 * Gson model for a user's relation state: the profile plus the subscribe and block flags, read
 * from JSON keys of the same names.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatus {

    @Expose
    @SerializedName (value = "user")
    private UserProfile user;

    @Expose
    @SerializedName (value = "subscribe")
    private Boolean subscribe;


    @Expose
    @SerializedName (value = "block")
    private Boolean block;

    /**
     * Returns the boxed flag, which is null when the key was absent, so callers must check before
     * unboxing.
     */
    public Boolean isSuscribed() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public Boolean isBlocked() {
        return block;
    }

    public void setBlock(Boolean block) {
        this.block = block;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

}
