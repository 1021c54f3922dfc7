/*
 * Activity base that shows a WiWebView inside a swipe-refresh layout and loads its page through a
 * Sonic session when one can be made. onCreate binds views, registers on EventBus, calls setSonic,
 * calls onCreateWeb, wires the JavaScript bridge, calls initView, then loadUrl. After the first
 * shouldOverrideUrlLoading, progress callbacks cover the page with a snapshot while a new page
 * loads, then slide the snapshot out and the page in. An EventBus message of type 1 pushes the
 * stored token into the page.
 */
package com.garbefen.mmk.keystore.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.html5.TWebViewUI;
import com.garbefen.mmk.keystore.html5.WebViewJsController;
import com.garbefen.mmk.keystore.html5.WiWebView;
import com.garbefen.mmk.keystore.html5.vassonic.SonicSessionClientImpl;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWebActivity extends BaseAbstractActivity implements TWebViewUI, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.webview_baseweb)
    protected WiWebView mWebviewHtml;
    @BindView(R.id.progress_baseweb)
    ProgressBar mProgressBar;
    protected SonicSession mSonicSession;
    protected SonicSessionClientImpl mSonicSessionClient;
    protected String mUrl;
    private Context mContext;
    /**
     * Selects the back animations when true; reset to false once the snapshot has been removed.
     */
    private boolean mIsGoBack = false;
    protected WebViewJsController mWebViewJsController;
    /**
     * While true, progress updates only move the bar and play no page transition.
     */
    private boolean mIsFirstStart = true;
    @BindView(R.id.refresh_base_web)
    protected SwipeRefreshLayout mSmartRefreshLayout;
    /**
     * Snapshot overlay of the previous page; null when none is shown.
     */
    private ImageView mShorCapIamgeView;
    @BindView(R.id.rl_base_web_root)
    RelativeLayout rootView;

    protected abstract void initView();

    protected abstract void onCreateWeb();

    @Override
    public void initPresenter() {
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_base_web;
    }


    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // setSonic reads mUrl before onCreateWeb runs, so a URL set inside onCreateWeb gets no
        // session and is loaded with plain WebView.loadUrl.
        setSonic();
        onCreateWeb();
        //开启默认状态
        ShowLoadingView();
        // Posted to the view's queue so the spinner is turned on after the layout is attached.
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefreshLayout.setRefreshing(true);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(this);
        mWebviewHtml.initConfig(this, mSonicSession);
        mWebViewJsController = new WebViewJsController(this, mWebviewHtml);
        // Page scripts reach the controller under the global name WebViewJsController.
        mWebviewHtml.addJavascriptInterface(mWebViewJsController, "WebViewJsController");
        mWebviewHtml.setWebJsController(mWebViewJsController);
        initView();
        loadUrl();
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    public void startTimer() {

    }

    @Override
    public void stopTimer() {

    }

    @Override
    public void showLoadBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadBar() {
        // Pull to refresh is switched off after load; later refreshes come only through onRefresh
        // calls.
        mSmartRefreshLayout.setRefreshing(false);
        mSmartRefreshLayout.setEnabled(false);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        //展示成功页面
        App.getGlobalHandler().postDelayed(() -> ShowSuccessView(), 500);
    }

    @Override
    public void showLoadBarLength(WiWebView mWebView, int length) {
        //加载的bar
        if (mProgressBar != null) {
            mProgressBar.setProgress(length);
        }
        //激活动画
        if (mIsFirstStart) {
            return;
        }
        mWebView.setVisibility(View.GONE);
        // Example: progress 10 takes a snapshot because no overlay exists, and progress 40 finds
        // the overlay and skips; at 100 the page is shown and the transition plays.
        if (length == 100) {
            mWebView.setVisibility(View.VISIBLE);
            if (mShorCapIamgeView != null) {
                mShorCapIamgeView.setVisibility(View.GONE);
            }
            Animation goIn = AnimationUtils.loadAnimation(mContext, R.anim.web_translate_in_go);
            Animation goOut = AnimationUtils.loadAnimation(mContext, R.anim.web_translate_out_go);
            if (mIsGoBack) {
                goIn = AnimationUtils.loadAnimation(mContext, R.anim.web_translate_in_back);
                goOut = AnimationUtils.loadAnimation(mContext, R.anim.web_translate_out_back);
            }
            // fillAfter keeps each view at its end position after the animation.
            goIn.setFillAfter(true);
            goIn.setDetachWallpaper(true);
            goOut.setFillAfter(true);
            goOut.setDetachWallpaper(true);
            if (mShorCapIamgeView != null) {
                mShorCapIamgeView.startAnimation(goOut);
            }
            mWebView.startAnimation(goIn);
            //添加监听，移除敞开的图片
            goOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mShorCapIamgeView != null) {
                        // Removal is posted to the handler so the view leaves the layout outside
                        // the animation callback.
                        App.getGlobalHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                rootView.removeView(mShorCapIamgeView);
                                mShorCapIamgeView = null;
                                mIsGoBack = false;
                            }
                        });
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            if (mShorCapIamgeView == null) {
                //设置截屏,将截屏保存,并且显示在当前屏幕
                mShorCapIamgeView = new ImageView(mContext);
                mWebView.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = mWebView.getDrawingCache();
                // If the drawing cache is null, an empty overlay is still added.
                if (bitmap1 != null) {
                    Bitmap bitmap = Bitmap.createBitmap(bitmap1);
                    mShorCapIamgeView.setImageBitmap(bitmap);
                }
                rootView.addView(mShorCapIamgeView);
            }
        }
    }

    @Override
    public void showWebviewErrorDialog(View view, String s, String s1, Handler handler) {
    }

    @Override
    public void showErrorDlg() {
        ShowErrorView();
    }

    @Override
    public void hideSoftKeyBoard() {
        closeInputMethod(this);
    }

    @Override
    public void setTitleInfor(String s) {
        setToolbarTitle(s);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键优先在网页内回退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();
        } else {
            this.finish();
        }
    }

    /**
     * @Description 释放网页加速会话
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released before the session, and both are nulled so a second teardown
        // skips them.
        if (mSonicSessionClient != null) {
            mSonicSessionClient.destroy();
            mSonicSessionClient = null;
        }
        if (null != mSonicSession) {
            mSonicSession.destroy();
            mSonicSession = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * @Description 添加网页解析的类
     */
    protected void setSonic() {
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        // With an empty URL no session is made, and loadUrl falls back to the WebView.
        if (!TextUtils.isEmpty(mUrl)) {
            mSonicSession = SonicEngine.getInstance().createSession(mUrl, builder.build());
            if (null == mSonicSession) {
                PLog.e("BaseWebActivity", "系统内部错误");
            } else {
                mSonicSessionClient = null;
                mSonicSessionClient = new SonicSessionClientImpl();
                // The client is bound to the session here; loadUrl later binds it to the WebView.
                mSonicSession.bindClient(mSonicSessionClient);
            }
        }
    }

    /**
     * @Description 加载
     */
    private void loadUrl() {
        // bindWebView must come before clientReady so the session has a WebView to load into.
        if (mSonicSessionClient != null) {
            mSonicSessionClient.bindWebView(mWebviewHtml);
            mSonicSessionClient.clientReady();
        } else {
            mWebviewHtml.loadUrl(mUrl);
        }
    }

    //收到类型为1的消息时刷新网页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent messageEvent) {
        // Only type 1 refreshes the page; every other type is ignored.
        if (messageEvent.getType() == 1) {
            onRefresh();
        }
    }

    @Override
    public void shouldOverrideUrlLoading() {
        // The first navigation turns on the page transitions in showLoadBarLength.
        mIsFirstStart = false;
    }

    @Override
    public void onRefresh() {
        // Does not reload the page: it calls the page's getToken function with the stored token as
        // JSON, and ignores the result.
        if (mWebviewHtml != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            LoginResult result = new LoginResult();
            result.setToken(SPUtils.getToken());
            // The JSON is wrapped in single quotes, so the page receives it as a string argument.
            mWebviewHtml.evaluateJavascript("javascript:getToken('" + bean2Json(result) + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //防止返回关闭掉之后 dialog 还在
        VDialog.getDialogInstance().hideLoadingDialog();
    }
}
