/*
 * Receives named calls from the script bridge through handle() and routes each one to a private
 * handler. Each handler reads its arguments from the data map, does platform work (clipboard,
 * key-value storage, dialer, sharing, image saving, location, HTTP) and answers through the
 * INativeResponseCallback with a success or fail response built by ResponseUtils. Some handlers
 * use the Activity given to the constructor, others the top Activity from MyActivityManager.
 * Permission-gated calls go through PermissionUtil with a Handler whose message codes choose the
 * outcome. Apart from the shared handler and a tag set at construction, nothing is kept between
 * calls.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.bean.SHARE_MEDIA
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.util.BitmapTools
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.WxShareProgramUtli
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.module.bridge.ResponseUtils
import com.garbefen.mmk.keystore.weex.nativeapi.controller.impl.HttpRequestHelper
import com.garbefen.mmk.keystore.weex.nativeapi.storage.NativeStorageManager
import com.garbefen.mmk.keystore.weex.utils.MapUtils
import com.garbefen.mmk.keystore.weex.utils.SDKUtils
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool
import com.garbefen.mmk.keystore.widget.VDialog

/**
 * 原生接口公共模块，定位，请求管理
 */
class NativeCommonController
    (private val mContext: Activity) : IExternalHandler {
    private val TAG = "NativeCommonController"
    // Filled in init with this instance's hashCode as a decimal string.
    private var mPagerNameTag: String = ""
    // Created with no Looper argument, so it binds to the looper of the thread that constructs the
    // controller. It is the dialog callback in downLoadImg. On message 102 it opens the app
    // details settings page of whichever Activity is on top at that moment. For every message, 102
    // included, it then calls closePw on the VDialog instance.
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val topActivity = MyActivityManager.getActivityManager().currentActivity()
            when (msg.what) {
                102 -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", topActivity.packageName, null)
                    topActivity.startActivity(intent)
                }
            }
            VDialog.getDialogInstance().closePw()
        }
    }

    override fun release() {

    }

    init {
        mPagerNameTag = this.hashCode().toString()
    }

    /**
     * method                请求方法名
     * data                 请求参数，具体参数由method决定
     * jsCallback           当接口完成调用时，回调JS的接口
     *
     * @return 是否处理该请求
     */
    override fun handle(method: String, data: Map<String, Any>, jsCallback: INativeResponseCallback): Boolean {
        // The format argument is the data map, not the method name, so this log line shows the
        // request parameters.
        LoggerTool.d(TAG, String.format("=======exectue method : %s\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014>>>>", data))
        // Dispatch is by exact method string. A matched name returns true; a name that matches no
        // branch does nothing and returns false.
        if (method == NativeApiMethodConfig.METHOD_CREATE_HTTP_REQUEST) {
            this.createHttpRequest(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_ADD_NOTIFICATION) {
            this.addNotification(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_REMOVE_NOTIFICATION) {
        } else if (method == NativeApiMethodConfig.METHOD_POST_NOTIFICATION) {
            this.postNotification(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_GET_CURRENT_POSITION) {
            this.getLocation(data, jsCallback)
        } else if (method == "diskStorage") {
            this.diskStorage(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_COPY_TO_CLIPBOARD) {//复制
            this.copyToClipboard(data, jsCallback)
        } else if (method == "getClipboardData") { //获取剪切板
            getClipboardData(data, jsCallback);
        } else if (method == NativeApiMethodConfig.METHOD_CLOSE) {
            close(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_SHARE_WECAHT) {
            shareWeChat(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_SHARE_WECAHT_CICLE) {
            shareWeChatCicle(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_SHARE_DOWNLOAD_IMG) {
            downLoadImg(data, jsCallback)
        } else if (method == NativeApiMethodConfig.METHOD_CALL_PHONE) {
            callPhone(data, jsCallback)
        } else {
            return false
        }
        return true
    }


    /**
     * 拨打电话
     */
    private fun callPhone(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // No response is sent on any path. A missing callback or an empty or missing "phone" ends
        // the call before anything is dialed.
        if (jsCallback == null) {
            return
        }
        val phone = MapUtils.getStringInMap(data, "phone")
        if (TextUtils.isEmpty(phone)) {
            return
        }

        // ACTION_DIAL only opens the dialer with the number filled in. For phone "12345" the
        // intent data is "tel:12345". It is started from the top Activity rather than mContext.
        val topActivity = MyActivityManager.getActivityManager().currentActivity()
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        topActivity.startActivity(intent)
    }

    /**
     * 关闭当前页面
     */
    private fun close(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        LoggerTool.d(String.format("=======exectue method : %s", "close"))
        // An embedded child Activity, one with a parent, is left open; only a top-level Activity
        // is finished.
        if (this.mContext.parent != null) {
            return
        }
        mContext.finish()
    }

    /**
     * 复制
     */
    private fun copyToClipboard(data: Map<String, Any>?, callback: INativeResponseCallback?): Boolean {
        // There are three paths. Non-empty data with a non-empty "text" copies the text and
        // replies success. Non-empty data with an empty or missing "text" returns with no reply.
        // Null or empty data replies with fail code -1002. The Boolean result is true in every
        // case, and handle ignores it.
        if (data != null && !data.isEmpty()) {
            val text = MapUtils.getStringInMap(data, "text")
            if (!TextUtils.isEmpty(text)) {
                val hasCopy = SDKUtils.copyToClipboard(mContext, text)
                val result = HashMap<String, Any>()
                // The code table travels with the answer so the script can compare "value" against
                // it. A successful copy sends {SUCCESS:"1", FAIL:"0", CANCEL:"2", value:"1"}, and
                // a failed one sends value "0".
                result["SUCCESS"] = "1"
                result["FAIL"] = "0"
                result["CANCEL"] = "2"
                if (callback != null) {
                    result["value"] = if (!hasCopy) "0" else result["SUCCESS"].toString()
                    callback.callback(ResponseUtils.buildSuccessResponse(result), null)
                }
                return true
            }
        } else if (callback != null) {
            callback.callback(null, ResponseUtils.buildFailResponse(-1002))
        }
        return true
    }

    /**
     * 获取剪切板
     */
    private fun getClipboardData(data: Map<String, Any>, callback: INativeResponseCallback?) {
        val result = HashMap<String, Any>()
        if (callback != null) {
            val result1 = HashMap<String, Any>()
            // No argument from data is used. The clipboard is read only when a callback exists,
            // and its content is returned under "value".
            val data = SDKUtils.getDataFromClipboard(this.mContext)
            result1["value"] = data
            callback.callback(ResponseUtils.buildSuccessResponse(result1), null)
        }
    }

    /**
     * 本地持久化存储
     *
     * @param data       传入的参数
     * @param jsCallback 成功后的回调
     */
    private fun diskStorage(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // Null or empty data replies -1002. A missing "action" or "key" replies -32602. "value" is
        // not required, so "save" can store an empty or missing value.
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
            return
        }
        val exection = MapUtils.getStringInMap(data, "action")
        val key = MapUtils.getStringInMap(data, "key")
        val value = MapUtils.getStringInMap(data, "value")
        if (TextUtils.isEmpty(exection) || TextUtils.isEmpty(key)) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
            }
            return
        }
        try {
            val result = HashMap<String, Any>()
            // All three actions use the "native" preference file from NativeStorageManager. "read"
            // returns the stored string, or "" when the key is absent. Any other action string
            // still replies success, with an empty result map.
            if ("read" == exection) {
                val sp = NativeStorageManager.getInstance().getSharedPreferences("native")
                result["value"] = sp.getString(key, "")
            } else if ("save" == exection) {
                val sp = NativeStorageManager.getInstance().getSharedPreferences("native")
                val editor = sp.edit()
                editor.putString(key, value)
                // apply() writes to disk asynchronously, so "OK" is sent back before the write is
                // known to have finished.
                editor.apply()
                result["value"] = "OK"
            } else if ("remove" == exection) {
                val sp = NativeStorageManager.getInstance().getSharedPreferences("native")
                val editor = sp.edit()
                editor.remove(key)
                editor.apply()
                result["value"] = "OK"
            }
            if (jsCallback != null) {
                jsCallback.callback(ResponseUtils.buildSuccessResponse(result), null)
            }
        } catch (e: Exception) {
            // An exception is only logged, and the callback is not invoked, so the script gets no
            // reply.
            LoggerTool.e(e.message)
        }

    }

    /**
     * 获取定位，回调 latitude, longitude, timestamp
     */

    fun getLocation(data: Map<String, Any>, jsCallback: INativeResponseCallback?): Boolean {
        // Returns true at once, and the answer arrives later through the handler. On message 1 the
        // coordinates come from the SPUtils getters rather than a location query made here, and
        // timestamp is epoch milliseconds. On message 102 the settings page for the application
        // package opens. On message -2 a dialog is shown with this same handler as its callback,
        // so messages from the dialog come back into this when block.
        PermissionUtil.getLocationPermission(mContext, object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        val latitude = SPUtils.getLocationCityLat()
                        val longitude = SPUtils.getLocationCityLog()
                        val result = HashMap<String, Any>()
                        result["latitude"] = latitude
                        result["longitude"] = longitude
                        result["timestamp"] = System.currentTimeMillis()
                        if (jsCallback != null) {
                            jsCallback.callback(ResponseUtils.buildSuccessResponse(result), null)
                        }
                    }
                    102 -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val context = App.getmAppContext()
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        ContextCompat.startActivity(mContext, intent, null)
                    }
                    -2 -> VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限",
                            "本页面需要定位权限，请前往设置页面手动授权", "取消", "去设置", this, null)
                }
            }
        })
        return true
    }

    /**
     * 微信分享
     */
    private fun shareWeChat(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // This check replies -1002 but does not return, so the key lookups below still run on the
        // same map.
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
        }
        val type = MapUtils.getStringInMap(data, "type")
        val xcxBackUrl = MapUtils.getStringInMap(data, "xcxBackUrl")
        val xcxAppPath = MapUtils.getStringInMap(data, "xcxAppPath")
        val title = MapUtils.getStringInMap(data, "title")
        val descripe = MapUtils.getStringInMap(data, "descripe")
        val shareLogo = MapUtils.getStringInMap(data, "shareLogo")
        val shareImage = MapUtils.getStringInMap(data, "imageUrl")
        // For type "1", a link share to WEIXIN needs title, descripe, shareLogo and xcxBackUrl.
        // Type "2" needs imageUrl. Type "3", the mini program share, also needs xcxAppPath. A
        // missing field replies -32602. A null or other type does nothing, and a started share
        // sends no success reply.
        if (type != null) {
            when (type) {
                "1" ->
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(descripe)
                            || TextUtils.isEmpty(shareLogo) || TextUtils.isEmpty(xcxBackUrl)) {
                        if (jsCallback != null) {
                            jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                        }
                    } else {
                        WxShareProgramUtli.toShare(mContext, SHARE_MEDIA.WEIXIN, title, descripe, shareLogo, xcxBackUrl)
                    }
                "2" -> {
                    if (TextUtils.isEmpty(shareImage)) {
                        if (jsCallback != null) {
                            jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                        }
                        return
                    }
                    WxShareProgramUtli.toShareWeChatCicleImage(mContext, SHARE_MEDIA.WEIXIN, shareImage)
                }
                "3" -> {
                    if (TextUtils.isEmpty(xcxAppPath) || TextUtils.isEmpty(shareLogo)
                            || TextUtils.isEmpty(xcxBackUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(descripe)) {
                        if (jsCallback != null) {
                            jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                        }
                        return
                    }
                    // This branch passes App.mAppContext, not the Activity, and uses a different
                    // argument order from toShare.
                    WxShareProgramUtli.shareWxMiniProgram(xcxAppPath, App.mAppContext, shareLogo, xcxBackUrl, title, descripe)
                }
            }
        }
    }

    /**
     * 微信朋友圈分享
     */
    private fun shareWeChatCicle(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        // The -1002 reply does not return here either. Only types "1" and "2" are handled, with
        // the link taken from shareCicleUrl and the target set to WEIXIN_CIRCLE.
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
        }
        val type = MapUtils.getStringInMap(data, "type")
        val shareCicleUrl = MapUtils.getStringInMap(data, "shareCicleUrl")
        val title = MapUtils.getStringInMap(data, "title")
        val descripe = MapUtils.getStringInMap(data, "descripe")
        val shareLogo = MapUtils.getStringInMap(data, "shareLogo")
        val shareImage = MapUtils.getStringInMap(data, "imageUrl")
        if (type != null) {
            when (type) {
                "1" -> if (TextUtils.isEmpty(title) || TextUtils.isEmpty(descripe)
                        || TextUtils.isEmpty(shareLogo) || TextUtils.isEmpty(shareCicleUrl)) {
                    if (jsCallback != null) {
                        jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                    }
                } else {
                    WxShareProgramUtli.toShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, title, descripe, shareLogo, shareCicleUrl)
                }
                "2" -> {
                    if (TextUtils.isEmpty(shareImage)) {
                        if (jsCallback != null) {
                            jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                        }
                        return
                    }
                    WxShareProgramUtli.toShareWeChatCicleImage(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, shareImage)
                }
            }
        }
    }


    // imageUrl is read before the permission request. Its emptiness is checked only after
    // permission is granted, so a missing URL still triggers the permission flow.
    private fun downLoadImg(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
            return
        }
        val shareImage = MapUtils.getStringInMap(data, "imageUrl")

        // Posting to the UI thread makes the Handler below bind to the main looper, whatever
        // thread handle was called on.
        mContext.runOnUiThread {
            PermissionUtil.getAlbumPermission(mContext, object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == 1) {
                        if (TextUtils.isEmpty(shareImage)) {
                            if (jsCallback != null) {
                                jsCallback.callback(null, ResponseUtils.buildFailResponse(-32602))
                            }
                            return
                        }
                        // With the no-argument SimpleTarget, Glide decodes at the original size.
                        // Only onResourceReady is overridden, so a failed load reaches no
                        // callback, and a successful save sends no reply either.
                        Glide.with(mContext).asBitmap().load(shareImage).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                BitmapTools.saveBitmap(resource)
                            }
                        })
                    } else if (msg.what == -2) {
                        // Uses the shared class handler, which opens settings on message 102 and
                        // closes the dialog on every message.
                        VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限",
                                "上传头像需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null)
                    }
                }
            })
        }
    }

    // Replies -1002 on null or empty data without returning. It then reads "key" as a string and
    // "value" as a map, and sends no further response.
    private fun postNotification(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
        }
        val key = MapUtils.getStringInMap(data, "key")
        val value = MapUtils.MapFromObjMap(data, "value")

    }

    // Same empty-data check without a return. It reads only "key" and sends no success response.
    private fun addNotification(data: Map<String, Any>?, jsCallback: INativeResponseCallback?) {
        if (data == null || data.isEmpty()) {
            if (jsCallback != null) {
                jsCallback.callback(null, ResponseUtils.buildFailResponse(-1002))
            }
        }
        val key = MapUtils.getStringInMap(data, "key")
    }

    /**
     * 发起http请求
     */
    private fun createHttpRequest(data: Map<String, Any>, jsCallback: INativeResponseCallback) {
        // Hands the whole map and callback to the HttpRequestHelper object returned by
        // getDialogInstance, which receives the callback for answering the script.
        LoggerTool.d(String.format("=======exectue method : %s", data))
        if (data != null && jsCallback != null) {
            HttpRequestHelper.getDialogInstance().createHttpRequest(data, jsCallback)
        } else {
            PLog.d("createHttpRequest data is null or callback is null return")
        }
    }

    /**
     * 成功回调
     */
    private fun callBackSuccess(jsCallback: INativeResponseCallback?) {
        // Builds a success response whose payload has the single entry status = "success", sent
        // only when a callback is given.
        val result = HashMap<String, Any>()
        result["status"] = "success"
        if (jsCallback != null) {
            jsCallback.callback(ResponseUtils.buildSuccessResponse(result), null)
        }
    }

}
