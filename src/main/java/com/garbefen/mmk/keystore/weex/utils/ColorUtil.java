package com.garbefen.mmk.keystore.weex.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour strings from code and from pages ("#RRGGBB", "#AARRGGBB", the short "#RGB", or a colour
 * name) turned into colour ints.
 */
public class ColorUtil {

    /** The colour the text names; an empty or unreadable text gives transparent. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String text = color.trim();
        if (text.length() == 4 && text.charAt(0) == '#') {
            text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2)
                    + text.charAt(3) + text.charAt(3);
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
