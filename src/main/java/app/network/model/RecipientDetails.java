/*
 * Collects a payout recipient's account details in one flat object that Gson writes under
 * Recipient's details key. It has a field for every account identifier a form may ask for, each
 * sent under its own JSON name. It has only setters, so it is built and serialized but never read
 * back in Java. Callers set just the fields that apply, and the rest stay null and are left out
 * under Gson's default settings.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RecipientDetails {

	/**
	 * Every field except address is a String, so values such as account numbers keep any leading
	 * zeros and are sent as JSON strings.
	 */
	@SerializedName("legalType")
	private String legalType = null;

	@SerializedName("abartn")
	private String abartn = null;

	@SerializedName("accountNumber")
	private String accountNumber = null;

	@SerializedName("accountType")
	private String accountType = null;

	@SerializedName("swiftCode")
	private String swiftCode = null;

	@SerializedName("branchCode")
	private String branchCode = null;

    @SerializedName("bankCode")
    private String bankCode = null;

	@SerializedName("businessNumber")
	private String businessNumber = null;

	@SerializedName("phoneNumber")
	private String phoneNumber = null;

	@SerializedName("bsbCode")
	private String bsbCode = null;

	/**
	 * address is a nested Address2 object rather than a string, so it serializes as its own JSON
	 * object.
	 */
	@SerializedName("address")
	private Address2 address = null;

	@SerializedName("email")
	private String email = null;

	@SerializedName("sortCode")
	private String sortCode = null;

	@SerializedName("bankgiroNumber")
	private String bankgiroNumber = null;

    @SerializedName("ifscCode")
    private String ifscCode = null;

	@SerializedName("institutionNumber")
	private String institutionNumber = null;

	@SerializedName("transitNumber")
	private String transitNumber = null;

	@SerializedName("russiaRegion")
	private String russiaRegion = null;

	@SerializedName("routingNumber")
	private String routingNumber = null;

	@SerializedName("cpf")
	private String cpf = null;

	@SerializedName("cardNumber")
	private String cardNumber = null;

	/**
	 * The id fields are independent strings; nothing here checks that idType, idNumber and
	 * idCountryIso3 are set together.
	 */
	@SerializedName("idType")
	private String idType = null;

	@SerializedName("idNumber")
	private String idNumber = null;

	@SerializedName("idCountryIso3")
	private String idCountryIso3 = null;

	/**
	 * idValidFrom, idValidTo and dateOfBirth are free strings, so the caller chooses the date
	 * format and no parsing happens here.
	 */
	@SerializedName("idValidFrom")
	private String idValidFrom = null;

	@SerializedName("idValidTo")
	private String idValidTo = null;

	@SerializedName("clabe")
	private String clabe = null;

	@SerializedName("dateOfBirth")
	private String dateOfBirth = null;

    /**
     * bic and iban have upper-case twins below under the BIC and IBAN keys. Because the JSON names
     * differ, Gson serializes all four without a name clash.
     */
    @SerializedName("bic")
    private String bic = null;

    @SerializedName("iban")
    private String iban = null;

    /* Same as bic, sent under the upper-case key */
    @SerializedName("BIC")
    private String bicUpper = null;

    /* Same as iban, sent under the upper-case key */
    @SerializedName("IBAN")
    private String ibanUpper = null;

	public void setLegalType(String legalType) {
		this.legalType = legalType;
	}

	public void setAbartn(String abartn) {
		this.abartn = abartn;
	}

	/**
	 * Account numbers, card numbers and bank codes are sent exactly as set, with no trimming or
	 * format check here.
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setSwiftCode(String swiftCode) {
		this.swiftCode = swiftCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setBsbCode(String bsbCode) {
		this.bsbCode = bsbCode;
	}

	public void setAddress(Address2 address) {
		this.address = address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}

	public void setBankgiroNumber(String bankgiroNumber) {
		this.bankgiroNumber = bankgiroNumber;
	}

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

	public void setInstitutionNumber(String institutionNumber) {
		this.institutionNumber = institutionNumber;
	}

	public void setTransitNumber(String transitNumber) {
		this.transitNumber = transitNumber;
	}

	public void setRussiaRegion(String russiaRegion) {
		this.russiaRegion = russiaRegion;
	}

	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setIdCountryIso3(String idCountryIso3) {
		this.idCountryIso3 = idCountryIso3;
	}

	public void setIdValidFrom(String idValidFrom) {
		this.idValidFrom = idValidFrom;
	}

	public void setIdValidTo(String idValidTo) {
		this.idValidTo = idValidTo;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * setBic writes only the lower-case field. To send the same value under BIC as well,
	 * setBicUpper has to be called with it too.
	 */
	public void setBic(String bic) {
		this.bic = bic;
	}

	/**
	 * setIban likewise leaves ibanUpper untouched.
	 */
	public void setIban(String iban) {
		this.iban = iban;
	}

    public void setBicUpper(String bicUpper) {
        this.bicUpper = bicUpper;
    }

	public void setIbanUpper(String ibanUpper) {
		this.ibanUpper = ibanUpper;
	}

}
