/*
 * Tests the two list screens behind the Mine tab's reservations and subsidies rows, after signing
 * in. open() taps through the Mine tab to a row and waits until the opened list holds at least two
 * items. clickItem() calls the adapter's item listener directly. ReservationDetailActivityTest
 * also uses both helpers and RESERVATIONS. The tests check row text and deleting a closed
 * reservation, which is followed by a list reload. They also check that opening a detail passes
 * the right id extra, and that code 2040 from the list call leads to an identity-verification
 * empty view.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reservations and subsidies: Mine tab -> "reservations" / "subsidies" rows. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTabActivityTest {

    /**
     * The fixture has two entries: 41 with status 1, and 42 with status 2, which is closed. Two
     * items are exactly what open() waits for. Entry 41 is the one the detail tests open.
     */
    static final String RESERVATIONS = "{\"data\":[{\"id\":\"41\",\"order_sn\":\"R41\",\"project_name\":\"Lift\","
            + "\"hospital_name\":\"Clinic A\",\"order_status\":1,\"comment_status\":0,\"created_at\":1700000000},"
            + "{\"id\":\"42\",\"order_sn\":\"R42\",\"project_name\":\"Peel\",\"hospital_name\":\"Clinic B\",\"order_status\":2,"
            + "\"comment_status\":1,\"created_at\":1700000000}]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
    }

    /** Mine tab -> the row with this id; the list of the opened tab has loaded. */
    static ReservationTabActivity open(int row, int listId) throws Exception {
        MainActivity main = AppFlow.main();
        // The person-center tab has to be shown, and the looper idled, before its rows can be
        // found and tapped.
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_main_person_center));
        AppFlow.idle();
        OrderPayActivityTest.tap(main.findViewById(row));
        ReservationTabActivity tabs = AppFlow.follow(main, ReservationTabActivity.class);
        RecyclerView rv = tabs.findViewById(listId);
        // Both fixtures hold two entries. A fixture with fewer would never satisfy this wait,
        // which is why the 2040 test builds its path by hand.
        TestApiServer.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        return tabs;
    }

    /**
     * Calling the listener with the bound row view skips touch dispatch, so it works at any layout
     * size. The adapter must already have an item listener set.
     */
    static void clickItem(RecyclerView rv, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, OrderPayActivityTest.row(rv, position), position);
    }

    @Test
    public void reservationsAreListedAClosedOneIsDeletedAndOneOpens() throws Exception {
        TestApiServer.answer("order_project/appoint_index", RESERVATIONS);
        TestApiServer.answer("order_project/appoint_del", "null");
        ReservationTabActivity tabs = open(R.id.ll_reservation_personal, R.id.recyclerview_reservation);
        RecyclerView rv = tabs.findViewById(R.id.recyclerview_reservation);
        // at phone size the list under the tab row shows its first reservation
        ListRows.shownRow(rv);
        assertEquals("预约编号：R41", ((TextView) OrderPayActivityTest.row(rv, 0).findViewById(R.id.tv_order_sn_reservation_item)).getText().toString());
        assertEquals("预约关闭", ((TextView) OrderPayActivityTest.row(rv, 1).findViewById(R.id.tv_order_status_reservation_item)).getText().toString());

        // The load count is taken before the delete, so the reload that follows it can be
        // detected.
        int loads = TestApiServer.requests("order_project/appoint_index").size();
        // Row 1 is R42, the closed reservation, whose delete icon opens the confirm dialog.
        OrderPayActivityTest.tap(OrderPayActivityTest.row(rv, 1).findViewById(R.id.iv_delete_reservation_item));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_dialog_common_submit));
        TestApiServer.waitFor(() -> "预约已删除".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("order_project/appoint_del").get(0).getBody().readUtf8().contains("id=42"));
        TestApiServer.waitFor(() -> TestApiServer.requests("order_project/appoint_index").size() > loads);
        assertTrue(TestApiServer.requests("order_project/appoint_index").size() > loads);

        clickItem(rv, 0);
        ReservationDetailActivity detail = AppFlow.follow(tabs, ReservationDetailActivity.class);
        // Tapping row 0 passes reservation 41 on as the reservationorderid extra.
        assertEquals("41", detail.getIntent().getStringExtra("reservationorderid"));
    }

    @Test
    public void subsidiesAreListedAndOneOpens() throws Exception {
        // The second subsidy lacks hospital_name and new_status, so binding a row must cope with
        // missing fields. The first row shows its new_status text unchanged.
        TestApiServer.answer("order_project/subsidy_index", "{\"data\":[{\"id\":\"61\",\"order_sn\":\"S61\",\"project_name\":\"Lift\","
                + "\"hospital_name\":\"Clinic A\",\"new_status\":\"2/12\"},{\"id\":\"62\",\"order_sn\":\"S62\",\"project_name\":\"Peel\"}]}");
        ReservationTabActivity tabs = open(R.id.ll_subsidy_personal, R.id.recyclerview_subsidy);
        RecyclerView rv = tabs.findViewById(R.id.recyclerview_subsidy);
        ListRows.shownRow(rv);
        assertEquals("补贴编号：S61", ((TextView) OrderPayActivityTest.row(rv, 0).findViewById(R.id.tv_order_sn_subsidy_item)).getText().toString());
        assertEquals("2/12", ((TextView) OrderPayActivityTest.row(rv, 0).findViewById(R.id.tv_num_subsidy_item)).getText().toString());

        clickItem(rv, 0);
        SubsidyDetailActivity detail = AppFlow.follow(tabs, SubsidyDetailActivity.class);
        assertEquals("61", detail.getIntent().getStringExtra("subsidy_orderid"));
    }

    @Test
    public void serverCode2040AsksForIdentityVerification() throws Exception {
        // The 2040 envelope carries no data, so the list never gets rows and an empty view is
        // shown instead.
        TestApiServer.answerBody("order_project/appoint_index", "{\"code\":\"2040\",\"msg\":\"verify identity\"}");
        MainActivity main = AppFlow.main();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_main_person_center));
        AppFlow.idle();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_reservation_personal));
        ReservationTabActivity tabs = AppFlow.follow(main, ReservationTabActivity.class);
        RecyclerView rv = tabs.findViewById(R.id.recyclerview_reservation);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The empty view is set only after the response is handled, so the test waits for it
        // before tapping its auth button.
        TestApiServer.waitFor(() -> adapter.getEmptyView() != null);

        OrderPayActivityTest.tap(adapter.getEmptyView().findViewById(R.id.tv_go_to_auth));
        AppFlow.follow(tabs, AuthenticationActivity.class);
    }
}
