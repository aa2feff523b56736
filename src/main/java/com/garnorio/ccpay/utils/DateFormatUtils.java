/*
 * Formats Unix times given in seconds as local-time date strings.
 */
package com.garnorio.ccpay.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具, 时间单位为秒
 */
public class DateFormatUtils {

    /**
     * 格式化日期, withTime 为 true 时带上时分
     */
    public static String formatDate(long seconds, boolean withTime) {
        String pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        // Seconds times 1000 gives the milliseconds Date expects; each call makes a new formatter
        // with the default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
