/*
 * Converts density-independent pixels to screen pixels.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtils {

    /**
     * dip 转为像素
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 3dp at density 1.5 is 4.5; adding 0.5 before truncating rounds it to 5.
        return (int) (dipValue * scale + 0.5f);
    }
}
