/*
 * Wraps the co-host list that a REST response carries under its results key.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoHostResult {

    @Expose
    @SerializedName("results")
    private CoHostSocketResponse results;

    public CoHostSocketResponse getResults() {
        return results;
    }
}
