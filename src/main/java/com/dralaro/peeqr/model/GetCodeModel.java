/*
 * Gson target that reads a single key field from JSON into a read-only string.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCodeModel {

    @Expose
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
