/*
 * Models one ticket tier for a show. Gson fills it from JSON keys such as tier_name, price and
 * sale_count, and it is passed between Android components as a Parcelable. Besides the JSON fields
 * it carries a local selected flag. The Parcel constructor and writeToParcel must list the fields
 * in the same order with the same null markers, or every later field is read from the wrong bytes.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketTier implements Parcelable {

    @Expose
    @SerializedName (value = "id")
    private String id;

    @Expose
    @SerializedName (value = "tier_name")
    private String tierName;

    @Expose
    @SerializedName (value = "show_id")
    private String showId;

    @Expose
    @SerializedName (value = "sale_count")
    private Integer saleCount;

    /**
     * A boxed Integer taken as-is from JSON, and this class does no arithmetic on it.
     */
    @Expose
    @SerializedName (value = "price")
    private Integer price;

    @Expose
    @SerializedName (value = "date_created")
    private String dateCreated;

    @Expose
    @SerializedName (value = "available")
    private Boolean available;


    @Expose
    @SerializedName (value = "broadcaster_status")
    private String broadcasterStatus;

    private boolean selected = false;

    protected TicketTier(Parcel in) {
        id = in.readString();
        tierName = in.readString();
        showId = in.readString();
        // A 0 byte means the Integer was null and no int follows. Any other byte means the int
        // comes next, as writeToParcel laid it out.
        if (in.readByte() == 0) {
            saleCount = null;
        } else {
            saleCount = in.readInt();
        }
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readInt();
        }
        dateCreated = in.readString();
        // A three-state byte: 2 is null, 0 is false and any other value is true. For example,
        // Boolean.FALSE is written as 0 and read back as false, while a null available is written
        // as 2 and read back as null.
        byte tmpAvailable = in.readByte();
        available = tmpAvailable == 2 ? null : tmpAvailable != 0;
        broadcasterStatus = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<TicketTier> CREATOR = new Creator<TicketTier>() {
        @Override
        public TicketTier createFromParcel(Parcel in) {
            return new TicketTier(in);
        }

        @Override
        public TicketTier[] newArray(int size) {
            return new TicketTier[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }


    public Integer getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }


    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBroadcasterStatus() {
        return broadcasterStatus;
    }

    public void setBroadcasterStatus(String broadcasterStatus) {
        this.broadcasterStatus = broadcasterStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tierName);
        dest.writeString(showId);
        // Each nullable Integer gets a marker byte before it, so a null saleCount costs one byte
        // and skips the int. For example, a price of 500 writes 1 and then 500.
        if (saleCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(saleCount);
        }
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(price);
        }
        dest.writeString(dateCreated);
        if (available == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (available ? 1 : 0));
        }
        dest.writeString(broadcasterStatus);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
