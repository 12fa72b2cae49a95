/*
 * Gson-mapped list response holding "count", "next" and a "videos" array of Video objects. Unlike
 * the show and ticket-tier lists, the array key here is "videos", not "results", so a renamed key
 * leaves the list null.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class VideoCategories {

    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("next")
    private String next;

    @Expose
    @SerializedName("videos")
    private ArrayList<Video> videos;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
