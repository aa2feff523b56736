/*
 * Callbacks for the stages of one download, each given its DownloadInfo; onFailed also carries a
 * reason text.
 */
package com.garnorio.ccpay.download;

public interface DownloadListener {

	void onReady(DownloadInfo downloadInfo);

	void onStarted(DownloadInfo downloadInfo);

	void onProgress(DownloadInfo downloadInfo);

	void onCompleted(DownloadInfo downloadInfo);

	void onFailed(DownloadInfo downloadInfo, String reason);

	void onPaused(DownloadInfo downloadInfo);

	void onCancelled(DownloadInfo downloadInfo);
}
