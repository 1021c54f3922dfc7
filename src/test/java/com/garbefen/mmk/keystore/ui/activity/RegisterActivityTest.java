/*
 * Walks the sign-up path end to end against the fake API server. It goes from the login screen's
 * password page to the register screen, through an SMS code request, the agreement check and the
 * register call. It then moves on to the profile screen, where an avatar is picked and uploaded, a
 * nickname, sex and source are set, and the profile is sent. Every step waits for the recorded
 * request or activity state it depends on. The four endpoint stubs must therefore be in place
 * before the login screen opens, and the final profile form must carry the path returned by the
 * upload stub.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.fragment.LoginByPasswordFragment;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registering with a password, then the profile with an avatar: the register link of the login
 * screen's password page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /**
     * Request bodies are URL-encoded forms, and decoding them lets the asserts match plain
     * key=value text such as the slash in head/new.png. readUtf8 drains the Okio body buffer, so
     * each recorded request can be decoded only once.
     */
    static String form(okhttp3.mockwebserver.RecordedRequest r) {
        return java.net.URLDecoder.decode(r.getBody().readUtf8());
    }

    @Test
    public void registersThenFillsInTheProfileAndOpensTheMainTabs() throws Exception {
        TestApiServer.answer("register_sms/send", "null");
        // The token in this stub is what SPUtils must hold once registration succeeds.
        TestApiServer.answer("register", "{\"token\":\"tok-new\"}");
        TestApiServer.answer("upload", "{\"url\":\"head/new.png\"}");
        TestApiServer.answer("register/update_info", "null");
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_go_to_password_login).performClick();
        AppFlow.idle();
        // The register link lives on the password page fragment, so the login screen first
        // switches to that page.
        LoginActivityTest.page(login, LoginByPasswordFragment.class).findViewById(R.id.tv_register_login).performClick();
        RegisterActivity register = AppFlow.follow(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_phone_register)).setText("13800000011");
        register.findViewById(R.id.tv_verify_code_register).performClick();
        // The code button is disabled once the send has been handled, so waiting on its state also
        // guarantees the send request was recorded.
        TestApiServer.waitFor(() -> !register.findViewById(R.id.tv_verify_code_register).isEnabled());
        assertTrue(form(TestApiServer.requests("register_sms/send").get(0)).contains("phone=13800000011"));

        ((EditText) register.findViewById(R.id.et_verify_code_register)).setText("123456");
        ((EditText) register.findViewById(R.id.et_password_register)).setText("abc12345");
        register.findViewById(R.id.tv_next_register).performClick();
        // The first tap comes before the agreement box is ticked, so it must be refused locally
        // with the agreement toast.
        assertEquals("请先阅读用户协议,并勾选", AppFlow.toast());
        ((CheckBox) register.findViewById(R.id.checkbox_login)).setChecked(true);
        register.findViewById(R.id.tv_next_register).performClick();
        TestApiServer.waitFor(register::isFinishing);
        // Only the request whose path ends in /register is kept, which leaves out other recorded
        // paths that share the register prefix, such as register_sms/send.
        String sent = form(TestApiServer.requests("register").stream().filter(r -> r.getPath().endsWith("/register")).findFirst().get());
        assertTrue(sent, sent.contains("mobile=13800000011") && sent.contains("password=abc12345"));
        assertEquals("tok-new", SPUtils.getToken());

        // Finishing the register screen is expected to hand over to the profile screen.
        MultipartInfoUploadActivity profile = AppFlow.follow(register, MultipartInfoUploadActivity.class);
        profile.findViewById(R.id.btn_multipart_load_gomain).performClick();
        // Submitting the profile without an avatar is refused first.
        assertEquals("请上传头像", AppFlow.toast());
        // A real 40×40 PNG in the cache directory gives the picked file Uri an image the screen
        // can decode and upload.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage permission is granted up front, so tapping the avatar opens the source
        // dialog instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.img_multipart_upload_head).performClick();
        // The photo-source row of the latest dialog starts the gallery pick for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo_from).performClick();
        AppFlow.idle();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Returning the file Uri as RESULT_OK is what starts the avatar upload.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestApiServer.waitFor(() -> !TestApiServer.requests("upload").isEmpty());
        // The upload's target folder travels in the request path as dirPath=head_portrait.
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=head_portrait"));
        AppFlow.idle();

        ((EditText) profile.findViewById(R.id.et_multipart_load_nimame)).setText("Eleven");
        // Choosing the woman option is what produces sex=2 in the profile form.
        profile.findViewById(R.id.img_multipart_load_woman).performClick();
        AppFlow.idle();
        profile.findViewById(R.id.rl_multipart_load_regeistfrom).performClick();
        // Confirming the source dialog without moving its picker is what yields source=0 in the
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_person_data_setting).performClick();
        AppFlow.idle();
        profile.findViewById(R.id.btn_multipart_load_gomain).performClick();
        TestApiServer.waitFor(profile::isFinishing);

        // This body must carry the avatar path returned by the upload stub, the typed nickname,
        // and the sex and source picked above.
        String info = form(TestApiServer.requests("register/update_info").get(0));
        assertTrue(info, info.contains("avatar=head/new.png") && info.contains("nickname=Eleven")
                && info.contains("sex=2") && info.contains("source=0"));
        // follow fails unless the profile screen's next started activity is the main tabs.
        AppFlow.follow(profile, MainActivity.class);
    }
}
