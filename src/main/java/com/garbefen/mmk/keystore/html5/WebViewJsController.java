/*
 * Bridges JavaScript running in a WebView to native app actions: the page calls jsGetData with a
 * numeric operation type, a numeric data type, a JSON parameter string and the name of a
 * JavaScript callback. The parameters and callback are stored in fields first, then
 * handleOperation picks a branch (app info, page jump, share or local actions), and each branch
 * parses the stored JSON into whatever bean its case needs. Results go back to the page through
 * the WiWebView with the stored callback name, or through evaluateJavascript after an Alipay
 * payment succeeds. Several actions finish later in Handler or library callbacks, and those read
 * the fields as they are at that moment, so a newer jsGetData call can change what they see. After
 * release, jsGetData does nothing.
 */
package com.garbefen.mmk.keystore.html5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.alipayapi.AliPayRequest;
import com.garbefen.mmk.keystore.alipayapi.PayAli;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.BannerJupmBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.PayInfo;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.bean.WeChatShareBean;
import com.garbefen.mmk.keystore.bean.WebShareQrcodeItem;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.request.AliPayRequestParameter;
import com.garbefen.mmk.keystore.http.message.request.PayWechatRquest;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.NavigationInfo;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.activity.CardCouponListActivity;
import com.garbefen.mmk.keystore.ui.activity.CouponGoodsActivity;
import com.garbefen.mmk.keystore.ui.activity.CouponListActivity;
import com.garbefen.mmk.keystore.ui.activity.CouponProjectActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderConfirmActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity;
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyOrderPaySuccessActivity;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity;
import com.garbefen.mmk.keystore.ui.activity.OrderPayActivity;
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.UserAddressListActivity;
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity;
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.OpenExternalMapAppUtils;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves one web page and keeps only the state of the most recent JavaScript request,
 * so requests are not isolated from each other.
 */
public class WebViewJsController {

    /**
     * Callback name from the latest jsGetData; handleAppInfoOperation hands it to
     * setDataToHtmlByJs so the page knows which function receives the reply. release clears it.
     */
    private String jsCallBack;
    /**
     * Raw JSON parameters of the latest call. Each handler parses it into its own bean type, and
     * one request may parse it more than once, for example as PayInfo and then as WeChatShareBean
     * for local action 29.
     */
    private String jsParams;
    /**
     * Filled in from outside through the setter and returned unchanged to the page when it asks
     * for app info with data type 5.
     */
    private String androidCallJsParams;



    /**
     * Null after release, which makes jsGetData and handleOperation return early; case 42 of
     * handlePagerJumpOperation also casts it to Context to build the share dialog.
     */
    private TWebViewUI context;
    private WiWebView mWebView;
    /**
     * Reset to the activity manager's current activity on every handleOperation, so callbacks that
     * run later use whichever activity was current at the latest request.
     */
    private Activity mActivity;
    /**
     * Built lazily, once, on the UI thread in page jump case 42, then reused. setShareData depends
     * on it and is reached only from the share dialog that case 42 opens.
     */
    private ShareImageDialog mShareImageDialog;

    public String getAndroidCallJsParams() {
        return androidCallJsParams;
    }

    /**
     * Has to be set before the page asks for data type 5, otherwise nothing is sent back because
     * the value is empty.
     */
    public void setAndroidCallJsParams(String androidCallJsParams) {
        this.androidCallJsParams = androidCallJsParams;
    }

    /**
     * mActivity stays null until the first handleOperation call, so no handler path can run before
     * a jsGetData call.
     */
    public WebViewJsController(TWebViewUI context, WiWebView webView) {
        this.mWebView = webView;
        this.context = context;
    }


    /**
     * JS调用原生接口
     */
    @JavascriptInterface
    public void jsGetData(String operationTypeStr, String dataTypeStr, String params, String jsCallBack) {
        // Guard for calls arriving after release, which nulls context.
        if (context == null) {
            return;
        }
        PLog.d("WebViewClient", "WebViewJsController-->jsGetData-->operationType = " + operationTypeStr + ",dataType = " + dataTypeStr + ",params = " + params + ",jsCallBack = " + jsCallBack);
        // Both codes come in as strings from JavaScript. operationType selects the branch in
        // handleOperation and dataType selects the case inside that branch.
        int operationType = StringUtil.parseInt(operationTypeStr);
        // The stored parameters must be in place before the operation runs, because handlers read
        // them through getJsParams rather than receiving them as arguments.
        int dataType = StringUtil.parseInt(dataTypeStr);
        //暂存参数
        handleParams(params, jsCallBack);
        //处理操作
        handleOperation(operationType, dataType);
    }


