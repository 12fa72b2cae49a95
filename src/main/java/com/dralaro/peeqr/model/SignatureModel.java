package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Form-upload credentials for the S3 bucket: a = access key id, p = policy, s = signature.
 */
public class SignatureModel {

    @Expose
    @SerializedName("a")
    private String a;

    @Expose
    @SerializedName("p")
    private String p;

    @Expose
    @SerializedName("s")
    private String s;

    public String getA() {
        return a;
    }

    public String getP() {
        return p;
    }

    public String getS() {
        return s;
    }
}
