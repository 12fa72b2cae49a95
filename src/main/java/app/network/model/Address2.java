/*
 * Holds a postal address that Gson writes as a nested JSON object under RecipientDetails' address
 * key, with each field sent under its camelCase name.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class Address2 {

	/**
	 * All fields start null, and Gson by default omits null fields when serializing, so unset
	 * parts of the address are left out of the request.
	 */
	@SerializedName("country")
	private String country = null;

	/**
	 * country and countryCode are independent, and setting one does not fill the other.
	 */
	@SerializedName("countryCode")
	private String countryCode = null;

	@SerializedName("firstLine")
	private String firstLine = null;

	@SerializedName("postCode")
	private String postCode = null;

	@SerializedName("city")
	private String city = null;

	@SerializedName("state")
	private String state = null;

	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getFirstLine() {
		return firstLine;
	}
	public void setFirstLine(String firstLine) {
		this.firstLine = firstLine;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }

}
