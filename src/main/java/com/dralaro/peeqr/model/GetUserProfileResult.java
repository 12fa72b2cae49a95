/*
 * Wraps the UserProfileResult that a response carries under its results key; it is null if the key
 * is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserProfileResult {

    @Expose
    @SerializedName("results")
    private UserProfileResult results;

    public UserProfileResult getResults() {
        return results;
    }
}
