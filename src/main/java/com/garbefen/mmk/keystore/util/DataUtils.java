package com.garbefen.mmk.keystore.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount formatting.
 */
public class DataUtils {

    /** Two decimals, rounded half up: 12.5 gives "12.50", 3 gives "3.00". */
    public static String formatPrice(double price) {
        return new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The same for a number held as text; empty or non-numeric text counts as 0. */
    public static String formatPrice(String price) {
        return formatPrice(StringUtil.parseDouble(price));
    }

    /** Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "3.00" gives "3". */
    public static String subZeroAndDot(String number) {
        if (TextUtils.isEmpty(number) || !number.contains(".")) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
