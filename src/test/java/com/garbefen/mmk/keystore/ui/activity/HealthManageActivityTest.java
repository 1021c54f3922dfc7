/*
 * Checks two banner-and-project screens against the stub API server. Each screen must request its
 * own pair of banner slots. The health screen must also post a first-page project query and open a
 * project's detail page on a row tap. bannerAsked scans the recorded banner requests for a cate_id
 * in the form body, and the tests poll it until both slots appear.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalItem;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Health and oral management pages: banners by their ad slots and the project list. The app opens
 * them from its Weex pages (openNativePage "healthManage" and "oralManage", CommonWeexActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthManageActivityTest {

    /**
     * One project with id 41, so the list ends with exactly one row and a tap on it carries id 41.
     */
    private static final String PROJECTS = "{\"projectData\":[{\"id\":41,\"name\":\"洁牙套餐\",\"discounts\":\"99\"}]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    private static boolean bannerAsked(String cate) {
        for (RecordedRequest r : TestApiServer.requests("home/banners")) {
            // clone() reads a copy of the recorded body, because Okio's readUtf8 drains the buffer
            // it reads; without the copy, a later poll would see an empty body.
            if (r.getBody().clone().readUtf8().contains("cate_id=" + cate)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void healthPageShowsItsBannersAndProjectsAndOpensAProject() throws Exception {
        TestApiServer.answer("home/banners", "[{\"id\":1,\"image\":\"b.png\",\"type\":0}]");
        TestApiServer.answer("OpenProjectProvider/1.0.0/projectList.html", PROJECTS);
        HealthManageActivity health = Robolectric.buildActivity(HealthManageActivity.class).setup().get();
        RecyclerView list = health.findViewById(R.id.recycle_oral_manage_hospitalitem);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The project list is awaited first, so the screen has finished its start-up requests
        // before the banner slots are checked.
        TestApiServer.waitFor(() -> adapter.getData().size() == 1);

        // Slots 10 and 12 belong to the health screen; the oral screen below is expected to ask
        // for 9 and 11 instead.
        TestApiServer.waitFor(() -> bannerAsked("10") && bannerAsked("12"));
        assertTrue(bannerAsked("10") && bannerAsked("12"));
        // Reads the project query once, without cloning; it is JSON asking for page 1 with type 2.
        String body = TestApiServer.requests("projectList.html").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"pageNum\":1") && body.contains("\"type\":2"));

        // Calls the adapter's item click listener for position 0 directly instead of clicking a
        // view, then reads the intent that Robolectric recorded.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        Intent detail = shadowOf(health).getNextStartedActivity();
        assertEquals(HospitalItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The HospitalItem travels as a serializable extra keyed by its simple class name, and it
        // keeps id 41 from the stub.
        assertEquals(41, ((HospitalItem) detail.getSerializableExtra(HospitalItem.class.getSimpleName())).getId());
    }

    @Test
    public void oralPageAsksForItsOwnBannerSlots() throws Exception {
        // No banner answer is stubbed here; only the fact that slots 9 and 11 were requested is
        // checked.
        TestApiServer.answer("OpenProjectProvider/1.0.0/projectList.html", PROJECTS);
        OralManageActivity oral = Robolectric.buildActivity(OralManageActivity.class).setup().get();
        RecyclerView list = oral.findViewById(R.id.recycle_oral_manage_hospitalitem);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        TestApiServer.waitFor(() -> bannerAsked("9") && bannerAsked("11"));
        assertTrue(bannerAsked("9") && bannerAsked("11"));
    }
}
