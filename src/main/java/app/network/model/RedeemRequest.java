/*
 * Request body for creating a redeem: who redeems, how many pearls, which quote and which
 * recipient, plus two flags about the recipient details.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RedeemRequest {

	@SerializedName("user_id")
	private Integer userId = null;

	/**
	 * pearlRedeemQty is a BigDecimal, so fractional quantities stay exact. Gson writes it as a
	 * JSON number using its string form, so 12.50 goes out as 12.50.
	 */
	@SerializedName("pearl_redeem_qty")
	private BigDecimal pearlRedeemQty = null;

	/**
	 * The JSON key keeps the is prefix while the field drops it. recipientChange is the only field
	 * with a getter, so callers can read that flag back before sending.
	 */
	@SerializedName("isRecipientChange")
	private Boolean recipientChange = null;

	@SerializedName("isRememberDetails")
	private Boolean rememberDetails = null;

	@SerializedName("quote_id")
	private Integer quoteId = null;

	@SerializedName("recipient")
	private Recipient recipient = null;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setPearlRedeemQty(BigDecimal pearlRedeemQty) {
		this.pearlRedeemQty = pearlRedeemQty;
	}

	public Boolean getRecipientChange() {
		return recipientChange;
	}

	public void setRecipientChange(Boolean recipientChange) {
		this.recipientChange = recipientChange;
	}

	public void setRememberDetails(Boolean rememberDetails) {
		this.rememberDetails = rememberDetails;
	}

	public void setQuoteId(Integer quoteId) {
		this.quoteId = quoteId;
	}

	public void setRecipient(Recipient recipient) {
		this.recipient = recipient;
	}

}
