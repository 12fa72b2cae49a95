/*
 * Carries one recent-gift entry. Gson fills it from a reply, and callers can also set its fields.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class GiftMessage {

	@SerializedName("username")
	private String username = null;

	@SerializedName("gift_name")
	private String giftName = null;

	@SerializedName("img_url")
	private String imgUrl = null;

	@SerializedName("message")
	private String message = null;

	/**
	 * setSender writes the username field, which travels under the username key.
	 */
	public void setSender(String username) {
		this.username = username;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * setImageUrl and getImgUrl use different names for the same img_url field.
	 */
	public void setImageUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
