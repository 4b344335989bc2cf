/*
 * Runs a ShareSDK third-party login for one platform as soon as an instance is constructed. If the
 * platform already has valid authorization and a stored user id, the subclass's login runs at once
 * with null data. Otherwise this object becomes the platform's listener, showUser starts
 * authorization, and onComplete later passes the user info to login. Status codes go through
 * UIHandler to handleMessage, which reacts only to an authorization error, by showing the dialog.
 */
package cn.zalvetro.android.company.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;
import com.brisanex.android.frame.widget.dialog.MD_LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class ZalvetroThirdLoginUtils implements Handler.Callback, PlatformActionListener {
    private static ZalvetroThirdLoginUtils shareUtils;

    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    private MD_LoadingDialog mDialog;

    public ZalvetroThirdLoginUtils(Context mContext, Platform platform, MD_LoadingDialog dialog) {
        super();
        // Login starts here, before the subclass constructor body runs, so login may be called
        // while subclass fields are still unset.
        shareWithPlatform(platform);
        if (dialog == null) {
            dialog = new MD_LoadingDialog(mContext);
            this.mDialog = dialog;
        }
        // Stores either the caller's dialog or the one created above.
        this.mDialog = dialog;
    }

    private void shareWithPlatform(final Platform platform) {
        //判断是否已经授权过  如果授权过  就直接使用已保存的用户信息登录 没有授权过就跳到第三方授权页面
        if (platform.isAuthValid()) {
            String userId = platform.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(platform, null);
                return;
            }
        }


        //如果没有授权  设置回调事件 跳转到第三方授权页面授权
        platform.setPlatformActionListener(this);

        //设置是否走客户端授权  false为可以
        platform.SSOSetting(false);
        // Results arrive in onComplete, onError or onCancel, each of which acts only when action
        // is ACTION_USER_INFOR.
        platform.showUser(null);
    }

    public abstract void login(final Platform plat,Map<String, Object> res);

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_ERROR:
                mDialog.show(MD_LoadingDialog.SHOW_ERROR_TYPE, "授权失败", MD_LoadingDialog.TIME_DEFAULT_DIS, "");
                break;

        }
        // Returns false for every message; MSG_USERID_FOUND, MSG_AUTH_CANCEL and MSG_AUTH_COMPLETE
        // are posted but have no effect in this handler.
        return false;
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            // 拿到用户的信息  使用用户的信息进行登录
            login(plat, res);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        // The stack trace is printed for every error, whatever the action.
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform plat, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
}
