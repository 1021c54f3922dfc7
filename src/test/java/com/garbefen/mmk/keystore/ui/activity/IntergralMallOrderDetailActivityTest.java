/*
 * Robolectric tests for a mall order's detail screen: confirming receipt, cancelling with a
 * reason, viewing logistics, and commenting on received goods. setUp resets the server and logs
 * in. open(status) answers orders/detail with the given order_status and the two-goods GOODS list,
 * builds the screen with the String extra order_id "501", and waits until the status text is
 * filled. The tests then follow buttons into dialogs or other activities through AppFlow.follow
 * and check the bodies of the requests they send.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12-14: a mall order's detail and actions, its logistics, and commenting on received goods. The
 * screen is built with the Intent the order list puts (OrderListTabFragment: String order_id).
 */
@RunWith(RobolectricTestRunner.class)
public class IntergralMallOrderDetailActivityTest {

    /**
     * Two goods lines, ids 31 and 32, spliced into every detail answer.
     */
    static final String GOODS = "\"shop_order_goods\":[{\"goods_id\":\"31\",\"goods_name\":\"Face cream\",\"goods_num\":1},"
            + "{\"goods_id\":\"32\",\"goods_name\":\"Hand cream\",\"goods_num\":1}]";

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /**
     * Only order_status differs between tests, and it decides which action buttons the screen
     * offers. The wait requires both the detail request and a non-empty status text, because the
     * text is filled only after the answer is handled.
     */
    private IntergralMallOrderDetailActivity open(int status) throws Exception {
        TestApiServer.answer("orders/detail", "{\"id\":\"501\",\"order_sn\":\"S501\",\"order_status\":" + status
                + ",\"comment_status\":0,\"receiving_name\":\"Li\"," + GOODS + "}");
        Intent intent = new Intent().putExtra("order_id", "501");
        IntergralMallOrderDetailActivity detail = Robolectric.buildActivity(IntergralMallOrderDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.tv_status_order_detail);
        TestApiServer.waitFor(() -> TestApiServer.requests("orders/detail").size() == 1 && state.getText().length() > 0);
        assertTrue(TestApiServer.requests("orders/detail").get(0).getBody().readUtf8().contains("id=501"));
        return detail;
    }

