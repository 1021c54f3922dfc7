/*
 * Drives the mall order list, reached from the Mine tab's all-orders entry, against TestApiServer,
 * whose setUp answer holds four orders with statuses 1, 5, 4 and 3, listed as rows 0 to 3. open()
 * walks the main screen to the list, takes the RecyclerView from the pager's page 4 fragment and
 * waits for all four rows. The shared helpers tap, row, inDialog and signIn come from
 * OrderPayActivityTest. Each test checks the form the screen posted and the screen or toast that
 * follows a tap on a row's button.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mall goods orders: Mine tab -> "all orders"; pay, confirm receipt, delete, logistics, review. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /**
     * Builds one order's JSON: order_sn is "M" plus the id and the single goods item's id is "g"
     * plus the id, so order("4", 3) yields M4 and g4, the values the review step expects.
     */
    private static String order(String id, int status) {
        return "{\"id\":\"" + id + "\",\"order_sn\":\"M" + id + "\",\"order_price\":59.0,\"order_status\":" + status
                + ",\"shop_num\":1,\"shop_order_goods_count\":1,\"shop_order_goods\":[{\"goods_id\":\"g" + id
                + "\",\"goods_name\":\"Cream\",\"goods_num\":1}]}";
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        // The array's order sets the row positions the tests use: row 0 is order 1, row 1 order 2,
        // row 2 order 3 and row 3 order 4.
        TestApiServer.answer("orders/all", "[" + order("1", 1) + "," + order("2", 5) + "," + order("3", 4) + "," + order("4", 3) + "]");
    }

    private OrderListActivity orders;
    private RecyclerView list;

    private void open() throws Exception {
        MainActivity main = AppFlow.main();
        // The person-centre tab is selected and the looper run before the all-orders row is
        // tapped, since that row lives on the Mine page.
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_main_person_center));
        AppFlow.idle();
        OrderPayActivityTest.tap(main.findViewById(R.id.ll_all_order_personal));
        orders = AppFlow.follow(main, OrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewpager_order);
        // The all-orders entry lands on pager page 4, so the list is read from that page's
        // fragment view.
        assertEquals(4, pager.getCurrentItem());
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        list = page.findViewById(R.id.rv_order_list_tab_order);
        // Rows load asynchronously from TestApiServer; waiting for at least four means every row
        // the tests tap has arrived.
        TestApiServer.waitFor(() -> list.getAdapter().getItemCount() >= 4);
    }

    private View row(int position) {
        return OrderPayActivityTest.row(list, position);
    }

    @Test
    public void allOrdersAreListedAndAnUnpaidOneGoesToPayment() throws Exception {
        open();
        // The body is cloned before reading because reading an okio buffer consumes it; this page
        // asks the server for type=0.
        assertTrue(TestApiServer.requests("orders/all").stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("type=0")));
        assertEquals("订单编号：M1", ((TextView) row(0).findViewById(R.id.tv_order_no_order_item)).getText().toString());
        assertEquals("待付款", ((TextView) row(0).findViewById(R.id.tv_order_status_order_item)).getText().toString());

        OrderPayActivityTest.tap(row(0).findViewById(R.id.tv_pay_order_item));
        OrderPayActivity pay = AppFlow.follow(orders, OrderPayActivity.class);
        // An unpaid order goes to payment as order_type 1 with a SubmitOrderResult built from the
        // row's order, carrying M1 and its goods name.
        assertEquals(1, pay.getIntent().getIntExtra("order_type", 0));
        SubmitOrderResult sent = (SubmitOrderResult) pay.getIntent().getSerializableExtra("SubmitOrderResult");
        assertEquals("M1", sent.getOrder_sn());
        assertEquals("Cream", sent.getBody_title());
    }

    @Test
    public void receiptIsConfirmedAClosedOrderDeletedAndLogisticsAndReviewOpen() throws Exception {
        TestApiServer.answer("orders/receive", "null");
        TestApiServer.answer("orders/delete", "null");
        open();
        // Receive is tapped on row 1, order 2 with status 5, and the request only goes out after
        // the confirm dialog's OK.
        OrderPayActivityTest.tap(row(1).findViewById(R.id.tv_receive_order_item));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.rl_ok_dialog_sure));
        // The toast marks the receive request as finished, so the form is checked only after it.
        TestApiServer.waitFor(() -> "确认收货成功".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("orders/receive").get(0).getBody().readUtf8().contains("id=2"));

        // Delete is tapped on row 2, order 3 with status 4, again behind a confirm dialog.
        OrderPayActivityTest.tap(row(2).findViewById(R.id.tv_delete_order_item));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.rl_ok_dialog_sure));
        TestApiServer.waitFor(() -> "删除成功".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("orders/delete").get(0).getBody().readUtf8().contains("id=3"));

        // Logistics for row 1 passes that order's sn, M2, as order_num.
        OrderPayActivityTest.tap(row(1).findViewById(R.id.tv_logistics_order_item));
        assertEquals("M2", AppFlow.follow(orders, LogisticsInformationActivity.class).getIntent().getStringExtra("order_num"));
        OrderPayActivityTest.tap(row(3).findViewById(R.id.tv_comment_order_item));
        // The review start is read straight from the shadow's started-activity queue; its extras
        // carry goods id g4 and order id 4 from order("4", 3).
        android.content.Intent review = shadowOf(orders).getNextStartedActivity();
        assertEquals(MallOrderCommentSubmitActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("g4", review.getStringExtra("goods_id"));
        assertEquals("4", review.getStringExtra("order_id"));
    }
}
