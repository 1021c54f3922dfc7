/*
 * Exercises the login screen against a fake API server: each test queues canned replies for the
 * endpoints it reaches, opens LoginActivity through the main screen's Mine tab, fills the
 * verify-code or password page found among the activity's fragments, and asserts on the
 * URL-decoded form bodies sent and on the token and user saved afterwards. In the SMS path a
 * login/user_status reply of status true brings up the referral dialog before logging in and
 * writing the chosen code, while status false logs in at once. Further tests cover local input
 * checks, a server error code, password reset, WeChat login that has to bind a phone, and a
 * scanned referral code.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.ui.fragment.LoginByPasswordFragment;
import com.garbefen.mmk.keystore.ui.fragment.LoginByVerifyCodeFragment;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.InvitationCodeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging in: by SMS code (new users give a referral code first) and by password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Canned user/login data: token tok-9 and user id 9, which tests expect back in SPUtils, in
     * the greenDAO user record and as user_id=9 in super_code/write.
     */
    static final String USER = "{\"token\":\"tok-9\",\"user\":{\"id\":9,\"role_id\":1,\"username\":\"13800000009\",\"nickname\":\"Nine\"}}";

    @Before
    public void setUp() {
        // A fresh server per test, so request lists hold only this test's calls.
        TestApiServer.reset();
    }

    /** The Mine tab without a token opens the login screen (MainActivity's tab bar). */
    static LoginActivity openLogin() {
        MainActivity main = AppFlow.main();
        // Drains each activity the main screen started on its own, so the next started activity is
        // the one the Mine tab asks for.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }
        main.findViewById(R.id.ll_main_person_center).performClick();
        return AppFlow.follow(main, LoginActivity.class);
    }

    /**
     * Returns the root view of the first attached fragment of the given type; fails the test if
     * none is attached.
     */
    static View page(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static String form(okhttp3.mockwebserver.RecordedRequest r) {
        // Decoding lets asserts match plain text such as username=13800000009 rather than its
        // encoded form.
        return java.net.URLDecoder.decode(r.getBody().readUtf8());
    }

    @Test
    public void newUserLogsInBySmsCodeGivingNoReferralCode() throws Exception {
        // Replies for each call the new-user path makes: sending the code, the status check, the
        // referral lookup, the login and the referral write.
        TestApiServer.answer("login_sms/send", "null");
        TestApiServer.answer("login/user_status", "{\"status\":true}");
        TestApiServer.answer("super_code/get_detail", "{\"super_code\":\"AAAAAA\",\"nickname\":\"Shop\"}");
        TestApiServer.answer("user/login", USER);
        TestApiServer.answer("super_code/write", "null");
        LoginActivity login = openLogin();
        View page = page(login, LoginByVerifyCodeFragment.class);

        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        // Asking for a code disables the button once the send reply is handled, which the wait
        // below uses as its signal.
        page.findViewById(R.id.tv_verify_code_login).performClick();
        TestApiServer.waitFor(() -> !page.findViewById(R.id.tv_verify_code_login).isEnabled());
        // The login page sends type=1, while the reset screen sends type=2.
        assertTrue(form(TestApiServer.requests("login_sms/send").get(0)).contains("type=1"));
        TextView resend = page.findViewById(R.id.tv_verify_code_login);
        assertTrue(resend.getText().toString(), resend.getText().toString().endsWith("秒后重发"));
        // Advancing the main looper 61 seconds runs out the resend countdown, after which the
        // button is enabled with its first label again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());

        ((EditText) page.findViewById(R.id.et_verify_code_login)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        // Because user_status answered true, login opens the referral dialog instead of finishing.
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvitationCodeDialog);
        Dialog invite = ShadowDialog.getLatestDialog();
        // Choosing no referral code looks up super_code/get_detail, whose nickname fills tvName,
        // which the wait polls.
        invite.findViewById(R.id.noReferralCode).performClick();
        TestApiServer.waitFor(() -> ((TextView) invite.findViewById(R.id.tvName)).length() > 0);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rlInfo).getVisibility());
        assertEquals("Shop", ((TextView) invite.findViewById(R.id.tvName)).getText().toString());
        // Next leads to an agreement dialog; idling lets it show before it is fetched as the
        // latest dialog, and its OK sends user/login.
        invite.findViewById(R.id.acbNext).performClick();
        AppFlow.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_agreement).performClick();
        TestApiServer.waitFor(login::isFinishing);

        String sent = form(TestApiServer.requests("user/login").get(0));
        // The verify-code login form carries mode=999 with the code and phone.
        assertTrue(sent, sent.contains("mode=999") && sent.contains("verify_code=123456") && sent.contains("username=13800000009"));
        String write = form(TestApiServer.requests("super_code/write").get(0));
        // The code written is the one the lookup returned, tied to the user id from the login
        // reply.
        assertTrue(write, write.contains("code=AAAAAA") && write.contains("user_id=9") && write.contains("source=11"));
        assertEquals("tok-9", SPUtils.getToken());
        assertEquals("Nine", UserInfoDaoImpl.queryUserInfo().getNickname());
        assertTrue(login.isFinishing());
    }

    @Test
    public void knownUserLogsInBySmsCodeAtOnce() throws Exception {
        // status false skips the referral dialog, so no super_code/write request follows the
        // login.
        TestApiServer.answer("login/user_status", "{\"status\":false}");
        TestApiServer.answer("user/login", USER);
        LoginActivity login = openLogin();
        View page = page(login, LoginByVerifyCodeFragment.class);
        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        ((EditText) page.findViewById(R.id.et_verify_code_login)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        TestApiServer.waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("tok-9", SPUtils.getToken());
        assertTrue(TestApiServer.requests("super_code/write").isEmpty());
    }

    @Test
    public void smsLoginChecksPhoneAndCodeBeforeSending() {
        LoginActivity login = openLogin();
        View page = page(login, LoginByVerifyCodeFragment.class);
        // Both checks are local: the empty phone is refused first, then the empty code, and
        // nothing is recorded under login.
        page.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", AppFlow.toast());
        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        page.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", AppFlow.toast());
        assertTrue(TestApiServer.requests("login").isEmpty());
    }

    @Test
    public void logsInByPassword() throws Exception {
        TestApiServer.answer("user/login", USER);
        LoginActivity login = openLogin();
        // Switches to the password page; the idle lets the fragment change run before the page is
        // looked up.
        login.findViewById(R.id.tv_go_to_password_login).performClick();
        AppFlow.idle();
        View page = page(login, LoginByPasswordFragment.class);
        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        ((EditText) page.findViewById(R.id.et_password_login)).setText("abc12345");
        page.findViewById(R.id.tv_login).performClick();
        TestApiServer.waitFor(login::isFinishing);

        String sent = form(TestApiServer.requests("user/login").get(0));
        // The password login form carries mode=2 with the typed password.
        assertTrue(sent, sent.contains("mode=2") && sent.contains("password=abc12345"));
        assertEquals("tok-9", SPUtils.getToken());
        assertEquals(9L, (long) UserInfoDaoImpl.queryUserInfo().getId());
    }

    @Test
    public void wrongPasswordFromTheServerKeepsTheScreenOpen() throws Exception {
        // answerBody supplies the whole envelope, here a non-success code with a message and null
        // data.
        TestApiServer.answerBody("user/login", "{\"code\":\"1002\",\"msg\":\"密码错误\",\"data\":null}");
        LoginActivity login = openLogin();
        View page = page(login, LoginByPasswordFragment.class);
        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        ((EditText) page.findViewById(R.id.et_password_login)).setText("abc12345");
        page.findViewById(R.id.tv_login).performClick();
        // Waits for the request to arrive, then idles so the error reply is handled before the
        // screen and token are checked.
        TestApiServer.waitFor(() -> !TestApiServer.requests("user/login").isEmpty());
        AppFlow.idle();

        assertFalse(login.isFinishing());
        // A null or empty token both mean nothing was saved.
        assertTrue(SPUtils.getToken() == null || SPUtils.getToken().isEmpty());
    }

    @Test
    public void forgotPasswordSetsANewOneWithAnSmsCode() throws Exception {
        TestApiServer.answer("login_sms/send", "null");
        TestApiServer.answer("user/set_pass", "null");
        LoginActivity login = openLogin();
        page(login, LoginByPasswordFragment.class).findViewById(R.id.tv_forget_password).performClick();
        ResetPasswordActivity reset = AppFlow.follow(login, ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_phone_reset_password)).setText("13800000009");
        reset.findViewById(R.id.tv_get_code_reset_password).performClick();
        TestApiServer.waitFor(() -> !reset.findViewById(R.id.tv_get_code_reset_password).isEnabled());
        // The reset screen's code request carries type=2.
        assertTrue(form(TestApiServer.requests("login_sms/send").get(0)).contains("type=2"));

        ((EditText) reset.findViewById(R.id.et_verify_code_reset_password)).setText("123456");
        ((EditText) reset.findViewById(R.id.et_new_password_reset_password)).setText("abc12345");
        ((EditText) reset.findViewById(R.id.et_confirm_password_reset_password)).setText("abc12346");
        // A confirmation differing in one character is refused with a toast before any set_pass
        // request.
        reset.findViewById(R.id.tv_submit_reset_password).performClick();
        assertEquals("两次输入的新密码不一致", AppFlow.toast());
        ((EditText) reset.findViewById(R.id.et_confirm_password_reset_password)).setText("abc12345");
        reset.findViewById(R.id.tv_submit_reset_password).performClick();
        TestApiServer.waitFor(reset::isFinishing);

        String sent = form(TestApiServer.requests("user/set_pass").get(0));
        assertTrue(sent, sent.contains("mobile=13800000009") && sent.contains("password=abc12345") && sent.contains("verify_code=123456"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void weChatLoginAsksToBindAPhoneThenLogsIn() throws Exception {
        java.util.Map<String, String> profile = new java.util.HashMap<>();
        profile.put("openid", "wx-open-1");
        profile.put("accessToken", "wx-token");
        profile.put("name", "WeNine");
        // Queues the profile the next platform login hands to the app: openid, access token and
        // name.
        com.umeng.socialize.UMShareAPI.setNextPlatformInfo(profile);
        // Code 1017 with openid and plan in data is the reply that sends the app to phone binding
        // instead of logging in.
        TestApiServer.answerBody("user/login", "{\"code\":\"1017\",\"msg\":\"请绑定手机号\",\"data\":{\"openid\":\"wx-open-1\",\"plan\":\"weixin\"}}");
        TestApiServer.answer("binding_sms/send", "null");
        TestApiServer.answer("login/user_status", "{\"status\":false}");
        TestApiServer.answer("bind/phone", USER);
        LoginActivity login = openLogin();
        page(login, LoginByVerifyCodeFragment.class).findViewById(R.id.iv_wechat_login).performClick();
        // LoginActivity finishes once the bind screen is started, which follow picks up below.
        TestApiServer.waitFor(login::isFinishing);
        String sent = form(TestApiServer.requests("user/login").get(0));
        // WeChat login sends mode=4 with the openid and the profile name as nickname.
        assertTrue(sent, sent.contains("mode=4") && sent.contains("openid=wx-open-1") && sent.contains("nickname=WeNine"));

        BindPhoneActivity bind = AppFlow.follow(login, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_login_bindphone_phone)).setText("13800000009");
        bind.findViewById(R.id.tv_login_bindphone_getverify).performClick();
        TestApiServer.waitFor(() -> !bind.findViewById(R.id.tv_login_bindphone_getverify).isEnabled());
        assertTrue(form(TestApiServer.requests("binding_sms/send").get(0)).contains("mobile=13800000009"));
        ((EditText) bind.findViewById(R.id.et_login_bindphone_verifycode)).setText("123456");
        bind.findViewById(R.id.tv_login_bindphone_tomain).performClick();
        TestApiServer.waitFor(bind::isFinishing);

        String bound = form(TestApiServer.requests("bind/phone").get(0));
        // The bind request carries the phone and code plus the openid and plan returned with code
        // 1017.
        assertTrue(bound, bound.contains("mobile=13800000009") && bound.contains("verify_code=123456")
                && bound.contains("openid=wx-open-1") && bound.contains("plan=weixin"));
        // The bind/phone reply is USER, so its token and nickname are what get saved.
        assertEquals("tok-9", SPUtils.getToken());
        assertEquals("Nine", UserInfoDaoImpl.queryUserInfo().getNickname());
    }

    /** The referral dialog: a scanned code fills it (ScanCodeActivity, SCAN_FLAG 1); a wrong length is refused. */
    @Test
    public void referralDialogTakesAScannedCodeAndChecksTheLength() throws Exception {
        // status true brings up the referral dialog; the lookup answers with the code the scanner
        // will return.
        TestApiServer.answer("login/user_status", "{\"status\":true}");
        TestApiServer.answer("super_code/get_detail", "{\"super_code\":\"XY12Z9\",\"nickname\":\"Scan\"}");
        LoginActivity login = openLogin();
        View page = page(login, LoginByVerifyCodeFragment.class);
        ((EditText) page.findViewById(R.id.et_phone_login)).setText("13800000009");
        ((EditText) page.findViewById(R.id.et_verify_code_login)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvitationCodeDialog);
        Dialog invite = ShadowDialog.getLatestDialog();

        // Camera permission is granted first so the scan tap starts ScanCodeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        invite.findViewById(R.id.ivScan).performClick();
        AppFlow.idle();
        // The scanner's intent is taken from the login activity's started list and used to build a
        // real ScanCodeActivity.
        android.content.Intent scanIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        assertEquals(1, scanIntent.getIntExtra("SCAN_FLAG", 0));
        org.robolectric.android.controller.ActivityController<ScanCodeActivity> scan =
                org.robolectric.Robolectric.buildActivity(ScanCodeActivity.class, scanIntent).setup();
        // The scanned text reaches the dialog: it fills etInputCode and sends a lookup with
        // super_code=XY12Z9, as asserted below.
        scan.get().handleScanResult("XY12Z9");
        scan.pause().stop().destroy();
        TestApiServer.waitFor(() -> ((TextView) invite.findViewById(R.id.tvName)).length() > 0);
        assertEquals("XY12Z9", ((TextView) invite.findViewById(R.id.etInputCode)).getText().toString());
        assertTrue(form(TestApiServer.requests("super_code/get_detail").get(0)).contains("super_code=XY12Z9"));

        ((EditText) invite.findViewById(R.id.etInputCode)).setText("12345");
        invite.findViewById(R.id.acbNext).performClick();
        assertEquals("请填写正确推荐码或手机号", AppFlow.toast());
        assertTrue(invite.isShowing());
        assertTrue(TestApiServer.requests("user/login").isEmpty());
    }
}
