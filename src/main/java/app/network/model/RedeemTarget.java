/*
 * A quote target parsed by Gson from camelCase keys: numeric id, target string and an exact
 * BigDecimal targetAmount.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RedeemTarget {
    @SerializedName("id")
    private Integer id;

    @SerializedName("target")
    private String target;

    @SerializedName("targetAmount")
    private BigDecimal targetAmount;

    public Integer getId() {
        return id;
    }

    public String getTarget() {
        return target;
    }

    public BigDecimal getTargetAmount() {
        return targetAmount;
    }
}
