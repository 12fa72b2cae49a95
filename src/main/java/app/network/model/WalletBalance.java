/*
 * Wallet figures parsed by Gson: current and all-time pearl counts as Integers, and the current
 * pearls in currencies as a BigDecimal.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class WalletBalance {
    @SerializedName("current_pearls")
    private Integer currentPearls;

    @SerializedName("alltime_pearls")
    private Integer alltimePearls;

    /**
     * A single BigDecimal rather than a per-currency map, despite the plural key.
     */
    @SerializedName("current_pearls_in_currencies")
    private BigDecimal currentPearlsInCurrencies;

    public Integer getCurrentPearls() {
        return currentPearls;
    }

    public Integer getAlltimePearls() {
        return alltimePearls;
    }

    public BigDecimal getCurrentPearlsInCurrencies() {
        return currentPearlsInCurrencies;
    }
}
