/*
 * Tests the reservation detail screen, reached the way a user reaches it: sign in, open the Mine
 * tab, open the reservations list, then tap its first row. detail() builds the appoint_show
 * payload with three values that vary: the linked full order id, where 0 means a plain
 * reservation, the order_status, and the edit_count. The tests check which actions those values
 * expose. Changing the time posts edittime and reloads the detail. When no edits are left, a tip
 * appears instead of a change. A closed reservation can be deleted. The hospital and the linked
 * order can be opened, and rating a closed plain reservation triggers a reload afterwards.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;


import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.garbefen.mmk.keystore.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reservation: Mine tab -> reservations -> one reservation; changing its time, deleting, rating it. */
@RunWith(RobolectricTestRunner.class)
public class ReservationDetailActivityTest {

    /**
     * The value is twenty days ahead in epoch seconds, now/1000 + 20×86400, which is 1,728,000 s
     * past now, so expired_time lies in the future whenever the tests run.
     */
    private static final long LATER = System.currentTimeMillis() / 1000 + 20 * 86400;

    /**
     * The id 41 and order_sn R41 are fixed because open() waits for R41 on screen and the request
     * forms are checked for id=41. Only the linked order, the status and the edit count change
     * between tests.
     */
    static String detail(int projectOrderId, int status, int editCount) {
        return "{\"id\":\"41\",\"order_sn\":\"R41\",\"project_name\":\"Lift\",\"project_price\":300,\"project_allprice\":300,"
                + "\"order_status\":" + status + ",\"comment_status\":1,\"pay_status\":3,\"else_status\":2,"
                + "\"created_at\":\"1700000000\",\"order_time\":\"1700086400\",\"name\":\"Li\",\"project_order_id\":" + projectOrderId
                + ",\"is_modify_time\":1,\"edit_count\":" + editCount + ",\"expired_time\":" + LATER
                + ",\"hospital\":{\"id\":\"3\",\"name\":\"Clinic A\",\"address\":\"Road 1\"}}";
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        // Every test reaches the detail through the reservations list, so sign-in and the list
        // stub have to be in place before open().
        OrderPayActivityTest.signIn();
        TestApiServer.answer("order_project/appoint_index", ReservationTabActivityTest.RESERVATIONS);
    }

    /**
     * open() returns only once the number view shows R41, which means the appoint_show response
     * has been bound to the screen.
     */
    private static ReservationDetailActivity open() throws Exception {
        ReservationTabActivity tabs = ReservationTabActivityTest.open(R.id.ll_reservation_personal, R.id.recyclerview_reservation);
        ReservationTabActivityTest.clickItem(tabs.findViewById(R.id.recyclerview_reservation), 0);
        ReservationDetailActivity d = AppFlow.follow(tabs, ReservationDetailActivity.class);
        TestApiServer.waitFor(() -> "R41".contentEquals(((TextView) d.findViewById(R.id.tv_reservation_detail_num)).getText()));
        return d;
    }

