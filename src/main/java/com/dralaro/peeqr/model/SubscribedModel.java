/*
 * Holds a count, the JSON "next" and "previous" strings and a list of subscription results; it
 * extends BaseItem and is Parcelable. The count uses a presence byte and the list uses a 1/0
 * marker. The parcel constructor reads them back in the same order that writeToParcel writes them.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscribedModel extends BaseItem implements Parcelable {

    @Expose
    @SerializedName(value = "count")
    private Integer count;

    @Expose
    @SerializedName(value = "next")
    private String next;

    @Expose
    @SerializedName(value = "previous")
    private String previous;

    @Expose
    @SerializedName(value = "results")
    private List<SubscribedResult> results = new ArrayList<>();

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public List<SubscribedResult> getResults() {
        return results;
    }

    public void setResults(List<SubscribedResult> results) {
        this.results = results;
    }

    protected SubscribedModel(Parcel in) {
        // A presence byte of 0 means a null count; otherwise the following int is read. For
        // example, a count of 25 is written as byte 1 followed by int 25.
        count = in.readByte() == 0 ? null : in.readInt();
        next = in.readString();
        previous = in.readString();
        // Only marker 1 creates a fresh list and fills it with readList; otherwise results becomes
        // null, so a null list written out comes back null rather than empty.
        if (in.readByte() == 0x01) {
            results = new ArrayList<SubscribedResult>();
            in.readList(results, LikeFavResult.class.getClassLoader());
        } else {
            results = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (count == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(count);
        }
        dest.writeString(next);
        dest.writeString(previous);
        // Writes marker 0 and nothing else for null. Otherwise it writes marker 1 and then
        // writeList, whose element count and values readList consumes on the reading side.
        if (results == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(results);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubscribedModel> CREATOR = new Parcelable.Creator<SubscribedModel>() {
        @Override
        public SubscribedModel createFromParcel(Parcel in) {
            return new SubscribedModel(in);
        }

        @Override
        public SubscribedModel[] newArray(int size) {
            return new SubscribedModel[size];
        }
    };
}
