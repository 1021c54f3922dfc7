// Stand-in for Baidu location's BDLocation: one location fix (BD-09 coordinates) or a failure type.
package com.baidu.location;

/**
 * Keeps only type, province and coordinates; Baidu's BDLocation also has address, city and radius.
 */
public class BDLocation {
    public static final int TypeServerError = 167;

    private int locType;
    private String province;
    private double latitude;
    private double longitude;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
