/*
 * Holds the currencies array from the currency-list reply as plain strings, or null when the key
 * is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrenciesData {

	@SerializedName("currencies")
	private List<String> currencies;

	public List<String> getCurrencies() {
		return currencies;
	}

}
