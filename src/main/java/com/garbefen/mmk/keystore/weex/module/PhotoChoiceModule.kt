/*
 * Lets a Weex page have the user take or pick a photo, re-encode it into a cache file, upload it,
 * and get the uploaded URL back. handlerWeexCommand stores the JS callback and opens a chooser.
 * The user's choice passes a permission check, then takePhoto or getAlbum starts an activity for
 * result with request code 1 or 2. Each launch first sets mCameraImgPath to a fresh cache path,
 * which onActivityResult uses as the file to write, scale, rotate, compress and upload. Album
 * results are first turned from a content or document URI into a file path through getImagePath.
 */
package com.garbefen.mmk.keystore.weex.module

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.umeng.socialize.utils.ContextUtil
import com.garbefen.mmk.keystore.constants.HttpConstans
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.util.BitmapTools
import com.garbefen.mmk.keystore.util.FastJsonTools
import com.garbefen.mmk.keystore.util.FileUtil
import com.garbefen.mmk.keystore.util.ImageUtil
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.util.WiCacheTools
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.module.bridge.InvokeWeexManager
import com.garbefen.mmk.keystore.weex.module.bridge.ResponseUtils
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity
import com.garbefen.mmk.keystore.widget.VDialog
import com.garbefen.mmk.keystore.wxapi.PayWxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class PhotoChoiceModule : BaseWeexModule() {
    /**
     * Set by handlerWeexCommand and read only in the upload's onNext; each new command replaces
     * it, so only the latest caller gets the result.
     */
    private var mJsCallBack: INativeResponseCallback? = null
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private val REQUEST_TAKEPHOTO = 1
    private val REQUEST_BYALBUM = 2
    /**
     * The file that gets uploaded: the camera writes here directly, and an album pick is
     * re-encoded into it.
     */
    private var mCameraImgPath: String? = null

    private var photoUrlOnLineList: MutableList<String>? = null

    /**
     * Casts the instance context on every access, so it throws ClassCastException unless the page
     * runs in a CommonWeexActivity.
     */
    val activity: CommonWeexActivity
        get() = mWXSDKInstance.context as CommonWeexActivity

    /**
     * Given to the permission dialog; a message with what 102 opens this app's system details page
     * so permissions can be granted by hand, and other codes are ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                102 -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * The chooser reports arg1 1 for camera and 2 for album; the permission helpers report what 1
     * when granted and -2 when the settings prompt should be shown, and any other value does
     * nothing.
     */
    fun showSelectDialog() {
        VDialog.getDialogInstance().showSelectTakePhotoDlg(activity, object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.arg1) {
                    1 //拍照
                    -> PermissionUtil.getTakePhotoPermission(activity, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 1) {
                                takePhoto()
                            } else if (msg.what == -2) {
                                VDialog.getDialogInstance().showCommonDialog(activity, "请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null)
                            }
                        }
                    })
                    2 //相册
                    -> PermissionUtil.getAlbumPermission(activity, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 1) {
                                getAlbum()
                            } else if (msg.what == -2) {
                                VDialog.getDialogInstance().showCommonDialog(activity, "请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null)
                            }
                        }
                    })
                }
            }
        })
    }

    internal fun takePhoto() {
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent the method returns silently, and no result or
        // callback follows.
        if (imageCaptureIntent.resolveActivity(activity.packageManager) != null) {
            setImgTakePath()
            // Removes a leftover file at the chosen path so that only the camera's output is found
            // there afterwards.
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath)
            }
            val photoFile = File(mCameraImgPath)
            var photoUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N")
                //7.0调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                photoUri = FileProvider.getUriForFile(activity, "com.garbefen.mmk.keystore.fileprovider", photoFile)
                // Assigning flags replaces any earlier ones; read and write grants let the camera
                // app write into the provider URI.
                imageCaptureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                photoUri = Uri.fromFile(photoFile)
            }
            // With EXTRA_OUTPUT the camera writes the full image to this file, so onActivityResult
            // reads mCameraImgPath and not the returned intent.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            ActivityCompat.startActivityForResult(activity, imageCaptureIntent, REQUEST_TAKEPHOTO, null)
        }
    }

    internal fun getAlbum() {
        // The picked image stays where it is; this path is only the target for the re-encoded copy
        // that gets uploaded.
        setImgTakePath()
        val albumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        ActivityCompat.startActivityForResult(activity, albumIntent, REQUEST_BYALBUM, null)
    }

    private fun setImgTakePath() {
        // A random nonce gives each pick a new file name, so earlier cached images are not
        // overwritten.
        val filename = "mmk_fullorder_comment_" + PayWxUtil.genNonceStr() + ".jpg"
        mCameraImgPath = WiCacheTools.getCacheRootPath() + filename
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun handleImageOnKitKat(data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data
        if (uri == null)
            throw NullPointerException()

        if (DocumentsContract.isDocumentUri(activity, uri)) {
            //如果是document类型到的Uri，则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                // A media document id such as "image:42" is split on ':' to give 42, and the
                // selection becomes "_id=42" against external images.
                val id = docId.split(":").toTypedArray()[1]
                // 解析出数字格式id
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)

            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The downloads document id is parsed as a Long; a non-numeric id leaves the path
                // null.
                imagePath = docId.toLongOrNull()?.let {
                    getImagePath(ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), it), null)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            imagePath = getImagePath(uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            imagePath = uri.path
        }
        return imagePath
    }

    /**
     * Before KitKat the picker returns a plain content URI, so it is queried directly with no
     * selection.
     */
    fun handleImageBeforeKitKat(data: Intent): String? {
        //通过Uri 和selection来获取真实的图片路径
        val uri = data.data
        val imagePath = getImagePath(uri, null)
        return imagePath
    }

    /**
     * Reads the DATA column of the first matching row. Returns null when the cursor is null,
     * empty, or lacks that column, and closes the cursor once it has been read.
     */
    private fun getImagePath(uri: Uri?, selection: String?): String? {
        var path: String? = null
        val context = ContextUtil.getContext()
        val cursor = context!!.getContentResolver().query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (dataIndex >= 0) {
                    path = cursor.getString(dataIndex)
                }
            }
            cursor.close()
        }
        return path
    }

    override fun invokeWeexCallback(callbackId: String?, result: MutableMap<String, Any>?, error: MutableMap<String, Any>?) {
        // Sends the result through InvokeWeexManager on behalf of this module's Weex instance.
        InvokeWeexManager.invokeWeexCallback(mWXSDKInstance, callbackId, result, error)
    }

    /**
     * Both method and data are ignored: every command opens the chooser and keeps the callback
     * until the upload finishes.
     */
    override fun handlerWeexCommand(method: String?, data: MutableMap<String, Any>?, jsCallback: INativeResponseCallback?) {
        showSelectDialog()
        mJsCallBack = jsCallback
    }

    override fun controllerInit() {

    }

    @JSMethod(uiThread = true)
    fun photoChoice(name: Any, callback: JSCallback) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick does nothing: nothing is uploaded and the stored callback is
        // not called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKEPHOTO) {
                // The photo is scaled to screen width (the 0 is passed as is), rotated according
                // to the file at that path, and written back over the same file.
                val bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0)
                val img_rotain = ImageUtil.rotaingImageView(mCameraImgPath, bitmap)
                BitmapTools.saveCompressBitmap(img_rotain, mCameraImgPath)
            } else if (requestCode == REQUEST_BYALBUM) {
                var imagePath: String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (data == null)
                        throw NullPointerException()
                    imagePath = handleImageOnKitKat(data)

                } else {
                    if (data == null)
                        throw NullPointerException()
                    imagePath = handleImageBeforeKitKat(data)
                }
                // Album images are scaled to half the screen width minus 20, so a 1080 px screen
                // gives 520. The copy is saved to mCameraImgPath, and the original is left
                // unchanged.
                val bitmp = BitmapTools.getThumbnailFromLocalImageWithWidth(imagePath, SystemUtil.getScreenW() / 2 - 20, 0)
                val imgBitMp = ImageUtil.rotaingImageView(imagePath, bitmp)
                BitmapTools.saveCompressBitmap(imgBitMp, mCameraImgPath)

            }
            // Posts the file to the "upload" endpoint with dirPath=comment. The request runs on
            // the io scheduler and is observed on the main thread, so the dialog and callback run
            // on the UI thread.
            if ((requestCode == REQUEST_TAKEPHOTO || requestCode == REQUEST_BYALBUM) && !TextUtils.isEmpty(mCameraImgPath)) {
                val file = File(mCameraImgPath)
                val upLoadUrl = HttpConstans.BASEURL + "upload?dirPath=comment"
                RxRestClient.builder()
                        .file(file)
                        .url(upLoadUrl)
                        .build()
                        .upload()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<WiResponse<Any>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                // The loading dialog is shown when the upload subscribes and
                                // hidden again on error or on any response.
                                VDialog.getDialogInstance().showLoadingDialog("加载中", true)
                            }

                            // An upload error only hides the dialog; the JS side gets no callback.
                            override fun onError(e: ResponeException) {
                                VDialog.getDialogInstance().hideLoadingDialog()
                            }

                            // The response data is turned into a string, parsed as JSON into
                            // UpLoadImgResult, and its url is returned under the key
                            // "upLoadImgResult". A response that is not a success just hides the
                            // dialog.
                            override fun onNext(wiResponse: WiResponse<Any>) {
                                VDialog.getDialogInstance().hideLoadingDialog()
                                if (wiResponse.isSuccess()) {
                                    val upLoadImgResult: UpLoadImgResult = FastJsonTools.json2BeanObject(wiResponse.getData().toString(), UpLoadImgResult::class.java)
                                    val resultMap = java.util.HashMap<String,Any>()
                                    resultMap.put("upLoadImgResult", upLoadImgResult.url)
                                    mJsCallBack?.callback(ResponseUtils.buildSuccessResponse(resultMap), null)
                                }
                            }
                        })
            }
        }
    }
}
