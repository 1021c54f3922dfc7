/*
 * Checks the personal data screen reached by tapping the nickname on the Mine tab: it loads the
 * profile from my_info_detail, shows it in its fields, uploads a picked avatar and posts all
 * fields to user/update on save. open() logs in, opens the screen and waits until the nickname
 * field is filled, which marks the profile load as done. The avatar flow runs through the pick
 * dialog, a started picker whose result the test delivers, then the upload request; save is
 * checked only after the upload's url has reached the screen.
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
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.fragment.MineTabFragmentTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Personal data, opened from the Mine tab's nickname: fields, avatar upload and save. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataSettingActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // The profile has marriage 2, shown as 已婚, and area parts P, C and A, shown as PC市A; with
        // role_id 2 the second test finds the area locked.
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"username\":\"13800000007\",\"nickname\":\"Seven\",\"sex\":1,"
                + "\"avatar\":\"head/7.png\",\"marriage\":2,\"role_id\":2,\"province_name\":\"P\",\"city_name\":\"C\",\"area_name\":\"A\"}");
    }

    static PersonalDataSettingActivity open() throws Exception {
        AppFlow.login(7L, "13800000007");
        MainActivity main = AppFlow.main();
        MineTabFragmentTest.openMine(main).findViewById(R.id.tv_nickname_mine).performClick();
        PersonalDataSettingActivity data = AppFlow.follow(main, PersonalDataSettingActivity.class);
        // An empty nickname field means the profile answer has not been applied yet.
        TestApiServer.waitFor(() -> ((TextView) data.findViewById(R.id.et_nick_name_personal_setting)).length() > 0);
        return data;
    }

    @Test
    public void editsTheDataAndAvatarAndSavesThem() throws Exception {
        TestApiServer.answer("upload", "{\"url\":\"head/new.png\"}");
        TestApiServer.answer("user/update", "null");
        PersonalDataSettingActivity data = open();
        assertEquals("已婚", ((TextView) data.findViewById(R.id.tv_marital_personal_setting)).getText().toString());
        assertEquals("PC市A", ((TextView) data.findViewById(R.id.tv_area_personal_setting)).getText().toString());

        data.findViewById(R.id.tv_income_personal_setting).performClick();
        // OK is tapped without moving the picker, so whatever income the dialog starts on is read
        // back and expected in the saved form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_person_data_setting).performClick();
        AppFlow.idle();
        String income = ((TextView) data.findViewById(R.id.tv_income_personal_setting)).getText().toString();

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 40 PNG written to the cache directory is the file the picker returns below.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage permission is granted before the avatar tap, after which a picker start is
        // expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        data.findViewById(R.id.ll_avatar_personal_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo_from).performClick();
        AppFlow.idle();
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker answer arrives as RESULT_OK with the file's Uri, which sets off the upload.
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestApiServer.waitFor(() -> !TestApiServer.requests("upload").isEmpty());
        // The upload's target folder travels in the request path as dirPath=head_portrait.
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=head_portrait"));
        // The uploaded url is read from the private field by reflection; waiting for head/new.png
        // there ensures the saved form carries it.
        java.lang.reflect.Field avatar = PersonalDataSettingActivity.class.getDeclaredField("mAvatarUrl");
        avatar.setAccessible(true);
        TestApiServer.waitFor(() -> "head/new.png".equals(avatar.get(data)));

        ((EditText) data.findViewById(R.id.et_nick_name_personal_setting)).setText("Seventh");
        data.findViewById(R.id.tv_save_personal_setting).performClick();
        // The screen finishes once the update answer arrives, so this wait marks the save as done.
        TestApiServer.waitFor(data::isFinishing);

        // The form body is URL-encoded, so it is decoded before matching values such as
        // head/new.png.
        String sent = java.net.URLDecoder.decode(TestApiServer.requests("user/update").get(0).getBody().readUtf8());
        assertTrue(sent, sent.contains("nickname=Seventh") && sent.contains("headimgurl=head/new.png")
                && sent.contains("income=" + income) && sent.contains("sex=1"));
        assertEquals("个人信息修改成功", AppFlow.toast());
    }

    @Test
    public void onlyUsersMayChangeTheAreaAndTheNicknameIsChecked() throws Exception {
        PersonalDataSettingActivity data = open();
        data.findViewById(R.id.tv_area_personal_setting).performClick();
        // With role_id 2 the area tap only toasts.
        assertEquals("只有用户才能修改地区信息", AppFlow.toast());

        ((EditText) data.findViewById(R.id.et_nick_name_personal_setting)).setText("S");
        data.findViewById(R.id.tv_save_personal_setting).performClick();
        assertEquals("昵称长度过短", AppFlow.toast());
        assertTrue(TestApiServer.requests("user/update").isEmpty());
    }
}
