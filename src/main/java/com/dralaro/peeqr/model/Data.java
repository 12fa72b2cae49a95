/*
 * Gson target that holds two keys from JSON, channel_key and recording_key, exposed through
 * read-only getters; each stays null if absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("channel_key")
    private String channelKey;

    @Expose
    @SerializedName("recording_key")
    private String recordingKey;

    public String getChannelKey() {
        return channelKey;
    }

    public String getRecordingKey() {
        return recordingKey;
    }
}
