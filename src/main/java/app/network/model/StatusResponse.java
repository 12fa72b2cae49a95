/*
 * Reads only the status string from a reply; Gson ignores any other keys.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    private String status;


    public String getStatus() {
        return status;
    }

}
