/*
 * Inflates a layout with no parent, so the root's XML layout parameters are ignored.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * 加载布局
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
