/*
 * Walks the category screens against canned oneSearch, twoSearch and threeSearch answers.
 * openThirdLevel is shared by tests: it answers two first levels and one second level with a
 * single chip, opens AllProjectCategoryActivity, waits until the first page lists its subcategory,
 * lays the nested lists out so their rows exist, and taps the chip to reach
 * ThreeLevelCategoryActivity for id 511. The tests check what the third level shows and sends,
 * that the loading dialog closes when no categories come back, and how the sort buttons change the
 * threeSearch body.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: all categories, a first level's subcategories with their chips, then the third level. */
@RunWith(RobolectricTestRunner.class)
public class AllProjectCategoryActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /**
     * RecyclerView creates child views only after layout; with no window, measuring unspecified
     * and laying out at 1080 by 4000 makes the rows exist so findViewById can reach them.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aFirstLevelTabListsItsSubcategoriesAndAChipOpensTheThirdLevel() throws Exception {
        // This is answered before opening, because the third level sends threeSearch as soon as it
        // starts.
        TestApiServer.answer("threeSearch", "{\"mall\":{\"descript\":\"百科\",\"content\":\"正文\"},"
                + "\"project\":[{\"id\":31,\"name\":\"全切双眼皮套餐\"}]}");
        ThreeLevelCategoryActivity third = openThirdLevel();
        RecyclerView projects = third.findViewById(R.id.recyclerview_project_three_level_category);
        // The project list fills in the background, so the test waits for its single item before
        // reading the header views.
        TestApiServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 1);
        // The title shows the chip's name, not the project name from the answer.
        assertEquals("全切双眼皮", ((TextView) third.findViewById(R.id.tv_name_three_level_category)).getText().toString());
        assertEquals("百科", ((TextView) third.findViewById(R.id.tv_encyclopedias_three_level_category)).getText().toString());
        // The chip's id 511 is what the third level sends as cateId.
        assertTrue(TestApiServer.requests("threeSearch").get(0).getBody().readUtf8().contains("\"cateId\":511"));
    }

    /** The third level of 眼部 > 双眼皮 > 全切双眼皮 (511), opened by its chip; the caller answers threeSearch. */
    static ThreeLevelCategoryActivity openThirdLevel() throws Exception {
        // Started as the project tab's "all" cell starts it (HospitalItemTabFragmentTest follows that tap).
        TestApiServer.answer("oneSearch", "[{\"id\":5,\"name\":\"眼部\"},{\"id\":6,\"name\":\"鼻部\"}]");
        // One second level whose children hold the one chip the flow will tap.
        TestApiServer.answer("twoSearch", "[{\"id\":51,\"name\":\"双眼皮\",\"children\":[{\"id\":511,\"name\":\"全切双眼皮\"}]}]");
        AppFlow.main();
        AllProjectCategoryActivity all = Robolectric.buildActivity(AllProjectCategoryActivity.class).setup().get();
        ViewPager pages = all.findViewById(R.id.viewpager_category);
        // The page's list may not exist until the ViewPager has built its first page, hence the
        // null check before counting items.
        TestApiServer.waitFor(() -> pages.findViewById(R.id.recyclerview_category) != null
                && ((RecyclerView) pages.findViewById(R.id.recyclerview_category)).getAdapter().getItemCount() == 1);
        // Two first levels in the oneSearch answer give two pages.
        assertEquals(2, pages.getAdapter().getCount());

        RecyclerView seconds = pages.findViewById(R.id.recyclerview_category);
        // The twoSearch request carried the first tab's id 5.
        assertTrue(com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("twoSearch", "\"id\":5"));
        layout(seconds);
        RecyclerView chips = seconds.findViewById(R.id.recyclerview_subcategory_item);
        // The chip list is its own RecyclerView inside the row, so it needs its own layout pass
        // before its first chip exists.
        layout(chips);
        TextView chip = chips.findViewById(R.id.tv_third_category_item);
        assertEquals("全切双眼皮", chip.getText().toString());
        chip.performClick();
        AppFlow.idle();

        // The chip's click starts the third level from the all-categories screen.
        return AppFlow.follow(all, ThreeLevelCategoryActivity.class);
    }

    @Test
    public void anEmptyCategoryListClosesTheLoadingDialog() throws Exception {
        TestApiServer.answer("oneSearch", "[]");
        Robolectric.buildActivity(AllProjectCategoryActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // Waiting for the request as well keeps the check from passing before the empty answer has
        // even been asked for.
        TestApiServer.waitFor(() -> !TestApiServer.requests("oneSearch").isEmpty() && !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void thePriceSortGoesUpThenDownAndOtherSortsClearIt() throws Exception {
        // An empty project list is enough, since only the request bodies are checked.
        TestApiServer.answer("threeSearch", "{\"project\":[]}");
        android.content.Intent start = new android.content.Intent().putExtra("cate_id", 511).putExtra("cate_name", "x");
        ThreeLevelCategoryActivity third = Robolectric.buildActivity(ThreeLevelCategoryActivity.class, start).setup().get();
        TestApiServer.waitFor(() -> TestApiServer.requests("threeSearch").size() == 1);

        // The price sort is tapped twice, then the sales sort.
        int[] sorts = {R.id.ll_pricesort_three_level_category, R.id.ll_pricesort_three_level_category, R.id.tv_salesort_three_level_category};
        for (int i = 0; i < sorts.length; i++) {
            // Tap i raises the count to i + 2 because the first request came at start: tap 0 gives
            // 2, tap 2 gives 4.
            int sent = i + 2;
            third.findViewById(sorts[i]).performClick();
            TestApiServer.waitFor(() -> TestApiServer.requests("threeSearch").size() == sent);
        }
        // The first price tap sends priceSort "2" and the second sends "1"; the sales tap then
        // leaves priceSort out of the body.
        assertTrue(TestApiServer.requests("threeSearch").get(1).getBody().readUtf8().contains("\"priceSort\":\"2\""));
        assertTrue(TestApiServer.requests("threeSearch").get(2).getBody().readUtf8().contains("\"priceSort\":\"1\""));
        String sales = TestApiServer.requests("threeSearch").get(3).getBody().readUtf8();
        assertTrue(sales.contains("\"salesSort\":\"1\"") && !sales.contains("priceSort"));
    }
}
