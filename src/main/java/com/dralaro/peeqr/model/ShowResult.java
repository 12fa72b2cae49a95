/*
 * Gson-mapped list response holding the "count" and "next" fields plus the "results" array, which
 * is read into the shows list. count is a boxed Integer, so it is null rather than 0 when absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ShowResult {

    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("next")
    private String next;

    @Expose
    @SerializedName("results")
    private ArrayList<Show> shows;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<Show> getShows() {
        return shows;
    }
}
