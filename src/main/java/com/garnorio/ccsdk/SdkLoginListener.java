package com.garnorio.ccsdk;

/**
 * 登录结果的回调
 */
public interface SdkLoginListener {

    /** 登录成功 */
    void onLoginSuccess(SdkUser user);

    /** 登录失败 */
    void onLoginFail(String message);

    /** 取消登录 */
    void onLoginCancel();
}
