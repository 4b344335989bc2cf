package com.brisanex.android.frame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送广播的基类：按推送的 action 分发给子类处理
 */
public abstract class BaseJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            handNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            openNotification(context, bundle);
        }
    }

    /**
     * 自定义消息
     */
    public abstract void handleCustomMessage(Context context, Bundle bundle);

    /**
     * 收到通知
     */
    public abstract void handNotification(Context context, Bundle bundle);

    /**
     * 打开通知
     */
    public abstract void openNotification(Context context, Bundle bundle);
}
