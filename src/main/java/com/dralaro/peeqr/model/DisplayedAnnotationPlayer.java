package com.dralaro.peeqr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An annotation placed on a video: shown from place to release (stream times). selected is local UI
 * state only.
 */
public class DisplayedAnnotationPlayer {

    @Expose
    @SerializedName("annotation_placement_id")
    private String annotation_placement_id;

    @Expose
    @SerializedName("date_created")
    private String date_created;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("release")
    private String release;

    private boolean selected;

    /**
     * The owner's row for one placement on the video; a placement still shown has no release
     * time yet.
     */
    public DisplayedAnnotationPlayer(PlaceAnnotationResult placed) {
        annotation_placement_id = placed.getId();
        date_created = placed.getDate_created();
        name = placed.getAnnotation().getName();
        link = placed.getAnnotation().getLink();
        place = placed.getPlace();
        release = placed.getRelease() != null ? placed.getRelease() : "";
    }

    public String getAnnotation_placement_id() {
        return annotation_placement_id;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getPlace() {
        return place;
    }

    public String getRelease() {
        return release;
    }

    public boolean isSelected() {
        return selected;
    }
}
