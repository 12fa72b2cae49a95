/*
 * Gson-mapped response that reads the "results" JSON array as UserProfile objects; the list stays
 * null when the field is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class Result {

    @Expose
    @SerializedName("results")
    private ArrayList<UserProfile> results;

    public ArrayList<UserProfile> getResults() {
        return results;
    }
}
