/*
 * Writes values through SPUtils and reads them back through the getters other screens use. A
 * LocationCity saved as fastjson feeds the province, name and coordinate getters, and the Modify
 * calls change id and name while the coordinates stay. Search history and popup times are stored
 * per user id, with the popup time also per banner id, so one user's data never shows under
 * another's.
 */
package com.garbefen.mmk.keystore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbefen.mmk.keystore.bean.LocationCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored values are read back under the keys their readers use. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void savedLocationIsReadAndModifiedThroughTheProvinceGetters() {
        // Province id 17, name 湖北省 and coordinates 30.59/114.30 are saved as JSON and read back.
        LocationCity city = new LocationCity();
        city.setProvinceId(17);
        city.setProvinceName("湖北省");
        city.setLat(30.59);
        city.setLog(114.30);
        SPUtils.saveLocationCity(FastJsonTools.bean2Json(city));

        assertEquals(17, SPUtils.getLocationProvinceId());
        assertEquals("湖北省", SPUtils.getLocationProvinceName());
        assertEquals(30.59, SPUtils.getLocationCityLat(), 1e-9);
        assertEquals(114.30, SPUtils.getLocationCityLog(), 1e-9);

        // The city picker writes through the Modify calls; the other screens read the new choice.
        SPUtils.ModifyLocationCityId(19);
        // After the changes, province id and name read 19 and 广东省, the city name matches the
        // province name, and the latitude is still 30.59.
        SPUtils.ModifyLocationCityName("广东省");
        assertEquals(19, SPUtils.getLocationProvinceId());
        assertEquals("广东省", SPUtils.getLocationProvinceName());
        assertEquals("广东省", SPUtils.getLocationCityName());
        assertEquals(30.59, SPUtils.getLocationCityLat(), 1e-9);
    }

    @Test
    public void searchHistoryIsKeptPerUser() {
        // History saved for user 7 comes back in the same order. User 8, never saved, reads null.
        assertNull(SPUtils.getSearchMainAllHistoryList("7"));
        SPUtils.setSearchMainAllHistoryList(new ArrayList<>(Arrays.asList("牙齿", "玻尿酸")), "7");
        List<String> history = SPUtils.getSearchMainAllHistoryList("7");
        assertEquals(Arrays.asList("牙齿", "玻尿酸"), history);
        assertNull(SPUtils.getSearchMainAllHistoryList("8"));
    }

    @Test
    public void popupTimeIsRecordedPerUserAndBanner() {
        // Before any save the popup time is 0. After saving, it falls on today, and user 8 still
        // reads 0.
        assertEquals(0, SPUtils.getLastPopWindowTime("7", "3"));
        SPUtils.saveLastPopWindowTime("7", "3");
        assertTrue(DateUtil.isSameDay(System.currentTimeMillis(), SPUtils.getLastPopWindowTime("7", "3")));
        assertEquals(0, SPUtils.getLastPopWindowTime("8", "3"));
    }
}
