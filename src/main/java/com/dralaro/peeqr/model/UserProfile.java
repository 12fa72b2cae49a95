/*
 * Holds one user's profile as returned in JSON: identity and display fields, an optional Location,
 * several counters and balances, a status code and a verified flag. Gson fills the annotated
 * fields, the four-argument constructor builds a minimal profile locally, and the Parcelable
 * methods carry the object between Android components. The Parcel constructor reads every field in
 * the exact order writeToParcel writes them, so a new field must go in at the same position in
 * both.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile extends BaseItem implements Parcelable {

    /**
     * Status codes 0 through 5, held as plain static ints and shared by all instances. Nothing in
     * this class reads them, and user_status is stored as a separate boxed value.
     */
    public static int USER_STATUS_REQUEST=0;
    public static int USER_STATUS_CONFIRM=1;
    public static int USER_STATUS_JOIN=2;
    public static int USER_STATUS_DECLINE=3;
    public static int USER_STATUS_DISCONNECT=4;
    public static int USER_STATUS_EJECTED=5;

    @Expose
    @SerializedName (value = "id")
    private String id;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "photo")
    private String photo;

    @Expose
    @SerializedName(value = "cover_photo")
    private String coverPhoto;


    @Expose
    @SerializedName(value = "username")
    private String username;

    @Expose
    @SerializedName(value = "name_display")
    private String name_display;

    /**
     * Typed as Location, so Gson builds that class from the JSON object. It is parcelled through
     * writeValue rather than through a fixed layout.
     */
    @Expose
    @SerializedName(value = "location")
    private Location location;

    @Expose
    @SerializedName(value = "share_count")
    private Integer shareCount;

    @Expose
    @SerializedName(value = "like_count")
    private Integer likeCount;

    @Expose
    @SerializedName (value = "subscriber_count")
    private Integer subscriberCount;

    @Expose
    @SerializedName (value = "comment_count")
    private Integer commentCount;


    @Expose
    @SerializedName (value = "role_id")
    private String roleId;

    /**
     * coinQty, alltimePearlQty and pearlQty are boxed, so a key absent from the JSON leaves null,
     * not zero.
     */
    @Expose
    @SerializedName(value = "coin_qty")
    private Integer coinQty;


    @Expose
    @SerializedName (value = "alltime_pearl_qty")
    private Integer alltimePearlQty;

    @Expose
    @SerializedName (value = "pearl_qty")
    private Integer pearlQty;

    /**
     * Kept as the raw JSON string, and nothing in this class parses it as a date.
     */
    @Expose
    @SerializedName(value = "date_modified")
    private String date_modified;

    @Expose
    @SerializedName (value = "user_status")
    private Integer user_status;

    /**
     * Bound to the JSON key username_editable_days_count whatever the field name suggests.
     * getUsertag and setUsertag read and write this value.
     */
    @Expose
    @SerializedName(value = "username_editable_days_count")
    private Integer usertag;

    /**
     * A boxed Boolean with three states, null when the key is absent. Parcelling keeps that third
     * state by writing a marker byte of 2.
     */
    @Expose
    @SerializedName(value = "verified")
    private Boolean isVerified;

    /**
     * Sets only id, username, name_display and photo. Every other field, the counters included,
     * stays null until set, so callers must not unbox them without a check.
     */
    public UserProfile(String id, String username, String name_display, String photo) {
        this.id = id;
        this.username = username;
        this.name_display = name_display;
        this.photo = photo;
    }



    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getVerified() {
        return isVerified;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    public Integer getUsertag() {
        return usertag;
    }

    public void setUsertag(Integer usertag) {
        this.usertag = usertag;
    }

    public Integer getUser_status() {
        return user_status;
    }

    public void setUser_status(Integer user_status) {
        this.user_status = user_status;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Integer getCoinQty() {
        return coinQty;
    }

    public void setCoinQty(Integer coinQty) {
        this.coinQty = coinQty;
    }

    public Integer getAlltimePearlQty() {
        return alltimePearlQty;
    }

    public void setAlltimePearlQty(Integer alltimePearlQty) {
        this.alltimePearlQty = alltimePearlQty;
    }

    public Integer getPearlQty() {
        return pearlQty;
    }

    public void setPearlQty(Integer pearlQty) {
        this.pearlQty = pearlQty;
    }


    public String getName_display() {
        return name_display;
    }

    public void setName_display(String name_display) {
        this.name_display = name_display;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getSubscriberCount() {
        return subscriberCount;
    }

    public void setSubscriberCount(Integer subscriberCount) {
        this.subscriberCount = subscriberCount;
    }


    /**
     * Mirrors writeToParcel step by step. It reads six strings, then the Location via readValue,
     * then the flag-guarded Integers with the roleId and date_modified strings between them, and
     * finally the verified byte.
     */
    protected UserProfile(Parcel in) {
        id = in.readString();
        email = in.readString();
        photo = in.readString();
        coverPhoto = in.readString();
        username = in.readString();
        name_display = in.readString();
        // readValue needs the Location class loader to rebuild the object that writeValue stored.
        // A null location comes back as null.
        location = (com.dralaro.peeqr.model.Location) in.readValue(com.dralaro.peeqr.model.Location.class.getClassLoader());
        // Each nullable Integer is preceded by a flag byte. 0 means null with nothing more to
        // read, and any other value means an int follows. Skipping the check would shift every
        // later read by four bytes.
        if (in.readByte() == 0) {
            shareCount = null;
        } else {
            shareCount = in.readInt();
        }
        if (in.readByte() == 0) {
            likeCount = null;
        } else {
            likeCount = in.readInt();
        }
        if (in.readByte() == 0) {
            subscriberCount = null;
        } else {
            subscriberCount = in.readInt();
        }
        if (in.readByte() == 0) {
            commentCount = null;
        } else {
            commentCount = in.readInt();
        }
        roleId = in.readString();
        if (in.readByte() == 0) {
            coinQty = null;
        } else {
            coinQty = in.readInt();
        }
        if (in.readByte() == 0) {
            alltimePearlQty = null;
        } else {
            alltimePearlQty = in.readInt();
        }
        if (in.readByte() == 0) {
            pearlQty = null;
        } else {
            pearlQty = in.readInt();
        }

        date_modified=in.readString();

        if (in.readByte() == 0) {
            user_status = null;
        } else {
            user_status = in.readInt();
        }

        if (in.readByte() == 0) {
            usertag = null;
        } else {
            usertag = in.readInt();
        }

        // A byte of 2 restores null, 0 restores false, and 1 or any other value restores true.
        byte tmpIsVerified = in.readByte();
        isVerified = tmpIsVerified == 2 ? null : tmpIsVerified != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(photo);
        dest.writeString(coverPhoto);
        dest.writeString(username);
        dest.writeString(name_display);
        // writeValue records the value's type along with the data, so readValue can rebuild it,
        // null included.
        dest.writeValue(location);
        // For example, a shareCount of 7 writes byte 1 and then int 7, while null writes only byte
        // 0 and no int, which matches the reader's flag check.
        if (shareCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shareCount);
        }
        if (likeCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(likeCount);
        }
        if (subscriberCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriberCount);
        }
        if (commentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commentCount);
        }
        // roleId and date_modified are strings, and writeString and readString already carry null,
        // so they need no marker byte.
        dest.writeString(roleId);
        if (coinQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coinQty);
        }
        if (alltimePearlQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(alltimePearlQty);
        }
        if (pearlQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pearlQty);
        }

        dest.writeString(date_modified);

        if (user_status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(user_status);
        }

        if (usertag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usertag);
        }

        // Writes 2 for null, 1 for true and 0 for false, so the reader can tell an unknown
        // verified state from false.
        if (isVerified == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (isVerified ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel. It
     * hands the work to the protected Parcel constructor.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
