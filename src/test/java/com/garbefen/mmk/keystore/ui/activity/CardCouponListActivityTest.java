/*
 * Covers the cards-and-coupons screen reached from the user tab: how many rows each list shows,
 * what the view-all links open, where a coupon's use button leads, and how expired coupons are
 * deleted. Tests build the card_ticket/list reply from the CARD and coupon JSON builders and open
 * the screen with openFromUserTab. They then wait on recorded requests or row counts, because
 * replies are handled in the background. The static helpers are shared with
 * CardDetailActivityTest.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My cards and coupons, opened from the user tab's coupon row. */
@RunWith(RobolectricTestRunner.class)
public class CardCouponListActivityTest {

    /**
     * One card with id 31; the screens are expected to name it 亲友卡, and CardDetailActivityTest
     * opens it by this id.
     */
    static final String CARD = "{\"id\":\"31\",\"card_type\":2,\"card_status\":1,\"price\":\"999\"}";

    /**
     * Builds one coupon: its record id is c followed by ticketId, while ticket_id is ticketId
     * alone, so coupon("70", ...) gets id c70. condtion is written as a bare number and jumpLink
     * goes in unquoted, so callers pass a JSON value that is already quoted when it is a string.
     */
    static String coupon(String ticketId, int condtion, String jumpLink) {
        return "{\"id\":\"c" + ticketId + "\",\"ticket_id\":\"" + ticketId + "\",\"source\":3,\"type_money\":\"50\","
                + "\"type_min_money\":\"500\",\"type_name\":\"满减券\",\"condtion\":" + condtion + ","
                + "\"jump_link\":" + jumpLink + ",\"source_name\":\"平台\",\"condtion_name\":\"项目可用\","
                + "\"send_start_time\":1764554400,\"send_end_time\":1796000000}";
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /** MainActivity -> user tab -> coupon row -> the card and coupon list. */
    static CardCouponListActivity openFromUserTab() throws Exception {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        main.findViewById(R.id.ll_personal_coupon).performClick();
        CardCouponListActivity list = AppFlow.follow(main, CardCouponListActivity.class);
        // Returns once the list has asked for its data, not once rows are shown; coupons() is what
        // waits for rows.
        TestApiServer.waitFor(() -> !TestApiServer.requests("card_ticket/list").isEmpty());
        return list;
    }

    static RecyclerView coupons(CardCouponListActivity list) throws Exception {
        RecyclerView coupons = list.findViewById(R.id.recyclerview_coupon_cardcoupon_list);
        TestApiServer.waitFor(() -> ListRows.count(coupons) > 0);
        return coupons;
    }

    @Test
    public void cardsAndCouponsShowAndACouponFollowsItsLink() throws Exception {
        // The jump_link is a JSON string that itself holds a JSON object with type 4 and id 3,
        // hence the doubled escaping.
        TestApiServer.answer("card_ticket/list", "{\"card\":[" + CARD + "],\"ticket\":["
                + coupon("88", 1, "\"{\\\"type\\\":4,\\\"id\\\":\\\"3\\\"}\"") + "]}");
        CardCouponListActivity list = openFromUserTab();
        RecyclerView coupons = coupons(list);

        assertEquals("(1)", ((TextView) list.findViewById(R.id.tv_card_num_cardcoupon_list)).getText().toString());
        RecyclerView cards = list.findViewById(R.id.recyclerview_card_cardcoupon_list);
        assertEquals("亲友卡", ListRows.text(cards, 0, R.id.tv_card_name_card_list));
        assertEquals("满减券", ListRows.text(coupons, 0, R.id.tv_name_coupon_item));

        ListRows.childClick(coupons, 0, R.id.tv_use_coupon_item);
        Intent next = ListRows.started(CouponProjectActivity.class);
        // The use button passes the coupon's ticket_id, 88, not its record id c88.
        assertEquals("88", next.getStringExtra("id"));
    }

    @Test
    public void moreThanThreeCardsOrCouponsShowThreeAndViewAllOpensTheFullLists() throws Exception {
        StringBuilder tickets = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Five coupons with ticket ids 90 to 94, with a comma before all but the first.
            tickets.append(i == 0 ? "" : ",").append(coupon("9" + i, 2, "\"0\""));
        }
        TestApiServer.answer("card_ticket/list", "{\"card\":[" + CARD + "," + CARD + "," + CARD + "," + CARD + "],\"ticket\":[" + tickets + "]}");
        CardCouponListActivity list = openFromUserTab();
        RecyclerView coupons = coupons(list);

        // Only three of the five coupons and three of the four cards are listed, while the
        // view-all labels carry the full counts.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("查看全部(5)", ((TextView) list.findViewById(R.id.tv_all_coupon_num_cardcoupon_list)).getText().toString());
        assertEquals("查看全部(4)", ((TextView) list.findViewById(R.id.tv_all_card_num_cardcoupon_list)).getText().toString());
        assertEquals(3, ListRows.count(list.findViewById(R.id.recyclerview_card_cardcoupon_list)));

        // Each view-all link opens the complete list: four cards and then five coupons.
        list.findViewById(R.id.tv_all_card_num_cardcoupon_list).performClick();
        CardListActivity allCards = AppFlow.follow(list, CardListActivity.class);
        RecyclerView cardRows = allCards.findViewById(R.id.recyclerview_card_list);
        TestApiServer.waitFor(() -> ListRows.count(cardRows) == 4);
        assertEquals(4, ListRows.count(cardRows));

        list.findViewById(R.id.tv_all_coupon_num_cardcoupon_list).performClick();
        CouponListActivity all = AppFlow.follow(list, CouponListActivity.class);
        RecyclerView allCoupons = all.findViewById(R.id.recyclerview_coupon_list);
        TestApiServer.waitFor(() -> allCoupons.getAdapter().getItemCount() == 5);
        assertEquals(5, allCoupons.getAdapter().getItemCount());
    }

