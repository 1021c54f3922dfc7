/*
 * Covers the settings screen and the screens it opens. Each is reached by logging in as user 7,
 * opening the main tabs and tapping the Mine tab's gear. setUp stubs my_info_detail with that
 * user's profile. Each test adds stubs for its own endpoints, drives the UI, and then checks some
 * of the following: decoded form bodies, the stored token and local user record, the toast, or the
 * next started activity. The update test goes furthest. It feeds a finished download through
 * Robolectric's DownloadManager and package manager shadows, so that the app builds an install
 * Intent whose content Uri is served by its FileProvider.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.manager.user.CheckVersionOpeation;
import com.garbefen.mmk.keystore.ui.fragment.MineTabFragmentTest;
import com.garbefen.mmk.keystore.ui.webactivity.AboutUsWebActivity;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.WiCacheTools;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Settings, opened from the Mine tab's gear: cache, logout, update check, about us, passwords, phone. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"role_id\":1,\"username\":\"13800000007\",\"nickname\":\"Seven\"}");
    }

    static SettingActivity openSettings() throws Exception {
        // The login must come before the main tabs are built, since the Mine tab and its requests
        // depend on a signed-in user.
        AppFlow.login(7L, "13800000007");
        MainActivity main = AppFlow.main();
        MineTabFragmentTest.openMine(main).findViewById(R.id.iv_setting_mine).performClick();
        return AppFlow.follow(main, SettingActivity.class);
    }

    /**
     * Clicks the OK row of the latest dialog, then idles so that work posted by the click handler
     * runs before the asserts.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok_dialog_sure).performClick();
        AppFlow.idle();
    }

    /**
     * The request is decoded as a URL-encoded form. readUtf8 drains the Okio body buffer, so each
     * recorded request can be read through this helper only once.
     */
    static String form(okhttp3.mockwebserver.RecordedRequest r) {
        return java.net.URLDecoder.decode(r.getBody().readUtf8());
    }

    @Test
    public void clearsTheCacheAfterConfirming() throws Exception {
        // The cache file is 2 × 1024 × 1024 = 2,097,152 bytes, which the screen shows as a size
        // starting with 2.0. It is written before the settings screen opens, so the size label
        // already counts it.
        File cached = new File(WiCacheTools.getCacheRootPath(), "cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.tv_personsetting_clean_cache);
        // Only the leading number is checked, which leaves the unit suffix and any rounding beyond
        // one decimal free.
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("2.0"));

        settings.findViewById(R.id.rl_personsetting_clean_cache).performClick();
        confirm();

        // After the confirm, the file is gone and the label is reset to 0.0M.
        assertFalse(cached.exists());
        assertEquals("0.0M", size.getText().toString());
    }

    @Test
    public void logsOutAfterConfirmingAndOpensTheLogin() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_personsetting_logout).performClick();
        confirm();

        // Logout leaves an empty token and no stored user row. The screen finishes and the login
        // screen opens.
        assertEquals("", SPUtils.getToken());
        assertNull(UserInfoDaoImpl.queryUserInfo());
        assertTrue(settings.isFinishing());
        AppFlow.follow(settings, LoginActivity.class);
    }

    @Test
    public void aForcedUpdateShowsADialogWithoutLater() throws Exception {
        // Version 99.0.0 is newer than the installed app. milestone 1 makes the update forced,
        // which hides the later button. The title is shown prefixed with V.
        TestApiServer.answer("clients/get_version", "{\"version\":\"99.0.0\",\"version_title\":\"99.0.0\","
                + "\"version_remark\":\"Fixes\",\"milestone\":1,\"downlink\":\"https://dl.test/app.apk\"}");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_now_version).performClick();
        // The latest dialog can be some other dialog until the version response arrives, so the
        // wait also requires the update dialog's name view.
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_version_name) != null);

        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V99.0.0", ((TextView) update.findViewById(R.id.tv_update_version_name)).getText().toString());
        assertEquals("Fixes", ((TextView) update.findViewById(R.id.tv_update_version_describe)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_version_later).getVisibility());
    }

    @Test
    public void noNewerVersionOnlySaysSo() throws Exception {
        // Version 0.0.1 is not newer than the installed app, so only the up-to-date toast appears.
        TestApiServer.answer("clients/get_version", "{\"version\":\"0.0.1\",\"milestone\":0}");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_now_version).performClick();
        TestApiServer.waitFor(() -> "已是最新版本".equals(AppFlow.toast()));

        assertEquals("已是最新版本", AppFlow.toast());
    }

    @Test
    public void aboutUsOpensItsPage() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_about_us).performClick();
        AppFlow.follow(settings, AboutUsWebActivity.class);
    }

    @Test
    public void changingTheLoginPasswordLogsOut() throws Exception {
        TestApiServer.answer("login_sms/send", "null");
        TestApiServer.answer("update/password", "null");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_modify_login_password).performClick();
        ModifyLoginPasswordActivity modify = AppFlow.follow(settings, ModifyLoginPasswordActivity.class);
        modify.findViewById(R.id.tv_modify_pwd_getverify).performClick();
        TestApiServer.waitFor(() -> !modify.findViewById(R.id.tv_modify_pwd_getverify).isEnabled());
        // The code request uses type 2 and the logged-in phone number, without the user typing it.
        String code = form(TestApiServer.requests("login_sms/send").get(0));
        assertTrue(code, code.contains("type=2") && code.contains("phone=13800000007"));

        ((EditText) modify.findViewById(R.id.et_new_password)).setText("abc12345");
        ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("abc12345");
        ((EditText) modify.findViewById(R.id.et_modify_pwd_verifycode)).setText("123456");
        modify.findViewById(R.id.tv_save).performClick();
        TestApiServer.waitFor(modify::isFinishing);

        String sent = form(TestApiServer.requests("update/password").get(0));
        assertTrue(sent, sent.contains("new_password=abc12345") && sent.contains("verify=123456"));
        // A successful password change clears the token, and the login screen opens.
        assertEquals("", SPUtils.getToken());
        AppFlow.follow(modify, LoginActivity.class);
    }

    @Test
    public void loginPasswordsMustMatch() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_modify_login_password).performClick();
        ModifyLoginPasswordActivity modify = AppFlow.follow(settings, ModifyLoginPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.et_new_password)).setText("abc12345");
        ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("abc12346");
        // The two entries differ only in their last digit. The save is refused locally with the
        // mismatch toast, and update/password is never called.
        modify.findViewById(R.id.tv_save).performClick();

        assertEquals("两次输入的新密码不一致", AppFlow.toast());
        assertTrue(TestApiServer.requests("update/password").isEmpty());
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() throws Exception {
        TestApiServer.answer("login_sms/send", "null");
        TestApiServer.answer("set_trade_password", "null");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_modify_pay_password).performClick();
        ModifyPayPasswordActivity pay = AppFlow.follow(settings, ModifyPayPasswordActivity.class);
        // The pay-password screen fills in the logged-in phone number.
        assertEquals("13800000007", ((TextView) pay.findViewById(R.id.tv_phone_modify_pay_pwd)).getText().toString());
        pay.findViewById(R.id.tv_get_code_modify_pay_pwd).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("login_sms/send").isEmpty());
        // Pay-password codes are requested with type 3, whereas login-password codes use type 2.
        assertTrue(form(TestApiServer.requests("login_sms/send").get(0)).contains("type=3"));

        ((EditText) pay.findViewById(R.id.et_password_modify_pay_pwd)).setText("135790");
        ((EditText) pay.findViewById(R.id.et_password_confirm_modify_pay_pwd)).setText("135790");
        ((EditText) pay.findViewById(R.id.et_code_modify_pay_pwd)).setText("123456");
        pay.findViewById(R.id.tv_save).performClick();
        TestApiServer.waitFor(pay::isFinishing);

        String sent = form(TestApiServer.requests("set_trade_password").get(0));
        assertTrue(sent, sent.contains("trade_password=135790") && sent.contains("verify_code=123456"));
        assertEquals("设置支付密码成功", AppFlow.toast());
    }

    @Test
    public void changingThePhoneNumberLogsOut() throws Exception {
        TestApiServer.answer("edit_phone/send", "null");
        TestApiServer.answer("set_username", "null");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_modify_tel).performClick();
        ModifyTelPhoneActivity phone = AppFlow.follow(settings, ModifyTelPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_modify_phone)).setText("13900000001");
        phone.findViewById(R.id.tv_reset_pwd_getverify).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("edit_phone/send").isEmpty());
        // The code is sent to the new number typed on this screen.
        assertTrue(form(TestApiServer.requests("edit_phone/send").get(0)).contains("13900000001"));

        ((EditText) phone.findViewById(R.id.et_reset_pwd_verifycode)).setText("123456");
        ((EditText) phone.findViewById(R.id.et_reset_pwd_password)).setText("abc12345");
        phone.findViewById(R.id.tv_reset_pwd_login).performClick();
        TestApiServer.waitFor(phone::isFinishing);

        String sent = form(TestApiServer.requests("set_username").get(0));
        assertTrue(sent, sent.contains("username=13900000001") && sent.contains("password=abc12345"));
        assertEquals("手机号修改成功", AppFlow.toast());
        // Changing the phone number clears the token as well, and sends the user to the login
        // screen.
        assertEquals("", SPUtils.getToken());
        AppFlow.follow(phone, LoginActivity.class);
    }

    @Test
    public void updateNowDownloadsTheApkAndInstallsItThroughTheFileProvider() throws Exception {
        // milestone 0 makes the update optional. downlink gives both the file to fetch and the
        // file name checked at the end.
        TestApiServer.answer("clients/get_version", "{\"version\":\"99.0.0\",\"version_title\":\"99.0.0\","
                + "\"milestone\":0,\"downlink\":\"https://dl.test/app.apk\"}");
        // Mounted external storage lets the download request target an external destination.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh process: the update helper (and its download receiver) comes with this test's app.
        ReflectionHelpers.setStaticField(CheckVersionOpeation.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_now_version).performClick();
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_version_now) != null);
        // Update now enqueues the download through the system DownloadManager.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_version_now).performClick();
        AppFlow.idle();

        // The system downloads the APK to the request's destination, then broadcasts its id.
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must have been enqueued.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id;
        // The download id is read back from a query of all downloads, because the test does not
        // see the value returned by enqueue.
        try (Cursor all = downloads.query(new DownloadManager.Query())) {
            all.moveToFirst();
            id = all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        // The test writes the file itself at the request's destination. Its three bytes are the
        // SIZE checked at the end.
        File apk = new File(shadowOf(request).getDestination().getPath());
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk".getBytes());
        }
        // Marking the request successful makes later queries report a completed download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The package manager reads it as this app, signed like the installed one.
        Signature signature = new Signature("0102");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {signature};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // The installed package is given the same Signature as the archive, so any signature
        // comparison between the two matches.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
        // Allowing package installs lets the app go straight to the install Intent instead of
        // asking for the install permission.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The completion broadcast carries the download id, as the system would send it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppFlow.idle();

        // AppFlow.next yields the next activity Intent started from the settings screen, which
        // must be the installer view.
        Intent install = AppFlow.next(settings);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The APK is exposed through the app's FileProvider authority as a content Uri, not as a
        // file Uri.
        assertEquals("com.garbefen.mmk.keystore.fileprovider", install.getData().getAuthority());
        // The provider serves the downloaded file.
        try (Cursor served = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            served.moveToFirst();
            // The provider reports the downloaded file's name and its three-byte size.
            assertEquals("app.apk", served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void savingAFoundServiceProviderSendsItsNumber() throws Exception {
        // server_detail answers the lookup, and the name it returns is what the test waits for
        // before saving.
        TestApiServer.answer("server_detail", "{\"server_name\":\"Wang\",\"server_role_name\":\"Agent\"}");
        TestApiServer.answer("set_server", "null");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_service_provider).performClick();
        ServiceProviderActivity provider = AppFlow.follow(settings, ServiceProviderActivity.class);
        ((EditText) provider.findViewById(R.id.et_phone_service_provider)).setText("13900000002");
        provider.findViewById(R.id.tv_query_service_provider).performClick();
        TextView name = provider.findViewById(R.id.tv_name_service_provider);
        TestApiServer.waitFor(() -> "Wang".contentEquals(name.getText()));
        provider.findViewById(R.id.tv_save_service_provider).performClick();
        TestApiServer.waitFor(provider::isFinishing);

        String sent = form(TestApiServer.requests("set_server").get(0));
        // The saved provider is identified by the phone number typed into the lookup.
        assertTrue(sent, sent.contains("server_username=13900000002"));
        assertEquals("保存成功", AppFlow.toast());
    }

    @Test
    public void feedbackSendsItsTextWithTheUploadedPhotoAndLeavesOutOneWhoseUploadFailed() throws Exception {
        TestApiServer.answer("user_feedback/index", "null");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_personsetting_feedback).performClick();
        FeedbackActivity feedback = AppFlow.follow(settings, FeedbackActivity.class);
        androidx.recyclerview.widget.RecyclerView photos = feedback.findViewById(R.id.recyclerview_photo_feedback);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The loop picks a photo twice. In the first round no upload answer is set, so that upload
        // fails. In the second round the upload returns feedback/p2.jpg.
        for (String answer : new String[]{null, "{\"url\":\"feedback/p2.jpg\"}"}) {
            if (answer != null) {
                TestApiServer.answer("upload", answer);
            }
            // The RecyclerView is measured and laid out by hand so that its children exist. The
            // last child is the tile that starts a pick.
            photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            photos.layout(0, 0, 1080, photos.getMeasuredHeight());
            OrderPayActivityTest.tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_feedback_list_img));
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            shadowOf(feedback).receiveResult(pick, android.app.Activity.RESULT_OK,
                    new Intent().setData(HospitalFullOrderCommentSubmitActivityTest.picture()));
            // A loading dialog is shown during each upload. Waiting for it to close covers both a
            // failed and a successful upload.
            Dialog loading = ShadowDialog.getLatestDialog();
            TestApiServer.waitFor(() -> !loading.isShowing());
        }
        // After one failed and one successful upload, the adapter holds two items.
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) feedback.findViewById(R.id.et_content_feedback)).setText("The map page opens slowly");
        OrderPayActivityTest.tap(feedback.findViewById(R.id.tv_submit_feedback));
        TestApiServer.waitFor(feedback::isFinishing);
        String sent = form(TestApiServer.requests("user_feedback/index").get(0));
        // Only the successfully uploaded path appears in images, next to the typed text.
        assertTrue(sent, sent.contains("content=The map page opens slowly") && sent.contains("images=feedback/p2.jpg"));
        assertEquals("提交成功", AppFlow.toast());
    }
}
