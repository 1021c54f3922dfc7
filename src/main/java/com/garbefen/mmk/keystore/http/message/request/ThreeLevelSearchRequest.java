/*
 * Describes one page of items of a third-level category: paging, category id, province id, a
 * location and three sort settings.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of hospital items of a third-level category, with optional sorts.
 */
public class ThreeLevelSearchRequest {
    /**
     * pageNum and pageSize are ints that stay 0 if never set. This class applies no default page
     * size.
     */
    private int pageNum;
    private int pageSize;
    private int cateId;
    /**
     * provinceId is an int, so an unset province reads as 0.
     */
    private int provinceId;
    private String lat;
    private String lng;
    /**
     * Unlike the int sorts of SearchRequest, these three sorts are strings. They stay null when
     * unset, which keeps an unset sort apart from any value that was set.
     */
    private String collectSort;
    private String priceSort;
    private String salesSort;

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

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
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

    public String getCollectSort() {
        return collectSort;
    }

    public void setCollectSort(String collectSort) {
        this.collectSort = collectSort;
    }

    public String getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(String priceSort) {
        this.priceSort = priceSort;
    }

    public String getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(String salesSort) {
        this.salesSort = salesSort;
    }
}
