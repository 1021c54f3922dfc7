// Stand-in for the X5 document reader view (a renderer, not rebuilt): it shows the name of the opened file.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    private final TextView fileName;
    private String openedPath;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        fileName = new TextView(context);
        addView(fileName);
    }

    /** Whether a file of this type (the extension, without the dot) can be shown. */
    public boolean preOpen(String type, boolean download) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    /** Shows the file under "filePath". */
    public void openFile(Bundle bundle) {
        openedPath = bundle.getString("filePath");
        fileName.setText(new File(openedPath).getName());
    }

    public String getOpenedPath() {
        return openedPath;
    }

    public void onStop() {
        openedPath = null;
        fileName.setText("");
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
