/*
 * HttpPublisher.sendRequest compares a request's way against these values to choose its GET or
 * POST path.
 */
package com.brisanex.android.frame.publisher;

/**
 * 请求方式的枚举类型
 */
public enum HttpMethodWay {
    GET,POST
}
