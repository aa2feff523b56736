/*
 * Plain record of one download: its URL, target file, byte progress, state, and start and finish
 * times in seconds. DownloadStorage persists it.
 */
package com.garnorio.ccpay.download;

public class DownloadInfo {
	public int id;
	public String downloadUrl;
	public String iconUrl;
	public String packageName;
	public long startTime;
	public long completedTime;
	public String destinationPath;
	public int currentBytes;
	public int totalBytes;
	public String apkName;
	// 1:下载中 2:等待 3:完成 4:暂停 5:失败
	public int state;
	public String downloadFrom;

}
