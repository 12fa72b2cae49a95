/*
 * Body holding a single stream_id string, set after construction and serialized by Gson.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class StreamIdQuery {
  @SerializedName("stream_id")
  private String streamId = null;

  public StreamIdQuery() {

  }

  public void setStreamId(String streamId) {
    this.streamId = streamId;
  }
}
