/*
 * Opens my footprints from user-tab menu row 5 and checks the goods page and the project page.
 * Footprints come as days, each with its own nested list of items, and goods() returns the items
 * of the first day. An item's menu icon opens a shared menu bar with collect, delete and cancel.
 * The tests check the form each of those sends, or that none is sent. setUp answers the goods
 * footprint list once for every test, so open() always finds one day.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My footprints (goods and projects), opened from the user tab's menu item 5. */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        // One day, at time 1764554400, holding goods 77. The delete test expects both values in
        // its form.
        TestApiServer.answer("foot_print/list", "[{\"time\":1764554400,\"list\":[{\"id\":77,\"title\":\"面膜\",\"price\":\"59\"}]}]");
    }

    private FootprintActivity open() throws Exception {
        FootprintActivity footprint = CollectionActivityTest.openFromMenu(5, FootprintActivity.class);
        RecyclerView days = footprint.findViewById(R.id.recyclerview_goods_footprint);
        // Waits for the one day row, so goods() can reach that row's nested list.
        TestApiServer.waitFor(() -> ListRows.count(days) == 1);
        return footprint;
    }

    /** The goods of the first day, as that day's row shows them. */
    private static RecyclerView goods(FootprintActivity footprint, int list) {
        RecyclerView days = footprint.findViewById(list);
        return ListRows.row(days, 0).findViewById(R.id.recyclerview_footprint_item);
    }

    @Test
    public void goodsSeenAreListedThenCollectedAndDeleted() throws Exception {
        // Here the test gives the whole response, including code and msg. The toast waited on
        // below is that msg, "收藏成功".
        TestApiServer.answerBody("foot_print/collect", "{\"code\":\"0\",\"msg\":\"收藏成功\",\"data\":null}");
        TestApiServer.answer("foot_print/delete", "null");
        FootprintActivity footprint = open();
        // The goods footprint list is requested with type=1.
        assertTrue(CardDetailActivityTest.form("foot_print/list", 0).contains("type=1"));

        // The collect button stays hidden until an item's menu icon is tapped.
        assertFalse(footprint.findViewById(R.id.tv_collect_footprint).isShown());
        ListRows.childClick(goods(footprint, R.id.recyclerview_goods_footprint), 0, R.id.iv_menu_goods_footprint);
        AppFlow.idle();
        ListRows.assertShown(footprint.findViewById(R.id.tv_collect_footprint));
        footprint.findViewById(R.id.tv_collect_footprint).performClick();
        TestApiServer.waitFor(() -> "收藏成功".equals(AppFlow.toast()));
        String collect = CardDetailActivityTest.form("foot_print/collect", 0);
        // Collecting a goods item sends its id with type=1.
        assertTrue(collect, collect.contains("id=77") && collect.contains("type=1"));
        // The menu bar closes after the collect succeeds.
        assertEquals(View.GONE, footprint.findViewById(R.id.ll_menu_footprint).getVisibility());

        ListRows.childClick(goods(footprint, R.id.recyclerview_goods_footprint), 0, R.id.iv_menu_goods_footprint);
        footprint.findViewById(R.id.tv_delete_footprint).performClick();
        // A second list request shows that the footprints reload after the delete.
        TestApiServer.waitFor(() -> TestApiServer.requests("foot_print/list").size() == 2);
        String delete = CardDetailActivityTest.form("foot_print/delete", 0);
        // Delete sends both the item id and the time of the day it belongs to.
        assertTrue(delete, delete.contains("id=77") && delete.contains("time=1764554400"));
        assertEquals("删除成功", AppFlow.toast());
    }

    @Test
    public void aGoodsRowOpensTheGoodsAndCancelClosesTheMenuWithoutARequest() throws Exception {
        FootprintActivity footprint = open();

        assertEquals("面膜", ListRows.text(goods(footprint, R.id.recyclerview_goods_footprint), 0, R.id.tvTitle));
        ListRows.click(goods(footprint, R.id.recyclerview_goods_footprint), 0);
        Intent next = ListRows.started(IntergralMallDetailActivity.class);
        // goods_id is an int extra, as on the collection and coupon screens.
        assertEquals(77, next.getIntExtra("goods_id", 0));

        ListRows.childClick(goods(footprint, R.id.recyclerview_goods_footprint), 0, R.id.iv_menu_goods_footprint);
        footprint.findViewById(R.id.tv_cancle_footprint).performClick();
        AppFlow.idle();
        // performClick runs the delete listener even on a hidden view. The empty request list
        // below therefore shows that cancel leaves nothing for delete to send.
        footprint.findViewById(R.id.tv_delete_footprint).performClick();
        AppFlow.idle();
        assertEquals(View.GONE, footprint.findViewById(R.id.ll_menu_footprint).getVisibility());
        assertTrue(TestApiServer.requests("foot_print/delete").isEmpty());
    }

    @Test
    public void projectsSeenAreListedOnTheProjectPageAndCollectedAsProjects() throws Exception {
        // Project footprints come from their own service, in the same day-then-items shape as
        // goods.
        TestApiServer.answer("listUserFootprint", "[{\"time\":1764554400,\"list\":[{\"id\":501,\"name\":\"水光针\"}]}]");
        TestApiServer.answer("foot_print/collect", "null");
        FootprintActivity footprint = open();
        // Switches to the project page, which then requests its own list.
        footprint.findViewById(R.id.tv_project_footprint).performClick();
        RecyclerView days = footprint.findViewById(R.id.recyclerview_project_footprint);
        TestApiServer.waitFor(() -> ListRows.count(days) == 1);
        RecyclerView projects = goods(footprint, R.id.recyclerview_project_footprint);
        assertEquals("水光针", ListRows.text(projects, 0, R.id.tv_main_hospital_title));
        // Projects have their own menu icon id, but they share the one collect button with goods.
        ListRows.childClick(projects, 0, R.id.iv_menu_project_footprint);
        AppFlow.idle();
        footprint.findViewById(R.id.tv_collect_footprint).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("foot_print/collect").isEmpty());
        String collect = CardDetailActivityTest.form("foot_print/collect", 0);
        // Collecting a project sends its id with type=2, where goods used type=1.
        assertTrue(collect, collect.contains("id=501") && collect.contains("type=2"));
    }
}
