/*
 * Base activity that wires each screen into the app's shared services before subclass code runs.
 * In onCreate it fetches the HTTP publisher, builds the loading dialog, registers on the default
 * EventBus and adds itself to the activity stack, then calls onInit. onDestroy undoes the
 * registration and the stack entry. It also forwards permission results to PermissionsManager and
 * wraps the loading dialog and status bar.
 */
package com.brisanex.android.frame.subscriber;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brisanex.android.frame.permissions.PermissionsManager;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.utils.system.ActivityStackManager;
import com.brisanex.android.frame.widget.common.ZalvetroToast;
import com.brisanex.android.frame.widget.dialog.MD_LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * 订阅网络事件的Activity基类：注册EventBus，持有HttpPublisher和加载框
 */
public abstract class BaseSubscriberActivity extends AppCompatActivity {

    protected Context mContext;
    protected EventBus mEventBus;
    protected HttpPublisher mHttpPublisher;
    protected MD_LoadingDialog mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field is set before onInit, so subclasses may use them there.
        mContext = this;
        mHttpPublisher = HttpPublisher.getInstance();
        mLoading = new MD_LoadingDialog(this);
        mEventBus = EventBus.getDefault();
        // Paired with unregister in onDestroy; skipping that would keep this activity reachable
        // from the bus.
        mEventBus.register(this);
        ActivityStackManager.create().addActivity(this);
        // Runs before onInit, so receivers are in place when subclass setup starts.
        initBrodcastReceiver();
        onInit(savedInstanceState);
    }

    protected abstract void onInit(@Nullable Bundle savedInstanceState);

    protected abstract void onClick(View view);

    /**
     * 注册广播，子类按需重写
     */
    protected void initBrodcastReceiver() {
    }

    @Override
    protected void onDestroy() {
        mEventBus.unregister(this);
        ActivityStackManager.create().removeActivity(this);
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        if (mLoading.isShowing()) {
            mLoading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to PermissionsManager whatever the request code, since it matches by
        // permission name.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 设置状态栏
     *
     * @param translucent 内容是否延伸到状态栏下
     * @param color       状态栏颜色
     */
    protected void setStatusBar(boolean translucent, int color) {
        // Defaults to light status bar text, so the dark-icon flag is not set.
        setStatusBar(translucent, color, true);
    }

    protected void setStatusBar(boolean translucent, int color, boolean lightText) {
        Window window = getWindow();
        // Below Lollipop the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (translucent) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            // Dark icons need Marshmallow; on Lollipop the text stays light whatever lightText
            // says.
            if (!lightText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        }
    }

    public void toastMsg(String msg) {
        ZalvetroToast.makeText(this, msg, ZalvetroToast.LENGTH_SHORT).show();
    }

    public void loadStart() {
        mLoading.show();
    }

    public void loadStart(String desc) {
        // Uses the dialog's TIME_NERVER_DIS counter and no error text.
        loadStart(desc, MD_LoadingDialog.TIME_NERVER_DIS);
    }

    public void loadStart(String desc, int counter) {
        loadStart(desc, counter, null);
    }

    public void loadStart(String desc, int counter, String errorDesc) {
        mLoading.show(MD_LoadingDialog.DEFAULT_TYPE, desc, counter, errorDesc);
    }

    public void loadFinish() {
        mLoading.dismiss();
    }

    public void loadOk(String msg) {
        loadOk(msg, MD_LoadingDialog.TIME_DEFAULT_DIS);
    }

    public void loadOk(String msg, int counter) {
        // The message fills both the text and the error text; loadError and loadInfo below do the
        // same with their own types.
        mLoading.show(MD_LoadingDialog.SHOW_OK_TYPE, msg, counter, msg);
    }

    public void loadError(String msg) {
        loadError(msg, MD_LoadingDialog.TIME_DEFAULT_DIS);
    }

    public void loadError(String msg, int counter) {
        mLoading.show(MD_LoadingDialog.SHOW_ERROR_TYPE, msg, counter, msg);
    }

    public void loadInfo(String msg) {
        loadInfo(msg, MD_LoadingDialog.TIME_DEFAULT_DIS);
    }

    public void loadInfo(String msg, int counter) {
        mLoading.show(MD_LoadingDialog.SHOW_INFO_TYPE, msg, counter, msg);
    }
}
