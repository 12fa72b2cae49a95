/*
 * Holds the min_pearl value from the config reply as an exact BigDecimal.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PearlConfig {

    @SerializedName("min_pearl")
    private BigDecimal minPearl;


    public BigDecimal getMinPearl() {
        return minPearl;
    }

}
