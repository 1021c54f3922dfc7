/*
 * Sends an SMS code for a gold exchange as soon as the dialog is created and checks the entered
 * code against the server. A 60-second CountDownTimer, started only when a send succeeds, keeps
 * the resend text disabled and shows the seconds left; a click after that sends a new code. When
 * the code view reports a finished entry, onComplete posts it with the stored phone number to the
 * confirm endpoint. The callback fires before that post or after a successful confirmation,
 * depending on the mode passed in.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.request.ConfirmCodeRequest
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.widget.vcodeview.VerificationCodeView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_gold_silver_coin_verification.*

class GoldSilverCoinVerificationDialog(private val mContext: Context, ifVerifi: Boolean) : Dialog(mContext), VerificationCodeView.OnCodeFinishListener {

    // Told the entered code through verificaSure; if null, confirmation still runs but no one is
    // told.
    private var callback: GoldSilverCoinVerificationInterface? = null

    interface GoldSilverCoinVerificationInterface {
        fun verificaSure(code: String)
    }

    //验证
    private var mIfVerifi: Boolean = true

    fun setCallBack(callback: GoldSilverCoinVerificationInterface): GoldSilverCoinVerificationDialog {
        this.callback = callback
        return this
    }


    // Runs in the constructor so the no-title window feature is requested before onCreate calls
    // setContentView.
    init {
        setDialogTheme()
        // With false, onComplete passes the typed code to the callback at once. With true, only a
        // confirmed code reaches the callback.
        mIfVerifi = ifVerifi
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    //**************************************** onCreate ****************************************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gold_silver_coin_verification)
        // Only the close icon or a successful confirmation closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //发送验证码
        orderGoldSmsCode()
        //监听
        verificationCodeView.setOnCodeFinishListener(this)
        //重新获取验证码
        tvGoldSilverCoinCountdown.setOnClickListener {
            // Setting this listener makes the text clickable, so a resend is possible before the
            // first tick disables it.
            orderGoldSmsCode()
        }
        //关闭弹框
        ivExchangeClose.setOnClickListener {
            // Cancelling first stops later ticks from writing to the countdown text of a dismissed
            // dialog.
            closeCountDownTimer()
            dismiss()
        }
    }

    /**
     * 获取验证码
     */
    private fun orderGoldSmsCode() {

        RxRestClient.builder()
                .url("order_gold/sms_code")
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(wiResponse: WiResponse<Any>) {
                        if (wiResponse.isSuccess) {
                            // The countdown starts only on a successful send; after a failure the
                            // resend text keeps whatever state it had.
                            mTimer.start()
                            // substring(7, 11) takes the 8th to 11th characters, the last four
                            // digits of an 11-digit number, and throws if the stored number is
                            // shorter.
                            tvGoldSilverCoinSend.text = "验证码已经发送至尾号" + UserInfoDaoImpl.queryUserTel().substring(7, 11) + "手机"
                        }
                    }

                    override fun onError(e: ResponeException) {
                        tvGoldSilverCoinSend.text = "验证码发送失败，请重新发送"
                    }
                })
    }

    override fun onComplete(view: View?, content: String?) {
        // A null entry is ignored. In unverified mode the callback gets the code at once, yet the
        // code is still posted for confirmation.
        if (content != null) {
            if (!mIfVerifi) {
                callback?.verificaSure(content)
            }
            //验证验证码
            orderGoldConfirmCode(content)
        }
    }

    /**
     * 验证验证码
     */
    private fun orderGoldConfirmCode(content: String) {

        val request = ConfirmCodeRequest()
        request.phone = UserInfoDaoImpl.queryUserTel()
        request.code = content

        RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(request))
                .url("order_gold/confirm_code")
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    // Success hides the error tip and, in verified mode, only now passes the code
                    // on; any other reply or an error shows the tip and leaves the dialog open for
                    // another entry.
                    override fun onNext(wiResponse: WiResponse<Any>) {
                        if (wiResponse.isSuccess) {
                            verificationCodeTip.visibility = View.GONE

                            if (mIfVerifi) callback?.verificaSure(content)
                            //关闭弹框
                            dismiss()
                        } else {
                            verificationCodeTip.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: ResponeException) {
                        //错误信息
                        verificationCodeTip.visibility = View.VISIBLE
                    }
                })
    }

    override fun onTextChange(view: View?, content: String?) {

    }

    /**
     * 初始化验证码计时
     */
    private var mTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        //参数依次为总时长,和计时的时间间隔
        override fun onTick(millisUntilFinished: Long) {
            tvGoldSilverCoinCountdown.isClickable = false
            // Integer division truncates, so 59400 ms left shows 59. Clickable is reset on each
            // tick because the resend listener made the text clickable.
            tvGoldSilverCoinCountdown.text = (millisUntilFinished / 1000).toString() + "秒后重新发送"
        }

        //计时完毕
        override fun onFinish() {
            tvGoldSilverCoinCountdown.isClickable = true
            tvGoldSilverCoinCountdown.text = "重新发送"
        }
    }

    // Stops the countdown without calling onFinish, so the resend text keeps the state of its last
    // tick.
    fun closeCountDownTimer() {
        mTimer.cancel()
    }

}
