/*
 * Outgoing body built through setters and serialized by Gson under the camelCase keys pearlAmount
 * and targetCurrency.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CurrencyRedeemRequest {
  /**
   * BigDecimal keeps the amount exact, so a value such as 12.50 is written without binary
   * floating-point rounding.
   */
  @SerializedName("pearlAmount")
  private BigDecimal pearlAmount = null;

  @SerializedName("targetCurrency")
  private String targetCurrency = null;

  public CurrencyRedeemRequest() {

  }

  public void setPearlAmount(BigDecimal pearlAmount) {
    this.pearlAmount = pearlAmount;
  }


  public void setTargetCurrency(String targetCurrency) {
    this.targetCurrency = targetCurrency;
  }

}
