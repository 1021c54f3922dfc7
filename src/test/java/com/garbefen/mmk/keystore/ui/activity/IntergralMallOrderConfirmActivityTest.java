/*
 * Robolectric tests that go from the goods detail's buy-now button to the order confirm screen and
 * on to OrderPayActivity. setUp reuses the detail test's canned goods and spec answers, then logs
 * in. buyNow answers shop_order/place with a test-specific body, picks the 50ml spec, checks the
 * place request and the order_type extra, and follows the start into the confirm screen. The tests
 * then cover a plain submit, a submit paying with coins behind an SMS code, and the address and ID
 * card checks that stop a submit.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinVerificationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (buy now) and 11: a goods item's "buy now" -> the order confirm screen -> submit to payment. */
@RunWith(RobolectricTestRunner.class)
public class IntergralMallOrderConfirmActivityTest {

    /**
     * Address JSON ending in a comma so it can be spliced into a place answer; its id "3" should
     * come back as address_id=3.
     */
    static final String ADDRESS = "\"address\":{\"id\":\"3\",\"receive_name\":\"Li\",\"phone\":\"13800000000\",\"address\":\"No. 1\",\"detail_address\":\"Town \"},";

    @Before
    public void setUp() {
        // Gets the reset and the goods, spec and QR answers from the detail test, then logs in
        // before any screen opens.
        new IntergralMallDetailActivityTest().setUp();
        AppFlow.login(7L, "13800000000");
    }

