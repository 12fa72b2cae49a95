/*
 * Carries a show's name and description, its purchase_status and user_ticket_tier_id values, the
 * coins spent and a list of ticket tiers. Gson parses it, and it is passed between components as a
 * Parcelable. The nullable Boolean uses a three-state byte, while the nullable Integer and the
 * list use presence bytes. The parcel order differs from the declaration order: coinSpent is
 * written before ticketTier.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowDescription implements Parcelable {

    @Expose
    @SerializedName(value = "show_name")
    private String showName;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "purchase_status")
    private Boolean purchaseStatus;

    /**
     * The field name drops the "user_" prefix of its JSON key, so searches for the key must use
     * the annotation.
     */
    @Expose
    @SerializedName(value = "user_ticket_tier_id")
    private String ticketTierId;

    /**
     * Maps the JSON key "show_ticket_tier", not "ticket_tier" as in Show, and stays null when that
     * key is absent.
     */
    @Expose
    @SerializedName(value = "show_ticket_tier")
    private List<TicketTier> ticketTier = null;

    @Expose
    @SerializedName(value = "coin_spent")
    private Integer coinSpent;


    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(Boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getTicketTierId() {
        return ticketTierId;
    }

    public void setTicketTierId(String ticketTierId) {
        this.ticketTierId = ticketTierId;
    }

    public List<TicketTier> getTicketTier() {
        return ticketTier;
    }

    public void setTicketTier(List<TicketTier> ticketTier) {
        this.ticketTier = ticketTier;
    }

    public Integer getCoinSpent() {
        return coinSpent;
    }

    public void setCoinSpent(Integer coinSpent) {
        this.coinSpent = coinSpent;
    }


    protected ShowDescription(Parcel in) {
        showName = in.readString();
        description = in.readString();
        // Byte 2 stands for null, 0 for false and any other value for true, so all three Boolean
        // states round-trip. Example: false is written as 0 and read back as false, while null is
        // written as 2 and read back as null.
        byte tmpPurchaseStatus = in.readByte();
        purchaseStatus = tmpPurchaseStatus == 2 ? null : tmpPurchaseStatus != 0;
        ticketTierId = in.readString();
        // Read before the list because writeToParcel writes coinSpent first. Swapping the two
        // would misread the list marker as the coin marker.
        coinSpent = in.readByte() == 0 ? null : in.readInt();
        // Only marker 1 rebuilds the list; marker 0 leaves it null.
        if (in.readByte() == 0x01) {
            ticketTier = new ArrayList<TicketTier>();
            in.readList(ticketTier, TicketTier.class.getClassLoader());
        } else {
            ticketTier = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showName);
        dest.writeString(description);
        if (purchaseStatus == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (purchaseStatus ? 1 : 0));
        }
        dest.writeString(ticketTierId);
        if (coinSpent == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(coinSpent);
        }
        if (ticketTier == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(ticketTier);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ShowDescription> CREATOR = new Parcelable.Creator<ShowDescription>() {
        @Override
        public ShowDescription createFromParcel(Parcel in) {
            return new ShowDescription(in);
        }

        @Override
        public ShowDescription[] newArray(int size) {
            return new ShowDescription[size];
        }
    };
}
