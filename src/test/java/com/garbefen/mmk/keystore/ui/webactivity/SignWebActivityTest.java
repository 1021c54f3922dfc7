/*
 * Checks in-app H5 activities by calling their JavaScript interface and web view client directly,
 * the way a loaded page would. signPage logs in user 7 and reaches SignWebActivity through the
 * Mine tab. js pulls the object registered as WebViewJsController from the shadow web view, and
 * each test then calls jsGetData(group, type, json, callback). Results are read from the last
 * evaluated JavaScript, from the next started intent (AppFlow.next), from the latest dialog or
 * toast, or from the clipboard.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.html5.WebViewJsController;
import com.garbefen.mmk.keystore.ui.activity.ListRows;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In-app H5 pages on BaseWebActivity: the sign-in page from the Mine tab, the calls its page makes
 * on the JS object (WebViewJsController.jsGetData) and the schemes of its web view client.
 */
@RunWith(RobolectricTestRunner.class)
public class SignWebActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /**
     * Every H5 activity tested here keeps its web view under the same id, webview_baseweb.
     */
    private static WebView web(android.app.Activity page) {
        return page.findViewById(R.id.webview_baseweb);
    }

    private static WebViewJsController js(android.app.Activity page) {
        // Returns the object the activity registered under that name. If nothing is registered,
        // the cast yields null and the first call fails the test.
        return (WebViewJsController) shadowOf(web(page)).getJavascriptInterface("WebViewJsController");
    }

    /**
     * The order matters: login comes first so the page URL carries a token. The Mine tab is then
     * opened and idled so its sign icon exists before the click.
     */
    private static SignWebActivity signPage() {
        AppFlow.login(7L, "13800000000");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        main.findViewById(R.id.iv_sign_personal).performClick();
        return AppFlow.follow(main, SignWebActivity.class);
    }

    @Test
    public void mineSignInPageGetsTheTokenAndLocationAndOpensAPageWithTitle() {
        SignWebActivity sign = signPage();
        String loaded = shadowOf(web(sign)).getLastLoadedUrl();
        // The sign page URL carries a province_id query and ends with the signed-in user's token,
        // token-7 for user 7.
        assertTrue(loaded, loaded.contains("web/sign_in_3.0/index.html?province_id=") && loaded.endsWith("&user_token=token-7"));
        // The toolbar's first right view opens the share dialog, which offers four share targets
        // plus a copy-link entry.
        sign.mBaseToolbar.getRightView(0).performClick();
        AppFlow.idle();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        for (int entry : new int[]{R.id.ll_detail_share_wechat, R.id.ll_detail_share_wxcircle, R.id.ll_detail_share_qq,
                R.id.ll_detail_share_qzone, R.id.ll_sign_share_dialog_link}) {
            ListRows.assertShown(share.findViewById(entry));
        }
        share.findViewById(R.id.ll_sign_share_dialog_link).performClick();
        AppFlow.idle();
        assertEquals("链接地址复制成功", AppFlow.toast());

        // Group 1, type 1 answers the callback with the token as a JSON string wrapped in single
        // quotes. Type 30 echoes the location JSON stored through SPUtils unchanged.
        js(sign).jsGetData("1", "1", "", "onToken");
        AppFlow.idle();
        assertEquals("javascript:onToken('{\"token\":\"token-7\"}')", shadowOf(web(sign)).getLastEvaluatedJavascript());
        SPUtils.saveLocationCity("{\"province\":\"湖北省\"}");
        js(sign).jsGetData("1", "30", "", "onLocation");
        AppFlow.idle();
        assertEquals("javascript:onLocation('{\"province\":\"湖北省\"}')", shadowOf(web(sign)).getLastEvaluatedJavascript());

        // Group 4, type 36 starts CommonH5WithTitleActivity with web_url from the JSON. Building
        // that activity from the intent shows that it loads a URL beginning with that address;
        // only a prefix is checked.
        js(sign).jsGetData("4", "36", "{\"web_url\":\"http://127.0.0.1/web/rule.html\"}", "");
        Intent page = AppFlow.next(sign);
        assertEquals(CommonH5WithTitleActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/rule.html", page.getStringExtra("web_url"));
        CommonH5WithTitleActivity titled = Robolectric.buildActivity(CommonH5WithTitleActivity.class, page).setup().get();
        assertTrue(shadowOf(web(titled)).getLastLoadedUrl().startsWith("http://127.0.0.1/web/rule.html"));
    }

    @Test
    public void pageJumpsByGroupOpenTheirScreens() {
        SignWebActivity sign = signPage();
        // Each group 4 call starts one screen, and AppFlow.next takes that intent before the next
        // call. Type 41 opens the message centre, type 15 opens MainActivity at pager 0, and type
        // 33 opens a page without a title.
        js(sign).jsGetData("4", "41", "{}", "");
        assertEquals(MessageCenterActivity.class.getName(),
                AppFlow.next(sign).getComponent().getClassName());
        js(sign).jsGetData("4", "15", "{}", "");
        Intent home = AppFlow.next(sign);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("main_pager_jumposition", -1));
        js(sign).jsGetData("4", "33", "{\"web_url\":\"http://127.0.0.1/web/a.html\"}", "");
        assertEquals(CommonNoTitleH5Activity.class.getName(),
                AppFlow.next(sign).getComponent().getClassName());
    }

    @Test
    public void aTokenRequestWithoutLoginOpensLogin() {
        // Built directly with no login. A token request then starts LoginActivity instead of
        // calling onToken.
        CommonNoTitleH5Activity page = Robolectric.buildActivity(CommonNoTitleH5Activity.class,
                new Intent().putExtra("web_url", "http://127.0.0.1/web/a.html")).setup().get();
        js(page).jsGetData("1", "1", "", "onToken");
        assertEquals(LoginActivity.class.getName(),
                AppFlow.next(page).getComponent().getClassName());
    }

    @Test
    public void alipayFromThePageSignsTheOrderAndTellsThePageWhenPaid() throws Exception {
        SignWebActivity sign = signPage();
        // The server answers pay/alipay with a JSON string, and PayTask is primed to return
        // resultStatus 9000.
        TestApiServer.answer("pay/alipay", "\"signed-order\"");
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        js(sign).jsGetData("2", "26", "{\"order_sn\":\"SN1\",\"amount\":\"9.90\",\"body_title\":\"面膜\"}", "");
        // Polls until the page is told paySuccess(), which happens after the server round trip and
        // the PayTask call.
        TestApiServer.waitFor(() -> "javascript:paySuccess()".equals(shadowOf(web(sign)).getLastEvaluatedJavascript()));

        assertEquals("javascript:paySuccess()", shadowOf(web(sign)).getLastEvaluatedJavascript());
        // The order's fields are sent as out_trade_no from order_sn and total_amount from amount,
        // along with logicType=scan.
        String form = TestApiServer.requests("pay/alipay").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("out_trade_no=SN1") && form.contains("total_amount=9.90")
                && form.contains("logicType=scan"));
    }

    @Test
    public void shareFromThePageCopiesTheLinkWhenThereIsNothingToShare() {
        SignWebActivity sign = signPage();
        // Group 7, type 1 with only wechatcicle_url opens a share dialog whose WeChat-circle and
        // copy-link entries are both shown. Copy-link puts that URL on the clipboard.
        js(sign).jsGetData("7", "1", "{\"wechatcicle_url\":\"http://127.0.0.1/web/s.html\"}", "");
        AppFlow.idle();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        ListRows.assertShown(share.findViewById(R.id.ll_sign_web_share_dialog_wxcile));
        ListRows.assertShown(share.findViewById(R.id.ll_sign_web_share_dialog_link));
        share.findViewById(R.id.ll_sign_web_share_dialog_link).performClick();
        AppFlow.idle();
        ClipboardManager cm = (ClipboardManager) sign.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/web/s.html", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接地址复制成功", AppFlow.toast());
    }

    @Test
    public void anActivityPageCopiesItsShareLinkWithoutTheUserToken() {
        AppFlow.login(7L, "13800000000");
        BaseActiveWebActivity page = Robolectric.buildActivity(BaseActiveWebActivity.class,
                new Intent().putExtra("web_url", "http://127.0.0.1/web/act.html")).setup().get();
        // The loaded URL ends with the user's token, but the copied link is the bare web_url with
        // type=2&model=2 added and no token.
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("&user_token=token-7"));
        page.mBaseToolbar.getRightView(0).performClick();
        AppFlow.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sign_share_dialog_link).performClick();
        AppFlow.idle();
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/web/act.html?type=2&model=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theWebViewClientHandsPhoneWeChatAndAppLinksToTheSystem() {
        SignWebActivity sign = signPage();
        WebViewClient client = shadowOf(web(sign)).getWebViewClient();
        for (String url : new String[]{"tel:10086", "weixin://dl/business", "mmk://open/home"}) {
            assertTrue(client.shouldOverrideUrlLoading(web(sign), url));
            Intent view = AppFlow.next(sign);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        assertFalse(client.shouldOverrideUrlLoading(web(sign), "http://127.0.0.1/web/next.html"));
    }
}
