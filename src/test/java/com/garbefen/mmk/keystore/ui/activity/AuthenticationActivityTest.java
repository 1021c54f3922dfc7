/*
 * Tests the real-name verification screens as reached from the Mine menu. open logs in user 7,
 * answers my_identiy with the given status JSON, opens the Mine tab, fires menu position 2 and
 * waits until a status row shows the expected text. openForeign builds on it to reach
 * SecondAuthenticationActivity with a name typed and storage granted, and pickSide feeds one
 * picked picture into a document side, which starts its upload. form URL-decodes request bodies
 * before they are checked. The last test makes two requests answer 1027 and 1028 and expects both
 * verification screens to be started.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.fragment.MineTabFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Real-name verification from the Mine menu, and the server codes 1027/1028 that open it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        // Each test gets a profile for user 7 with role_id 1; the last test replaces it with an
        // error body.
        TestApiServer.answer("my_info_detail", "{\"id\":7,\"role_id\":1,\"username\":\"13800000007\",\"nickname\":\"Seven\"}");
    }

    /** Mine menu -> verification, once the status row shows the text the status gives. */
    static AuthenticationActivity open(String status, int row, String shown) throws Exception {
        TestApiServer.answer("my_identiy", status);
        AppFlow.login(7L, "13800000007");
        MainActivity main = AppFlow.main();
        RecyclerView menu = MineTabFragmentTest.openMine(main).findViewById(R.id.recyclerview_menu_mine);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        // The adapter's listener is called directly with position 2, the row that opens
        // verification, so no laid-out row is needed.
        adapter.getOnItemClickListener().onItemClick(adapter, menu, 2);
        AuthenticationActivity auth = AppFlow.follow(main, AuthenticationActivity.class);
        // The status comes back in the background, so the row is read only once its text matches.
        TestApiServer.waitFor(() -> shown.equals(((TextView) auth.findViewById(row)).getText().toString()));
        assertEquals(shown, ((TextView) auth.findViewById(row)).getText().toString());
        return auth;
    }

    static String form(okhttp3.mockwebserver.RecordedRequest r) {
        // Bodies are form-encoded, so decoding turns Wang+Wu back into "Wang Wu" before the
        // contains checks.
        return java.net.URLDecoder.decode(r.getBody().readUtf8());
    }

    @Test
    public void mainlandVerificationSendsNameAndIdCard() throws Exception {
        TestApiServer.answer("set_auth", "null");
        // auth 2 shows the failed text on the mainland row.
        AuthenticationActivity auth = open("{\"auth\":2,\"auth3\":4}", R.id.tv_auth_first, "审核失败，请重新提交");
        // Not verified: no document rows.
        assertFalse(auth.findViewById(R.id.tv_document_type_auth).isShown());
        auth.findViewById(R.id.ll_authertication_first).performClick();
        FirstAuthenticationActivity first = AppFlow.follow(auth, FirstAuthenticationActivity.class);
        ((EditText) first.findViewById(R.id.et_auther_first_name)).setText("Wang Wu");
        ((EditText) first.findViewById(R.id.et_auther_first_idcard)).setText("110101199001011234");
        first.findViewById(R.id.tv_authertication_first_submit).performClick();
        // Waiting until the screen finishes gives the set_auth request time to go out and be
        // answered.
        TestApiServer.waitFor(first::isFinishing);

        String sent = form(TestApiServer.requests("set_auth").get(0));
        // Passing the body as the message shows what was sent when the check fails.
        assertTrue(sent, sent.contains("realname=Wang Wu") && sent.contains("idcard=110101199001011234"));
    }

    @Test
    public void verifiedUserSeesTheMaskedDocument() throws Exception {
        // auth 1 is verified, and identity_type 4 is shown as 身份证.
        AuthenticationActivity auth = open("{\"auth\":1,\"auth3\":4,\"identity\":\"110101199001011234\",\"identity_type\":4}",
                R.id.tv_auth_first, "已认证");
        assertEquals(View.GONE, auth.findViewById(R.id.ll_authertication_foreign).getVisibility());
        assertEquals("身份证", ((TextView) auth.findViewById(R.id.tv_document_type_auth)).getText().toString());
        // The 18-character number keeps its first 7 and last 4 characters, with 7 stars between
        // them.
        assertEquals("1101011*******1234", ((TextView) auth.findViewById(R.id.tv_document_num_auth)).getText().toString());
        AppFlow.idle();
        ListRows.assertShown(auth.findViewById(R.id.tv_document_num_auth));
    }

    /** Mine menu -> verification -> the foreign document screen, with the name typed. */
    static SecondAuthenticationActivity openForeign() throws Exception {
        // Here the foreign row carries the failed status, auth3 2, while the mainland row has auth
        // 4.
        AuthenticationActivity auth = open("{\"auth\":4,\"auth3\":2}", R.id.tv_auth_foreign, "审核失败，请重新提交");
        auth.findViewById(R.id.ll_authertication_foreign).performClick();
        SecondAuthenticationActivity second = AppFlow.follow(auth, SecondAuthenticationActivity.class);
        ((EditText) second.findViewById(R.id.et_name_foreign_auth)).setText("Chan");
        // Storage is granted up front, so picking a photo does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return second;
    }

    /** Taps a document side, picks "from album" and hands back a picture; its upload is then under way. */
    static void pickSide(SecondAuthenticationActivity second, int side) throws Exception {
        // Toasts are cleared so that any toast seen afterwards belongs to this pick.
        org.robolectric.shadows.ShadowToast.reset();
        second.findViewById(side).performClick();
        // The dialog opened by the side tap offers the photo sources, and rl_photo_from is the
        // album choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo_from).performClick();
        AppFlow.idle();
        Intent pick = shadowOf(second).getNextStartedActivityForResult().intent;
        // The picture returns as the result of the same pick intent, and that starts its upload.
        shadowOf(second).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(HospitalFullOrderCommentSubmitActivityTest.picture()));
    }

    @Test
    public void foreignVerificationUploadsBothPhotosThenSubmits() throws Exception {
        // Both sides get the same upload answer, so both image fields should carry auth/side.png.
        TestApiServer.answer("upload", "{\"url\":\"auth/side.png\"}");
        TestApiServer.answer("set_identity", "null");
        SecondAuthenticationActivity second = openForeign();
        second.findViewById(R.id.tv_auth_foreign_submit).performClick();
        // Submitting with no photo stops on the front-side toast.
        assertEquals("你还没有上传证件正面照片,请重新上传", AppFlow.toast());

        for (int side : new int[] {R.id.iv_font_foreign_auth, R.id.iv_back_foreign_auth}) {
            pickSide(second, side);
            // Each side waits for its own success toast before the next pick begins.
            TestApiServer.waitFor(() -> "证件照片提交成功".equals(AppFlow.toast()));
        }
        // The upload names the authentication folder in its query.
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=authentication"));
        second.findViewById(R.id.tv_auth_foreign_submit).performClick();
        TestApiServer.waitFor(second::isFinishing);

        // identity_type 3 is what the foreign screen sends for this document.
        String sent = form(TestApiServer.requests("set_identity").get(0));
        assertTrue(sent, sent.contains("realname=Chan") && sent.contains("identity_img=auth/side.png")
                && sent.contains("identity_back_img=auth/side.png") && sent.contains("identity_type=3"));
    }

    @Test
    public void aFrontPhotoAnsweredAfterTheBackImageIsTappedFillsTheFront() throws Exception {
        TestApiServer.answer("upload", "{\"url\":\"auth/front.png\"}");
        SecondAuthenticationActivity second = openForeign();
        pickSide(second, R.id.iv_font_foreign_auth);
        // The back side is tapped while the front's upload is still under way; the late answer
        // must fill the front, so the back stays empty.
        second.findViewById(R.id.iv_back_foreign_auth).performClick();
        TestApiServer.waitFor(() -> "证件照片提交成功".equals(AppFlow.toast()));

        second.findViewById(R.id.tv_auth_foreign_submit).performClick();
        // Submit then stops on the back-side toast, which shows the answer did not go to the back.
        assertEquals("你还没有上传证件反面照片,请重新上传", AppFlow.toast());
    }

    @Test
    public void serverCodes1027And1028OpenTheVerificationScreens() throws Exception {
        AppFlow.login(7L, "13800000007");
        // The profile request answers 1027 and the order request answers 1028.
        TestApiServer.answerBody("my_info_detail", "{\"code\":\"1027\",\"msg\":\"请先实名认证\",\"data\":null}");
        TestApiServer.answerBody("my_order", "{\"code\":\"1028\",\"msg\":\"请上传证件\",\"data\":null}");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        java.util.Set<String> opened = new java.util.HashSet<>();
        // The two screens can start in either order, so each started intent is drained into a set
        // until both names are seen or waitFor times out.
        TestApiServer.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                opened.add(next.getComponent().getShortClassName());
            }
            return opened.size() == 2;
        });

        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(".ui.activity.AuthenticationActivity",
                ".ui.activity.SecondAuthenticationActivity")), opened);
    }
}
