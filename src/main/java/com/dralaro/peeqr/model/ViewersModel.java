/*
 * Gson-mapped response that reads the "viewer_photos" JSON array as ViewerPhoto entries.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ViewersModel {

    @Expose
    @SerializedName("viewer_photos")
    private ArrayList<ViewerPhoto> viewerPhotos;

    public ArrayList<ViewerPhoto> getViewerPhotos() {
        return viewerPhotos;
    }
}
