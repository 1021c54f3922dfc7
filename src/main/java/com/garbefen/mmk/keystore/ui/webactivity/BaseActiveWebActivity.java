/*
 * Hosts a promotional page passed in the "web_url" extra and derives two addresses from it: one
 * with the user token for display, and one without the token for sharing. setToolbar builds both
 * addresses and adds the close and share buttons. onCreateWeb then loads the share data bean and
 * reads mUrl for the immersive flag, so it relies on setToolbar having run first. The share dialog
 * reports the chosen target to a Handler as msg.what. For uploads, the page's file request stores
 * the WebView callback and opens a camera-or-gallery chooser, and onActivityResult returns the
 * picked URI and clears the callback.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.bean.BannerJupmBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseActiveWebActivity extends BaseWebActivity {

    /**
     * Request code 0x12 (18), matched in onActivityResult to recognise the chooser's result.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0X12;

    /**
     * Self-reference set in initView, used as the Context for the dialog and share utilities
     * inside the anonymous listeners.
     */
    private BaseActiveWebActivity mContext;

    /**
     * Holds the share title, description, logo, share type and mini-program type; it comes from
     * the intent, or is an empty bean when the extra is absent.
     */
    private BannerJupmBean mBannerJupmBean;
    private String mWebUrl;
    /**
     * Address handed to other apps: the same page with type=2&model=2 and no user_token, so the
     * token carried by mUrl is not shared.
     */
    private String mShareWebUrl;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        mWebUrl = getIntent().getStringExtra("web_url");
        // Chooses the separator so that the extra parameters extend any existing query: "page?x=1"
        // gives "page?x=1&type=1&model=2&user_token=…", while "page" gives
        // "page?type=1&model=2&user_token=…".
        String mark = mWebUrl.contains("?")?"&":"?";
        mUrl = mWebUrl+ mark +"type=1&model=2&user_token="+ SPUtils.getToken();
        mShareWebUrl = mWebUrl+ mark +"type=2&model=2";

        // noshare is tested before notitle, so an address containing both keeps the plain toolbar;
        // a match on either skips the close and share buttons. Both tests match anywhere in the
        // address, including the query.
        if (mUrl.indexOf("noshare")!=-1){
            return builder;
        }
        if (mUrl.contains("notitle")){
            // Returns null instead of a builder, as CommonNoTitleH5Activity does for its
            // toolbar-less page.
            return null;
        }
        builder.addLeftImage(R.mipmap.icon_signshare_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActiveWebActivity.this.finish();
            }
        });
        builder.addRightImage(R.mipmap.icon_web_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the bean's share type and reports the tapped target through
                // this Handler; every target shares mShareWebUrl with the bean's title,
                // description and logo.
                VDialog.getDialogInstance().showShareDialog(mBannerJupmBean.getShare_type(),mContext, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what){
                            // 关闭分享弹层
                            case 100:
                                VDialog.getDialogInstance().closePw();
                                break;
                            // 微信朋友圈
                            case 20:
                                WxShareProgramUtli.toShare(mContext,SHARE_MEDIA.WEIXIN_CIRCLE,mBannerJupmBean.getShare_title(),
                                        mBannerJupmBean.getShare_descripe(),mBannerJupmBean.getShare_logo(),mShareWebUrl);
                                // Only share addresses containing "lucky/index" are reported to
                                // activity/add/count. A success is only logged and errors are
                                // dropped, so a failed count does not affect the share already
                                // started.
                                if (mShareWebUrl.contains("lucky/index")){
                                    RxRestClient.builder()
                                                .url("activity/add/count")
                                                .build()
                                                .post()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<WiResponse<Object>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        super.onSubscribe(d);
                                                    }

                                                    @Override
                                                    public void onNext(WiResponse<Object> dataResponse) {
                                                        if (dataResponse.isSuccess()){
                                                            PLog.e("[BaseActiviveWebActivity] share add intergral success");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ResponeException e) {

                                                    }
                                                });
                                }
                                break;
                            // 微信好友
                            case 21:
                            //分享采用小程序分享 0: 图文分享 1:小程序
                                if (mBannerJupmBean.getShare_type() == 1) {
                                    // Falls back to id 0 when no user record is stored; the record
                                    // is queried twice, once for the null test and once for the
                                    // id.
                                    long userId = (UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0);
                                    // Builds the mini-program query that is appended to the fixed
                                    // entry path; for example, mini type 3 and user 42 give
                                    // "?t=3&sid=42&tg=0".
                                    String s = "?t="+mBannerJupmBean.getMini_type()+"&sid="+userId+"&tg=0";
                                    WxShareProgramUtli.shareWxMiniProgram("/pages/package_main/entry/main"+s,mContext, mBannerJupmBean.getShare_logo(), mShareWebUrl, mBannerJupmBean.getShare_title(), mBannerJupmBean.getShare_descripe());
                                } else {
                                    WxShareProgramUtli.toShare(mContext,SHARE_MEDIA.WEIXIN,mBannerJupmBean.getShare_title(),
                                            mBannerJupmBean.getShare_descripe(),mBannerJupmBean.getShare_logo(),mShareWebUrl);
                                }
                                // Same count request as the WEIXIN_CIRCLE case, sent whichever of
                                // the two branches above ran.
                                if (mShareWebUrl.contains("lucky/index")){
                                    RxRestClient.builder()
                                                .url("activity/add/count")
                                                .build()
                                                .post()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<WiResponse<Object>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        super.onSubscribe(d);
                                                    }

                                                    @Override
                                                    public void onNext(WiResponse<Object> dataResponse) {
                                                        if (dataResponse.isSuccess()){
                                                            PLog.e("[BaseActiviveWebActivity] share add intergral success");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ResponeException e) {

                                                    }
                                                });
                                }

                                break;
                            // QQ空间
                            case 22:
                                WxShareProgramUtli.toShare(mContext,SHARE_MEDIA.QZONE,mBannerJupmBean.getShare_title(),
                                        mBannerJupmBean.getShare_descripe(),mBannerJupmBean.getShare_logo(),mShareWebUrl);
                                break;
                            // QQ好友
                            case 23:
                                WxShareProgramUtli.toShare(mContext,SHARE_MEDIA.QQ,mBannerJupmBean.getShare_title(),
                                        mBannerJupmBean.getShare_descripe(),mBannerJupmBean.getShare_logo(),mShareWebUrl);
                                break;
                            // 复制链接
                            case 33:
                                ClipboardManager cm11 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                //将文本内容放到系统剪贴板里。
                                cm11.setPrimaryClip(ClipData.newPlainText("text", mShareWebUrl));
                                toast("链接地址复制成功");
                                break;
                            // Any other code does nothing.
                            default:
                        }
                    }
                });
            }
        });
        return builder;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void onCreateWeb() {
        // The bean is keyed by its class's simple name; a missing extra yields an empty bean, so
        // the share handler's getters still have an object to read.
        mBannerJupmBean = (BannerJupmBean) getIntent().getSerializableExtra(BannerJupmBean.class.getSimpleName());
        if (mBannerJupmBean==null){
            mBannerJupmBean = new BannerJupmBean();
        }
        // mUrl here is the address built in setToolbar; an address containing "immersive" switches
        // the screen to immersive mode.
        if (mUrl.contains("immersive")) {
            setImmersive();
        }
    }

    /**
     * Pending WebView upload callback; it is set in showFileSelect and cleared after each result
     * so that it is answered once.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Where the camera is asked to write its photo; this URI is handed to the page when the
     * chooser returns OK without data.
     */
    private Uri mImageUri;

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
        onenFileChooseImpleForAndroid();
    }

    private void onenFileChooseImpleForAndroid() {
        // Select local image  选择本地照片或拍照
        List<Intent> cameraIntents = new ArrayList<>();
        // Each call names a new file by timestamp, so successive photos get separate paths.
        File cameraFile = new File(getImgTakePath());
        // Take a picture through the camera  通过相机拍照
        mImageUri = Uri.fromFile(cameraFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(this,
                    getPackageName()+ ".fileprovider", cameraFile);
        }
        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Grants the receiving app read access to the content URI.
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
        // The gallery picker is the chooser's main intent and the camera is added as an initial
        // option, so a single dialog offers both.
        finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[] {}));
        startActivityForResult(finalIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * The path is the cache root + "mmk_auth_withdraw_" + current millis + ".png", for example
     * "<root>mmk_auth_withdraw_<millis>.png"; the root is joined with no separator added.
     */
    private String getImgTakePath() {
        StringBuilder fileName = new StringBuilder();
        fileName.append("mmk_auth_withdraw_");
        fileName.append(System.currentTimeMillis());
        fileName.append(".png");

        return WiCacheTools.getCacheRootPath() + fileName.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A gallery pick returns its URI in data, while a camera capture given EXTRA_OUTPUT
            // usually returns none. So OK with no URI means the photo is at mImageUri, and a
            // cancel or failure answers null.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (mUploadMessageForAndroid5 != null) {
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
                } else if (resultCode == RESULT_OK) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] { mImageUri });
                } else {
                    // The callback is answered even on cancel, because a WebView file request that
                    // has been taken on must receive a value, or the page's file input does not
                    // fire again.
                    mUploadMessageForAndroid5.onReceiveValue(null);
                }
                // Cleared so that a later, unrelated result cannot answer a request that is
                // already finished.
                mUploadMessageForAndroid5 = null;
            }
        }
    }



}
