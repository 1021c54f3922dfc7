/*
 * Drives the PLUS VIP tab of MainActivity against canned server answers and checks what its header
 * sections show and which screen each tap starts. Every test registers its answers first, then
 * calls openTab, which answers the channel request with CHANNEL, opens the tab and waits until the
 * first card's name is bound. A signed-in state comes from AppFlow.login before openTab. The
 * welfare tests then differ only in login state and in the extra act/welfare/getUrl answer.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity;
import com.garbefen.mmk.keystore.ui.activity.ListRows;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity;
import com.garbefen.mmk.keystore.widget.PlusDialog;
import com.garbefen.mmk.keystore.widget.RightsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The PLUS VIP tab (main tab 2): its header sections and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class VipPlusFragmentTest {

    /**
     * Channel fixture with six rights, so the collapsed grid (5 rows) and the expanded grid (6
     * rows) differ. Cards 11 and 12 fill slots one and two, the single recommend value 热卖 becomes
     * the goods keyword, and product_list and beauty_project_list hold one row each.
     */
    public static final String CHANNEL = "{\"welfare\":\"w.png\",\"banner\":[],\"ads\":[],\"recommend\":[{\"value\":\"热卖\"}],"
            + "\"tags\":[{\"name\":\"商城优选\"},{\"name\":\"生活美容\"},{\"name\":\"品质医美\"}],"
            + "\"rights\":[{\"name\":\"r1\"},{\"name\":\"r2\"},{\"name\":\"r3\"},{\"name\":\"r4\"},{\"name\":\"r5\"},{\"name\":\"r6\"}],"
            + "\"plus_card\":[{\"id\":\"11\",\"name\":\"年卡\",\"desc\":\"一年\",\"sale_price\":\"365\"},"
            + "{\"id\":\"12\",\"name\":\"季卡\",\"desc\":\"三月\",\"sale_price\":\"99\"}],"
            + "\"product_list\":[{\"id\":77,\"title\":\"面膜\",\"price\":\"59\",\"origin_price\":\"99\"}],"
            + "\"service_list\":[{\"id\":\"5\",\"life_shop_id\":\"9\",\"service_name\":\"美甲\",\"price\":\"39\"}],"
            + "\"beauty_project_list\":[{\"id\":501,\"name\":\"水光针\",\"project_price\":\"880\"}]}";

    /**
     * Set by openTab. The text helper and every assertion look views up through it, so tests read
     * nothing from it before openTab runs.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test and ahead of any answer the test registers.
        TestApiServer.reset();
    }

    /**
     * The channel answer has to be registered before AppFlow.main builds the screen, or the tab's
     * request would find nothing. The wait ends only once plus_card[0]'s name 年卡 appears in slot
     * one, which means the answer was bound and not merely requested.
     */
    private void openTab() throws Exception {
        TestApiServer.answer("life_shop/plus_channel", CHANNEL);
        main = AppFlow.main();
        main.findViewById(R.id.ll_main_vip_plus).performClick();
        // The answer is bound after the click returns, so the test polls for it instead of
        // checking right away.
        TestApiServer.waitFor(() -> "年卡".equals(text(R.id.tv_plus_vip_name_one)));
    }

    /**
     * Casts without checking, so an id that is not a TextView fails the test with a
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsCardsRightsAndSectionsAndACardOpensItsPage() throws Exception {
        AppFlow.login(7L, "13800000000");
        // The goods answer is registered before openTab so that the mall lists under the sections
        // can load rows.
        TestApiServer.answer("shop_goods/index", MallTabFragmentTest.GOODS);
        openTab();

        assertEquals("季卡", text(R.id.tv_plus_vip_name_two));
        assertEquals("365", text(R.id.tv_plus_vip_price_one));
        // Six rights arrive, but the grid starts collapsed at five.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rvRecyclerViewRights)).getAdapter().getItemCount());
        RecyclerView goods = main.findViewById(R.id.recyclerViewIntergralRecommend);
        assertEquals("面膜", ListRows.text(goods, 0, R.id.tv_vip_plus_title));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerViewHospitalItemRecommend)).getAdapter().getItemCount());

        // the mall tabs under the sections: one goods list per recommended keyword
        TestApiServer.waitFor(() -> !TestApiServer.requests("shop_goods/index").isEmpty());
        // The recorded body is read through a clone, leaving the request as it was. It is then
        // URL-decoded, because the form-encoded keyword would otherwise show up percent-encoded.
        String goodsQuery = java.net.URLDecoder.decode(
                TestApiServer.requests("shop_goods/index").get(0).getBody().clone().readUtf8(), "UTF-8");
        assertTrue(goodsQuery, goodsQuery.contains("keyword=热卖"));
        // at phone size the goods list under the tab row shows its first row once the head is scrolled away
        RecyclerView mall = main.findViewById(R.id.viewpager_plus_vip).findViewById(R.id.recyclerview_integral_mall_list);
        // Waits for two rows before the first row is checked as shown.
        TestApiServer.waitFor(() -> ListRows.count(mall) >= 2);
        ListRows.shownRow(mall);

        // Slot one holds card id 11, so its page URL ends in ?id=11.
        main.findViewById(R.id.ll_plus_vip_one).performClick();
        Intent card = ListRows.started(CommonH5WithTitleActivity.class);
        assertEquals(WebUrlConstants.PLUS_VIP_DETAIL + "?id=11", card.getStringExtra("web_url"));
    }

    @Test
    public void theRightsGridExpandsAndARightOpensTheRightsDialog() throws Exception {
        // No login here. The rights grid needs only the channel answer.
        openTab();
        RecyclerView rights = main.findViewById(R.id.rvRecyclerViewRights);

        // tvOpen toggles the grid: the first click shows all 6 rights and relabels the button 收起,
        // and the second click returns it to 5.
        main.findViewById(R.id.tvOpen).performClick();
        AppFlow.idle();
        assertEquals(6, rights.getAdapter().getItemCount());
        assertEquals("收起", text(R.id.tvOpen));
        main.findViewById(R.id.tvOpen).performClick();
        AppFlow.idle();
        assertEquals(5, rights.getAdapter().getItemCount());

        // Idles once more so the collapsed rows are laid out before row 1 is clicked.
        AppFlow.idle();
        ListRows.click(rights, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RightsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOpenPlusBarAndTheMoreLinksLeadToTheirScreens() throws Exception {
        openTab();

        // Each link is checked in turn, idling after a click where the screen needs it.
        main.findViewById(R.id.tvOpenVipPlus).performClick();
        AppFlow.idle();
        ListRows.started(VipCardListActivity.class);
        main.findViewById(R.id.ll_vip_plus_beautiful_life_check_more).performClick();
        AppFlow.idle();
        ListRows.started(LifeBeautyActivity.class);
        main.findViewById(R.id.ll_vip_plus_intergral_check_more).performClick();
        // The integral "more" link restarts MainActivity with pager position 3 instead of opening
        // a separate screen.
        Intent mall = ListRows.started(MainActivity.class);
        assertEquals(3, mall.getIntExtra("main_pager_jumposition", -1));
    }

    @Test
    public void theWelfareButtonAsksASignedOutUserToLogIn() throws Exception {
        openTab();

        // Signed out (setUp does no login), so the welfare button leads to LoginActivity.
        main.findViewById(R.id.ivPlusTip).performClick();
        ListRows.started(LoginActivity.class);
    }

    /** A signed-in user's welfare: the pop-up answer shows PlusDialog, whose button opens the PLUS cards. */
    @Test
    public void theWelfareButtonShowsThePlusDialogWhoseButtonOpensTheCards() throws Exception {
        AppFlow.login(7L, "13800000000");
        // An is_popup of 1 with a popup image makes the tab show PlusDialog.
        TestApiServer.answer("act/welfare/getUrl", "{\"is_popup\":1,\"popup\":{\"img\":\"p.png\",\"url\":\"\"}}");
        openTab();

        main.findViewById(R.id.ivPlusTip).performClick();
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlusDialog);
        // The welfare request is sent with type=1.
        assertTrue(TestApiServer.requests("act/welfare/getUrl").get(0).getBody().readUtf8().contains("type=1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOpenVipPlus).performClick();
        ListRows.started(VipCardListActivity.class);
    }
}
