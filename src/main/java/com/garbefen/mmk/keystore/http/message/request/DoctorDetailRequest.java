package com.garbefen.mmk.keystore.http.message.request;

/**
 * Detail of one doctor; the same request, with the position added, asks for the doctor's
 * projects.
 */
public class DoctorDetailRequest {
    private int id;
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
