/*
 * One error entry of a redeem reply, readable through code, message and path. arguments is filled
 * by Gson but has no getter, and each field is null when its key is missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemError {

    @SerializedName("code")
    private Integer code = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("path")
    private String path = null;

    @SerializedName("arguments")
    private List<String> arguments = null;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getPath() {
		return path;
	}

}
