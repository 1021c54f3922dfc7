/*
 * Checks that a Weex page opened earlier appears as the only row of the history list reached by
 * long-pressing the home scan icon, and that tapping that row starts CommonWeexActivity with the
 * same render URL. setUp resets the test server and signs a user in before each test. The test
 * opens the card coupon page through CommonWeexActivityTest, then drives MainActivity and follows
 * the history screen it starts through AppFlow.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Weex page history: an opened page is listed (long press on the home scan icon) and reopens. */
@RunWith(RobolectricTestRunner.class)
public class WeexHistoryListActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    @Test
    public void anOpenedPageIsListedAndReopensFromTheHistory() throws Exception {
        CommonWeexActivityTest.openCardCouponPage();
        MainActivity main = AppFlow.main();
        // Called before the long press so that the next started activity the test reads is the
        // history screen, not a start left over from opening the page.
        WalletActivityTest.clearStarted(main);
        main.findViewById(R.id.iv_scan_main).performLongClick();
        WeexHistoryListActivity history = AppFlow.follow(main, WeexHistoryListActivity.class);

        RecyclerView list = history.findViewById(R.id.rv_weex_history_list);
        // Exactly one row is expected, because the card coupon page is the only page opened in
        // this test.
        assertEquals(1, list.getChildCount());
        assertEquals(WebUrlConstants.WEEX_URL_CARD_COUPON_LIST,
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_weex_history_list)).getText().toString());
        list.getChildAt(0).performClick();
        // Lets queued main-looper work run so that the row click's activity start is recorded
        // before it is read.
        AppFlow.idle();
        Intent reopen = Shadows.shadowOf(history).getNextStartedActivity();
        assertEquals(CommonWeexActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(WebUrlConstants.WEEX_URL_CARD_COUPON_LIST, reopen.getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));
    }
}
