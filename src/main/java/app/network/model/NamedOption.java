/*
 * A key and name pair parsed by Gson; only the name has a getter here.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class NamedOption {
    @SerializedName("key")
    private String key = null;

    @SerializedName("name")
    private String name = null;


    public String getName() {
        return name;
    }

}
