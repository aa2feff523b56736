/*
 * Normalises strings that may be null or the literal text null for display.
 */
package com.garnorio.ccpay.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 空值或者"null"转为空串
     */
    public static String format(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }
}
