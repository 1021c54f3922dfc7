/*
 * Removes Baidu's fixed offset and its small sine and cosine distortion, returning the point as an
 * immutable GPS pair.
 */
package com.garbefen.mmk.keystore.util;

/**
 * Coordinate conversion from Baidu's BD-09 to GCJ-02 (the system of most other Chinese maps).
 */
public class MapTransform {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static class GPS {
        private final double lat;
        private final double lon;

        public GPS(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    public static GPS bd09_To_Gcj02(double bdLat, double bdLon) {
        // The fixed offset is removed before the point is turned into polar form.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // y holds latitude and x longitude, so latitude comes back through sin and longitude
        // through cos.
        return new GPS(z * Math.sin(theta), z * Math.cos(theta));
    }
}
