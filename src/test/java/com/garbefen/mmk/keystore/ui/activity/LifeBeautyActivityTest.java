/*
 * Robolectric tests for the life-beauty shop screen, reached from the VIP tab's "check more" link.
 * start() answers the channel, category and shop endpoints, opens MainActivity on the VIP tab and
 * builds the life-beauty screen from the Intent that the link started. open() also waits until
 * shops and the two category icons are listed. The tests cover the lists, the links out of them,
 * the distance, area and sort filters, and the distance filter when no categories come back.
 * tearDown clears queued work and the reused filter dialogs so that no state carries into the next
 * test.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.ui.fragment.VipPlusFragmentTest;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Life-beauty shops, opened by the VIP tab's life-beauty "more" link. */
@RunWith(RobolectricTestRunner.class)
public class LifeBeautyActivityTest {

    /**
     * One category, id 3. The icon list has two rows: this one first and the "医美" entry second,
     * which this answer does not carry.
     */
    static final String CATEGORIES = "[{\"id\":3,\"parent_id\":1,\"name\":\"美甲\",\"image\":\"n.png\"}]";
    static final String SHOPS = "[{\"id\":\"41\",\"shop_name\":\"丽人馆\",\"grade\":\"4.8\",\"category_name\":\"美甲\",\"distance\":1.2,\"icon\":{}}]";
    /**
     * Replaces the list's closing "}]", which occurs once at the end, so a second shop, id 42, is
     * appended after shop 41.
     */
    static final String TWO_SHOPS = SHOPS.replace("}]", "},{\"id\":\"42\",\"shop_name\":\"美甲坊\",\"grade\":\"4.5\","
            + "\"category_name\":\"美甲\",\"distance\":2.4,\"icon\":{}}]");

