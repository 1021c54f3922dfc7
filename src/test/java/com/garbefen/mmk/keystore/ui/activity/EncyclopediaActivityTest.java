/*
 * Opens the encyclopedia with no extras and checks the whole path. The category request becomes
 * the pager's tabs. The first category's tree becomes groups of entries in a nested list. An entry
 * tap opens its detail, whose HTML content is shown as plain text. A second test builds the detail
 * screen directly and checks that empty content shows the no-data view. layout() is needed before
 * reading views inside the group rows.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The encyclopedia: categories as tabs, each with its entries, an entry's detail page. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920. This lets the group list
     * create and bind its row views, so findViewById can reach the category title and the nested
     * entry list.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void categoriesListTheirEntriesAndAnEntryOpensItsDetail() throws Exception {
        // Two categories, c1 and c2; the second one's title is checked on the pager.
        TestApiServer.answer("cyclopedia/tree_head", "[{\"id\":\"c1\",\"name\":\"皮肤\"},{\"id\":\"c2\",\"name\":\"牙齿\"}]");
        // One group, 保湿, holding one entry, e1 named 玻尿酸.
        TestApiServer.answer("cyclopedia/tree", "[{\"id\":\"g1\",\"name\":\"保湿\",\"child\":[{\"id\":\"e1\",\"name\":\"玻尿酸\"}]}]");
        TestApiServer.answer("cyclopedia/show", "{\"content\":\"<p>玻尿酸是一种保湿成分</p>\"}");
        // Home banner type 13 (BannerJumpUtil) starts this screen with no extras.
        EncyclopediaActivity encyclopedia = Robolectric.buildActivity(EncyclopediaActivity.class).setup().get();
        ViewPager pager = encyclopedia.findViewById(R.id.viewpager_encyclopedia);
        TestApiServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("牙齿", pager.getAdapter().getPageTitle(1).toString());

        View root = encyclopedia.getWindow().getDecorView();
        RecyclerView groups = root.findViewById(R.id.recyclerview_encyclopedia);
        // Waits until the groups of the first tab have loaded; there is exactly one here.
        TestApiServer.waitFor(() -> groups != null && ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 1);
        // Keeps only paths ending in /tree, so tree_head requests are skipped. The body is read
        // from a clone so the recorded body is not drained for later readers. The test checks that
        // the first category, c1, was asked for.
        assertTrue(TestApiServer.requests("cyclopedia/tree").stream().anyMatch(r -> r.getPath().endsWith("/tree")
                && r.getBody().clone().readUtf8().contains("pid=c1")));
        layout(root);
        assertEquals("保湿", ((TextView) groups.findViewById(R.id.tv_encyclopedia_category)).getText().toString());

        RecyclerView entries = groups.findViewById(R.id.recyclerview_encyclopedia_item);
        BaseQuickAdapter entryAdapter = (BaseQuickAdapter) entries.getAdapter();
        entryAdapter.getOnItemClickListener().onItemClick(entryAdapter, entries, 0);
        EncyclopediaDetailActivity detail = AppFlow.follow(encyclopedia, EncyclopediaDetailActivity.class);
        // The entry's name is passed on as share_title.
        assertEquals("玻尿酸", detail.getIntent().getStringExtra("share_title"));
        TextView text = detail.findViewById(R.id.tv_encyclopedia_detail);
        TestApiServer.waitFor(() -> text.getText().toString().contains("保湿成分"));
        // The HTML paragraph tags are gone and only the text remains once trimmed.
        assertEquals("玻尿酸是一种保湿成分", text.getText().toString().trim());
        // The detail is requested with the entry id as mall_id.
        assertTrue(TestApiServer.requests("cyclopedia/show").get(0).getBody().readUtf8().contains("mall_id=e1"));
    }

    @Test
    public void aDetailWithoutContentShowsTheNoDataView() throws Exception {
        // An empty content string is the case under test.
        TestApiServer.answer("cyclopedia/show", "{\"content\":\"\"}");
        // Built directly with id "e1", the extra the entry tap carries.
        EncyclopediaDetailActivity detail = Robolectric.buildActivity(EncyclopediaDetailActivity.class,
                new Intent().putExtra("id", "e1")).setup().get();
        View noData = detail.findViewById(R.id.ll_no_data);
        TestApiServer.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // After idling, the no-data view is also checked as actually shown, not only marked
        // VISIBLE.
        AppFlow.idle();
        ListRows.assertShown(noData);
    }
}
