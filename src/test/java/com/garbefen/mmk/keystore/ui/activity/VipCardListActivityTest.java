/*
 * Checks the PLUS card list reached from the main screen's VIP tab, and the form it posts to
 * plus/new_home for each filter change. Every test starts through open, which answers the channel
 * and the first card page, taps through the main screen, builds the captured intent and waits for
 * one card row. Each later filter tap sends another request, counted by how many new_home requests
 * the server has recorded. setUp stores the filter lists in preferences before the screen starts,
 * and tearDown flushes queued clicks and closes the kept filter dialogs.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.ui.adapter.VipCardListAdapter;
import com.garbefen.mmk.keystore.ui.fragment.VipPlusFragmentTest;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PLUS cards for sale, opened by the VIP tab's "open PLUS" bar, with its distance, area and sort filters. */
@RunWith(RobolectricTestRunner.class)
public class VipCardListActivityTest {

    /** The life-shop filter lists as the home tab stores them from life_shop/shop_screen. */
    public static final String SCREEN = "{\"city\":[{\"name\":\"广州市\",\"area\":[{\"id\":\"440106\",\"city_id\":\"4401\","
            + "\"name\":\"天河区\"}]}],\"order_by\":[{\"id\":\"2\",\"name\":\"销量最高\"}]}";

    /**
     * The saved SCREEN lists fill the area and sort menus: one city, with district 440106 under
     * city 4401, and one sort choice with id 2.
     */
    @Before
    public void setUp() {
        TestApiServer.reset();
        SPUtils.saveLifeShopScreenResult(SCREEN);
    }

    /**
     * Runs what the clicks left queued (ButterKnife re-enables clicks by a post), and drops the
     * filter dialogs VDialog keeps for reuse, as the category screen does when it closes.
     */
    @After
    public void tearDown() {
        com.garbefen.mmk.keystore.AppFlow.idle();
        com.garbefen.mmk.keystore.widget.VDialog.getDialogInstance().closeBeautifulDialog();
    }

    /**
     * Body of the i-th recorded plus/new_home request, read through the card-detail test's helper;
     * index 0 is the first page loaded by open.
     */
    static String form(int i) throws Exception {
        return CardDetailActivityTest.form("plus/new_home", i);
    }

    private VipCardListActivity open() throws Exception {
        TestApiServer.answer("life_shop/plus_channel", VipPlusFragmentTest.CHANNEL);
        TestApiServer.answer("plus/new_home", "[{\"id\":\"21\",\"shop_name\":\"丽人馆\",\"card_name\":\"美甲年卡\",\"sale_price\":\"199\"}]");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_vip_plus).performClick();
        // The open bar is tapped only after the tab's channel request has gone out.
        TestApiServer.waitFor(() -> !TestApiServer.requests("life_shop/plus_channel").isEmpty());
        main.findViewById(R.id.tvOpenVipPlus).performClick();
        // Robolectric records the start without creating the activity, so the captured intent is
        // used to build the card list here.
        Intent next = ListRows.started(VipCardListActivity.class);
        VipCardListActivity cards = Robolectric.buildActivity(VipCardListActivity.class, next).setup().get();
        RecyclerView list = cardList(cards);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);
        return cards;
    }

    /**
     * The card list is picked out of the drop-down menu by its adapter type, because the menu also
     * holds the filter RecyclerViews.
     */
    private static RecyclerView cardList(VipCardListActivity cards) {
        return ListRows.withAdapter(cards.findViewById(R.id.ddm_all_member_card), VipCardListAdapter.class);
    }

    /** A tab of the drop-down menu. */
    private static void tab(VipCardListActivity cards, String text) {
        ((View) CardCouponListActivityTest.findText(cards.findViewById(R.id.ddm_all_member_card), text).getParent()).performClick();
    }

    @Test
    public void cardsForSaleAreListedAndACardOpensItsPage() throws Exception {
        VipCardListActivity cards = open();
        RecyclerView list = cardList(cards);

        // The first load asks for page 1 with space_type 0, the value before any distance filter
        // is chosen.
        String sent = form(0);
        assertTrue(sent, sent.contains("page=1") && sent.contains("space_type=0"));
        assertEquals("美甲年卡", ListRows.text(list, 0, R.id.tv_card_name_card_item));
        ListRows.click(list, 0);
        Intent page = ListRows.started(CommonH5WithTitleActivity.class);
        // A card tap opens the web page with the card's id appended, here 21 from the reply.
        assertEquals(WebUrlConstants.PLUS_VIP_DETAIL + "?id=21", page.getStringExtra("web_url"));
    }

    @Test
    public void theFiltersAskAgainWithDistanceAreaAndSort() throws Exception {
        VipCardListActivity cards = open();

        // The distance tab sends a second request with space_type 1.
        tab(cards, "距离最近");
        TestApiServer.waitFor(() -> TestApiServer.requests("plus/new_home").size() == 2);
        assertTrue(form(1).contains("space_type=1"));

        // Choosing an area sends city_id 4401 and district_id 440106 from the saved lists, and
        // space_type goes back to 0.
        tab(cards, "全城");
        ListRows.clickText(cards.findViewById(R.id.rv_left_beautiful_life_choice_city), "广州市");
        ListRows.clickText(cards.findViewById(R.id.rv_right_beautiful_life_choice_city), "天河区");
        TestApiServer.waitFor(() -> TestApiServer.requests("plus/new_home").size() == 3);
        assertTrue(form(2), form(2).contains("city_id=4401") && form(2).contains("district_id=440106")
                && form(2).contains("space_type=0"));

        // The sort choice's id 2 is sent as type, and the drop-down still shows the chosen
        // district afterwards.
        tab(cards, "智能排序");
        ListRows.clickText(sortList(cards), "销量最高");
        TestApiServer.waitFor(() -> TestApiServer.requests("plus/new_home").size() == 4);
        assertTrue(form(3), form(3).contains("type=2"));
        assertTrue(CardCouponListActivityTest.findText(cards.findViewById(R.id.ddm_all_member_card), "天河区") != null);
    }

    /** The sort menu: the drop-down's list whose rows are the order-by choices. */
    private static RecyclerView sortList(VipCardListActivity cards) {
        return findSort(cards.findViewById(R.id.ddm_all_member_card));
    }

    /**
     * Depth-first search for the first RecyclerView that has an adapter, is not the card list and
     * has no id. The two area lists are looked up by id in the filter test, so they are skipped.
     * Returns null when nothing matches.
     */
    private static RecyclerView findSort(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && !(((RecyclerView) root).getAdapter() instanceof VipCardListAdapter)
                && root.getId() == View.NO_ID) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findSort(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void noCardsOnTheFirstPageShowTheEmptyPage() throws Exception {
        // The empty reply is queued after the first page has loaded, so only the second request
        // gets it. The list must end with zero rows and an empty view set.
        VipCardListActivity cards = open();
        TestApiServer.answer("plus/new_home", "[]");
        tab(cards, "距离最近");
        RecyclerView list = cardList(cards);
        TestApiServer.waitFor(() -> ListRows.count(list) == 0);
        assertEquals(2, TestApiServer.requests("plus/new_home").size());
        assertTrue(ListRows.adapter(list).getEmptyView() != null);
    }
}
