/*
 * Shows a bottom-anchored dialog where the user enters a referral code or phone number and must
 * have it confirmed before continuing. Each text change goes to checkSuperCodeDetail, which, once
 * the input has a plausible shape, posts it to super_code/get_detail through getSuperCodeDetail; a
 * success reply fills the referrer panel and records the text in confirmedCode. Next repeats the
 * shape checks and, apart from the default code, proceeds only when the field text equals
 * confirmedCode. lookupCode and confirmedCode are shared by the watcher, the network callbacks and
 * the button, and replies for older input are dropped.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.SuperCodeDetail
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.request.SuperCodeRequest
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.util.CheckUtils
import com.garbefen.mmk.keystore.util.FastJsonTools
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.RegexUtil
import com.garbefen.mmk.keystore.util.ToastUitl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_invitation_code.*

import java.util.regex.Pattern

class InvitationCodeDialog(private var mContext: Context) : Dialog(mContext) {
    /**
     * Receives click(0) to request a scan, click(1) when the dialog finishes with an accepted
     * code, and getSuperCode after a successful lookup; while null these events are dropped.
     */
    private var callback: InvitationCodeInterface? = null
    /**
     * Most recent string sent for lookup; callbacks compare their own request string to it, so
     * typing 'ABC123' then 'ABC124' makes the first reply be ignored.
     */
    private var lookupCode: String? = null
    /**
     * Set only when a lookup for exactly that text succeeded and cleared whenever a new lookup
     * starts; Next requires the field text to equal it.
     */
    private var confirmedCode: String? = null
    /**
     * Returns this so the setter can be chained after construction.
     */
    fun setCallBack(callback: InvitationCodeInterface) : InvitationCodeDialog {
        this.callback = callback
        return this
    }
    init {
        setDialogTheme()
    }

    /**
     * Runs from init, before onCreate calls setContentView, since requestWindowFeature must come
     * before content is added; the transparent background lets the layout draw its own shape over
     * the dimmed screen.
     */
    private fun setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(0))
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invitation_code)
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        // Back press cancels the dialog, taps outside it do not.
        setCanceledOnTouchOutside(false)
        ivClose.setColorFilter(Color.parseColor("#DCDCDC"))
        ivClose.setOnClickListener { dismiss() }
        etInputCode.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the field resets the panel and greys Next; any text swaps the scan icon for
            // a delete icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isEmpty()) {
                    rlInfo.visibility = View.GONE
                    noReferralCode.visibility = View.VISIBLE
                    acbNext.setTextColor(Color.parseColor("#666666"))
                    acbNext.setBackgroundColor(Color.parseColor("#DCDCDC"))
                    ivScan.setImageResource(R.mipmap.icon_login_scan)
                } else {
                    ivScan.setImageResource(R.mipmap.icon_login_delete)
                }
                // Runs for empty text too, where no lookup is sent; confirmedCode is not cleared
                // until the next lookup, but Next compares it with the current text, so an old
                // value cannot match changed input.
                checkSuperCodeDetail(s.toString())
            }

        })

        // Empty input: start scanning; otherwise the icon clears the input
        ivScan.setOnClickListener {
            if(etInputCode.text.toString().isEmpty()) {
                callback?.click(0)
            } else {
                etInputCode.text?.clear()
            }
        }

        // "No referral code" falls back to the default code
        noReferralCode.setOnClickListener {
            // Assigning the text also makes the watcher request a lookup for the same six
            // characters; both requests carry the same string, so both replies pass the lookupCode
            // check.
            etInputCode.text = Editable.Factory.getInstance().newEditable("AAAAAA")
            getSuperCodeDetail("AAAAAA")
        }

        acbNext.setOnClickListener {
            // Replaces the field's filters with the space blocker from this press onward.
            setEditTextInhibitInputSpace(etInputCode)
            // The default code, upper or lower case, skips every later check, including the
            // confirmedCode match, and finishes at once.
            if(etInputCode.text.toString() == "AAAAAA" || etInputCode.text.toString() == "aaaaaa") {
                callback?.click(1)
                dismiss()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(etInputCode.text.toString())) {
                ToastUitl.showShort("请填写推荐码或手机号")
                return@setOnClickListener
            }
            // Input that CheckUtils.isNumeric accepts is treated as a phone number: it must be 11
            // characters and RegexUtil.isPhoneXi must return 0; other input must be exactly 6
            // characters, so 'ab12c' is rejected here.
            if(CheckUtils.isNumeric(etInputCode.text.toString().trim())) {
                if(etInputCode.length() != 11){
                    ToastUitl.showShort("请填写正确推荐码或手机号")
                    return@setOnClickListener
                }
                if(RegexUtil.isPhoneXi(etInputCode.text.toString()) != 0 )
                {
                    ToastUitl.showShort("请输入正确的推荐码或手机号")
                    return@setOnClickListener
                }
            } else {
                if(etInputCode.length() != 6){
                    ToastUitl.showShort("请填写正确推荐码或手机号")
                    return@setOnClickListener
                }
            }
            // The shape checks alone are not enough: pressing Next while a lookup is pending, or
            // after it failed, shows an error toast.
            if(etInputCode.text.toString() != confirmedCode) {
                ToastUitl.showShort("请填写正确推荐码或手机号")
                return@setOnClickListener
            }
            callback?.click(1)
            dismiss()
        }
    }

    /**
     * Sends a lookup only for 6-character alphanumeric text or 11-character all-digit text, e.g.
     * 'Ab3dE9' or '12345678901'; any other length sends nothing.
     */
    private fun checkSuperCodeDetail(str: String){
        if(str.isNotEmpty()){
            if(etInputCode.length() == 6){
                if(Pattern.matches("^[a-z0-9A-Z]+$", str)){
                    getSuperCodeDetail(str)
                }
            } else if(etInputCode.length()==11){
                if(Pattern.matches("[0-9]*",str)){
                    getSuperCodeDetail(str)
                }
            }
        }
    }
    /**
     * Marks str as the pending lookup and clears confirmedCode before posting, so Next stays
     * blocked until this reply arrives; the request runs on the io scheduler and the callbacks run
     * on the main thread, where the views are changed.
     */
    private fun getSuperCodeDetail(str :String){
        lookupCode = str
        confirmedCode = null
        var superCodeRequest =  SuperCodeRequest()
        superCodeRequest.super_code = str

        RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(superCodeRequest))
                .url("super_code/get_detail").build().post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    // A failure shows the no-code link and greys Next, but only if no newer lookup
                    // has started since.
                    override fun onError(e: ResponeException) {
                        if(str != lookupCode) return
                        rlInfo.visibility = View.GONE
                        noReferralCode.visibility = View.VISIBLE
                        acbNext.setTextColor(Color.parseColor("#666666"))
                        acbNext.setBackgroundColor(Color.parseColor("#DCDCDC"))
                    }

                    // A success reply is parsed into SuperCodeDetail to show the avatar, nickname
                    // and VIP badge and to pass its super_code to the host; a non-success reply
                    // resets the views as onError does.
                    override fun onNext(wiResponse: WiResponse<Any>) {
                        if(str != lookupCode) return
                        if(wiResponse.isSuccess){
                            rlInfo.visibility = View.VISIBLE
                            noReferralCode.visibility = View.GONE
                            acbNext.setTextColor(Color.parseColor("#FFFFFF"))
                            acbNext.setBackgroundColor(Color.parseColor("#FF383E"))
                            val superCodeDetail = FastJsonTools.json2BeanObject(wiResponse.data.toString(), SuperCodeDetail::class.java)
                            ImageLoaderUtils.displayHeadRound(mContext, ivHead, superCodeDetail.headimgurl)
                            tvName.text = superCodeDetail.nickname
                            callback?.getSuperCode(superCodeDetail.super_code)
                            // Stores the typed string rather than the returned super_code, because
                            // Next compares against the field text.
                            confirmedCode = str
                            if(superCodeDetail.isIs_vip){
                                ivIsVip.visibility = View.VISIBLE
                            } else{
                                ivIsVip.visibility = View.GONE
                            }
                        } else{
                            rlInfo.visibility = View.GONE
                            noReferralCode.visibility = View.VISIBLE
                            acbNext.setTextColor(Color.parseColor("#666666"))
                            acbNext.setBackgroundColor(Color.parseColor("#DCDCDC"))
                        }
                    }
                })//订阅
    }
    /**
     * Setting the text fires the watcher, so a scanned result goes through the same lookup as
     * typed input.
     */
    fun setScanCode(codeResult: String) {
        etInputCode.text = Editable.Factory.getInstance().newEditable(codeResult)
    }

    // Blocks typed spaces
    fun setEditTextInhibitInputSpace(editText: EditText){
        // Returning an empty string drops a source that equals a single space, and null keeps the
        // input unchanged; a pasted string that contains spaces among other characters does not
        // equal " " and is kept.
        val filter = InputFilter { source, _, _, _, _, _ ->
            if ((source == " ")) "" else null
        }
        // Assigning a new array replaces every filter already on the field, such as a maximum
        // length.
        editText.filters = arrayOf(filter)
    }
    interface InvitationCodeInterface{
        fun click(position: Int)
        fun getSuperCode(code: String)
    }
}
