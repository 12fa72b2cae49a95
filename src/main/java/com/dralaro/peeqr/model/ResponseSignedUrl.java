/*
 * Gson-mapped response whose "results" object carries a single "signed_url" string. Callers reach
 * it in two steps, getResults() and then getSignedUrl(), and either step can return null when its
 * field is missing.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSignedUrl {

    @Expose
    @SerializedName("results")
    private SignedUrl results;

    public SignedUrl getResults() {
        return results;
    }

    public static class SignedUrl {
        @Expose
        @SerializedName("signed_url")
        private String signedUrl;

        public String getSignedUrl() {
            return signedUrl;
        }
    }
}
