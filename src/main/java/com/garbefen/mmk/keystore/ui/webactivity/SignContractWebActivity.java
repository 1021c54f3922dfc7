/*
 * Hosts a contract-signing web page loaded from the intent's "web_url" extra and links it to
 * native code in two ways. A payment-result broadcast, registered in initView and unregistered in
 * onDestroy, becomes a paySuccess() call in the page or a toast. When the page asks for a file,
 * showFileSelect keeps the page's callback and opens a chooser offering the camera, which writes
 * to a new cache file, or an image picker. onActivityResult then answers the callback once with
 * the picked URI, the photo URI or null.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignContractWebActivity extends BaseWebActivity {

    /**
     * Request code for the image chooser started in onenFileChooseImpleForAndroid.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;
    /**
     * The page's pending file callback: set by showFileSelect and set back to null once
     * onActivityResult has answered it.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Where the camera is told to write its photo, kept so it can be returned when the camera
     * result carries no data URI.
     */
    private Uri mImageUri;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.addLeftImage(R.mipmap.icon_signshare_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses the JS controller's text as the title when the controller exists and the text is
        // non-empty, otherwise the fixed default title.
        if (mWebViewJsController != null && !TextUtils.isEmpty(mWebViewJsController.getJsCallBack())) {
            builder.setTitle(mWebViewJsController.getJsCallBack());
        } else {
            builder.setTitle("签约");
        }
        return builder;
    }

    @Override
    protected void onCreateWeb() {
        mUrl = getIntent().getStringExtra("web_url");
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setRefreshing(false);
        // The action is added before registBroadcast is called, and the matching unRegistBroadcast
        // is in onDestroy.
        addReceiveAction("com.action.wxpay.recharge");
        registBroadcast();
    }

    @Override
    protected void handleBroadcastReceiver(Intent intent) {
        super.handleBroadcastReceiver(intent);
        // Only the payment action is handled. The result extra defaults to -1 when absent, so a
        // broadcast without it is shown as a failed payment.
        switch (intent.getAction()) {
            case "com.action.wxpay.recharge":
                PLog.i("OrderPayActivity:Action——>" + intent.getAction());
                int mResultWXPay = intent.getIntExtra("result_wxpay", -1);
                PLog.i("OrderPayActivity:RESULT_WXPAY——>" + mResultWXPay);
                // 100 calls the page's paySuccess() function, -1 and -2 each show a toast, and any
                // other code does nothing.
                if (mResultWXPay == 100) {
                    mWebviewHtml.evaluateJavascript("javascript:paySuccess()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } else if (mResultWXPay == -1) {
                    toast("支付失败");
                } else if (mResultWXPay == -2) {
                    toast("用户取消支付");
                }
                break;
        }
    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
        onenFileChooseImpleForAndroid();
    }

    private void onenFileChooseImpleForAndroid() {
        List<Intent> cameraIntents = new ArrayList<>();
        // Each call makes a new file name, so an earlier photo is not overwritten.
        File outputImage = new File(getImgTakePath());
        mImageUri = android.net.Uri.fromFile(outputImage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputImage);//通过FileProvider创建一个content类型的Uri
        }
        Intent captureIntent = new Intent();
        //sdk版本不低于24(android 7.0)时,使用content类型的Uri调用相机
        //需要添加上FLAG_GRANT_READ_URI_PERMISSION这个授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        cameraIntents.add(captureIntent);

        Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectIntent.setType("image/*");//选择图片

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, selectIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        // The gallery picker, wrapped in its own chooser, is the main target, and the camera
        // intent joins the list through EXTRA_INITIAL_INTENTS.
        Intent chooser = Intent.createChooser(chooserIntent, "拍照/选择相册");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
    }

    private String getImgTakePath() {
        // E.g. at time 1700000000000 the name is mmk_electronic_protocol_1700000000000.png. No
        // separator is inserted, so the path relies on getCacheRootPath ending with one.
        String imgName = "mmk_electronic_protocol_" + System.currentTimeMillis() + ".png";
        return WiCacheTools.getCacheRootPath() + imgName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent or a cancelled result gives null. A camera that writes to
        // EXTRA_OUTPUT may return no data URI, which is why the stored mImageUri is the fallback.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        if (resultCode != RESULT_OK) {
            mUploadMessageForAndroid5.onReceiveValue(null);
        } else if (result != null) {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});//回传给js上传文件结果
        } else {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{mImageUri});//将拍摄的结果返回
        }
        // Clearing the field lets the next file request from the page start with a fresh callback.
        mUploadMessageForAndroid5 = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistBroadcast();
    }

}
