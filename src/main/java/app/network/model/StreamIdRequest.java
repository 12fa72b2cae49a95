/*
 * Same shape as StreamIdQuery: one stream_id string set through its setter and written by Gson.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * StreamIdRequest
 */
public class StreamIdRequest {
  @SerializedName("stream_id")
  private String streamId = null;

  public StreamIdRequest() {
    // empty constructor
  }

  public void setStreamId(String streamId) {
    this.streamId = streamId;
  }
}
