/*
 * Untyped pair of results; callers cast each half to the type the request produced.
 */
package com.garnorio.ccpay.http;

/**
 * 请求返回的一对数据
 */
public class ResponsePair {

    public Object first;
    public Object second;

    public ResponsePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
