/*
 * Gson target for a status string and a list of CoinTransaction entries; data is null, not empty,
 * when the key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionListResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<CoinTransaction> data;

    public String getStatus() {
        return status;
    }

    public List<CoinTransaction> getData() {
        return data;
    }

}
