/*
 * Request body that selects one redeem's detail rows by user_id and redeem_id. Unset ids stay null
 * and are omitted under Gson's defaults.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PearlRedeemDetailRequest {

	@SerializedName("user_id")
	private Integer userId = null;

	@SerializedName("redeem_id")
	private Integer redeemId = null;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setRedeemId(Integer redeemId) {
		this.redeemId = redeemId;
	}

}
