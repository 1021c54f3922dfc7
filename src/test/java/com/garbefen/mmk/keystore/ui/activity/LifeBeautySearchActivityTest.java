/*
 * Drives the life-beauty search screen: each test opens the life-beauty screen, taps its search
 * bar to reach the search activity, types a keyword and fires the keyboard's send action, then
 * checks the shop list, the shop_list request form and the per-user history kept through SPUtils.
 * setUp resets the fake API server, stores a screen-filter result and logs in user 7 before any
 * screen opens, so history is read and written under the key "7". A request count taken before
 * search opens lets each assertion pick the form of the request its own search sent.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching life-beauty shops from the life-beauty screen's search bar, with the user's history. */
@RunWith(RobolectricTestRunner.class)
public class LifeBeautySearchActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // Uses the same screen-filter result as VipCardListActivityTest, saved before any screen
        // loads.
        SPUtils.saveLifeShopScreenResult(VipCardListActivityTest.SCREEN);
        // User id 7 is the key the history reads below pass as "7".
        AppFlow.login(7L, "13800000000");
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
     * Taps the search bar and runs the queued main-looper work so the start takes effect, then
     * follows the activity the life screen started; the first test calls it twice on one life
     * screen.
     */
    private LifeBeautySearchActivity openSearch(LifeBeautyActivity life) {
        life.findViewById(R.id.tv_beautiful_life_top_sarch).performClick();
        AppFlow.idle();
        return AppFlow.follow(life, LifeBeautySearchActivity.class);
    }

    /**
     * Fires IME_ACTION_SEND straight on the field, reaching its editor-action listener as a
     * keyboard's send key would; no looper work is run here.
     */
    private static void search(LifeBeautySearchActivity search, String key) {
        EditText field = search.findViewById(R.id.et_search_life_beauty);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void aSearchListsShopsAndIsKeptInTheUsersHistory() throws Exception {
        LifeBeautyActivity life = LifeBeautyActivityTest.open();
        // Requests the life screen sent while loading are counted first, so shopForm(before) reads
        // this test's first search and before + 1 its second.
        int before = TestApiServer.requests("life_shop/shop_list").size();
        LifeBeautySearchActivity search = openSearch(life);
        // With no saved history for user 7 the history block starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_life_beauty).getVisibility());

        search(search, "丽人");
        // The reply is handled asynchronously, so this polls until the adapter holds the one
        // matching shop.
        TestApiServer.waitFor(() -> ListRows.count(search.findViewById(R.id.recyclerView_store)) == 1);
        assertEquals("丽人馆", ListRows.text(search.findViewById(R.id.recyclerView_store), 0, R.id.tv_carefully_select_shop_name));
        assertTrue(LifeBeautyActivityTest.shopForm(before).contains("key=丽人"));
        // The new keyword sits at index 0 of user 7's saved history.
        assertEquals("丽人", SPUtils.getLifeBeautySearchHistoryList("7").get(0));

        LifeBeautySearchActivity again = openSearch(life);
        // The second search screen now shows the saved keyword as a history chip.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history_life_beauty).getVisibility());
        // Waits for the history list to draw a row and checks it lies inside the window before the
        // chip is tapped.
        ListRows.shownRow(again.findViewById(R.id.recyclerView_history));
        ListRows.clickText(again.findViewById(R.id.recyclerView_history), "丽人");
        TestApiServer.waitFor(() -> ListRows.count(again.findViewById(R.id.recyclerView_store)) == 1);
        // Tapping the chip reruns the search with the same keyword as the second shop_list request
        // since the count.
        assertTrue(LifeBeautyActivityTest.shopForm(before + 1).contains("key=丽人"));
        // The shops take the place of the history chips.
        assertFalse(again.findViewById(R.id.recyclerView_history).isShown());
        ListRows.shownRow(again.findViewById(R.id.recyclerView_store));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndClearingEmptiesTheHistory() throws Exception {
        // One saved keyword, so the history block shows and clearing has something to empty.
        SPUtils.setLifeBeautySearchHistoryList(new java.util.ArrayList<>(java.util.Arrays.asList("美甲")), "7");
        LifeBeautyActivity life = LifeBeautyActivityTest.open();
        int before = TestApiServer.requests("life_shop/shop_list").size();
        LifeBeautySearchActivity search = openSearch(life);

        // Whitespace alone counts as empty: a toast asks for a keyword and the request count stays
        // at before.
        search(search, "  ");
        assertEquals("请输入关键字", AppFlow.toast());
        assertEquals(before, TestApiServer.requests("life_shop/shop_list").size());

        // Clearing hides the history block at once and empties user 7's saved list.
        search.findViewById(R.id.img_clear_life_beauty).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_life_beauty).getVisibility());
        assertTrue(SPUtils.getLifeBeautySearchHistoryList("7").isEmpty());
    }
}
