/*
 * Parses a redeem reply that has a status, data holding the redeem_id, and error holding an errors
 * list; each is null when its key is missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private RedeemData data;

	@SerializedName("error")
	private RedeemErrors error;

	public String getStatus() {
		return status;
	}

	public RedeemData getData() {
		return data;
	}

	public RedeemErrors getError() { return error; }

}
