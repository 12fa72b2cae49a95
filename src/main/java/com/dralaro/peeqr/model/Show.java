/*
 * Models one show as returned in JSON, with its owner profile, category and ticket tiers, and
 * moves it between Android components as a Parcelable. Gson fills the annotated fields. isSelected
 * has no serialized name and is not written to the parcel, so it comes back false whenever a Show
 * is rebuilt from a parcel. Each nullable number or list is preceded by a presence byte, and the
 * read order in the parcel constructor mirrors writeToParcel field for field.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Show  implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "user")
    private UserProfile user;

    @Expose
    @SerializedName(value = "show_name")
    private String showName;

    @Expose
    @SerializedName(value = "icons")
    private String icons;

    @Expose
    @SerializedName(value = "thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName(value = "show_order")
    private Integer showOrder;

    @Expose
    @SerializedName(value = "show_type")
    private Integer showType;

    /**
     * Initialised to null, so a response without "ticket_tier" leaves it null rather than empty;
     * callers must check before iterating.
     */
    @Expose
    @SerializedName(value = "ticket_tier")
    private List<TicketTier> ticketTier = null;

    @Expose
    @SerializedName(value = "video_count")
    private Integer videoCount;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "category")
    private Categories category;

    /**
     * Kept out of the parcel, so it is lost when a Show passes through an Intent or Bundle and
     * returns as false.
     */
    private boolean isSelected;

    /**
     * This no-argument constructor lets callers build a Show by hand, and Gson can also use it.
     */
    public Show() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public List<TicketTier> getTicketTier() {
        return ticketTier;
    }

    public void setTicketTier(List<TicketTier> ticketTier) {
        this.ticketTier = ticketTier;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    protected Show(Parcel in) {
        id = in.readString();
        // readValue with UserProfile's class loader lets the Parcel locate that type; UserProfile
        // must be a type that writeValue supports.
        user = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
        showName = in.readString();
        icons = in.readString();
        thumbnail = in.readString();
        // A presence byte of 0 gives null; otherwise the next int is the value. For example,
        // showOrder 3 is written as byte 1 followed by int 3.
        showOrder = in.readByte() == 0 ? null : in.readInt();
        showType = in.readByte() == 0 ? null : in.readInt();
        // The list is rebuilt only when the marker is exactly 1. A fresh ArrayList is filled, so
        // an empty list written with marker 1 comes back empty, not null.
        if (in.readByte() == 0x01) {
            ticketTier = new ArrayList<TicketTier>();
            in.readList(ticketTier, TicketTier.class.getClassLoader());
        } else {
            ticketTier = null;
        }
        videoCount = in.readByte() == 0 ? null : in.readInt();
        description = in.readString();
        // Category is read last to match the final writeValue, so any new field must go at the
        // same position on both sides.
        category = (Categories) in.readValue(Categories.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(user);
        dest.writeString(showName);
        dest.writeString(icons);
        dest.writeString(thumbnail);
        if (showOrder == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(showOrder);
        }
        if (showType == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(showType);
        }
        // Null and empty lists stay distinct: null writes only marker 0, while an empty list
        // writes marker 1 followed by writeList's size of zero.
        if (ticketTier == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(ticketTier);
        }
        if (videoCount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(videoCount);
        }
        dest.writeString(description);
        dest.writeValue(category);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
