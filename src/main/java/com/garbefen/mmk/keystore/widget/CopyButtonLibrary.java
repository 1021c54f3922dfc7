/*
 * Each init() call copies whatever the TextView holds at that moment as plain text with the label
 * "text", then shows a short toast. Nothing is kept for later calls.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Copies the text of a TextView to the clipboard.
 */
public class CopyButtonLibrary {

    private final Context mContext;
    private final TextView mTextView;

    public CopyButtonLibrary(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    public void init() {
        // Reads the text at call time, not when the object is constructed.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mTextView.getText()));
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }
}
