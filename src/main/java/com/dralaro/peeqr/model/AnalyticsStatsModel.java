package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * What the signed-in user did on a video: liked, favourited, flagged; subscribeDetail[0] tells
 * whether the user subscribes to the broadcaster, [1] (when present) to the co-host.
 */
public class AnalyticsStatsModel {

    @Expose
    @SerializedName("like")
    private boolean like;

    @Expose
    @SerializedName("favourite")
    private boolean favourite;

    @Expose
    @SerializedName("flag")
    private boolean flag;

    @Expose
    @SerializedName("subscribe_detail")
    private ArrayList<SubscribeDetail> subscribeDetail;

    public boolean getLike() {
        return like;
    }

    public boolean getFavourite() {
        return favourite;
    }

    public boolean getFlag() {
        return flag;
    }

    public ArrayList<SubscribeDetail> getSubscribeDetail() {
        return subscribeDetail;
    }

    public static class SubscribeDetail {
        @Expose
        @SerializedName("subscribe")
        private boolean subscribe;

        public boolean getSubscribe() {
            return subscribe;
        }
    }
}
