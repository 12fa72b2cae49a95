/*
 * Gson target pairing the status string with a WalletBalance read from data.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class WalletResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private WalletBalance data;

    public String getStatus() {
        return status;
    }

    public WalletBalance getData() {
        return data;
    }
}
