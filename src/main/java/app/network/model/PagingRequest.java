/*
 * Request body for a paged query holding a user id, a start value and a row count, set one by one
 * and serialized by Gson.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PagingRequest {
  @SerializedName("user_id")
  private Integer userId = null;

  /**
   * Null until set; with Gson's default settings a null field is left out of the JSON.
   */
  @SerializedName("start")
  private Integer start = null;

  @SerializedName("num_rows")
  private Integer numRows = null;

  public PagingRequest() {

  }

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
