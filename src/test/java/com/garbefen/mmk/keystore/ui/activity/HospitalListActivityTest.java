/*
 * Checks the hospital list started with no extras. open queues a first page of ten hospitals and
 * one project category (5), then builds the screen. find does a depth-first search of the view
 * tree, used to reach lists and labels that have no ids. The first test applies the project
 * filter, which reloads page 1; it then pages on to page 2 and opens a hospital from the merged
 * list. The second test fires the pull-to-refresh listener and expects the list to be replaced by
 * a fresh page 1.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.ui.adapter.HospitalListAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the hospital list with its project filter and paging, on to a hospital. */
@RunWith(RobolectricTestRunner.class)
public class HospitalListActivityTest {

    @Before
    public void setUp() {
        // Clears replies and recorded requests, so request indexes 0, 1, 2 in the tests count from
        // this screen's first load.
        TestApiServer.reset();
    }

    /**
     * Builds one page reply: ids from to from+count-1, each named "医院" plus its id, with a comma
     * before every entry but the first. For example, hospitals(11, 10) gives ids 11 to 20.
     */
    static String hospitals(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"list\":[");
        for (int i = from; i < from + count; i++) {
            sb.append(i > from ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"医院").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** The first view under root that satisfies the test. */
    static View find(View root, java.util.function.Predicate<View> test) {
        // Checks the root before its children (pre-order), so an outer matching view wins over one
        // nested inside it.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the tree matches, including a root that is not a ViewGroup.
        return null;
    }

    /** The hospital list under root, once the project categories have come back and the menu shows it. */
    static RecyclerView hospitalList(View root) throws Exception {
        java.util.function.Predicate<View> isList = v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof HospitalListAdapter;
        // The list only appears once the categories are back, so it waits and then searches again
        // to return the match.
        TestApiServer.waitFor(() -> find(root, isList) != null);
        return (RecyclerView) find(root, isList);
    }

    /** The list as a banner of type 15 starts it (BannerJumpUtil: no extras), its first page holding ten hospitals. */
    static HospitalListActivity open() {
        // Both replies are queued before the screen is built, since it asks for them as it starts.
        TestApiServer.answer("OpenHospitalProvider/1.0.0/list", hospitals(1, 10));
        TestApiServer.answer("allDoctorCategories", "[{\"id\":5,\"name\":\"眼部\"}]");
        AppFlow.main();
        return Robolectric.buildActivity(HospitalListActivity.class).setup().get();
    }

    @Test
    public void aProjectFilterReloadsTheFirstPageThenPagesOnAndAHospitalOpens() throws Exception {
        HospitalListActivity list = open();
        View root = list.getWindow().getDecorView();
        RecyclerView hospitals = hospitalList(root);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) hospitals.getAdapter();
        TestApiServer.waitFor(() -> adapter.getData().size() == 10);
        // The categories request must carry "type":3.
        assertTrue(com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("allDoctorCategories", "\"type\":3"));

        ((View) find(root, v -> v instanceof TextView && "项目".contentEquals(((TextView) v).getText())).getParent()).performClick();
        // Idles so the project menu opened by clicking the "项目" label's parent is drawn.
        AppFlow.idle();
        // The category list has no known adapter class here, so it is found as the list whose
        // first item is a CategoryBean.
        RecyclerView projects = (RecyclerView) find(root, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getItem(0) instanceof CategoryBean);
        BaseQuickAdapter<?, ?> projectAdapter = (BaseQuickAdapter<?, ?>) projects.getAdapter();
        // Choosing position 0 picks category 5, the only one in the reply.
        projectAdapter.getOnItemClickListener().onItemClick(projectAdapter, projects, 0);
        // The reply is changed to ids 11 to 20, so the filtered page 1 and the later page 2 both
        // hold those ten hospitals.
        TestApiServer.answer("OpenHospitalProvider/1.0.0/list", hospitals(11, 10));
        // Request 0 was the first load; request 1 is the filtered reload.
        TestApiServer.waitFor(() -> TestApiServer.requests("OpenHospitalProvider/1.0.0/list").size() == 2);
        String filtered = TestApiServer.requests("OpenHospitalProvider/1.0.0/list").get(1).getBody().readUtf8();
        assertTrue(filtered, filtered.contains("\"firstCategories\":\"5\"") && filtered.contains("\"pageNum\":1"));
        // The filter label now shows the chosen category name.
        assertTrue(find(root, v -> v instanceof TextView && "眼部".contentEquals(((TextView) v).getText())) != null);

        // Calls the load-more hook directly instead of scrolling to the end.
        list.onLoadMoreRequested();
        TestApiServer.waitFor(() -> adapter.getData().size() == 20);
        // Request 2 is the page that follows the filtered page 1.
        assertTrue(TestApiServer.requests("OpenHospitalProvider/1.0.0/list").get(2).getBody().readUtf8().contains("\"pageNum\":2"));

        ((BaseQuickAdapter) adapter).getOnItemClickListener().onItemClick(adapter, hospitals, 12);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getExtras().getString("hospital_id"));
    }

    @Test
    public void aPullOnTheListReloadsItsFirstPage() throws Exception {
        HospitalListActivity list = open();
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_hospital_list);
        // The pull reaches the list only when the list lies inside the refresh layout.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) hospitalList(refresh).getAdapter();
        TestApiServer.waitFor(() -> adapter.getData().size() == 10);

        // The refreshed page holds only three hospitals, ids 31 to 33.
        TestApiServer.answer("OpenHospitalProvider/1.0.0/list", hospitals(31, 3));
        // The refresh layout's listener is read from its private field so onRefresh can be called
        // without a touch gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Three items, not thirteen, shows the refresh replaced the list instead of appending to
        // it.
        TestApiServer.waitFor(() -> adapter.getData().size() == 3);
        assertTrue(TestApiServer.requests("OpenHospitalProvider/1.0.0/list").get(1).getBody().readUtf8().contains("\"pageNum\":1"));
        // The refresh spinner must be stopped once the page is back.
        assertFalse(refresh.isRefreshing());
    }
}
