/*
 * Holds a comment or stream event as Gson reads it from JSON, and also lets local code build one
 * from a text and a type.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment or stream event row (type "comment", "like", "view", "share", "gift", "notice"...).
 */
public class Comment {

    /**
     * A primitive int, so a missing id reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("user")
    private UserProfile userProfile;

    /**
     * Leaves id at 0 and the user null; both can be filled in later through setId and
     * setUserProfile.
     */
    public Comment(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
