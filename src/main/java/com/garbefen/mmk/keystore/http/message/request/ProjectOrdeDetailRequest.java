package com.garbefen.mmk.keystore.http.message.request;

/**
 * Detail of one project order, with the user's position for the distance to the shop.
 */
public class ProjectOrdeDetailRequest {
    private String id;
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
