/*
 * Plain mutable paging holder: pageNum and pageSize are ints, so unset they are 0, while lat and
 * lng are text and stay null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the collected projects, near the user.
 */
public class CollectionProjiectRequest {
    /**
     * No range check here: a pageNum or pageSize of 0 or less is passed on as given.
     */
    private int pageNum;
    private int pageSize;
    private String lat;
    private String lng;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
}
