/*
 * Dispatches JPush broadcasts by action. Custom messages, received notifications and opened
 * notifications each go to their own abstract handler. The registration id is only logged, and
 * other actions are ignored.
 */
package com.brisanex.android.frame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送广播接收基类：按 action 把推送分发给子类，传入 intent 的 extras（没有时为空 Bundle）。
 */
public abstract class BaseJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "BaseJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // Subclasses never get a null bundle, even when the intent has no extras.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Calling equals on the constant keeps a null action from throwing; a null action then
        // matches nothing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            // The id goes to the log only; subclasses are not told of it.
            Log.d(TAG, "registration id: " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            handNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            openNotification(context, bundle);
        }
    }

    /** 自定义消息 */
    public abstract void handleCustomMessage(Context context, Bundle bundle);

    /** 收到通知 */
    public abstract void handNotification(Context context, Bundle bundle);

    /** 用户打开通知 */
    public abstract void openNotification(Context context, Bundle bundle);
}
