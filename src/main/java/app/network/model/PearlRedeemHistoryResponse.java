/*
 * Wraps the history reply: a status string and a list of PearlRedeemHistoryItem entries, which is
 * null when the data key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PearlRedeemHistoryResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<PearlRedeemHistoryItem> data;

	public String getStatus() {
		return status;
	}

	public List<PearlRedeemHistoryItem> getData() {
		return data;
	}

}
