/*
 * Describes one annotation result that Gson parses from JSON and that is carried between Android
 * components as a Parcelable. Positions, sizes and ratio are held as strings, so callers must
 * convert them before doing arithmetic. The parcel constructor and writeToParcel must list the
 * fields in the same sequence, which starts with id and then date_created, unlike the declaration
 * order. Each of the two nullable Integers is preceded by a presence byte.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceAnnotationResult implements Parcelable
{

    @Expose
    @SerializedName(value = "date_created")
    private String date_created;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "release")
    private String release;

    /**
     * A nested object: Annotation must be a type that Parcel.writeValue supports, such as a
     * Parcelable, or writeToParcel fails at runtime.
     */
    @Expose
    @SerializedName(value = "annotation")
    private Annotation annotation;

    @Expose
    @SerializedName(value = "posx")
    private String posx;

    @Expose
    @SerializedName(value = "posy")
    private String posy;

    @Expose
    @SerializedName(value = "bw")
    private String bw;

    @Expose
    @SerializedName(value = "bh")
    private String bh;

    @Expose
    @SerializedName(value = "place")
    private String place;

    @Expose
    @SerializedName(value = "tag")
    private Integer tag;

    @Expose
    @SerializedName(value = "ratio")
    private String ratio;

    @Expose
    @SerializedName(value = "video")
    private Integer video;

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

    public String getPosx() {
        return posx;
    }

    public void setPosx(String posx) {
        this.posx = posx;
    }

    public String getPosy() {
        return posy;
    }

    public void setPosy(String posy) {
        this.posy = posy;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public Integer getVideo() {
        return video;
    }

    public void setVideo(Integer video) {
        this.video = video;
    }

    /**
     * Reads in write order. Swapping two string reads would exchange their values without any
     * error, because parcels carry no field names.
     */
    protected PlaceAnnotationResult(Parcel in) {
        id = in.readString();
        date_created = in.readString();
        release = in.readString();
        // readValue needs the Annotation class loader so it can locate that type when the parcel
        // is unmarshalled.
        annotation = (Annotation) in.readValue(Annotation.class.getClassLoader());
        posx = in.readString();
        posy = in.readString();
        bw = in.readString();
        bh = in.readString();
        place = in.readString();
        // A marker of 0 means the writer had null and no int follows; any other marker means an
        // int follows. Example: a tag of 7 is written as byte 1 followed by int 7, and is read
        // back as 7.
        if (in.readByte() == 0) {
            tag = null;
        } else {
            tag = in.readInt();
        }
        ratio = in.readString();
        if (in.readByte() == 0) {
            video = null;
        } else {
            video = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date_created);
        dest.writeString(release);
        dest.writeValue(annotation);
        dest.writeString(posx);
        dest.writeString(posy);
        dest.writeString(bw);
        dest.writeString(bh);
        dest.writeString(place);
        if (tag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tag);
        }
        dest.writeString(ratio);
        // Uses the same presence-byte pattern as tag, so a null video is written as byte 0 and
        // restored as null, not 0.
        if (video == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(video);
        }


    }

    public static final Parcelable.Creator<PlaceAnnotationResult> CREATOR = new Parcelable.Creator<PlaceAnnotationResult>() {
        @Override
        public PlaceAnnotationResult createFromParcel(Parcel in) {
            return new PlaceAnnotationResult(in);
        }

        @Override
        public PlaceAnnotationResult[] newArray(int size) {
            return new PlaceAnnotationResult[size];
        }
    };
}