    /**
     * Example: jsGetData("4", "33", a JSON object with web_url, "cb") stores the JSON and
     * callback, sees operation 4, calls handlePagerJumpOperation(33), which opens
     * CommonNoTitleH5Activity with that URL. Unknown operation codes are only logged.
     */
    private void handleOperation(int operationType, int dataType) {
        // Refreshed here, before the context guard, so every branch and any callback it creates
        // sees the activity current for this request.
        mActivity = MyActivityManager.getActivityManager().currentActivity();
        if (context == null) {
            return;
        }

        switch (operationType) {
            case 1://app信息获取
                handleAppInfoOperation(dataType);
                break;
            case 4://app页面跳转
                handlePagerJumpOperation(dataType);
                break;
            case 7://分享
                hanldeShareOperation(dataType);
                break;
            case 2://本地信息获取
                handleLocalInfoOperation(dataType);
            break;
            default:
                PLog.e("WebViewClient", "WebViewJsController-->handleOperation--> operation type errror,operationType = " + operationType + ",dataType = " + dataType);
                break;
        }
    }

    /**
     * Parses the stored JSON as a WeChatShareBean and shows the WeChat share dialog. The anonymous
     * Handler reacts to the option the user picks: 20 and 21 share, 33 copies a link, 100 closes
     * the popup. A null bean shows an error toast and no dialog.
     */
    private void hanldeShareOperation(int dataType) {
        WeChatShareBean weChatShareBean = (WeChatShareBean) json2Bean(getJsParams(), WeChatShareBean.class);
        if (weChatShareBean == null) {
            ToastUitl.showShort("分享数据配置错误");
            return;
        }
        // Captured now, while mActivity is a field that a later request may replace before the
        // user taps. Link shares use this local value; image shares use the field.
        Activity currentActivity = MyActivityManager.getActivityManager().currentActivity();
        VDialog.getDialogInstance().wetChatShareDialog(mActivity, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 20:
                        //分享到朋友圈
                        if(!TextUtils.isEmpty(weChatShareBean.getWechatcicle_image_url())){
                            WxShareProgramUtli.toShareWeChatCicleImage(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE,weChatShareBean.getWechatcicle_image_url());
                        } else if (!TextUtils.isEmpty(weChatShareBean.getWechatcicle_url())){
                            WxShareProgramUtli.toShare(currentActivity, SHARE_MEDIA.WEIXIN_CIRCLE, weChatShareBean.getTitle(),
                                    weChatShareBean.getDescripe(), weChatShareBean.getShare_image(), weChatShareBean.getWechatcicle_url());
                        } else {
                            if(!TextUtils.isEmpty(weChatShareBean.getWechat_path())){
                                smallProgramShare(weChatShareBean);
                            }else {
                                if (!TextUtils.isEmpty(weChatShareBean.getWechat_image_url())) {
                                    WxShareProgramUtli.toShareWeChatCicleImage(mActivity, SHARE_MEDIA.WEIXIN, weChatShareBean.getWechat_image_url());
                                } else if (!TextUtils.isEmpty(weChatShareBean.getWechat_url())) {
                                    WxShareProgramUtli.toShare(currentActivity, SHARE_MEDIA.WEIXIN, weChatShareBean.getTitle(),
                                            weChatShareBean.getDescripe(), weChatShareBean.getShare_image(), weChatShareBean.getWechat_url());
                                }else if (!TextUtils.isEmpty(weChatShareBean.getWechatcicle_url())) {
                                    // Last resort when no share target is configured: the moments
                                    // URL is put on the system clipboard as plain text and a toast
                                    // confirms the copy.
                                    ClipboardManager cm = (ClipboardManager) App.getmAppContext().getSystemService(App.getmAppContext().CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("text",weChatShareBean.getWechatcicle_url());
                                    cm.setPrimaryClip(mClipData);
                                    ToastUitl.showShort("链接地址复制成功");
                                }else {
                                    ToastUitl.showShort("分享数据配置错误");
                                }
                                break;
                            }
                        }
                        break;
                    case 21:
                        //分享朋友
                        if(!TextUtils.isEmpty(weChatShareBean.getWechat_path())){
                            smallProgramShare(weChatShareBean);
                        }else {
                            if (!TextUtils.isEmpty(weChatShareBean.getWechat_image_url())){
                                WxShareProgramUtli.toShareWeChatCicleImage(mActivity, SHARE_MEDIA.WEIXIN,weChatShareBean.getWechat_image_url());
                            }else if(!TextUtils.isEmpty(weChatShareBean.getWechat_url())) {
                                WxShareProgramUtli.toShare(currentActivity, SHARE_MEDIA.WEIXIN, weChatShareBean.getTitle(),
                                        weChatShareBean.getDescripe(), weChatShareBean.getShare_image(), weChatShareBean.getWechat_url());
                            }else if (!TextUtils.isEmpty(weChatShareBean.getWechatcicle_url())) {
                                ClipboardManager cm = (ClipboardManager) App.getmAppContext().getSystemService(App.getmAppContext().CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("text",weChatShareBean.getWechatcicle_url());
                                cm.setPrimaryClip(mClipData);
                                ToastUitl.showShort("链接地址复制成功");
                            }else {
                                ToastUitl.showShort("分享数据配置错误");
                            }
                        }
                        break;
                    case 33:
                        // Unlike the fallbacks above, this copies the moments URL without checking
                        // that it is empty.
                        ClipboardManager cm = (ClipboardManager) App.getmAppContext().getSystemService(App.getmAppContext().CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData mClipData = ClipData.newPlainText("text",weChatShareBean.getWechatcicle_url());
                        cm.setPrimaryClip(mClipData);
                        ToastUitl.showShort("链接地址复制成功");
                        break;
                    case 100:
                        // Closes the dialog popup without any share.
                        VDialog.getDialogInstance().closePw();
                        break;
                }
            }
        },weChatShareBean);
    }

