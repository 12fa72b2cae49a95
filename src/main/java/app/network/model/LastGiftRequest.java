/*
 * Request body for the last-gift call: a stream_id and a row count, both null and left out of the
 * JSON by Gson's defaults until they are set.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class LastGiftRequest {

	@SerializedName("stream_id")
	private String streamId = null;

	@SerializedName("num_rows")
	private Integer numRows = null;

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setNumRows(Integer numRows) {
		this.numRows = numRows;
	}

}
