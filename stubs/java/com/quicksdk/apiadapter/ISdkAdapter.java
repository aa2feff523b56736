/*
 * QuickSDK 的替身: QuickSDK 是调用渠道适配器的宿主, 没有任何仓库提供它.
 * 这里只有适配器用到的成员 (stand-in of QuickSDK, the host, not served by any registry).
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

	String getChannelSdkVersion();

	String getSdkSubVersion();

	void init(Activity activity);

	boolean isShowExitDialog();

	void exit(Activity activity);

	void checkUpdate(Activity activity);
}
