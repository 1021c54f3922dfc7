/*
 * Opens several WeChat mini programs and shares content through the WeChat OpenSDK and the Umeng
 * share SDK. Each open method builds its own IWXAPI, checks that WeChat is installed, and sends a
 * WXLaunchMiniProgram request whose type depends on App.isIsDebug(). The mini-program share posts
 * work to App's global handler, downloads the logo, writes it to a cache file, and then sends a
 * SendMessageToWX request from the download callback. The Umeng methods build a UMWeb or UMImage
 * and start a ShareAction. Every ShareAction reports back to the single shared umShareListener.
 */
package com.garbefen.mmk.keystore.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.log.PLog
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

object WxShareProgramUtli {

        /**
         * Each call creates a new IWXAPI with the app id, and nothing is cached in this object, so
         * every launch repeats the install check. The path argument is copied into req.path
         * unchecked, so a null path is sent as null.
         */
        @JvmStatic
        fun openMMkMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            // When WeChat is missing, the method shows a toast and returns before any request is
            // built, so sendReq is never reached.
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MMK_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]  openMMkMiniProgram -->  " + req.path)
            // 正式版:0，测试版:1，体验版:2
            if (App.isIsDebug()) {
                // Debug builds launch type 2 and release builds type 0; type 1 is never chosen in
                // this object.
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            // The boolean returned by sendReq is not checked here.
            wxapi.sendReq(req)
        }

        /**
         * Follows the same steps as openMMkMiniProgram and differs only in the mini program id
         * written into userName.
         */
        @JvmStatic
        fun openMisAkiMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MISAKI_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]  openMMkMiniProgram -->  " + req.path)
            if (App.isIsDebug()) {
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            wxapi.sendReq(req)
        }

        /**
         * Same launch sequence as the methods above, with its own mini program id in userName.
         */
        @JvmStatic
        fun openBeautiFulShareMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_BEAUTIFUL_SHARE_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]   openBeautiFulShareMineProgram -->  " + req.path)
            if (App.isIsDebug()) {
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            wxapi.sendReq(req)
        }

        /**
         * Same launch sequence, with its own mini program id.
         */
        @JvmStatic
        fun openBeautiFulPlusShareMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_BEAUTIFUL_PLUS_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]   openBeautiFulShareMineProgram -->  " + req.path)
            if (App.isIsDebug()) {
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            wxapi.sendReq(req)
        }

        /**
         * Same launch sequence, with its own mini program id.
         */
        @JvmStatic
        fun openHyKqShareMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_HYKQ_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]   openBeautiFulShareMineProgram -->  " + req.path)
            if (App.isIsDebug()) {
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            wxapi.sendReq(req)
        }

        /**
         * Same launch sequence, with its own mini program id.
         */
        @JvmStatic
        fun openHsYxShareMiniProgram(path: String?, context: Context?) {
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!wxapi.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65e0\u6cd5\u53c2\u52a0\u6d3b\u52a8\u54e6\uff5e")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_HSYX_MINI_PROGRAM_ID" // 这步填小程序 原始id
            req.path = path // 传递参数到小程序
            PLog.i("[WxShareProgramUtli]   openBeautiFulShareMineProgram -->  " + req.path)
            if (App.isIsDebug()) {
                req.miniprogramType = 2
            } else {
                req.miniprogramType = 0
            }
            wxapi.sendReq(req)
        }

        /**
         * 分享小程序
         */
        @JvmStatic
        fun shareWxMiniProgram(path: String?, context: Context, shareLogoUrl: String, shareUrl: String?, title: String?, descripe: String?) {
            // The install check runs on the calling thread before anything is posted, so a missing
            // WeChat ends the call with only a toast.
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            if (!api.isWXAppInstalled) {
                ToastUitl.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1")
                return
            }
            // The runnable is not run here; it is posted to App.getGlobalHandler() at the end of
            // the method, so everything inside happens later on that handler's thread.
            val glideThread = Runnable {
                var mSharedLogoNewUrl: String? = ""
                // A non-empty logo value that contains "https" anywhere is used unchanged. Any
                // other non-empty value, such as "a/b.png", gets the image host prefixed. An empty
                // value stays empty and is still passed to the downloader.
                mSharedLogoNewUrl = if (!TextUtils.isEmpty(shareLogoUrl)) {
                    if (shareLogoUrl.contains("https")) {
                        shareLogoUrl
                    } else {
                        "https://img.example/" + shareLogoUrl
                    }

                } else {
                    ""
                }
                // Everything that follows runs only when BitmapTools invokes getBitmapCallback. If
                // that callback never fires, no share request is sent.
                BitmapTools.asynDlownloadFile(App.getmAppContext(), mSharedLogoNewUrl, object : BitmapTools.GlideLoadBitmapCallback {
                    override fun getBitmapCallback(bitmap: Bitmap?) {
                        // The file name is fixed, so each mini-program share writes over the same
                        // cache file.
                        val weixinSharePath = WiCacheTools.getCacheRootPath() + "/mini_pogrogram_share.png"
                        try {
                            // An IOException is only printed. The flow continues, and the
                            // file-existence check below decides which thumbnail is used.
                            BitmapTools.compressAndGenImage(bitmap, weixinSharePath, 90)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val miniProgramObj = WXMiniProgramObject()

                        //兼容低版本的网页链接
                        miniProgramObj.webpageUrl = shareUrl //当前页面的url

                        // 正式版:0，测试版:1，体验版:2
                        if (App.isIsDebug()) {
                            // The same debug/release rule as the launch methods: type 2 in debug
                            // builds, 0 otherwise.
                            miniProgramObj.miniprogramType = 2
                        } else {
                            miniProgramObj.miniprogramType = 0
                        }
                        // Shares always point to the same mini program id as openMMkMiniProgram.
                        // Only path, webpageUrl, title and description vary per call.
                        miniProgramObj.userName = "YOUR_MMK_MINI_PROGRAM_ID" // 小程序原始id
                        miniProgramObj.path = path //小程序页面路径

                        val msg = WXMediaMessage(miniProgramObj)
                        msg.title = title // 小程序消息title
                        msg.description = descripe // 小程序消息desc

                        //设置缩略图，下载失败时使用默认图标
                        if (FileUtil.exited(weixinSharePath)) {
                            // The thumbnail is decoded from the cached file when FileUtil reports
                            // that it exists. Otherwise the bundled share icon is decoded from
                            // resources.
                            msg.setThumbImage(BitmapFactory.decodeFile(weixinSharePath))
                        } else {
                            msg.setThumbImage(BitmapFactory.decodeResource(context.resources, R.mipmap.icon_logo_share))
                        }

                        val req = SendMessageToWX.Req()
                        // buildTransaction gives a type-prefixed, millisecond-stamped tag, so
                        // separate shares get distinct transaction values.
                        req.transaction = buildTransaction("miniProgram")
                        req.message = msg
                        // Scene 0 matches SendMessageToWX.Req.WXSceneSession in the WeChat SDK, so
                        // the card goes to a chat rather than to Moments.
                        req.scene = 0
                        api.sendReq(req)
                    }
                })
            }
            App.getGlobalHandler().post(glideThread)
        }

        /**
         * Appends System.currentTimeMillis() to the type. For example, "miniProgram" at millis
         * 123456 gives "miniProgram123456". An empty type yields just the millis digits.
         */
        fun buildTransaction(type: String): String {
            return if (TextUtils.isEmpty(type)) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }

        /**
         * Shares a web link through Umeng on the given platform. The thumbnail comes from the logo
         * URL, or from the launcher icon when the logo is null or empty.
         */
        @JvmStatic
        fun toShare(context: Context?, mediaType: SHARE_MEDIA?, title: String?, descripe: String?, shareLogoUrl: String?, shareUrl: String?) {
            var umImage: UMImage
            if (shareLogoUrl != null) {
                var shareLogoNewUrl: String? = shareLogoUrl
                // Uses the same rule as shareWxMiniProgram: the host is prefixed unless the value
                // already contains "https".
                if (!shareLogoNewUrl!!.contains("https")) {
                    shareLogoNewUrl = "https://img.example/" + shareLogoUrl
                }
                umImage = UMImage(context, shareLogoNewUrl)
                // An empty logo first gets a prefixed UMImage built, which is then replaced here
                // by the launcher icon.
                if (TextUtils.isEmpty(shareLogoUrl)) {
                    umImage = UMImage(context, R.mipmap.ic_launcher)
                }
            } else {
                umImage = UMImage(context, R.mipmap.ic_launcher)
            }
            val web = UMWeb(shareUrl)
            // A null or empty title or description falls back to the fixed default texts written
            // in this method.
            web.setTitle(if (TextUtils.isEmpty(title)) "\u7f8e\u7f8e\u5496" else title)
            web.setThumb(umImage)
            web.description = if (TextUtils.isEmpty(descripe)) "\u53d8\u7f8e\u5c31\u7528\u7f8e\u7f8e\u5496" else descripe!!

            // The context is cast to Activity?, so a non-Activity Context passed here fails at
            // this cast.
            ShareAction(context as Activity?)
                    .setPlatform(mediaType)
                    .withMedia(web)
                    .setCallback(umShareListener).share()
        }

        /**
         * Shares a bitmap as an image through Umeng. The same bitmap, or the launcher icon when it
         * is null, is used as both the image and its thumbnail.
         */
        @JvmStatic
        fun toShareWeChatImage(context: Activity?, mediaType: SHARE_MEDIA?, shareBitmap: Bitmap?) {
            val umImage: UMImage?
            umImage = if (shareBitmap != null) {
                UMImage(context, shareBitmap)
            } else {
                UMImage(context, R.mipmap.ic_launcher)
            }
            // The thumbnail is a second UMImage built from the same source, not the image object
            // itself.
            umImage.setThumb(if (shareBitmap != null) {
                UMImage(context, shareBitmap)
            } else {
                UMImage(context, R.mipmap.ic_launcher)
            })
            umImage.compressStyle = UMImage.CompressStyle.QUALITY //质量压缩
            umImage.compressFormat = Bitmap.CompressFormat.PNG//用户分享透明背景的图片可以设置这种方式
            ShareAction(context)
                    .setPlatform(mediaType)
                    .withMedia(umImage)
                    .setCallback(umShareListener).share()
        }

        /**
         * File overload of the bitmap version. A null file falls back to the launcher icon for
         * both the image and the thumbnail.
         */
        @JvmStatic
        fun toShareWeChatImage(context: Activity?, mediaType: SHARE_MEDIA?, shareFile: File?) {
            val umImage: UMImage?
            umImage = if (shareFile != null) {
                UMImage(context, shareFile)
            } else {
                UMImage(context, R.mipmap.ic_launcher)
            }
            umImage.setThumb(if (shareFile != null) {
                UMImage(context, shareFile)
            } else {
                UMImage(context, R.mipmap.ic_launcher)
            })
            umImage.compressStyle = UMImage.CompressStyle.QUALITY //质量压缩
            umImage.compressFormat = Bitmap.CompressFormat.PNG//用户分享透明背景的图片可以设置这种方式
            ShareAction(context)
                    .setPlatform(mediaType)
                    .withMedia(umImage)
                    .setCallback(umShareListener).share()
        }

        /**
         * Unlike the other Umeng methods, this one downloads the logo first and shares only from
         * the download-success callback, so nothing is shared if the download never succeeds.
         */
        @JvmStatic
        fun toShareWeChatCicleImage(context: Context, mediaType: SHARE_MEDIA, shareLogoUrl: String?) {
            // Posts through App.sGlobalHandler, so the download request starts from that handler
            // rather than from the caller.
            App.sGlobalHandler.post {
                ImageLoaderUtils.displayDownLoadImage(context, shareLogoUrl, object : ImageLoaderUtils.ImageDownSuccessCallBack {
                    override fun downLoadSuccess(drawable: BitmapDrawable?) { //保存图片 指定大小
                        // Uses a fixed cache path that is separate from the mini-program share
                        // file, and is overwritten on each call. The value 128 is passed to
                        // compressAndGenImage, where shareWxMiniProgram passes 90.
                        val path = WiCacheTools.getCacheRootPath() + "/mmk_wecha_share.png"
                        try {
                            BitmapTools.compressAndGenImage(drawable!!.bitmap, path, 128)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val umImage: UMImage?
                        val umThumb: UMImage?
                        if (shareLogoUrl != null) {
                            // A non-null logo URL means the cached file is shared, even if writing
                            // it failed above. The launcher icon is used only when the URL is
                            // null.
                            umImage = UMImage(context, File(path))
                            umThumb = UMImage(context, File(path))
                        } else {
                            umImage = UMImage(context, R.mipmap.ic_launcher)
                            umThumb = UMImage(context, R.mipmap.ic_launcher)
                        }
                        umImage.setThumb(umThumb)
                        umImage.compressStyle = UMImage.CompressStyle.QUALITY //质量压缩
                        umImage.compressFormat = Bitmap.CompressFormat.PNG//用户分享透明背景的图片可以设置这种方式
                        // The context must be an Activity, because it is cast without a check
                        // before the ShareAction is built.
                        ShareAction(context as Activity)
                                .setPlatform(mediaType)
                                .withMedia(umImage)
                                .setCallback(umShareListener).share()
                    }
                })
            }
        }

        /**
         * The single listener for every Umeng ShareAction started in this object. Start and cancel
         * events are only logged.
         */
        private val umShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
                PLog.e("UMShareListener-onStart:$platform")
            }

            // Success shows the share-success string from App's context, then logs the platform.
            override fun onResult(platform: SHARE_MEDIA) {
                ToastUitl.showShort(App.getmAppContext().resources.getString(R.string.share_success))
                PLog.e("UMShareListener-onResult:$platform")
            }

            // Errors show the share-fail string and log both the platform and the throwable.
            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                ToastUitl.showShort(App.getmAppContext().resources.getString(R.string.share_fail))
                PLog.e("UMShareListener-onError:" + platform + ",t=" + t)
            }

            override fun onCancel(platform: SHARE_MEDIA) {
                PLog.e("UMShareListener-onCancel:$platform")
            }
        }

}
