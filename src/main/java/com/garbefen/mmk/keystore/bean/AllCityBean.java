/*
 * Holds the chosen region ids as ints, each with a plain getter and setter; an id that was never
 * set reads 0.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * The province, city and area picked in the region dialog.
 */
public class AllCityBean {
    private int provinceId;
    private int cityId;
    private int areaId;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
