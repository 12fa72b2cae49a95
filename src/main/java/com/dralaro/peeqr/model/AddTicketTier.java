/*
 * Gson wrapper whose "data" field holds one TicketTier; getData returns null when that key is
 * absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddTicketTier {

    @Expose
    @SerializedName("data")
    private TicketTier data;

    public TicketTier getData() {
        return data;
    }
}
