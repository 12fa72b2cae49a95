package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user linked to a stream as co-host; cohostStatus uses the UserProfile.USER_STATUS_* values
 * (0 request, 1 confirm, 2 join, 3 decline, 4 disconnect, 5 ejected).
 */
public class CoHost {

    @Expose
    @SerializedName("user")
    private UserProfile user;

    @Expose
    @SerializedName("cohost_status")
    private int cohostStatus;

    public UserProfile getUser() {
        return user;
    }

    public int getCohostStatus() {
        return cohostStatus;
    }

    /**
     * Video co_host_status is the index of the broadcaster's co-host choice: 0 disabled, 1 by
     * request (the host must accept), 2 anyone can join.
     */
    public static final int CO_HOST_STATUS_BY_REQUEST = 1;
}
