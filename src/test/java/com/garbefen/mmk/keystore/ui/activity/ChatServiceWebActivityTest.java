/*
 * Checks the home page's floating consult button in three cases. With a login, it opens the chat
 * screen, whose web view loads the service URL with the visitor details as query parameters.
 * Without a login, it opens login. With no service URL, the chat screen shows a failure toast. The
 * service URL is static on XMWebView, so each test sets it and tearDown clears it.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.sdk.xmwebviewsdk.view.XMWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer-service chat from the home page's floating consult button. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceWebActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        XMWebView.setServiceUrl("http://127.0.0.1/chat/");
    }

    @After
    public void tearDown() {
        // Clearing it keeps the static URL from carrying over into other tests.
        XMWebView.setServiceUrl(null);
    }

    /**
     * Depth-first search for the first XMWebView under a view, returning null when there is none.
     */
    private static XMWebView findChat(View view) {
        if (view instanceof XMWebView) {
            return (XMWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                XMWebView found = findChat(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void floatingConsultButtonOpensTheChatWithTheVisitorDetails() {
        AppFlow.login(7L, "13800000000");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.iv_consultaion).performClick();
        ChatServiceWebActivity chat = AppFlow.follow(main, ChatServiceWebActivity.class);

        XMWebView web = findChat(chat.getWindow().getDecorView());
        assertNotNull(web);
        // Robolectric's web view shadow records the last URL passed to loadUrl, whose query holds
        // the visitor details.
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(loaded.toString().startsWith("http://127.0.0.1/chat/"));
        // The visitor id wraps the logged-in user id, 7, in literal braces after its prefix.
        assertEquals("mmk_app_{7}", loaded.getQueryParameter("visitorId"));
        assertEquals("13800000000", loaded.getQueryParameter("phone"));
        assertEquals("YOUR_CHAT_ID", loaded.getQueryParameter("chatId"));
    }

    @Test
    public void withoutATokenTheButtonOpensLogin() {
        // No login happens here, so the button starts LoginActivity instead of the chat.
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.iv_consultaion).performClick();
        AppFlow.idle();
        assertEquals(LoginActivity.class.getName(),
                AppFlow.next(main).getComponent().getClassName());
    }

    @Test
    public void withNoChatServiceTheScreenSaysStartingFailed() {
        XMWebView.setServiceUrl(null);
        AppFlow.login(7L, "13800000000");
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.iv_consultaion).performClick();
        AppFlow.follow(main, ChatServiceWebActivity.class);
        assertEquals("客服系统启动失败", AppFlow.toast());
    }
}
