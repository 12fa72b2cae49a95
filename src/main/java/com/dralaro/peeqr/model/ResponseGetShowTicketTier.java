/*
 * Gson-mapped response that reads the "results" JSON array as TicketTier objects; the list stays
 * null when the field is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ResponseGetShowTicketTier {

    @Expose
    @SerializedName("results")
    private ArrayList<TicketTier> results;

    public ArrayList<TicketTier> getResults() {
        return results;
    }
}
