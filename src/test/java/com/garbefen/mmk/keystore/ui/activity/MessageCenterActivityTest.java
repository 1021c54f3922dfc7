/*
 * Exercises the message centre and one of its list screens against answers set on TestApiServer.
 * setUp logs in, sets role 1 on the user and stores it through UserInfoDaoImpl before any screen
 * is built. The first test follows the home message icon into the centre, then the order-message
 * list, an item's detail intent and a delete by long press. The other tests check that an overview
 * lacking categories leaves the stored counts alone, and that an empty first page shows the
 * adapter's empty view. Unread counts are read back through SPUtils.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre: category counts, a list with paging, a message opening its screen, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * An overview answer with all four category keys, spelled as the server sends them. Order has
     * 2 unread and subsidy 1; the others have 0, and a zero count is expected to keep its label
     * hidden, as checked for tv_num_no_read_info_msg.
     */
    private static final String CATEGORIES = "{\"order_message\":{\"count\":2,\"msg\":\"订单已发货\"},"
            + "\"advert_message\":{\"count\":0,\"msg\":\"新品上线\"},"
            + "\"subsidy_messgae\":{\"count\":1,\"msg\":\"补贴到账\"},"
            + "\"system_message\":{\"count\":0,\"msg\":\"系统升级\"}}";

    @Before
    public void setUp() {
        TestApiServer.reset();
        GetUserInfoResult user = AppFlow.login(7L, "13800000000");
        // The role is set and stored before MainActivity is built in any test that needs it.
        user.setRole_id(1L);
        UserInfoDaoImpl.insertUserInfo(user);
    }

    @Test
    public void homeMessageIconShowsCountsOpensOrderMessagesAndDeletesOne() throws Exception {
        TestApiServer.answer("user_messages/index", CATEGORIES);
        TestApiServer.answer("user_messages/order_index", "{\"data\":[{\"id\":\"m1\",\"type\":7,\"order_id\":\"88\","
                + "\"msg\":\"订单已发货\",\"created_at\":1700000000}]}");
        TestApiServer.answer("user_messages/del", "{}");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.img_mainpager_message).performClick();
        MessageCenterActivity centre = AppFlow.follow(main, MessageCenterActivity.class);
        TextView orderCount = centre.findViewById(R.id.tv_num_no_read_order_msg);
        // The order count label becomes visible only once the overview has been applied, so the
        // checks that follow see loaded values.
        TestApiServer.waitFor(() -> orderCount.getVisibility() == View.VISIBLE);

        // A count of 2 is shown inside full-width brackets with the unread wording.
        assertEquals("（2条未读）", orderCount.getText().toString());
        assertEquals("订单已发货", ((TextView) centre.findViewById(R.id.tv_last_order_msg)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_num_no_read_info_msg).getVisibility());
        // The subsidy count from the overview must be saved to preferences, though no label for it
        // is read here.
        assertEquals(1, SPUtils.getNoReadSubsidyMsgNumber());

        centre.findViewById(R.id.ll_order_msg).performClick();
        // Tapping the order category zeroes its stored unread count at the click, before the list
        // screen loads.
        assertEquals(0, SPUtils.getNoReadOrderMsgNumber());
        OrderMessageListActivity list = AppFlow.follow(centre, OrderMessageListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerview_order_msg);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recycler.getAdapter();
        // The first list request asks for page 1 with page size 10. The regex accepts either field
        // order in the form body.
        TestApiServer.waitFor(() -> adapter.getData().size() == 1);
        assertTrue(TestApiServer.requests("user_messages/order_index").get(0).getBody().readUtf8()
                .matches(".*page=1.*pageSize=10.*|.*pageSize=10.*page=1.*"));

        // The message's order_id 88 must become the order_id extra of the intent that starts
        // ProjectOrderDetailActivity.
        adapter.getOnItemClickListener().onItemClick(adapter, recycler, 0);
        Intent detail = AppFlow.next(list);
        assertEquals(ProjectOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("order_id"));

        // A long press opens a popup window rather than a dialog, so it is reached through the
        // application shadow's latest popup.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, recycler, 0);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete_confirm).performClick();
        TestApiServer.waitFor(() -> "删除成功".equals(AppFlow.toast()));
        String del = TestApiServer.requests("user_messages/del").get(0).getBody().readUtf8();
        // The delete request sends the message id with type=1, although the message's own type
        // field is 7.
        assertTrue(del, del.contains("id=m1") && del.contains("type=1"));
        // A successful delete reloads the list, so a second order_index request is expected.
        TestApiServer.waitFor(() -> TestApiServer.requests("user_messages/order_index").size() == 2);
        assertEquals(2, TestApiServer.requests("user_messages/order_index").size());
    }

    @Test
    public void anOverviewWithoutOneCategoryLeavesTheCountsAsTheyWere() throws Exception {
        // A stored count of 5 is seeded first. This overview carries only the order entry, and the
        // test expects nothing to be written from it, not even that entry: the count stays 5 and
        // the last-message label stays empty.
        SPUtils.saveNoReadOrderMsgNumber(5);
        TestApiServer.answer("user_messages/index", "{\"order_message\":{\"count\":2,\"msg\":\"a\"}}");
        MessageCenterActivity centre = org.robolectric.Robolectric.buildActivity(MessageCenterActivity.class)
                .setup().get();
        // Nothing on screen marks the end of the work, so the test lets 1.5 seconds pass before
        // checking that nothing was written.
        long until = System.currentTimeMillis() + 1500;
        TestApiServer.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(5, SPUtils.getNoReadOrderMsgNumber());
        assertEquals("", ((TextView) centre.findViewById(R.id.tv_last_order_msg)).getText().toString());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoMessageView() throws Exception {
        TestApiServer.answer("user_messages/system_index", "{\"data\":[]}");
        SystemMessageListActivity list = org.robolectric.Robolectric.buildActivity(SystemMessageListActivity.class)
                .setup().get();
        AppFlow.idle();
        RecyclerView recycler = list.findViewById(R.id.recyclerview_order_msg);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recycler.getAdapter();
        // The empty view must be set once the empty first page has been handled, with no items in
        // the adapter.
        TestApiServer.waitFor(() -> adapter.getEmptyView() != null);
        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.getEmptyView() != null);
    }
}
