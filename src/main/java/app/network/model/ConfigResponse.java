/*
 * Gson target pairing a status string with a PearlConfig read from the data key; either stays null
 * if its key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private PearlConfig data;

    public String getStatus() {
        return status;
    }

    public PearlConfig getData() {
        return data;
    }


}
