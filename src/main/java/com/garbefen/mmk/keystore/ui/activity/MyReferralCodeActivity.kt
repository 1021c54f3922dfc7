/*
 * Shows a referral code and its QR image, both read from intent extras under SUPER_CODE and
 * SUPER_QCODE. A copy button hands the code's text view to CopyButtonLibrary.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.view.View

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.base.BaseModel
import com.garbefen.mmk.keystore.base.BasePresenter
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.CopyButtonLibrary

import kotlinx.android.synthetic.main.activity_my_referral_code.*

class MyReferralCodeActivity : BaseAbstractActivity<BasePresenter<*,*>, BaseModel>() {

    // Extra keys that callers must use when starting this screen; a missing extra leaves the
    // matching field null.
    companion object {
        const val SUPER_CODE = "super_code"
        const val SUPER_QCODE = "super_qcode"
    }

    private var mSuperCode: String? = null //超级码
    private var mSuperQcode: String? = null //超级码二维码

    override fun loadLayout(): Int = R.layout.activity_my_referral_code

    override fun initPresenter() {

    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        builder.setTitle("我的推荐码")
        return builder
    }

    override fun onCreate() {
        mSuperCode = intent.getStringExtra(SUPER_CODE)
        mSuperQcode = intent.getStringExtra(SUPER_QCODE)
        tvSuperCode.text = mSuperCode

        // The QR value is passed straight to ImageLoaderUtils as the image source, so it may be
        // null when the extra is absent.
        ImageLoaderUtils.display(this, ivImageView,mSuperQcode)

        tvCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A new CopyButtonLibrary is built on every tap with the application context and
                // the code view, then initialized.
                val copyButtonLibrary = CopyButtonLibrary(applicationContext, tvSuperCode)
                copyButtonLibrary.init()
            }

        })
    }
}
