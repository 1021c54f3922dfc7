/*
 * Tests the agreement list screen when it is built with no extras. It loads signed agreements from
 * mmeber/protocol, sends a new request in reverse order, and opens one agreement in
 * ProtocolWebActivity. When there are no agreements, the sort menu is hidden.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.webactivity.ProtocolWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My agreements (Mine menu): the signed agreements, their order, one opened as a page. */
@RunWith(RobolectricTestRunner.class)
public class MyAgreementActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    @Test
    public void myAgreementsListsTheSignedOnesSortsAndOpensOne() throws Exception {
        // One signed agreement. Its agreement_url is the address the web page must load once the
        // row is tapped.
        TestApiServer.answer("mmeber/protocol", "[{\"agreement_url\":\"http://127.0.0.1/web/p1.html\","
                + "\"apply_status\":1,\"butler_name\":\"王\",\"butler_phone\":\"13900000000\",\"contract_id\":\"C-1\","
                + "\"sign_time\":1700000000}]");
        // The Mine tab's menu item 6 starts this screen with no extras.
        MyAgreementActivity agreements = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        RecyclerView list = agreements.findViewById(R.id.recyclerview_agreement);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        TestApiServer.waitFor(() -> adapter.getData().size() == 1);

        // The reverse-order button sends a second request instead of re-sorting the rows already
        // shown. That request must carry sort=desc.
        agreements.findViewById(R.id.tv_reverse_order).performClick();
        TestApiServer.waitFor(() -> TestApiServer.requests("mmeber/protocol").size() == 2);
        assertTrue(TestApiServer.requests("mmeber/protocol").get(1).getBody().readUtf8().contains("sort=desc"));

        // Tapping row 0 starts ProtocolWebActivity, and its WebView is checked for the agreement's
        // URL.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        ProtocolWebActivity page = AppFlow.follow(agreements, ProtocolWebActivity.class);
        assertEquals("http://127.0.0.1/web/p1.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_baseweb)).getLastLoadedUrl());
    }

    @Test
    public void noAgreementsHidesTheSortMenu() throws Exception {
        TestApiServer.answer("mmeber/protocol", "[]");
        MyAgreementActivity agreements = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        View menu = agreements.findViewById(R.id.ll_sort_menu_agreement);
        // An empty answer hides the whole sort menu. isShown on the button inside it is then
        // false, because a parent is gone.
        TestApiServer.waitFor(() -> menu.getVisibility() == View.GONE);
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(agreements.findViewById(R.id.tv_reverse_order).isShown());
    }
}
