/*
 * Follows one card from the cards-and-coupons list into its detail screen, and from there into
 * either booking one of its projects or giving the card away. openCard stubs the list and a detail
 * reply whose give flag and single project type decide which path the screen offers. It then waits
 * until the project row is shown. Assertions read the URL-decoded form bodies of recorded
 * requests, and loops inside waitFor repeat taps until replies handled in the background have
 * reached the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import java.net.URLDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A card from my cards and coupons: view it, give it away, book its projects. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /**
     * Decodes the i-th recorded body of a path from URL form encoding as UTF-8, so Chinese and
     * numeric fields compare as plain text such as id=31.
     */
    static String form(String path, int i) throws Exception {
        return URLDecoder.decode(TestApiServer.requests(path).get(i).getBody().clone().readUtf8(), "UTF-8");
    }

    /** User tab -> cards and coupons -> the card. */
    private CardDetailActivity openCard(int giveable, int projectType) throws Exception {
        TestApiServer.answer("card_ticket/list", "{\"card\":[" + CardCouponListActivityTest.CARD + "]}");
        TestApiServer.answer("card_ticket/details", "{\"id\":\"31\",\"price\":\"999\",\"code\":\"K-7788\","
                + "\"detail\":\"到院使用\",\"is_give_card\":" + giveable + ",\"butler_project\":[{\"id\":\"501\","
                + "\"tid\":\"61\",\"type\":" + projectType + ",\"project\":\"水光针\",\"project_status\":0,"
                + "\"project_expirce_time\":1796000000,\"last_time\":0}]}");
        // Uses the shared user-tab helper, so the list stub above must be in place first.
        CardCouponListActivity list = CardCouponListActivityTest.openFromUserTab();
        RecyclerView cards = list.findViewById(R.id.recyclerview_card_cardcoupon_list);
        // Waits for the card row before clicking, since the list fills only after its reply.
        TestApiServer.waitFor(() -> ListRows.count(cards) == 1);
        ListRows.childClick(cards, 0, R.id.rl_card_item);
        CardDetailActivity card = AppFlow.follow(list, CardDetailActivity.class);
        RecyclerView projects = card.findViewById(R.id.recyclerview_card_detail);
        TestApiServer.waitFor(() -> ListRows.count(projects) == 1);
        return card;
    }

    @Test
    public void viewACardAndBookOneOfItsProjects() throws Exception {
        TestApiServer.answer("card_ticket/get_area", "[{\"id\":19,\"name\":\"广东省\",\"children\":[{\"id\":1901,\"name\":\"广州市\"}]}]");
        TestApiServer.answer("card_ticket/get_area_hosipital", "[{\"id\":808,\"name\":\"天河门诊\"}]");
        TestApiServer.answer("card_ticket/submit_project", "null");
        // The card is not giveable and its project is a hospital visit, so the give button stays
        // hidden and tapping the project books it.
        CardDetailActivity card = openCard(0, 0);
        assertEquals("亲友卡", ((TextView) card.findViewById(R.id.tv_title_card_detail)).getText().toString());
        assertEquals("999", ((TextView) card.findViewById(R.id.tv_amount_card_detail)).getText().toString());
        assertEquals("消费码：K-7788", ((TextView) card.findViewById(R.id.tv_card_code_card_detail)).getText().toString());
        assertEquals(android.view.View.GONE, card.findViewById(R.id.tv_give_card_detail).getVisibility());
        // The detail request asks for the card by its id, 31.
        assertTrue(form("card_ticket/details", 0).contains("id=31"));

        // Tapping the project opens booking, which requests regions by the project's tid, 61.
        ListRows.click(card.findViewById(R.id.recyclerview_card_detail), 0);
        VipCardItemOrderConfirmActivity book = AppFlow.follow(card, VipCardItemOrderConfirmActivity.class);
        TestApiServer.waitFor(() -> !TestApiServer.requests("card_ticket/get_area").isEmpty());
        assertTrue(form("card_ticket/get_area", 0).contains("tid=61"));

        book.findViewById(R.id.ll_vip_card_item_order_confirm_choose_area).performClick();
        // Accepting the picker as it opens selects the first province and its first city, so the
        // hospital request carries province 19 and city 1901, and the label joins both names.
        CardCouponListActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("get_area_hosipital").isEmpty());
        String area = form("get_area_hosipital", 0);
        // The message argument prints the decoded form when the check fails.
        assertTrue(area, area.contains("province=19") && area.contains("city=1901") && area.contains("tid=61"));
        assertEquals("广东省广州市", ((TextView) book.findViewById(R.id.tv_vip_card_item_order_confirm_choose_area)).getText().toString());

        // the hospitals of the region arrive in the background: tap again until the list opens
        TestApiServer.waitFor(() -> {
            book.findViewById(R.id.ll_vip_card_item_order_confirm_choose_hospital).performClick();
            AppFlow.idle();
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_person_data_setting) != null;
        });
        // Accepts the first hospital, then the time picker's default, then enters a WeChat id
        // before submitting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_person_data_setting).performClick();
        AppFlow.idle();
        book.findViewById(R.id.ll_vip_card_item_order_confirm_choose_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_time_picker).performClick();
        ((EditText) book.findViewById(R.id.et_vip_card_item_order_confirm_wechat)).setText("wx-7");
        AppFlow.idle();
        book.findViewById(R.id.tv_vip_card_item_order_confirm_submit).performClick();

        // Polls until the booking screen finishes after the submit.
        TestApiServer.waitFor(book::isFinishing);
        String sent = form("card_ticket/submit_project", 0);
        // The submit carries the card id as code_id, the project id 501, hospital 808, the WeChat
        // id and the project type 0.
        assertTrue(sent, sent.contains("code_id=31") && sent.contains("project_id=501") && sent.contains("hosipital_id=808")
                && sent.contains("weixin=wx-7") && sent.contains("type=0"));
        assertEquals("预约成功", AppFlow.toast());
        // the card screen hears of the booking and loads itself again
        TestApiServer.waitFor(() -> TestApiServer.requests("card_ticket/details").size() >= 2);
        assertTrue(TestApiServer.requests("card_ticket/details").size() >= 2);
    }

    @Test
    public void bookingNeedsARegionWithHospitalsAndADate() throws Exception {
        TestApiServer.answer("card_ticket/get_area", "[{\"id\":19,\"name\":\"广东省\",\"children\":[{\"id\":1901,\"name\":\"广州市\"}]}]");
        TestApiServer.answer("card_ticket/get_area_hosipital", "[{\"id\":808,\"name\":\"天河门诊\"}]");
        CardDetailActivity card = openCard(0, 0);
        ListRows.click(card.findViewById(R.id.recyclerview_card_detail), 0);
        VipCardItemOrderConfirmActivity book = AppFlow.follow(card, VipCardItemOrderConfirmActivity.class);
        TestApiServer.waitFor(() -> !TestApiServer.requests("card_ticket/get_area").isEmpty());

        // Submitting with no region chosen only shows a toast and sends nothing.
        book.findViewById(R.id.tv_vip_card_item_order_confirm_submit).performClick();
        assertEquals("请重新选择地区", AppFlow.toast());
        AppFlow.idle();
        book.findViewById(R.id.ll_vip_card_item_order_confirm_choose_area).performClick();
        CardCouponListActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        // the hospitals of the region arrive in the background: submit again until the screen has them
        TestApiServer.waitFor(() -> {
            book.findViewById(R.id.tv_vip_card_item_order_confirm_submit).performClick();
            AppFlow.idle();
            return "请先选择预约时间".equals(AppFlow.toast());
        });
        // With a region set, the missing date is what blocks submitting, and no submit request was
        // made.
        assertEquals("请先选择预约时间", AppFlow.toast());
        assertTrue(TestApiServer.requests("card_ticket/submit_project").isEmpty());
    }

    @Test
    public void aProvinceWithoutCitiesAsksToChooseTheAreaAgain() throws Exception {
        // The only province has no cities: confirming it shows a retry toast, leaves the area
        // label empty and never asks for hospitals.
        TestApiServer.answer("card_ticket/get_area", "[{\"id\":17,\"name\":\"湖北省\",\"children\":[]}]");
        CardDetailActivity card = openCard(0, 0);
        ListRows.click(card.findViewById(R.id.recyclerview_card_detail), 0);
        VipCardItemOrderConfirmActivity book = AppFlow.follow(card, VipCardItemOrderConfirmActivity.class);
        // the regions arrive in the background: tap until their picker opens
        TestApiServer.waitFor(() -> {
            book.findViewById(R.id.ll_vip_card_item_order_confirm_choose_area).performClick();
            AppFlow.idle();
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing()
                    && CardCouponListActivityTest.findText(picker.getWindow().getDecorView(), "OK") != null;
        });
        CardCouponListActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        AppFlow.idle();
        assertEquals("请重新选择地区", AppFlow.toast());
        assertEquals("", ((TextView) book.findViewById(R.id.tv_vip_card_item_order_confirm_choose_area)).getText().toString());
        assertTrue(TestApiServer.requests("get_area_hosipital").isEmpty());
    }

    @Test
    public void aProjectThatIsNotAHospitalVisitOpensTheInfoForm() throws Exception {
        // Project type 1 skips booking and opens the info form, passing the project's tid as
        // vipcard_t_id.
        CardDetailActivity card = openCard(0, 1);
        ListRows.click(card.findViewById(R.id.recyclerview_card_detail), 0);
        android.content.Intent next = ListRows.started(MaskGetInfoConfirmActivity.class);
        assertEquals("61", next.getStringExtra("vipcard_t_id"));
    }

    @Test
    public void giveTheCardToARegisteredUser() throws Exception {
        // Status 2 with user_info is the registered-user reply; the dialog shows its realname.
        TestApiServer.answer("card_ticket/give_card_user", "{\"status\":2,\"user_info\":{\"realname\":\"李\"}}");
        TestApiServer.answer("card_ticket/submit_give_card", "null");
        CardDetailActivity card = openCard(1, 0);
        // at phone size the card's project row, the give button and the back button are on screen
        ListRows.shownRow(card.findViewById(R.id.recyclerview_card_detail));
        ListRows.assertShown(card.findViewById(R.id.tv_give_card_detail));
        ListRows.assertShown(card.findViewById(R.id.iv_back_card_detail));

        card.findViewById(R.id.tv_give_card_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_give_card_dialog)).setText("13900000001");
        // Typing the phone starts the lookup, so the wait ends when the reply's name appears.
        TestApiServer.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_name_give_card_dialog)).getText().length() > 0);
        assertEquals("李", ((TextView) dialog.findViewById(R.id.tv_name_give_card_dialog)).getText().toString());
        dialog.findViewById(R.id.tv_ok_give_card_dialog).performClick();

        // A successful gift finishes the card screen; the request sends the card id and the typed
        // phone.
        TestApiServer.waitFor(card::isFinishing);
        String give = form("submit_give_card", 0);
        assertTrue(give, give.contains("code_id=31") && give.contains("phone=13900000001"));
        assertEquals("转赠成功", AppFlow.toast());
    }

    @Test
    public void anUnregisteredPhoneCannotReceiveTheCard() throws Exception {
        // Status 0 is the unregistered reply: the dialog shows an error, and OK sends nothing.
        TestApiServer.answer("card_ticket/give_card_user", "{\"status\":0}");
        CardDetailActivity card = openCard(1, 0);

        card.findViewById(R.id.tv_give_card_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_give_card_dialog)).setText("13900000002");
        TextView error = dialog.findViewById(R.id.tv_error_give_card_dialog);
        TestApiServer.waitFor(() -> error.getText().length() > 0);
        assertEquals("*手机号未注册", error.getText().toString());
        dialog.findViewById(R.id.tv_ok_give_card_dialog).performClick();
        AppFlow.idle();
        assertTrue(TestApiServer.requests("submit_give_card").isEmpty());
    }

    @Test
    public void aNumberChangedAfterItsLookupCannotReceiveTheCard() throws Exception {
        TestApiServer.answer("card_ticket/give_card_user", "{\"status\":2,\"user_info\":{\"realname\":\"李\"}}");
        TestApiServer.answer("card_ticket/submit_give_card", "null");
        CardDetailActivity card = openCard(1, 0);
        card.findViewById(R.id.tv_give_card_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone_give_card_dialog);
        phone.setText("13900000001");
        TestApiServer.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_name_give_card_dialog)).getText().length() > 0);

        // Changing the number after its lookup keeps the dialog open and sends nothing, so OK only
        // accepts the number that was looked up.
        phone.append("5");
        dialog.findViewById(R.id.tv_ok_give_card_dialog).performClick();
        AppFlow.idle();
        assertTrue(dialog.isShowing());
        assertTrue(TestApiServer.requests("submit_give_card").isEmpty());
    }
}
