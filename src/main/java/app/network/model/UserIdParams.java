/*
 * Body carrying only a user_id, set after construction and serialized by Gson.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserIdParams {
  @SerializedName("user_id")
  private Integer userId = null;

  public UserIdParams() {

  }


  public void setUserId(Integer userId) {
    this.userId = userId;
  }


}
