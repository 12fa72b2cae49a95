/*
 * Wraps the single coin_purchased count from a JSON payload, read-only after Gson fills it.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CoinPurchase {

    @SerializedName("coin_purchased")
    private Integer coinPurchased;


    public Integer getCoinPurchased() {
        return coinPurchased;
    }

}
