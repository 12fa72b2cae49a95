/*
 * Gson target for a response whose results array lists ConversionModel entries, one per video.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ConversionResponse {

    @Expose
    @SerializedName("results")
    private ArrayList<ConversionModel> results;

    public ArrayList<ConversionModel> getResults() {
        return results;
    }
}
