/*
 * Gson target for a response whose results array holds Collection entries; results stays null if
 * the key is missing.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CollectionResult {

    @Expose
    @SerializedName("results")
    private ArrayList<Collection> results;

    public ArrayList<Collection> getResults() {
        return results;
    }
}
