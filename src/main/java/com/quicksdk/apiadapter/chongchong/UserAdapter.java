/*
 * Bridges login, logout, account switching and role data between the channel SDK and the QuickSDK
 * user notifiers. login registers the logout listener and starts the channel login; a channel
 * success is turned into a UserInfo and handed to Connect, which reports to the given notifier.
 * userInfo holds the current user: it is set on login or account switch and cleared on logout.
 * After the first logout, autoLogin stays false, so later logins pass false to the channel login.
 */
package com.quicksdk.apiadapter.chongchong;

import android.app.Activity;
import android.util.Log;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkUser;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * 用户API
 * 
 * 
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * Null until a login or account switch succeeds, and set back to null by logoutSuccessed.
	 */
	private UserInfo userInfo = null;
	private String logTag = ActivityAdapter.TAG;
	/**
	 * Package-visible flag; only the logout listener below clears it, and nothing here sets it
	 * back to true.
	 */
	boolean autoLogin = true; 

	private static class AdapterHolder {
		private static final UserAdapter INSTANCE = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	/**
	 * 登录
	 */
	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		try {
			// Registered again on every login, replacing the last one; logout success reaches the
			// notifier only through this listener, not from logout() itself.
			CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
				public void onLoginOut() {
					// Cleared before reporting, so the next login call takes the else branch and
					// passes false.
					autoLogin = false;
					CCPaySdk.getInstance().dismissFloating(activity);
					logoutSuccessed();
				}
			});
			// Both branches build the same listener; they differ only in the boolean passed to the
			// channel login.
			if (autoLogin) {
				CCPaySdk.getInstance().login(activity, true, new SdkLoginListener() {
					@Override
					public void onLoginSuccess(SdkUser ccSdkUser) {
						// The floating window is shown before the user is handed to Connect.
						CCPaySdk.getInstance().showFloating(activity);
						loginSuccessed(activity, ccSdkUser.uid, ccSdkUser.userName, ccSdkUser.token);
					}

					@Override
					public void onLoginFail(String message) {
						loginFailed(message);
					}

					@Override
					public void onLoginCancel() {
						loginCanceled();
					}
				});
			} else {
				CCPaySdk.getInstance().login(activity, false, new SdkLoginListener() {
					@Override
					public void onLoginSuccess(SdkUser ccSdkUser) {
						CCPaySdk.getInstance().showFloating(activity);
						loginSuccessed(activity, ccSdkUser.uid, ccSdkUser.userName, ccSdkUser.token);
					}

					@Override
					public void onLoginFail(String message) {
						loginFailed(message);
					}

					@Override
					public void onLoginCancel() {
						loginCanceled();
					}
				});
			}
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	/**
	 * 登录成功
	 */
	public void loginSuccessed(Activity activity, String UID,
			String userName, String token) {
		Log.d(logTag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(UID);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Connect gets the login notifier, so the game hears of success or failure from Connect,
		// not from this method.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * 登录失败
	 */
	public void loginFailed(Throwable t) {
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 登录失败
	 */
	public void loginFailed(String content) {
		Log.e(logTag, "login failed content：" + content);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			String message = content == null ? "" : content;
			QuickSDK.getInstance().getLoginNotifier().onFailed(message, "");
		}
	}
	
	/**
	 * 登录取消
	 */
	public void loginCanceled() {
		Log.d(logTag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	/**
	 * 登出
	 */
	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			// Only failures are reported here; success is reported when the channel SDK calls the
			// listener registered in login.
			CCPaySdk.getInstance().logout(activity);
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	/**
	 * 登出成功
	 */
	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		// Cleared before notifying, so getUserInfo returns null by the time the game's logout
		// callback runs.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	/**
	 * 登出失败
	 */
	public void logoutFailed(Throwable t) {
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 登出失败
	 */
	public void logoutFailed(String content) {
		Log.e(logTag, "logout failed content：" + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			String message = content == null ? "" : content;
			QuickSDK.getInstance().getLogoutNotifier().onFailed(message, "");
		}
	}

	/**
	 * 切换帐号成功
	 */
	public void switchAccountSuccessed(Activity activity, String UID,
			String userName, String token) {
		Log.d(logTag, "switchAccount successed");
		// Same steps as loginSuccessed, except Connect reports to the switch-account notifier.
		userInfo = new UserInfo();
		userInfo.setUID(UID);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	/**
	 * 切换帐号失败
	 */
	public void switchAccountFailed(String content) {
		Log.e(logTag, "switchAccount failed content：" + content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			String message = content == null ? "" : content;
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(message,
					"");
		}
	}

	/**
	 * 切换帐号取消
	 */
	public void switchAccountCanceled() {
		Log.d(logTag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}


	/**
	 * 设置游戏用户信息
	 */
	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo info,
			boolean isCreated) {
		Log.d(logTag, "setGameRoleInfo");
		// Stored before any parsing, so it keeps the info even if a parse below throws.
		CheckGameRoleInfo.setGameRoleInfo(info);
		PlayUserInfo roleData = new PlayUserInfo();

		// Type 2 is sent for a newly created role and 5 otherwise.
		if (isCreated) {
			roleData.setDataType(2);
		} else {
			roleData.setDataType(5);
		}
		// Server ID, role level and creation time must be numeric strings; otherwise parseInt or
		// parseLong throws, nothing here catches it, and no role data is submitted.
		roleData.setServerID(Integer.parseInt(info.getServerID()));//区域信息
		roleData.setServerName(info.getServerName());//区域信息
		roleData.setRoleCreateTime(Long.parseLong(info.getRoleCreateTime()));
		// Gender is always sent as 1, and the level-up time is the time of this call, not a value
		// from the game.
		roleData.setRoleGender(1);
		roleData.setRoleID(info.getGameRoleID());
		roleData.setRoleLevel(Integer.parseInt(info.getGameRoleLevel()));
		roleData.setRoleLevelUpTime(System.currentTimeMillis());
		roleData.setRoleName(info.getGameRoleName());
		roleData.setVip(info.getVipLevel());
		
		CCPaySdk.getInstance().submitExtraData(roleData);
	}
}
