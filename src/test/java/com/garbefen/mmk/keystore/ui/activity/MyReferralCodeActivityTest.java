/*
 * Covers the referral code screen reached from the Mine tab's team row, and the referee screen.
 * The code screen must show the code from my_info_detail, receive the QR image URL as an extra and
 * copy the code to the clipboard. On the referee screen, a null get_recommend answer leaves the
 * form editable, and saving checks the name before sending set_recommend. An existing referee
 * fills the fields and locks the form.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.fragment.MineTabFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's referral code (Mine tab, "my team") and the referee screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReferralCodeActivityTest {

    /**
     * Only a reset happens here; each test logs in itself or reaches the settings screen itself.
     */
    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void showsAndCopiesTheReferralCode() throws Exception {
        // A profile carrying the referral code and its QR image URL, both of which must reach the
        // code screen.
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"role_id\":1,\"username\":\"13800000007\",\"nickname\":\"Seven\","
                + "\"super_code\":\"AB12CD\",\"super_qcode\":\"https://img.test/qr.png\"}");
        AppFlow.login(7L, "13800000007");
        MainActivity main = AppFlow.main();
        // openMine gives a view holding the team row, and clicking that row starts
        // MyReferralCodeActivity.
        MineTabFragmentTest.openMine(main).findViewById(R.id.ll_my_team_personal).performClick();
        MyReferralCodeActivity code = AppFlow.follow(main, MyReferralCodeActivity.class);
        assertEquals("AB12CD", ((TextView) code.findViewById(R.id.tvSuperCode)).getText().toString());
        // The QR URL travels as the super_qcode extra of the starting intent.
        assertEquals("https://img.test/qr.png", code.getIntent().getStringExtra("super_qcode"));

        // Copy must put the code text as the clipboard's first item.
        code.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The referee row of the settings screen. */
    @Test
    public void setsTheRefereeWhenNoneIsSet() throws Exception {
        // This profile has no referral fields. get_recommend answers null, and the form is
        // expected to stay editable with the save button working.
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"role_id\":1,\"username\":\"13800000007\",\"nickname\":\"Seven\"}");
        TestApiServer.answer("get_recommend", "null");
        TestApiServer.answer("set_recommend", "null");
        SettingActivity settings = SettingActivityTest.openSettings();
        settings.findViewById(R.id.rl_personsetting_referee).performClick();
        RefereeActivity referee = AppFlow.follow(settings, RefereeActivity.class);
        // Save is pressed only after the referee lookup has been sent.
        TestApiServer.waitFor(() -> !TestApiServer.requests("get_recommend").isEmpty());
        referee.findViewById(R.id.tv_save_referee).performClick();
        // An empty name is refused with a toast before any request.
        assertEquals("请输入推荐人姓名", AppFlow.toast());

        ((EditText) referee.findViewById(R.id.et_name_referee)).setText("Li Si");
        ((EditText) referee.findViewById(R.id.et_phone_referee)).setText("13900000002");
        referee.findViewById(R.id.tv_save_referee).performClick();
        TestApiServer.waitFor(referee::isFinishing);

        // The body is URL-decoded before the check, so the name's space matches as a plain space
        // whichever encoding was used.
        String sent = java.net.URLDecoder.decode(TestApiServer.requests("set_recommend").get(0).getBody().readUtf8());
        assertTrue(sent, sent.contains("realname=Li Si") && sent.contains("username=13900000002"));
        assertEquals("设置成功", AppFlow.toast());
    }

    @Test
    public void aSetRefereeIsShownLocked() throws Exception {
        // An existing referee fills the fields; the phone field must then be disabled and the save
        // button gone.
        TestApiServer.answer("get_recommend", "{\"name\":\"Li Si\",\"username\":\"13900000002\"}");
        AppFlow.login(7L, "13800000007");
        RefereeActivity referee = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        // The phone field filling in shows that the lookup's answer has been applied.
        TestApiServer.waitFor(() -> ((TextView) referee.findViewById(R.id.et_phone_referee)).length() > 0);

        assertEquals("Li Si", ((TextView) referee.findViewById(R.id.et_name_referee)).getText().toString());
        assertFalse(referee.findViewById(R.id.et_phone_referee).isEnabled());
        assertEquals(View.GONE, referee.findViewById(R.id.tv_save_referee).getVisibility());
    }
}
