/*
 * QuickSDK 的替身: QuickSDK 是调用渠道适配器的宿主, 没有任何仓库提供它.
 * 这里只有适配器用到的成员 (stand-in of QuickSDK, the host, not served by any registry).
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	/** 上报异常 (替身只记录日志) */
	public static void reportError(Throwable t, ExNode node) {
		Log.e("QuickSDK", "error at " + node, t);
	}
}
