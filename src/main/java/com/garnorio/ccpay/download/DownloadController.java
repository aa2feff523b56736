/*
 * Single shared registry for downloads: startDownload builds a task, files it by URL and hands it
 * to DownloadManager's queue. Listeners and tasks are kept in concurrent collections. addDownload,
 * updateDownload and clearDownload only forward to DownloadStorage.
 */
package com.garnorio.ccpay.download;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadController {

	private static final DownloadController instance = new DownloadController();

	// 下载线程会回调, 所以用线程安全的集合
	final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();
	// 下载地址 -> 任务
	final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();

	/**
	 * Declared after listeners and tasks, so both are already assigned when the dispatcher is
	 * handed this.
	 */
	private final DownloadDispatcher dispatcher = new DownloadDispatcher(this);

	private DownloadController() {
	}

	public static DownloadController getInstance() {
		return instance;
	}

	/**
	 * 新建下载任务并放入下载队列, 返回的任务可以暂停或取消: task.pause(listener, deleteOnStop)
	 */
	public DownloadTask startDownload(String apkName, String packageName, String downloadUrl, String iconUrl,
			String destinationPath, String downloadFrom, long totalSize) {
		DownloadTask task = new DownloadTask(apkName, packageName, downloadUrl, iconUrl, destinationPath, downloadFrom,
				totalSize, dispatcher);
		// A second download of the same URL replaces the earlier map entry.
		tasks.put(downloadUrl, task);
		DownloadManager.getInstance().enqueue(task);
		return task;
	}

	public void addListener(DownloadListener listener) {
		listeners.add(listener);
	}

	public void removeListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	public void addDownload(DownloadInfo downloadInfo) {
		DownloadStorage.saveDownloadInfo(downloadInfo);
	}

	/**
	 * Uses the same save call as addDownload.
	 */
	public void updateDownload(DownloadInfo downloadInfo) {
		DownloadStorage.saveDownloadInfo(downloadInfo);
	}

	public void clearDownload() {
		DownloadStorage.clearDownloadUrl();
	}
}
