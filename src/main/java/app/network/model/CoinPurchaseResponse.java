/*
 * Gson target for a reply that carries a status string and a nested CoinPurchase under the data
 * key.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CoinPurchaseResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private CoinPurchase data;

    public String getStatus() {
        return status;
    }

    public CoinPurchase getData() {
        return data;
    }
}