    /**
     * The place answer has to be set before open(), because the buy-now submit sends the place
     * request as soon as the spec is confirmed.
     */
    private IntergralMallOrderConfirmActivity buyNow(String place) throws Exception {
        TestApiServer.answer("shop_order/place", place);
        IntergralMallDetailActivity detail = IntergralMallDetailActivityTest.open();
        IntergralMallDetailActivityTest.pickSpec(detail, R.id.tv_intergral_mall_detail_now_buy);
        // Waits until the detail screen has started its next activity, which happens after the
        // place response is handled.
        TestApiServer.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        String body = TestApiServer.requests("shop_order/place").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("good_spec_price_id=91") && body.contains("num=1") && body.contains("goods_id=31"));
        // order_type 4 matches the "type":4 carried by every place answer in these tests.
        assertEquals(4, shadowOf(detail).peekNextStartedActivity().getIntExtra("order_type", 0));
        return AppFlow.follow(detail, IntergralMallOrderConfirmActivity.class);
    }

    @Test
    public void buyNowShowsTheAddressAndSubmitsTheOrderToPayment() throws Exception {
        IntergralMallOrderConfirmActivity confirm = buyNow("{\"all_price\":99.0,\"type\":4," + ADDRESS
                + "\"data\":[{\"good_id\":\"31\",\"good_spec_price_id\":\"91\",\"title\":\"Face cream\",\"good_num\":1,\"price\":99.0}]}");
        assertEquals("Li", ((TextView) confirm.findViewById(R.id.tv_receive_name_confirm_order)).getText().toString());
        // The goods row must be on screen, and the remark is filled in before submit so that
        // user_remark can be checked.
        ListRows.shownRow(confirm.findViewById(R.id.recyclerview_goods_confirm_item));
        ((EditText) confirm.findViewById(R.id.et_remark_confirm_order)).setText("ring first");

        TestApiServer.answer("shop_order/submit", "{\"id\":\"501\",\"order_sn\":\"S501\",\"order_price\":99.0}");
        confirm.findViewById(R.id.tv_submit_order).performClick();
        TestApiServer.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        String body = TestApiServer.requests("shop_order/submit").get(0).getBody().readUtf8();
        // The remark reaches the body URL-encoded, so "ring first" arrives as ring%20first.
        assertTrue(body, body.contains("address_id=3") && body.contains("type=4") && body.contains("goods_id=31")
                && body.contains("good_spec_price_id=91") && body.contains("good_num=1") && body.contains("user_remark=ring%20first"));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // After starting the payment screen, the confirm screen finishes itself.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void coinsNeedTheSmsCodeWhichGoesWithTheOrder() throws Exception {
        TestApiServer.answer("order_gold/sms_code", "{}");
        TestApiServer.answer("order_gold/confirm_code", "{}");
        // The order uses 50 coins out of a balance of 80, and the coin field shows 50.
        IntergralMallOrderConfirmActivity confirm = buyNow("{\"all_price\":99.0,\"type\":4,\"count_gold\":50,\"user_all_gold\":80," + ADDRESS
                + "\"data\":[{\"good_id\":\"31\",\"good_spec_price_id\":\"91\",\"good_num\":1,\"price\":99.0}]}");
        assertEquals("50", ((EditText) confirm.findViewById(R.id.et_total_gold_canuse_confirm_order)).getText().toString());

        TestApiServer.answer("shop_order/submit", "{\"id\":\"501\",\"order_price\":49.0}");
        confirm.findViewById(R.id.tv_submit_order).performClick();
        // With coins in use, submit opens the verification dialog first, and that dialog asks for
        // an SMS code.
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms instanceof GoldSilverCoinVerificationDialog);
        TestApiServer.waitFor(() -> TestApiServer.requests("order_gold/sms_code").size() == 1);
        ViewGroup code = sms.findViewById(R.id.verificationCodeView);
        // Fills each digit box with 1, 2, 3 and so on; filling every box is what starts
        // confirm_code and then the submit.
        for (int i = 0; i < code.getChildCount(); i++) {
            ((EditText) code.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        TestApiServer.waitFor(() -> TestApiServer.requests("order_gold/confirm_code").size() == 1
                && shadowOf(confirm).peekNextStartedActivity() != null);
        AppFlow.idle();
        String body = TestApiServer.requests("shop_order/submit").get(0).getBody().readUtf8();
        // The submit carries the coin count and a code field, and exactly one submit is sent.
        assertTrue(body, body.contains("count_gold=50") && body.contains("code="));
        assertEquals(1, TestApiServer.requests("shop_order/submit").size());
        assertEquals(OrderPayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitNeedsAnAddressAndForCrossBorderGoodsAnIdCard() throws Exception {
        // No address is in this answer and the goods is cross-border, so two checks are in front
        // of submit.
        IntergralMallOrderConfirmActivity confirm = buyNow("{\"all_price\":99.0,\"type\":4,"
                + "\"data\":[{\"good_id\":\"31\",\"good_num\":1,\"cross_border\":1}]}");
        confirm.findViewById(R.id.tv_submit_order).performClick();
        // With no address the screen shows the address toast, and AppFlow.idle() runs the queued
        // work before the next click.
        assertEquals("请选择收货地址", AppFlow.toast());
        AppFlow.idle();

        confirm.findViewById(R.id.ll_receive_confirm_order).performClick();
        // The address list is opened for a result, with select_receive_place set so it returns a
        // choice.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(UserAddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("select_receive_place", false));
        UserAddressBean address = new UserAddressBean();
        address.setId("3");
        address.setReceive_name("Li");
        // Returns the chosen address with result code 2; the screen then asks for freight for
        // address 3 and goods 31 (the endpoint is spelled feright).
        shadowOf(confirm).receiveResult(pick, 2, new Intent().putExtra("UserAddressBean", address));
        TestApiServer.waitFor(() -> TestApiServer.requests("shop_address/feright").size() == 1);
        String freight = TestApiServer.requests("shop_address/feright").get(0).getBody().readUtf8();
        assertTrue(freight, freight.contains("address_id=3") && freight.contains("goods_id=31"));

        confirm.findViewById(R.id.tv_submit_order).performClick();
        // With an address set, a cross-border goods still needs the receiver's ID card number, so
        // no submit request is made.
        assertEquals("因海关需要，请填写收货人身份证号", AppFlow.toast());
        assertTrue(TestApiServer.requests("shop_order/submit").isEmpty());
    }
}
