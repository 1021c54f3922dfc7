/*
 * Formats and parses calendar dates and times, compares days, and builds countdown strings, all in
 * the default locale and time zone. Inputs named "short" are epoch seconds and are multiplied by
 * 1000, while "long" inputs and plain timestamps are epoch milliseconds. A few methods take their
 * formatter from getSdf, which keeps one ThreadLocal SimpleDateFormat per pattern in a shared map;
 * the others build a fresh formatter on each call. Most formatters return an empty string for a
 * zero timestamp, and the click check and both countdowns read the current clock.
 */
package com.garbefen.mmk.keystore.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtil {

    private static String patternLogSystemTime = "yyyy-MM-dd HH:mm:ss.SSS";

    public static final String EXPIRED = "已过期";
    private static String patternTime = "yyyy-MM-dd HH:mm:ss";
    private static String patternDateShort = "yyyy-MM-dd";
    private static String patternDate = "yyyyMMdd";
    private static String patternTimeByShort = "HH:mm:ss";
    private static String patternTimeByLong = "yyyyMMdd HH:mm:ss";
    private static String patternDateShortAddChinese = "yyyy年MM月dd日";
    private static String patternDotDateShort = "yyyy.MM.dd";
    /**
     * Keyed by pattern string; entries are added lazily by getSdf and never removed, so the map
     * grows by one entry per distinct pattern requested.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> sdfMap = new ConcurrentHashMap<>();
    private static final Object lockObj = new Object();
    /**
     * Starts at 0, so the first isFastDoubleClick call sees a huge gap and is accepted.
     */
    private static long lastClickTime;
    private static String patternHourTime = "yyyy-MM-dd HH:mm";

    public static String returnLogSystemTime() {
        return getSdf(patternLogSystemTime).format(new Date(System.currentTimeMillis()));
    }

    private static SimpleDateFormat getSdf(final String pattern) {
        ThreadLocal<SimpleDateFormat> tl = sdfMap.get(pattern);

        // SimpleDateFormat 是线程不安全的，所以每个线程都要有自己独立的副本
        if (tl == null) {
            synchronized (lockObj) {
                // Re-reading under the lock means a thread that lost the race uses the ThreadLocal
                // already stored, so only one ThreadLocal is kept per pattern.
                tl = sdfMap.get(pattern);
                if (tl == null) {
                    tl = new ThreadLocal<SimpleDateFormat>() {
                        @Override
                        protected SimpleDateFormat initialValue() {
                            return new SimpleDateFormat(pattern);
                        }
                    };
                    sdfMap.put(pattern, tl);
                }
            }
        }

        // On a thread's first call for this pattern, get() runs initialValue and builds that
        // thread's own formatter; later calls on the same thread reuse it.
        return tl.get();
    }

    public static String getNow(int type) {
        // A type of 1 gives date plus time; any other value gives the compact date only.
        return type == 1 ? getSdf(patternTimeByLong).format(new Date(System.currentTimeMillis())) : getSdf(patternDate).format(new Date(System.currentTimeMillis()));

    }


    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The gap is measured from the last accepted click, because rejected clicks do not update
        // lastClickTime. With an accepted click at 5000 ms, a call at 5600 returns true and one at
        // 6100 (gap 1100) returns false and is stored. A zero or negative gap counts as not fast.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String shortTimeToSimpleDate(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        // Seconds to milliseconds; a zero input never gets here, so the epoch itself cannot be
        // formatted.
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDateShort);
        String format = simpleDateFormat.format(date);
        return format;
    }

    public static String shortTimeToTime(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternTimeByShort);
        String format = simpleDateFormat.format(date);
        return format;
    }


    public static String shortTimeToDotSimpleDate(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDotDateShort);
        String format = simpleDateFormat.format(date);
        return format;
    }

    public static String shortTimeToMonth(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM" + "月");
        String format = simpleDateFormat.format(date);
        // Drops one leading zero, so a formatted "03月" becomes "3月"; shortTimeToDay keeps its
        // zero.
        if (TextUtils.equals(format.substring(0, 1), "0")) {
            format = format.substring(1, format.length());
        }
        return format;
    }

    public static String shortTimeToDay(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd" + "日");
        String format = simpleDateFormat.format(date);

        return format;
    }

    public static String longTimeToAddChineseDate(long longTime) {
        if (longTime == 0) {
            return "";
        }
        // Milliseconds are used as given, unlike timeToAddChineseDate, which takes seconds.
        Date date = new Date(longTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDateShortAddChinese);
        String format = simpleDateFormat.format(date);
        return format;
    }


    public static String longTimeToSimpleDate(long longTime) {
        if (longTime == 0) {
            return "";
        }
        Date date = new Date(longTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDateShort);
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * 时间带汉字的日期
     *
     * @param shortTime
     * @return
     */
    public static String timeToAddChineseDate(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDateShortAddChinese);
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * 时间带汉字的日期
     *
     * @param date
     * @return
     */
    public static String dateToAddChineseDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDateShortAddChinese);
        String format = simpleDateFormat.format(date);
        return format;
    }

    public static String timeToDate(long shortTime) {
        if (shortTime == 0) {
            return "";
        }
        Date date = new Date(shortTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternTime);
        String format = simpleDateFormat.format(date);
        return format;
    }

    public static long formatTimeStamp(int year, int month, int day, int hour, int minute) {
        try {
            // Each field is zero-padded to match the cached pattern, so month 3 and day 5 become
            // "03" and "05". Month is 1-based here. On a parse failure the result is 0, which
            // equals the epoch.
            Date date = getSdf(patternHourTime).parse(String.format("%d-%02d-%02d %02d:%02d", year, month, day, hour, minute));
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long formatTimeStamp(String year, String month, String day) {
        try {
            // The three parts are joined as given with no padding, and the cached formatter is
            // lenient by default.
            Date date = getSdf(patternDateShort).parse(String.format("%s-%s-%s", year, month, day));
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The parameter holds the text to parse, not a pattern. The ParsePosition form returns null on
     * failure instead of throwing.
     */
    public static Date strToDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = sdf.parse(pattern, pos);
        return strtodate;
    }

    public static int getYear(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        // Each getter formats one field and parses it back, so getMonth yields 1 to 12 and getDay
        // uses "d" to get an unpadded day number.
        return Integer.parseInt(simpleDateFormat.format(date));
    }

    public static int getMonth(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return Integer.parseInt(simpleDateFormat.format(date));
    }

    public static int getDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d");
        return Integer.parseInt(simpleDateFormat.format(date));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares calendar dates, as the long overload does.
        return isSameDay(date1.getTime(), date2.getTime());
    }

    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Two times match when their year-month-day strings in the default time zone are equal,
        // regardless of hour.
        if (simpleDateFormat.format(date1).equals(simpleDateFormat.format(date2))) {
            return true;
        } else
            return false;
    }

    public static int getTwoDay(String sj1, String sj2) {

        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");

        long day = 0;

        try {

            Date date = myFormatter.parse(sj1);

            Date mydate = myFormatter.parse(sj2);

            // Gives sj1 minus sj2 in days, negative when sj1 is earlier. Integer division
            // truncates toward zero, so a span of 47 hours counts as 1.
            day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);

        } catch (Exception e) {

            // Any parse failure returns 0, which callers cannot tell apart from the same day.
            return 0;

        }

        return (int) day;

    }

    public static String dateToSimpleStr(Date date) {
        if (date == null) {
            // Returns null here, where most other formatters return an empty string.
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(patternDateShort);
        String format = sdf.format(date);
        return format;
    }

    public static String stampToTimeStr(long time) {
        // The target time is in epoch seconds, so the clock is truncated to seconds before
        // subtracting.
        long now = System.currentTimeMillis() / 1000;
        long remaining = time - now;
        // temp is the total minutes left and min is the leftover seconds. None of the parts are
        // zero-padded: 3725 seconds left gives temp 62 and min 5, printed as the prefix followed
        // by 1:2:5.
        long temp = remaining / 60;
        long min = remaining % 60;
        if (remaining <= 0) {
            return "";
        }

        if (temp == 0) {
            return "剩余：00:00:" + min;
        } else if (temp < 60) {
            return "剩余：00:" + temp + ":" + min;
        } else {
            return "剩余：" + (temp / 60) + ":" + temp % 60 + ":" + min;
        }
    }

    public static String stampToTimeStr2(long time) {
        long now = System.currentTimeMillis() / 1000;
        long remaining = time - now;
        // Splits the remaining seconds into hours, minutes and seconds. 3725 gives hour 1, tempMin
        // 125, min 2 and second 5, formatted as "01:02:05".
        long hour = remaining / 3600;
        long tempMin = remaining % 3600;
        long min = tempMin / 60;
        long sencond = tempMin % 60;
        if (remaining <= 0) {
            return "00:00:00";
        }
        String hourStr = String.valueOf(hour);
        String minStr = String.valueOf(min);
        String secondStr = String.valueOf(sencond);
        // Each part below 10 gets a leading zero, and hours of 100 or more print in full.
        return (hour < 10 ? "0" + hourStr : hourStr) + ":" + (min < 10 ? "0" + minStr : minStr) + ":" + (sencond < 10 ? "0" + secondStr : secondStr) + "";
    }
}
