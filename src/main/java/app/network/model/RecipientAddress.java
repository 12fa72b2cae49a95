/*
 * Postal address block nested inside RecipientDetails2, filled by Gson from camelCase keys and
 * read through plain getters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RecipientAddress {
    @SerializedName("country")
    private String country;

    /**
     * Kept apart from country so a reply can carry both values independently; either may be null.
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("firstLine")
    private String firstLine;

    @SerializedName("postCode")
    private String postCode;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }


}
