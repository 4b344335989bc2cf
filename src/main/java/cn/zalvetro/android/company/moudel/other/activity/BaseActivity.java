/*
 * Base activity that handles forced logout and an exit broadcast. When EventBus posts to
 * base_offline_tag, the user info is cleared and a loading dialog shows the message. When that
 * dialog finishes, the enter activity is opened and every activity on the stack is finished.
 * initBrodcastReceiver registers an ExitReceiver for the exit_tag action, which finishes this
 * activity, and onDestroy unregisters it.
 */
package cn.zalvetro.android.company.moudel.other.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.subscriber.BaseSubscriberActivity;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.system.ActivityStackManager;
import com.brisanex.android.frame.widget.dialog.MD_LoadingDialog;

import org.simple.eventbus.Subscriber;

/**
 * 所有Activity的基类
 */

public abstract class BaseActivity extends BaseSubscriberActivity {
    /**
     * This is the action that ExitReceiver's filter matches, so senders broadcast an Intent with
     * this action.
     */
    public static final  String      EXIT_TAG = "exit_tag";
    ExitReceiver receiver;

    /**
     * 监听EventBus 被迫下线登录
     *
     * @param msg 提示语
     */
    @Subscriber(tag = "base_offline_tag")
    protected void offlineToLoginActivity(String msg) {
        String message = msg;
        // A null or empty message falls back to a default notice text.
        if (TextUtils.isEmpty(msg)) {
            message = "下线通知";
        }

        ZalvetroApplication.getApplication().clearUserInfo();
        loadInfo(message, 2);
        // 加载关闭后,直接删除所有的Activity
        mLoading.setOnLoadingFinishedListener(new MD_LoadingDialog.OnLoadingFinishedListener() {
            @Override
            public void loadingFinished() {
                ActivitySkipUtil.skipActivity(BaseActivity.this, Zalvetro_EnterActivity.class);
                ActivityStackManager.create().finishAllActivity();
            }
        });
    }

    @Override
    protected void initBrodcastReceiver() {
        super.initBrodcastReceiver();
        registerBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This relies on initBrodcastReceiver having registered receiver, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        unregisterReceiver(receiver);
        KeyBoardUtils.closeKeyboard(this);
    }

    private void registerBroadcast() {
        receiver = new ExitReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(EXIT_TAG);
        registerReceiver(receiver, filter);
    }

    /**
     * Each instance registers its own ExitReceiver, so one exit_tag broadcast finishes every
     * registered instance.
     */
    class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(EXIT_TAG)) {
                L.e("zs", "退出登陆");
                finish();
            }
        }
    }
}
