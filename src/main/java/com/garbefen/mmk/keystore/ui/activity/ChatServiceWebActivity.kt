/*
 * Opens a third-party customer-service chat in an XMWebView, filled with the locally stored user's
 * profile, and places a white toolbar above it. onCreate reads an optional orderId extra and
 * builds a visitor info map from the saved user record. It then picks a chat id from whether an
 * order id is present, initializes the web view and hands it to the XMWebViewActivity base through
 * setXmWebView. Last, it puts the toolbar and the web view into an inflated linear layout and sets
 * that layout as the content view.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.sdk.xmwebviewsdk.XMWebViewActivity
import com.sdk.xmwebviewsdk.view.XMWebView
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.widget.BaseToolbar

/**
 * 描述：客服三方聊天页面
 *
 */
class ChatServiceWebActivity : XMWebViewActivity() {
    private val ACCOUNT_ID = "YOUR_ACCOUNT_ID"
    private val CHAT_ID = "YOUR_CHAT_ID"
    private val SERVICE_CHAT_ID = "YOUR_SERVICE_CHAT_ID"
    private var mToolbarLayout: LinearLayout? = null
    private var mBaseToolbar: BaseToolbar? = null
    /**
     * Starts empty and is replaced only by a non-empty extra, so a missing extra and an empty one
     * lead to the same general-chat path.
     */
    private var orderId :String?= ""
    private var mXmWebView: XMWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!TextUtils.isEmpty(intent.getStringExtra("orderId"))) {
            orderId = intent.getStringExtra("orderId")
        }
        // Values may be null, such as gender. When no user record exists, the map stays empty but
        // is still passed to initWebView.
        val infoHashMap = HashMap<String, String?>()
        val infoBean = UserInfoDaoImpl.queryUserInfo()
        if (null != infoBean) {
            // The real name is preferred, and the nickname is used only when the real name is
            // empty.
            if (TextUtils.isEmpty(infoBean.realname)) {
                infoHashMap["nickName"] = infoBean.nickname
            } else {
                infoHashMap["nickName"] = infoBean.realname
            }
            // The stored avatar value is appended to a fixed image base URL.
            infoHashMap["avatar"] = "https://img.example/" + infoBean.avatar
            // Sex code 1 or 2 maps to a label; any other code leaves gender null in the map.
            var sex: String? = null
            if (infoBean.sex == 1) {
                sex = "男"
            } else if (infoBean.sex == 2) {
                sex = "女"
            }
            val address = infoBean.province_name + infoBean.city_name + infoBean.area_name
            infoHashMap["gender"] = sex
            infoHashMap["address"] = address
            // The order id is sent as businessParam only when one was supplied.
            if (!TextUtils.isEmpty(orderId)) {
                infoHashMap["businessParam"] = orderId
            }
            infoHashMap["phone"] = infoBean.username

            // The braces in the pattern are literal, so a user id of 42 gives "mmk_app_{42}".
            val visitorId = "mmk_app_{%s}".format(infoBean.id.toString())
            infoHashMap["visitorId"] = visitorId
        }
        // An existing web view is reused rather than replaced.
        if (null == mXmWebView) {
            mXmWebView = XMWebView(this)
        }
        // With an order id the service chat id is used, otherwise the general chat id.
        val chatId = if (TextUtils.isEmpty(orderId)) {
            CHAT_ID
        } else {
            SERVICE_CHAT_ID
        }
        mXmWebView!!.initWebView(ACCOUNT_ID, chatId, infoHashMap, object : XMWebView.InitCallBack {
            // A failed init only shows a toast; the page still opens with the toolbar and web
            // view.
            override fun onInitFailure() {
                ToastUitl.showShort("客服系统启动失败")
            }
        })
        setXmWebView(mXmWebView)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        val linearLayout = layoutInflater.inflate(R.layout.chact_layout, null)
        val linerLayout = linearLayout.findViewById<LinearLayout>(R.id.liner_layout)
        // One params object, MATCH_PARENT in both directions, is shared by the inner layout and
        // the web view.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        linerLayout.layoutParams = layoutParams
        mXmWebView!!.layoutParams = layoutParams
        //设置Toolbar
        mToolbarLayout = LinearLayout(this)
        mToolbarLayout!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mToolbarLayout!!.orientation = LinearLayout.VERTICAL
        mToolbarLayout!!.setBackgroundColor(resources.getColor(R.color.white))
        // The top padding equals the status bar height, so the toolbar sits below the status bar
        // area.
        mToolbarLayout!!.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        mBaseToolbar = BaseToolbar.Builder(this)
            .setBackButton(R.mipmap.icon_back_hovel)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            .setTitleTextColor(ContextCompat.getColor(this, R.color.black_nomal))
            .setTitleTextSize(17)
            .build()
        mBaseToolbar!!.title = "在线客服"
        mBaseToolbar!!.hideBottomDivider()
        if (mBaseToolbar != null) {
            mToolbarLayout!!.addView(mBaseToolbar)
            // Registers the toolbar as this activity's support action bar.
            setSupportActionBar(mBaseToolbar)
        }

        // The toolbar is added before the web view, so it comes first in the layout.
        linerLayout.addView(mToolbarLayout)
        linerLayout.addView(mXmWebView)

        setContentView(linerLayout)
    }
}
