/*
 * Gson model of a video's engagement totals (views, likes, shares, comments) plus the "tagged_you"
 * list of TaggedYou entries, each read through a plain getter.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AnalyticsVideo {

    /**
     * Counts are boxed Integer, so a key missing from the JSON leaves null; unboxing into int
     * before checking would throw NullPointerException.
     */
    @Expose
    @SerializedName("view_count")
    private Integer viewCount;

    @Expose
    @SerializedName("like_count")
    private Integer likeCount;

    @Expose
    @SerializedName("share_count")
    private Integer shareCount;

    @Expose
    @SerializedName("comment_count")
    private Integer commentCount;

    @Expose
    @SerializedName("tagged_you")
    private ArrayList<TaggedYou> taggedYou;

    public Integer getViewCount() {
        return viewCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public ArrayList<TaggedYou> getTaggedYou() {
        return taggedYou;
    }
}
