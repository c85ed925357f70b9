/*
 * Formats server timestamps given in seconds as text in the device's default time zone, and turns
 * a digit string into such a timestamp.
 */
package com.lanledex.driverport.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（秒）转文字
 */
public class DateUtils {

    private static String format(String pattern, long seconds) {
        // A new formatter is made on every call, so no formatter is shared between threads.
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 如 2018-01-29 13:41
     */
    public static String getDateToString(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    /**
     * 如 01-29 13:41
     */
    public static String getDate2String(long seconds) {
        return format("MM-dd HH:mm", seconds);
    }

    /**
     * 只有日期，如 2018-01-29
     */
    public static String getDateToStringNo(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    /**
     * 服务器以文字给出的时间戳（秒）；空或不是数字的文字为 0
     */
    public static long seconds(String time) {
        // A sign, decimal point or space makes the text non-digit and gives 0, as with "-5" or
        // "1.5". A digit string beyond the long range makes parseLong throw.
        return TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time) ? 0 : Long.parseLong(time);
    }
}
