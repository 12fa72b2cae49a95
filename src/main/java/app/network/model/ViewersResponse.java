/*
 * Gson target for a status string and a list of Viewer entries; an absent data key leaves the list
 * null.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewersResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<Viewer> data;

    public String getStatus() {
        return status;
    }

    public List<Viewer> getData() {
        return data;
    }

}
