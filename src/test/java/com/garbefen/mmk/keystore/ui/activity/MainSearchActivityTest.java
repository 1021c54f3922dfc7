/*
 * Tests the home search screen reached from the main screen's top search box: setUp queues
 * discovery words and a one-doctor result for home/search, then opens MainSearchActivity. The
 * private search helper types into the box, fires IME_ACTION_SEARCH and idles the main looper;
 * tests then wait on the fake server and check the discovery list, the five-page ViewPager, saved
 * history, the type each tab sends, an empty-keyword toast and the refresh spinner after a failed
 * reply.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search from the home search box: discovery words, history, the five tabs, a result's detail. */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    /**
     * Set in setUp, so each test starts on a newly opened search screen.
     */
    private MainSearchActivity search;

    @Before
    public void setUp() throws Exception {
        TestApiServer.reset();
        TestApiServer.answer("search/search_find", "[{\"value\":\"双眼皮\"},{\"value\":\"玻尿酸\"}]");
        // One doctor with id 5, which the detail check expects as the started intent's doctor_id.
        TestApiServer.answer("home/search", "{\"doctor\":[{\"id\":\"5\",\"name\":\"王医生\"}],\"total\":{\"doctor_total\":\"1\"}}");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.tv_mainpager_top_sarch).performClick();
        search = AppFlow.follow(main, MainSearchActivity.class);
    }

    @Test
    public void aKeywordSearchListsResultsKeepsTheHistoryAndOpensTheDoctor() throws Exception {
        ListRows.assertShown(search.findViewById(R.id.et_main_mainpager_search));
        RecyclerView discovery = search.findViewById(R.id.recycle_main_search_discovery);
        // The discovery adapter appears once the search_find reply is handled, holding the two
        // queued values.
        TestApiServer.waitFor(() -> discovery.getAdapter() != null);
        assertEquals(2, discovery.getAdapter().getItemCount());
        assertEquals(5, ((ViewPager) search.findViewById(R.id.viewpager)).getAdapter().getCount());

        search("双眼皮");
        // Page 0 of the pager is the all tab, holding the combined result list.
        RecyclerView all = ((ViewPager) search.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.rv_main_search_all);
        TestApiServer.waitFor(() -> all.getAdapter().getItemCount() > 0);
        // History is saved under the logged-in user's id as a one-item list.
        assertEquals(Collections.singletonList("双眼皮"), SPUtils.getSearchMainAllHistoryList(UserInfoDaoImpl.queryUserId()));
        String form = TestApiServer.requests("home/search").get(0).getBody().readUtf8();
        // This form is read raw, not decoded, so the keyword is matched URL-encoded; the all tab
        // sends type=0.
        assertTrue(form, form.contains("keyword=" + URLEncoder.encode("双眼皮", "UTF-8")) && form.contains("type=0"));

        // The results take the place of the discovery chips.
        assertFalse(discovery.isShown());
        ListRows.shownRow(all);
        RecyclerView doctors = all.findViewById(R.id.rv_main_search_all_doctorlist_item);
        BaseQuickAdapter adapter = (BaseQuickAdapter) doctors.getAdapter();
        // Calls the doctor list's item listener directly with a null view for position 0; it opens
        // DoctorDetailActivity with the row's id, 5 here.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent doctor = shadowOf(search).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("5", doctor.getStringExtra("doctor_id"));
    }

    @Test
    public void eachTabSearchesItsOwnKind() throws Exception {
        search("双眼皮");
        TestApiServer.waitFor(() -> TestApiServer.requests("home/search").size() == 1);
        ViewPager tabs = search.findViewById(R.id.viewpager);
        // Each switch to tabs 1 to 4 sends one more request; sent is the expected total, e.g. tab
        // 3 waits for 4 requests.
        for (int tab = 1; tab < 5; tab++) {
            int sent = tab + 1;
            tabs.setCurrentItem(tab);
            TestApiServer.waitFor(() -> TestApiServer.requests("home/search").size() == sent);
        }
        List<String> types = new ArrayList<>();
        for (RecordedRequest r : TestApiServer.requests("home/search")) {
            String form = r.getBody().readUtf8();
            // Keeps only the digits after type=, e.g. a body ending &type=3 gives "3".
            types.add(form.replaceAll(".*(^|&)type=(\\d+).*", "$2"));
        }
        // all, doctor, hospital, project, mall
        assertEquals(java.util.Arrays.asList("0", "3", "4", "1", "2"), types);
    }

    @Test
    public void anEmptyKeywordAsksForOneAndSendsNothing() {
        search("  ");
        AppFlow.idle();
        // Runs queued work and advances the main looper 150 ms before the latest toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the app's own toast layout, tv_layout_toast_message.
        assertEquals("请输入关键字", ((TextView) toast.getView().findViewById(R.id.tv_layout_toast_message)).getText().toString());
        assertEquals(0, TestApiServer.requests("home/search").size());
    }

    @Test
    public void aFailedSearchStopsTheRefreshSpinner() throws Exception {
        // A non-success envelope with code 500 and null data.
        TestApiServer.answerBody("home/search", "{\"code\":\"500\",\"msg\":\"\",\"data\":null}");
        SwipeRefreshLayout refresh = search.findViewById(R.id.refreshLayout_main_search);
        search("双眼皮");
        // Requiring the recorded request first keeps the wait from passing before the search has
        // run.
        TestApiServer.waitFor(() -> !TestApiServer.requests("home/search").isEmpty() && !refresh.isRefreshing());
        assertEquals(1, TestApiServer.requests("home/search").size());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Types the keyword, fires IME_ACTION_SEARCH on the box and idles so the action's main-thread
     * work runs.
     */
    private void search(String keyword) {
        EditText box = search.findViewById(R.id.et_main_mainpager_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.idle();
    }
}
