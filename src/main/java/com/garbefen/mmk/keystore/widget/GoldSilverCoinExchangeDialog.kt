/*
 * Lets the user turn gold coins into silver coins. As digits are typed, a text watcher shows the
 * silver amount at a fixed rate of 5 per gold coin. It enables submit only when the amount fits
 * the balance passed in. Submit opens a GoldSilverCoinVerificationDialog in confirm-first mode and
 * hides this dialog; once that dialog reports a confirmed code, orderGoldExchange posts the typed
 * amount to the wallet exchange endpoint. A successful reply is parsed into a GoldSilverResult and
 * handed to the registered callback.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.request.GoldExchangeRequest
import com.garbefen.mmk.keystore.http.message.result.GoldSilverResult
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.util.FastJsonTools

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_gold_silver_coin_exchange.*

import java.math.BigInteger

/**
 * mUserAllGold is both the balance shown in the detail text and the upper limit for the typed
 * amount; nothing in this class changes it after construction.
 */
class GoldSilverCoinExchangeDialog(var mContext: Context, private var mUserAllGold: Int) : Dialog(mContext) {

    private var callback: GoldSilverCoinExchangeInterface? = null
    /**
     * Built on the first submit and reused afterwards, so its callback to orderGoldExchange is
     * attached only once.
     */
    var mGoldSilverCoinVerificationDialog: GoldSilverCoinVerificationDialog? = null

    interface GoldSilverCoinExchangeInterface {
        fun click(position: Int, goldSilverResult: GoldSilverResult)
    }

    fun setCallBack(callback: GoldSilverCoinExchangeInterface): GoldSilverCoinExchangeDialog {
        this.callback = callback
        return this
    }


    /**
     * Runs in the constructor, so the no-title feature is requested before onCreate sets the
     * content view, which Android requires.
     */
    init {
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gold_silver_coin_exchange)
        // Back presses and outside touches do not close the dialog; only the close icon or a
        // submit does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvGoldSilverCoinDetail.text = "当前钱包金币" + mUserAllGold + "，请输入想兑换的金币，兑换成功后无法撤销。"
        tvGoldCoinInput.inputType = 2
        tvGoldCoinInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text greys out submit and resets silver to 0. This branch also runs right
                // after the leading-zero branch below clears the field, because writing the text
                // fires this watcher again.
                if (s.toString().isEmpty()) {
                    tvExchangeSubmit.setTextColor(Color.parseColor("#333333"))
                    tvExchangeSubmit.isClickable = false
                    tvSilverCoin.text = "0"
                } else if (s.toString().startsWith("0")) {
                    //不允许以0开头
                    tvGoldCoinInput.text = Editable.Factory.getInstance().newEditable("")
                } else {

                    //银币汇率
                    var mGoldSilverCoinRate = BigInteger("5")
                    //设置银币显示
                    tvSilverCoin.text = BigInteger(s.toString())
                            .multiply(mGoldSilverCoinRate)
                            .toString()

                    // BigInteger keeps the times-5 product and this comparison exact for a digit
                    // string of any length. Example: with balance 10, input 12 shows silver 60,
                    // and since 10 < 12 submit is disabled and the tip shown; input 10 enables it.
                    if (BigInteger.valueOf(mUserAllGold.toLong()) < BigInteger(s.toString())) {
                        tvExchangeSubmit.isClickable = false
                        tvGoldSilverCoinTip.visibility = View.VISIBLE
                        tvExchangeSubmit.setTextColor(Color.parseColor("#333333"))
                    } else {
                        tvExchangeSubmit.isClickable = true
                        tvGoldSilverCoinTip.visibility = View.GONE
                        tvExchangeSubmit.setTextColor(Color.parseColor("#FF73A4"))
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        ivExchangeClose.setOnClickListener {
            dismiss()
        }
        tvExchangeSubmit.setOnClickListener {
            // setOnClickListener marks the view clickable, so submit can be tapped before anything
            // is typed; this guard turns that off and does nothing else.
            if (tvGoldCoinInput.text.toString().isEmpty()) {
                tvExchangeSubmit.isClickable = false
                return@setOnClickListener
            }
            // Passing true makes the verification dialog call back only after the server confirms
            // the code, so a wrong code never starts the exchange.
            if (mGoldSilverCoinVerificationDialog == null) {
                mGoldSilverCoinVerificationDialog = GoldSilverCoinVerificationDialog(mContext, true)
                        .setCallBack(object : GoldSilverCoinVerificationDialog.GoldSilverCoinVerificationInterface {
                            override fun verificaSure(code: String) {
                                orderGoldExchange()
                            }
                        })
            }
            // The verification dialog is shown before this one is dismissed; orderGoldExchange
            // later still reads the amount from this dialog's input view, at request time.
            mGoldSilverCoinVerificationDialog!!.show()
            dismiss()
        }
    }

    /**
     * 金币兑换
     */
    private fun orderGoldExchange() {
        val request = GoldExchangeRequest()
        request.gold_coin = tvGoldCoinInput.text.toString().trim().toInt()

        RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(request))
                .url("user_wallet/exchange")
                .build().post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The loading dialog shown here is hidden in each of the success, failure
                        // and error branches below.
                        VDialog.getDialogInstance().showLoadingDialog("加载中,请稍后...", true)
                    }

                    override fun onNext(wiResponse: WiResponse<Any>) {
                        if (wiResponse.isSuccess) {
                            // The text from UserInfoManager.parseResponse is mapped onto
                            // GoldSilverResult, which the callback receives with position 1, the
                            // only position this class passes.
                            var goldSilverResult = FastJsonTools.json2BeanObject<GoldSilverResult>(UserInfoManager.parseResponse(wiResponse), GoldSilverResult::class.java)

                            //通知UI更新
                            callback?.click(1, goldSilverResult)


                            //关闭其他dialog
                            mGoldSilverCoinVerificationDialog?.dismiss()
                            VDialog.getDialogInstance().hideLoadingDialog()

                        } else {
                            VDialog.getDialogInstance().hideLoadingDialog()
                            Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: ResponeException) {
                        VDialog.getDialogInstance().hideLoadingDialog()
                        Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show()
                    }
                })

    }
}
