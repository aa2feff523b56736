/*
 * QuickSDK 的替身: QuickSDK 是调用渠道适配器的宿主, 没有任何仓库提供它.
 * 这里只有适配器用到的成员 (stand-in of QuickSDK, the host, not served by any registry).
 */
package com.quicksdk.entity;

public class UserInfo {

	private String UID;
	private String userName;
	private String token;

	public String getUID() {
		return UID;
	}

	public void setUID(String UID) {
		this.UID = UID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
