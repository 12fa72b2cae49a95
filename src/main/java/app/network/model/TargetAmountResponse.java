/*
 * Gson target pairing the status string with a TargetAmount object read from data.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class TargetAmountResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private TargetAmount data;


    public String getStatus() {
        return status;
    }

    public TargetAmount getData() {
        return data;
    }


}
