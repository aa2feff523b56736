/*
 * Holds fixed settings for the platform layer: a debug switch, version and library names, the
 * report and data service addresses, and names used for the cache folder, preferences file, device
 * ID key, charset and default values. All fields are constants except three mutable static strings
 * that start empty.
 */
package com.quicksdk.config;

/**
 * 接入平台设置
 * 
 */
public final class SdkConfig {
	public static final boolean DEBUG_ENABLED = false;

	public static final String SDK_VERSION = "2.6.5"; // version

	public static final String LIB_NAME = "BaseLib"; // lib name

	public static final int TYPE_CODE = 1;

	/**
	 * 上报接口地址
	 */
	public static final String REPORT_URL = "http://report.service.example/api/gateway";

	public static final String DATA_URL = "http://api.service.example/api/getData";
	
	/**
	 * Holds the same address as DATA_URL.
	 */
	public static final String DATA_URL_ALT = "http://api.service.example/api/getData";
	
	public static final String GATEWAY_URL = "http://api.service.example/api/gateway";

	/**
	 * 文件缓存存放路径名称
	 */
	public static final String CACHE_DIR_NAME = "UcQkDir";

	/**
	 *  默认编码
	 */
	public static final String CHARSET_NAME = "UTF-8";

	/**
	 * 本地数据存储的xml名称
	 */
	public static final String PREFS_NAME = "com_qk";

	/**
	 * 设置deviceId的名称
	 */
	public static final String DEVICE_ID_KEY = "device_id";

	/**
	 * 默认通用标识
	 */
	public static final String DEFAULT_FLAG = "1";

	public static final String NULL_TEXT = "null";

	/**
	 * Not final, so any code can overwrite these three shared strings; they start as empty
	 * strings.
	 */
	public static String cacheOne = "";
	public static String cacheTwo = "";
	public static String cacheThree = "";
	public static final String DEFAULT_ERROR_CODE = "30001";
}
