/*
 * Shows a centered promotional dialog whose picture and target come from a Welfare.Popup passed to
 * setData. setData has to be called before the dialog is first shown, because onCreate reads mPopu
 * once to load the image with 10dp rounded corners. The close icon and the open button both
 * dismiss the dialog and then navigate: with no url in the popup they open VipCardListActivity,
 * otherwise BaseActiveWebActivity with the url under "web_url".
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.http.message.result.Welfare
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SystemUtil

import kotlinx.android.synthetic.main.dialog_plus.*

class PlusDialog(private val mContext: Context) : Dialog(mContext) {

    init {
        setDialogTheme()
    }

    // Null until setData; every read uses a safe call, and when it is null TextUtils.isEmpty
    // treats the url as empty, so both buttons open the VIP card list.
    private var mPopu: Welfare.Popup? = null

    // Called from init, before setContentView, as requestWindowFeature requires; the dialog window
    // gets a transparent background and dims what lies behind it.
    private fun setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(0))
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_plus)
        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        ImageLoaderUtils.displayCorner(mContext, plusImage, "https://img.imagehost.example/${mPopu?.img}",
                SystemUtil.dip2px(mContext, 10f)
        )

        // Closing does not just dismiss: it runs the same navigation as the open button.
        ivClose.setOnClickListener {
            dismiss()
            if(TextUtils.isEmpty(mPopu?.url)){
                ActivityTools.startActivity(App.getmAppContext(), VipCardListActivity::class.java, false)
            } else {
                val bundle = Bundle()
                bundle.putString("web_url", mPopu?.url)
                ActivityTools.startActivityBundle(App.getmAppContext(),
                        BaseActiveWebActivity::class.java, bundle, false)
            }
        }

        tvOpenVipPlus.setOnClickListener {
            dismiss()
            if(TextUtils.isEmpty(mPopu?.url)){
                ActivityTools.startActivity(App.getmAppContext(), VipCardListActivity::class.java, false)
            } else {
                val bundle = Bundle()
                bundle.putString("web_url", mPopu?.url)
                ActivityTools.startActivityBundle(App.getmAppContext(),
                        BaseActiveWebActivity::class.java, bundle, false)
            }
        }
    }

    // Returns this for chaining; calling it after the dialog is created does not change the loaded
    // image, since that is read only in onCreate.
    fun setData(data: Welfare.Popup): PlusDialog {
        mPopu = data
        return this
    }
}
