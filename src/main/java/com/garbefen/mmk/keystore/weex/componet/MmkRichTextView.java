/*
 * Weex component that shows an HTML string, set through its "text" property, in a WiWebView. The
 * web view starts unfocusable, with focus blocked for its children. Once touched, it becomes
 * focusable and asks its parents to stop intercepting the gesture, so it can scroll its own
 * content.
 */
package com.garbefen.mmk.keystore.weex.componet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.garbefen.mmk.keystore.html5.WiWebView;

public class MmkRichTextView extends WXComponent<WebView> {

    public MmkRichTextView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected WebView initComponentHostView(Context context) {
        WiWebView webView = new WiWebView(context);
        // Blocking descendant focus and turning focus off keep the view from taking focus before
        // any touch.
        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        webView.setFocusable(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    WebView touchedView = (WebView) v;
                    touchedView.setFocusable(true);
                    // On a press or a drag the parents stop intercepting, so an enclosing scroller
                    // does not take the gesture; returning false still lets the WebView handle the
                    // event itself.
                    touchedView.requestDisallowInterceptTouchEvent(true);
                    Log.e("initComponentHostView", "initComponentHostView");
                }
                return false;
            }
        });
        // Takes the full width of the parent, with the height set by the content.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        return webView;
    }

    @WXComponentProp(name = "text")
    public void setData(String mData)
    {
        WebView webview = getHostView();
        // Null or empty text is ignored and the previous content stays; nothing is loaded before
        // the host view exists.
        if (!TextUtils.isEmpty(mData)&& webview!=null ) {
            // Loads the string as UTF-8 HTML with no base URL and no history URL.
            webview.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);

        }
    }

}
