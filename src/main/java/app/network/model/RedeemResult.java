/*
 * Holds the redeem_id from a reply, kept as a string.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemResult {

    @SerializedName("redeem_id")
    private String redeemId;

    public String getRedeemId() {
        return redeemId;
    }
}
