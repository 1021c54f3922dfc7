/*
 * A plain holder for a province id and name and a lat/log position, with a getter and setter per
 * field. Before any setter runs, provinceId is 0, provinceName is null and both coordinates are
 * 0.0. Because 0.0, 0.0 is also a real point, the pair alone does not show whether a position was
 * stored.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * The located province and position (GCJ-02), saved as JSON.
 */
public class LocationCity {
    private int provinceId;
    private String provinceName;
    private double lat;
    private double log;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }
}
