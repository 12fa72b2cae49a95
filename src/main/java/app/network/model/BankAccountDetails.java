/*
 * Holds bank account fields read from JSON by Gson. Each field is filled from the snake_case key
 * named in its annotation and is exposed read-only through getters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {


    /**
     * Stays null when the payload omits this key, as do the other three fields.
     */
    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("account_name")
    private String accountName;

    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("bank_name")
    private String bankName;

    public String getContactEmail() {
        return contactEmail;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
