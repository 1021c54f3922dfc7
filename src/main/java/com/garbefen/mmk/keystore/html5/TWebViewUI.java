package com.garbefen.mmk.keystore.html5;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

/**
 * The screen that hosts a WiWebView: told of load start and end, progress, errors, the page title
 * and file-chooser requests.
 */
public interface TWebViewUI {

    void startTimer();

    void stopTimer();

    void showLoadBar();

    void hideLoadBar();

    void showLoadBarLength(WiWebView webView, int length);

    void showWebviewErrorDialog(View webview, String errorstr, String errorhtml, Handler handler);

    void showErrorDlg();

    void hideSoftKeyBoard();

    void setTitleInfor(String title);

    void shouldOverrideUrlLoading();

    void showFileSelect(ValueCallback<Uri[]> filePathCallback);
}
