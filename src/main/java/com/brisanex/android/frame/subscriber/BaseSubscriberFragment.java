/*
 * Base fragment that registers itself with the default EventBus for its whole lifetime. It gives
 * subclasses a shared HttpPublisher and one loading dialog. onCreate fetches the publisher and
 * registers the fragment. onCreateView builds the dialog and hands view creation to the subclass's
 * onInit. onDestroy unregisters and dismisses a dialog that is still showing. The loadStart,
 * loadFinish, loadOk and loadError helpers all drive that one dialog, so they work only after
 * onCreateView has run, because mLoading is null until then.
 */
package com.brisanex.android.frame.subscriber;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.widget.dialog.MD_LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * 订阅网络事件的Fragment基类：注册EventBus，持有HttpPublisher和加载框
 */
public abstract class BaseSubscriberFragment extends Fragment {

    protected EventBus mEventBus;
    protected HttpPublisher mHttpPublisher;
    protected MD_LoadingDialog mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHttpPublisher = HttpPublisher.getInstance();
        mEventBus = EventBus.getDefault();
        // Registering here and unregistering in onDestroy means the fragment receives events from
        // creation to destruction, including while its view is destroyed and not yet recreated.
        mEventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new dialog, bound to the host activity, is built each time the view is created. The
        // loading helpers always use the one made last.
        mLoading = new MD_LoadingDialog(getActivity());
        return onInit(inflater, container, savedInstanceState);
    }

    protected abstract View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onClick(View view);

    @Override
    public void onDestroy() {
        mEventBus.unregister(this);
        // The null check covers a fragment whose view was never created. Dismissing a dialog that
        // is still showing keeps it from staying on screen after the fragment is gone.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        super.onDestroy();
    }

    public void loadStart() {
        mLoading.show();
    }

    public void loadStart(String desc) {
        loadStart(desc, MD_LoadingDialog.TIME_NERVER_DIS, null);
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
        // The message fills both the text slot and the fourth argument, the same slot that
        // loadStart uses for its error text.
        mLoading.show(MD_LoadingDialog.SHOW_OK_TYPE, msg, counter, msg);
    }

    public void loadError(String msg) {
        loadError(msg, MD_LoadingDialog.TIME_DEFAULT_DIS);
    }

    public void loadError(String msg, int counter) {
        mLoading.show(MD_LoadingDialog.SHOW_ERROR_TYPE, msg, counter, msg);
    }
}
