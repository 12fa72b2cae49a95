/*
 * Request body for sending one gift: the sender's user_id, the stream_id and a gift_id matching
 * GiftItem's gift_id. stream_id is a string, while the two ids are integers.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class SendGiftRequest {

	@SerializedName("user_id")
	private Integer userId = null;

	@SerializedName("stream_id")
	private String streamId = null;

	@SerializedName("gift_id")
	private Integer giftId = null;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

}
