/*
 * Checks the screens opened by a coupon's use button in my coupons. A coupon whose condition is 1
 * leads to CouponProjectActivity, and one whose condition is 2 leads to CouponGoodsActivity. Both
 * screens request ticket/available_list for coupon 88 and list what comes back. useCoupon does the
 * shared path: it answers the coupon list, opens it from the user tab, taps use, follows the
 * started screen, and waits for the first available-list request. Each test answers
 * ticket/available_list before calling useCoupon, so that first request gets the canned data.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.HospitalItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The projects and goods a coupon applies to, opened by the coupon's "use" button in my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponProjectActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /**
     * condtion is passed unchanged into the coupon JSON and decides which screen the use button
     * starts, so the caller's class must match it: 1 goes with CouponProjectActivity and 2 with
     * CouponGoodsActivity.
     */
    private <T extends android.app.Activity> T useCoupon(int condtion, Class<T> screen) throws Exception {
        // One coupon, id 88. Its third field is a JSON object carried as an escaped string inside
        // the outer JSON.
        TestApiServer.answer("card_ticket/list", "{\"ticket\":[" + CardCouponListActivityTest.coupon("88", condtion,
                "\"{\\\"type\\\":4,\\\"id\\\":\\\"3\\\"}\"") + "]}");
        CardCouponListActivity list = CardCouponListActivityTest.openFromUserTab();
        ListRows.childClick(CardCouponListActivityTest.coupons(list), 0, R.id.tv_use_coupon_item);
        T items = AppFlow.follow(list, screen);
        // Waits for the list request, so callers can check the sent form and wait on rows right
        // away.
        TestApiServer.waitFor(() -> !TestApiServer.requests("ticket/available_list").isEmpty());
        return items;
    }

    @Test
    public void aProjectCouponListsItsProjectsAndOpensOne() throws Exception {
        TestApiServer.answer("ticket/available_list", "{\"data\":[{\"id\":501,\"name\":\"水光针\",\"hospitals_name\":\"天河门诊\","
                + "\"project_price\":\"980\",\"discounts\":\"880\"}]}");
        CouponProjectActivity projects = useCoupon(1, CouponProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.recyclerViewProject);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);

        String sent = CardDetailActivityTest.form("ticket/available_list", 0);
        // The first request asks for coupon 88, page 1, with a page size of 10.
        assertTrue(sent, sent.contains("id=88") && sent.contains("page=1") && sent.contains("pageSize=10"));
        assertEquals("水光针", ListRows.text(list, 0, R.id.tv_main_hospital_title));

        ListRows.click(list, 0);
        // A project row opens the hospital item page, passing the whole HospitalItem as a
        // Serializable extra keyed by its simple class name.
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals(HospitalItemDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id 501 from the answer arrives intact in the passed item.
        assertEquals(501, ((HospitalItem) next.getSerializableExtra(HospitalItem.class.getSimpleName())).getId());
    }

    @Test
    public void aGoodsCouponListsItsGoodsAndOpensOne() throws Exception {
        TestApiServer.answer("ticket/available_list", "{\"data\":[{\"id\":77,\"title\":\"面膜\",\"sales_num\":5,\"price\":\"59\"}]}");
        CouponGoodsActivity goods = useCoupon(2, CouponGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerViewGoods);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);

        // Goods rows use the points-mall row layout, so the title is read from that layout's id.
        assertEquals("面膜", ListRows.text(list, 0, R.id.tv_intergralmall_list_title));
        ListRows.click(list, 0);
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(IntergralMallDetailActivity.class.getName(), next.getComponent().getClassName());
        // goods_id is an int extra, read with getIntExtra as on the collection screen.
        assertEquals(77, next.getIntExtra("goods_id", 0));
    }

    @Test
    public void aCouponWithNoProjectsShowsTheEmptyPage() throws Exception {
        // An empty data array is answered for the project list.
        TestApiServer.answer("ticket/available_list", "{\"data\":[]}");
        CouponProjectActivity projects = useCoupon(1, CouponProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.recyclerViewProject);
        // The screen reacts to an empty answer by setting an empty view on the adapter. The test
        // waits for that, not for a row count, because the count would be 0 even before the answer
        // arrives.
        TestApiServer.waitFor(() -> ListRows.adapter(list).getEmptyView() != null);
        assertEquals(1, (ListRows.adapter(list).getEmptyView() != null ? 1 : 0));
        // No rows were added from the empty answer.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
