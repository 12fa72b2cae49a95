/*
 * Flat Gson target for recipient details nested in RecipientAccount: an address, contact and
 * legal-type fields, then many bank and identity fields. Any key missing from the JSON leaves its
 * field null, so callers must treat every getter as optional. Field names follow the JSON keys
 * unchanged, except for the two upper-case variants at the end.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RecipientDetails2 {


    /**
     * Nested object parsed into a RecipientAddress; it is null when the key is absent rather than
     * an empty address.
     */
    @SerializedName("address")
    private RecipientAddress address;

    @SerializedName("email")
    private String email;

    @SerializedName("legalType")
    private String legalType;

    /**
     * All identifiers here are Strings, so leading zeros and separators in values like "00123456"
     * survive parsing.
     */
    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("sortCode")
    private String sortCode;

    /**
     * Named exactly as the JSON key; the annotation value must keep this spelling or Gson will
     * stop filling the field.
     */
    @SerializedName("abartn")
    private String abartn;

    @SerializedName("accountType")
    private String accountType;

    @SerializedName("bankgiroNumber")
    private String bankgiroNumber;

    @SerializedName("ifscCode")
    private String ifscCode;

    @SerializedName("bsbCode")
    private String bsbCode;

    @SerializedName("institutionNumber")
    private String institutionNumber;

    @SerializedName("transitNumber")
    private String transitNumber;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("russiaRegion")
    private String russiaRegion;

    @SerializedName("routingNumber")
    private String routingNumber;

    @SerializedName("branchCode")
    private String branchCode;

    /**
     * Also a verbatim key; changing the annotation value, not the field name, is what breaks
     * parsing.
     */
    @SerializedName("cpf")
    private String cpf;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("idType")
    private String idType;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("idCountryIso3")
    private String idCountryIso3;

    /**
     * Validity bounds are kept as raw strings; no date parsing or range check happens here.
     */
    @SerializedName("idValidFrom")
    private String idValidFrom;

    @SerializedName("idValidTo")
    private String idValidTo;

    @SerializedName("clabe")
    private String clabe;

    @SerializedName("swiftCode")
    private String swiftCode;

    /**
     * Raw string as received; nothing here interprets its format.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    /**
     * Lower-case key. JSON keys are case-sensitive, so "bic" and "BIC" land in different fields.
     */
    @SerializedName("bic")
    private String bic;

    @SerializedName("iban")
    private String iban;

    /**
     * Upper-case variant: a payload with "BIC" fills bicAlt and leaves bic null, so a reader
     * wanting either must check both getters.
     */
    @SerializedName("BIC")
    private String bicAlt;

    /**
     * Same split as bicAlt: "IBAN" fills ibanAlt and "iban" fills iban, so a payload could set
     * both.
     */
    @SerializedName("IBAN")
    private String ibanAlt;

    public RecipientAddress getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getLegalType() {
        return legalType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getSortCode() {
        return sortCode;
    }

    public String getAbartn() {
        return abartn;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankgiroNumber() {
        return bankgiroNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBsbCode() {
        return bsbCode;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getTransitNumber() {
        return transitNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getRussiaRegion() {
        return russiaRegion;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCpf() {
        return cpf;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdCountryIso3() {
        return idCountryIso3;
    }

    public String getIdValidFrom() {
        return idValidFrom;
    }

    public String getIdValidTo() {
        return idValidTo;
    }

    public String getClabe() {
        return clabe;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getBic() {
        return bic;
    }

    public String getIban() {
        return iban;
    }

    public String getBicAlt() {
        return bicAlt;
    }

    public String getIbanAlt() {
        return ibanAlt;
    }
}
