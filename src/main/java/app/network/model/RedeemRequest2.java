/*
 * Outgoing redeem body with user_id, pearl_redeem_qty and a camelCase targetCurrency key, set
 * through setters and serialized by Gson.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RedeemRequest2 {
    @SerializedName("user_id")
    private Integer userId = null;

    @SerializedName("pearl_redeem_qty")
    private BigDecimal pearlRedeemQty = null;

    /**
     * This key is camelCase while its neighbours are snake_case; the JSON name comes only from
     * this annotation.
     */
    @SerializedName("targetCurrency")
    private String targetCurrency = null;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }


    public void setPearlRedeemQty(BigDecimal pearlRedeemQty) {
        this.pearlRedeemQty = pearlRedeemQty;
    }


    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
