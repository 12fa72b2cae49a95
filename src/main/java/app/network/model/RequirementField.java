/*
 * Named field entry whose group key holds a list of FormField objects; both are null when the
 * reply omits them.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequirementField {
    @SerializedName("name")
    private String name = null;

    @SerializedName("group")
    private List<FormField> group = null;

    public String getName() {
        return name;
    }

    public List<FormField> getGroup() {
        return group;
    }
}