    @Test
    public void theTimeOfAFullOrderReservationIsChangedAndItsOrderOpens() throws Exception {
        // With detail(81, 1, 2), the reservation is linked to full order 81, has status 1, which
        // shows the in-progress status text, and has two time changes left.
        TestApiServer.answer("order_project/appoint_show", detail(81, 1, 2));
        TestApiServer.answerBody("project/appoint/edittime", "{\"code\":\"0\",\"msg\":\"changed\",\"data\":null}");
        ReservationDetailActivity d = open();
        // This body is read only here; readUtf8 drains it, so a second read would come back empty.
        assertTrue(TestApiServer.requests("order_project/appoint_show").get(0).getBody().readUtf8().contains("id=41"));
        assertEquals("正在预约", ((TextView) d.findViewById(R.id.tv_reservation_detail_status)).getText().toString());
        // no coupon was used: the coupon row goes, and its "0" with it
        assertFalse(d.findViewById(R.id.tv_discount_reservation_detail).isShown());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_modify_time_reservation_detail).getVisibility());

        OrderPayActivityTest.tap(d.findViewById(R.id.tv_modify_time_reservation_detail));
        // Confirming the first dialog opens the time picker. Idling lets that picker appear before
        // its OK button is looked up.
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_dialog_common_submit));
        AppFlow.idle();
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_ok_time_picker));
        // The toast text is the msg field of the edittime envelope, which is how the test knows
        // the response was handled.
        TestApiServer.waitFor(() -> "changed".equals(AppFlow.toast()));
        String form = TestApiServer.requests("project/appoint/edittime").get(0).getBody().readUtf8();
        // The naming crosses over here. order_id=81 comes from the detail's project_order_id, and
        // project_order_id=41 comes from the reservation's own id.
        assertTrue(form, form.contains("order_id=81") && form.contains("project_order_id=41") && form.contains("appointment_time="));
        assertEquals("changed", AppFlow.toast());

        OrderPayActivityTest.tap(d.findViewById(R.id.tv_read_order_reservation_detail));
        ProjectOrderDetailActivity order = AppFlow.follow(d, ProjectOrderDetailActivity.class);
        // The order screen receives the linked order id 81 as a string extra.
        assertEquals("81", order.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void noChangesLeftOnlyShowsATipAndAClosedReservationIsDeleted() throws Exception {
        // With detail(81, 2, 0), the reservation is closed and has zero changes left. The book
        // view is shown, but tapping it must not post edittime.
        TestApiServer.answer("order_project/appoint_show", detail(81, 2, 0));
        TestApiServer.answer("order_project/appoint_del", "null");
        ReservationDetailActivity d = open();
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_book_reservation_detail).getVisibility());
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_book_reservation_detail));
        AppFlow.idle();
        assertTrue(TestApiServer.requests("project/appoint/edittime").isEmpty());

        OrderPayActivityTest.tap(d.findViewById(R.id.tv_reservation_detail_deleteorder));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_dialog_common_submit));
        // Deletion needs the confirm dialog. After that, appoint_del is sent and the screen
        // finishes with the delete toast.
        TestApiServer.waitFor(d::isFinishing);
        assertTrue(TestApiServer.requests("order_project/appoint_del").get(0).getBody().readUtf8().contains("id=41"));
        assertEquals("订单删除成功", AppFlow.toast());
    }

    @Test
    public void theHospitalOpensAndAClosedPlainReservationIsRated() throws Exception {
        // With detail(0, 2, 2), there is no linked full order and the status is closed. That
        // combination exposes the comment action checked below.
        TestApiServer.answer("order_project/appoint_show", detail(0, 2, 2));
        TestApiServer.answer("order_project/appoint_comment", "{}");
        ReservationDetailActivity d = open();
        OrderPayActivityTest.tap(d.findViewById(R.id.layout_hospital_reservation_detail));
        android.content.Intent hospital = shadowOf(d).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), hospital.getComponent().getClassName());
        // The hospital id passed on comes from the nested hospital object in the payload.
        assertEquals("3", hospital.getStringExtra("hospital_id"));

        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_comment_reservation_detail).getVisibility());
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_comment_reservation_detail));
        ReservationCommentActivity rate = AppFlow.follow(d, ReservationCommentActivity.class);
        ((RatingBar) rate.findViewById(R.id.rb_manager_reservation_comment)).setStar(4);
        ((RatingBar) rate.findViewById(R.id.rb_counselor_reservation_comment)).setStar(5);
        // The load count is taken before submitting, so the reload that follows the rating can be
        // told apart from the first load.
        int loads = TestApiServer.requests("order_project/appoint_show").size();
        OrderPayActivityTest.tap(rate.findViewById(R.id.tv_submit_reservation_comment));
        TestApiServer.waitFor(rate::isFinishing);

        String form = TestApiServer.requests("order_project/appoint_comment").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("id=41") && form.contains("steward_star=4.0") && form.contains("counselor_star=5.0"));
        assertEquals("评论成功", AppFlow.toast());
        // the rating posts event 12, on which the reservation reloads
        TestApiServer.waitFor(() -> TestApiServer.requests("order_project/appoint_show").size() > loads);
        assertTrue(TestApiServer.requests("order_project/appoint_show").size() > loads);
    }

    @Test
    public void aTimeChangeAnsweredWithoutAMessageStillReloadsTheReservation() throws Exception {
        TestApiServer.answer("order_project/appoint_show", detail(81, 1, 2));
        TestApiServer.answer("project/appoint/edittime", "null");
        ReservationDetailActivity d = open();
        // Re-stubbing after open() means only the reload gets this payload. The order time is one
        // day later, since 1700172800 − 1700086400 = 86400, and one change is left.
        TestApiServer.answer("order_project/appoint_show", detail(81, 1, 1).replace("1700086400", "1700172800"));

        OrderPayActivityTest.tap(d.findViewById(R.id.tv_modify_time_reservation_detail));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_dialog_common_submit));
        AppFlow.idle();
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_ok_time_picker));
        TextView date = d.findViewById(R.id.tv_reservation_detail_reservation_date);
        // The expected text is computed with the app's own DateUtil, so the check follows whatever
        // format and time zone the screen uses.
        String changed = DateUtil.shortTimeToSimpleDate(1700172800L);
        TestApiServer.waitFor(() -> changed.contentEquals(date.getText()));

        // Exactly two loads are expected: the first one, and one reload after the edittime call
        // that returned null data and no message.
        assertEquals(2, TestApiServer.requests("order_project/appoint_show").size());
        assertEquals(changed, date.getText().toString());
    }
}
