/*
 * Bridges the platform's SDK lifecycle to the channel SDK: init and exit call the channel SDK and
 * then report the result to the matching QuickSDK notifier. Failures are first reported to
 * ExCollector with their stage, then logged with a full stack trace and passed on as a failure.
 * Each notifier call is skipped when no notifier is registered.
 */
package com.quicksdk.apiadapter.chongchong;

import android.app.Activity;
import android.util.Log;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK API
 * 
 * 
 */
public class SdkAdapter implements ISdkAdapter {

	private static String TAG = ActivityAdapter.TAG;

	/**
	 * Starts true and nothing in this class changes it, so isShowExitDialog always returns true
	 * here.
	 */
	private boolean exitDialogShown = true;

	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	/**
	 * 获取对象实例
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	/**
	 * 获取渠道SDK版本号
	 */
	@Override
	public String getChannelSdkVersion() {
		return "1.7.5";
	}

	
	/**
	 * 获取SDK的子版本号
	 */
	@Override
	public String getSdkSubVersion() {
		return "26";
	}

	/**
	 * 初始化
	 * 
	 * 初始化成功后执行 initSuccessed()，出错时执行 initFailed()。
	 */
	@Override
	public void init(Activity activity) {
		Log.d(TAG, "init");
		try {
	        CCPaySdk.getInstance().init(activity);
	        // Called right after the channel init call returns, not from a callback, so success
	        // means only that init did not throw.
	        initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	/**
	 * 是否显示退出对话框
	 */
	@Override
	public boolean isShowExitDialog() {
		return exitDialogShown;
	}

	
	/**
	 * 退出游戏
	 * 
	 * 渠道SDK回调退出后结束进程并执行 exitSuccessed()，出错时执行 exitFailed()。
	 */
	@Override
	public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try {
			// The second argument asks the channel SDK to show its own exit flow; success is
			// reported only when its callback fires, not when this call returns.
			CCPaySdk.getInstance().exitApp(activity, true, new SdkExitAppListener() {
				@Override
				public void onExitApp() {
					// The process is ended through the channel SDK before the exit notifier hears
					// of success.
					CCPaySdk.getInstance().killApp(activity); 
					exitSuccessed();
				}
			});
	
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * 退出成功
	 */
	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * 退出失败
	 */
	public void exitFailed(Throwable t) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// t.getMessage() can be null, which is passed on as is, unlike the String overload,
			// which turns null into "".
			QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 退出失败
	 */
	public void exitFailed(String content) {
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			String message = content == null ? "" : content;
			QuickSDK.getInstance().getExitNotifier().onFailed(message, "");
		}
	}
	
	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * Expects a non-null throwable, since both printThrowableInfo and getMessage dereference it.
	 */
	public void initFailed(Throwable t) {
		Log.e(TAG, "init failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
		}
	}

	public void initFailed(String content) {
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			String message = content == null ? "" : content;
			QuickSDK.getInstance().getInitNotifier().onFailed(message, "");
		}
	}

	@Override
	public void checkUpdate(Activity activity) {
	}


	/**
	 * 打印错误信息，便于调试
	 * 
	 * @param t
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter w = new StringWriter();
		// Writes the trace into a string first so it goes to the Android log under TAG instead of
		// standard error.
		t.printStackTrace(new PrintWriter(w));
		Log.e(TAG, w.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}
}
