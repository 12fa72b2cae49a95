package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A social account linked to the user: provider "facebook" or "twitter" with its tokens.
 */
public class GetConnectModel {

    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("token_secret")
    private String token_secret;

    public String getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
    }

    public String getToken_secret() {
        return token_secret;
    }
}
