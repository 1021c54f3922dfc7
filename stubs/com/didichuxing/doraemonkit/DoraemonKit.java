// Stand-in for DoKit's DoraemonKit: no debug tool panel here; the icon switch is kept and the panel request logged.
package com.didichuxing.doraemonkit;

import android.util.Log;

public class DoraemonKit {
    private static boolean sAlwaysShowMainIcon;

    public static void setAwaysShowMainIcon(boolean alwaysShow) {
        sAlwaysShowMainIcon = alwaysShow;
    }

    public static void showToolPanel() {
        Log.i("DoraemonKit", "tool panel requested (none here), main icon=" + sAlwaysShowMainIcon);
    }
}
