/*
 * Lazily created singleton whose only state is the HttpPublisher given to initialize. That field
 * is null until initialize runs, and each later call replaces it.
 */
package com.brisanex.android.frame.user.provider;

import com.brisanex.android.frame.publisher.HttpPublisher;

/**
 * 用户信息的提供者，持有用户相关请求使用的HttpPublisher
 */
public class FrameUserProvider {

    private static FrameUserProvider instance;
    private HttpPublisher mHttpPublisher;

    private FrameUserProvider() {
    }

    public static FrameUserProvider getInstance() {
        if (instance == null) {
            instance = new FrameUserProvider();
        }
        return instance;
    }

    public void initialize(HttpPublisher publisher) {
        mHttpPublisher = publisher;
    }
}
