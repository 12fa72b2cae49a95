/*
 * Gson target for one broadcaster entry: its id, the broadcaster's profile and a status value.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A broadcaster invited to a ticket tier (class); broadcaster_status "0" invited, "1" accepted, "2" declined.
 */
public class BroadcasterShow {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("broadcaster")
    private UserProfile broadcaster;

    /**
     * Stored as a string, so the status values are the strings "0", "1" and "2", not ints.
     */
    @Expose
    @SerializedName("broadcaster_status")
    private String broadcaster_status;

    public String getId() {
        return id;
    }

    public UserProfile getBroadcaster() {
        return broadcaster;
    }

    public String getBroadcaster_status() {
        return broadcaster_status;
    }
}
