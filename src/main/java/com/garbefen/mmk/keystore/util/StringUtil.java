package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers: number parsing that never throws, lists joined and split on ",", masked phone
 * numbers, shortened texts and strings looked up by resource name.
 */
public class StringUtil {

    private static final String SEPARATOR = ",";

    /**
     * The string resource called name, e.g. getStringById(ctx, "login_tip"); "" when there is none.
     */
    public static String getStringById(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** The int in str (trimmed), 0 when it is empty or not a number. */
    public static int parseInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number in str (trimmed), 0 when it is empty or not a number. */
    public static double parseDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isArrayListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg"; null or empty gives "". */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(SEPARATOR, list);
    }

    /** "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]; null or empty gives an empty list. */
    public static ArrayList<String> stringToList(String str) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String item : str.split(SEPARATOR)) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /** Underscores become "-", so the value can sit in an underscore-separated file name. */
    public static String replaceUnderline(String str) {
        return str == null ? "" : str.replace('_', '-');
    }

    /** "13812345678" gives "138****5678"; anything that is not 11 characters is returned as is. */
    public static String formatPhonoNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The last count characters, e.g. the last 4 digits of a card number. */
    public static String subDescString(String str, int count) {
        if (str == null || str.length() <= count) {
            return str;
        }
        return str.substring(str.length() - count);
    }

    /** At most max characters; a longer text is cut and ends with "...". */
    public static String subMaxString(String str, int max) {
        if (str == null || str.length() <= max) {
            return str;
        }
        return str.substring(0, max) + "...";
    }

    /** The text with each run of digits in the accent colour, e.g. the 5 of "您收藏了5件商品". */
    public static SpannableStringBuilder getSpannableStringBuilder(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int color = ContextCompat.getColor(App.getmAppContext(), R.color.hospital_doctor_number_bg_color);
        Matcher matcher = Pattern.compile("\\d+").matcher(builder);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * True when the server's version (e.g. "3.3.0") is newer than the installed one, compared
     * number by number.
     */
    public static boolean CompareServerVersion(String serverVersion) {
        String localVersion = SystemUtil.getAppVersion(App.getmAppContext());
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? parseInt(server[i]) : 0;
            int l = i < local.length ? parseInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }
}
