/*
 * Describes one gift from the gift list: its id, display name, image URL and price, all boxed so
 * that a missing key yields null.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class GiftItem {

	@SerializedName("gift_id")
	private Integer giftId = null;

	@SerializedName("gift_name")
	private String giftName = null;

	@SerializedName("gift_img_url")
	private String giftImgUrl = null;

	/**
	 * gift_price is an Integer, so unboxing it to int when the key was absent throws
	 * NullPointerException.
	 */
	@SerializedName("gift_price")
	private Integer giftPrice = null;

	public Integer getGiftId() {
		return giftId;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getGiftImgUrl() {
		return giftImgUrl;
	}

	public Integer getGiftPrice() {
		return giftPrice;
	}

}
