/*
 * Gathers one keyword search: the keyword, a result type, a page number, a location as lat and lng
 * strings, and three sort settings.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Search by keyword. type 0 searches everything, the other values one kind of result.
 */
public class SearchRequest {
    private String keyword;
    /**
     * The class comment says type 0 searches everything. An int field is 0 when never set, so a
     * request with no type set searches everything.
     */
    private int type;
    /**
     * An unset page stays 0. This class sets no first page and no lower bound.
     */
    private int page;
    private String lat;
    private String lng;
    /**
     * The three sorts are ints that read 0 when unset. This class does not fix what their values
     * mean.
     */
    private int sales_sort;
    private int price_sort;
    private int collect_sort;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

    public int getSales_sort() {
        return sales_sort;
    }

    public void setSales_sort(int sales_sort) {
        this.sales_sort = sales_sort;
    }

    public int getPrice_sort() {
        return price_sort;
    }

    public void setPrice_sort(int price_sort) {
        this.price_sort = price_sort;
    }

    public int getCollect_sort() {
        return collect_sort;
    }

    public void setCollect_sort(int collect_sort) {
        this.collect_sort = collect_sort;
    }
}
