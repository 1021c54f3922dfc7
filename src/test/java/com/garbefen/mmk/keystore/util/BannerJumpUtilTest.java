/*
 * Checks where each banner type leads when tapped among the home tab's column entrances. home
 * answers movement_list with the given banners as columns, waits for the entrance adapter, then
 * drains the intents MainActivity started on its own. tap calls the adapter's click listener
 * directly, idles, and returns the next intent started from main, or null. Because home drains
 * first, each tap's result belongs to that tap alone. A few cases bypass tap and read the intent
 * themselves where another helper or another source must see it.
 */
package com.garbefen.mmk.keystore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Banner jumps by groups of types, each tapped on the home tab's column entrances (which hand
 * their banner to handlePagerJumpOperation like the carousel does).
 */
@RunWith(RobolectricTestRunner.class)
public class BannerJumpUtilTest {

    /**
     * Set by home; tap and the direct listener calls rely on it.
     */
    private MainActivity main;
    /**
     * The home tab's entrance adapter, captured in home once the list has data.
     */
    private BaseQuickAdapter entrances;

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void webPageTypesOpenTheirPages() throws Exception {
        // Type 1 opens its link in BaseActiveWebActivity. With an empty link it starts nothing and
        // shows a toast. Type 30's id becomes serviceId, and type 31's id becomes
        // PLUS_VIP_DETAIL's id.
        home(banner("1", "https://act.example/a", null), banner("1", "", null),
                banner("30", null, "{\"id\":5}"), banner("31", null, "{\"id\":6}"));

        Intent web = tap(0);
        assertEquals(BaseActiveWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.example/a", web.getStringExtra("web_url"));
        assertNull(tap(1));
        // Advances the main looper 150 ms before the latest toast is read through its custom text
        // view.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_layout_toast_message);
        assertEquals("敬请期待", toast.getText().toString());
        Intent service = tap(2);
        assertEquals(CommonH5WithTitleActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=5", service.getStringExtra("web_url"));
        assertEquals(WebUrlConstants.PLUS_VIP_DETAIL + "?id=6", tap(3).getStringExtra("web_url"));
    }

    @Test
    public void mallTypesOpenGoodsSearchAndCategory() throws Exception {
        // Type 2's id 12 becomes int goods_id. Type 3's field becomes key_word. Type 5 passes id 1
        // as the string commodity_id and cate_type 2 as int commodity_type.
        home(banner("2", null, "{\"id\":12}"), banner("3", null, "{\"field\":\"面膜\"}"),
                banner("5", null, "{\"id\":1,\"name\":\"美颜仪器\",\"cate_type\":2}"), banner("2", null, null));

        Intent goods = tap(0);
        assertEquals(IntergralMallDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(12, goods.getIntExtra("goods_id", 0));
        Intent search = tap(1);
        assertEquals(IntergralMallItemSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("面膜", search.getStringExtra("key_word"));
        Intent category = tap(2);
        assertEquals(IntergrallMallTypeListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("commodity_id"));
        assertEquals(2, category.getIntExtra("commodity_type", 0));
        // Without json_data a goods banner goes nowhere.
        assertNull(tap(3));
    }

    @Test
    public void hospitalTypesOpenTheItemTheCategoryAndTheSearch() throws Exception {
        // Type 6 passes a serializable HospitalItem built from id and hospital_id. Type 7 passes
        // name and id as cate_name and cate_id. Type 8 opens the search.
        home(banner("6", null, "{\"id\":3,\"hospital_id\":8}"),
                banner("7", null, "{\"id\":4,\"name\":\"双眼皮\",\"project_cate_type\":3}"),
                banner("8", null, "{\"field\":\"玻尿酸\"}"));

        Intent item = tap(0);
        assertEquals(HospitalItemDetailActivity.class.getName(), item.getComponent().getClassName());
        HospitalItem hospitalItem = (HospitalItem) item.getSerializableExtra("HospitalItem");
        assertEquals(3, hospitalItem.getId());
        assertEquals(8, hospitalItem.getHospital_id());
        Intent category = tap(1);
        assertEquals(ThreeLevelCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("双眼皮", category.getStringExtra("cate_name"));
        assertEquals(4, category.getIntExtra("cate_id", 0));

        // Clicked without tap, so the MainSearchActivity intent is left for AppFlow.follow to
        // take.
        entrances.getOnItemClickListener().onItemClick(entrances, null, 2);
        MainSearchActivity search = AppFlow.follow(main, MainSearchActivity.class);
        // From a banner the search has no mall tab and runs the keyword at once.
        assertEquals(4, ((ViewPager) search.findViewById(R.id.viewpager)).getAdapter().getCount());
        TestApiServer.waitFor(() -> TestApiServer.requests("home/search").size() > 0);
        assertTrue(TestApiServer.requests("home/search").get(0).getBody().readUtf8().contains("type=0"));
    }

    @Test
    public void tabTypesSwitchTheMainTab() throws Exception {
        // Type 10 restarts MainActivity toward pager 1, and type 9 toward pager 3.
        home(banner("10", null, null), banner("9", null, null));

        Intent hospitalTab = tap(0);
        assertEquals(MainActivity.class.getName(), hospitalTab.getComponent().getClassName());
        // Android hands the intent to the running MainActivity only if its launch mode is not standard.
        ActivityInfo info = main.getPackageManager().getActivityInfo(hospitalTab.getComponent(), 0);
        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE, info.launchMode);
        // onNewIntent is called through reflection to stand in for the system delivering the
        // intent to the running activity.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, hospitalTab));
        AppFlow.idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());

        entrances.getOnItemClickListener().onItemClick(entrances, null, 1);
        // This intent is read from the application's shadow instead of main's.
        Intent mallTab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(3, mallTab.getIntExtra("main_pager_jumposition", 0));
    }

    @Test
    public void weexTypesRenderTheirLinks() throws Exception {
        // Type 100 prefixes its link with BASE_WEEX_URL. Type 26 also appends json_data's id,
        // using & because act/b.js?x=1 already has a query. Type 32 ignores links and uses the
        // card coupon market URL. An empty type 100 link opens MainActivity.
        home(banner("100", "act/a.js", null), banner("26", "act/b.js?x=1", "{\"id\":3}"), banner("32", null, null),
                banner("100", "", null));

        Intent weex = tap(0);
        assertEquals(CommonWeexActivity.class.getName(), weex.getComponent().getClassName());
        assertEquals(HttpConstans.BASE_WEEX_URL + "act/a.js", weex.getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));
        assertEquals(HttpConstans.BASE_WEEX_URL + "act/b.js?x=1&id=3", tap(1).getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));
        assertEquals(WebUrlConstants.WEEX_URL_CARD_COUPON_MARKET, tap(2).getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));
        // A Weex banner without a link opens the main screen instead.
        assertEquals(MainActivity.class.getName(), tap(3).getComponent().getClassName());
    }

