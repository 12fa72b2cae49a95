/*
 * Gson target pairing the status string with a RedeemResult holding the redeem id.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemResponse2 {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private RedeemResult data;


    public String getStatus() {
        return status;
    }

    public RedeemResult getData() {
        return data;
    }


}
