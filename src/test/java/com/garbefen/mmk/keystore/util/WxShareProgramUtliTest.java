/*
 * Drives a card-coupon page's Weex bridge with share and mini-program commands and checks what
 * reaches the WeChat SDK, or the toast and error reply when a request cannot go out. A Robolectric
 * shadow replaces WXAPIFactory.createWXAPI, so every API object the app creates is a dynamic
 * proxy. Each proxy reports the static installed flag and records every sendReq argument in SENT.
 * setUp resets both, so each test starts with WeChat installed and no requests, and reads SENT in
 * send order. The web-page share goes through Umeng's ShareAction instead, and the test sets its
 * next answer before calling.
 */
package com.garbefen.mmk.keystore.util;

import com.garbefen.mmk.keystore.AppFlow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** WeChat share and mini programs as a Weex page asks for them: what reaches the WeChat SDK or Umeng share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WxShareProgramUtliTest.ShadowWXApi.class)
public class WxShareProgramUtliTest {

    /** The WeChat app's side of the SDK: installed or not, and the requests handed to it. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXApi {
        /**
         * Every proxy reads this on each isWXAppInstalled call, so a test changes it before
         * issuing bridge calls, as withoutWeChatNothingIsSent does.
         */
        static volatile boolean installed = true;
        /**
         * Copy-on-write, so requests added while a share finishes asynchronously and the test's
         * waitFor polling can touch the list together; entries stay in send order.
         */
        static final List<BaseReq> SENT = new CopyOnWriteArrayList<>();

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId) {
            // Each call builds a new proxy, but all proxies share the two static fields, so it
            // does not matter how many API objects the app creates.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("isWXAppInstalled")) {
                            return installed;
                        }
                        if (method.getName().equals("sendReq")) {
                            SENT.add((BaseReq) args[0]);
                            return true;
                        }
                        // Every other IWXAPI method gets a zero-like default: false for boolean, 0
                        // for int, null otherwise. A primitive return therefore never receives
                        // null, which would throw when the proxy unboxes it.
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? false : type == int.class ? 0 : null;
                    });
        }
    }

    private CommonWeexActivity page;

    @Before
    public void setUp() {
        // The server is reset and user 7 signed in before the page opens, because
        // openCardCouponPage walks the Mine tab as a signed-in user.
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        ShadowWXApi.installed = true;
        ShadowWXApi.SENT.clear();
        page = CommonWeexActivityTest.openCardCouponPage();
    }

    @Test
    public void aMiniProgramOpensWithItsPath() throws Exception {
        // The data field is a JSON string nested inside the JSON params, hence the double
        // escaping; it holds {"mini_path":"pages/index?sid=7"}.
        CommonWeexActivityTest.call(page, "openNativePage", "{\"url\":\"mmkminiProgram\",\"data\":\"{\\\"mini_path\\\":\\\"pages/index?sid=7\\\"}\"}");

        // Unlike the card share, the launch request is already in SENT when call returns, so no
        // wait is needed.
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) ShadowWXApi.SENT.get(0);
        assertEquals("YOUR_MMK_MINI_PROGRAM_ID", req.userName);
        assertEquals("pages/index?sid=7", req.path);
        // The type follows the build: 2 for debug builds, 0 otherwise.
        assertEquals(App.isDebug ? 2 : 0, req.miniprogramType);
    }

    @Test
    public void aMiniProgramCardIsSharedToAChat() throws Exception {
        // type 3 selects the mini-program card; xcxAppPath becomes the card path and xcxBackUrl
        // its webpageUrl, as asserted below.
        CommonWeexActivityTest.call(page, "shareWeixin", "{\"type\":\"3\",\"xcxAppPath\":\"pages/goods?id=5\",\"shareLogo\":\"logo.png\","
                + "\"xcxBackUrl\":\"http://web.example/g/5\",\"title\":\"Goods\",\"descripe\":\"Nice\"}");
        // The card request arrives asynchronously, with thumbData filled from shareLogo, so the
        // test polls SENT instead of reading it at once.
        TestApiServer.waitFor(() -> !ShadowWXApi.SENT.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXApi.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // Only the miniProgram prefix of the transaction is checked.
        assertTrue(req.transaction.startsWith("miniProgram"));
        assertEquals("Goods", req.message.title);
        assertEquals("Nice", req.message.description);
        assertNotNull(req.message.thumbData);
        WXMiniProgramObject card = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("pages/goods?id=5", card.path);
        assertEquals("http://web.example/g/5", card.webpageUrl);
        assertEquals("YOUR_MMK_MINI_PROGRAM_ID", card.userName);
    }

    @Test
    public void aWebPageIsSharedThroughUmengAndMissingFieldsAreRefused() throws Exception {
        // ShareAction reports the next share as succeeded, and the page turns that into the
        // share_success toast.
        ShareAction.setNextAnswer(true);
        CommonWeexActivityTest.call(page, "shareWeixin", "{\"type\":\"1\",\"title\":\"T\",\"descripe\":\"D\",\"shareLogo\":\"l.png\","
                + "\"xcxBackUrl\":\"http://web.example/p\"}");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_success), AppFlow.toast());

        // sharePengyouquan with only type and title lacks the fields a type 1 share uses, so the
        // first reply carries an error part instead of a result.
        Map<String, Object> reply = CommonWeexActivityTest.part(
                CommonWeexActivityTest.call(page, "sharePengyouquan", "{\"type\":\"1\",\"title\":\"T\"}").get(0), "error");
        assertEquals(-32602, reply.get("code"));
    }

    @Test
    public void withoutWeChatNothingIsSent() throws Exception {
        // With installed false, neither the mini-program launch nor the card share may reach
        // sendReq; a toast is shown instead.
        ShadowWXApi.installed = false;
        CommonWeexActivityTest.call(page, "openNativePage", "{\"url\":\"mmkminiProgram\",\"data\":\"{\\\"mini_path\\\":\\\"pages/index\\\"}\"}");
        CommonWeexActivityTest.call(page, "shareWeixin", "{\"type\":\"3\",\"xcxAppPath\":\"p\",\"shareLogo\":\"l.png\","
                + "\"xcxBackUrl\":\"http://web.example/p\",\"title\":\"T\",\"descripe\":\"D\"}");
        assertNotNull(AppFlow.toast());
        assertTrue(ShadowWXApi.SENT.isEmpty());
    }
}
