/*
 * Carries one territory dot of a pet between the JSON API and the map: Gson fills id, title, petId
 * and the coordinates from the keys pet_id, lat and long. The second constructor builds a dot from
 * coordinates alone, leaving id, title and petId null, and the map objects drawn for it are
 * attached later through the setters.
 */
package com.torraren.smart.data.beans;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.google.gson.annotations.SerializedName;

/**
 * A territory dot of a pet (get_dot_list / up_dot). marker and circle are the map objects drawn
 * for it, attached on the client only.
 */
public class TerritoryLocationBean {

    private Long id;
    private String title;
    @SerializedName("pet_id")
    private Long petId;
    @SerializedName("lat")
    private double latitude;
    @SerializedName("long")
    private double longitude;
    /**
     * transient keeps Gson from reading or writing the map objects, so they never appear in
     * requests or responses.
     */
    private transient Marker marker;
    private transient Circle circle;

    public TerritoryLocationBean() {
    }

    public TerritoryLocationBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public Long getPetId() {
        return petId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }
}
