/*
 * A redeem quote parsed by Gson: user, target amount and currency, the pearl quantity, a quote id,
 * two flags and a recipient account reply. Amounts are BigDecimal, so values like 10.25 stay
 * exact.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RedeemQuote {
    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("target_amount")
    private BigDecimal targetAmount;

    @SerializedName("target_currency")
    private String targetCurrency;

    @SerializedName("pearl_redeem_qty")
    private BigDecimal pearlRedeemQty;

    /**
     * Gson fills this from the isNeedToRenew key. The field name drops the "is" prefix, so
     * getNeedToRenew returns it, and the result may be null.
     */
    @SerializedName("isNeedToRenew")
    private Boolean needToRenew;

    @SerializedName("quote_id")
    private Integer quoteId;

    @SerializedName("isRememberDetails")
    private Boolean rememberDetails;

    /**
     * Typed as RecipientAccountResponse, so it carries the hasAccount flag and BankAccountDetails
     * rather than a RecipientAccount.
     */
    @SerializedName("recipientAccount")
    private RecipientAccountResponse recipientAccount;

    public Integer getUserId() {
        return userId;
    }

    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public BigDecimal getPearlRedeemQty() {
        return pearlRedeemQty;
    }

    public Boolean getNeedToRenew() {
        return needToRenew;
    }

    public Integer getQuoteId() {
        return quoteId;
    }

    public Boolean getRememberDetails() {
        return rememberDetails;
    }

    public RecipientAccountResponse getRecipientAccount() {
        return recipientAccount;
    }

}
