/*
 * One banner entry that maps the JSON keys banner_url and link_url to two read-only strings; only
 * Gson fills them, as there is no setter or constructor.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerResult {

    @Expose
    @SerializedName("banner_url")
    private String bannerUrl;

    @Expose
    @SerializedName("link_url")
    private String linkUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
