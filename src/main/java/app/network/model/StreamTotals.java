/*
 * Totals for one stream, parsed by Gson from snake_case keys: its id plus pearl and coin sums.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class StreamTotals {
    @SerializedName("stream_id")
    private String streamId;

    /**
     * Integer, so a fractional value in the reply fails to parse.
     */
    @SerializedName("total_pearl_sum")
    private Integer totalPearlSum;

    @SerializedName("total_coin_sum")
    private Integer totalCoinSum;

    public String getStreamId() {
        return streamId;
    }

    public Integer getTotalPearlSum() {
        return totalPearlSum;
    }

    public Integer getTotalCoinSum() {
        return totalCoinSum;
    }
}
