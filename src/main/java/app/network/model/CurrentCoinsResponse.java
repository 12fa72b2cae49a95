/*
 * Gson target pairing the reply's status string with a CurrentCoins object read from the data key.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CurrentCoinsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private CurrentCoins data;


    public String getStatus() {
        return status;
    }

    public CurrentCoins getData() {
        return data;
    }


}
