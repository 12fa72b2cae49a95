/*
 * Outgoing body naming a show, an audience id and a tier, set individually and serialized by Gson
 * under snake_case keys.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class ShowAudienceRequest {
  @SerializedName("show_id")
  private String showId = null;

  /**
   * An Integer id, while show_id and tier_id are sent as strings.
   */
  @SerializedName("audience_id")
  private Integer audienceId = null;

  @SerializedName("tier_id")
  private String tierId = null;

  public ShowAudienceRequest() {

  }

  public void setShowId(String showId) {
    this.showId = showId;
  }


  public void setAudienceId(Integer audienceId) {
    this.audienceId = audienceId;
  }


  public void setTierId(String tierId) {
    this.tierId = tierId;
  }
}
