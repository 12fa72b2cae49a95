/*
 * Gson-mapped viewer entry holding "id", "username", "name_display" and "photo". All four are read
 * from JSON. The last three can also be changed afterwards through setters, but id cannot.
 */
package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewerPhoto {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("name_display")
    private String nameDisplay;

    @Expose
    @SerializedName("photo")
    private String photo;

    /**
     * The no-argument constructor also lets code build an entry by hand with the setters; id then
     * stays null because it has no setter.
     */
    public ViewerPhoto() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
