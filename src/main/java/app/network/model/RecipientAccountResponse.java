/*
 * Reports whether an account exists, together with its BankAccountDetails, read from the
 * hasAccount and data keys.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RecipientAccountResponse {
    @SerializedName("hasAccount")
    private Boolean hasAccount;

    @SerializedName("data")
    private BankAccountDetails data;

    /**
     * Returns the boxed Boolean, so null is possible when hasAccount is absent.
     */
    public Boolean isExisting() {
        return hasAccount;
    }

    public BankAccountDetails getAccountDetails() {
        return data;
    }
}
