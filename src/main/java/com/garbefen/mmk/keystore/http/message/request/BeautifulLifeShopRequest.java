/*
 * Plain mutable filter holder for a shop list request: ten text fields, each with a getter and
 * setter and no checks, so any filter the caller leaves unset stays null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of life-beauty shops, filtered by keyword, category, area and sort.
 */
public class BeautifulLifeShopRequest {
    private String key;
    private String category_id;
    /**
     * lat and lng are text, not numbers, so their format is whatever the caller sets.
     */
    private String lat;
    private String lng;
    /**
     * page is text here, unlike the int page counters of CouponRequest and
     * CollectionProjiectRequest.
     */
    private String page;
    /**
     * province_id, city_id and district_id are three separate area filters; nothing here checks
     * that they agree with each other.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * type and space_type are independent text fields; their allowed values are not set in this
     * class.
     */
    private String type;
    private String space_type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }
}
