/*
 * A saved recipient parsed by Gson from camelCase keys. It holds a numeric id, the account holder
 * name and a RecipientDetails2 block with the remaining bank and identity fields.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RecipientAccount {
    @SerializedName("id")
    private Integer id;

    @SerializedName("accountHolderName")
    private String accountHolderName;

    @SerializedName("details")
    private RecipientDetails2 details;

    public Integer getId() {
        return id;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public RecipientDetails2 getDetails() {
        return details;
    }
}
