/*
 * Gson-mapped answer carrying an "access" flag, a "code" and a "message". Because access is a
 * boxed Boolean, it is null when the field is missing, and unboxing it in a condition then throws.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowAccessResult {

    @Expose
    @SerializedName("access")
    private Boolean access;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    public Boolean getAccess() {
        return access;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
