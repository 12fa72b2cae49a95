/*
 * Wraps the currency-list reply: a status string and a CurrenciesData payload, either of which is
 * null when missing from the JSON.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class CurrenciesResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private CurrenciesData data;

	public String getStatus() {
		return status;
	}

	public CurrenciesData getData() {
		return data;
	}

}
