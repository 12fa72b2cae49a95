/*
 * Gson target that reads a single reg_id value from JSON, exposed through a getter.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeviceModel {

    @Expose
    @SerializedName("reg_id")
    private String regId;

    public String getRegId() {
        return regId;
    }
}
