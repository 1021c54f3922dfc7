/*
 * Tests the bank card screens reached from the person-centre tab. openCards walks the user's path
 * to the list and waits for the one card from CARDS to be bound. From there, one test adds a card
 * after an empty submit is refused, and the other unbinds the card. The unbind goes through the
 * password dialog in unbind: a too-short password is refused locally, a wrong one is refused by
 * user_pass/verify, and only a verified password leads to user_cards/del.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bank cards from the Mine tab: the list, adding a card, unbinding one after the password. */
@RunWith(RobolectricTestRunner.class)
public class MyBankCardListActivityTest {

    /**
     * One card with id 9. The detail test expects type Debit on screen and id=9 in the delete
     * request.
     */
    private static final String CARDS = "[{\"id\":\"9\",\"card_num\":\"6222001234\",\"cbin_bank\":\"Bank\",\"cbin_card_type\":\"Debit\"}]";

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        // Answered in setUp because both tests open the list through openCards.
        TestApiServer.answer("user_cards/index", CARDS);
    }

    /**
     * Reaches the list as a user would: the main screen, the person-centre tab, then the card row.
     * clearStarted runs on main before the card click, so that follow can find the list's start.
     */
    private static MyBankCardListActivity openCards() throws Exception {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        AppFlow.idle();
        WalletActivityTest.clearStarted(main);
        main.findViewById(R.id.ll_personal_card).performClick();
        MyBankCardListActivity list = AppFlow.follow(main, MyBankCardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.recycle_mybank_card_list);
        // Waits until the single card has been bound as a row.
        TestApiServer.waitFor(() -> cards.getChildCount() == 1);
        return list;
    }

    @Test
    public void aCardIsAddedFromTheList() throws Exception {
        TestApiServer.answer("user_cards/create", "null");
        MyBankCardListActivity list = openCards();
        RecyclerView cards = list.findViewById(R.id.recycle_mybank_card_list);
        assertEquals("Bank", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_mybandcard_item_bankname)).getText().toString());
        // The list asks for up to 100 cards in a single page.
        assertTrue(TestApiServer.requests("user_cards/index").get(0).getBody().readUtf8().contains("pageSize=100"));

        // Right toolbar view 0 is the add action that opens MyBankCardAddActivity.
        list.mBaseToolbar.getRightView(0).performClick();
        MyBankCardAddActivity add = AppFlow.follow(list, MyBankCardAddActivity.class);
        add.findViewById(R.id.tv_mycard_add_submit).performClick();
        // Empty holder and number fields are refused with a toast before any request.
        assertEquals("请填写完整的银行卡信息", AppFlow.toast());
        ((EditText) add.findViewById(R.id.et_mycard_add_cardholder)).setText("Zhang San");
        ((EditText) add.findViewById(R.id.et_mycard_add_cardnum)).setText("6222009999");
        add.findViewById(R.id.tv_mycard_add_submit).performClick();
        TestApiServer.waitFor(add::isFinishing);

        String form = TestApiServer.requests("user_cards/create").get(0).getBody().readUtf8();
        // The holder name is sent percent-encoded, with the space as %20.
        assertTrue(form, form.contains("realname=Zhang%20San") && form.contains("card_num=6222009999"));
        assertEquals("添加成功", AppFlow.toast());
    }

    @Test
    public void aCardIsUnboundOnlyAfterTheRightPassword() throws Exception {
        // Verify first answers false, so a well-formed but wrong password is refused.
        TestApiServer.answer("user_pass/verify", "{\"status\":false}");
        TestApiServer.answer("user_cards/del", "null");
        MyBankCardListActivity list = openCards();
        ((RecyclerView) list.findViewById(R.id.recycle_mybank_card_list)).getChildAt(0).performClick();
        MyBankCardDetailActivity detail = AppFlow.follow(list, MyBankCardDetailActivity.class);
        assertEquals("Debit", ((TextView) detail.findViewById(R.id.tv_mybandcard_item_cardtype)).getText().toString());

        // Three characters fail the 6 to 20 length rule, so no verify request is sent.
        unbind(detail, "bad");
        assertEquals("密码长度为6-20位", AppFlow.toast());
        assertTrue(TestApiServer.requests("user_pass/verify").isEmpty());

        // Eight characters pass the length rule, so verify is called, and its false answer stops
        // the delete.
        unbind(detail, "wrong123");
        TestApiServer.waitFor(() -> "密码输入错误".equals(AppFlow.toast()));
        assertTrue(TestApiServer.requests("user_cards/del").isEmpty());

        // The verify answer switches to true before the third try. The short password sent no
        // request, so verify request index 1 is this attempt.
        TestApiServer.answer("user_pass/verify", "{\"status\":true}");
        unbind(detail, "right123");
        TestApiServer.waitFor(detail::isFinishing);
        assertTrue(TestApiServer.requests("user_pass/verify").get(1).getBody().readUtf8().contains("password=right123"));
        assertTrue(TestApiServer.requests("user_cards/del").get(0).getBody().readUtf8().contains("id=9"));
        assertEquals("解绑成功", AppFlow.toast());
    }

    /**
     * Opens the password dialog from the delete button, types the password and confirms. The
     * latest dialog is taken to be the one just opened.
     */
    private static void unbind(MyBankCardDetailActivity detail, String password) {
        detail.findViewById(R.id.tv_delete_bank_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.getWindow().getDecorView().findViewById(R.id.et_password_verify_dialog)).setText(password);
        dialog.getWindow().getDecorView().findViewById(R.id.tv_ok_password_verify_dialog).performClick();
    }
}
