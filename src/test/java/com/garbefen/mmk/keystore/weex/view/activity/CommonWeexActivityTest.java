/*
 * Drives Weex pages through the mmkOneApi bridge as their JavaScript would, and supplies helpers
 * that the other bridge tests reuse. openCardCouponPage reaches a CommonWeexActivity through the
 * Mine tab. instanceOf pulls the engine instance out of the page by reflection. call sends one
 * sendMsgToNative message and returns the replies collected once the main looper is idle, and part
 * and toolbar read replies and views back. The tests cover render options, navigation commands,
 * error replies, a deferred login and the storage, clipboard, dial and close commands.
 */
package com.garbefen.mmk.keystore.weex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.ui.activity.HealthManageActivity;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MyBankCardListActivity;
import com.garbefen.mmk.keystore.ui.activity.OralManageActivity;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.HelpBuyWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.InvitationWebActivity;
import com.garbefen.mmk.keystore.ui.activity.WalletActivityTest;
import com.garbefen.mmk.keystore.ui.activity.WelComeActivity;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.weex.base.BaseWeexDelegate;
import com.garbefen.mmk.keystore.weex.base.HLWXSDKInstance;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Weex pages on the engine stand-in and the MMkOneApi bridge a page calls. */
@RunWith(RobolectricTestRunner.class)
public class CommonWeexActivityTest {

    @Before
    public void setUp() {
        // Every test starts from a clean server and a signed-in user 7, which the login and
        // getUserInfo replies below depend on.
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /** The Mine tab's card-coupon entry, which opens a Weex page. */
    public static CommonWeexActivity openCardCouponPage() {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        // Clears the activities the tab click started, so follow picks up the one the card-coupon
        // click starts.
        WalletActivityTest.clearStarted(main);
        main.findViewById(R.id.ll_card_coupon_personal).performClick();
        return AppFlow.follow(main, CommonWeexActivity.class);
    }

    /** The engine instance the page renders in. */
    public static HLWXSDKInstance instanceOf(CommonWeexActivity page) throws Exception {
        // Reads the private delegate field, then BaseWeexDelegate.mWXSDKInstance from it; renaming
        // either field makes every caller of this helper fail with NoSuchFieldException.
        Field delegate = CommonWeexActivity.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Field instance = BaseWeexDelegate.class.getDeclaredField("mWXSDKInstance");
        instance.setAccessible(true);
        return (HLWXSDKInstance) instance.get(delegate.get(page));
    }

    /** sendMsgToNative as the page's JS calls it; the replies the callback got. */
    public static List<Object> call(CommonWeexActivity page, String method, String params) throws Exception {
        // A fresh list per call, so replies to earlier calls never mix in.
        List<Object> replies = new ArrayList<>();
        // The message is built by concatenation, so params must already be valid JSON text; the id
        // is always 1.
        WXSDKEngine.callModuleMethod(instanceOf(page), "mmkOneApi", "sendMsgToNative",
                "{\"method\":\"" + method + "\",\"params\":" + params + ",\"id\":\"1\"}", new JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        replies.add(data);
                    }

                    @Override
                    public void invokeAndKeepAlive(Object data) {
                        replies.add(data);
                    }
                });
        // Replies posted to the main thread only appear after idling. Later replies, such as
        // answers to network requests, arrive after this returns, so callers poll the returned
        // list.
        AppFlow.idle();
        return replies;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> part(Object reply, String key) {
        // Unchecked casts: a reply that is not a map throws ClassCastException, and a missing key
        // gives null, for example asking for result on an error reply.
        return (Map<String, Object>) ((Map<String, Object>) reply).get(key);
    }

