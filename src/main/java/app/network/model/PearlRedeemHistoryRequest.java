/*
 * Request body for one page of redeem history: user_id plus start and num_rows, each null until it
 * is set.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PearlRedeemHistoryRequest {

	@SerializedName("user_id")
	private Integer userId = null;

	/**
	 * start and num_rows are sent as given; nothing here checks that they are non-negative.
	 */
	@SerializedName("start")
	private Integer start = null;

	@SerializedName("num_rows")
	private Integer numRows = null;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public void setNumRows(Integer numRows) {
		this.numRows = numRows;
	}

}
