/*
 * Tests the province picker opened from the home tab's city button, and how the home tab reacts to
 * its result. setUp stores two open provinces and a location naming the first. It waits until the
 * main screen has stored that province's id, then clicks the city button and keeps the result
 * request it started. Each test builds the picker from that intent and hands the picker's result
 * back to main by hand. A chosen row must update the stored province and reload the banners, while
 * leaving without a choice keeps province 13.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a province from the home tab's city button; the home tab follows it. */
@RunWith(RobolectricTestRunner.class)
public class OpenCityChoiseActivityTest {

    /**
     * Shared by both tests: the main screen, and the start-for-result request its city button made
     * in setUp.
     */
    private MainActivity main;
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        TestApiServer.reset();
        // The open provinces the start stored from address/index (WelComeActivityTest's path).
        List<ProvinceBean> provinces = new ArrayList<>();
        provinces.add(province("13", "湖北省"));
        provinces.add(province("17", "湖南省"));
        ProvinceBeanDaoImpl.insertProvinceList(provinces);
        // The location names province 13's name, and setUp waits until the main screen has stored
        // id 13 from it.
        BDLocation location = new BDLocation();
        location.setProvince("湖北省");
        LocationClient.setLocation(location);
        main = AppFlow.main();
        TestApiServer.waitFor(() -> SPUtils.getLocationProvinceId() == 13);

        main.findViewById(R.id.tv_mainpager_top_city).performClick();
        // The city button starts the picker for a result and passes the current province name as
        // the city extra.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenCityChoiseActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("湖北省", request.intent.getStringExtra("city"));
    }

    @Test
    public void aChosenProvinceIsStoredAndTheHomeTabReloadsForIt() throws Exception {
        OpenCityChoiseActivity cities = Robolectric.buildActivity(OpenCityChoiseActivity.class, request.intent).setup().get();
        AppFlow.idle();
        // The rows are laid out on screen, and the user taps the second one.
        RecyclerView list = cities.findViewById(R.id.rv_opencity_choise);
        // Both stored provinces must appear as rows.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        // A non-zero size shows that the row was measured and laid out, not only bound.
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        assertEquals("湖南省", ((TextView) row.findViewById(R.id.tv_open_city_choise_item)).getText().toString());
        row.performClick();
        assertTrue(cities.isFinishing());
        // Choosing a row finishes the picker with result code 2.
        assertEquals(2, shadowOf(cities).getResultCode());

        // A reset here means the banner request counted next is the one caused by the new
        // province.
        TestApiServer.reset();
        // The picker ran in its own controller, so its result is passed to main by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        TestApiServer.waitFor(() -> TestApiServer.requests("home/banners").size() > 0);

        assertEquals("湖南省", ((TextView) main.findViewById(R.id.tv_mainpager_top_city)).getText().toString());
        assertEquals(17, SPUtils.getLocationProvinceId());
        assertEquals("湖南省", SPUtils.getLocationProvinceName());
        RecordedRequest banners = TestApiServer.requests("home/banners").get(0);
        // The reloaded banners must ask for the new province id 17.
        assertTrue(banners.getBody().readUtf8().contains("province_id=17"));
    }

    @Test
    public void leavingThePickerWithoutAChoiceKeepsTheProvince() {
        OpenCityChoiseActivity cities = Robolectric.buildActivity(OpenCityChoiseActivity.class, request.intent).setup().get();
        cities.finish();
        // Finishing without a choice hands back the picker's default result code and no data, and
        // main must keep province 13 and its label.
        shadowOf(main).receiveResult(request.intent, shadowOf(cities).getResultCode(), null);
        AppFlow.idle();

        assertEquals(13, SPUtils.getLocationProvinceId());
        assertEquals("湖北省", ((TextView) main.findViewById(R.id.tv_mainpager_top_city)).getText().toString());
    }

    /**
     * Builds a province with only its id and name set.
     */
    private static ProvinceBean province(String id, String name) {
        ProvinceBean p = new ProvinceBean();
        p.setId(id);
        p.setName(name);
        return p;
    }
}
