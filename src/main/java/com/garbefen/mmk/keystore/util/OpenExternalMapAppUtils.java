package com.garbefen.mmk.keystore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a place in a map app installed on the device.
 */
public class OpenExternalMapAppUtils {

    /**
     * Opens a map app at the marker (lon, lat) labelled with title and content (a geo: link, which
     * any map app takes; appName names the caller and is not needed by it). When no map app is
     * installed, showTip tells the user so.
     */
    public static void openMapMarker(Context context, String lon, String lat, String title, String content,
                                     String appName, boolean showTip) {
        String label = title == null ? "" : title;
        if (content != null && content.length() > 0) {
            label = label + " " + content;
        }
        Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(label) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else if (showTip) {
            ToastUitl.showShort("未检测到地图应用，请先安装地图应用");
        }
    }
}
