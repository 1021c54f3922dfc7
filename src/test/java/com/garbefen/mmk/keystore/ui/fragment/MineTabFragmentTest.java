/*
 * Tests the Mine tab for a signed-in user. openMine drains the starts queued by MainActivity's own
 * start, taps the Mine entry, and waits until the user info request has been sent and a nickname
 * is shown. The test registers replies for user info, order counts and recommendations. It then
 * checks the counters, badges and menu, and the screens that menu items and the settings icon
 * open.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.ui.activity.AuthenticationActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.SettingActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab of a signed-in user (without a token the tab opens the login: LoginActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MineTabFragmentTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /** Signed in, the tab bar's Mine entry shows the Mine tab; returns its view. */
    public static View openMine(MainActivity main) throws Exception {
        // The loop body is empty: each call takes one queued start, so the loop drains them all.
        // Later assertions then see only the starts caused by the test's own taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own start (the permission request)
        }
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineTabFragment) {
                View view = f.getView();
                // Waits for both the recorded request and a non-empty nickname before the view is
                // returned.
                TestApiServer.waitFor(() -> !TestApiServer.requests("my_info_detail").isEmpty()
                        && ((TextView) view.findViewById(R.id.tv_nickname_mine)).length() > 0);
                return view;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void showsTheUserCountersBadgesAndMenuAndOpensItsScreens() throws Exception {
        AppFlow.login(7L, "13800000007");
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"role_id\":1,\"username\":\"13800000007\",\"nickname\":\"Seven\","
                + "\"is_plus\":1,\"is_plus_entrance\":1,\"super_code\":\"AB12CD\","
                + "\"wallet_data\":{\"gold_coin\":5,\"silver_coin\":6,\"tickets_num\":2,\"bankcard_num\":1}}");
        TestApiServer.answer("my_order", "{\"waitPay\":3,\"waitSend\":0,\"waitGet\":1,\"waitComment\":0}");
        TestApiServer.answer("my_center/recommend", "[{\"id\":\"r1\",\"title\":\"Event\",\"h5_android\":\"https://h5.test/event\"}]");
        MainActivity main = AppFlow.main();
        View mine = openMine(main);
        RecyclerView menu = mine.findViewById(R.id.recyclerview_menu_mine);
        // Waits until the menu holds ten items before any view is checked.
        TestApiServer.waitFor(() -> menu.getAdapter().getItemCount() == 10);

        assertEquals("Seven", text(mine, R.id.tv_nickname_mine));
        assertEquals("AB12CD", text(mine, R.id.tvScanCode));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip_tag_mine).getVisibility());
        assertEquals("5", text(mine, R.id.tv_personal_gold));
        assertEquals("2", text(mine, R.id.tv_personal_coupon));
        assertEquals("3", text(mine, R.id.tv_to_pay_order_number));
        // A zero count hides its badge. waitSend is 0, so the delivery badge is GONE, while
        // waitPay 3 and waitGet 1 show as text.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_to_delivery_order_number).getVisibility());
        assertEquals("1", text(mine, R.id.tv_to_receive_order_number));
        assertEquals(10, menu.getAdapter().getItemCount());
        // The user info reply is also stored, so the stored user's nickname is the one from the
        // reply.
        assertEquals("Seven", UserInfoDaoImpl.queryUserInfo().getNickname());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        // Position 9, the last of the ten items, opens the recommendation's h5_android address in
        // CommonH5WithTitleActivity.
        adapter.getOnItemClickListener().onItemClick(adapter, menu, 9);
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonH5WithTitleActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://h5.test/event", h5.getStringExtra("web_url"));
        // Position 2 opens AuthenticationActivity.
        adapter.getOnItemClickListener().onItemClick(adapter, menu, 2);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.iv_setting_mine).performClick();
        assertNotNull(AppFlow.follow(main, SettingActivity.class));
    }

    /**
     * Reads the text of the TextView with the given id under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
