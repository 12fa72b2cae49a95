/*
 * Write-only payout recipient that is sent inside RedeemRequest: an id, a type, the holder's name
 * and a nested RecipientDetails object holding the account data.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class Recipient {

	@SerializedName("id")
	private Integer id = null;

	@SerializedName("type")
	private String type = null;

	@SerializedName("accountHolderName")
	private String accountHolderName = null;

	@SerializedName("details")
	private RecipientDetails details = null;

	/**
	 * With no getters, a Recipient can only be built and serialized; nothing in Java reads it
	 * back.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAccountHolderName(String accountHolderName) {
		this.accountHolderName = accountHolderName;
	}

	public void setDetails(RecipientDetails details) {
		this.details = details;
	}
}
