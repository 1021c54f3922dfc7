/*
 * Opens an online customer-service chat in a web view and passes the stored user's profile to it.
 * onCreate reads the saved user record, fills a map with nickname, avatar, gender, address, phone
 * and visitor id, and hands it with the account and chat ids to the web view's init call. A toast
 * reports an init failure. The screen is then built in code: an inflated root layout holds a white
 * toolbar strip, then the web view, and becomes the content view.
 */
package com.garbefen.mmk.keystore.ui.webactivity

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.sdk.xmwebviewsdk.XMWebViewActivity
import com.sdk.xmwebviewsdk.view.XMWebView
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.widget.BaseToolbar

import java.util.HashMap

/**
 *  Description: 在线客服
 */
class ChatServiceWebActivity: XMWebViewActivity() {

    private val ACCOUNT_ID = "YOUR_ACCOUNT_ID" //你自己的管家账号id
    private val CHAT_ID = "YOUR_CHAT_ID" //你自己的管家账户密钥
    /**
     * Created once in onCreate, then both initialized and added to the root layout.
     */
    private var mXmWebView: XMWebView? = null
    private var mToolbarLayout: LinearLayout? = null
    private var mBaseToolbar: BaseToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays empty when no user is stored, so the chat still starts without profile fields.
        val customInfo: HashMap<String, String?> = HashMap()
        val userInfo: GetUserInfoResult? = UserInfoDaoImpl.queryUserInfo()

        if (userInfo != null) {
            // Real name wins. The nickname is used when realname is null or "".
            if (userInfo.realname.isNullOrEmpty()) {
                customInfo["nickName"] = userInfo.nickname
            } else {
                customInfo["nickName"] = userInfo.realname
            }
            customInfo["avatar"] = "https://img.clinic-app.example/${userInfo.avatar}"

            // Only codes 1 and 2 get a label. Any other value leaves gender null in the map.
            var sex: String? = null
            when(userInfo.sex){
                1 ->{
                    sex = "男"
                }
                2 ->{
                    sex = "女"
                }
            }
            // Kotlin templates print a null part as "null", so missing region names appear as that
            // text.
            val areaStr = "${userInfo.province_name}${userInfo.city_name}${userInfo.area_name}"
            customInfo["gender"] = sex
            customInfo["address"] = areaStr
            customInfo["phone"] = userInfo.username
            // The braces are literal, so id 42 gives "mmk_app_{42}".
            customInfo["visitorId"] = String.format("mmk_app_{%s}", userInfo.id.toString())
            Log.e("userid", userInfo.id.toString())
        }

        if (mXmWebView == null) {
            mXmWebView = XMWebView(this)
        }
        // Only the failure callback is overridden, and success needs no handling here.
        mXmWebView!!.initWebView(ACCOUNT_ID, CHAT_ID, customInfo,
            object : XMWebView.InitCallBack {
                override fun onInitFailure() {
                    ToastUitl.showShort("客服系统启动失败")
                }
            })
        setXmWebView(mXmWebView)
        //沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // 容器布局
        val rootView: LinearLayout = layoutInflater.inflate(R.layout.chact_layout, null).findViewById<LinearLayout>(R.id.liner_layout)
        rootView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        mXmWebView!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        //标题布局
        mToolbarLayout = LinearLayout(this)
        mToolbarLayout!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        mToolbarLayout!!.orientation = LinearLayout.VERTICAL
        mToolbarLayout!!.setBackgroundColor(resources.getColor(R.color.white))
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        mToolbarLayout!!.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        mBaseToolbar = BaseToolbar.Builder(this)
            .setBackButton(R.mipmap.icon_back_hovel)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            .setTitleTextColor(ContextCompat.getColor(this, R.color.black_nomal))
             .setTitleTextSize(17)
            .build()
        mBaseToolbar!!.setTitle("在线客服")
        mBaseToolbar!!.hideBottomDivider()

        if (mBaseToolbar != null) {
            mToolbarLayout!!.addView(mBaseToolbar)
            // Makes the custom toolbar the activity's action bar.
            setSupportActionBar(mBaseToolbar)
        }

        // The toolbar strip is added before the web view, so it comes first in the root.
        rootView.addView(mToolbarLayout)
        rootView.addView(mXmWebView)
        setContentView(rootView)
    }

}
