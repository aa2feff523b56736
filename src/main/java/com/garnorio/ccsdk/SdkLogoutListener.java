/*
 * Single no-argument callback invoked when the user logs out.
 */
package com.garnorio.ccsdk;

/**
 * 注销的回调
 */
public interface SdkLogoutListener {

    void onLoginOut();
}
