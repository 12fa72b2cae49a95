/*
 * Wraps the bank-list reply: a status string plus data that holds the banks grouped by country in
 * BanksByCountry.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class BanksResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private BanksByCountry data;

	public String getStatus() {
		return status;
	}

	public BanksByCountry getData() { return data; }

}
