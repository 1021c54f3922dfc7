/*
 * Holds map navigation parameters passed from an H5 page: coordinates plus a title and content
 * text.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * H5调起地图导航的参数
 */
public class NavigationInfo {

    /**
     * Longitude and latitude are Strings with no format or range check here, so callers must parse
     * them before use.
     */
    private String longitude;
    private String latitude;
    private String title;
    private String content;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
