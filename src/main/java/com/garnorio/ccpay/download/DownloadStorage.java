/*
 * Persists a single download record in a private SharedPreferences file named after this class, so
 * only one download is remembered at a time. loadDownloadInfo treats an empty download_url as no
 * record and returns null, and clearDownloadUrl produces exactly that state. Every write uses
 * commit, which writes synchronously before returning.
 */
package com.garnorio.ccpay.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garnorio.ccpay.sdk.SDK;

public class DownloadStorage {

	public static DownloadInfo getDownloadInfo() {
		return loadDownloadInfo();
	}

	public static void clearDownloadUrl() {
		// Only the URL is blanked. The other keys remain but are ignored, because loading stops at
		// the empty URL.
		getSharedPreferences().edit().putString("download_url", "").commit();
	}

	public static void markPaused() {
		// 4 is the paused state in DownloadInfo's numbering; every other key is left untouched.
		getSharedPreferences().edit().putInt("state", 4).commit();
	}

	public static final SharedPreferences getSharedPreferences() {
		// Requires SDK to already hold an Application. The file name is the class's simple name.
		return SDK.getInstance().getApplication()
				.getSharedPreferences(DownloadStorage.class.getSimpleName(), Context.MODE_PRIVATE);
	}

	public static DownloadInfo loadDownloadInfo() {
		SharedPreferences sharedPreferences = getSharedPreferences();
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.downloadUrl = sharedPreferences.getString("download_url", "");
		if (TextUtils.isEmpty(downloadInfo.downloadUrl))
			return null;

		downloadInfo.id = sharedPreferences.getInt("id", 0);

		downloadInfo.iconUrl = sharedPreferences.getString("icon_url", "");

		downloadInfo.packageName = sharedPreferences.getString("package_name", "");

		downloadInfo.apkName = sharedPreferences.getString("apk_name", "");

		downloadInfo.destinationPath = sharedPreferences.getString("destination_path", "");

		// With no saved values, current and total bytes both default to 1.
		downloadInfo.currentBytes = sharedPreferences.getInt("current_bytes", 1);

		downloadInfo.totalBytes = sharedPreferences.getInt("total_bytes", 1);

		downloadInfo.state = sharedPreferences.getInt("state", 0);

		// Times are seconds since the epoch, and a missing value defaults to the current time.
		downloadInfo.startTime = sharedPreferences.getLong("start_time", System.currentTimeMillis() / 1000);

		downloadInfo.completedTime = sharedPreferences.getLong("completed_time", System.currentTimeMillis() / 1000);

		downloadInfo.downloadFrom = sharedPreferences.getString("download_from", "");

		return downloadInfo;
	}

	public static void saveDownloadInfo(DownloadInfo downloadInfo) {
		SharedPreferences sharedPreferences = getSharedPreferences();
		// A record without a URL is not saved, since loadDownloadInfo would read it back as null
		// anyway.
		if (TextUtils.isEmpty(downloadInfo.downloadUrl)) {
			return;
		}
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("id", downloadInfo.id);
		editor.putString("download_url", downloadInfo.downloadUrl);
		editor.putString("icon_url", downloadInfo.iconUrl);
		editor.putString("package_name", downloadInfo.packageName);
		editor.putString("apk_name", downloadInfo.apkName);
		editor.putString("destination_path", downloadInfo.destinationPath);
		editor.putInt("current_bytes", downloadInfo.currentBytes);
		editor.putInt("total_bytes", downloadInfo.totalBytes);
		editor.putInt("state", downloadInfo.state);
		editor.putLong("start_time", downloadInfo.startTime);
		editor.putLong("completed_time", downloadInfo.completedTime);
		editor.putString("download_from", downloadInfo.downloadFrom);
		editor.commit();
	}
}
