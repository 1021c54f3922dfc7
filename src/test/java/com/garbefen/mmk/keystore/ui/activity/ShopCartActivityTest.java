/*
 * Drives the shopping cart end to end under Robolectric against the test API server: each test
 * starts from a goods detail screen logged in, taps its cart icon and waits until the cart list
 * has loaded its single row, id 81. The tests then change that row's quantity and settle it into
 * the order confirm screen, refuse to settle with nothing chosen, or delete the chosen row after a
 * confirm dialog. Server answers must be registered before the tap that triggers each request, and
 * each test checks the form bodies the screen sent.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Job 10: the cart, opened from a goods item's cart icon: quantity, delete, settle to the order confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    /**
     * The cart screen reached by following the detail screen's start intent; shared by every test.
     */
    private ShopCartActivity cart;
    /**
     * The cart list's adapter, whose data holds ShopCartResult.GoodsBean rows.
     */
    private BaseQuickAdapter rows;

    @Before
    public void setUp() throws Exception {
        // Reuses the goods detail test's setup so the screen the cart is opened from has its
        // answers; the cart list answer is registered after it.
        new IntergralMallDetailActivityTest().setUp();
        // One row: cart id 81 for goods 31, quantity 1 at price 99.0.
        TestApiServer.answer("shop_cards/index", "{\"data\":[{\"id\":\"81\",\"good_id\":\"31\",\"title\":\"Face cream\","
                + "\"spec_stem\":\"50ml\",\"good_num\":1,\"price\":99.0,\"gold\":50}]}");
        AppFlow.login(7L, "13800000000");
        IntergralMallDetailActivity detail = IntergralMallDetailActivityTest.open();
        detail.findViewById(R.id.ll_intergral_mall_detail_shop_car).performClick();
        cart = AppFlow.follow(detail, ShopCartActivity.class);
        // The list loads from shop_cards/index off the main thread, so the adapter is read only
        // once it holds at least one row.
        TestApiServer.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.xrecyclerview_shopcart)).getAdapter().getItemCount() >= 1);
        rows = (BaseQuickAdapter) ((RecyclerView) cart.findViewById(R.id.xrecyclerview_shopcart)).getAdapter();
    }

    @Test
    public void addingOneAndSettlingAllOpensTheOrderConfirmScreen() throws Exception {
        TestApiServer.answer("shop_cards/num_handle", "{}");
        // The row is kept before the tap and the test then waits on this same object, so the
        // quantity change has to land on the bean in place for the wait to end.
        ShopCartResult.GoodsBean row = (ShopCartResult.GoodsBean) rows.getData().get(0);
        ((RecyclerView) cart.findViewById(R.id.xrecyclerview_shopcart)).getChildAt(0).findViewById(R.id.tv_add_shaopcart_item).performClick();
        TestApiServer.waitFor(() -> row.getGood_num() == 2);
        // The request names the cart row id 81, not goods id 31, with type=1 for adding one.
        String num = TestApiServer.requests("shop_cards/num_handle").get(0).getBody().readUtf8();
        assertTrue(num, num.contains("id=81") && num.contains("type=1"));

        // all_price 198.0 is the new quantity 2 times the price 99.0; the answer is registered
        // before settling so the affirm call finds it.
        TestApiServer.answer("shop_order/affirm", "{\"all_price\":198.0,\"type\":1,\"data\":[{\"good_id\":\"31\",\"title\":\"Face cream\",\"good_num\":2}]}");
        cart.findViewById(R.id.checkbox_settlement_shopcart).performClick();
        // Lets the select-all change settle before the settle tap reads the chosen rows.
        AppFlow.idle();
        cart.findViewById(R.id.tv_settlement_shopcart).performClick();
        TestApiServer.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // ids=%5B81%5D is the URL-encoded form of [81].
        assertTrue(TestApiServer.requests("shop_order/affirm").get(0).getBody().readUtf8().contains("ids=%5B81%5D"));
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(IntergralMallOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The same chosen ids travel to the confirm screen as the string "[81]".
        assertEquals("[81]", confirm.getStringExtra("order_id"));
        assertEquals(198.0, ((ConfirmOrderResult) confirm.getSerializableExtra("order_confirm_result")).getAll_price(), 0);
    }

    @Test
    public void settlingWithNothingChosenAsksToChoose() {
        // No checkbox was tapped, so nothing is chosen.
        cart.findViewById(R.id.tv_settlement_shopcart).performClick();
        assertEquals("请选择商品", AppFlow.toast());
        // Refusal happens before any affirm request is sent.
        assertTrue(TestApiServer.requests("shop_order/affirm").isEmpty());
    }

    @Test
    public void deletingTheChosenRowsAfterConfirmingReloadsTheCart() throws Exception {
        TestApiServer.answer("shop_good_card/delete", "{}");
        // The delete button stays hidden until the toolbar's right view switches the cart into
        // edit mode.
        assertFalse(cart.findViewById(R.id.tv_delete_shopcart).isShown());
        cart.getToolbar().getRightView(0).performClick();
        AppFlow.idle();
        ListRows.assertShown(cart.findViewById(R.id.tv_delete_shopcart));
        cart.findViewById(R.id.checkbox_delete_shopcart).performClick();
        AppFlow.idle();
        cart.findViewById(R.id.tv_delete_shopcart).performClick();
        // Deletion only proceeds after the sure button of the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok_dialog_sure).performClick();
        TestApiServer.waitFor(() -> "删除成功".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("shop_good_card/delete").get(0).getBody().readUtf8().contains("ids=%5B81%5D"));
        // The first shop_cards/index request came from setUp, so a second one shows the list was
        // reloaded after deleting.
        TestApiServer.waitFor(() -> TestApiServer.requests("shop_cards/index").size() == 2);
        assertEquals(2, TestApiServer.requests("shop_cards/index").size());
    }
}
