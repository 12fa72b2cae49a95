/*
 * One entry in a user's redeem history: an id, pearl quantity, status, redeem number, note and
 * creation time, all boxed and null when missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PearlRedeemHistoryItem {

	/**
	 * id is an Integer like PearlRedeemDetailRequest's redeem_id, whereas redeem_number is a
	 * separate string field.
	 */
	@SerializedName("id")
	private Integer id = null;

	@SerializedName("pearl_qty")
	private Integer pearlQty = null;

	@SerializedName("status")
	private String status = null;

	@SerializedName("redeem_number")
	private String redeemNumber = null;

	@SerializedName("note")
	private String note = null;

	@SerializedName("created")
	private String created = null;

	public Integer getId() {
		return id;
	}

	public Integer getPearlQty() {
		return pearlQty;
	}

	public String getStatus() {
		return status;
	}

	public String getRedeemNumber() {
		return redeemNumber;
	}

	public String getNote() {
		return note;
	}

	public String getCreated() {
		return created;
	}

}
