/*
 * Covers withdrawing from the wallet, where the sign status fetched by the wallet decides whether
 * the withdraw entry opens the withdraw screen or a signing web page. withdrawFromWallet opens the
 * wallet through WalletActivityTest and waits until the sign request is sent and the private sign
 * flag matches. It then taps withdraw and confirms the queue tip dialog. openSignedWithdraw adds
 * replies for the card, balance, withdraw count and fee, and waits until the balance and count are
 * shown. Tests then fill the form and check the queue request's fields, the refusal toasts, or the
 * started signing page.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawal from the wallet: signing first when unsigned, then code, card, amount and the queue. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawActivityTest {

    @Before
    public void setUp() {
        // The wallet and tip replies are shared; each test adds the sign reply that picks its
        // path.
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        TestApiServer.answer("user_wallet/index", "{\"all_gold\":\"100\",\"wallet_pics\":[],\"is_withdraw\":0}");
        TestApiServer.answer("activity/withdrawaltips", "{\"tips\":\"queue tip\"}");
    }

    /** The wallet's withdraw entry with its queue tip confirmed, once the sign status came back as expected. */
    private static WalletActivity withdrawFromWallet(boolean signed) throws Exception {
        WalletActivity wallet = WalletActivityTest.openWallet();
        // The private mIsSingnStatu field is read by reflection, so withdraw is tapped only once
        // the sign reply has set the flag to the expected value.
        java.lang.reflect.Field status = WalletActivity.class.getDeclaredField("mIsSingnStatu");
        status.setAccessible(true);
        TestApiServer.waitFor(() -> !TestApiServer.requests("signedXB.html").isEmpty() && status.getBoolean(wallet) == signed);
        // Earlier starts are cleared so follow picks up the screen started by the withdraw tap.
        WalletActivityTest.clearStarted(wallet);
        wallet.findViewById(R.id.ll_withdraw_wallet).performClick();
        // tv_ok confirms the queue tip dialog that the withdraw tap shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppFlow.idle();
        return wallet;
    }

    private static WalletWithdrawActivity openSignedWithdraw() throws Exception {
        // Signed status 1, one card ending in 1234, a balance of 500, a count of 1 and a fee of
        // 1.50. The fee reply is reused for every calc request.
        TestApiServer.answer("signedXB.html", "1");
        TestApiServer.answer("AdminUserProvider/1.0.0/get.html",
                "{\"bankCard\":[{\"id\":\"5\",\"bankName\":\"Bank\",\"cardNumber\":\"6222001234\"}],\"user\":{\"coin\":\"500\"}}");
        TestApiServer.answer("countUserWithdraw.html", "1");
        TestApiServer.answer("withdrawCalcMsg.html", "\"1.50\"");
        WalletActivity wallet = withdrawFromWallet(true);
        WalletWithdrawActivity withdraw = AppFlow.follow(wallet, WalletWithdrawActivity.class);
        // The balance 500 and the count text ending in 次 show that both replies have been bound.
        TestApiServer.waitFor(() -> "500".contentEquals(((TextView) withdraw.findViewById(R.id.tv_total)).getText())
                && "1次".contentEquals(((TextView) withdraw.findViewById(R.id.tv_withdraw_count)).getText()));
        return withdraw;
    }

    /**
     * Fills every field the withdraw check reads and ticks the checkbox, so a test can blank one
     * field to see its refusal.
     */
    private static void fill(WalletWithdrawActivity withdraw, String money) {
        ((EditText) withdraw.findViewById(R.id.et_code)).setText("1234");
        ((EditText) withdraw.findViewById(R.id.et_password)).setText("pw");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(money);
        ((CheckBox) withdraw.findViewById(R.id.checkbox)).setChecked(true);
    }

    @Test
    public void aSignedUserWithdrawsToTheFirstCardAndJoinsTheQueue() throws Exception {
        TestApiServer.answer("type_sms/send", "null");
        TestApiServer.answer("activity/amountlineup", "null");
        WalletWithdrawActivity withdraw = openSignedWithdraw();
        // The first card is preselected and shown as the bank name plus the last four digits of
        // its number: 6222001234 gives 1234.
        assertEquals("Bank（1234）", ((TextView) withdraw.findViewById(R.id.tv_bank_card)).getText().toString());
        TestApiServer.answer("user_cards/index", "[{\"id\":\"6\",\"card_num\":\"6222005678\",\"cbin_bank\":\"Other\",\"cbin_card_type\":\"Debit\"}]");
        WalletActivityTest.clearStarted(withdraw);
        withdraw.findViewById(R.id.tv_bank_card).performClick();
        // The request is peeked rather than taken, so follow can still find the card list. Its
        // intent is kept to hand the result back.
        Intent pick = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        MyBankCardListActivity cards = AppFlow.follow(withdraw, MyBankCardListActivity.class);
        androidx.recyclerview.widget.RecyclerView list = cards.findViewById(R.id.recycle_mybank_card_list);
        TestApiServer.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertTrue(cards.isFinishing());
        // The card list's result code and intent are delivered to the withdraw screen by hand. The
        // label becomes bank plus card type plus the last four digits, 5678.
        shadowOf(withdraw).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("OtherDebit（5678）", ((TextView) withdraw.findViewById(R.id.tv_bank_card)).getText().toString());

        withdraw.findViewById(R.id.tv_get_code).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("type_sms/send").isEmpty());
        // The SMS code request is sent with type 2.
        assertTrue(TestApiServer.requests("type_sms/send").get(0).getBody().readUtf8().contains("type=2"));
        fill(withdraw, "100");
        // Entering the amount sends a second fee request, with amount 100 in a JSON body.
        TestApiServer.waitFor(() -> TestApiServer.requests("withdrawCalcMsg.html").size() == 2
                && "1.50".contentEquals(((TextView) withdraw.findViewById(R.id.tv_withdraw_rate)).getText()));
        assertTrue(TestApiServer.requests("withdrawCalcMsg.html").get(1).getBody().readUtf8().contains("\"amount\":\"100\""));
        assertEquals("1.50", ((TextView) withdraw.findViewById(R.id.tv_withdraw_rate)).getText().toString());

        withdraw.findViewById(R.id.btn_ok).performClick();
        TestApiServer.waitFor(() -> withdraw.isFinishing());
        String form = TestApiServer.requests("activity/amountlineup").get(0).getBody().readUtf8();
        // The queue form must carry the amount, the newly picked card id 6 rather than 5, the
        // password, the code and the signed-in phone.
        for (String part : new String[] {"amount=100", "card_id=6", "password=pw", "verify=1234", "phone=13800000000"}) {
            assertTrue(form, form.contains(part));
        }
        // After the queue request the screen finishes and starts QueueActivity.
        assertEquals(QueueActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsOutsideTheBalanceAndTheMinimumAreRefused() throws Exception {
        WalletWithdrawActivity withdraw = openSignedWithdraw();
        // 600 is over the 500 balance, and 19.99 is under the minimum of 20. With 19.99 still
        // entered, blanking the code gives the code toast, so the code is checked before the
        // minimum.
        fill(withdraw, "600");
        withdraw.findViewById(R.id.btn_ok).performClick();
        assertEquals("超出可提现金额", AppFlow.toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("19.99");
        withdraw.findViewById(R.id.btn_ok).performClick();
        assertEquals("提现金额不能小于20", AppFlow.toast());
        ((EditText) withdraw.findViewById(R.id.et_code)).setText("");
        withdraw.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入验证码", AppFlow.toast());
        assertTrue(TestApiServer.requests("activity/amountlineup").isEmpty());
    }

    @Test
    public void anUnsignedUserIsSentToTheSigningPage() throws Exception {
        // Status 0 means unsigned. The withdraw tap then asks xbApiUserSign, whose reply carries
        // the page address in data under code 6002.
        TestApiServer.answer("signedXB.html", "0");
        TestApiServer.answer("xbApiUserSign.html", "{\"code\":6002,\"data\":\"http://sign.example/p\"}");
        withdrawFromWallet(false);
        // The signing page start is recorded on the application's shadow, not the wallet's, so the
        // test polls there.
        TestApiServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The sign request's JSON body holds user id 7 from the login in setUp.
        assertEquals("{\"id\":7}", TestApiServer.requests("xbApiUserSign.html").get(0).getBody().readUtf8());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonH5WithTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://sign.example/p", next.getExtras().getString("web_url"));
    }
}