    /**
     * Shares the bean as a WeChat mini program card. A null bean shows a retry toast. The moments
     * URL is passed as the URL argument, next to the path, cover image, title and description.
     */
    public void smallProgramShare(WeChatShareBean bean) {
        if(null == bean){
            ToastUitl.showShort("分享数据获取错误,请稍后重试");
            return;
        }

        String share_image = bean.getShare_image();
        String wechat_path = bean.getWechat_path();
        String title = bean.getTitle();
        String descripe = bean.getDescripe();
        String wechatcicle_url = bean.getWechatcicle_url();

        // Uses the application context instead of an activity, so this call does not depend on
        // mActivity.
        WxShareProgramUtli.shareWxMiniProgram(wechat_path,App.mAppContext,share_image,wechatcicle_url,title,descripe);

    }

    /**
     * Builds a reply string for the page from the data type: 1 is the login token as JSON, 30 is
     * stored location info, 5 is the value set from the native side. Other types produce no data.
     */
    private void handleAppInfoOperation(int dataType) {
        String data = null;
        switch (dataType) {
            case 1:
                // Without a token the page gets no reply at all; the login screen is opened and
                // the method returns before any callback.
                String token = SPUtils.getToken();
                if (TextUtils.isEmpty(token)) {
                    //若token为空，则跳转到登录页面
                    ActivityTools.startActivity(mActivity, LoginActivity.class, false);
                    return;
                }
                // The token is wrapped in a LoginResult and serialized with fastjson, so the page
                // receives a JSON object and not a bare string.
                LoginResult msg = new LoginResult();
                msg.setToken(token);
                data = bean2Json(msg);
                break;
            case 30:
                // Passed through as stored, so if it is empty the page gets no reply.
                data = SPUtils.getLocationInfoStr();
                break;
            case 5://原生调用JS语句（JS信息提供给原生调用）
                data = getAndroidCallJsParams();
                break;
            default:
                break;
        }
        // Null or empty data, from an unknown type or an empty stored value, means the JavaScript
        // callback is never called.
        if (!TextUtils.isEmpty(data)) {
            //原生处理完毕数据后回传给网页
            mWebView.setDataToHtmlByJs(data, jsCallBack);
        }
    }

    /**
     * Parses the parameters as PayInfo for every case, including 28 and 29 which do not use it. 26
     * starts Alipay, 27 starts WeChat Pay, 28 asks for album permission and saves an image, 29
     * shares a mini program.
     */
    private void handleLocalInfoOperation(int dataType) {
        PayInfo payInfo = json2Bean(getJsParams(), PayInfo.class);
        switch (dataType) {
            case 26:
                toPayAli(payInfo);
                break;
            case 27:
                toPayWx(payInfo);
                break;
            case 28://判断权限
                checkPermission();
                break;
            case 29://微信小程序分享
                WeChatShareBean bean = json2Bean(getJsParams(), WeChatShareBean.class);
                smallProgramShare(bean);
                break;
            default:
                break;
        }
    }

