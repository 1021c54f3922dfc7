package com.garbefen.mmk.keystore.weex.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

/**
 * Small helpers over Android services used by the native bridge.
 */
public class SDKUtils {

    /** Runs a "javascript:..." URL in the page; nothing happens without a WebView. */
    public static void executeJsByWebView(WebView webView, String js) {
        if (webView == null || js == null) {
            return;
        }
        webView.loadUrl(js);
    }

    /** Puts plain text on the clipboard; false when there is no clipboard or it refused. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The text of the clipboard's first item, or "" when it holds none. */
    public static String getDataFromClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
