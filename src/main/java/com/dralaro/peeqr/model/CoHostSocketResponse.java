package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The co-host list of a stream: the "data" of a co-host socket action, and the "results" of the
 * videos_coHost REST calls.
 */
public class CoHostSocketResponse {

    @Expose
    @SerializedName("co_host")
    private ArrayList<CoHost> coHost;

    public ArrayList<CoHost> getCoHost() {
        return coHost;
    }
}
