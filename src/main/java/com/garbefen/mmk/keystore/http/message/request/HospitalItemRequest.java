/*
 * Collects the filters and sort choices for one page of hospital items. Callers set only the
 * fields their list uses; the int fields fall back to 0 and the String fields to null. The three
 * sort fields are boxed Integer, so they alone among the number fields can be null, which is
 * distinct from 0.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of hospital items (projects), by type, keyword, hospital or category. The sort
 * fields are left null when the list is not sorted by them, so they are not sent.
 */
public class HospitalItemRequest {
    /**
     * pageNum and provinceId are primitive ints, so they always hold a value, with 0 when unset; a
     * caller cannot leave them empty the way it can the sort fields.
     */
    private int pageNum;
    private int provinceId;
    /**
     * The position is kept as two Strings, stored exactly as the caller formats them.
     */
    private String lat;
    private String lng;
    /**
     * isDashboard is text rather than a boolean, so whatever String the caller sets is kept as is.
     */
    private String isDashboard;
    private int type;
    private String keyword;
    private String hospitalId;
    private String pbcId;
    /**
     * Each sort getter returns the boxed Integer itself; unboxing it into an int while it is null
     * throws a NullPointerException, so callers must check for null first.
     */
    private Integer salesSort;
    private Integer priceSort;
    private Integer collectSort;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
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

    public String getIsDashboard() {
        return isDashboard;
    }

    public void setIsDashboard(String isDashboard) {
        this.isDashboard = isDashboard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPbcId() {
        return pbcId;
    }

    public void setPbcId(String pbcId) {
        this.pbcId = pbcId;
    }

    public Integer getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(Integer salesSort) {
        this.salesSort = salesSort;
    }

    public Integer getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(Integer priceSort) {
        this.priceSort = priceSort;
    }

    public Integer getCollectSort() {
        return collectSort;
    }

    public void setCollectSort(Integer collectSort) {
        this.collectSort = collectSort;
    }
}
