/*
 * Parses an errors array into ErrorDetail entries; the list is null when the reply has no errors
 * key.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("errors")
    private List<ErrorDetail> errors;

    public List<ErrorDetail> getErrors() { return errors; }

}
