/*
 * Plain mutable holder mixing types: page and pageSize are ints that default to 0, while id, lat,
 * lng and user_id are text that stay null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the projects or goods a coupon can be used on.
 */
public class CouponRequest {
    private String id;
    /**
     * page and pageSize are not range-checked, so values of 0 or below pass through unchanged.
     */
    private int page;
    private int pageSize;
    private String lat;
    private String lng;
    /**
     * user_id is whatever the caller sets on this request; nothing in this class reads it from the
     * stored user.
     */
    private String user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