    @Test
    public void aCouponWithoutLinkOpensTheMallTab() throws Exception {
        // The reply has no card key at all and a jump_link of "0"; the use button then opens the
        // main screen at pager position 3.
        TestApiServer.answer("card_ticket/list", "{\"ticket\":[" + coupon("90", 2, "\"0\"") + "]}");
        CardCouponListActivity list = openFromUserTab();
        ListRows.childClick(coupons(list), 0, R.id.tv_use_coupon_item);

        Intent next = ListRows.started(MainActivity.class);
        assertEquals(3, next.getIntExtra("main_pager_jumposition", -1));
    }

    @Test
    public void expiredCouponsAreListedAndDeletedAfterConfirming() throws Exception {
        TestApiServer.answer("card_ticket/card_failure", "{\"tickets\":[" + coupon("70", 1, "\"0\"") + "]}");
        TestApiServer.answer("card_ticket/delete_card", "null");
        CardCouponListActivity list = openFromUserTab();
        // The expired-coupon entry is found by its label text anywhere in the window.
        findText(list.getWindow().getDecorView(), "失效卡券").performClick();
        InvalideCardCouponActivity invalid = AppFlow.follow(list, InvalideCardCouponActivity.class);
        RecyclerView coupons = invalid.findViewById(R.id.recyclerview_coupon_invalide_card_coupon);
        TestApiServer.waitFor(() -> ListRows.count(coupons) == 1);
        assertEquals(View.VISIBLE, invalid.findViewById(R.id.tv_coupon_title_invalide_card_coupon).getVisibility());

        ListRows.childClick(coupons, 0, R.id.iv_delete_invalid_coupon);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_common_dialog).performClick();
        // A second card_failure request shows that the expired list was reloaded after the delete.
        TestApiServer.waitFor(() -> TestApiServer.requests("card_ticket/card_failure").size() == 2);
        // The delete sends the record id c70, not the ticket id.
        assertTrue(TestApiServer.requests("card_ticket/delete_card").get(0).getBody().readUtf8().contains("id=c70"));
    }

    /**
     * Depth-first search in child order: the root is tested first, a TextView matches only on its
     * whole text, and null means there was no match in the tree.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
