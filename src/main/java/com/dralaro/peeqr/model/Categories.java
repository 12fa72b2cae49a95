/*
 * Holds one category or show entry as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same seven
 * fields in the same order, so adding or moving a field means changing both.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video category, or a show when the list comes from GET show/ (then showName is set and name is null).
 * catOrder is the category's 1-based position in the category list. selected is local UI state only.
 */
public class Categories implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("show_name")
    private String showName;

    @Expose
    @SerializedName("icons")
    private String icons;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * A boxed Integer, so a missing cat_order stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("cat_order")
    private Integer catOrder;

    private boolean selected;

    public Categories() {
    }

    /**
     * Field order here mirrors writeToParcel; a mismatch would feed one field's bytes into
     * another.
     */
    protected Categories(Parcel in) {
        id = in.readString();
        name = in.readString();
        showName = in.readString();
        icons = in.readString();
        thumbnail = in.readString();
        // readValue restores the boxed Integer, including null, from the type tag that writeValue
        // stored; a plain readInt could not represent null.
        catOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild Categories objects and arrays from a Parcel.
     */
    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeString(icons);
        dest.writeString(thumbnail);
        // writeValue is used instead of writeInt because catOrder may be null, and writeInt would
        // unbox it and throw.
        dest.writeValue(catOrder);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public String getIcons() {
        return icons;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getCatOrder() {
        return catOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
