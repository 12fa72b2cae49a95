/*
 * Outgoing body that submits a redeem: user, pearl quantity, quote id, two flags and the bank
 * fields contact email, account name, account number and bank name. It has getters as well as
 * setters, so its state can be read back before sending. Gson writes each field under its
 * annotation key, and with Gson's default settings a field left null is omitted.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RedeemSubmitRequest
{
    @SerializedName("user_id")
    private Integer userId = null;

    @SerializedName("pearl_redeem_qty")
    private BigDecimal pearlRedeemQty = null;

    /**
     * Serialized as isRecipientChange; set it with setRecipientChange, because the field name
     * drops the prefix.
     */
    @SerializedName("isRecipientChange")
    private Boolean recipientChange = null;

    @SerializedName("isRememberDetails")
    private Boolean rememberDetails = null;

    /**
     * Integer, matching the quote_id type that RedeemQuote receives.
     */
    @SerializedName("quote_id")
    private Integer quoteId = null;

    /**
     * These four keys match those of BankAccountDetails, so values read from a saved account can
     * be copied across one to one.
     */
    @SerializedName("contact_email")
    private String contactEmail = null;

    @SerializedName("account_name")
    private String accountName = null;

    @SerializedName("account_number")
    private String accountNumber = null;

    @SerializedName("bank_name")
    private String bankName = null;


    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public BigDecimal getPearlRedeemQty() {
        return pearlRedeemQty;
    }

    public void setPearlRedeemQty(BigDecimal pearlRedeemQty) {
        this.pearlRedeemQty = pearlRedeemQty;
    }

    public Boolean getRecipientChange() {
        return recipientChange;
    }

    public void setRecipientChange(Boolean recipientChange) {
        this.recipientChange = recipientChange;
    }

    public Boolean getRememberDetails() {
        return rememberDetails;
    }

    public void setRememberDetails(Boolean rememberDetails) {
        this.rememberDetails = rememberDetails;
    }

    public Integer getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Integer quoteId) {
        this.quoteId = quoteId;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
