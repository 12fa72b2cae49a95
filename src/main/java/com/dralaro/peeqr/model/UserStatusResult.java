/*
 * Wraps the JSON object under the results key as a UserStatus, and getResult and setResult access
 * that single field.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatusResult {

    @Expose
    @SerializedName (value = "results")
    UserStatus results;

    public UserStatusResult(UserStatus results) {
        this.results = results;
    }

    public UserStatus getResult() {
        return results;
    }

    public void setResult(UserStatus result) {
        this.results = result;
    }
}
