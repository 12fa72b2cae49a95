/*
 * Gson target for a login response: a token, a reg_id and the signed-in user's UserProfile, each
 * null when its key is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("reg_id")
    private String regId;

    @Expose
    @SerializedName("user")
    private UserProfile user;

    public String getToken() {
        return token;
    }

    public String getRegId() {
        return regId;
    }

    public UserProfile getUser() {
        return user;
    }
}
