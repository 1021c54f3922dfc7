/*
 * Embeds a TbsReaderView that fills this frame and uses it to show a local file. displayFile
 * builds a Bundle with the file path and a temp directory, then asks the reader via preOpen
 * whether it handles the file's extension, and opens the file only if it does. The reader is
 * created in the constructor and recreated if null, and onStopDisplay stops it.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.TbsReaderView;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.FileUtil;

import java.io.File;

public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private Context context;
    private static String TAG = "SuperFileView";

    private TbsReaderView mTbsReaderView;

    public SuperFileView(@NonNull Context context) {
        this(context, null);
    }

    public SuperFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTbsReaderView = new TbsReaderView(context, this);
        addView(mTbsReaderView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.context = context;
    }

    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    /**
     * 加载文件
     *
     * @param file 文件
     */
    public void displayFile(File file) {
        // A null file or an empty path string is logged and the reader is left untouched.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            PLog.e("文件路径无效！");
            return;
        }
        Bundle localBundle = new Bundle();
        PLog.d(file.toString());
        localBundle.putString("filePath", file.toString());
        // The temp directory goes under app-specific external storage when the SD card check
        // passes, otherwise under internal files storage.
        if (FileUtil.isSDcardOK()) {
            localBundle.putString("tempPath", context.getExternalFilesDir("TbsReaderTemp").getAbsolutePath());
        } else {
            localBundle.putString("tempPath", context.getFilesDir().getAbsolutePath());
        }
        if (mTbsReaderView == null) {
            mTbsReaderView = getTbsReaderView(context);
        }
        // If preOpen returns false the file is not opened and the caller is not told.
        boolean bool = mTbsReaderView.preOpen(getFileType(file.toString()), false);
        if (bool) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Returns the text after the last '.', e.g. "/docs/report.pdf" gives "pdf". A path with no dot
     * gives "", and "/a.b/file" gives "b/file".
     */
    private String getFileType(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            PLog.d(TAG, "paramString---->null");
            return "";
        }
        PLog.d(TAG, "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            PLog.d(TAG, "i <= -1");
            return "";
        }
        paramString = paramString.substring(i + 1);
        PLog.d(TAG, "paramString.substring(i + 1)------>" + paramString);
        return paramString;

    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        // Reader callbacks are only logged with their action type.
        PLog.e("****************************************************" + actionType);
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
    }

}
