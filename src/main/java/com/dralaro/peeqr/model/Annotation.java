/*
 * Holds one saved annotation as Gson reads it from JSON, and carries it between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must stay in step: both handle id,
 * name, link, size, background, dateCreated and selected in that order, with the two booleans
 * packed as single bytes.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved annotation (text caption with an optional link). size is the text size in sp as a string;
 * background tells whether the text is drawn on a background. selected is local UI state only.
 */
public class Annotation implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("background")
    private boolean background;

    @Expose
    @SerializedName("date_created")
    private String dateCreated;

    private boolean selected;

    public Annotation() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected Annotation(Parcel in) {
        id = in.readString();
        name = in.readString();
        link = in.readString();
        size = in.readString();
        // A byte of 1 reads as true; any nonzero byte would also read as true.
        background = in.readByte() != 0;
        dateCreated = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild Annotation objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Annotation> CREATOR = new Creator<Annotation>() {
        @Override
        public Annotation createFromParcel(Parcel in) {
            return new Annotation(in);
        }

        @Override
        public Annotation[] newArray(int size) {
            return new Annotation[size];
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
        dest.writeString(link);
        dest.writeString(size);
        // A boolean goes out as one byte, 1 for true and 0 for false, matching the != 0 test on
        // read.
        dest.writeByte((byte) (background ? 1 : 0));
        dest.writeString(dateCreated);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getSize() {
        return size;
    }

    public boolean getBackground() {
        return background;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
