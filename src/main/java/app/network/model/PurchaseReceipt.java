/*
 * Outgoing body describing a purchase: user id, service, raw receipt text and product id. Each is
 * set separately and written by Gson under snake_case keys.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseReceipt {
  @SerializedName("user_id")
  private Integer userId = null;

  @SerializedName("service")
  private String service = null;

  /**
   * Carried as an opaque string; this class neither checks nor parses it.
   */
  @SerializedName("receipt_raw")
  private String receiptRaw = null;

  @SerializedName("product_id")
  private String productId = null;

  public PurchaseReceipt() {

  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }


  public void setService(String service) {
    this.service = service;
  }


  public void setReceiptRaw(String receiptRaw) {
    this.receiptRaw = receiptRaw;
  }


  public void setProductId(String productId) {
    this.productId = productId;
  }

}
