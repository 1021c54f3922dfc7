/*
 * Tests the points-mall tab reached from MainActivity's bottom bar. setUp registers replies for
 * the category list, the tab values and the goods list before each test. The test checks the form
 * fields that are sent, the page-2 request made when the list is laid out at full size, a tap on a
 * goods item and the search entry.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.ListRows;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Job 1: the points-mall home on tab 3 — categories, tabbed goods lists with paging, a goods tap, search. */
@RunWith(RobolectricTestRunner.class)
public class MallTabFragmentTest {

    /**
     * Page-one reply with two goods. The first-item check and the tap on position 1 depend on ids
     * 31 and 32 here.
     */
    static final String GOODS = "{\"current_page\":1,\"data\":[{\"id\":31,\"title\":\"Face cream\",\"price\":99.0},"
            + "{\"id\":32,\"title\":\"Hand cream\",\"price\":19.0}]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
        TestApiServer.answer("shop_goods_category/list",
                "{\"cate_data\":[{\"id\":4,\"name\":\"Skin\"},{\"id\":5,\"name\":\"Hair\"}],\"new_data\":[]}");
        TestApiServer.answer("project/tab_check", "[{\"value\":\"hot\"},{\"value\":\"new\"}]");
        TestApiServer.answer("shop_goods/index", GOODS);
    }

    @Test
    public void mallTabShowsCategoriesAndTabbedGoodsAndOpensAGoodsItem() throws Exception {
        MainActivity main = AppFlow.main();
        // tab 3 (ll_main_store opens tab 1, the project tab)
        main.findViewById(R.id.ll_main_beautiful_life).performClick();
        // Starts that are already queued are dropped, so getNextStartedActivity below returns only
        // the starts that the taps cause.
        shadowOf(main).clearNextStartedActivities();
        // Waits until the goods list exists with at least two items and the category list has an
        // adapter. The goods list is found only once the tab's view has been built.
        TestApiServer.waitFor(() -> main.findViewById(R.id.recyclerview_integral_mall_list) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview_integral_mall_list)).getAdapter().getItemCount() >= 2
                && ((RecyclerView) main.findViewById(R.id.rv_integralmall_type)).getAdapter() != null);

        // at phone size the goods list under the tab row shows its first row once the head is scrolled away
        ListRows.shownRow(main.findViewById(R.id.recyclerview_integral_mall_list));

        RecyclerView types = main.findViewById(R.id.rv_integralmall_type);
        assertEquals(2, types.getAdapter().getItemCount());
        // The tab request carries tabNum=3. The first goods request uses the first tab value, hot,
        // as its keyword, with page=1 and recommend_set=1.
        assertTrue(TestApiServer.requests("project/tab_check").get(0).getBody().readUtf8().contains("tabNum=3"));
        String list = TestApiServer.requests("shop_goods/index").get(0).getBody().readUtf8();
        assertTrue(list, list.contains("keyword=hot") && list.contains("page=1") && list.contains("recommend_set=1"));

        RecyclerView goods = main.findViewById(R.id.recyclerview_integral_mall_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) goods.getAdapter();
        assertEquals(31, ((IntegralGoodsBean) adapter.getData().get(0)).getId());
        // The goods reply is replaced before the layout, so the page-2 request gets an empty page.
        TestApiServer.answer("shop_goods/index", "{\"current_page\":2,\"data\":[]}");
        // The list is drawn on a full-size screen, which binds its end and asks for the next page.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 1920);
        TestApiServer.waitFor(() -> TestApiServer.requests("shop_goods/index").size() >= 2);
        // The second recorded goods request is the page-2 load, still with the keyword hot.
        String next = TestApiServer.requests("shop_goods/index").get(1).getBody().readUtf8();
        assertTrue(next, next.contains("keyword=hot") && next.contains("page=2"));

        // Calls the item listener directly for position 1, which holds the goods with id 32, and
        // passes no view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(IntergralMallDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id reaches the detail screen as the int extra goods_id.
        assertEquals(32, detail.getExtras().getInt("goods_id"));

        main.findViewById(R.id.tv_search_integralmall).performClick();
        assertEquals(IntergralMallItemSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
