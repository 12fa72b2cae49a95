/*
 * Maps the bank list keyed by country. Only the singapore key is read, because Gson skips JSON
 * keys that have no matching field.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BanksByCountry {

    @SerializedName("singapore")
    private List<NamedOption> singapore;

    public List<NamedOption> getSingapore() {
        return singapore;
    }

}
