/*
 * Wraps the send-gift reply: a status string and a SendGiftData payload, which is null when the
 * data key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class SendGiftResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private SendGiftData data;

	public String getStatus() {
		return status;
	}

	public SendGiftData getData() {
		return data;
	}

}
