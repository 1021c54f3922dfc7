/*
 * Routes calls from a Weex page's JS bridge to native screen actions: title and navigation-bar
 * changes through the View, opening Weex, native, web and photo-preview pages, toasts, loading
 * state, a share dialog, login and user info. handle() picks a handler by method name; each
 * handler checks the data map, does its work and answers through jsCallback with a success map or
 * a fail response code. When no token is stored, login and getUserInfo save the callback, register
 * this object on EventBus and open LoginActivity; handleEventBusMessage answers the saved callback
 * later. release() unregisters from EventBus and drops the saved callbacks.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.ui.activity.LoginActivity
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.FastJsonTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.module.bridge.ResponseUtils
import com.garbefen.mmk.keystore.weex.nativeapi.controller.impl.NativeActivityJumpHelper
import com.garbefen.mmk.keystore.weex.nativeapi.presenter.NativeBridgeContract
import com.garbefen.mmk.keystore.weex.utils.MapUtils
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity
import com.garbefen.mmk.keystore.widget.WeexShareImageDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both constructor arguments may be null; the Activity used to launch screens is taken from the
 * view, so a null view leaves no context for page jumps.
 */
class NativeActivityController(presenter: NativeBridgeContract.Presenter?,
                               view: NativeBridgeContract.View<NativeBridgeContract.Presenter>?) :
        IExternalHandler {

    private val TAG = "NativeActivityController"
    /**
     * Launch context for every startActivity call below; it stays null when the view was null.
     */
    private var mContext: Activity? = null
    private var mView: NativeBridgeContract.View<NativeBridgeContract.Presenter>? = null
    private var mPresenter: NativeBridgeContract.Presenter? = null
    /**
     * Callback waiting for a login result: set only when login() runs without a token, and
     * answered when an EventBus event of type 1 arrives.
     */
    private var LognmJsCallback: INativeResponseCallback? = null
    /**
     * Callback waiting for user info after login: set by getUserInfo() without a token, and
     * answered on an EventBus event of type 24.
     */
    private var userinfomJsCallback: INativeResponseCallback? = null


    init {
        mContext = view?.activity
        mPresenter = presenter
        mView = view
    }

    /**
     * Dispatches one bridge call. Any exception thrown by a handler is caught here and turned into
     * a fail response with code -32603, so handlers can throw instead of replying. For example, a
     * null mView in setBackColor ends as that reply.
     */
    override fun handle(method: String, data: Map<String, Any>, jsCallback: INativeResponseCallback): Boolean {

        LoggerTool.d(TAG, String.format("======= excute method : %s\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>", data))

        try {
            // Methods are matched by exact string equality; a name that matches no branch runs
            // nothing and sends no reply.
            when {
                method == NativeApiMethodConfig.METHOD_UPDATE_TITLE -> updateTitle(data, jsCallback)
                method == "openWeexPage" -> openWeexPage(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_SET_NAVIGATION_BAR_GONE -> setNavigationBarGone(data,
                        jsCallback)
                method == NativeApiMethodConfig.METHOD_SET_NAVIGATION_BAR_TINTCOLOR -> setNavigationBarColor(data,
                        jsCallback)
                method == NativeApiMethodConfig.METHOD_OPEN_NATIVE_PAGE -> openNativePage(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_OPEN_BANNER_JUMP -> bannerJump(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_SET_BACK_COLOR -> setBackColor(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_SET_BACK_COLOR -> setBackColor(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_LOGIN -> login(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_CREATE_WEB_VIEW -> loginActiveActivity(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_PREVIEWIMAGE -> previewImage(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_GETUSERINFO -> getUserInfo(data, jsCallback)
                method == "showToast" -> showToast(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_SHOW_LOADING -> loading(data, jsCallback)
                method == NativeApiMethodConfig.METHOD_SHARE_DIALOG -> showShareImageDialog(data, jsCallback)

            }
        } catch (e: Exception) {
            LoggerTool.d(e.message)
            jsCallback.callback(null, ResponseUtils.buildFailResponse(-32603))
        }

        return false
    }

    private fun updateTitle(data: Map<String, Any>?, jsCallback: INativeResponseCallback?): Boolean {

        LoggerTool.d(String.format("=======exectue method : %s", "updateTitle"))

        // Each handler that reads the map rejects a null or empty map with fail code -1002 before
        // touching any key.
        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return true
        }

        val text = MapUtils.getStringInMap(data, "text")

        val color = MapUtils.getStringInMap(data, "color")

        // With no view the title is left unchanged, but success is still reported.
        mView?.updateTitle(text, color)
        callBackSuccess(jsCallback)
        return true
    }

    private fun openWeexPage(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return
        }

        val url = MapUtils.getStringInMap(data, "url")
        val removeSelf = MapUtils.getStringInMap(data, "removeSelf")

        val bundle = Bundle()
        bundle.putString(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, url)

        // Only the exact string "1" finishes the current page; for example "true" or "0" keeps it
        // open.
        val isRemove = !TextUtils.isEmpty(removeSelf) && removeSelf == "1"
        // The cast throws when mContext is null, which handle turns into a -32603 reply.
        ActivityTools.startActivityBundle(mContext as Context, CommonWeexActivity::class.java, bundle, isRemove)

        callBackSuccess(jsCallback)
    }

    private fun openNativePage(data: Map<String, Any>?, jsCallback: INativeResponseCallback?): Boolean {

        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return true
        }

        val url = MapUtils.getStringInMap(data, "url")

        val dataString = MapUtils.getStringInMap(data, "data")

        val removeSelf = MapUtils.getStringInMap(data, "removeSelf")

        // The raw url, data and removeSelf strings go to the helper unparsed; it decides which
        // native screen opens.
        NativeActivityJumpHelper.handlePagerJumpOperation(url, dataString, removeSelf)

        val map = HashMap<String, Any>()
        map["status"] = "success"

        // handle always passes a non-null callback, so the non-null assertion holds on the bridge
        // path.
        jsCallback!!.callback(ResponseUtils.buildSuccessResponse(map), null)
        return true
    }

    private fun bannerJump(data: Map<String, Any>?, jsCallback: INativeResponseCallback?): Boolean {

        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return true
        }

        val url = MapUtils.getStringInMap(data, "url")

        val dataString = MapUtils.getStringInMap(data, "data")

        // The "data" JSON is turned into a MainBannerResult for BannerJumpUtil; a parse or cast
        // failure reaches handle's catch and becomes a -32603 reply.
        BannerJumpUtil.handlePagerJumpOperation(FastJsonTools.json2BeanObject(dataString, MainBannerResult::class
                .java) as MainBannerResult)

        val map = HashMap<String, Any>()
        map["status"] = "success"

        jsCallback!!.callback(ResponseUtils.buildSuccessResponse(map), null)

        return true
    }

    private fun showShareImageDialog(data: Map<String, Any>, jsCallback: INativeResponseCallback?) {
        // The dialog always opens on the first image.
        val position = 0
        // A missing or non-list "urls" value makes this cast throw, which becomes handle's -32603
        // reply.
        val list = data["urls"] as ArrayList<String>
        WeexShareImageDialog(mContext)
                .setData(list)
                .setPosition(position)
                .show()
        callBackSuccess(jsCallback)
    }

    private fun setNavigationBarGone(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // The elvis throw turns a missing view into an exception, so the caller gets a failure
        // instead of a false success.
        mView?.setTitleBarGone() ?: throw  NullPointerException()
        callBackSuccess(jsCallback)
    }

    private fun setNavigationTitleDiverGone(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        mView?.setTitleBarGone() ?: throw  NullPointerException()
        callBackSuccess(jsCallback)
    }

    private fun setNavigationBarColor(data: Map<String, Any>?, jsCallback: INativeResponseCallback?): Boolean {

        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return true
        }

        val navigationBarColor = MapUtils.getStringInMap(data, "color")

        // Only type "1" selects the light style; any other value, or none, passes false.
        val isLight = "1" == MapUtils.getStringInMap(data, "type")

        mView?.setTitleBarColor(navigationBarColor, isLight) ?: throw  NullPointerException()
        callBackSuccess(jsCallback)
        return true
    }

    private fun setBackColor(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return
        }
        val backColor = MapUtils.getStringInMap(data, "color")
        mView?.updateBackColor(backColor) ?: throw NullPointerException()
        callBackSuccess(jsCallback)
    }

    private fun login(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // With a stored token the reply is immediate; without one the reply waits for the login
        // screen to post an event.
        val token = SPUtils.getToken()
        if (TextUtils.isEmpty(token)) {

            // EventBus rejects registering the same subscriber twice, so the check lets repeated
            // login or user-info calls run safely.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // A second call before login finishes replaces the earlier callback, so only the
            // latest caller is answered.
            LognmJsCallback = jsCallback
            ActivityTools.startActivity(mContext, LoginActivity::class.java, false)

        } else {
            val map = HashMap<String, Any>()
            map.put("token", token)
            jsCallback?.callback(ResponseUtils.buildSuccessResponse(map), null)

        }
    }

    private fun getUserInfo(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        val token = SPUtils.getToken()
        if (TextUtils.isEmpty(token)) {

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            userinfomJsCallback = jsCallback
            ActivityTools.startActivity(mContext, LoginActivity::class.java, false)

        } else {
            val map = HashMap<String, Any>()
            // Here the user info object is put into the map as is, while the event path below
            // serializes it to a JSON string with Gson.
            val result: GetUserInfoResult = UserInfoDaoImpl.queryUserInfo()

            map["userInfo"] = result
            jsCallback?.callback(ResponseUtils.buildSuccessResponse(map), null)
        }
    }

    /**
     * 接收到分发到事件
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusMessage(messageEvent: MessageEvent) {
        // Runs on the main thread. Type 1 sends the current token to the pending login callback,
        // type 24 sends the stored user info to the pending user-info callback, and other types
        // are ignored.
        when (messageEvent.type) {
            1 -> {
                val token = SPUtils.getToken()
                // Logs only whether a token exists, never its value.
                LoggerTool.d(TAG, "[token]  " + if (TextUtils.isEmpty(token)) "empty" else "present")
                val map = HashMap<String, Any>()
                map.put("token", token)
                LognmJsCallback?.callback(ResponseUtils.buildSuccessResponse(map), null)
            }
            24 -> {
                val map = HashMap<String, Any>()
                val result: GetUserInfoResult? = UserInfoDaoImpl.queryUserInfo()
                LoggerTool.d(TAG, "[userInfo]  $result")
                map["userInfo"] = Gson().toJson(result)
                userinfomJsCallback?.callback(ResponseUtils.buildSuccessResponse(map),
                        null)
            }
        }
    }

    /**
     * Opens a web page, passing the url under "web_url"; removeSelf follows the same "1" rule as
     * openWeexPage.
     */
    private fun loginActiveActivity(data: Map<String, Any>, jsCallback: INativeResponseCallback?) {
        if (data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
        } else {
            val url = MapUtils.getStringInMap(data, "url")
            val removeSelf = MapUtils.getStringInMap(data, "removeSelf")
            val bundle = Bundle()
            bundle.putString("web_url", url)
            val isRemove = !TextUtils.isEmpty(removeSelf) && removeSelf == "1"
            ActivityTools.startActivityBundle(mContext, BaseActiveWebActivity::class.java, bundle, isRemove)

        }
    }

    private fun previewImage(data: Map<String, Any>, jsCallback: INativeResponseCallback?) {
        if (data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return
        }
        val list = data["urls"] as ArrayList<String>
        // "current" must be a decimal integer such as "2", which opens the preview at index 2; a
        // non-numeric value makes parseInt throw, and handle replies -32603.
        val index: String = MapUtils.getStringInMap(data, "current")
        val num = Integer.parseInt(index)

        // An empty url list gets fail code -32602 and opens nothing.
        if (null != list && !list.isEmpty() && list.size > 0) {
            val bundle = Bundle()
            bundle.putInt("photo_preview_postion", num)
            bundle.putStringArrayList("photo_preview_list", list)

            ActivityTools.startActivity(mContext, PhotoPreViewActivity::class.java, bundle, false)
            callBackSuccess(jsCallback)
            return
        }
        jsCallback?.callback(null, ResponseUtils.buildFailResponse(-32602))
    }

    private fun showToast(data: Map<String, Any>, jsCallback: INativeResponseCallback) {
        if (data.isEmpty()) {
            jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            return
        }
        val text = MapUtils.getStringInMap(data, "text")
        val type = MapUtils.getStringInMap(data, "type")
        // Type "1" shows a long toast and "0" a short one; any other type shows nothing but still
        // reports success.
        when (type) {
            "1" -> ToastUitl.showLong(text)
            "0" -> ToastUitl.showShort(text)
        }
        callBackSuccess(jsCallback)
    }


    private fun loading(data: Map<String, Any>?, jsCallback: INativeResponseCallback?): Boolean {

        LoggerTool.d(String.format("=======exectue method : %s", "loading"))

        if (data == null || data.isEmpty()) {
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-1002))
            return true
        }

        // Show "1" displays the loading view and "0" the success view; any other value changes
        // nothing and still reports success.
        val show = MapUtils.getStringInMap(data, "show")

        // This local catch replies -32603 itself when the view is missing, instead of leaving the
        // exception to handle.
        try {
            if ("1" == show) {
                mView?.showLoadingView() ?: throw NullPointerException()
            } else if ("0" == show) {
                mView?.showSuccessView() ?: throw NullPointerException()
            }
            callBackSuccess(jsCallback)

        } catch (e: Exception) {
            e.printStackTrace()
            jsCallback?.callback(null, ResponseUtils.buildFailResponse(-32603))
        }

        return true
    }


    /**
     * Shared success reply: a map with "status" set to "success"; it is skipped when the callback
     * is null.
     */
    private fun callBackSuccess(jsCallback: INativeResponseCallback?) {
        val map = HashMap<String, Any>()
        map["status"] = "success"

        jsCallback?.callback(ResponseUtils.buildSuccessResponse(map), null)
    }


    /**
     * Must run when the bridge host goes away so EventBus no longer holds this object and no saved
     * callback is answered afterwards.
     */
    override fun release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        LognmJsCallback = null
        userinfomJsCallback = null
    }
}
