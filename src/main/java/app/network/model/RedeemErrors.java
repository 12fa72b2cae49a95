/*
 * Wraps the errors array of a failed redeem reply; the list is null when the key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemErrors {

	@SerializedName("errors")
	private List<RedeemError> errors;

	public List<RedeemError> getErrors() {
		return errors;
	}

}
