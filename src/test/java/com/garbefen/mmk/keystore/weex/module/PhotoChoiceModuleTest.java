/*
 * Follows photoChoiceModule's chooseImage command end to end. The bridge call opens a choice
 * dialog, and its album row starts an ACTION_PICK activity. The test then returns a real PNG file
 * as the pick result, and the module uploads it to the test server before replying with the URL.
 * The upload answer and the storage permission are set first, because the flow needs both before
 * the pick result comes back.
 */
package com.garbefen.mmk.keystore.weex.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.activity.WalletActivityTest;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivityTest;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A Weex page picks a photo from the album through photoChoiceModule and gets the uploaded URL. */
@RunWith(RobolectricTestRunner.class)
public class PhotoChoiceModuleTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAlbumPhotoIsCompressedUploadedAndItsUrlReplied() throws Exception {
        // Registered before any call, so the upload reply carries this URL.
        TestApiServer.answer("upload", "{\"url\":\"http://img.example/p.jpg\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWeexActivity page = CommonWeexActivityTest.openCardCouponPage();
        List<Object> replies = new ArrayList<>();
        // Called directly rather than through CommonWeexActivityTest.call, which only targets
        // mmkOneApi; both callback methods append to replies, so either reply style is captured.
        WXSDKEngine.callModuleMethod(CommonWeexActivityTest.instanceOf(page), "photoChoiceModule", "sendMsgToNative",
                "{\"method\":\"chooseImage\",\"params\":{},\"id\":\"2\"}", new JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        replies.add(data);
                    }

                    @Override
                    public void invokeAndKeepAlive(Object data) {
                        replies.add(data);
                    }
                });
        AppFlow.idle();
        // Drops the activities started so far, so getNextStartedActivityForResult below returns
        // the pick intent.
        WalletActivityTest.clearStarted(page);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.getWindow().getDecorView().findViewById(R.id.rl_photo_from).performClick();
        AppFlow.idle();

        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 30 PNG in the cache dir gives the module a real file to decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's Uri as the result of the same pick intent that was started.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes asynchronously, so the test polls until the callback has replied.
        TestApiServer.waitFor(() -> !replies.isEmpty());

        String upload = TestApiServer.requests("upload").get(0).getPath();
        // The upload goes to /api/upload with dirPath=comment as its query, and the multipart body
        // carries the image under the name file.
        assertEquals("/api/upload?dirPath=comment", upload);
        assertTrue(TestApiServer.requests("upload").get(0).getBody().readUtf8().contains("name=\"file\""));
        // The reply is a map whose result part holds the uploaded URL under upLoadImgResult.
        Map<String, Object> result = (Map<String, Object>) ((Map<String, Object>) replies.get(0)).get("result");
        assertEquals("http://img.example/p.jpg", result.get("upLoadImgResult"));
    }
}
