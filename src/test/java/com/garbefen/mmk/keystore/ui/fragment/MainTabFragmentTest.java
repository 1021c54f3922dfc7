/*
 * Tests the home tab shown when MainActivity starts. It covers how the located province sets the
 * province id used in requests, the banners, columns, categories and project pages the tab loads,
 * the daily pop-up, the per-row recommendation lists and the unread-message dot. setUp resets the
 * test server, clears the stubbed location and stores two open provinces, ids 13 and 17. Each test
 * then sets a location with locate, registers replies and starts MainActivity through AppFlow.
 * body, findText and clickable are helpers for reading recorded form bodies and for finding a
 * tappable view by its text.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.BannerDaoImpl;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.ui.activity.ListRows;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.weex.nativeapi.storage.NativeStorageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: located province, banners, entrances, category pages, daily pop-up, unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // The location is cleared first so that no earlier location carries into this test; each
        // test sets its own with locate.
        LocationClient.setLocation(null);
        // The open provinces the start stored from address/index (WelComeActivityTest's path).
        List<ProvinceBean> provinces = new ArrayList<>();
        provinces.add(province("13", "湖北省"));
        provinces.add(province("17", "湖南省"));
        ProvinceBeanDaoImpl.insertProvinceList(provinces);
    }

    @Test
    public void theHomeTabLoadsTheLocatedProvincesBannersEntrancesAndCategoryPages() throws Exception {
        locate("湖南省");
        TestApiServer.answer("home/banners", "[{\"id\":\"1\",\"image\":\"b.png\",\"type\":\"0\"}]");
        TestApiServer.answer("movement_list", "{\"columns\":[{\"id\":\"2\",\"name\":\"名医专栏\",\"type\":\"0\"}],"
                + "\"cates\":[{\"id\":\"31\",\"name\":\"眼部\",\"project_cate_type\":1}],\"hospitalDoctors\":[]}");
        TestApiServer.answer("tabCheck.html", "[{\"value\":\"热门\"},{\"value\":\"眼部整形\"}]");
        TestApiServer.answer("projectList", "{\"projectData\":[{\"id\":31,\"name\":\"水光针\"},{\"id\":32,\"name\":\"玻尿酸\"}]}");
        MainActivity main = AppFlow.main();
        ViewPager pages = main.findViewById(R.id.viewpager_home);
        RecyclerView columns = main.findViewById(R.id.recycle_main_mainpager_exercise);
        // Waits until the category pages and the column list have adapters and at least one banner
        // of type 1 has been stored.
        TestApiServer.waitFor(() -> pages.getAdapter() != null && columns.getAdapter() != null
                && BannerDaoImpl.getBannerList(1).size() > 0);

        assertEquals("湖南省", ((TextView) main.findViewById(R.id.tv_mainpager_top_city)).getText().toString());
        // The located name 湖南省 matches the stored province with id 17. That id is saved in SPUtils
        // as an int and in the native storage prefs as a string under locationProvinceid.
        assertEquals(17, SPUtils.getLocationProvinceId());
        assertEquals("17", NativeStorageManager.getInstance().getSharedPreferences("native").getString("locationProvinceid", null));
        // Banner requests are told apart by their cate_id form field. The cate_id=1 request must
        // carry province_id=17, and a cate_id=4 request must exist.
        String topBanners = body("home/banners", "cate_id=1");
        assertTrue(topBanners, topBanners.contains("province_id=17"));
        assertNotNull(body("home/banners", "cate_id=4"));
        assertEquals("b.png", BannerDaoImpl.getBannerList(1).get(0).getImage());
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, columns.getAdapter().getItemCount());

        // The category label is found by its text, and the click goes to its nearest ancestor that
        // has a click listener. The label view itself need not have one.
        clickable(findText(main.findViewById(R.id.pagemenulayout_main_mainpager_category), "眼部")).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondaryCategoryActivity.class.getName(), category.getComponent().getClassName());
        // The category id "31" from the movement_list reply reaches the started activity as the
        // int extra parent_id.
        assertEquals(31, category.getIntExtra("parent_id", 0));

        // The first category page's projects show under the tab row.
        RecyclerView projects = pages.findViewById(R.id.recyclerview_hospital_item_list);
        TestApiServer.waitFor(() -> ListRows.count(projects) == 2);
        ListRows.shownRow(projects);
    }

    @Test
    public void withoutAProvinceNameTheHomeFallsBackToHubei() throws Exception {
        // With an empty province name, the home falls back to 湖北省, the stored province with id 13.
        locate("");
        MainActivity main = AppFlow.main();
        // Waits until a province id other than 0 has been stored.
        TestApiServer.waitFor(() -> SPUtils.getLocationProvinceId() != 0);

        assertEquals("湖北省", ((TextView) main.findViewById(R.id.tv_mainpager_top_city)).getText().toString());
        assertEquals(13, SPUtils.getLocationProvinceId());
    }

    @Test
    public void theDailyPopUpShowsOncePerDay() throws Exception {
        locate("湖南省");
        TestApiServer.answer("index/pop_advert", "[{\"id\":\"9\",\"image\":\"gift.png\",\"type\":\"0\"}]");
        AppFlow.main();
        // The pop-up is a dialog shown after the pop_advert reply, so the test waits until any
        // dialog appears.
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        gift.dismiss();

        // The home reloads (MessageEvent 1, as after a login): the pop-up was already shown today.
        int before = TestApiServer.requests("index/pop_advert").size();
        EventBus.getDefault().post(messageEvent(1));
        TestApiServer.waitFor(() -> TestApiServer.requests("index/pop_advert").size() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The latest dialog is still the dismissed first one, so the reload on the same day opened
        // no new dialog.
        assertEquals(gift, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSignedInUserSeesTheUnreadDotFromTheMessageCounts() throws Exception {
        com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult user = AppFlow.login(7L, "13800000000");
        // role_id 1 is set on the signed-in user, which is stored again through UserInfoDaoImpl
        // before MainActivity starts.
        user.setRole_id(1L);
        com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl.insertUserInfo(user);
        TestApiServer.answer("user_messages/index", "{\"advert_message\":{\"count\":0},\"order_message\":{\"count\":2},"
                + "\"subsidy_messgae\":{\"count\":1},\"system_message\":{\"count\":0}}");
        MainActivity main = AppFlow.main();
        // 400 ms of virtual time let delayed work from the start run before the wait on the stored
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View dot = main.findViewById(R.id.img_mapager_top_message_point);
        // Of the four counts in the reply, the test waits for the order count, 2, to reach
        // SPUtils.
        TestApiServer.waitFor(() -> SPUtils.getNoReadOrderMsgNumber() == 2);

        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(2, SPUtils.getNoReadOrderMsgNumber());
        // The message request must send the signed-in user's token in its Authorization header;
        // token-7 goes with the user id 7 passed to AppFlow.login.
        assertTrue(TestApiServer.requests("user_messages/index").get(0).getHeader("Authorization").contains("token-7"));
    }

    @Test
    public void eachProjectRecommendationRowListsItsOwnProjects() throws Exception {
        locate("湖南省");
        TestApiServer.answer("home_advert/index", "[{\"img_type\":1,\"projects\":[{\"id\":31,\"name\":\"水光针\"}]},"
                + "{\"img_type\":1,\"projects\":[{\"id\":32,\"name\":\"玻尿酸\"}]}]");
        MainActivity main = AppFlow.main();
        RecyclerView rows = main.findViewById(R.id.rv_hospital_recommendation);
        // Two rows are expected, one for each entry of the home_advert reply.
        TestApiServer.waitFor(() -> rows.getChildCount() == 2);

        String[] names = {"水光针", "玻尿酸"};
        for (int i = 0; i < names.length; i++) {
            // Each row has its own project list, and row i must show only the i-th project name.
            // Rows that shared or swapped their lists would fail here.
            RecyclerView projects = rows.getChildAt(i).findViewById(R.id.recycle_hospital_recommentdation_list);
            assertEquals("row " + i, 1, ListRows.count(projects));
            assertEquals(names[i], ListRows.text(projects, 0, R.id.tv_hospital_recomment_list_project_name));
        }
    }

    /**
     * Sets only the id and name, the two fields setUp stores for each province.
     */
    static ProvinceBean province(String id, String name) {
        ProvinceBean p = new ProvinceBean();
        p.setId(id);
        p.setName(name);
        return p;
    }

    /**
     * The coordinates are fixed and the same for every test; only the province name varies.
     */
    static void locate(String province) {
        BDLocation location = new BDLocation();
        location.setProvince(province);
        location.setLatitude(28.2);
        location.setLongitude(112.9);
        LocationClient.setLocation(location);
    }

    static com.garbefen.mmk.keystore.bean.MessageEvent messageEvent(int type) {
        return new com.garbefen.mmk.keystore.bean.MessageEvent(type);
    }

    /** The form body of the first request to pathPart holding part. */
    static String body(String pathPart, String part) {
        // Returns the first recorded body sent to pathPart that contains part, or null if none
        // does. Bodies are cloned so they can still be read afterwards.
        for (okhttp3.mockwebserver.RecordedRequest r : TestApiServer.requests(pathPart)) {
            String body = r.getBody().clone().readUtf8();
            if (body.contains(part)) {
                return body;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns the first match
     * in child order, or null if there is none.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        // Climbs through parent views until one has a click listener. Precondition: some ancestor
        // has a listener, because the loop has no other way out.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
