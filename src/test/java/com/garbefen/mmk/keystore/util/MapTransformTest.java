package com.garbefen.mmk.keystore.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The home page stores Baidu's location converted from BD-09 to GCJ-02. */
public class MapTransformTest {

    @Test
    public void bd09PointBecomesGcj02() {
        // Tian'anmen in BD-09 and its published GCJ-02 counterpart.
        MapTransform.GPS gps = MapTransform.bd09_To_Gcj02(39.915, 116.404);
        assertEquals(39.90865673957631, gps.getLat(), 1e-9);
        assertEquals(116.39762729119315, gps.getLon(), 1e-9);
    }
}
