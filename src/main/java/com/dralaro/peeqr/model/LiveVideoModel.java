/*
 * Gson target for a response whose results array holds Video entries, with no paging fields.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LiveVideoModel {

    @Expose
    @SerializedName("results")
    private ArrayList<Video> results;

    public ArrayList<Video> getResults() {
        return results;
    }
}
