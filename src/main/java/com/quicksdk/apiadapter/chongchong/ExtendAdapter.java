/*
 * Stub extension adapter: it reports every function code as unsupported and returns an empty
 * string for any call, logging each request.
 */
package com.quicksdk.apiadapter.chongchong;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * 扩展的API
 * 
 * 
 */
public class ExtendAdapter implements IExtendAdapter {

	private String logTag = ActivityAdapter.TAG;

	private static class AdapterHolder {
		private static final ExtendAdapter INSTANCE = new ExtendAdapter();
	}

	/**
	 * 获取对象实例
	 */
	public static ExtendAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public String callFunction(Activity activity, int function) {
		Log.d(logTag, "callFunction");
		return "";
	}

	@Override
	public boolean isFunctionSupported(int function) {
		Log.d(logTag, "isSupportedFunc");
		return false;
	}

}
