/*
 * Derives display strings from file paths and byte counts.
 */
package com.garnorio.ccpay.utils;

import java.io.File;

/**
 * 文件信息格式化工具
 */
public class FormatUtils {

    /**
     * 文件路径取文件名
     */
    public static String formatName(String path) {
        return new File(path).getName();
    }

    /**
     * 文件大小转为可读的描述
     */
    public static String formatDesc(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Units step by 1024 with one decimal, so 1536 gives 1.5KB; values under 1024 stay
            // whole bytes, and GB is the largest unit.
            return String.format("%.1fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.1fMB", size / 1024f / 1024f);
        }
        return String.format("%.1fGB", size / 1024f / 1024f / 1024f);
    }
}
