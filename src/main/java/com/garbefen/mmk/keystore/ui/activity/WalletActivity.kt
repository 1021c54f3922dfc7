/*
 * Shows the user's gold and silver balances on a wallet screen and sends taps on to the exchange,
 * coupon, card, bank-card, history and withdrawal flows. The presenter wired in initPresenter does
 * the network work: this activity fires the balance, ad, reward and queue-tip requests in onCreate
 * and gets each answer back through a WalletContact.View callback. The balance is fetched again on
 * create, on every resume, on pull-to-refresh and on a type-2 MessageEvent from EventBus, and each
 * answer replaces mBalance, which the click handlers read later. The signing status and queue tip
 * arrive on their own and are cached in fields that the withdrawal branch checks. onDestroy undoes
 * the EventBus registration and the ButterKnife binding and closes dialogs that are still open.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.BalanceWaterResult
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.bean.RewardBean
import com.garbefen.mmk.keystore.bean.XbApiUserSign
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.request.SendCodeRequest
import com.garbefen.mmk.keystore.http.message.request.WalletRequest
import com.garbefen.mmk.keystore.http.message.result.BalanceAndBankCardResult
import com.garbefen.mmk.keystore.http.message.result.BalanceResult
import com.garbefen.mmk.keystore.http.message.result.GoldSilverResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.WithdrawTipResult
import com.garbefen.mmk.keystore.mvp.cotract.WalletContact
import com.garbefen.mmk.keystore.mvp.model.WalletModel
import com.garbefen.mmk.keystore.mvp.presenter.WalletPresenter
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.ExchangeDialog
import com.garbefen.mmk.keystore.widget.ExchangeDialog.exchageInterface
import com.garbefen.mmk.keystore.widget.GoldSilverCoinExchangeDialog
import com.garbefen.mmk.keystore.widget.GoldSilverCoinExchangeDialog.GoldSilverCoinExchangeInterface
import com.garbefen.mmk.keystore.widget.RewardDialog
import com.garbefen.mmk.keystore.widget.VDialog
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_wallet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both the presenter's view contract and the swipe listener, so one object receives
 * network results and pull-to-refresh gestures.
 */
