/*
 * Gson-mapped response that reads the "results" JSON array as Show objects; the list stays null
 * when the field is absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ResponseGetShow {

    @Expose
    @SerializedName("results")
    private ArrayList<Show> results;

    public ArrayList<Show> getResults() {
        return results;
    }
}
