/*
 * QuickSDK 的替身: QuickSDK 是调用渠道适配器的宿主, 没有任何仓库提供它.
 * 这里只有适配器用到的成员 (stand-in of QuickSDK, the host, not served by any registry).
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {

	UserInfo getUserInfo(Activity activity);

	void login(Activity activity);

	void logout(Activity activity);

	void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreated);
}
