/*
 * Covers the payment screen for mall, project and service orders, built directly with the Intent
 * extras order_type and SubmitOrderResult, and the success screens it opens. open() builds the
 * screen for an order of the given type and sn at a fixed price of 470.0. A test picks a payment
 * method, taps pay, checks the form TestApiServer received, then drives the payment answer: Alipay
 * through a queued PayTask result, WeChat through WXPayEntryActivity.onResp. afterPaid advances
 * the main looper so steps posted after the answer run before a test looks for the next started
 * activity. The static helpers are shared with the other activity tests in this package.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying an order and the success pages. The order screens (HospitalItem*OrderConfirmActivityTest)
 * reach this screen; here it is built with the Intent they put: order_type and the SubmitOrderResult.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap in the same pass). */
    static void tap(android.view.View view) {
        view.performClick();
        AppFlow.idle();
    }

    /** The view with this id in the latest shown dialog holding one (loading dialogs come and go). */
    static android.view.View inDialog(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so when several dialogs hold the same id the latest
        // one wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.view.View view = shown.get(i).findViewById(id);
            // The shown-dialogs list keeps dialogs that have since been dismissed, so a match
            // counts only while its dialog is still showing.
            if (view != null && shown.get(i).isShowing()) {
                return view;
            }
        }
        // Null means no showing dialog holds the id; the back-press test relies on this to see the
        // leave dialog gone.
        return null;
    }

    /** The row view at this adapter position, laying the list out first where nothing has yet. */
    static android.view.View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 5000 pixels give the layout manager room to bind several rows; a
        // position that is not laid out makes findViewByPosition return null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * A signed-in user who granted the permissions the main screen asks for on an earlier run.
     */
    static void signIn() {
        // Prefix shared by every permission name granted below.
        String p = "android.permission.";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p + "WRITE_EXTERNAL_STORAGE", p + "READ_CALENDAR",
                p + "READ_CALL_LOG", p + "READ_PHONE_STATE", p + "RECORD_AUDIO", p + "CAMERA", p + "CALL_PHONE", p + "SEND_SMS",
                p + "WRITE_SETTINGS", p + "ACCESS_FINE_LOCATION", p + "ACCESS_COARSE_LOCATION", p + "ACCESS_WIFI_STATE");
        // Logs in through AppFlow as user 7 with this phone number.
        AppFlow.login(7L, "13800000000");
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        // The main screen is started before each test, so the payment screen is built with it
        // already running.
        AppFlow.main();
    }

    static OrderPayActivity open(int orderType, String orderSn) {
        // The order's id is 700 and its price 470.0 whatever the type; the Alipay form echoes
        // these as total_amount=470.0 and out_trade_no set to the sn.
        SubmitOrderResult order = new SubmitOrderResult();
        order.setId("700");
        order.setOrder_sn(orderSn);
        order.setOrder_price(470.0);
        order.setBody_title("Nose");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("SubmitOrderResult", order);
        // setup() takes the activity through create, start and resume, and idle lets anything it
        // posted run before the test taps.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        AppFlow.idle();
        return pay;
    }

    private static void afterPaid() {
        // Runs main-looper tasks due within the next 200 ms of simulated time, so work the screen
        // delays after a payment answer takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void alipayPaidOpensTheSuccessPageWithRecommendationsAndItsOrderList() throws Exception {
        TestApiServer.answer("pay/alipay", "\"signed-order\"");
        TestApiServer.answer("shop_cart/recommend", "[{\"id\":5,\"title\":\"Cream\",\"thumb_image\":\"c.png\"}]");
        // Queues the status the test PayTask hands back for the next payment; with this value the
        // screen goes on to the success page, as the assertions below show.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        // Type 6 is sent as logicType=project_full_order, its success text is 订单支付成功 and its OK
        // leads to ProjectOrderListActivity.
        OrderPayActivity pay = open(6, "F700");
        tap(pay.findViewById(R.id.ll_alipay_mall_order));
        tap(pay.findViewById(R.id.tv_pay_mall_order));
        TestApiServer.waitFor(() -> {
            // Each poll advances the looper, since the payment answer comes back through posted
            // work; peek leaves the started Intent in place for follow below.
            afterPaid();
            return shadowOf(pay).peekNextStartedActivity() != null;
        });

        String form = TestApiServer.requests("pay/alipay").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("logicType=project_full_order") && form.contains("out_trade_no=F700")
                && form.contains("total_amount=470.0"));
        OrderPaySuccessActivity done = AppFlow.follow(pay, OrderPaySuccessActivity.class);
        assertEquals("订单支付成功", ((TextView) done.findViewById(R.id.tv_msg_success)).getText().toString());
        RecyclerView recommend = done.findViewById(R.id.recyclerview_recommend_shopcart);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) recommend.getAdapter()).getData().size() == 1);
        assertEquals("Cream", ((IntegralGoodsBean) ((BaseQuickAdapter) recommend.getAdapter()).getData().get(0)).getTitle());

        tap(done.findViewById(R.id.tv_order_result_success_sure));
        AppFlow.follow(done, ProjectOrderListActivity.class);
    }

    @Test
    public void alipayUnpaidOrNoMethodStaysOnThePaymentScreen() throws Exception {
        TestApiServer.answer("pay/alipay", "\"signed-order\"");
        // Type 5, and no PayTask result is queued in this test.
        OrderPayActivity pay = open(5, "P900");
        // Tapping pay before choosing a method only toasts and sends nothing.
        tap(pay.findViewById(R.id.tv_pay_mall_order));
        assertEquals("请选择支付方式", AppFlow.toast());

        tap(pay.findViewById(R.id.ll_alipay_mall_order));
        tap(pay.findViewById(R.id.tv_pay_mall_order));
        TestApiServer.waitFor(() -> !TestApiServer.requests("pay/alipay").isEmpty());
        // Gives the payment call time to come back after the form went out, so the null check
        // below is made after its answer is handled.
        Thread.sleep(300);
        afterPaid();
        assertTrue(TestApiServer.requests("pay/alipay").get(0).getBody().readUtf8().contains("logicType=project_order"));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // back asks first: the user sees 确认离开 and 继续支付, and going on paying stays here
        pay.onBackPressed();
        AppFlow.idle();
        // Both the leave and the stay buttons must be showing in the dialog.
        ListRows.assertShown(inDialog(R.id.rl_leave_pay_dialog_sure));
        android.view.View stay = inDialog(R.id.rl_leave_pay_dialog_cancel);
        ListRows.assertShown(stay);
        tap(stay);
        // Choosing to keep paying dismisses the dialog and starts no screen.
        assertNull(inDialog(R.id.rl_leave_pay_dialog_cancel));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void wechatPayAnswerRelayedByTheEntryScreenOpensTheSuccessPage() throws Exception {
        // The answer carries the fields a WeChat pay request is built from.
        TestApiServer.answer("pay/wxpay", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        OrderPayActivity pay = open(5, "P900");
        tap(pay.findViewById(R.id.ll_wechat_pay_mall_order));
        tap(pay.findViewById(R.id.tv_pay_mall_order));
        TestApiServer.waitFor(() -> !TestApiServer.requests("pay/wxpay").isEmpty());
        String form = TestApiServer.requests("pay/wxpay").get(0).getBody().readUtf8();
        // Type 5 posts submit_type=project with the order's sn.
        assertTrue(form, form.contains("submit_type=project") && form.contains("order_sn=P900"));

        // WeChat answers to the entry screen the manifest registers; first a cancel, then a paid answer
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A cancel answer toasts 用户取消支付 and finishes the entry screen, with no screen started from
        // the pay screen.
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        AppFlow.idle();
        assertEquals("用户取消支付", AppFlow.toast());
        assertTrue(entry.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A second entry screen delivers the paid answer, since the first has finished; the pay
        // screen, still alive, then opens the success page.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        afterPaid();
        OrderPaySuccessActivity done = AppFlow.follow(pay, OrderPaySuccessActivity.class);
        // For type 5 the success page reads 预约项目成功, and its OK opens ReservationTabActivity.
        assertEquals("预约项目成功", ((TextView) done.findViewById(R.id.tv_msg_success)).getText().toString());
        tap(done.findViewById(R.id.tv_order_result_success_sure));
        AppFlow.follow(done, ReservationTabActivity.class);
    }

    @Test
    public void aPaidServiceOrderOpensTheLifeBeautySuccessPage() throws Exception {
        TestApiServer.answer("pay/alipay", "\"signed-order\"");
        TestApiServer.answer("pay/paySuccess", "[{\"id\":\"3\",\"life_shop_id\":\"9\",\"service_name\":\"Facial\",\"price\":\"88\"}]");
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        // Type 8 is sent as logicType=service_order and opens the life-beauty success page
        // instead.
        OrderPayActivity pay = open(8, "S800");
        tap(pay.findViewById(R.id.ll_alipay_mall_order));
        tap(pay.findViewById(R.id.tv_pay_mall_order));
        TestApiServer.waitFor(() -> {
            afterPaid();
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        assertTrue(TestApiServer.requests("pay/alipay").get(0).getBody().readUtf8().contains("logicType=service_order"));

        LifeBeautyOrderPaySuccessActivity done = AppFlow.follow(pay, LifeBeautyOrderPaySuccessActivity.class);
        RecyclerView list = done.findViewById(R.id.mRecyclerViewPaySuccess);
        BaseQuickAdapter services = (BaseQuickAdapter) list.getAdapter();
        TestApiServer.waitFor(() -> services.getData().size() == 1);
        String form = TestApiServer.requests("pay/paySuccess").get(0).getBody().readUtf8();
        // The success page asks paySuccess with the order's sn and type=1 and lists the services
        // it answers.
        assertTrue(form, form.contains("order_sn=S800") && form.contains("type=1"));
        assertEquals("Facial", ((LifeBeautyServiceResult) services.getData().get(0)).getService_name());

        // "view order" sits in the list's header
        tap(row(list, 0).findViewById(R.id.tv_view_order_result_success));
        ProjectOrderListActivity orders = AppFlow.follow(done, ProjectOrderListActivity.class);
        // The project order list is opened on tab 2.
        assertEquals(2, orders.getIntent().getIntExtra("tab_num", 0));
    }
}
