/*
 * Payload of a successful redeem reply; redeem_id is read as a string, not a number.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemData {

	@SerializedName("redeem_id")
	private String redeemId;

	public String getRedeemId() {
		return redeemId;
	}

}
