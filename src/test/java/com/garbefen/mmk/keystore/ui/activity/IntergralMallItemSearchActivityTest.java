/*
 * Robolectric test for goods search started from the mall tab's search bar, driven through
 * MainActivity and TestApiServer. It checks the search request fields, the saved keyword history,
 * that the result list replaces the history chips, and that the price sort sends a new search.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: search mall goods from the mall tab's search bar, with the keyword history and sorts. */
@RunWith(RobolectricTestRunner.class)
public class IntergralMallItemSearchActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // Two results are enough for the list-count wait below.
        TestApiServer.answer("home/search", "{\"current_page\":1,\"data\":[{\"id\":31,\"title\":\"Face cream\"},{\"id\":32,\"title\":\"Eye cream\"}]}");
    }

    @Test
    public void searchingAKeywordListsGoodsSavesHistoryAndSortsByPrice() throws Exception {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_beautiful_life).performClick();
        // Waits for the mall tab's first request so the tab is loaded before its search bar is
        // tapped; the cleared start queue lets AppFlow.follow pick up the search screen.
        TestApiServer.waitFor(() -> TestApiServer.requests("project/tab_check").size() == 1);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_search_integralmall).performClick();
        IntergralMallItemSearchActivity search = AppFlow.follow(main, IntergralMallItemSearchActivity.class);

        EditText box = search.findViewById(R.id.et_search_intergral_item_search);
        box.setText("cream");
        // The send action on the keyboard is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView list = search.findViewById(R.id.recyclerview_intergral_item_search);
        TestApiServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // clone() leaves the logged body unread, because reading an okio buffer consumes it and
        // later reads in this test would see it empty.
        String body = TestApiServer.requests("home/search").get(0).getBody().clone().readUtf8();
        assertTrue(body, body.contains("keyword=cream") && body.contains("type=2") && body.contains("page=1"));
        // Once searched, the keyword becomes the only entry in the saved history.
        assertEquals(Collections.singletonList("cream"), SPUtils.getSearchIntergralItemHistoryList());
        // The goods take the place of the history chips.
        assertFalse(search.findViewById(R.id.recycle_intergral_item_search_history).isShown());
        ListRows.shownRow(list);

        search.findViewById(R.id.ll_intergral_item_search_list_pricesort).performClick();
        // A tap on price sort sends another home/search request, this time with price_sort=2.
        TestApiServer.waitFor(() -> TestApiServer.requests("home/search").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("price_sort=2")));
        // Requires the value to end at 2, followed by "&" or the end of the body, so a value such
        // as 20 would not pass.
        assertTrue(TestApiServer.requests("home/search").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("price_sort=2&") || r.getBody().clone().readUtf8().endsWith("price_sort=2")));
    }
}
