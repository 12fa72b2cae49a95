/*
 * Wraps the last-gift reply: a status string and a list of GiftMessage entries, which is null when
 * the data key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastGiftResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<GiftMessage> data;

	public String getStatus() { return status; }

	public List<GiftMessage> getData() { return data; }

}
