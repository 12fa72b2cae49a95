/*
 * Gson target for a response whose results array holds banners; results stays null if the key is
 * absent.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class BannerModel {

    @Expose
    @SerializedName("results")
    private ArrayList<BannerResult> results;

    public ArrayList<BannerResult> getResults() {
        return results;
    }
}
