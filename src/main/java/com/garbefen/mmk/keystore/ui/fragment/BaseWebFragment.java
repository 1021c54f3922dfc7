/*
 * Hosts a web page inside a pager fragment and loads it either through a Tencent VasSonic session
 * or straight on the WebView. It mirrors page progress onto a progress bar and onto the base
 * class's loading, success and error views. initView builds the optional Sonic session and the
 * JavaScript bridge. The first time the fragment becomes visible, it reads the "web_url" argument,
 * runs the subclass hook onCreateWeb, and then loads the page. Visibility hints drive a lazyLoad
 * hook that fires only after initView has run, and onDestroyView releases the Sonic client and
 * session.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.html5.TWebViewUI;
import com.garbefen.mmk.keystore.html5.WebViewJsController;
import com.garbefen.mmk.keystore.html5.WiWebView;
import com.garbefen.mmk.keystore.html5.vassonic.SonicSessionClientImpl;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.ToastUitl;

public abstract class BaseWebFragment extends ViewPagerFragment implements TWebViewUI {
    @BindView(R.id.progress_baseweb)
    ProgressBar mProgressBar;
    @BindView(R.id.webview_baseweb)
    protected WiWebView mWebviewHtml;
    @BindView(R.id.rl_base_web_root)
    RelativeLayout mRelativeLayoutrootView;
    protected String mUrl;
    private static final String TAG = "BaseWebActivity";
    protected SonicSession mSonicSession;
    protected SonicSessionClientImpl mSonicSessionClient;
    protected WebViewJsController mWebViewJsController;
    private boolean isVisible;
    private boolean isPrepared;
    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_base_web;
    }
    @Override
    protected void initView() {
        Logger.e("BaseWebFragment ---->> initView");
        // setSonic reads mUrl, so a session exists only if mUrl is already non-empty at this
        // point. Otherwise loadUrl later falls back to loading mUrl directly on the WebView.
        setSonic();
        mWebviewHtml.initConfig(this, mSonicSession);
        mWebViewJsController = new WebViewJsController(this, mWebviewHtml);
        // Page scripts reach the controller under the global name WebViewJsController.
        mWebviewHtml.addJavascriptInterface(mWebViewJsController, "WebViewJsController");
        mWebviewHtml.setWebJsController(mWebViewJsController);
        // Marks the views as ready so that loadData may call lazyLoad.
        isPrepared = true;
    }
    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() != null) {
            mUrl = getArguments().getString("web_url");
        }
        // onCreateWeb runs after mUrl is read and before loading starts, so a subclass can still
        // change mUrl or the WebView there.
        onCreateWeb();
        loadUrl();
    }

    @Override
    public void setTitleInfor(String title) {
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
            ShowLoadingView();
        }
    }
    @Override
    public void hideLoadBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // The success view appears 500 ms after the bar hides, posted on the app-wide handler.
        App.getGlobalHandler().postDelayed(() -> ShowSuccessView(), 500);
    }
    @Override
    public void showLoadBarLength(WiWebView view, int length) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(length);
        }
        // The page stays hidden while it loads. At 60 the bar shows 60 and the WebView is gone;
        // only at 100 is the WebView shown, together with the success view.
        view.setVisibility(View.GONE);
        if (length == 100) {
            view.setVisibility(View.VISIBLE);
            ShowSuccessView();
        }
    }
    @Override
    public void showErrorDlg() {
        ShowErrorView();
    }
    @Override
    public void shouldOverrideUrlLoading() {
    }
    @Override
    public void showWebviewErrorDialog(View webview, String errorstr, String errorhtml,
                                       Handler handler) {
    }
    @Override
    public void hideSoftKeyBoard() {
        closeInputMethod(getActivity());
    }
    protected abstract void onCreateWeb();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is destroyed before the session it is bound to. Both are nulled, so a
        // repeated call skips them.
        if (null != mSonicSessionClient) {
            mSonicSessionClient.destroy();
            mSonicSessionClient = null;
        }
        if (null != mSonicSession) {
            mSonicSession.destroy();
            mSonicSession = null;
        }
    }
    /**
     * 设置腾讯离线包
     */
    protected void setSonic() {
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        if (!TextUtils.isEmpty(mUrl)) {
            mSonicSession = SonicEngine.getInstance().createSession(mUrl, builder.build());
            if (null != mSonicSession) {
                // A new client is bound each time a session is created. When createSession returns
                // null, only the error is logged, and loading later uses the WebView directly.
                mSonicSessionClient = null;
                mSonicSessionClient = new SonicSessionClientImpl();
                mSonicSession.bindClient(mSonicSessionClient);
            } else {
                Logger.e("系统内部错误");
            }
        }
    }
    /**
     * 请求网络
     */
    private void loadUrl() {
        // With a Sonic client, the WebView is bound to it and clientReady lets the session deliver
        // the page. Otherwise mUrl is loaded as is.
        if (mSonicSessionClient != null) {
            mSonicSessionClient.bindWebView(mWebviewHtml);
            mSonicSessionClient.clientReady();
        } else {
            mWebviewHtml.loadUrl(mUrl);
        }
    }
    /**
     * 重写返回按钮
     */
    public void onBackPressed() {
        // Back first walks the WebView history. Only at the start of the history does a press
        // count toward exit: a press that DateUtil judges a fast double click closes every
        // activity through MyActivityManager, and any other press shows a "press again to exit"
        // toast.
        if (mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();
        } else {
            if (!DateUtil.isFastDoubleClick()) {
                ToastUitl.showShort("再按一次退出程序");
            } else {
                MyActivityManager.getActivityManager().popAllActivity();
            }
        }
    }
    /**
     * Empty hook for subclasses, run from loadData.
     */
    protected void lazyLoad() {
    }
    /**
     * 进来是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is the only path to lazyLoad. If the fragment becomes visible before initView has
        // run, lazyLoad is skipped, and initView does not retry it.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }
    private void onInvisible() {
    }
    /**
     * 可见时加载数据
     */
    private void onVisible() {
        loadData();
    }
    /**
     * 已准备好且可见时才懒加载
     */
    private void loadData() {
        // Both flags must be true: prepared by initView, and visible according to the last hint.
        if (!isPrepared || !isVisible) {
        } else {
            lazyLoad();
        }
    }
    @Override
    public void initPresenter() {
    }
}
