/*
 * Fans each download event out to every listener registered on its DownloadController, so a
 * listener that throws does not keep the others from being notified. On failure, pause and cancel
 * it also removes the entry for the download URL from the controller's tasks. Cancellation
 * additionally calls clearDownload and deletes the partly written file before telling listeners.
 */
package com.garnorio.ccpay.download;

import java.io.File;

class DownloadDispatcher implements DownloadListener {
	final DownloadController controller;

	DownloadDispatcher(DownloadController controller) {
		this.controller = controller;
	}

	@Override
	public void onStarted(DownloadInfo downloadInfo) {
		// A listener's exception is printed and swallowed, and the loop moves on to the next
		// listener.
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onStarted(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onProgress(DownloadInfo downloadInfo) {
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onProgress(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCompleted(DownloadInfo downloadInfo) {
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onCompleted(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailed(DownloadInfo downloadInfo, String reason) {
		// The task entry is removed before any listener runs, so listeners already see the
		// controller without it.
		controller.tasks.remove(downloadInfo.downloadUrl);
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onFailed(downloadInfo, reason);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPaused(DownloadInfo downloadInfo) {
		controller.tasks.remove(downloadInfo.downloadUrl);
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onPaused(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReady(DownloadInfo downloadInfo) {
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onReady(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCancelled(DownloadInfo downloadInfo) {
		// Cleanup comes before notification. The result of deleting the file at destinationPath is
		// ignored.
		controller.clearDownload();
		controller.tasks.remove(downloadInfo.downloadUrl);
		new File(downloadInfo.destinationPath).delete();
		for (DownloadListener listener : controller.listeners) {
			try {
				listener.onCancelled(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