    @Test
    public void anOrderOnItsWayIsReceivedAfterConfirming() throws Exception {
        IntergralMallOrderDetailActivity detail = open(5);
        // Status 5 shows the awaiting-receipt text along with the receive button.
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.tv_status_order_detail)).getText().toString());
        ListRows.shownRow(detail.findViewById(R.id.recycleview_order_detail));
        ListRows.assertShown(detail.findViewById(R.id.ll_receive_confirm_order));
        ListRows.assertShown(detail.findViewById(R.id.tv_receive_order_detail));
        TestApiServer.answer("orders/receive", "{}");
        detail.findViewById(R.id.tv_receive_order_detail).performClick();
        // The receive button first opens a confirm dialog; the request is sent only when its OK is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok_dialog_sure).performClick();
        TestApiServer.waitFor(() -> "确认收货成功".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("orders/receive").get(0).getBody().readUtf8().contains("id=501"));
        // After receiving, the screen reloads the order, so a second detail request is expected.
        TestApiServer.waitFor(() -> TestApiServer.requests("orders/detail").size() == 2);
        assertEquals(2, TestApiServer.requests("orders/detail").size());
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheReasonNumber() throws Exception {
        // Status 1 is an unpaid order. Confirming the reason wheel at its starting value sends
        // cancel_reason=1, and the screen finishes on success.
        IntergralMallOrderDetailActivity detail = open(1);
        TestApiServer.answer("orders/cancel", "{}");
        detail.findViewById(R.id.tv_cancel_order_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_person_data_setting).performClick();
        TestApiServer.waitFor(detail::isFinishing);
        String body = TestApiServer.requests("orders/cancel").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("id=501") && body.contains("cancel_reason=1"));
        assertEquals("取消订单成功", AppFlow.toast());
    }

    @Test
    public void aReasonScrolledToOnTheWheelIsSentAsItsNumber() throws Exception {
        IntergralMallOrderDetailActivity detail = open(1);
        TestApiServer.answer("orders/cancel", "{}");
        detail.findViewById(R.id.tv_cancel_order_detail).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = dialog.findViewById(R.id.wheelview_person_data_setting);
        // setValue on a NumberPicker does not call its change listener, so the test calls it by
        // hand. Wheel value 2 is sent as cancel_reason=3, one more than the value.
        wheel.setValue(2);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 2);
        dialog.findViewById(R.id.tv_ok_person_data_setting).performClick();
        TestApiServer.waitFor(detail::isFinishing);
        String body = TestApiServer.requests("orders/cancel").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("id=501") && body.contains("cancel_reason=3"));
    }

    @Test
    public void logisticsShowCarrierNumberAndTrail() throws Exception {
        IntergralMallOrderDetailActivity detail = open(5);
        // Two trail entries, so the logistics list should show 2 rows.
        TestApiServer.answer("order/odd_list", "{\"name\":\"SF\",\"no\":\"SF123\",\"list\":[{\"time\":\"2026-12-15 10:00\",\"content\":\"Sent\"},"
                + "{\"time\":\"2026-12-14 09:00\",\"content\":\"Packed\"}]}");
        detail.findViewById(R.id.tv_logistics_order_detail).performClick();
        LogisticsInformationActivity logistics = AppFlow.follow(detail, LogisticsInformationActivity.class);
        TextView number = logistics.findViewById(R.id.tv_logistics_infomation_num);
        TestApiServer.waitFor(() -> number.getText().toString().contains("SF123"));
        // The logistics lookup uses the order's order_sn S501 as odd, not its id.
        assertTrue(TestApiServer.requests("order/odd_list").get(0).getBody().readUtf8().contains("odd=S501"));
        assertEquals("物流单号: SF123", number.getText().toString());
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.rv_logistics_infomation)).getAdapter().getItemCount());
    }

    @Test
    public void commentingOnAReceivedGoodsPostsStarsAndText() throws Exception {
        // Status 3 offers the comment button. comList returns goods 31 not yet commented (comment
        // 0) and goods 32 already commented (comment 1).
        IntergralMallOrderDetailActivity detail = open(3);
        TestApiServer.answer("orders/comList", "[{\"goods_id\":\"31\",\"order_id\":\"501\",\"goods_name\":\"Face cream\",\"comment\":0},"
                + "{\"goods_id\":\"32\",\"order_id\":\"501\",\"goods_name\":\"Hand cream\",\"comment\":1}]");
        detail.findViewById(R.id.tv_comment_order_detail).performClick();
        IntegralMallToCommentListActivity list = AppFlow.follow(detail, IntegralMallToCommentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview_to_comment);
        // Waits for both rows to be bound as child views, because the test clicks inside row 0.
        TestApiServer.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertTrue(TestApiServer.requests("orders/comList").get(0).getBody().readUtf8().contains("501"));
        rows.getChildAt(0).findViewById(R.id.tv_comment_to_comment_item).performClick();

        MallOrderCommentSubmitActivity submit = AppFlow.follow(list, MallOrderCommentSubmitActivity.class);
        // Submitting with no text is refused with the empty-comment toast before any comAdd answer
        // exists.
        submit.findViewById(R.id.tv_submit_mall_order_comment).performClick();
        assertEquals("评论不能为空", AppFlow.toast());

        TestApiServer.answer("orders/comAdd", "{}");
        ((android.widget.RatingBar) submit.findViewById(R.id.rb_star_mall_order_comment)).setRating(4);
        ((EditText) submit.findViewById(R.id.et_content_mall_order_comment)).setText("Lovely");
        submit.findViewById(R.id.tv_submit_mall_order_comment).performClick();
        TestApiServer.waitFor(submit::isFinishing);
        String body = TestApiServer.requests("orders/comAdd").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("goods_id=31") && body.contains("order_id=501") && body.contains("star=4")
                && body.contains("contents=Lovely"));
        assertEquals("评论成功", AppFlow.toast());
    }
}
