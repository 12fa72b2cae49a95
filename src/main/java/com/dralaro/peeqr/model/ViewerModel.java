/*
 * Plain mutable holder pairing a ViewerPhoto with a user id string. The constructor sets both
 * values and the setters change them; unlike the other models, it has no Parcel or Gson code.
 */
package com.dralaro.peeqr.model;

public class ViewerModel {
    private ViewerPhoto viewerPhoto;
    private String user_id;

    public ViewerModel( ViewerPhoto viewerPhoto, String user_id) {

        this.viewerPhoto = viewerPhoto;
        this.user_id = user_id;
    }

    public ViewerPhoto getViewerPhoto() {
        return viewerPhoto;
    }

    public void setViewerPhoto(ViewerPhoto viewerPhoto) {
        this.viewerPhoto = viewerPhoto;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
