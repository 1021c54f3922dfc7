/*
 * Exercises the project and service order list opened from the Mine tab and the detail screen each
 * row leads to. life/order_list answers LIST, two orders in status 2: row 0 has type 1 and opens
 * ProjectOrderDetailActivity, row 1 has type 2 and opens LifeBeautyOrderDetailActivity. Each
 * detail screen loads its order from life/show by id, and the tests check which buttons and rows
 * it shows for the answered status and fields, then what a button starts. openList and clickItem
 * are static so other tests can reach the list the same way.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Project and service orders: Mine tab -> project orders -> an order's detail by its status. */
@RunWith(RobolectricTestRunner.class)
public class ProjectOrderListActivityTest {

    /**
     * Two orders that differ in type, id and names; their order matters, since the tests open row
     * 0 as project order 81 and row 1 as service order 82.
     */
    private static final String LIST = "{\"data\":[{\"id\":\"81\",\"type\":1,\"order_status\":2,\"order_status_name\":\"to book\","
            + "\"order_price\":\"300\",\"project_detail\":{\"project_name\":\"Lift\",\"hospital_name\":\"Clinic A\",\"project_price\":\"300\"}},"
            + "{\"id\":\"82\",\"type\":2,\"order_status\":2,\"order_status_name\":\"to use\",\"order_price\":\"88\","
            + "\"project_detail\":{\"project_name\":\"Facial\",\"hospital_name\":\"Shop B\",\"project_price\":\"88\"}}]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
    }

    /** Mine tab -> "project orders" row, first tab listed. */
    static ProjectOrderListActivity openList() throws Exception {
        MainActivity main = AppFlow.main();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_main_person_center));
        AppFlow.idle();
        // The project orders row sits on the Mine page, so the person-centre tab is tapped and the
        // looper run first.
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_project_order_personal));
        ProjectOrderListActivity list = AppFlow.follow(main, ProjectOrderListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_project_order);
        // Rows arrive asynchronously; the wait ends once both LIST orders are in the adapter.
        TestApiServer.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        return list;
    }

    static void clickItem(android.app.Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recyclerview_project_order);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The adapter's item listener is called directly, which needs no laid-out row view;
        // position picks the order as placed in LIST.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
    }

    @Test
    public void aProjectOrderToBookIsBookedOnADateAndOpensTheReservation() throws Exception {
        TestApiServer.answer("life/order_list", LIST);
        TestApiServer.answer("life/show", "{\"id\":\"81\",\"order_status\":2,\"order_status_name\":\"to book\",\"project_name\":\"Lift\","
                + "\"hospital_name\":\"Clinic A\",\"order_sn\":\"P81\",\"order_price\":\"300\",\"order_amount\":\"300\","
                + "\"deduction_integral\":\"0\",\"juli\":\"2.5\",\"last_time\":" + (System.currentTimeMillis() / 1000 + 20 * 86400) + "}");
        TestApiServer.answer("project/order/reservation", "{\"id\":\"501\"}");
        ProjectOrderListActivity list = openList();
        assertTrue(TestApiServer.requests("life/order_list").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().matches(".*status=0.*page=1.*|.*page=1.*status=0.*")));
        RecyclerView rv = list.findViewById(R.id.recyclerview_project_order);
        assertEquals("Lift", ((TextView) OrderPayActivityTest.row(rv, 0).findViewById(R.id.tv_title_project_order_item)).getText().toString());

        clickItem(list, 0);
        ProjectOrderDetailActivity detail = AppFlow.follow(list, ProjectOrderDetailActivity.class);
        // The sn P81 in the order-sn field marks the life/show answer as applied.
        TestApiServer.waitFor(() -> "P81".contentEquals(((TextView) detail.findViewById(R.id.tv_order_sn_project_order_detail)).getText()));
        assertTrue(TestApiServer.requests("life/show").get(0).getBody().readUtf8().contains("id=81"));
        // For this status-2 order the book button shows and the pay button is gone.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_book_project_order_detail).getVisibility());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_pay_project_order_detail).getVisibility());
        // nothing was deducted: the deduction row goes, and its figure with it
        assertFalse(detail.findViewById(R.id.tv_deduction_integral_project_order_detail).isShown());

        OrderPayActivityTest.tap(detail.findViewById(R.id.tv_book_project_order_detail));
        AppFlow.idle();
        // Booking goes through the time picker dialog, and its OK with the date it opens on sends
        // the reservation.
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_ok_time_picker));
        // The reservation answer arrives asynchronously, so the wait is for the next started
        // activity rather than a fixed pause.
        TestApiServer.waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(TestApiServer.requests("project/order/reservation").get(0).getBody().readUtf8().contains("order_id=81"));
        ReservationDetailActivity reservation = AppFlow.follow(detail, ReservationDetailActivity.class);
        // The reservation id 501 from the answer is passed on as reservationorderid.
        assertEquals("501", reservation.getIntent().getStringExtra("reservationorderid"));
    }

    @Test
    public void aServiceOrderShowsItsWriteOffCode() throws Exception {
        TestApiServer.answer("life/order_list", LIST);
        TestApiServer.answer("life/show", "{\"id\":\"82\",\"order_status\":2,\"order_status_name\":\"to use\",\"project_name\":\"Facial\","
                + "\"hospital_name\":\"Shop B\",\"order_sn\":\"S82\",\"order_price\":\"88\",\"order_amount\":\"88\",\"code\":\"7788\","
                + "\"deduction_integral\":\"0\",\"juli\":\"1\"}");
        ProjectOrderListActivity list = openList();
        clickItem(list, 1);
        LifeBeautyOrderDetailActivity detail = AppFlow.follow(list, LifeBeautyOrderDetailActivity.class);
        TestApiServer.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_write_off_code)).getText().toString().contains("7788"));
        // The code from the answer is shown behind the 核销码： prefix.
        assertEquals("核销码：7788", ((TextView) detail.findViewById(R.id.tv_write_off_code)).getText().toString());
        assertEquals("S82", ((TextView) detail.findViewById(R.id.tv_order_sn_lifebeauty_order_detail)).getText().toString());
        // the user scrolls the page to the code row and sees the code; the discount row, with nothing deducted, goes with its figure
        ListRows.scrollToShown(detail.findViewById(R.id.tv_write_off_code));
        assertFalse(detail.findViewById(R.id.tv_discount_lifebeauty_order_detail).isShown());
    }

    @Test
    public void anEmptyListShowsTheNoOrderView() throws Exception {
        // An empty data array, so the list gets no orders.
        TestApiServer.answer("life/order_list", "{\"data\":[]}");
        MainActivity main = AppFlow.main();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_main_person_center));
        AppFlow.idle();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_project_order_personal));
        ProjectOrderListActivity list = AppFlow.follow(main, ProjectOrderListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_project_order);
        // The adapter's empty view is set once the empty answer is handled, so its presence is the
        // wait condition.
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getEmptyView() != null);
        assertTrue(((BaseQuickAdapter) rv.getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
    }

    @Test
    public void aProjectOrderWithoutADeductionFigureIsStillShown() throws Exception {
        TestApiServer.answer("life/order_list", LIST);
        // This answer leaves out deduction_integral and last_time, unlike the first test's.
        TestApiServer.answer("life/show", "{\"id\":\"81\",\"order_status\":2,\"order_status_name\":\"to book\",\"project_name\":\"Lift\","
                + "\"hospital_name\":\"Clinic A\",\"order_sn\":\"P81\",\"order_price\":\"300\",\"order_amount\":\"300\",\"juli\":\"2.5\"}");
        ProjectOrderListActivity list = openList();
        clickItem(list, 0);
        ProjectOrderDetailActivity detail = AppFlow.follow(list, ProjectOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status_project_order_detail);
        // The status text appears once the answer is applied, showing the missing fields did not
        // stop the screen from filling.
        TestApiServer.waitFor(() -> "to book".contentEquals(status.getText()));
        assertEquals("P81", ((TextView) detail.findViewById(R.id.tv_order_sn_project_order_detail)).getText().toString());
        assertEquals("to book", status.getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_book_project_order_detail).getVisibility());
    }

    @Test
    public void aUsedServiceOrderBuysAgainOnTheServicePage() throws Exception {
        TestApiServer.answer("life/order_list", LIST);
        // Status 4 with project_id 66 and hospital_id 9, the ids the buy-again link carries.
        TestApiServer.answer("life/show", "{\"id\":\"82\",\"order_status\":4,\"order_status_name\":\"used\",\"project_id\":\"66\","
                + "\"hospital_id\":\"9\",\"project_name\":\"Facial\",\"hospital_name\":\"Shop B\",\"order_sn\":\"S82\","
                + "\"order_price\":\"88\",\"order_amount\":\"88\",\"deduction_integral\":\"0\",\"juli\":\"1\"}");
        ProjectOrderListActivity list = openList();
        clickItem(list, 1);
        LifeBeautyOrderDetailActivity detail = AppFlow.follow(list, LifeBeautyOrderDetailActivity.class);
        TextView buy = detail.findViewById(R.id.tv_buy_lifebeauty_order_detail);
        // For the used order the buy button reads 再次购买.
        TestApiServer.waitFor(() -> "再次购买".contentEquals(buy.getText()));
        // The button is scrolled into view before the tap, as a user would.
        ListRows.scrollToShown(buy);
        OrderPayActivityTest.tap(buy);
        android.content.Intent web = ListRows.started(com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity.class);
        // The page url is the life-beauty service detail address with serviceId=66 from project_id
        // and shopId=9 from hospital_id.
        assertEquals(com.garbefen.mmk.keystore.constants.WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=66&shopId=9",
                web.getStringExtra("web_url"));
    }
}
