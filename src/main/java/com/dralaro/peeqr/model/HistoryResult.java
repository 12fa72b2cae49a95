/*
 * Wraps one Video read from the video key of a history entry.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResult {

    @Expose
    @SerializedName("video")
    private Video video;

    public Video getVideo() {
        return video;
    }
}
