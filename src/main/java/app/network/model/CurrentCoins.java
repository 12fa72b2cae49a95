/*
 * Holds the current_coins count from a JSON reply; it is null when the key is missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CurrentCoins {

    @SerializedName("current_coins")
    private Integer currentCoins;


    public Integer getCurrentCoins() {
        return currentCoins;
    }

}
