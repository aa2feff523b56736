/*
 * Starts Activities from any kind of Context.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BaseRouter {

    /**
     * 启动界面, 非 Activity 的 context 需要新的任务栈
     */
    public static void startActivity(Context context, Intent intent) {
        // A non-Activity context has no task to join, so the platform rejects the start without
        // this flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
