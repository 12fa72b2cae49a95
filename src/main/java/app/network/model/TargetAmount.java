/*
 * Holds the camelCase targetAmount value from a reply as an exact BigDecimal.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TargetAmount {

    @SerializedName("targetAmount")
    private BigDecimal targetAmount;


    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

}
