/*
 * Wrapper that Gson fills from a JSON object whose "results" array holds PlaceAnnotationResult
 * entries. The list stays null when that key is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceAnnotationList {

    @Expose
    @SerializedName(value = "results")
    private List<PlaceAnnotationResult> results = null;

    public List<PlaceAnnotationResult> getResults() {
        return results;
    }

    public void setResults(List<PlaceAnnotationResult> results) {
        this.results = results;
    }
}
