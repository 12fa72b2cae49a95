/*
 * Redeem state parsed by Gson: two flags, a saved RecipientAccount, a single RedeemTarget under
 * the quotes key, and a list of RedeemRequirement entries.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemStatus {

    @SerializedName("isNeedToRenew")
    private Boolean needToRenew;

    @SerializedName("isRememberDetails")
    private Boolean rememberDetails;

    @SerializedName("recipientAccount")
    private RecipientAccount recipientAccount;

    /**
     * Despite the plural key, this maps to one RedeemTarget object, so Gson rejects a JSON array
     * in this place.
     */
    @SerializedName("quotes")
    private RedeemTarget quotes;

    @SerializedName("requirements")
    private List<RedeemRequirement> requirements;


    public Boolean getNeedToRenew() {
        return needToRenew;
    }

    public Boolean getRememberDetails() {
        return rememberDetails;
    }

    public RecipientAccount getRecipientAccount() {
        return recipientAccount;
    }

    public RedeemTarget getQuotes() {
        return quotes;
    }

    public List<RedeemRequirement> getRequirements() {
        return requirements;
    }


}
