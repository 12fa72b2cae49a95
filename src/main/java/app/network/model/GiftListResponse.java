/*
 * Wraps the gift-list reply: a status string and the gift array parsed into GiftItem entries,
 * which is null when the data key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftListResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<GiftItem> data;

	public String getStatus() {
		return status;
	}

	public List<GiftItem> getData() {
		return data;
	}

}