class WalletActivity : BaseAbstractActivity<WalletPresenter, WalletModel>(),
    WalletContact.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Latest balance answer, null until the first queryBalanceResult; the redeem and withdraw
     * branches read it, so a tap before then takes their fallback paths.
     */
    var mBalance: BalanceResult? = null
    /**
     * Built anew each time the exchange dialog closes; onDestroy dismisses it only if it is still
     * showing.
     */
    var mGoldSilverCoinExchangeDialog: GoldSilverCoinExchangeDialog? = null
    private var mUnbinder: Unbinder? = null
    /**
     * Created on the first redeem tap that finds a notice image, then reused, so setData runs only
     * with the notice image seen at creation.
     */
    private var mExchangeDialog: ExchangeDialog? = null
    // 判断是否签约状态
    private var mIsSingnStatu = false
    /**
     * Text for the queue tip dialog shown when withdrawal is not open; it stays null until
     * queryQueueTipResult sets it.
     */
    private var mQueueTip: String? = null
    /**
     * Created on the first non-empty reward result and reused for later ones.
     */
    private var mRewardDialog: RewardDialog? = null

    override fun loadLayout(): Int {
        return R.layout.activity_wallet
    }

    override fun initPresenter() {
        // Hands the presenter this activity as both context and view, together with the model, so
        // its results come back to the callbacks below.
        mPresenter?.setVM(this, this, mModel)
    }

    override fun onCreate() {
        // Binding here wires the @OnClick handler; the Unbinder is kept so onDestroy can release
        // it.
        mUnbinder = ButterKnife.bind(this)
        setImmersiveWhiteTitle()
        // The isRegistered check guards against a second register call, which EventBus rejects
        // with an exception for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        refreshLayout?.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        refreshLayout?.setOnRefreshListener(this)
        // Four independent requests; the answers come back through queryBalanceResult,
        // queryAdResult, queryRewardResult and queryQueueTipResult.
        queryBalance()
        mPresenter?.queryWalletAdRequest()
        mPresenter?.queryWalletRewardRequest()
        mPresenter?.queryQueueTipRequest()
    }

    /**
     * Pull-to-refresh only fetches the balance again; queryBalanceResult is what turns the spinner
     * off.
     */
    override fun onRefresh() {
        queryBalance()
    }

    fun queryBalance() {
        // Each call builds a fresh request and passes the stored province id as a string.
        var request = WalletRequest()
        request.setProvince_id("${SPUtils.getLocationProvinceId()}")
        mPresenter?.queryBalanceRequest(request)
    }

    override fun onResume() {
        super.onResume()
        // Sign status is asked for again each time the screen comes back to the front, so
        // mIsSingnStatu can follow a signing done in another screen.
        mPresenter?.querySignequest()
        queryBalance()
    }

    fun setImmersiveWhiteTitle() {
        // Works on whatever MyActivityManager reports as the current activity.
        var activity = MyActivityManager.getActivityManager().currentActivity()
        if (Build.VERSION.SDK_INT >= 21) {
            var decorView = activity.window.decorView
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar with
            // stable insets; together with the transparent status bar color this gives the
            // see-through title area on API 21 and up.
            var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            activity.window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            var window = activity.window
            var attributes = window.attributes
            // API 19 and 20 have no statusBarColor, so the translucent status flag is used
            // instead.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }

        //全屏模式下：
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and up the same two flags are set once more, with the same values as the
            // API 21 branch.
            var decorView = activity.window.decorView
            var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
        }
    }

    /**
     * These view callbacks are empty, so presenter calls to them have no visible effect on this
     * screen.
     */
    override fun hideLoading() {
    }

    override fun showLoading(msg: String) {
    }

    override fun showErrorTip() {
    }

    override fun uploadImageResult(url: String) {
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    override fun queryBalanceResult(result: BalanceResult) {
        // Stops the spinner started by either the swipe gesture or the event-driven refresh in
        // refreshData.
        refreshLayout?.isRefreshing = false
        mBalance = result
        val list = result.wallet_pics
        // The banner card is shown only when there is at least one picture; an empty list hides
        // it.
        if(list.size > 0){
            bgaCard?.visibility = View.VISIBLE
            BannerJumpUtil.initBanner(this, banner_bottom_mywallet,list ,indicator)
        }else{
            bgaCard?.visibility = View.GONE
        }
        // TextUtils.isEmpty is true for both null and "", so a missing gold amount shows "0"; the
        // other four amounts are set as received.
        tvAllGold?.text = if(TextUtils.isEmpty(result.all_gold)) "0" else result.all_gold
        tvUserGold?.text = if(TextUtils.isEmpty(result.user_gold)) "0" else result.user_gold
        tvUnSendGold?.text = result.next_gold
        tvAllSilver?.text = result.all_silver
        tvUserSilver?.text = result.user_silver
        tvUnSendSilver?.text = result.next_silver
        // An empty or null note hides tvDescript; otherwise the note is rendered into it as rich
        // text.
        if (TextUtils.isEmpty(result.wallet_note)) {
            tvDescript?.visibility = View.GONE
        } else {
            tvDescript?.visibility = View.VISIBLE
            RichText.from(result.wallet_note).into(tvDescript)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(messageEvent: MessageEvent) {
        // Only events of type 2 trigger a refresh. post puts the work on the view's message queue,
        // so the spinner is turned on, as the swipe gesture would do, before the balance request
        // goes out.
        if (messageEvent.type == 2 && refreshLayout != null) {
            refreshLayout?.post(object : Runnable {
                override fun run() {
                    refreshLayout?.isRefreshing = true
                    queryBalance()
                }
            })
        }
    }

    /**
     * One handler covers every listed id; a new clickable view must be added to this list as well
     * as to the when below.
     */
    @OnClick(value = [R.id.iv_back_wallet, R.id.ll_to_redeem, R.id.ll_plus_subsidy_speed_up, R.id.ll_gold_to_speed_up,
        R.id.tv_bank_card, R.id.ll_withdraw_wallet, R.id.ll_silver_to_speed_up,
        R.id.tv_card, R.id.tv_coupon, R.id.tv_integral_detail_wallet, R.id.tv_go_gold, R.id.tv_card_coupon])
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back_wallet -> finish()
            // All three speed-up entries open the same Weex page.
            R.id.ll_plus_subsidy_speed_up, R.id.ll_gold_to_speed_up, R.id.ll_silver_to_speed_up -> {
                val intent = Intent(mContext, CommonWeexActivity::class.java)
                intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, WebUrlConstants.PLUS_SUBSIDY_SPEED_UP)
                ActivityTools.startActivityByIntent(intent, false)
            }
            R.id.ll_to_redeem -> {
                // The path depends on whether the current balance carries a notice image; with
                // none, only an exchange dialog created by an earlier tap can be shown, and the
                // safe calls do nothing if there is none.
                if (!TextUtils.isEmpty(mBalance?.noticeImage)) {
                    if (mExchangeDialog == null) {
                        mExchangeDialog = ExchangeDialog(this)
                        // setData runs only when the dialog is first created, so a later balance
                        // with a different notice image does not change an existing dialog.
                        mBalance?.let {
                            it.noticeImage?.let { it1 ->
                                mExchangeDialog?.setData(it1)
                            }
                        }
                    }
                    // Closing the notice dialog leads on to the gold/silver exchange dialog, using
                    // mBalance as it is at the moment of closing.
                    mExchangeDialog?.setCallBack(object : exchageInterface {
                        override fun close() {
                            // A null or non-numeric all_gold leaves this dialog null, so the follow-up
                            // dialog is skipped instead of opened with a default amount.
                            mGoldSilverCoinExchangeDialog = mBalance?.all_gold?.toDoubleOrNull()?.toInt()?.let {
                                // Example: all_gold "12.8" parses to 12.8 and truncates to 12, the
                                // amount passed to the dialog. Its click callback fetches the
                                // balance again, so the shown amounts follow an exchange.
                                GoldSilverCoinExchangeDialog(this@WalletActivity, it).setCallBack(object : GoldSilverCoinExchangeInterface {
                                    override fun click(position: Int, goldSilverResult: GoldSilverResult) {
                                        queryBalance()
                                    }
                                })
                            }
                            mGoldSilverCoinExchangeDialog?.show()
                        }
                    })
                    mExchangeDialog?.show()
                } else {
                    // Same chaining as above, for a dialog left over from an earlier tap.
                    mExchangeDialog?.setCallBack(object : exchageInterface {
                        override fun close() {
                            mGoldSilverCoinExchangeDialog = mBalance?.all_gold?.toDoubleOrNull()?.toInt()?.let {
                                GoldSilverCoinExchangeDialog(this@WalletActivity, it).setCallBack(object : GoldSilverCoinExchangeInterface {
                                    override fun click(position: Int, goldSilverResult: GoldSilverResult) {
                                        queryBalance()
                                    }
                                })
                            }
                            mGoldSilverCoinExchangeDialog?.show()
                        }
                    })
                    mExchangeDialog?.show()
                }
            }
            R.id.tv_bank_card -> {
                ActivityTools.startActivity(mContext, MyBankCardListActivity::class.java, false)
            }
            R.id.tv_coupon -> {
                val intent = Intent(mContext, CommonWeexActivity::class.java)
                intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, WebUrlConstants.WEEX_MINE_COUPON)
                ActivityTools.startActivityByIntent(intent, false)
            }
            R.id.tv_card_coupon ->{
                ActivityTools.startActivity(mContext, CardCouponListActivity::class.java, false)
            }
            R.id.tv_card -> {
                val intent = Intent(mContext, CommonWeexActivity::class.java)
                intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, WebUrlConstants.WEEX_MINE_CARD)
                ActivityTools.startActivityByIntent(intent, false)
            }
            R.id.tv_go_gold -> {
                val intent = Intent(mContext, CommonWeexActivity::class.java)
                intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, WebUrlConstants.WEEX_GO_GOLD)
                ActivityTools.startActivityByIntent(intent, false)
            }
            R.id.tv_integral_detail_wallet -> {
                ActivityTools.startActivity(mContext, BalanceWaterActivity::class.java, false)
            }
            R.id.ll_withdraw_wallet -> {
                // is_withdraw equal to 1 opens the queue screen; a null balance or any other value
                // shows the queue tip dialog instead.
                if (mBalance != null && mBalance!!.is_withdraw == 1) {
                    ActivityTools.startActivity(mContext, QueueActivity::class.java, false)
                } else {
                    // The dialog reports its outcome through this Handler; only what == 102 goes
                    // on, and other messages are ignored.
                    VDialog.getDialogInstance().showQueueTipDialog(this, mQueueTip, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 102) {
                                // 已签约直接提现，否则请求签约
                                if (mIsSingnStatu) {
                                    ActivityTools.startActivity(mContext, WalletWithdrawActivity::class.java, false)
                                } else {
                                    // Asks for signing with the stored user id parsed as an int;
                                    // the answer arrives in xbApiUserSign.
                                    val request = SendCodeRequest()
                                    val s = UserInfoDaoImpl.queryUserId()
                                    request.setId(Integer.parseInt(s))
                                    mPresenter?.xbApiUserSignRequest(request)
                                }

                            }
                        }
                    })
                }
            }
        }
    }

    override fun withdrawResult() {
    }

    override fun queryWithdrawTaxResult(result: String) {
    }

    override fun getCodeResult() {
    }

    override fun queryWithdrawMoneyAndBankCardResult(result: BalanceAndBankCardResult) {
    }

    override fun queryWithdrawTipResult(result: WithdrawTipResult) {
    }

    override fun queryWithdrawTimeResult(count: Int) {
    }

    override fun queryBalanceWaterResult(datas: List<BalanceWaterResult.ListBean>) {
    }

    override fun updateSignStatusResult(ifSign: Boolean) {
        // Cached for the withdrawal branch; it stays false until the first answer, so an early tap
        // takes the signing request path.
        mIsSingnStatu = ifSign
    }

    override fun xbApiUserSign(result: XbApiUserSign?) {
        // A null result does nothing. Code 0 opens withdrawal directly, 6001 first shows a confirm
        // dialog and opens the web page in result.data on what == 102, 6002 opens that page at
        // once, and any other code shows a short toast.
        if (result != null) {
            when (result.code) {
                0 -> {
                    ActivityTools.startActivity(mContext, WalletWithdrawActivity::class.java, false)
                }
                6001 -> {
                    VDialog.getDialogInstance().showOkDialog(mContext, "\u63d0\u73b0\u9700\u8fdb\u884c\u7a0e\u52a1\u4ee3\u7f34\u534f\u8bae\u7b7e\u7ea6\uff0c\u662f\u5426\u786e\u5b9a\u8fdb\u884c\u7b7e\u7ea6\uff1f", object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 102) {
                                val bundle = Bundle()
                                bundle.putString("web_url", result.data)
                                // The page address travels under the "web_url" key, and the page
                                // is started from the application context.
                                ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity::class.java, bundle, false)
                            }
                        }
                    })
                }
                6002 -> {
                    val bundle = Bundle()
                    bundle.putString("web_url", result.data)
                    ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity::class.java, bundle, false)
                }
                else -> {
                    ToastUitl.showShort("\u7cfb\u7edf\u5f02\u5e38")
                }
            }
        }
    }

    // 奖励弹窗
    override fun queryRewardResult(result: MutableList<RewardBean>) {
        // An empty list does nothing; otherwise the dialog is built once and reused.
        if (!result.isEmpty()) {
            if (mRewardDialog == null) {
                mRewardDialog = RewardDialog(this)
            }
            if (result[0] != null) {
                // due_time is compared in seconds, so the milliseconds are divided by 1000; e.g.
                // nowTime 1000 with due_time 1500 shows the dialog, while due_time 900 shows
                // nothing. Only the first entry's due time decides.
                var nowTime: Long = System.currentTimeMillis() / 1000   //获取现在时间
                if(nowTime < result[0].due_time){
                    // The whole list and the same nowTime go to setData; the list is cast to
                    // java.util.ArrayList to match its parameter.
                    mRewardDialog?.setData(result as java.util.ArrayList<RewardBean>?, nowTime)?.show()
                }
            }

        }
    }

    // 展示广告弹窗
    override fun queryAdResult(result: List<MainBannerResult>) {
        if (!result.isEmpty()) {
            // Only the first ad is shown, with no Handler for its result.
            VDialog.getDialogInstance().showGiftForNewDialog(mContext, result[0], null)
        }
    }

    override fun queryQueueTipResult(tip: String) {
        // Only stored here; it appears when a withdrawal tap opens the queue tip dialog.
        mQueueTip = tip
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so no more events reach this finished activity.
        EventBus.getDefault().unregister(this)
        if (mUnbinder != null) {
            mUnbinder?.unbind()
            mUnbinder = null
        }
        // Dismissing dialogs that are still showing keeps their windows from outliving the
        // activity.
        if (mGoldSilverCoinExchangeDialog != null && mGoldSilverCoinExchangeDialog!!.isShowing) {
            mGoldSilverCoinExchangeDialog?.dismiss()
        }
        if (mRewardDialog != null) {
            // The reward dialog's timer is stopped whether or not it is showing, but the reference
            // is cleared only when it was showing.
            mRewardDialog?.removeTime()
        }
        if (mRewardDialog != null && mRewardDialog!!.isShowing) {
            mRewardDialog?.dismiss()
            mRewardDialog = null
        }
        if(mExchangeDialog != null && mExchangeDialog!!.isShowing){
            // The countdown is stopped before dismissing; an exchange dialog that is not showing
            // is left as it is.
            mExchangeDialog?.closeCountDownTimer()
            mExchangeDialog?.dismiss()
            mExchangeDialog = null
        }
    }
}
