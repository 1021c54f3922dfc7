/*
 * Opens the "web_url" address with the toolbar left as the base builds it, appending the user
 * token, stored location, province and user id as query parameters. Upload requests from the page
 * go through a camera-or-gallery chooser; its result returns through onActivityResult to the
 * stored WebView callback, the same flow as BaseActiveWebActivity but with request code 2.
 * onActivityResult also takes a result with request 1 and result code 2 that carries a
 * UserAddressBean, and passes it to the page's setAddressInfo JavaScript function.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonH5WithTitleActivity extends BaseWebActivity{

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateWeb() {
        mUrl = getIntent().getStringExtra("web_url");
        String userId = UserInfoDaoImpl.queryUserId();
        // A missing or empty address returns early, leaving mUrl as it came with no parameters
        // added.
        if (mUrl == null || TextUtils.isEmpty(mUrl)){
            return;
        }
        // For example, "page?a=1" becomes
        // "page?a=1&model=2&user_token=…&lng=…&lat=…&province_id=…&user_id=…"; an address without
        // a query gets "?" instead of the first "&".
        String mark = mUrl.contains("?")?"&":"?";
        mUrl = mUrl + mark + "model=2&user_token=" + SPUtils.getToken()
                + "&lng=" + SPUtils.getLocationCityLog()
                + "&lat=" + SPUtils.getLocationCityLat()
                + "&province_id=" + SPUtils.getLocationProvinceId()
                + "&user_id="+userId;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Pending upload callback, set by showFileSelect and cleared once it is answered.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private Uri mImageUri;

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
        onenFileChooseImpleForAndroid();
    }

    private void onenFileChooseImpleForAndroid() {
        // Select local image  选择本地照片或拍照
        List<Intent> cameraIntents = new ArrayList<>();
        // Each call creates a new path under the cache root, named by the current time.
        File cameraFile = new File(getImgTakePath());
        // Take a picture through the camera  通过相机拍照
        mImageUri = Uri.fromFile(cameraFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(this,
                    getPackageName()+ ".fileprovider", cameraFile);
        }
        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        cameraIntents.add(captureIntent);
        // Select from local gallery 选择本地相册
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoIntent.setType("image/*");
        // Combined local photo Album intent with camera intent   将合并的本地相册意图与相机意图
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, photoIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        Intent finalIntent = Intent.createChooser(chooserIntent, "拍照/选择相册");
        // The camera is offered as an extra option beside the gallery picker.
        finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[] {}));
        startActivityForResult(finalIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    private String getImgTakePath() {
        StringBuilder fileName = new StringBuilder();
        fileName.append("mmk_auth_withdraw_");
        fileName.append(System.currentTimeMillis());
        fileName.append(".png");

        return WiCacheTools.getCacheRootPath() + fileName.toString();
    }


    /**
     * Request code 2 for the chooser, which is distinct from the request code 1 checked for the
     * address result.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0X02;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result code 2 carries a UserAddressBean keyed by its class's simple name.
        if (requestCode == 1 && resultCode == 2) {
            UserAddressBean bean = (UserAddressBean) data.getSerializableExtra(UserAddressBean.class.getSimpleName());
            // Backslashes are escaped before single quotes, so the backslashes added for quotes
            // are not doubled; for example, {"n":"O'Neil"} becomes {"n":"O\'Neil"} and stays
            // intact inside the single-quoted JS argument.
            String addressJson = String.valueOf(FastJsonTools.bean2Json(bean))
                    .replace("\\", "\\\\").replace("'", "\\'");
            // Posted to the WebView so that evaluateJavascript runs on its thread; the value the
            // script returns is ignored.
            mWebviewHtml.post(() ->
            {
                mWebviewHtml.evaluateJavascript("javascript:setAddressInfo('" + addressJson + "');", value -> {
                });
            });
        }
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A gallery pick carries its URI in data, and OK without one means the camera wrote to
            // mImageUri; any other outcome answers null, so the page's request is still settled.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (mUploadMessageForAndroid5 != null) {
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
                } else if (resultCode == RESULT_OK) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] { mImageUri });
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                }
                mUploadMessageForAndroid5 = null;
            }
        }
    }

}
