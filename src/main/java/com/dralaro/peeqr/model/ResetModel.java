/*
 * Gson-mapped response that reads the "success" and "code" JSON fields as strings and exposes them
 * only through getters.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetModel {

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("code")
    private String code;

    public String getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
