/*
 * Gson model holding the "results" array as a list of UsertagModel; null when the key is missing.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AnalyticsUserTag {

    @Expose
    @SerializedName("results")
    private ArrayList<UsertagModel> results;

    public ArrayList<UsertagModel> getResults() {
        return results;
    }
}
