/*
 * Drives one life-beauty category screen, reached through the VIP tab and the life-beauty list.
 * The tests check that its shop requests carry the chosen category, keyword, district and sort.
 * Filters chosen in dialogs accumulate, so each later request is expected to hold the earlier
 * fields too. Requests are matched by their decoded form fields, scanning every shop_list request
 * recorded since the server was reset inside open().
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * One life-beauty category, opened by its icon on the life-beauty screen (reached from the VIP tab
 * as LifeBeautyActivityTest follows it); its buttons are bound by their pinned ids.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautifulLifeCategoryActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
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

    private BeautifulLifeCategoryActivity open() throws Exception {
        // Each stub must exist before the click that triggers it: the VIP tab asks for the
        // channel, and the life-beauty screen asks for categories and shops.
        TestApiServer.answer("life_shop/plus_channel", com.garbefen.mmk.keystore.ui.fragment.VipPlusFragmentTest.CHANNEL);
        TestApiServer.answer("life_category/category_list", "[{\"id\":3,\"parent_id\":1,\"name\":\"美甲\"},"
                + "{\"id\":4,\"parent_id\":1,\"name\":\"美发\"}]");
        TestApiServer.answer("life_shop/shop_list", LifeBeautyActivityTest.SHOPS);
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_vip_plus).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("life_shop/plus_channel").isEmpty());
        main.findViewById(R.id.ll_vip_plus_beautiful_life_check_more).performClick();
        // The life-beauty screen is built by hand from the intent that ListRows.started returns
        // for that class, rather than being launched by the click itself.
        LifeBeautyActivity life = Robolectric.buildActivity(LifeBeautyActivity.class,
                ListRows.started(LifeBeautyActivity.class)).setup().get();
        // Three rows must be shown before a category can be clicked by its text.
        TestApiServer.waitFor(() -> ListRows.count(life.findViewById(R.id.rv_beautiful_life_first_type)) == 3);
        ListRows.clickText(life.findViewById(R.id.rv_beautiful_life_first_type), "美甲");

        // The reset clears the requests recorded so far, so shopsAskedWith later sees only
        // requests from here on; the category and shop replies are stubbed again before the
        // category screen is built from its started intent.
        TestApiServer.reset();
        TestApiServer.answer("life_category/category_list", "[{\"id\":3,\"parent_id\":1,\"name\":\"美甲\"},"
                + "{\"id\":4,\"parent_id\":1,\"name\":\"美发\"}]");
        TestApiServer.answer("life_shop/shop_list", LifeBeautyActivityTest.SHOPS);
        BeautifulLifeCategoryActivity category = Robolectric.buildActivity(BeautifulLifeCategoryActivity.class,
                ListRows.started(BeautifulLifeCategoryActivity.class)).setup().get();
        // Ready once the loaded categories are saved and the stubbed shop list shows its single
        // row.
        TestApiServer.waitFor(() -> SPUtils.getBeautifulCategoryResult() != null
                && ListRows.count(category.findViewById(R.id.recyclerViewBeautifulLifeCategory)) == 1);
        return category;
    }

    @Test
    public void theCategoryListsItsShopsAndSearchesByKeyword() throws Exception {
        BeautifulLifeCategoryActivity category = open();

        assertEquals("美甲", ((TextView) category.findViewById(R.id.tv_category_beautiful_life_category)).getText().toString());
        assertTrue(shopsAskedWith("category_id=3"));
        // Both stubbed categories, 美甲 and 美发, end up in the saved category result.
        assertEquals(2, SPUtils.getBeautifulCategoryResult().size());

        EditText search = category.findViewById(R.id.et_search_beautiful_life_category);
        search.setText("指甲");
        // Sending the editor action starts the search; the request keeps category_id=3 along with
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The life-beauty screen's own tab requests may still come in: find the search by its fields.
        TestApiServer.waitFor(() -> shopsAskedWith("key=指甲", "category_id=3"));
        assertTrue(shopsAskedWith("key=指甲", "category_id=3"));
    }

    @Test
    public void thePinnedButtonsOpenTheCategoryAreaAndSortFilters() throws Exception {
        BeautifulLifeCategoryActivity category = open();

        category.findViewById(R.id.ll_category_beautiful_life_category).performClick();
        AppFlow.idle();
        ListRows.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.ll_beautiful_life_choice_city));
        ListRows.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.ll_beautiful_life_sort));
        // Choosing 美发 in the category dialog switches the requests to category_id=4 and retitles
        // the screen.
        ListRows.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_beautiful_life_category), "美发");
        TestApiServer.waitFor(() -> shopsAskedWith("category_id=4"));
        assertTrue(shopsAskedWith("category_id=4"));
        assertEquals("美发", ((TextView) category.findViewById(R.id.tv_category_beautiful_life_category)).getText().toString());

        category.findViewById(R.id.ll_choice_allcity_beautiful_life_category).performClick();
        ListRows.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_beautiful_life_choice_city), "广州市");
        // A city and then a district must both be picked; the resulting request adds the district
        // while keeping category_id=4.
        ListRows.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_beautiful_life_choice_area), "天河区");
        TestApiServer.waitFor(() -> shopsAskedWith("category_id=4", "district_id=440106"));
        assertTrue(shopsAskedWith("category_id=4", "district_id=440106"));

        category.findViewById(R.id.ll_choice_sort_beautiful_life_category).performClick();
        ListRows.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_beautiful_life_sort), "销量最高");
        // Sorting by 销量最高 sends type=2 and keeps both earlier filters.
        TestApiServer.waitFor(() -> shopsAskedWith("type=2", "category_id=4", "district_id=440106"));
        assertTrue(shopsAskedWith("type=2", "category_id=4", "district_id=440106"));

        category.findViewById(R.id.img_back_beautiful_life_category).performClick();
        assertTrue(category.isFinishing());
    }

    /** Whether one of the shop-list requests so far carried all these form fields. */
    private static boolean shopsAskedWith(String... fields) throws Exception {
        // Checks each recorded shop_list request in order and returns true at the first whose
        // decoded form contains every field as a substring. With no fields, any recorded request
        // matches; with no requests, the result is false.
        for (int i = 0; i < TestApiServer.requests("life_shop/shop_list").size(); i++) {
            String form = LifeBeautyActivityTest.shopForm(i);
            boolean all = true;
            for (String field : fields) {
                all &= form.contains(field);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
