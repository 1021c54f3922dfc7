/*
 * Acts as the startup screen: on create it sets density, requests open cities and app config, sets
 * the ad image margin, and starts a 4-second countdown. Navigation goes only through toJump, which
 * acts once isCanJump is true and opens GuideActivity on first launch, otherwise MainActivity.
 * isCanJump is set either when agreement is already stored (the splash ad is then also requested)
 * or when the dialog posts message 65. toJump is triggered by the skip button, by the timer ending
 * unless isSkip is set, or by that dialog message. The presenter calls back into updateSplash,
 * where tapping the ad hands off to BannerJumpUtil and closes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RelativeLayout

import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.http.message.request.ProvinceListRequest
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.mvp.cotract.WelcomeInitContact
import com.garbefen.mmk.keystore.mvp.model.WelcomeInitModel
import com.garbefen.mmk.keystore.mvp.presenter.WelcomeInitPresenter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.DensityUtil
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.VDialog
import kotlinx.android.synthetic.main.activity_welcome.*

/**
 * 项目启动页
 */
class WelComeActivity : BaseAbstractActivity<WelcomeInitPresenter, WelcomeInitModel>(), WelcomeInitContact.View {

    // While this is false, toJump does nothing. So if the countdown ends before the agreement
    // dialog is answered, no navigation happens.
    private var isCanJump = false//是否准备跳转
    // This is set by the skip button or an ad tap. It keeps the countdown's onFinish from
    // navigating a second time.
    private var isSkip = false//是否点击了跳过按钮

    override fun loadLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    override fun onCreate() {
        DensityUtil.setDensity(application, 375f)

        initOpenCity()
        //查询app配置信息
        mPresenter.queryAppConfigInfoRequest()

        initSplashAdHeight()

        if(!SPUtils.getIsAgreeUserAgreement()) {
            showAgreementDialog()
        } else {
            isCanJump = true
            mPresenter.querySplashAdRequest()
        }
        // The timer starts whether or not the agreement dialog is showing.
        countDownTimer.start()

        mSpJumpBtn.setOnClickListener {
            isSkip = true
            toJump()
        }
    }

    private fun initSplashAdHeight() {
        val layoutParams = img_splash_ad.layoutParams as RelativeLayout.LayoutParams
        // The margin is 153dp converted to pixels, minus the navigation bar height when one
        // exists. For example, if dip2px gives 459 and the bar is 144, the bottom margin is 315.
        layoutParams.bottomMargin = if(ImmersionBar.hasNavigationBar(this)) {
            SystemUtil.dip2px(this, 153) - ImmersionBar.getNavigationBarHeight(this)
        } else {
            SystemUtil.dip2px(this, 153)
        }
        img_splash_ad.layoutParams = layoutParams
    }

    private fun showAgreementDialog() {
        VDialog.getDialogInstance().showUserPrivacyAgreementDialog(this, object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // For message 65, agreement is stored, jumping is allowed, and navigation happens
                // at once. Message 66 finishes the screen, and any other value is ignored.
                when(msg.what) {
                    65 -> {
                        SPUtils.setIsAgreeUserAgreement(true)
                        isCanJump = true
                        toJump()
                    }
                    66 -> {
                        finish()
                    }
                }
            }
        })
    }

    // The timer runs 4000 ms in total, with a tick every 1000 ms. Each tick shows whole seconds by
    // integer division, so 2500 ms displays "2跳过".
    private val countDownTimer = object : CountDownTimer(4000, 1000){
        override fun onFinish() {
            if (!isSkip) {
                toJump()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            mSpJumpBtn.text = "${millisUntilFinished / 1000}跳过"
        }
    }

    private fun toJump() {
        if(isCanJump) {
            if(SPUtils.getIsFirstOpen()) {
                ActivityTools.startActivity(this, GuideActivity::class.java, true)
            } else {
                ActivityTools.startActivity(this, MainActivity::class.java, true)
            }
        }
    }

    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    override fun showErrorTip() {

    }

    override fun showLoading(msg: String) {

    }

    override fun hideLoading() {

    }

    private fun initOpenCity() {
        val request = ProvinceListRequest()
        request.setIs_open("1")
        mPresenter.getOpenCityRequest(request)
    }

    override fun updateSplash(bannerResult: MainBannerResult) {
        img_splash_ad.visibility = View.VISIBLE
        mSpJumpBtn.visibility = View.VISIBLE
        // The image path from the result is appended to a fixed base prefix, and the image is
        // shown without a placeholder.
        ImageLoaderUtils.displayNoPlaceholder(this, img_splash_ad, "https://img.cdn.example/" + bannerResult.getImage())
        img_splash_ad.setOnClickListener {
            // isSkip is set so the countdown's end won't also call toJump. The banner handles its
            // own jump, and this screen then finishes.
            isSkip = true

            BannerJumpUtil.handleWelComeAdJumpOperation(bannerResult)

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onTick and onFinish from touching the destroyed views or
        // starting another activity after this screen is gone.
        countDownTimer.cancel()
    }
}
