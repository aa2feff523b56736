/*
 * Login request that sends the account and password to the login path. It turns the data object
 * into an SdkUser carrying the uid, user name and token.
 */
package com.garnorio.ccpay.http.request.user;

import android.content.Context;

import com.garnorio.ccpay.http.BaseRequest;
import com.garnorio.ccpay.http.SimpleRequestCallback;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

import java.util.Map;

/**
 * 帐号密码登录, 成功返回 SdkUser
 */
public class LoginRequest extends BaseRequest {

    private final String account;
    private final String password;

    public LoginRequest(Context context, String account, String password, SimpleRequestCallback callback) {
        super(context, callback);
        this.account = account;
        this.password = password;
    }

    @Override
    protected String getPath() {
        return "/user/login";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("account", account);
        // The password is sent exactly as given, without trimming.
        params.put("password", password);
    }

    @Override
    protected Object parseData(JSONObject data) throws Exception {
        SdkUser user = new SdkUser();
        // getString throws when a key is missing, and the exception leaves parseData instead of
        // returning a partial user.
        user.uid = data.getString("uid");
        user.userName = data.getString("userName");
        user.token = data.getString("token");
        return user;
    }
}
