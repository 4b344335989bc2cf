/*
 * onSuccess receives the loaded Bitmap, while onError carries no detail about the failure.
 */
package com.brisanex.android.frame.provider.impl;

import android.graphics.Bitmap;

/**
 * 用于监听图片加载回调情况
 */
public interface BitmapLoadingListener {

    void onSuccess(Bitmap bitmap);

    void onError();
}
