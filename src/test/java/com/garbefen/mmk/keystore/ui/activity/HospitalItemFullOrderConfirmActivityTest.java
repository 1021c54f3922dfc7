/*
 * Checks the full-price project order screen under Robolectric, from item lookup to the screen
 * opened after the order. Each test queues replies for the item lookup and order endpoints, then
 * opens the screen for item 21. It waits until the project name is shown, taps the pay button, and
 * checks the form sent to "project/order" and which screen starts next. setUp runs before every
 * test, so each one starts signed in with the main screen up and no earlier replies or requests.
 * The shared ITEM reply is a gold-deduction item with a gold balance of 30 and a cap of 50.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinVerificationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buying a project at the full price. The item screen (its own job test) opens this screen for a
 * project_type 1 item with extra "id" (HospitalItemDetailActivity "tv_hospital_item_detail_to_reserve");
 * the test starts here with that Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalItemFullOrderConfirmActivityTest {

    /**
     * A gold item: deduction_method 1, use_gold 30 (the balance), deduction_credit 50 (the cap),
     * no silver. The second test edits it with a text replace of "\"use_gold\":30", so changing
     * that exact text makes the replace do nothing. The item would then keep its coins and ask for
     * an SMS code.
     */
    private static final String ITEM = "{\"id\":21,\"hospital_id\":4,\"name\":\"Nose\",\"hospitals_name\":\"Clinic B\","
            + "\"project_price\":\"500.00\",\"activity_status\":4,\"deduction_method\":1,\"deduction_credit\":50,"
            + "\"use_gold\":30,\"use_sliver\":0,\"is_plus\":0}";

    /**
     * Replies are queued only after this reset, inside each test, so a test never sees another
     * test's replies or recorded requests.
     */
    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        AppFlow.main();
    }

    /**
     * Returns only once the affirm reply has been bound, seen by the project name "Nose" on
     * screen. The replies a test needs must therefore be queued before it calls open.
     */
    private static HospitalItemFullOrderConfirmActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalItemFullOrderConfirmActivity.class);
        intent.putExtra("id", 21);
        HospitalItemFullOrderConfirmActivity a = Robolectric.buildActivity(HospitalItemFullOrderConfirmActivity.class, intent).setup().get();
        TestApiServer.waitFor(() -> "Nose".contentEquals(((TextView) a.findViewById(R.id.tv_order_confirm_project_name)).getText()));
        return a;
    }

    @Test
    public void goldCoinsWithTheSmsCodeBuyTheProjectAndOpenPayment() throws Exception {
        // All three replies are queued before open, since the screen asks for the item as it
        // starts and the later taps trigger the other two calls.
        TestApiServer.answer("project/affirm", ITEM);
        TestApiServer.answer("order_gold/sms_code", "null");
        // The server's order_price 470.0 matches 500.00 less the 30 gold; the payment screen is
        // expected to show it with two decimals as "470.00".
        TestApiServer.answer("project/order", "{\"id\":\"700\",\"order_sn\":\"F700\",\"order_price\":470.0,\"body_title\":\"Nose\"}");
        HospitalItemFullOrderConfirmActivity a = open();
        // the gold field starts at the most the user can use: min(balance 30, item cap 50)
        assertEquals("30", ((EditText) a.findViewById(R.id.et_total_gold_canuse_hospital_confirm_order)).getText().toString());
        // a gold item: the user sees the gold field, and the hidden silver row takes its field with it
        ListRows.assertShown(a.findViewById(R.id.et_total_gold_canuse_hospital_confirm_order));
        // The silver field is hidden because its row is hidden, not checked for its own visibility
        // flag.
        assertFalse(a.findViewById(R.id.et_total_silver_canuse_hospital_confirm_order).isShown());

        // With gold in use, paying opens the coin verification dialog instead of sending the
        // order.
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof GoldSilverCoinVerificationDialog);
        // Waits for the SMS code request before typing the code, so the code is entered into a
        // dialog whose request has gone out.
        TestApiServer.waitFor(() -> !TestApiServer.requests("order_gold/sms_code").isEmpty());
        ((EditText) ((ViewGroup) verify.findViewById(R.id.verificationCodeView)).getChildAt(0)).setText("123456");
        // Typing six digits into the first child of the code view is enough to send the order; the
        // test only waits for the next screen to be started.
        TestApiServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // The form must carry item 21, the 30 gold in use_currency, the typed code and type 6.
        String form = TestApiServer.requests("project/order").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("project_id=21") && form.contains("use_currency=30") && form.contains("code=123456")
                && form.contains("type=6"));
        OrderPayActivity pay = AppFlow.follow(a, OrderPayActivity.class);
        // Full-price orders reach payment with order_type 6.
        assertEquals(6, pay.getIntent().getIntExtra("order_type", 0));
        assertEquals("470.00", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void withoutCoinsAFreeOrderOpensTheSuccessPage() throws Exception {
        // With use_gold set to 0 there are no coins to spend, so no verification dialog is
        // expected.
        TestApiServer.answer("project/affirm", ITEM.replace("\"use_gold\":30", "\"use_gold\":0"));
        // An order_price of 0 leads to the success page instead of payment.
        TestApiServer.answer("project/order", "{\"id\":\"701\",\"order_sn\":\"F701\",\"order_price\":0}");
        HospitalItemFullOrderConfirmActivity a = open();
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_order_confirm_topay));
        TestApiServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // No coins means no SMS code was asked for, and the form still sends use_currency=0.
        assertTrue(TestApiServer.requests("order_gold/sms_code").isEmpty());
        assertTrue(TestApiServer.requests("project/order").get(0).getBody().readUtf8().contains("use_currency=0"));
        OrderPaySuccessActivity done = AppFlow.follow(a, OrderPaySuccessActivity.class);
        assertEquals(6, done.getIntent().getIntExtra("order_type", 0));
    }
}
