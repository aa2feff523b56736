/*
 * Holds the log tag shared by this package's classes.
 */
package com.quicksdk.apiadapter.chongchong;

/**
 * 渠道的公共设置
 * 
 * 
 */
public class ActivityAdapter {

	public static final String TAG = "channel.chongchong";
}
