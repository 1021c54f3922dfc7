/*
 * Checks the appointment-price booking screen for item 12, whose reply holds one 20-off coupon (id
 * 55). The open, pickCoupon and pickDate helpers are static and package-visible. open waits for
 * the item to be shown; pickCoupon taps the only row of the coupon sheet; pickDate confirms the
 * time picker's default choice. The tests cover a booking that reaches payment with type 5 and a
 * zero-price booking that opens the reservations. They also cover a submit blocked for lack of a
 * date and then refused by the server, and an offer item whose total is its price less the coupon.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Booking a project at the appointment price. The item screen (its own job test) opens this screen
 * from its "reserve" button with the Intent it builds: extra "id" = the item id
 * (HospitalItemDetailActivity "tv_hospital_item_detail_to_reserve"); the test starts here.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalItemOrderConfirmActivityTest {

    /**
     * Builds the affirm reply for item 12 at the given appointment price, with activity_status 1
     * and one coupon of 20.00 (id 55).
     */
    static String item(String price) {
        // last_time is in seconds: the current time in ms divided by 1000, plus 10 × 86400 =
        // 864000 s. This always puts the item's last day ten days ahead of the test run.
        long lastDay = System.currentTimeMillis() / 1000 + 10 * 86400;
        return "{\"id\":12,\"hospital_id\":3,\"name\":\"Lift\",\"hospitals_name\":\"Clinic A\",\"appointment_price\":\""
                + price + "\",\"activity_status\":1,\"last_time\":" + lastDay + ",\"ticket\":[{\"id\":\"55\","
                + "\"type_money\":20.0,\"type_name\":\"20 off\"}]}";
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        AppFlow.main();
    }

    /**
     * Returns once "Lift" is shown, meaning the affirm reply has been applied. Replies must be
     * queued before calling it.
     */
    static HospitalItemOrderConfirmActivity open() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HospitalItemOrderConfirmActivity.class);
        intent.putExtra("id", 12);
        HospitalItemOrderConfirmActivity a = Robolectric.buildActivity(HospitalItemOrderConfirmActivity.class, intent).setup().get();
        TestApiServer.waitFor(() -> "Lift".contentEquals(((TextView) a.findViewById(R.id.tv_order_confirm_project_name)).getText()));
        return a;
    }

    /** Taps the first coupon row the coupon sheet draws. */
    static void pickCoupon() {
        // Idles first so the coupon sheet is shown and its list laid out before it is searched.
        AppFlow.idle();
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) OrderPayActivityTest.inDialog(R.id.rv_dialog_coupon_user_select);
        // Exactly one row, since item() lists a single coupon.
        assertEquals(1, list.getChildCount());
        android.view.View row = list.getChildAt(0);
        // A nonzero size checks the row was laid out, not only bound, before it is tapped.
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        assertEquals("20 off", ((TextView) row.findViewById(R.id.tv_name_coupon_item)).getText().toString());
        OrderPayActivityTest.tap(row);
    }

    /**
     * Opens the time picker from the date row and confirms its default choice. It idles after each
     * tap so the dialog appears and the choice is applied before the caller goes on.
     */
    static void pickDate(android.app.Activity a) {
        OrderPayActivityTest.tap(a.findViewById(R.id.ll_order_confirm_choose_time));
        AppFlow.idle();
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.tv_ok_time_picker));
        AppFlow.idle();
    }

    @Test
    public void aBookingWithDatePhoneAndCouponGoesToPayment() throws Exception {
        TestApiServer.answer("project/affirm", item("100.00"));
        // order_price 80.0 matches 100.00 less the 20.00 coupon.
        TestApiServer.answer("project_order/submit", "{\"id\":\"900\",\"order_sn\":\"P900\",\"order_price\":80.0,\"body_title\":\"Lift\"}");
        HospitalItemOrderConfirmActivity a = open();
        // The item lookup sends the Intent's id 12 as id=12.
        assertTrue(TestApiServer.requests("project/affirm").get(0).getBody().readUtf8().contains("id=12"));

        // the coupon row the reply shows holds its count: the user sees it and taps it for the coupon sheet
        android.view.View couponRow = a.findViewById(R.id.rl_coupon_confirm_order);
        ListRows.assertShown(couponRow);
        OrderPayActivityTest.tap(couponRow.findViewById(R.id.ll_hospital_order_confirm_coupon_num));
        pickCoupon();
        assertEquals("20 off", ((TextView) a.findViewById(R.id.tv_hospital_order_confirm_coupon_num)).getText().toString());
        // The total is recomputed as 100.00 - 20.00 = 80.00 and shown with two decimals.
        assertEquals("80.00", ((TextView) a.findViewById(R.id.tv_order_confirm_total)).getText().toString());
        ((TextView) a.findViewById(R.id.et_order_confirm_choice_service)).setText("13900000000");
        // The date must be picked before paying; without it the submit is stopped (see the third
        // test).
        pickDate(a);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        TestApiServer.waitFor(() -> !TestApiServer.requests("project_order/submit").isEmpty());

        // The form carries the project, its hospital 3, coupon 55, the typed phone and type=1.
        String form = TestApiServer.requests("project_order/submit").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("project_id=12") && form.contains("hospital_id=3") && form.contains("ticket_id=55")
                && form.contains("service_phone=13900000000") && form.contains("type=1"));
        TestApiServer.waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        OrderPayActivity pay = AppFlow.follow(a, OrderPayActivity.class);
        // Appointment bookings reach payment with order_type 5, where full-price orders use 6.
        assertEquals(5, pay.getIntent().getIntExtra("order_type", 0));
        // The submit reply is handed to payment as a serialized SubmitOrderResult, here with
        // order_sn P900.
        assertEquals("P900", ((SubmitOrderResult) pay.getIntent().getSerializableExtra("SubmitOrderResult")).getOrder_sn());
    }

    @Test
    public void aZeroPriceBookingOpensTheReservations() throws Exception {
        // At price 0.00 no coupon or phone is set; a date alone is enough to submit.
        TestApiServer.answer("project/affirm", item("0.00"));
        TestApiServer.answer("project_order/submit", "{\"id\":\"901\",\"order_sn\":\"P901\",\"order_price\":0}");
        HospitalItemOrderConfirmActivity a = open();
        pickDate(a);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        TestApiServer.waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        // A zero-price booking skips payment and opens the reservations tab.
        assertEquals(ReservationTabActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noDateStopsTheSubmitAndAServerRefusalStaysHere() throws Exception {
        TestApiServer.answer("project/affirm", item("100.00"));
        // The submit reply is a raw body carrying an error code and message, not a normal result.
        TestApiServer.answerBody("project_order/submit", "{\"code\":\"3001\",\"msg\":\"sold out\"}");
        HospitalItemOrderConfirmActivity a = open();
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        // Paying with no date picked shows the date prompt toast and sends nothing.
        assertEquals("请选择预约时间", AppFlow.toast());
        assertTrue(TestApiServer.requests("project_order/submit").isEmpty());

        // Once a date is picked the same tap does send the submit.
        pickDate(a);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        TestApiServer.waitFor(() -> !TestApiServer.requests("project_order/submit").isEmpty());
        // Idles so the refusal is fully handled before checking that no screen was started.
        AppFlow.idle();
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anOfferOrderTotalsItsPriceLessTheCoupon() throws Exception {
        // activity_status is switched from 1 to 4 to make it an offer item; no submit reply is
        // queued since nothing is submitted.
        TestApiServer.answer("project/affirm", item("100.00").replace("\"activity_status\":1", "\"activity_status\":4"));
        HospitalItemOrderConfirmActivity a = open();
        OrderPayActivityTest.tap(a.findViewById(R.id.ll_hospital_order_confirm_coupon_num));
        pickCoupon();
        assertEquals("20 off", ((TextView) a.findViewById(R.id.tv_hospital_order_confirm_coupon_num)).getText().toString());
        // As in the booking test, the total is 100.00 - 20.00 = 80.00.
        assertEquals("80.00", ((TextView) a.findViewById(R.id.tv_order_confirm_total)).getText().toString());
    }
}
