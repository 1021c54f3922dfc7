/*
 * Opens the doctor list with no extras and checks its job-title filter, its keyword filter and
 * paging, and that a tap on a doctor opens that doctor. The list service is re-answered before
 * each action, so a new first id shows which reload has landed. Requests to the list service are
 * then read by index: 0 is the first load, 1 the title filter, 2 the keyword filter and 3
 * load-more. loadMore is also used by CollectionActivityTest to fire paging without scrolling.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.ui.adapter.DoctorListAdapter2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the doctor list with its title and keyword filters and paging, on to a doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorListActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /**
     * Returns a list answer with string ids from, from+1 up to from+count-1, each named 医生 plus
     * its id; for example doctors(21, 10) gives ids 21 to 30.
     */
    static String doctors(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"list\":[");
        for (int i = from; i < from + count; i++) {
            sb.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"医生").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** What the list does when it is scrolled to its end. */
    static void loadMore(BaseQuickAdapter<?, ?> adapter) throws Exception {
        // Reads BaseQuickAdapter's private load-more listener through reflection and calls it as
        // scrolling to the end would. If no listener has been set, the field holds null and the
        // call throws a NullPointerException.
        java.lang.reflect.Field f = BaseQuickAdapter.class.getDeclaredField("mRequestLoadMoreListener");
        f.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) f.get(adapter)).onLoadMoreRequested();
    }

    private static String firstId(BaseQuickAdapter<?, ?> adapter) {
        // The first row's id is the marker for which answer the list last loaded, as
        // DoctorListResultBean is the row type here.
        return String.valueOf(((DoctorListResultBean) adapter.getData().get(0)).getId());
    }

    @Test
    public void aTitleAndAKeywordFilterTheDoctorsWhichPageOnAndOneOpens() throws Exception {
        // Started as a banner of type 14 starts it (BannerJumpUtil: no extras).
        TestApiServer.answer("OpenDoctorProvider/1.0.0/list", doctors(1, 10));
        // One job title with id "2" and one label with id "9". Their ids are expected later in the
        // filtered request.
        TestApiServer.answer("allPositionList", "[{\"id\":\"2\",\"named\":\"主任医师\"}]");
        TestApiServer.answer("getLabels", "[{\"id\":\"9\",\"name\":\"双眼皮\"}]");
        AppFlow.main();
        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list joins the window under the filter tabs once the titles have come.
        java.util.function.Supplier<RecyclerView> doctorList = () -> (RecyclerView) HospitalListActivityTest.find(root,
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DoctorListAdapter2);
        // Waits for three things together: the list has joined the window, the first ten doctors
        // are in it, and the label 双眼皮 is drawn, so both filters are ready to tap.
        TestApiServer.waitFor(() -> doctorList.get() != null
                && ((BaseQuickAdapter<?, ?>) doctorList.get().getAdapter()).getData().size() == 10
                && HospitalListActivityTest.find(root, v -> v instanceof TextView && "双眼皮".contentEquals(((TextView) v).getText())) != null);
        RecyclerView doctors = doctorList.get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) doctors.getAdapter();

        ((View) HospitalListActivityTest.find(root, v -> v instanceof TextView && "职称".contentEquals(((TextView) v).getText())).getParent()).performClick();
        AppFlow.idle();
        // The picker list is found by its first item being a DoctorJobData, since it has no id to
        // look up.
        RecyclerView titles = (RecyclerView) HospitalListActivityTest.find(root, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getItem(0) instanceof DoctorJobData);
        BaseQuickAdapter<?, ?> titleAdapter = (BaseQuickAdapter<?, ?>) titles.getAdapter();
        // Answered before the tap, so the reload caused by choosing a title returns ids 21 to 30.
        TestApiServer.answer("OpenDoctorProvider/1.0.0/list", doctors(21, 10));
        // Choosing row 0 picks the title with id "2".
        titleAdapter.getOnItemClickListener().onItemClick(titleAdapter, titles, 0);
        TestApiServer.waitFor(() -> firstId(adapter).equals("21"));
        TestApiServer.answer("OpenDoctorProvider/1.0.0/list", doctors(11, 10));
        ((View) HospitalListActivityTest.find(root, v -> v instanceof TextView && "双眼皮".contentEquals(((TextView) v).getText())).getParent()).performClick();
        // Waiting for first id 11 shows that the keyword reload has replaced the title-filtered
        // rows.
        TestApiServer.waitFor(() -> firstId(adapter).equals("11"));
        String filtered = TestApiServer.requests("OpenDoctorProvider/1.0.0/list").get(2).getBody().readUtf8();
        // Request 2, the keyword reload, still carries the title chosen before: positionId "2"
        // together with labelsIds "9".
        assertTrue(filtered, filtered.contains("\"positionId\":\"2\"") && filtered.contains("\"labelsIds\":\"9\""));

        // The answer is still doctors(11, 10), so page 2 adds ten more rows to the ten already
        // shown: 10 + 10 = 20.
        loadMore(adapter);
        TestApiServer.waitFor(() -> adapter.getData().size() == 20);
        // Request 3 is the load-more and asks for pageNum 2.
        assertTrue(TestApiServer.requests("OpenDoctorProvider/1.0.0/list").get(3).getBody().readUtf8().contains("\"pageNum\":2"));

        ((BaseQuickAdapter) adapter).getOnItemClickListener().onItemClick(adapter, doctors, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row is doctor 11, passed on as the string extra doctor_id.
        assertEquals("11", next.getExtras().getString("doctor_id"));
    }
}
