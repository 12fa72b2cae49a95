/*
 * Describes one video entry as delivered in JSON: its owner, counters, several URL strings, flags
 * and category data. Gson fills the fields by their @SerializedName keys, and the accessors expose
 * them. The class has no Parcelable support, so it cannot be placed in a Parcel as it stands. A
 * key missing from the JSON leaves its field null, Integer and Boolean fields included, so callers
 * that unbox must check first.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaggedYou {

    @Expose
    @SerializedName (value = "id")
    private String id;

    @Expose
    @SerializedName (value = "user")
    private UserProfile user;

    @Expose
    @SerializedName (value = "live_view")
    private Integer liveView;

    /**
     * Kept as the raw JSON string, and nothing in this class parses it.
     */
    @Expose
    @SerializedName (value = "length")
    private String length;

    @Expose
    @SerializedName (value = "title")
    private String title;

    @Expose
    @SerializedName (value = "view")
    private Integer view;

    @Expose
    @SerializedName (value = "date_modified")
    private String dateModified;

    @Expose
    @SerializedName (value = "uuid")
    private String uuid;

    @Expose
    @SerializedName (value = "like")
    private Integer like;

    @Expose
    @SerializedName (value = "rtmp_url")
    private String rtmpUrl;

    @Expose
    @SerializedName (value = "play_url")
    private String playUrl;

    @Expose
    @SerializedName (value = "is_staffpicks")
    private Boolean isStaffpicks;

    @Expose
    @SerializedName (value = "thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName (value = "country")
    private String country;

    @Expose
    @SerializedName (value = "upload_date")
    private String uploadDate;

    @Expose
    @SerializedName (value = "live")
    private Boolean live;

    @Expose
    @SerializedName (value = "mp4_url")
    private String mp4Url;

    /**
     * Stored as a boxed Integer taken straight from JSON. This class gives its values no meaning.
     */
    @Expose
    @SerializedName (value = "thumbnail_source_type")
    private Integer thumbnailSourceType;

    /**
     * Typed as List<Object>, so Gson builds each element from the raw JSON: objects become maps,
     * numbers become Double and strings stay String.
     */
    @Expose
    @SerializedName (value = "hashtags")
    private List<Object> hashtags = null;

    /**
     * Gson builds each element as a Categories object. The explicit null initializer means an
     * absent key leaves the list null, not empty.
     */
    @Expose
    @SerializedName (value = "category")
    private List<Categories> category = null;

    /**
     * Untyped like hashtags, so a JSON object here arrives as a map rather than a typed class.
     */
    @Expose
    @SerializedName (value = "location")
    private Object location;


    /**
     * Gson can use this no-argument constructor. All fields then start null until the JSON values
     * are written in.
     */
    public TaggedYou() {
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

    /**
     * getStaffpicks/setStaffpicks and getIsStaffpicks/setIsStaffpicks read and write the same
     * isStaffpicks field, so either pair reaches the same value.
     */
    public Boolean getStaffpicks() {
        return isStaffpicks;
    }

    public void setStaffpicks(Boolean staffpicks) {
        isStaffpicks = staffpicks;
    }

    public void setCategory(List<Categories> category) {
        this.category = category;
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

    public Boolean getLive() {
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

    public List<Object> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<Object> hashtags) {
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

    public Integer getThumbnailSourceType() {
        return thumbnailSourceType;
    }

    public void setThumbnailSourceType(Integer thumbnailSourceType) {
        this.thumbnailSourceType = thumbnailSourceType;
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

    /**
     * Returns whatever Gson produced for the untyped location key, so callers must check its
     * runtime type before casting.
     */
    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