    /**
     * Depth-first search of the view tree; returns the first BaseToolbar in child order, or null
     * if there is none.
     */
    static BaseToolbar toolbar(View view) {
        if (view instanceof BaseToolbar) {
            return (BaseToolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseToolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // Idles first, so starts posted by the bridge are recorded before the next started
        // activity is taken.
        AppFlow.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theConfigOpensTheWeexWalletWithItsUrlOptionsTitleBarAndResumeEvent() throws Exception {
        // The config turns on the Weex wallet, so the wallet row opens a CommonWeexActivity.
        TestApiServer.answerBody("app/weexAndroidConfig.json", "{\"nativeConfig\":\n{\"isShowWeexWallet\":1}}");
        SPUtils.setIsAgreeUserAgreement(true);
        // WelComeActivity fetches the app config; the test waits until it is stored before using
        // the main screen.
        Robolectric.buildActivity(WelComeActivity.class).setup();
        TestApiServer.waitFor(() -> SPUtils.getAppConfig() != null);
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        WalletActivityTest.clearStarted(main);
        main.findViewById(R.id.ll_personal_wallet).performClick();
        CommonWeexActivity page = AppFlow.follow(main, CommonWeexActivity.class);
        HLWXSDKInstance instance = instanceOf(page);

        assertEquals(WebUrlConstants.WEEX_URL_WALLET, instance.getBundleUrl());
        Map<String, Object> options = instance.getRenderOptions();
        assertEquals(WebUrlConstants.WEEX_URL_WALLET, options.get("bundleUrl"));
        Map<String, Object> query = (Map<String, Object>) options.get("hloneQuery");
        assertEquals("weex", query.get("showtype"));
        // Query and bar-height values are passed as strings.
        assertEquals("0", query.get("isDebug"));
        assertEquals("0", options.get("navigationBarHeight"));
        assertNotNull(toolbar(page.getWindow().getDecorView()));
        // Exactly one sendToWeex global event, with method resume, fires when the page resumes.
        List<Map<String, Object>> events = instance.getFiredGlobalEvents("sendToWeex");
        assertEquals(1, events.size());
        assertEquals("resume", events.get(0).get("method"));
        // The opened URL becomes the first entry of the Weex history list.
        assertEquals(WebUrlConstants.WEEX_URL_WALLET, SPUtils.getWeexHistoryList().get(0));
    }

    @Test
    public void pageCommandsSetTheTitleOpenPagesAndAnswerTheSignedInUser() throws Exception {
        CommonWeexActivity page = openCardCouponPage();

        // A success reply carries result.status success, and the title text lands on the page's
        // toolbar.
        Object reply = call(page, "updateTitle", "{\"text\":\"My cards\",\"color\":\"#333333\"}").get(0);
        assertEquals("success", part(reply, "result").get("status"));
        assertEquals("My cards", toolbar(page.getWindow().getDecorView()).getTitle().toString());

        call(page, "openWeexPage", "{\"url\":\"http://weex.example/a.js?x=1\"}");
        // openWeexPage starts another CommonWeexActivity and passes the full URL, query included,
        // as the render-URL extra.
        Intent weex = nextStarted(page);
        assertEquals(CommonWeexActivity.class.getName(), weex.getComponent().getClassName());
        assertEquals("http://weex.example/a.js?x=1", weex.getStringExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL));

        reply = call(page, "openNativePage", "{\"url\":\"bankCardList\"}").get(0);
        assertEquals("success", part(reply, "result").get("status"));
        assertEquals(MyBankCardListActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Each openNativePage name maps to one activity; the two arrays must keep the same length
        // and order.
        String[] names = {"healthManage", "oralManage", "helpBuy", "invitation"};
        Class<?>[] opened = {HealthManageActivity.class, OralManageActivity.class, HelpBuyWebActivity.class, InvitationWebActivity.class};
        for (int i = 0; i < names.length; i++) {
            call(page, "openNativePage", "{\"url\":\"" + names[i] + "\"}");
            assertEquals(names[i], opened[i].getName(), nextStarted(page).getComponent().getClassName());
        }

        // bannerJump's data is a JSON string; type 1 with links opens BaseActiveWebActivity with
        // the link as web_url.
        reply = call(page, "bannerJump", "{\"data\":\"{\\\"type\\\":\\\"1\\\",\\\"links\\\":\\\"http://web.example/b\\\"}\"}").get(0);
        assertEquals("success", part(reply, "result").get("status"));
        Intent banner = nextStarted(page);
        assertEquals(BaseActiveWebActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("http://web.example/b", banner.getExtras().getString("web_url"));

        call(page, "createWebView", "{\"url\":\"http://web.example/w\"}");
        assertEquals("http://web.example/w", nextStarted(page).getExtras().getString("web_url"));

        // current is sent as the string 1 and arrives as the int extra 1, the index of b.jpg in
        // the urls list.
        call(page, "previewImage", "{\"urls\":[\"a.jpg\",\"b.jpg\"],\"current\":\"1\"}");
        Intent preview = nextStarted(page);
        assertEquals(PhotoPreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getExtras().getInt("photo_preview_postion"));
        assertEquals("b.jpg", preview.getExtras().getStringArrayList("photo_preview_list").get(1));

        // The login reply carries the token of the user signed in by setUp.
        assertEquals("token-7", part(call(page, "login", "{}").get(0), "result").get("token"));
        Object user = part(call(page, "getUserInfo", "{}").get(0), "result").get("userInfo");
        assertEquals(Long.valueOf(7L), ((com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult) user).getId());

        call(page, "showToast", "{\"text\":\"saved\",\"type\":\"0\"}");
        assertEquals("saved", AppFlow.toast());
    }

    @Test
    public void emptyParamsGetAnErrorAndLoginWithoutATokenRepliesAfterSigningIn() throws Exception {
        CommonWeexActivity page = openCardCouponPage();
        // Empty params give an error part with code -1002 and the message shown, with no result
        // part.
        Map<String, Object> error = part(call(page, "updateTitle", "{}").get(0), "error");
        assertEquals(-1002, error.get("code"));
        assertEquals("参数为空", error.get("message"));

        // With an empty token, login sends no reply at once but starts LoginActivity; its callback
        // stays pending.
        SPUtils.saveToken("");
        List<Object> replies = call(page, "login", "{}");
        assertTrue(replies.isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        SPUtils.saveToken("token-8");
        // Posting MessageEvent 1 after a new token is saved makes the pending login reply with
        // that token.
        EventBus.getDefault().post(new MessageEvent(1));
        AppFlow.idle();
        assertEquals("token-8", part(replies.get(0), "result").get("token"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commonCommandsRequestStoreCopyDialAndClose() throws Exception {
        TestApiServer.answer("weex/data", "{\"n\":3}");
        CommonWeexActivity page = openCardCouponPage();

        // The relative url is requested under /api/ with its query kept; the JSON answer comes
        // back as result.data.
        List<Object> http = call(page, "createHttpRequest", "{\"method\":\"GET\",\"url\":\"weex/data?page=2\"}");
        TestApiServer.waitFor(() -> !http.isEmpty());
        assertEquals("/api/weex/data?page=2", TestApiServer.requests("weex/data").get(0).getPath());
        assertEquals(3, ((Map<String, Object>) part(http.get(0), "result").get("data")).get("n"));

        // save replies with value OK, read returns the stored value, and after remove a read gives
        // an empty string, not null.
        assertEquals("OK", part(call(page, "diskStorage", "{\"action\":\"save\",\"key\":\"k\",\"value\":\"v\"}").get(0), "result").get("value"));
        assertEquals("v", part(call(page, "diskStorage", "{\"action\":\"read\",\"key\":\"k\"}").get(0), "result").get("value"));
        call(page, "diskStorage", "{\"action\":\"remove\",\"key\":\"k\"}");
        assertEquals("", part(call(page, "diskStorage", "{\"action\":\"read\",\"key\":\"k\"}").get(0), "result").get("value"));

        // copyToClipboard replies with value 1; getClipboardData then returns the copied text.
        assertEquals("1", part(call(page, "copyToClipboard", "{\"text\":\"abc\"}").get(0), "result").get("value"));
        assertEquals("abc", part(call(page, "getClipboardData", "{}").get(0), "result").get("value"));

        // callphone starts ACTION_DIAL with a tel: Uri built from phone.
        call(page, "callphone", "{\"phone\":\"123\"}");
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getDataString());

        // close finishes the page.
        call(page, "close", "{}");
        assertTrue(page.isFinishing());
    }
}
