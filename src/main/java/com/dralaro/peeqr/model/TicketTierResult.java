/*
 * Gson-mapped list response holding the "count" and "next" fields plus the "results" array, which
 * is read into ticketTiers. Any of the three stays null when its JSON field is missing, so check
 * them before unboxing or iterating.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketTierResult {

    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("next")
    private String next;

    @Expose
    @SerializedName("results")
    private ArrayList<TicketTier> ticketTiers;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<TicketTier> getTicketTiers() {
        return ticketTiers;
    }
}