    /**
     * 判断权限
     */
    private void checkPermission() {
        // JavascriptInterface methods run off the main thread, so the permission request moves to
        // the UI thread. The Handler inside run() is created there and therefore attaches to the
        // main Looper.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionUtil.getAlbumPermission(mActivity, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Result code 1 means the permission was granted and the image download
                        // starts. Code -2 shows a dialog whose buttons report to the shared
                        // handler field, which can open the app settings.
                        if(msg.what==1){
                            //保存到相册
                            downloadImage(mActivity);
                        }else if(msg.what==-2){

                            VDialog.getDialogInstance().showCommonDialog(mActivity,"请求权限", "上传头像需要相机权限和存储权限，请前往设置页面手动授权","取消","去设置",handler,null);
                        }
                    }
                });
            }
        });

    }

    /**
     * 下载图片并保存
     */
    private void downloadImage(Activity activity){
        // Reads the stored parameters again, this time as a BannerJupmBean, when permission is
        // granted and not when the request arrived. Nothing happens if the bean is null or has no
        // image URL.
        BannerJupmBean bean = json2Bean(getJsParams(), BannerJupmBean.class);
        if(null != bean && !TextUtils.isEmpty(bean.getImage())){
            // Glide loads the image asynchronously and the bitmap is saved only in
            // onResourceReady. No failure callback is overridden, so a failed load saves nothing
            // and gives no feedback.
            Glide.with(activity).asBitmap().load(bean.getImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if(bitmap!=null){
                        BitmapTools.saveBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * Receives button clicks from the permission dialogs shown by checkPermission and by the scan
     * case. Code 102 opens this app's system settings page. It is created with the instance, so it
     * uses the Looper of the thread that built this controller.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Activity activity = MyActivityManager.getActivityManager().currentActivity();
            switch (msg.what){
                case 102:
                    // Opens the app details screen for this package so the user can grant the
                    // denied permission by hand.
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(localIntent);
                    break;
            }

            // Runs for every message, including 102 after the settings screen has started, so the
            // dialog is always dismissed.
            VDialog.getDialogInstance().closePw();
        }
    };

    /**
     * 各种地址跳转
     */
    private void handlePagerJumpOperation(int dataType) {
        BannerJupmBean bean = json2Bean(getJsParams(), BannerJupmBean.class);
        Bundle bundle = new Bundle();
        switch (dataType) {

            case 4://资源详情页跳转
                // Only the item id and hospital id are filled in. The detail screen receives the
                // object under the HospitalItem class's simple name as the key.
                HospitalItem hospitalItem = new HospitalItem();
                hospitalItem.setId(bean.getId());
                hospitalItem.setHospital_id(bean.getHospital_id());
                bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                ActivityTools.startActivityBundle(App.getmAppContext(), HospitalItemDetailActivity.class, bundle, false);
                break;

            case 7://积分商品详情页跳转
                // The id is turned back into an int for the goods_id extra.
                String id7 = String.valueOf(bean.getId());
                if (!TextUtils.isEmpty(id7)) {
                    bundle.putInt("goods_id", Integer.parseInt(id7));
                    ActivityTools.startActivityBundle(App.getmAppContext(), IntergralMallDetailActivity.class, bundle, false);
                }
                break;
            case 8://图片分类页面列表跳转数据
                if (bean == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // project_cate_type picks the screen: 1 opens SecondaryCategoryActivity with
                // parent_id equal to the id; 2 opens it with the bean's parent_id and cate_id
                // equal to the id; 3 opens ThreeLevelCategoryActivity with name and cate_id. Any
                // other value starts nothing. Example: id 12, type 2, parent_id 3 gives parent_id
                // 3 and cate_id 12.
                String id10 = String.valueOf(bean.getId());
                int project_cate_type = bean.getProject_cate_type();
                if (!TextUtils.isEmpty(id10)) {

                    if (project_cate_type == 1) {
                        bundle.putInt("parent_id", StringUtil.parseInt(id10));
                        ActivityTools.startActivityBundle(App.getmAppContext(), SecondaryCategoryActivity.class, bundle, false);
                    }

                    if (project_cate_type == 2) {
                        bundle.putInt("parent_id", bean.getParent_id());
                        bundle.putInt("cate_id", StringUtil.parseInt(id10));
                        ActivityTools.startActivityBundle(App.getmAppContext(), SecondaryCategoryActivity.class, bundle, false);
                    }

                    if (project_cate_type == 3) {
                        bundle.putString("cate_name", bean.getName());
                        bundle.putInt("cate_id", StringUtil.parseInt(id10));
                        ActivityTools.startActivityBundle(App.getmAppContext(), ThreeLevelCategoryActivity.class, bundle, false);
                    }
                }
                break;
            case 9://积分商城列表跳转
                // The id goes as a string extra and the category type as an int.
                String id11 = String.valueOf(bean.getId());
                int cate_type = bean.getCate_type();
                if (!TextUtils.isEmpty(id11)) {
                    bundle.putString("commodity_id", id11);
                    bundle.putInt("commodity_type", cate_type);
                    ActivityTools.startActivityBundle(App.getmAppContext(), IntergrallMallTypeListActivity.class, bundle, false);
                }
                break;
            case 10://签到页面
                ActivityTools.startActivity(App.getmAppContext(), SignWebActivity.class, false);
                break;
            case 11://客服
                // Handing over to the customer service chat is left entirely to UserInfoManager.
                UserInfoManager.ChatService();
                break;

            case 12://商品兑换
            case 16://积分商品确认下单
                // Cases 12 and 16 ignore the banner bean and read the whole parameter string as a
                // ConfirmOrderResult, which is passed as a Serializable extra.
                ConfirmOrderResult confirmOrderResult = json2Bean(getJsParams(), ConfirmOrderResult.class);
                bundle.putSerializable("order_confirm_result", confirmOrderResult);
                ActivityTools.startActivityBundle(App.getmAppContext(), IntergralMallOrderConfirmActivity.class, bundle, false);
                break;
            case 13://积分商城
                // main_pager_jumposition picks the MainActivity position: 3 here, 1 for case 14, 0
                // for case 15, 2 for case 47.
                bundle.putInt("main_pager_jumposition", 3);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, false);
                break;
            case 14://商城
                Bundle bundle7 = new Bundle();
                bundle7.putInt("main_pager_jumposition", 1);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle7, false);
                break;
            case 15://首页
                Bundle bundle6 = new Bundle();
                bundle6.putInt("main_pager_jumposition", 0);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle6, false);
                break;
            case 17://医院详情
                Bundle bundle8 = new Bundle();
                // The numeric id is sent as a string via string concatenation.
                bundle8.putString("hospital_id", bean.getId() + "");
                ActivityTools.startActivityBundle(App.getmAppContext(), HospitalDetailActivity.class, bundle8, false);
                break;
            case 19://医院列表搜索
                Bundle bundle10 = new Bundle();
                // Unlike the plain search in case 24, this also sets the hospital-tab flag and
                // starts even when the keyword is empty.
                bundle10.putString("key_word", bean.getField());
                bundle10.putBoolean("is_from_hospittal_tab", true);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainSearchActivity.class, bundle10, false);
                break;
            case 21://小程序
                // Opens a mini program at the path the page supplies.
                WxShareProgramUtli.openMMkMiniProgram(bean.getMini_path(), App.getmAppContext());
                break;
            case 22://积分商品搜索
                String id9 = bean.getField();
                if (!TextUtils.isEmpty(id9)) {
                    Bundle bundle9 = new Bundle();
                    bundle9.putString("key_word", id9);
                    ActivityTools.startActivityBundle(App.getmAppContext(), IntergralMallItemSearchActivity.class, bundle9, false);
                }
                break;
            case 23://二级跳转
                // The bean holds another banner jump as JSON. It is parsed again as
                // MainBannerResult and passed to the shared banner jump logic.
                String bannerJupm = String.valueOf(bean.getBannerJump());
                if (!TextUtils.isEmpty(bannerJupm)) {
                    MainBannerResult mainBannerResult = json2Bean(bannerJupm, MainBannerResult.class);
                    BannerJumpUtil.handlePagerJumpOperation(mainBannerResult);
                }
                break;
            case 24://普通搜索
                String idstr = bean.getField();
                if (!TextUtils.isEmpty(idstr)) {
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("key_word", idstr);
                    ActivityTools.startActivityBundle(App.getmAppContext(), MainSearchActivity.class, bundle11, false);
                }
                break;
            case 25://关闭当前页面
                // Pops the current activity through the manager; case 37 instead goes back in
                // WebView history first.
                MyActivityManager.getActivityManager().popCurretentActivity();
                break;
            case 31://卡券
                ActivityTools.startActivity(App.getmAppContext(), CardCouponListActivity.class, false);
                break;
            case 32://优惠券
                ActivityTools.startActivity(App.getmAppContext(), CouponListActivity.class, false);
                break;
            case 33://web页面跳转，无标题栏
                if (bean == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                bundle.putString("web_url", bean.getWeb_url());
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity.class, bundle, false);
                break;
            case 34://地图导航
                // The parameters are parsed as NavigationInfo. The map app receives longitude,
                // latitude, marker title and content, a fixed app label and true.
                NavigationInfo navigationInfo = json2Bean(getJsParams(), NavigationInfo.class);
                if (navigationInfo != null) {
                    OpenExternalMapAppUtils.openMapMarker(mActivity,navigationInfo.getLongitude(),navigationInfo.getLatitude(),navigationInfo.getTitle(),navigationInfo.getContent(),"示例应用",true);
                }
                break;

            case 35://提交订单跳转支付页面
                // The whole parameter string is parsed as SubmitOrderResult. The pay screen gets
                // order type, pay type and URL as separate extras plus the full object under its
                // class's simple name.
                SubmitOrderResult submitOrderResult = json2Bean(getJsParams(), SubmitOrderResult.class);
                if (submitOrderResult == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] submitOrderResult is null return");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("order_type", submitOrderResult.getOrder_type());
                bundle2.putString("pay_type", submitOrderResult.getPay_type());
                bundle2.putString("web_url", submitOrderResult.getUrl());
                bundle2.putSerializable(SubmitOrderResult.class.getSimpleName(), submitOrderResult);
                ActivityTools.startActivityBundle(App.getmAppContext(), OrderPayActivity.class, bundle2, false);
                break;

            case 36://web页面跳转，带标题栏
                if (bean == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                bundle.putString("web_url", bean.getWeb_url());
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity.class, bundle, false);
                break;

            case 37://关闭当前页面
                // WebView methods must run on its UI thread, so this is posted to the view.
                // Example: with no back history the activity from the latest request is finished.
                mWebView.post(() -> {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        mActivity.finish();
                    }
                });
                break;
            case 38://生活美容支付成功跳转
                SubmitOrderResult submitOrderResult2 = json2Bean(getJsParams(), SubmitOrderResult.class);
                if (submitOrderResult2 == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] submitOrder is null return");
                    return;
                }
                // Unlike most cases this starts from mActivity and passes true as the last
                // argument.
                bundle.putInt("order_type", submitOrderResult2.getOrder_type());
                bundle.putString("order_sn", submitOrderResult2.getOrder_sn());
                ActivityTools.startActivityBundle(mActivity, LifeBeautyOrderPaySuccessActivity.class, bundle, true);
                break;

            case 39://地址定位选择
                // Nothing starts from here: the city name goes out on the default EventBus in a
                // MessageEvent with code 23, and subscribers elsewhere act on it.
                MessageEvent messageEvent = new MessageEvent(23);
                messageEvent.setValue(bean.getCity_name());
                EventBus.getDefault().post(messageEvent);
                break;

            case 40://扫一扫
                Activity currentActivityScan = MyActivityManager.getActivityManager().currentActivity();
                // Asks for the photo permission on the current activity. Code 1 opens the scanner;
                // code -2 shows the settings dialog wired to the shared handler.
                PermissionUtil.getTakePhotoPermission(currentActivityScan, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what==1){
                            ActivityTools.startActivity(currentActivityScan, ScanCodeActivity.class, false);
                        }else if(msg.what==-2){
                            VDialog.getDialogInstance().showCommonDialog(currentActivityScan,"请求权限", "扫描二维码需要相机权限，请前往设置页面手动授权","取消","去设置",handler,null);
                        }
                    }
                });
                break;
            case 41://消息跳转
                Activity activity = MyActivityManager.getActivityManager().currentActivity();
                // CheckLogin decides whether to continue; if it returns false the message center
                // is not opened.
                if(!UserInfoManager.CheckLogin(activity)){
                    return;
                }
                ActivityTools.startActivity(activity, MessageCenterActivity.class,false);
                break;
            case 42://分享（二级弹框分享方式）
                // Runs on the UI thread because it may build a dialog. The dialog is created even
                // when the bean is null; only the share itself is skipped.
                mActivity.runOnUiThread(() -> {
                    if (mShareImageDialog == null) {
                        mShareImageDialog = new ShareImageDialog((Context) context);
                    }
                    if (bean == null) {
                        PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return");
                        return;
                    }
                    share(bean);
                });
                break;
            case 43://选择地址
                // Uses request code 1 and the select_receive_place flag. The chosen address comes
                // back to mActivity's onActivityResult and not to this class.
                Intent intent = new Intent(mActivity, UserAddressListActivity.class);
                bundle.putBoolean("select_receive_place",true);
                intent.putExtras(bundle);
                mActivity.startActivityForResult(intent,1);
                break;
            case 44:
                // Cases 44 and 45 pass the id as a string under "id" and open the coupon goods or
                // coupon project screen. They do nothing without a bean.
                if(null!=bean){
                    bundle.putString("id",""+bean.getId());
                    ActivityTools.startActivity(mActivity, CouponGoodsActivity.class,bundle,false);
                }
                break;
            case 45:
                if(null!=bean){
                    bundle.putString("id",""+bean.getId());
                    ActivityTools.startActivity(mActivity, CouponProjectActivity.class,bundle,false);
                }
                break;
            case 46:
                if (bean == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                String web_url = bean.getWeb_url();
                // The Weex page URL is the base Weex URL with web_url appended. A close value of 1
                // passes true to startActivityByIntent, any other value passes false.
                String url = HttpConstans.BASE_WEEX_URL + web_url;
                Intent intentWX = new Intent(mActivity, CommonWeexActivity.class);
                intentWX.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL,url);
                if(bean.getClose()==1){
                    ActivityTools.startActivityByIntent(intentWX,true);
                }else {
                    ActivityTools.startActivityByIntent(intentWX,false);
                }
                break;
            case 47:
                bundle.putInt("main_pager_jumposition", 2);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, false);
                break;
            case 48:
                // The Bundle passed here has no extras, since no case before it ran.
                ActivityTools.startActivity(mActivity, VipCardListActivity.class, bundle, false);
                break;
            default:
                break;
        }

    }

    /**
     * 分享调取
     */
    private void share(BannerJupmBean bean){
        // The share data is nested JSON inside share_json. The two-option dialog appears only when
        // the parsed item has a share logo; option 52 shares a mini program card, 53 opens the
        // poster dialog through setShareData.
        WebShareQrcodeItem webShareQrcodeItem = json2Bean(bean.getShare_json(), WebShareQrcodeItem.class);
        if(null != webShareQrcodeItem && !TextUtils.isEmpty(webShareQrcodeItem.getShareLogo())){
            VDialog.getDialogInstance().showThreeDialog(mActivity, new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        case 52://微信小程序
                            WxShareProgramUtli.shareWxMiniProgram(webShareQrcodeItem.getShareMiniPath(),mActivity,webShareQrcodeItem.getShareLogo(),webShareQrcodeItem.getShareUrl(),webShareQrcodeItem.getShareTitle(),webShareQrcodeItem.getShareDescripe());
                            break;
                        case 53:
                            setShareData(webShareQrcodeItem);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 分享实体切换
     * {@link WebShareQrcodeItem} to {@link ShareQrcodeItem}
     */

    private ShareQrcodeItem getWebShareQrcodeItemData(WebShareQrcodeItem item, int viewType) {
        ShareQrcodeItem shareItem = new ShareQrcodeItem();
        shareItem.setPlusTitle(item.getPlusTitle());
        shareItem.setProjectPrice(item.getSharePrice());
        shareItem.setProjectTitle(item.getShareTitle());
        shareItem.setShareQrcode(item.getShareQrcode());
        shareItem.setShareCordImageUrl(item.getShareLogo());
        shareItem.setHtmlContent(item.getContent());
        shareItem.setViewType(viewType);
        return shareItem;
    }
    /**
     * Builds poster pages for the dialog. Without content only view types 1, 3 and 5 are shown;
     * with content all six are. Example: an empty content string gives three pages and three
     * indicator entries.
     */
    private void setShareData(WebShareQrcodeItem item){
        List<ShareQrcodeItem> dataList = new ArrayList<>();
        List<String> indicatorList = new ArrayList<>();
        ShareQrcodeItem shareQrcodeItem = getWebShareQrcodeItemData(item,1);
        ShareQrcodeItem shareQrcodeItem2 = getWebShareQrcodeItemData(item,2);
        ShareQrcodeItem shareQrcodeItem3 = getWebShareQrcodeItemData(item,3);
        ShareQrcodeItem shareQrcodeItem4 = getWebShareQrcodeItemData(item,4);
        ShareQrcodeItem shareQrcodeItem5 = getWebShareQrcodeItemData(item,5);
        ShareQrcodeItem shareQrcodeItem6 = getWebShareQrcodeItemData(item,6);

        if(TextUtils.isEmpty(item.getContent())){
            dataList.add(shareQrcodeItem);
            dataList.add(shareQrcodeItem3);
            dataList.add(shareQrcodeItem5);
        }else {
            dataList.add(shareQrcodeItem);
            dataList.add(shareQrcodeItem2);
            dataList.add(shareQrcodeItem3);
            dataList.add(shareQrcodeItem4);
            dataList.add(shareQrcodeItem5);
            dataList.add(shareQrcodeItem6);
        }

        // The indicator list stays the same length as the pages and in the same order. Every entry
        // is the same plus title, because each copy is made from the same item.
        for(int i=0;i<dataList.size();i++){
            indicatorList.add(dataList.get(i).getPlusTitle());
        }

        // The casts hold because both lists were created as ArrayList. mShareImageDialog was
        // created in case 42 before share() could reach this code.
        mShareImageDialog.setData((ArrayList<ShareQrcodeItem>) dataList)
                .setIndicator((ArrayList<String>) indicatorList)
                .setHandler(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg != null) {
                            // msg.obj must hold the View of the current poster. It is drawn to a
                            // bitmap first, for both save (55) and WeChat image share (56).
                            View view = (View) msg.obj;
                            Bitmap bitmap = BitmapTools.loadBitmapFromView(view);
                            switch (msg.what) {
                                case 55://保存到本地
                                    BitmapTools.saveBitmap(bitmap);
                                    view.destroyDrawingCache();
                                    break;
                                case 56://分享到微信
                                    WxShareProgramUtli.toShareWeChatImage(mActivity, SHARE_MEDIA.WEIXIN, bitmap);
                                    break;
                            }

                        }
                    }
                }).show();

    }

    /**
     * 支付宝支付
     */
    private void toPayAli(PayInfo payInfo) {
        // Fills the Alipay request from PayInfo: order number, amount and subject, with fixed
        // "app" type and "scan" logic type.
        AliPayRequestParameter aliPayRequest = new AliPayRequestParameter();
        aliPayRequest.setType("app");
        aliPayRequest.setLogicType("scan");
        aliPayRequest.setOut_trade_no(payInfo.getOrder_sn());
        aliPayRequest.setTotal_amount(payInfo.getAmount());
        aliPayRequest.setSubject(payInfo.getBody_title());

        PayAli.toPayAli(mActivity, aliPayRequest, new AliPayRequest.OnAliPayListener() {
            @Override
            public void onPaySuccess(String param) {
                // Only success is reported, by calling the page's paySuccess() function; its
                // return value is ignored. Failure and pending confirmation send nothing to the
                // page.
                mWebView.evaluateJavascript("javascript:paySuccess()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }

            @Override
            public void onPayFailure(String param) {

            }

            @Override
            public void onPayConfirmimg(String param) {

            }
        });
    }

    /**
     * 微信支付
     */
    private void toPayWx(PayInfo payInfo) {
        // Maps PayInfo onto the WeChat Pay request with the "scan" submit type. No result is
        // passed back to the page here.
        PayWechatRquest payWechatRequest = new PayWechatRquest();
        payWechatRequest.setBody(payInfo.getBody_title());
        payWechatRequest.setOrder_sn(payInfo.getOrder_sn());
        payWechatRequest.setSubmit_type("scan");
        payWechatRequest.setTotal(payInfo.getAmount());
        PayWx.toPayWechat(mActivity, payWechatRequest);
    }

    /**
     * Overwrites the state of the previous request; both values are kept until the next call or
     * release.
     */
    private void handleParams(String params, String jsCallBack) {
        this.jsCallBack = jsCallBack;
        this.jsParams = params;
    }

    public String getJsCallBack() {
        return jsCallBack;
    }

    public String getJsParams() {
        return jsParams;
    }

    /**
     * 把bean实体转换为Json字符串
     */
    public static <T> String bean2Json(T object) {
        // Serializes with fastjson's default settings; used to wrap the login token for the page.
        return JSON.toJSONString(object);
    }

    /**
     * 把Json字符串转换为bean实体
     */
    public <T> T json2Bean(String json, Type type) {
        // Delegates to FastJsonTools. Several callers check the result for null before using it.
        return FastJsonTools.json2BeanObject(json, type);
    }

    /**
     * Clears the request state and context, so any later jsGetData call returns at its first
     * check.
     */
    public void release() {
        context = null;
        jsCallBack = null;
        jsParams = null;
    }
}
