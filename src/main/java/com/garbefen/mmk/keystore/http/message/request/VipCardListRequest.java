/*
 * Filters one page of vip cards by type and space_type, by an area made of province, city and
 * district ids, and by a location given as lat and lng.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of vip cards near the user, filtered by area and sort.
 */
public class VipCardListRequest {
    /**
     * page is the only int field here and reads 0 when unset. The other fields are strings that
     * stay null until set.
     */
    private int page;
    private String type;
    private String space_type;
    /**
     * The three area ids are strings, so any area level can be left null instead of being given a
     * number.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * lat and lng are strings, so this class checks no coordinate range.
     */
    private String lat;
    private String lng;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
