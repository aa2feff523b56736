/*
 * Downloads one file over HTTP into a local path, resumes from the bytes already on disk, and
 * reports each stage to a DownloadListener. Construction reads the stored record from
 * DownloadStorage, adds or updates it in DownloadController, and signals onReady. execute, run
 * later by a DownloadManager worker, performs the transfer. pause clears the volatile running flag
 * from another thread, which ends the read loop and leads to a paused or cancelled notification.
 * Most notify methods push the current DownloadInfo to DownloadController before calling the
 * listener.
 */
package com.garnorio.ccpay.download;

import android.util.Log;

import com.garnorio.ccpay.task.PriorityTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends PriorityTask {

	private String iconUrl;
	private String destinationPath;
	/**
	 * True when a stored record already existed when this task was built.
	 */
	private boolean existing;
	/**
	 * Set once execute gets past the running check, and never cleared.
	 */
	private boolean started = false;
	/**
	 * Expected size in bytes, used to decide whether the file on disk is already complete.
	 */
	private long totalSize;
	private DownloadListener listener;

	private String downloadUrl;
	private String packageName;
	private String apkName;

	private String downloadFrom;

	/**
	 * Volatile because pause runs on a different thread from the read loop in execute.
	 */
	private volatile boolean running = true;

	/**
	 * Set by pause. When true, a stopped loop reports onCancelled instead of onPaused.
	 */
	private boolean deleteOnStop = false;

	private PauseListener pauseListener;

	public boolean isExisting() {
		return existing;
	}

	public boolean isStarted() {
		return started;
	}

	public DownloadTask(String apkName, String packageName, String downloadUrl, String iconUrl, String destinationPath,
			String downloadFrom, long totalSize, DownloadListener downloadListener) {
		this.apkName = apkName;
		this.packageName = packageName;
		this.totalSize = totalSize;
		this.downloadUrl = downloadUrl;
		this.iconUrl = iconUrl;
		this.destinationPath = destinationPath;
		this.downloadFrom = downloadFrom;
		this.listener = downloadListener;
		init();
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * Any stored record is reused, whatever its URL. With none stored, a fresh record is built in
	 * state 2 (waiting), any old file at the destination is deleted, and the record is added to
	 * DownloadController. totalSize is cast to int, so sizes above Integer.MAX_VALUE wrap.
	 */
	private void init() {
		DownloadInfo downloadInfo = DownloadStorage.getDownloadInfo();
		if (downloadInfo == null) {
			existing = false;
			downloadInfo = new DownloadInfo();
			downloadInfo.apkName = apkName;
			downloadInfo.packageName = packageName;
			downloadInfo.iconUrl = iconUrl;
			downloadInfo.startTime = System.currentTimeMillis() / 1000;
			downloadInfo.currentBytes = 0;
			downloadInfo.totalBytes = (int) totalSize;
			downloadInfo.downloadUrl = this.downloadUrl;
			downloadInfo.destinationPath = this.destinationPath;
			downloadInfo.downloadFrom = this.downloadFrom;
			downloadInfo.state = 2;
			new File(downloadInfo.destinationPath).delete();
			DownloadController.getInstance().addDownload(downloadInfo);
		} else {
			existing = true;
			downloadInfo.state = 2;
			DownloadController.getInstance().updateDownload(downloadInfo);
		}
		notifyReady(downloadInfo);
	}

	@Override
	public int getPriority() {
		// Every download task returns this same value.
		return 2;
	}

	@Override
	public boolean execute() throws Exception {
		// A task paused before a worker runs it does nothing and sends no events.
		if (!running) {
			return false;
		}
		started = true;
		// The record is read again because it may have changed since construction.
		DownloadInfo downloadInfo = DownloadStorage.getDownloadInfo();
		if (downloadInfo == null) {
			downloadInfo = new DownloadInfo();
			downloadInfo.apkName = apkName;
			downloadInfo.packageName = packageName;
			downloadInfo.iconUrl = iconUrl;
			downloadInfo.startTime = System.currentTimeMillis() / 1000;
			downloadInfo.currentBytes = 0;
			downloadInfo.totalBytes = (int) totalSize;
			downloadInfo.downloadUrl = this.downloadUrl;
			downloadInfo.destinationPath = this.destinationPath;
			downloadInfo.downloadFrom = this.downloadFrom;
			downloadInfo.state = 2;
			new File(downloadInfo.destinationPath).delete();
		} else if (downloadInfo.state == 3) {
			// 已完成的下载重新开始
			downloadInfo.currentBytes = 0;
			downloadInfo.state = 2;
			new File(downloadInfo.destinationPath).delete();
		}
		// Even when the paths differ, the file written is the stored record's destinationPath;
		// only the counters are reset.
		if (!this.destinationPath.equals(downloadInfo.destinationPath)) {
			downloadInfo.currentBytes = 0;
			downloadInfo.state = 2;
		}
		InputStream inputStream = null;
		RandomAccessFile outputStream = null;
		try {
			File file = new File(downloadInfo.destinationPath);
			if (!file.exists()) {
				file.createNewFile();
			}
			// The resume point is the current file length, and a length at or beyond totalSize
			// restarts from 0. For example, with totalSize 1000, a 400-byte file requests
			// bytes=400- and a 1000-byte file requests bytes=0-.
			int startPos = (int) file.length();
			if (startPos >= totalSize) {
				startPos = 0;
			}
			downloadInfo.currentBytes = startPos;
			// Spaces in the URL are replaced with %20 before the connection is opened.
			HttpURLConnection connection = (HttpURLConnection) new URL(downloadInfo.downloadUrl.replaceAll(" ", "%20")).openConnection();
			// setFollowRedirects is static, so it applies to HttpURLConnection across the whole
			// process.
			HttpURLConnection.setFollowRedirects(true); // 解决Http302跳转问题
			connection.setConnectTimeout(5000); // 单位：ms
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Accept",
					"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			connection.setRequestProperty("Accept-Language", "zh-CN");
			connection.setRequestProperty("Referer", this.downloadUrl);
			connection.setRequestProperty("Charset", "UTF-8");
			// Asks the server for bytes from startPos to the end; a startPos of 0 asks for the
			// whole file.
			connection.setRequestProperty("Range", "bytes=" + startPos + "-");
			connection
					.setRequestProperty(
							"User-Agent",
							"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			connection.setRequestProperty("Connection", "Keep-Alive");
			inputStream = connection.getInputStream();
			// A 206 response means the server honoured Range. Any other code with startPos above 0
			// means the body holds the full file.
			if (startPos > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				// 服务器不支持断点续传, 返回的是完整内容, 从头写
				startPos = 0;
				downloadInfo.currentBytes = 0;
			}
			notifyStarted(downloadInfo);
			byte[] buffer = new byte[1024 * 16];
			int count = 0;
			// In rwd mode each change to the file's content is written synchronously to storage.
			outputStream = new RandomAccessFile(file, "rwd");
			// 从头下载时截掉旧文件多出的字节
			outputStream.setLength(startPos);
			// Writing begins right after the bytes that were kept.
			outputStream.seek(startPos);
			// State 1 is downloading.
			downloadInfo.state = 1;
			long time = System.currentTimeMillis();
			// running is checked before each read and again after it. If a pause lands during a
			// read, that buffer is not written, so the file length stays a valid resume point.
			while (running && (count = inputStream.read(buffer, 0, buffer.length)) != -1) {
				if (!running) {
					break;
				}
				outputStream.write(buffer, 0, count);
				downloadInfo.currentBytes += count;
				long nowTime = System.currentTimeMillis();
				// Progress events are sent at most once every 750 ms, so a download that finishes
				// sooner sends none.
				if ((nowTime - time) >= 750L) {
					notifyProgress(downloadInfo);
					time = nowTime;
				}
			}
			// Pause and cancel both leave state 4; only the callback differs.
			if (!running) {
				if (!deleteOnStop) {
					downloadInfo.state = 4;
					notifyPaused(downloadInfo);
				} else {
					downloadInfo.state = 4;
					notifyCancelled(downloadInfo);
				}
			} else {
				// Completion time is in seconds, matching startTime.
				downloadInfo.completedTime = System.currentTimeMillis() / 1000;
				downloadInfo.state = 3;
				notifyCompleted(downloadInfo);
			}

			outputStream.close();
			inputStream.close();
		} catch (Exception e) {
			Log.v("TAG", "" + e.getMessage());
			downloadInfo.state = 5;
			notifyFailed(downloadInfo, "网络异常");
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e1) {
			}
		}
		// Returns false whatever the outcome.
		return false;
	}

	/**
	 * Unlike most notify methods, this one does not update DownloadController before calling the
	 * listener.
	 */
	private void notifyCancelled(DownloadInfo downloadInfo) {
		if (listener != null) {
			listener.onCancelled(downloadInfo);
		}
	}

	/**
	 * Saves the state through DownloadController, then tells the pause requester and finally the
	 * listener.
	 */
	@SuppressWarnings("WeakerAccess")
    public void notifyPaused(DownloadInfo downloadInfo) {
		DownloadController.getInstance().updateDownload(downloadInfo);
		if (pauseListener != null) {
			pauseListener.onPaused();
		}
		if (listener != null) {
			listener.onPaused(downloadInfo);
		}
	}

	/**
	 * Only requests the stop. onPausing fires at once, and onPaused or onCancelled follows when
	 * the read loop sees running is false. If execute never runs, no later event is sent.
	 */
	public void pause(PauseListener pauseListener, boolean deleteOnStop) {
		this.pauseListener = pauseListener;
		this.deleteOnStop = deleteOnStop;
		if (this.pauseListener != null) {
			this.pauseListener.onPausing();
		}
		this.running = false;
	}

	private void notifyStarted(DownloadInfo downloadInfo) {
		DownloadController.getInstance().updateDownload(downloadInfo);
		if (listener != null) {
			listener.onStarted(downloadInfo);
		}

	}

	private void notifyProgress(DownloadInfo downloadInfo) {
		DownloadController.getInstance().updateDownload(downloadInfo);
		if (listener != null) {
			listener.onProgress(downloadInfo);
		}
	}

	private void notifyCompleted(DownloadInfo downloadInfo) {
		DownloadController.getInstance().updateDownload(downloadInfo);
		if (listener != null) {
			listener.onCompleted(downloadInfo);
		}
	}

	private void notifyFailed(DownloadInfo downloadInfo, String reason) {
		DownloadController.getInstance().updateDownload(downloadInfo);
		if (listener != null) {
			listener.onFailed(downloadInfo, reason);
		}
	}

	/**
	 * Called from init during construction, so the listener receives onReady before the task can
	 * be enqueued.
	 */
	private void notifyReady(DownloadInfo downloadInfo) {
		if (listener != null) {
			listener.onReady(downloadInfo);
		}
	}

}
