/*
 * Exercises the wallet reached from the Mine tab: its balance display, pop-up ad, gold-to-silver
 * exchange with SMS verification, and reward plan dialog. openWallet taps through the main screen
 * and drops earlier started screens so follow gets the wallet. It then waits until the index
 * request was sent and the total gold text shows the expected value. Tests queue their replies
 * before opening, because the wallet asks for its balance and pop-ups as it starts, and then work
 * through ShadowDialog's latest dialog.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinExchangeDialog;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinVerificationDialog;
import com.garbefen.mmk.keystore.widget.RewardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet (Mine tab -> wallet) with its coin exchange and reward plan dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Base balance reply: gold 100 in all, 80 for the user and 20 next; silver 50, 40 and 10.
     * wallet_pics is empty and the note is blank, and tests replace these when they need a banner
     * or a note.
     */
    private static final String BALANCE = "{\"all_gold\":\"100\",\"user_gold\":\"80\",\"next_gold\":\"20\","
            + "\"all_silver\":\"50\",\"user_silver\":\"40\",\"next_silver\":\"10\",\"wallet_pics\":[],"
            + "\"wallet_note\":\"\",\"noticeImage\":\"http://img.example/n.png\",\"is_withdraw\":0}";

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
    }

    /** Forgets the screens started so far (the start asks for permissions), so the next one is the tap's. */
    public static void clearStarted(android.app.Activity activity) {
        // getNextStartedActivity removes each recorded start as it returns it, so looping until
        // null empties the queue.
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Mine tab -> wallet entry, as a signed-in user reaches it. */
    static WalletActivity openWallet() throws Exception {
        // The base reply's total gold is 100, so this waits for that text.
        return openWallet("100");
    }

    /** The same, waiting until the wallet shows the given gold balance. */
    static WalletActivity openWallet(String gold) throws Exception {
        MainActivity main = AppFlow.main();
        main.findViewById(R.id.ll_main_person_center).performClick();
        // Lets the Mine tab finish its queued work, including the starts it makes, before those
        // starts are cleared.
        AppFlow.idle();
        clearStarted(main);
        main.findViewById(R.id.ll_personal_wallet).performClick();
        WalletActivity wallet = AppFlow.follow(main, WalletActivity.class);
        // Both conditions are needed: the request has been recorded, and its reply has been bound,
        // which shows as the wanted total gold text.
        TestApiServer.waitFor(() -> !TestApiServer.requests("user_wallet/index").isEmpty()
                && gold.contentEquals(((TextView) wallet.findViewById(R.id.tvAllGold)).getText()));
        return wallet;
    }

    @Test
    public void walletShowsTheBalancesAndThePopUpAd() throws Exception {
        // One wallet picture and a non-empty note make the description text and the picture card
        // visible.
        TestApiServer.answer("user_wallet/index", BALANCE.replace("\"wallet_pics\":[],\"wallet_note\":\"\"",
                "\"wallet_pics\":[{\"id\":\"2\",\"image\":\"http://img.example/b.png\",\"type\":\"1\"}],\"wallet_note\":\"<p>note</p>\""));
        TestApiServer.answer("wallet_index/pop_advert", "[{\"id\":\"1\",\"image\":\"http://img.example/a.png\",\"type\":\"1\"}]");
        WalletActivity wallet = openWallet();

        assertEquals("80", ((TextView) wallet.findViewById(R.id.tvUserGold)).getText().toString());
        assertEquals("40", ((TextView) wallet.findViewById(R.id.tvUserSilver)).getText().toString());
        assertEquals("10", ((TextView) wallet.findViewById(R.id.tvUnSendSilver)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tvDescript).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.bgaCard).getVisibility());
        // The index request carries a province_id field; its value is not checked.
        assertTrue(TestApiServer.requests("user_wallet/index").get(0).getBody().readUtf8().contains("province_id="));
        // The pop-up ad reply arrives after the wallet opens, so the test waits for a dialog
        // before checking that it shows.
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goldIsExchangedForSilverAfterTheSmsCode() throws Exception {
        TestApiServer.answer("user_wallet/index", BALANCE);
        TestApiServer.answer("order_gold/sms_code", "null");
        TestApiServer.answer("order_gold/confirm_code", "null");
        TestApiServer.answer("user_wallet/exchange", "{\"gold\":\"80\",\"silver\":\"150\"}");
        WalletActivity wallet = openWallet();
        // No wallet pictures: the card hides its banner.
        assertFalse(wallet.findViewById(R.id.banner_bottom_mywallet).isShown());

        // Redeem shows a notice dialog first; closing it with ivClose brings up the exchange
        // dialog.
        wallet.findViewById(R.id.ll_to_redeem).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.ivClose).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(exchange instanceof GoldSilverCoinExchangeDialog);
        ((EditText) exchange.findViewById(R.id.tvGoldCoinInput)).setText("20");
        // Entering 20 gold shows 100 silver, a rate of 5 silver per gold in this case.
        assertEquals("100", ((TextView) exchange.findViewById(R.id.tvSilverCoin)).getText().toString());
        exchange.findViewById(R.id.tvExchangeSubmit).performClick();

        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof GoldSilverCoinVerificationDialog);
        // The verification dialog asks for an SMS code as it opens. Typing six digits into the
        // code view's first field submits by itself, with no tap: the code is confirmed and then
        // the exchange of 20 gold is posted.
        TestApiServer.waitFor(() -> !TestApiServer.requests("order_gold/sms_code").isEmpty());
        ((EditText) ((android.view.ViewGroup) verify.findViewById(R.id.verificationCodeView)).getChildAt(0)).setText("123456");
        TestApiServer.waitFor(() -> !TestApiServer.requests("user_wallet/exchange").isEmpty());

        assertTrue(TestApiServer.requests("order_gold/confirm_code").get(0).getBody().readUtf8().contains("code=123456"));
        assertTrue(TestApiServer.requests("user_wallet/exchange").get(0).getBody().readUtf8().contains("gold_coin=20"));
    }

    @Test
    public void moreGoldThanTheBalanceShowsTheTipAndAWrongCodeStopsTheExchange() throws Exception {
        TestApiServer.answer("user_wallet/index", BALANCE);
        TestApiServer.answer("order_gold/sms_code", "null");
        // answerBody returns the whole body with code 1027 rather than a data payload, so the code
        // check fails.
        TestApiServer.answerBody("order_gold/confirm_code", "{\"code\":\"1027\",\"msg\":\"wrong\"}");
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.ll_to_redeem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();

        ((EditText) exchange.findViewById(R.id.tvGoldCoinInput)).setText("120");
        // 120 is more than the balance, so the tip shows and submit is no longer clickable;
        // entering 20 restores it.
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.tvGoldSilverCoinTip).getVisibility());
        assertTrue(!exchange.findViewById(R.id.tvExchangeSubmit).isClickable());

        ((EditText) exchange.findViewById(R.id.tvGoldCoinInput)).setText("20");
        exchange.findViewById(R.id.tvExchangeSubmit).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) ((android.view.ViewGroup) verify.findViewById(R.id.verificationCodeView)).getChildAt(0)).setText("000000");
        // A wrong code shows the tip in the verification dialog, and no exchange request is sent.
        TestApiServer.waitFor(() -> verify.findViewById(R.id.verificationCodeTip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.verificationCodeTip).getVisibility());
        assertTrue(TestApiServer.requests("user_wallet/exchange").isEmpty());
    }

    @Test
    public void aRewardPlanIsChosenBeforeItsDueTime() throws Exception {
        // due_time is in seconds, one hour after now, so the plan is still open.
        long due = System.currentTimeMillis() / 1000 + 3600;
        TestApiServer.answer("user_wallet/index", BALANCE);
        TestApiServer.answer("reward_index/pop_advert", "[{\"due_time\":" + due
                + ",\"plan\":[{\"id\":31,\"name\":\"A\"},{\"id\":32,\"name\":\"B\"}]}]");
        TestApiServer.answer("processedApply.html", "null");
        openWallet();
        TestApiServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();

        // This first submit comes before any plan is picked. Only one processedApply request is
        // recorded at the end, so it sent nothing.
        reward.findViewById(R.id.tvSubmit).performClick();
        RecyclerView plans = reward.findViewById(R.id.recyclerViewReward);
        AppFlow.idle();
        // Child 1 is the second plan, id 32, which is what the JSON body carries.
        plans.getChildAt(1).performClick();
        reward.findViewById(R.id.tvSubmit).performClick();
        TestApiServer.waitFor(() -> "提交成功".equals(AppFlow.toast()));

        assertEquals(1, TestApiServer.requests("processedApply.html").size());
        assertEquals("{\"id\":32}", TestApiServer.requests("processedApply.html").get(0).getBody().readUtf8());
        reward.dismiss();
    }

    @Test
    public void aRewardPastItsDueTimeIsNotOffered() throws Exception {
        TestApiServer.answer("user_wallet/index", BALANCE);
        // A due_time of 1000 seconds is long past, so no reward dialog may appear. idle runs the
        // queued handling of the reply before the check.
        TestApiServer.answer("reward_index/pop_advert", "[{\"due_time\":1000,\"plan\":[{\"id\":31,\"name\":\"A\"}]}]");
        openWallet();
        TestApiServer.waitFor(() -> !TestApiServer.requests("reward_index/pop_advert").isEmpty());
        AppFlow.idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof RewardDialog));
    }

    @Test
    public void aFractionalGoldBalanceOpensTheExchangeWithItsWholeCoins() throws Exception {
        // A total of 100.5 gold: the exchange detail text offers only the whole part, 100, not
        // 101.
        TestApiServer.answer("user_wallet/index", BALANCE.replace("\"all_gold\":\"100\"", "\"all_gold\":\"100.5\""));
        WalletActivity wallet = openWallet("100.5");

        wallet.findViewById(R.id.ll_to_redeem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(exchange instanceof GoldSilverCoinExchangeDialog);
        String detail = ((TextView) exchange.findViewById(R.id.tvGoldSilverCoinDetail)).getText().toString();
        assertTrue(detail, detail.startsWith("当前钱包金币100，"));
    }
}
