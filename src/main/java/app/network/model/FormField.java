/*
 * Describes one input of a server-supplied form: its key, type, example and validation rules, plus
 * an optional list of allowed values.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormField {

	@SerializedName("key")
	private String key = null;

	@SerializedName("type")
	private String type = null;

	/**
	 * The Boolean and Integer fields are boxed, so a missing JSON key stays null and is not read
	 * as false or zero. None of them has a getter.
	 */
	@SerializedName("refreshRequirementsOnChange")
	private Boolean refreshRequirementsOnChange = null;

	@SerializedName("required")
	private Boolean required = null;

	@SerializedName("displayFormat")
	private String displayFormat = null;

	@SerializedName("example")
	private String example = null;

	@SerializedName("minLength")
	private Integer minLength = null;

	@SerializedName("maxLength")
	private Integer maxLength = null;

	/**
	 * validationRegexp arrives as a raw pattern string. Passing a malformed pattern to
	 * Pattern.compile throws PatternSyntaxException, and nothing here checks it.
	 */
	@SerializedName("validationRegexp")
	private String validationRegexp = null;

	@SerializedName("validationAsync")
	private AsyncValidation validationAsync = null;

    /**
     * valuesAllowed is null when the reply has no valuesAllowed key.
     */
    @SerializedName("valuesAllowed")
    private List<FieldOption> valuesAllowed = null;

	public String getKey() {
		return key;
	}

	public String getType() {
		return type;
	}

    public String getExample() {
        return example;
    }

    public String getValidationRegexp() { return validationRegexp; }

    public List<FieldOption> getValuesAllowed() { return valuesAllowed; }

}
