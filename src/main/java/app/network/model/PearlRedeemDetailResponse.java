/*
 * Wraps the detail reply: a status string and the rows as PearlRedeemDetail entries, which is null
 * when data is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PearlRedeemDetailResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<PearlRedeemDetail> data;

	public String getStatus() {
		return status;
	}

	public List<PearlRedeemDetail> getData() {
		return data;
	}

}
