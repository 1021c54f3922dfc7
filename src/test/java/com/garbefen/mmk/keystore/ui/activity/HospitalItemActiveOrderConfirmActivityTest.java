/*
 * Books a special-offer project from its confirm screen against the stub API. The screen loads the
 * project by id and refuses payment first until a gift address is chosen, then until a booking
 * date is set. It then submits the order with goods, address, project and hospital ids and opens
 * payment. The address pick is simulated by answering the address list's for-result request.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.UserAddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Booking a special-offer project with a gift. The item screen (its own job test) opens this screen
 * for an item with activity_project_arr, with extras "id" and "goods_id"
 * (HospitalItemDetailActivity "tv_hospital_item_detail_to_reserve"); the test starts here.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalItemActiveOrderConfirmActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        AppFlow.main();
    }

    @Test
    public void theGiftNeedsAnAddressThenTheBookingGoesToPayment() throws Exception {
        // last_time is in epoch seconds: now plus 10 × 86400, which keeps the offer open ten days
        // ahead.
        long lastDay = System.currentTimeMillis() / 1000 + 10 * 86400;
        TestApiServer.answer("activity/project_confirm", "{\"id\":31,\"hospital_id\":5,\"name\":\"Peel\","
                + "\"hospitals_name\":\"Clinic C\",\"project_price\":\"99.00\",\"last_time\":" + lastDay + "}");
        TestApiServer.answer("project_order/submit", "{\"id\":\"910\",\"order_sn\":\"A910\",\"order_price\":99.0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalItemActiveOrderConfirmActivity.class);
        intent.putExtra("id", 31);
        intent.putExtra("goods_id", "g8");
        HospitalItemActiveOrderConfirmActivity a = Robolectric.buildActivity(HospitalItemActiveOrderConfirmActivity.class, intent).setup().get();
        TestApiServer.waitFor(() -> "Peel".contentEquals(((TextView) a.findViewById(R.id.tv_order_confirm_project_name)).getText()));
        // The project is fetched with id=31 from the start extra.
        assertTrue(TestApiServer.requests("activity/project_confirm").get(0).getBody().readUtf8().contains("id=31"));

        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        // The address check runs before the date check, so this toast comes first.
        assertEquals("需要填写地址才能收到奖品哦～", AppFlow.toast());

        OrderPayActivityTest.tap(a.findViewById(R.id.ll_receive_confirm_order));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Drains the plain started-activity queue, which also records the address-list launch.
        shadowOf(a).getNextStartedActivity();
        assertEquals(UserAddressListActivity.class.getName(), pick.getComponent().getClassName());
        // select_receive_place true opens the address list in picking mode.
        assertTrue(pick.getBooleanExtra("select_receive_place", false));
        UserAddressBean address = new UserAddressBean();
        address.setId("66");
        address.setReceive_name("Li");
        address.setPhone("13900000000");
        // Returns result code 2 with the chosen address under the key "UserAddressBean".
        shadowOf(a).receiveResult(pick, 2, new Intent().putExtra("UserAddressBean", address));

        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        assertEquals("请选择预约时间", AppFlow.toast());
        // With an address set, only the booking date is still missing.
        HospitalItemOrderConfirmActivityTest.pickDate(a);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        // Waits until the submit reply has made the screen start its next activity, the payment
        // screen.
        TestApiServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        String form = TestApiServer.requests("project_order/submit").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("goods_id=g8") && form.contains("address_id=66") && form.contains("project_id=31")
                && form.contains("hospital_id=5"));
        OrderPayActivity pay = AppFlow.follow(a, OrderPayActivity.class);
        // The special-offer order reaches payment as order_type 5.
        assertEquals(5, pay.getIntent().getIntExtra("order_type", 0));
    }
}
