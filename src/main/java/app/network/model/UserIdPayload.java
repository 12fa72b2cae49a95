/*
 * Same shape as UserIdParams: one Integer written under the user_id key.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserIdPayload {
  @SerializedName("user_id")
  private Integer userId = null;

  public UserIdPayload() {

  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }


}
