package com.garnorio.ccpay.http;

/**
 * 请求回调, 在主线程执行
 */
public abstract class SimpleRequestCallback {

    /** 请求成功, object 为解析后的数据 */
    public abstract void onSuccess(Object object);

    /** 请求失败 */
    public abstract void onFailure(int code, String message);
}
