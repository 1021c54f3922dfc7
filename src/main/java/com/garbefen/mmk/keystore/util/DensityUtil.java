package com.garbefen.mmk.keystore.util;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the app's density so that the screen width equals the design width
 * in dp (e.g. 375), so layouts in dp keep their proportions on every screen.
 */
public class DensityUtil {

    public static void setDensity(Application application, float designWidthDp) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        float targetDensity = metrics.widthPixels / designWidthDp;
        float targetScaledDensity = targetDensity * (metrics.scaledDensity / metrics.density);
        metrics.density = targetDensity;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
    }
}
