/*
 * Gson target pairing the status string with a StreamTotals object read from data.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class StreamTotalsResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private StreamTotals data;

    public String getStatus() {
        return status;
    }

    public StreamTotals getData() {
        return data;
    }
}
