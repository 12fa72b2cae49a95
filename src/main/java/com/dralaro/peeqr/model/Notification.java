/*
 * Gson target for one activity entry; as a BaseItem it can sit in the mixed notification list.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the activity feed (GET history/): who did what (type / action_type) on which video,
 * show or ticket tier, and when.
 */
public class Notification extends BaseItem {

    /**
     * type is a free string while actionType is a number; both come straight from the JSON.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A primitive int, so a missing action_type reads as 0.
     */
    @Expose
    @SerializedName("action_type")
    private int actionType;

    @Expose
    @SerializedName("history_date")
    private String historyDate;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("user")
    private UserProfile user;

    /**
     * The video, show and ticketTier references are each null when the entry's JSON has no such
     * key, so readers must check for null before using them.
     */
    @Expose
    @SerializedName("video")
    private Video video;

    @Expose
    @SerializedName("show")
    private Show show;

    @Expose
    @SerializedName("ticket_tier")
    private TicketTier ticketTier;

    public String getType() {
        return type;
    }

    public int getActionType() {
        return actionType;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public String getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }

    public UserProfile getUser() {
        return user;
    }

    public Video getVideo() {
        return video;
    }

    public Show getShow() {
        return show;
    }

    public TicketTier getTicketTier() {
        return ticketTier;
    }
}