    @Test
    public void aWeexBannerWithoutItsIdGoesNowhereAndTheOthersStillOpen() throws Exception {
        // A failed banner does not break the listener: the next tap still opens.
        home(banner("26", "act/b.js?x=1", null), banner("100", "act/a.js", null));

        assertNull(tap(0));
        assertEquals(HttpConstans.BASE_WEEX_URL + "act/a.js", tap(1).getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));
    }

    /**
     * Sets both id and type to the given type and labels the banner with it. fastjson leaves null
     * values out of toJSONString by default, so a null links or json_data is simply absent from
     * the answer.
     */
    private static JSONObject banner(String type, String links, String jsonData) {
        JSONObject banner = new JSONObject();
        banner.put("id", type);
        banner.put("name", "entrance " + type);
        banner.put("type", type);
        banner.put("links", links);
        banner.put("json_data", jsonData);
        return banner;
    }

    /** The home tab with these banners as its column entrances. */
    private void home(JSONObject... banners) throws Exception {
        // Wraps the banners as columns beside one category and an empty doctor list.
        JSONArray columns = new JSONArray();
        for (JSONObject b : banners) {
            columns.add(b);
        }
        TestApiServer.answer("movement_list", "{\"columns\":" + columns.toJSONString()
                + ",\"cates\":[{\"id\":\"31\",\"name\":\"眼部\",\"project_cate_type\":1}],\"hospitalDoctors\":[]}");
        main = AppFlow.main();
        RecyclerView list = main.findViewById(R.id.recycle_main_mainpager_exercise);
        // The adapter is set only once the answer is bound, hence the poll.
        TestApiServer.waitFor(() -> list.getAdapter() != null);
        entrances = (BaseQuickAdapter) list.getAdapter();
        assertEquals(banners.length, entrances.getItemCount());
        // Drains every intent MainActivity started on launch, so a later tap sees only its own.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission requests MainActivity makes on start
        }
    }

    /** Taps entrance position; the screen it started from the home screen, or null. */
    private Intent tap(int position) {
        // The position is clicked with a null view, and the result is read after idling.
        entrances.getOnItemClickListener().onItemClick(entrances, null, position);
        AppFlow.idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
