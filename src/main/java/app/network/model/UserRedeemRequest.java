/*
 * Outgoing redeem body holding user, pearl quantity and target currency. It can be read through
 * getters as well as set through setters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserRedeemRequest {
  @SerializedName("user_id")
  private Integer userId = null;

  /**
   * Integer here, so only whole quantities can be sent, unlike the BigDecimal pearl_redeem_qty in
   * RedeemRequest2.
   */
  @SerializedName("pearl_redeem_qty")
  private Integer pearlRedeemQty = null;

  /**
   * A camelCase key placed beside snake_case ones.
   */
  @SerializedName("targetCurrency")
  private String targetCurrency = null;

  public UserRedeemRequest() {

  }

  /**
   * Get userId
   * @return userId
  **/
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }


  public Integer getPearlRedeemQty() {
    return pearlRedeemQty;
  }

  public void setPearlRedeemQty(Integer pearlRedeemQty) {
    this.pearlRedeemQty = pearlRedeemQty;
  }


  public String getTargetCurrency() {
    return targetCurrency;
  }

  public void setTargetCurrency(String targetCurrency) {
    this.targetCurrency = targetCurrency;
  }

}
