/*
 * One viewer entry parsed by Gson: photo string, user id, username and coin quantity, each null
 * when its key is missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class Viewer {
    /**
     * Kept as the raw string from the reply.
     */
    @SerializedName("photo")
    private String photo = null;

    @SerializedName("user_id")
    private Integer userId = null;

    @SerializedName("username")
    private String username = null;

    @SerializedName("coin_qty")
    private Integer coinQty = null;

    public String getPhoto() {
        return photo;
    }
    public Integer getUserId() {
        return userId;
    }
    public String getUsername() {
        return username;
    }
    public Integer getCoinQty() {
        return coinQty;
    }

}
