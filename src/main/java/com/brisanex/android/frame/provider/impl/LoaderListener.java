/*
 * A callback with no payload: the caller learns only whether the load succeeded.
 */
package com.brisanex.android.frame.provider.impl;

/**
 * 加载事件后续回调
 */
public interface LoaderListener {

    void onSuccess();
    void onError();
}
