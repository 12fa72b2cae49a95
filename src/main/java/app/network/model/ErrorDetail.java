/*
 * Describes one entry of an errors array. Gson fills all four fields, but only path has a getter,
 * so code, message and arguments cannot be read from outside this class.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorDetail {

    @SerializedName("code")
    private Integer code = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("path")
    private String path = null;

    @SerializedName("arguments")
    private List<String> arguments = null;

    public String getPath() { return path; }

}
