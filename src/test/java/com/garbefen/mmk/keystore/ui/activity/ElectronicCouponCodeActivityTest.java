/*
 * Opens the ticket-code screen for order "55" and answers order/goods_code with canned codes. Then
 * it checks which rows offer the redeem button and whether tapping it copies the code to the
 * clipboard. open() builds the screen with the bundle the order detail would pass, waits for the
 * code request, and idles so the answer is bound before any rows are read.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Electronic ticket codes. Only the points-mall order detail starts this screen (its coupon-code
 * button), putting the order id as "id" in a bundle; the tests build it with that Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCouponCodeActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /**
     * The order id goes inside a Bundle under "id", as a string.
     */
    private ElectronicCouponCodeActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicCouponCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "55");
        intent.putExtras(bundle);
        ElectronicCouponCodeActivity screen = Robolectric.buildActivity(ElectronicCouponCodeActivity.class, intent)
                .setup().get();
        // Waits only until the request has been sent; callers still wait for their rows.
        TestApiServer.waitFor(() -> !TestApiServer.requests("order/goods_code").isEmpty());
        AppFlow.idle();
        return screen;
    }

    @Test
    public void showTheCodesAndCopyOneToRedeemIt() throws Exception {
        // Two codes: TK-001 has end_status 1 and a path, TK-002 has end_status 3 and no path.
        TestApiServer.answer("order/goods_code", "[{\"name\":\"电影票\",\"image\":\"a.png\",\"ticket_code\":\"TK-001\","
                + "\"end_time\":1796000000,\"end_status\":1,\"path\":\"pages/x\"},"
                + "{\"name\":\"电影票\",\"image\":\"a.png\",\"ticket_code\":\"TK-002\",\"end_time\":1796000000,\"end_status\":3}]");
        ElectronicCouponCodeActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_coupon_code);
        TestApiServer.waitFor(() -> ListRows.count(list) == 2);

        // The code request sends the order id as a form field, id=55.
        assertTrue(TestApiServer.requests("order/goods_code").get(0).getBody().readUtf8().contains("id=55"));
        assertEquals("TK-001", ListRows.text(list, 0, R.id.tv_ticke_code_coupon_code));
        assertEquals("立即兑换", ListRows.text(list, 0, R.id.tv_exchange_coupon_code));
        // The second row, which differs in end_status and has no path, hides its redeem button
        // entirely (GONE, not just invisible).
        assertEquals(View.GONE, ListRows.row(list, 1).findViewById(R.id.tv_exchange_coupon_code).getVisibility());

        ListRows.childClick(list, 0, R.id.tv_exchange_coupon_code);
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Redeeming copies the row's ticket code as the clipboard's first item.
        assertEquals("TK-001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCodeWithoutMiniProgramPathIsNotCopied() throws Exception {
        // Same end_status as TK-001, but no path field.
        TestApiServer.answer("order/goods_code", "[{\"name\":\"电影票\",\"image\":\"a.png\",\"ticket_code\":\"TK-003\","
                + "\"end_time\":1796000000,\"end_status\":1}]");
        ElectronicCouponCodeActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_coupon_code);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);

        ListRows.childClick(list, 0, R.id.tv_exchange_coupon_code);
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no path, the redeem tap puts nothing on the clipboard, so its primary clip stays
        // null.
        assertNull(cm.getPrimaryClip());
    }
}
