/*
 * Checks the wallet's coin-detail screen, which asks the server for one entry list per period tab.
 * The test logs in and opens the wallet through its own test helpers. It then follows the started
 * detail activity, waits on the recorded detailList requests and compares the type each request
 * sends with the pager position.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coin detail from the wallet: one list per period tab. */
@RunWith(RobolectricTestRunner.class)
public class BalanceWaterActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        // The wallet loads this index when it opens, so it must be stubbed before any test opens
        // the wallet.
        TestApiServer.answer("user_wallet/index", "{\"all_gold\":\"100\",\"wallet_pics\":[]}");
    }

    @Test
    public void eachPeriodTabListsItsCoinEntries() throws Exception {
        TestApiServer.answer("detailList.html", "{\"list\":[{\"remark\":\"exchange\",\"createTime\":\"2026-01-02\",\"amount\":\"-20\"}]}");
        WalletActivity wallet = WalletActivityTest.openWallet();
        WalletActivityTest.clearStarted(wallet);
        wallet.findViewById(R.id.tv_integral_detail_wallet).performClick();
        BalanceWaterActivity detail = AppFlow.follow(wallet, BalanceWaterActivity.class);
        // Waits for the row as well as the request, because the list fills only after the reply is
        // handled.
        TestApiServer.waitFor(() -> TestApiServer.requests("detailList.html").size() == 1 && findText(detail, "exchange"));

        assertTrue(TestApiServer.requests("detailList.html").get(0).getBody().readUtf8().contains("\"type\":0"));
        assertTrue(findText(detail, "-20"));
        // The second period tab moves the pager to 1 and sends a second request with type 1, so
        // each tab's type equals its position here.
        detail.findViewById(R.id.tv_seven_day_integral_detail).performClick();
        TestApiServer.waitFor(() -> TestApiServer.requests("detailList.html").size() == 2);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager_integral_detail)).getCurrentItem());
        assertTrue(TestApiServer.requests("detailList.html").get(1).getBody().readUtf8().contains("\"type\":1"));
    }

    private static boolean findText(BalanceWaterActivity detail, String text) {
        ViewPager pager = detail.findViewById(R.id.viewpager_integral_detail);
        RecyclerView list = pager.findViewById(R.id.recyclerview_integral_detail);
        // No list, or a list with no rows yet, is a plain false, so waitFor keeps polling.
        if (list == null || list.getChildCount() == 0) {
            return false;
        }
        TextView amount = list.getChildAt(0).findViewById(R.id.tv_amount_integral_detail_record);
        TextView remark = list.getChildAt(0).findViewById(R.id.tv_remark_integral_detail_record);
        return amount != null && (text.contentEquals(amount.getText()) || text.contentEquals(remark.getText()));
    }
}
