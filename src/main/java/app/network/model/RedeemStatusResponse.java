/*
 * Wraps a RedeemStatus under data together with the status string and an ErrorResponse under
 * error. Any of the three left out of the reply stays null.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemStatusResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private RedeemStatus data;

    @SerializedName("error")
    private ErrorResponse error;


    public String getStatus() {
        return status;
    }

    public RedeemStatus getData() {
        return data;
    }

    public ErrorResponse getError() {
        return error;
    }



}
