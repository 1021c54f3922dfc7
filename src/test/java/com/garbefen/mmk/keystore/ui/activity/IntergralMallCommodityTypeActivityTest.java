/*
 * Checks the mall path from the main screen's category row to a category's goods list and its
 * sales sort. setUp queues the category reply, whose head row ends with an id 0 "更多" entry and
 * whose two parents each hold one child, plus a one-item goods page. The test taps the main
 * screen's "beautiful life" entry and then the "更多" entry. It picks a child on the categories
 * screen, checks the first goods request and then the request sent after sorting by sales.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: mall home "more" -> all categories (children merged under item 0) -> a category's goods, sorted. */
@RunWith(RobolectricTestRunner.class)
public class IntergralMallCommodityTypeActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // cate_data feeds the main screen's head row; new_data holds the parents 4 and 5 with
        // children 41 and 51.
        TestApiServer.answer("shop_goods_category/list", "{\"cate_data\":[{\"id\":4,\"name\":\"Skin\"},{\"id\":0,\"name\":\"更多\"}],"
                + "\"new_data\":[{\"id\":4,\"name\":\"Skin\",\"children\":[{\"id\":41,\"name\":\"Cream\"}]},"
                + "{\"id\":5,\"name\":\"Hair\",\"children\":[{\"id\":51,\"name\":\"Shampoo\"}]}]}");
        TestApiServer.answer("shop_goods/index", "{\"current_page\":1,\"data\":[{\"id\":31,\"title\":\"Shampoo A\"}]}");
    }

    @Test
    public void moreOpensAllCategoriesAndAChildOpensItsSortedGoodsList() throws Exception {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_beautiful_life).performClick();
        // Clears whatever screens the tap started, so the next one followed is the categories
        // screen.
        shadowOf(main).clearNextStartedActivities();
        TestApiServer.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_integralmall_type)).getAdapter() != null);
        BaseQuickAdapter head = (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_integralmall_type)).getAdapter();
        // Position 1 is the "更多" entry with id 0.
        head.getOnItemClickListener().onItemClick(head, null, 1);

        IntergralMallCommodityTypeActivity types = AppFlow.follow(main, IntergralMallCommodityTypeActivity.class);
        BaseQuickAdapter second = (BaseQuickAdapter) ((RecyclerView) types.findViewById(R.id.recycle_commodity_second)).getAdapter();
        // Two entries, one for each child across the two parents.
        assertEquals(2, second.getData().size());
        // Position 1 is the child whose id the goods request then carries, 51.
        second.getOnItemClickListener().onItemClick(second, null, 1);

        IntergrallMallTypeListActivity list = AppFlow.follow(types, IntergrallMallTypeListActivity.class);
        TestApiServer.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_intergral_mall_type_list)).getAdapter() != null);
        String first = TestApiServer.requests("shop_goods/index").get(0).getBody().readUtf8();
        // The first goods request asks for category 51, type 2, page 1.
        assertTrue(first, first.contains("cate_id=51") && first.contains("type=2") && first.contains("page=1"));

        list.findViewById(R.id.tv_intergral_mall_type_list_salesort).performClick();
        // Reading a recorded body consumes it, so each read is done on a clone. Both this wait and
        // the search below read the same requests.
        TestApiServer.waitFor(() -> TestApiServer.requests("shop_goods/index").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("sales_sort=1")));
        // Sorting by sales restarts at page 1 for the same category.
        String sorted = TestApiServer.requests("shop_goods/index").stream().map(r -> r.getBody().clone().readUtf8())
                .filter(b -> b.contains("sales_sort=1")).findFirst().get();
        assertTrue(sorted, sorted.contains("sales_sort=1") && sorted.contains("page=1") && sorted.contains("cate_id=51"));
    }
}
