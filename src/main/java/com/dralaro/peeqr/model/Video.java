/*
 * Holds one video or live stream record as Gson parses it from JSON: counters, media URLs, owner
 * profile, hashtags, categories, ticket and show data. It can also cross Android component
 * boundaries as a Parcelable. Gson fills the fields by their serialized names, and getters and
 * setters expose them, several under two names each. writeToParcel flattens the fields into a
 * Parcel in one fixed sequence. The Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the writer and the reader must always be edited together. Each
 * nullable Integer, Boolean and List field carries a leading marker byte so that null survives the
 * round trip.
 */
package com.dralaro.peeqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Video extends BaseItem implements Parcelable {

    /**
     * Android finds this public static field by its name when rebuilding a Video from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, and newArray supplies the
     * typed array used when a Parcel holds an array of Video.
     */
    public final static Parcelable.Creator<Video> CREATOR = new Creator<Video>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        public Video[] newArray(int size) {
            return (new Video[size]);
        }

    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Parceled with writeValue, so UserProfile must be a type that Parcel.writeValue accepts, such
     * as a Parcelable; for any other type, writeToParcel throws at runtime. The same holds for
     * location, ticketTier and showDescription.
     */
    @SerializedName("user")
    @Expose
    private UserProfile user;
    @SerializedName("upload_date")
    @Expose
    private String uploadDate;
    /**
     * The numeric fields are boxed, so a key missing from the JSON stays null rather than becoming
     * 0, and the Parcel code keeps that null through its marker byte.
     */
    @SerializedName("view")
    @Expose
    private Integer view;
    @SerializedName("live_view")
    @Expose
    private Integer liveView;
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("live")
    @Expose
    private Boolean live;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("length")
    private String length;
    @Expose
    @SerializedName("coin")
    private Integer coin;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("rtmp_url")
    private String rtmpUrl;
    @Expose
    @SerializedName("play_url")
    private String playUrl;
    @Expose
    @SerializedName("thumbnail_source_type")
    private Integer thumbnailSourceType;
    @Expose
    @SerializedName("date_modified")
    private String dateModified;
    @Expose
    @SerializedName("mp4_url")
    private String mp4Url;
    @Expose
    @SerializedName("location")
    private Location location;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Declared as Object, so Gson stores whatever shape the JSON value has here. The field can
     * then be parceled only if that runtime type is one Parcel.writeValue supports.
     */
    @Expose
    @SerializedName("schedule_date")
    private Object scheduleDate;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("merge_status")
    private Integer mergeStatus;
    @Expose
    @SerializedName("view_count")
    private Integer viewCount;
    @Expose
    @SerializedName("live_view_count")
    private Integer liveViewCount;
    @Expose
    @SerializedName("live_concurrent_count")
    private Integer liveConcurrentCount;
    @Expose
    @SerializedName("pearl")
    private Integer pearl;
    @Expose
    @SerializedName("orientation")
    private Integer orientation;
    @Expose
    @SerializedName("device_os")
    private String deviceOs;
    @Expose
    @SerializedName("stream_platform")
    private Integer streamPlatform;
    @Expose
    @SerializedName("max_concurrent_count")
    private Integer maxConcurrentCount;
    @Expose
    @SerializedName("show_id")
    private String showId;

    /**
     * Sits last in both the writer and the reader, so a new parceled field can be appended after
     * it without shifting any earlier field.
     */
    @Expose
    @SerializedName("co_host_status")
    private Integer co_host_status;

    /**
     * Stays null when the JSON has no hashtags key; the Parcel code records that null as a 0
     * marker, and getStringHashtags needs the list to be set.
     */
    @SerializedName("hashtags")
    @Expose
    private List<HashtagModel> hashtags = null;


    @SerializedName("category")
    @Expose
    private List<Categories> category = null;
    @Expose
    @SerializedName("is_staffpicks")
    private Boolean isStaffpicks;

    @Expose
    @SerializedName("ticket_tier")
    private TicketTier ticketTier;

    @Expose
    @SerializedName("show_description")
    private ShowDescription showDescription;

    // Nullable numbers are preceded by a presence byte; nullable booleans use 2 for null.
    protected Video(Parcel in) {
        // Reads every field in exactly the sequence writeToParcel writes it. Reading one field out
        // of turn shifts all later reads onto the wrong bytes and corrupts the rest of the object.
        this.id = in.readString();
        this.title = in.readString();
        // The class loader lets readValue find the UserProfile class named in the type tag that
        // writeValue stored. A null written by writeValue comes back as null.
        this.user = ((UserProfile) in.readValue((UserProfile.class.getClassLoader())));
        this.uploadDate = in.readString();
        // For example, marker 1 followed by int 42 gives 42, while marker 0 gives null and no int
        // is consumed. The next read then starts directly at the following field.
        this.view = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.liveView = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.like = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        // The marker is read once into a local, because testing it for 2 and for nonzero needs the
        // same byte. For example, 1 gives TRUE, 0 gives FALSE and 2 gives null.
        byte liveByte = in.readByte();
        this.live = liveByte == 2 ? null : Boolean.valueOf(liveByte != 0);
        this.thumbnail = in.readString();
        this.length = in.readString();
        this.coin = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        // A list is present only after marker 1; readList then appends the stored elements into
        // the fresh ArrayList. Marker 0 leaves the field null, never an empty list.
        if (in.readByte() == 1) {
            this.hashtags = new ArrayList<HashtagModel>();
            in.readList(this.hashtags, HashtagModel.class.getClassLoader());
        } else {
            this.hashtags = null;
        }
        this.uuid = in.readString();
        this.rtmpUrl = in.readString();
        this.playUrl = in.readString();
        // isStaffpicks and category are read here, between playUrl and thumbnailSourceType,
        // because the writer emits them in this spot rather than in declaration order.
        byte staffpicksByte = in.readByte();
        this.isStaffpicks = staffpicksByte == 2 ? null : Boolean.valueOf(staffpicksByte != 0);
        if (in.readByte() == 1) {
            this.category = new ArrayList<Categories>();
            in.readList(this.category, Categories.class.getClassLoader());
        } else {
            this.category = null;
        }
        this.thumbnailSourceType = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.dateModified = in.readString();
        this.mp4Url = in.readString();
        this.location = ((Location) in.readValue((Location.class.getClassLoader())));
        this.country = in.readString();
        // Only the class loader of Object is passed here, so this read relies on the stored value
        // being a type that loader can resolve.
        this.scheduleDate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.logo = in.readString();
        this.mergeStatus = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.viewCount = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.liveViewCount = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.liveConcurrentCount = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.pearl = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.orientation = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.deviceOs = in.readString();
        this.streamPlatform = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.maxConcurrentCount = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.showId = in.readString();
        this.ticketTier = ((TicketTier) in.readValue(TicketTier.class.getClassLoader()));
        this.showDescription = ((ShowDescription) in.readValue(ShowDescription.class.getClassLoader()));
        // co_host_status is read last because writeToParcel writes it after showDescription.
        this.co_host_status = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public Integer getLiveView() {
        return liveView;
    }

    public void setLiveView(Integer liveView) {
        this.liveView = liveView;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Boolean isLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public List<HashtagModel> getHashtags() {
        return hashtags;
    }

    /**
     * Builds a new list holding each tag's getName in list order; for example, tags named a and b
     * give [a, b]. An empty list gives an empty result, and a null hashtags field makes the loop
     * throw NullPointerException, so callers need the list set.
     */
    public ArrayList<String> getStringHashtags() {
        ArrayList<String> strings = new ArrayList<String>();
        for (HashtagModel hashtag : hashtags) {
            strings.add(hashtag.getName());
        }
        return strings;
    }

    public void setHashtags(List<HashtagModel> hashtags) {
        this.hashtags = hashtags;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getIsStaffpicks() {
        return isStaffpicks;
    }

    public void setIsStaffpicks(Boolean isStaffpicks) {
        this.isStaffpicks = isStaffpicks;
    }

    public List<Categories> getCategory() {
        return category;
    }

    public void setCategory(List<Categories> category) {
        this.category = category;
    }

    public Integer getThumbnailSourceType() {
        return thumbnailSourceType;
    }

    public void setThumbnailSourceType(Integer thumbnailSourceType) {
        this.thumbnailSourceType = thumbnailSourceType;
    }

    /**
     * Reads the same dateModified field as getDateModified; setDate_modified likewise matches
     * setDateModified.
     */
    public String getDate_modified() {
        return dateModified;
    }

    public void setDate_modified(String dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Shares the mp4Url field with getMp4Url and setMp4Url.
     */
    public String getMp4_url() {
        return mp4Url;
    }

    public void setMp4_url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Object scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * String concatenation turns the value into text, for example 3 into "3", and a null field
     * into the four letters "null". getMergeStatus returns the raw Integer instead.
     */
    public String getMerge_status() {
        return mergeStatus + "";
    }

    public void setMergeStatus(Integer mergeStatus) {
        this.mergeStatus = mergeStatus;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getLiveViewCount() {
        return liveViewCount;
    }

    public void setLiveViewCount(Integer liveViewCount) {
        this.liveViewCount = liveViewCount;
    }

    public Integer getLiveConcurrentCount() {
        return liveConcurrentCount;
    }

    public void setLiveConcurrentCount(Integer liveConcurrentCount) {
        this.liveConcurrentCount = liveConcurrentCount;
    }

    public Integer getPearl() {
        return pearl;
    }

    public void setPearl(Integer pearl) {
        this.pearl = pearl;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public Integer getStreamPlatform() {
        return streamPlatform;
    }

    public void setStreamPlatform(Integer streamPlatform) {
        this.streamPlatform = streamPlatform;
    }

    public Integer getMaxConcurrentCount() {
        return maxConcurrentCount;
    }

    public void setMaxConcurrentCount(Integer maxConcurrentCount) {
        this.maxConcurrentCount = maxConcurrentCount;
    }

    public TicketTier getTicketTier() {
        return ticketTier;
    }

    /**
     * Despite its name, this stores into ticketTier exactly as setTicketTier does.
     */
    public void setTicketPrice(TicketTier ticketTier) {
        this.ticketTier = ticketTier;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public ShowDescription getShowDescription() {
        return showDescription;
    }

    public void setShowDescription(ShowDescription showDescription) {
        this.showDescription = showDescription;
    }

    /**
     * Returns the same field as isLive.
     */
    public Boolean getLive() {
        return live;
    }


    /**
     * Shares isStaffpicks with getIsStaffpicks and setIsStaffpicks.
     */
    public Boolean getStaffpicks() {
        return isStaffpicks;
    }

    public void setStaffpicks(Boolean staffpicks) {
        isStaffpicks = staffpicks;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public Integer getMergeStatus() {
        return mergeStatus;
    }

    public void setTicketTier(TicketTier ticketTier) {
        this.ticketTier = ticketTier;
    }

    public Integer getCo_host_status() {
        return co_host_status;
    }

    public void setCo_host_status(Integer co_host_status) {
        this.co_host_status = co_host_status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only fields declared in this class are written, since no superclass write is called. The
        // order below is the contract the Parcel constructor reads back, so any change must be
        // mirrored there.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeValue(user);
        dest.writeString(uploadDate);
        // Marker 0 stands alone for null. Marker 1 is followed by the int, which writeInt gets by
        // unboxing, so the null check must come first or unboxing would throw.
        if (view == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(view);
        }
        if (liveView == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liveView);
        }
        if (like == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(like);
        }
        // Booleans use one byte for both presence and value, 0 or 1, with 2 reserved for null. The
        // reader tests for 2 before treating any other byte as the value.
        if (live == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (live ? 1 : 0));
        }
        dest.writeString(thumbnail);
        dest.writeString(length);
        if (coin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coin);
        }
        // writeList writes each element with writeValue, so HashtagModel, and Categories below,
        // must be types Parcel supports. Without the leading marker, an empty list and a null list
        // could not be told apart.
        if (hashtags == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(hashtags);
        }
        dest.writeString(uuid);
        dest.writeString(rtmpUrl);
        dest.writeString(playUrl);
        // Written between playUrl and category, matching the reader rather than the field
        // declarations.
        if (isStaffpicks == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (isStaffpicks ? 1 : 0));
        }
        if (category == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(category);
        }
        if (thumbnailSourceType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(thumbnailSourceType);
        }
        dest.writeString(dateModified);
        dest.writeString(mp4Url);
        dest.writeValue(location);
        dest.writeString(country);
        // Goes through writeValue with the runtime type of whatever Gson stored, so an unsupported
        // type fails here at write time.
        dest.writeValue(scheduleDate);
        dest.writeString(logo);
        if (mergeStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mergeStatus);
        }
        if (viewCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(viewCount);
        }
        if (liveViewCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liveViewCount);
        }
        if (liveConcurrentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liveConcurrentCount);
        }
        if (pearl == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pearl);
        }
        if (orientation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orientation);
        }
        dest.writeString(deviceOs);
        if (streamPlatform == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(streamPlatform);
        }
        if (maxConcurrentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxConcurrentCount);
        }

        dest.writeString(showId);
        dest.writeValue(ticketTier);
        dest.writeValue(showDescription);
        // co_host_status is the final entry, matching the reader's last step.
        if (co_host_status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(co_host_status);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the values written here are marked as containing file
        // descriptors.
        return 0;
    }
}