    @Before
    public void setUp() {
        TestApiServer.reset();
        // Stores the life-shop screen result before any screen opens.
        SPUtils.saveLifeShopScreenResult(VipCardListActivityTest.SCREEN);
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
     * The form body of the i-th logged shop_list request, using the same reader as the card detail
     * test.
     */
    static String shopForm(int i) throws Exception {
        return CardDetailActivityTest.form("life_shop/shop_list", i);
    }

    static LifeBeautyActivity open() throws Exception {
        return open(SHOPS);
    }

    static LifeBeautyActivity open(String shopList) throws Exception {
        LifeBeautyActivity life = start(CATEGORIES, shopList);
        // Two icon rows are expected from a one-category answer, as described at CATEGORIES.
        TestApiServer.waitFor(() -> ListRows.count(shops(life)) >= 1 && ListRows.count(life.findViewById(R.id.rv_beautiful_life_first_type)) == 2);
        return life;
    }

    /** VIP tab -> "check more" of life beauty, with these categories and shops answered. */
    static LifeBeautyActivity start(String categories, String shopList) throws Exception {
        // The channel is answered first because the VIP tab sends that request and the test waits
        // for it before tapping "check more".
        TestApiServer.answer("life_shop/plus_channel", VipPlusFragmentTest.CHANNEL);
        TestApiServer.answer("life_category/category_list", categories);
        TestApiServer.answer("life_shop/shop_list", shopList);
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_vip_plus).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("life_shop/plus_channel").isEmpty());
        // AppFlow.idle() runs the tab's queued work so the link is ready to be tapped.
        AppFlow.idle();
        main.findViewById(R.id.ll_vip_plus_beautiful_life_check_more).performClick();
        // The screen is built from the Intent MainActivity started, so any extras the link put are
        // kept.
        Intent next = ListRows.started(LifeBeautyActivity.class);
        return Robolectric.buildActivity(LifeBeautyActivity.class, next).setup().get();
    }

    /** The shop list of the tab shown first ("精选好店"). */
    static RecyclerView shops(LifeBeautyActivity life) {
        // Searches inside the view pager because the shop list id is inside the tab pages.
        return life.findViewById(R.id.viewpagerBeautifulLife).findViewById(R.id.recyclerViewBeautifulLife);
    }

    @Test
    public void categoriesAndShopsShowAndAShopOpensItsPage() throws Exception {
        LifeBeautyActivity life = open(TWO_SHOPS);
        // at phone size the shop list under the tab row shows its first shop once the head is scrolled away
        ListRows.shownRow(shops(life));

        RecyclerView first = life.findViewById(R.id.rv_beautiful_life_first_type);
        assertEquals("美甲", ListRows.text(first, 0, R.id.tv_beautiful_type_first_item));
        assertEquals("医美", ListRows.text(first, 1, R.id.tv_beautiful_type_first_item));
        assertEquals("丽人馆", ListRows.text(shops(life), 0, R.id.tv_carefully_select_shop_name));
        assertNotNull(CardCouponListActivityTest.findText(life.getWindow().getDecorView(), "精选好店"));
        // The category list is requested three times in this flow.
        assertEquals(3, TestApiServer.requests("life_category/category_list").size());
        // The tabs ask for their shops at once, so the "精选好店" tab's request (no category) may not come first.
        String firstTab = null;
        // Keeps the last request whose category_id is empty, since the tabs send their requests in
        // no fixed order.
        for (int i = 0; i < TestApiServer.requests("life_shop/shop_list").size(); i++) {
            if (shopForm(i).contains("category_id=&")) {
                firstTab = shopForm(i);
            }
        }
        assertTrue(String.valueOf(firstTab), firstTab != null && firstTab.contains("page=1"));

        ListRows.click(shops(life), 0);
        Intent shop = ListRows.started(CommonNoTitleH5Activity.class);
        // A shop opens the web page for BEAUTY_LIFE_DETAIL with its id, here 41.
        assertEquals(WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=41", shop.getStringExtra("web_url"));
    }

    @Test
    public void theCategoryIconsOpenTheMedicalTabOrTheCategory() throws Exception {
        LifeBeautyActivity life = open();
        RecyclerView first = life.findViewById(R.id.rv_beautiful_life_first_type);

        ListRows.clickText(first, "医美");
        Intent medical = ListRows.started(MainActivity.class);
        // The "医美" icon goes back to MainActivity with main_pager_jumposition 1 and does not open
        // a category.
        assertEquals(1, medical.getIntExtra("main_pager_jumposition", -1));
        ListRows.clickText(first, "美甲");
        Intent category = ListRows.started(BeautifulLifeCategoryActivity.class);
        // The "美甲" icon opens the category screen with cate_id 3, the id from CATEGORIES.
        assertEquals(3, category.getIntExtra("cate_id", 0));
    }

    @Test
    public void distanceAreaAndSortFiltersAskForTheShopsAgain() throws Exception {
        LifeBeautyActivity life = open();
        // Later requests are indexed from this count, so request before+1 is the second filter's
        // and before+2 the third's.
        int before = TestApiServer.requests("life_shop/shop_list").size();

        life.findViewById(R.id.tv_distance_beautiful_life).performClick();
        TestApiServer.waitFor(() -> TestApiServer.requests("life_shop/shop_list").size() == before + 1);
        // Tapping distance sends a new shop request with space_type=1.
        assertTrue(shopForm(before).contains("space_type=1"));

        life.findViewById(R.id.ll_choice_allcity_beautiful_life).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFlow.idle();
        // The area dialog is the same filter dialog, and its sort and distance sections are shown
        // as well.
        ListRows.assertShown(dialog.findViewById(R.id.ll_beautiful_life_sort));
        ListRows.assertShown(dialog.findViewById(R.id.ll_beautiful_life_distance));
        ListRows.clickText(dialog.findViewById(R.id.rv_beautiful_life_choice_city), "广州市");
        ListRows.clickText(dialog.findViewById(R.id.rv_beautiful_life_choice_area), "天河区");
        TestApiServer.waitFor(() -> TestApiServer.requests("life_shop/shop_list").size() == before + 2);
        // Choosing the area sends district_id=440106 and puts the area name on the filter button.
        assertTrue(shopForm(before + 1), shopForm(before + 1).contains("district_id=440106"));
        assertEquals("天河区", ((TextView) life.findViewById(R.id.tv_choice_allcity_beautiful_life)).getText().toString());

        life.findViewById(R.id.ll_choice_sort_beautiful_life).performClick();
        AppFlow.idle();
        ListRows.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.ll_beautiful_life_choice_city));
        ListRows.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.ll_beautiful_life_distance));
        ListRows.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_beautiful_life_sort), "销量最高");
        TestApiServer.waitFor(() -> TestApiServer.requests("life_shop/shop_list").size() == before + 3);
        // Choosing "销量最高" sends type=2 and puts that label on the sort button.
        assertTrue(shopForm(before + 2), shopForm(before + 2).contains("type=2"));
        assertEquals("销量最高", ((TextView) life.findViewById(R.id.tv_choice_sort_beautiful_life)).getText().toString());
    }

    @Test
    public void theDistanceFilterStillTurnsOnWhenThereAreNoCategories() throws Exception {
        // Uses start() and not open(), because open() waits for two category rows, which an empty
        // answer never gives.
        LifeBeautyActivity life = start("[]", SHOPS);
        TextView distance = life.findViewById(R.id.tv_distance_beautiful_life);
        TestApiServer.waitFor(distance::isShown);

        distance.performClick();
        AppFlow.idle();
        // After the click the distance text takes the selected colour even though there are no
        // categories.
        assertEquals(life.getResources().getColor(R.color.beautiful_life_select_color), distance.getCurrentTextColor());
        assertTrue(distance.isShown());
    }
}
