/*
 * Shows the daily sign-in page and adds a share button. The page address is built from the stored
 * province id and user token. The share button opens a dialog whose Handler gets one message code
 * for each choice. Four codes call toShare for a platform, one copies the share link to the
 * clipboard, and one closes the dialog. toShare builds a web card that points at the sign-in
 * address with only the province id, and umShareListener reports the outcome by toast and log.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

public class SignWebActivity extends BaseWebActivity {

    /**
     * Set to this activity in initView; the share dialog, UMImage and ShareAction all read it.
     */
    private SignWebActivity mContext;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.addLeftImage(R.mipmap.icon_signshare_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        builder.setTitle("签到")
                .addRightImage(R.mipmap.icon_web_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each dialog choice arrives as msg.what. For example, 21 shares to WEIXIN
                        // and 22 to QZONE, 33 copies the link, 100 closes the dialog, and unknown
                        // codes are ignored.
                        VDialog.getDialogInstance().showShareDialog(2, mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 20:
                                        toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        break;
                                    case 21:
                                        toShare(SHARE_MEDIA.WEIXIN);
                                        break;
                                    case 22:
                                        toShare(SHARE_MEDIA.QZONE);
                                        break;
                                    case 23:
                                        toShare(SHARE_MEDIA.QQ);
                                        break;
                                    case 33:
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The copied link carries only province_id, unlike the
                                        // loaded page address, so the user token is not put on the
                                        // clipboard.
                                        cm.setPrimaryClip(ClipData.newPlainText("text", WebUrlConstants.SIGN_URL + "?province_id=" + SPUtils.getLocationProvinceId()));
                                        toast("链接地址复制成功");
                                        break;
                                    case 100:
                                        VDialog.getDialogInstance().closePw();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
        return builder;
    }

    @Override
    protected void onCreateWeb() {
        // E.g. province id 11 and token abc give SIGN_URL +
        // "?province_id=11&type=1&model=2&user_token=abc". Both values are joined as they are,
        // with no URL encoding.
        mUrl = WebUrlConstants.SIGN_URL + "?province_id=" + SPUtils.getLocationProvinceId() + "&type=1&model=2" + "&user_token=" + SPUtils.getToken();
    }

    @Override
    protected void initView() {
        // Must run before the share button is used, because the dialog and the share calls take
        // mContext as their context.
        mContext = this;
    }

    @Override
    public void onRefresh() {
        if (mWebviewHtml != null) {
            mWebviewHtml.reload();
        }
    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {

    }

    private void toShare(SHARE_MEDIA shareMedia) {
        // The card links to the same address as the copied link, with a fixed title, description
        // and logo thumbnail.
        UMImage umImage = new UMImage(mContext, R.mipmap.icon_logo_share);
        UMWeb umWeb = new UMWeb(WebUrlConstants.SIGN_URL + "?province_id=" + SPUtils.getLocationProvinceId());
        umWeb.setTitle("美美咖送面膜啦，1小时1盒免费领！");
        umWeb.setThumb(umImage);
        umWeb.setDescription("签到7天送价值128元面膜，100%可得，10万盒面膜免费送，点击立即领取>>");
        // The platform chosen in the dialog decides where the share goes, and umShareListener
        // receives the result.
        new ShareAction(mContext)
                .setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Success and error show a toast from string resources; start, success, error and cancel each
     * log the platform name.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            PLog.e("UMShareListener-onStart:" + platform.toString());
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast(getResources().getString(R.string.share_success));
            PLog.e("UMShareListener-onResult:" + platform.toString());
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast(getResources().getString(R.string.share_fail));
            PLog.e("UMShareListener-onError:" + platform.toString() + ",t=" + t.toString());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            PLog.e("UMShareListener-onCancel:" + platform.toString());
        }
    };
}
