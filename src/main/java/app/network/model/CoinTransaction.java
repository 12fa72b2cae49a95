/*
 * One coin transaction entry as parsed by Gson: a quantity, a created value and a type, all kept
 * as received.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CoinTransaction {
    @SerializedName("coin_qty")
    private Integer coinQty = null;

    /**
     * Kept as the raw string; nothing here parses it.
     */
    @SerializedName("created")
    private String created = null;

    @SerializedName("type")
    private String type = null;

    public Integer getCoinQty() {
        return coinQty;
    }

    public String getCreated() {
        return created;
    }

    public String getType() {
        return type;
    }

}
