/*
 * Bundles the parameters for a paged category listing query: a category id, a province cascade id,
 * a page number, three sort selectors and a longitude and latitude pair. Every value except the
 * page number is held as a string, so callers format numbers and coordinates themselves before
 * setting them.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ThreeLevelCategoryDataRequest {

    private String cateId;//分类id
    private String provinceId;//省市级联id
    /**
     * An int, so it reads 0 when never set; every other field starts as null.
     */
    private int pageNum;//分页
    private String sales_sort;//销量排序
    private String price_sort;//价格排序
    private String collect_sort;//收藏排序
    /**
     * Longitude and latitude are strings, so no parsing or range check happens in this class.
     */
    private String lng;//经度
    private String lat;//纬度

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getSales_sort() {
        return sales_sort;
    }

    public void setSales_sort(String sales_sort) {
        this.sales_sort = sales_sort;
    }

    public String getPrice_sort() {
        return price_sort;
    }

    public void setPrice_sort(String price_sort) {
        this.price_sort = price_sort;
    }

    public String getCollect_sort() {
        return collect_sort;
    }

    public void setCollect_sort(String collect_sort) {
        this.collect_sort = collect_sort;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
