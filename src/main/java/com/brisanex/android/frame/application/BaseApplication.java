/*
 * Prepares the app-wide publishers at process start: storage is initialized and fetched first,
 * then the HTTP publisher is initialized with this application. Subclasses reach both through the
 * protected fields.
 */
package com.brisanex.android.frame.application;

import android.app.Application;

import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.publisher.SharedPrePublisher;

/**
 * 框架的Application基类：持有网络请求和本地存储的发布者
 */
public class BaseApplication extends Application {

    protected HttpPublisher mHttpPublisher;
    protected SharedPrePublisher mSharedPublisher;
    private boolean isDebugMode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getInstance, which builds the instance from the context stored here.
        SharedPrePublisher.initialize(this);
        mSharedPublisher = SharedPrePublisher.getInstance();
        mHttpPublisher = HttpPublisher.getInstance();
        mHttpPublisher.initialize(this);
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }
}
