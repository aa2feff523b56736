/*
 * Plain holder for a user's uid, name and token, with public fields.
 */
package com.garnorio.ccsdk;

/**
 * 登录成功的用户
 */
public class SdkUser {

    public String uid;
    public String userName;
    public String token;
}
