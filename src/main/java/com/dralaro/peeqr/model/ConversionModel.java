/*
 * Holds one video's conversion status, filled either by Gson from JSON or directly through the
 * constructor.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video whose recording is being converted; mergeStatus 1 converting, 2 done, 3 failed.
 */
public class ConversionModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * A primitive int, so an absent merge_status reads as 0, which is none of the three documented
     * states.
     */
    @Expose
    @SerializedName("merge_status")
    private int mergeStatus;

    @Expose
    @SerializedName("hashed_id")
    private String hashedId;

    public ConversionModel(int id, String title, int mergeStatus, String hashedId) {
        this.id = id;
        this.title = title;
        this.mergeStatus = mergeStatus;
        this.hashedId = hashedId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Getter names keep the JSON key spelling (merge_status, hashed_id), while the fields use
     * camel case.
     */
    public int getMerge_status() {
        return mergeStatus;
    }

    public String getHashed_id() {
        return hashedId;
    }
}
