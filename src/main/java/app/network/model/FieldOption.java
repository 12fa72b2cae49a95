/*
 * One entry of a form field's valuesAllowed list, parsed into a key string and a name string.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class FieldOption {

	@SerializedName("key")
	private String key = null;

	@SerializedName("name")
	private String name = null;

	public String getKey() { return key; }

	public String getName() { return name; }

}
