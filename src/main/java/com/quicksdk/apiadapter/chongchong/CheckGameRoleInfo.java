/*
 * Checks four fields of a game role and logs a warning for each one that is null or empty; it
 * never rejects or changes the info.
 */
package com.quicksdk.apiadapter.chongchong;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 检查游戏角色信息, 缺少的字段打出警告
 * 
 * 
 */
public class CheckGameRoleInfo {

	public static void setGameRoleInfo(GameRoleInfo info) {
		warnIfEmpty("serverID", info.getServerID());
		warnIfEmpty("gameRoleID", info.getGameRoleID());
		warnIfEmpty("gameRoleName", info.getGameRoleName());
		warnIfEmpty("gameRoleLevel", info.getGameRoleLevel());
	}

	private static void warnIfEmpty(String name, String value) {
		// TextUtils.isEmpty treats null and "" alike.
		if (TextUtils.isEmpty(value)) {
			Log.w(ActivityAdapter.TAG, "GameRoleInfo." + name + " is empty");
		}
	}
}
