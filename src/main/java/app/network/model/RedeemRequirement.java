/*
 * One requirement entry: a type string and a list of RequirementField groups, both null rather
 * than empty when missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemRequirement {
    @SerializedName("type")
    private String type = null;

    @SerializedName("fields")
    private List<RequirementField> fields = null;

    public String getType() {
        return type;
    }

    public List<RequirementField> getFields() {
        return fields;
    }
}
