/*
 * Drives MaskGetInfoConfirmActivity under Robolectric against answers set on TestApiServer. The
 * tests walk the claim form through its area, place and time pickers to a submit, then check two
 * cases where the screen refuses the claim. Each test logs in and builds the activity from the
 * card-item extras in start. Dialogs are found by scanning ShadowDialog's shown list from the
 * newest back. The test instance is registered on the default EventBus for the length of each
 * test, so lastEvent holds the type of the last MessageEvent posted. Request bodies are read back
 * as form text and checked by substring.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Claim info for a mask or other non-project card item, as CardDetailActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class MaskGetInfoConfirmActivityTest {

    /**
     * JUnit makes a fresh instance for each test, so this starts at 0 and keeps that value unless
     * an event arrives during the test.
     */
    private int lastEvent;

    /**
     * EventBus calls this for each posted MessageEvent while this instance is registered.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        lastEvent = event.getType();
    }

    @Before
    public void setUp() {
        // The reset comes before the login and any activity, so this test's request lists and
        // answers start empty.
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        // This must be paired with the unregister in tearDown. The default EventBus outlives a
        // single test, and registering an already registered subscriber again makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The card item extras CardDetailActivity puts (item type not 0). */
    private static MaskGetInfoConfirmActivity start(int status) {
        // A deadline thirty days ahead, in epoch seconds: milliseconds divided by 1000, plus 30 ×
        // 24 × 3600 = 2,592,000 seconds.
        long inAMonth = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;
        // vipcard_status picks the mode under test: 0 for a fresh claim, and 4 in the test that
        // answers get_appintment_detail and expects the overdue time text.
        Intent intent = new Intent().putExtra("vipcard_code_id", "C9").putExtra("vipcard_t_id", "T3")
                .putExtra("hospitalitem_id", "P5").putExtra("vipcard_status", status)
                .putExtra("vipcard_last_appoint_time", inAMonth);
        // setup() carries the activity through create, start and resume and makes it visible, so
        // its views exist when the test gets it.
        return Robolectric.buildActivity(MaskGetInfoConfirmActivity.class, intent).setup().get();
    }

    /**
     * Walks the view tree depth first and clicks the first TextView whose text equals the given
     * string, in child order. It returns performClick's result, or false when nothing matches.
     * Buttons match too, since they extend TextView.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The showing dialog holding a view with this text, latest first. */
    private static android.app.Dialog showing(String text) {
        // The shown list can still hold dialogs that have since closed. The isShowing check skips
        // those, and the reverse walk prefers the newest dialog.
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            // A dialog with no window has no decor view to search, so it is skipped rather than
            // read.
            if (d.isShowing() && d.getWindow() != null && has(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /**
     * The same walk as clickText, but it only reports whether a matching TextView exists and
     * clicks nothing.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The showing dialog holding a view with this id, latest first. */
    private static android.app.Dialog withView(int id) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dialog.findViewById searches the dialog's window content, so a view id unique to a
            // picker identifies that picker's dialog.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void choosingAreaPlaceAndTimeSubmitsTheClaim() throws Exception {
        // One province (id 17) with one city (id 170). Pressing OK picks them, and they must
        // reappear as province=17 and city=170 in the hospital query.
        TestApiServer.answer("card_ticket/get_area", "[{\"id\":17,\"name\":\"湖北省\",\"children\":[{\"id\":170,\"name\":\"武汉市\"}]}]");
        TestApiServer.answer("card_ticket/get_area_hosipital", "[{\"id\":301,\"name\":\"光谷院\"}]");
        TestApiServer.answer("card_ticket/submit_project", "{}");
        MaskGetInfoConfirmActivity claim = start(0);
        // The area click is repeated inside waitFor until a dialog with an OK view shows, because
        // the area list arrives from the server.
        TestApiServer.waitFor(() -> {
            claim.findViewById(R.id.ll_vip_card_item_order_confirm_select_area).performClick();
            return showing("OK") != null;
        });
        // The area request must carry the template id T3 from the vipcard_t_id extra.
        assertTrue(TestApiServer.requests("card_ticket/get_area").get(0).getBody().readUtf8().contains("tid=T3"));
        assertTrue(clickText(showing("OK").getWindow().getDecorView(), "OK"));
        // The area label is the province name followed directly by the city name, with no
        // separator.
        assertEquals("湖北省武汉市", ((TextView) claim.findViewById(R.id.tv_vip_card_item_order_confirm_select_area)).getText().toString());
        TestApiServer.waitFor(() -> !TestApiServer.requests("get_area_hosipital").isEmpty());
        String byCity = TestApiServer.requests("get_area_hosipital").get(0).getBody().readUtf8();
        assertTrue(byCity, byCity.contains("province=17") && byCity.contains("city=170"));
        // The place picker is confirmed through tv_ok_person_data_setting. Its only option is
        // hospital 301, which the submit form must later carry.
        TestApiServer.waitFor(() -> {
            claim.findViewById(R.id.ll_vip_card_item_order_confirm_select_place).performClick();
            return withView(R.id.tv_ok_person_data_setting) != null;
        });
        withView(R.id.tv_ok_person_data_setting).findViewById(R.id.tv_ok_person_data_setting).performClick();
        AppFlow.idle();
        assertEquals("光谷院", ((TextView) claim.findViewById(R.id.tv_vip_card_item_order_confirm_select_place)).getText().toString());

        // The time picker is confirmed with whatever value it starts on. Later, only the presence
        // of appointment_time in the form is checked, not its value.
        claim.findViewById(R.id.ll_vip_card_item_order_confirm_select_time).performClick();
        AppFlow.idle();
        withView(R.id.tv_ok_time_picker).findViewById(R.id.tv_ok_time_picker).performClick();
        AppFlow.idle();
        ((EditText) claim.findViewById(R.id.et_vip_card_item_order_confirm_tel)).setText("13900000000");
        claim.findViewById(R.id.tv_vip_card_item_mask_confirm_submit).performClick();

        // The test waits for the activity to finish before it reads the toast and the submitted
        // form.
        TestApiServer.waitFor(() -> claim.isFinishing());
        String toast = AppFlow.toast();
        // The form must combine the card code C9, hospital 301, the typed phone and project P5,
        // which comes from the hospitalitem_id extra.
        String form = TestApiServer.requests("card_ticket/submit_project").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("code_id=C9") && form.contains("hosipital_id=301")
                && form.contains("user_phone=13900000000") && form.contains("project_id=P5")
                && form.contains("appointment_time="));
        assertEquals("预约成功", toast);
        // The last MessageEvent that reached the subscriber before this check must carry type 16.
        assertEquals(16, lastEvent);
    }

    @Test
    public void submittingWithoutATimeAsksForIt() throws Exception {
        TestApiServer.answer("card_ticket/get_area", "[]");
        // With status 4 the screen loads an existing appointment. This answer supplies its
        // hospital and area but no appointment time, and the time label is expected to show the
        // overdue prompt.
        TestApiServer.answer("card_ticket/get_appintment_detail", "{\"id\":\"A1\",\"name\":\"光谷院\",\"hosipital_id\":\"301\","
                + "\"province_name\":\"湖北省\",\"city_name\":\"武汉市\",\"user_phone\":\"13900000000\"}");
        MaskGetInfoConfirmActivity claim = start(4);
        TextView time = claim.findViewById(R.id.tv_vip_card_item_order_confirm_select_time);
        TestApiServer.waitFor(() -> "已逾期请重新选择时间".equals(time.getText().toString()));
        assertEquals("光谷院", ((TextView) claim.findViewById(R.id.tv_vip_card_item_order_confirm_select_place)).getText().toString());

        // Submitting without a valid time must stop at a toast. The empty update_appointment_mask
        // list confirms that no request went out.
        claim.findViewById(R.id.tv_vip_card_item_mask_confirm_submit).performClick();
        assertEquals("请先选择预约时间", AppFlow.toast());
        assertTrue(TestApiServer.requests("update_appointment_mask").isEmpty());
    }

    @Test
    public void aProvinceWithoutCitiesAsksToChooseTheAreaAgain() throws Exception {
        // The province's children list is empty, so the picker has no city to choose.
        TestApiServer.answer("card_ticket/get_area", "[{\"id\":17,\"name\":\"湖北省\",\"children\":[]}]");
        MaskGetInfoConfirmActivity claim = start(0);
        TestApiServer.waitFor(() -> {
            claim.findViewById(R.id.ll_vip_card_item_order_confirm_select_area).performClick();
            return showing("OK") != null;
        });
        assertTrue(clickText(showing("OK").getWindow().getDecorView(), "OK"));

        // The choice is rejected with a toast, the area label stays empty and no hospital query is
        // sent.
        assertEquals("请重新选择地区", AppFlow.toast());
        assertEquals("", ((TextView) claim.findViewById(R.id.tv_vip_card_item_order_confirm_select_area)).getText().toString());
        assertTrue(TestApiServer.requests("get_area_hosipital").isEmpty());
    }
}
