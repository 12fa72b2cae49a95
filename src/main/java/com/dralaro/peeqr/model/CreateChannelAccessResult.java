/*
 * Gson target for a response with a message string and a data object that holds a single access
 * flag.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateChannelAccessResult {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private AccessData data;

    public String getMessage() {
        return message;
    }

    public AccessData getData() {
        return data;
    }

    /**
     * Nested static class that matches the data object; access defaults to false when its key is
     * absent.
     */
    public static class AccessData {
        @Expose
        @SerializedName("access")
        private boolean access;

        public boolean getAccess() {
            return access;
        }
    }
}
