/*
 * Gson target pairing the status string with a RedeemQuote read from data; both are null when
 * absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class QuoteResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private RedeemQuote data;

    public String getStatus() {
        return status;
    }

    public RedeemQuote getData() {
        return data;
    }
}
