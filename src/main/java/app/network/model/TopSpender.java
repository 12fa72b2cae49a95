/*
 * One top-spender entry: photo, user id, username and coin quantity. user_id is parsed but has no
 * getter, so only the photo, username and coins can be read.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class TopSpender {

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

	public String getUsername() {
		return username;
	}

	public Integer getCoinQty() {
		return coinQty;
	}

}
