/*
 * A named group of videos that Gson fills from JSON; as a BaseItem subclass it can sit directly in
 * the mixed row lists next to the other item types.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class Collection extends BaseItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("video")
    private ArrayList<Video> video;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Video> getVideo() {
        return video;
    }
}
