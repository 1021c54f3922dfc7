/*
 * Drives push handling from outside the app. jpush builds the broadcast the JPush SDK would send,
 * with the action, a category, the package and a JSON extra, and delivers it to the application;
 * the Umeng tests build UmengPushActivity and call onMessage with a body extra. Each test then
 * checks what AppFlow reports as started next from MainActivity or followed to from the push
 * activity. A received notification makes the home message dot visible, while an opened one picks
 * its target screen from code and jump_type in the extra.
 */
package com.garbefen.mmk.keystore.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.SubsidyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push notifications as the hosts deliver them: JPush broadcasts to the manifest's receiver, and
 * the Umeng vendor channel starts UmengPushActivity and calls its onMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Application app;

    @Before
    public void setUp() {
        // Any request the screens send gets the error envelope, because no test here answers a
        // path.
        TestApiServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void jpush(String action, String extra) {
        // addCategory and setPackage address the broadcast to this app alone.
        Intent intent = new Intent(action).addCategory("com.garbefen.mmk.keystore")
                .setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        // Idling before any check gives the receiver time to handle the intent.
        AppFlow.idle();
    }

    @Test
    public void jpushReceivedLightsTheHomeDotAndOpenedJumpsByType() {
        MainActivity main = AppFlow.main();
        View dot = main.findViewById(R.id.img_mapager_top_message_point);
        // The dot is hidden first, so VISIBLE afterwards can only come from the received
        // notification.
        dot.setVisibility(View.GONE);

        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}");
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Code 200 with jump_type 4 opens SubsidyDetailActivity and passes the id 55 as
        // subsidy_orderid.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"code\":200,\"data\":{\"id\":\"55\",\"jump_type\":4}}");
        Intent opened = AppFlow.next(main);
        assertEquals(SubsidyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("55", opened.getStringExtra("subsidy_orderid"));
    }

    @Test
    public void jpushOpenedWithAnotherCodeOrAChatJumpWithoutLoginOpensNoScreenButLogin() {
        MainActivity main = AppFlow.main();
        // The same data with code 500 starts no screen at all.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"code\":500,\"data\":{\"id\":\"55\",\"jump_type\":4}}");
        assertNull(AppFlow.next(main));

        // jump_type 6 with no user signed in starts LoginActivity in place of the target.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"code\":200,\"data\":{\"id\":\"1\",\"jump_type\":6}}");
        assertEquals(LoginActivity.class.getName(),
                AppFlow.next(main).getComponent().getClassName());
    }

    @Test
    public void umengVendorClickReachesMainActivityAndOpensTheSearchWithItsKeyword() {
        UmengPushActivity push = Robolectric.buildActivity(UmengPushActivity.class).setup().get();
        // body holds the JSON the Umeng channel delivers; jump_type arrives here as the string
        // "9", whereas the JPush extras use a number.
        Intent click = new Intent().putExtra("body", "{\"extra\":{\"jump_type\":\"9\",\"keyword\":\"玻尿酸\"}}");
        push.onMessage(click);

        // The push activity hands over to MainActivity, and MainActivity then opens the search
        // screen itself.
        MainActivity main = AppFlow.follow(push, MainActivity.class);
        Intent search = AppFlow.next(main);
        assertEquals(MainSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("玻尿酸", search.getStringExtra("key_word"));
        // This jump has to mark the search as coming from the hospital tab.
        assertEquals(true, search.getBooleanExtra("is_from_hospittal_tab", false));
    }

    @Test
    public void umengVendorClickWithoutExtrasStillOpensTheApp() {
        UmengPushActivity push = Robolectric.buildActivity(UmengPushActivity.class).setup().get();
        // An empty body has no extra object, yet the app must still reach MainActivity and finish
        // the push activity.
        push.onMessage(new Intent().putExtra("body", "{}"));

        AppFlow.follow(push, MainActivity.class);
        assertEquals(true, push.isFinishing());
    }
}
