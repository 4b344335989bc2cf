/*
 * Defers building a fragment's content until the fragment is first visible, then forwards
 * visibility and resume/pause changes as lazy callbacks. onInit always returns an empty
 * FrameLayout holder. Content is created there at once when lazy loading is off or the page is
 * already visible; otherwise it is created later in setUserVisibleHint. Subclasses fill the holder
 * through setContentView from onCreateViewLazy. After content exists, onResumeLazy and onPauseLazy
 * follow changes in visibility and in the resumed state. onDestroyView resets the state so that a
 * new view starts lazy again.
 */
package com.brisanex.android.frame.subscriber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 懒加载的Fragment基类：参数 "intent_boolean_lazyLoad" 为 true 时，
 * 页面第一次对用户可见才调用 onCreateViewLazy 创建内容
 */
public abstract class BaseSubscriberLazyFragment extends BaseSubscriberFragment {

    public static final String INTENT_BOOLEAN_LAZYLOAD = "intent_boolean_lazyLoad";

    protected LayoutInflater inflater;
    private FrameLayout layout;
    private Bundle savedInstanceState;
    private boolean isInit;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(getActivity());
        // Lazy loading is the default: with no arguments, or without the flag, content waits until
        // the page is visible.
        boolean isLazyLoad = getArguments() == null || getArguments().getBoolean(INTENT_BOOLEAN_LAZYLOAD, true);
        if (!isLazyLoad || getUserVisibleHint()) {
            createLazy();
        }
        return layout;
    }

    private void createLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    protected void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onInit finds no holder and is ignored. onInit then reads
        // getUserVisibleHint itself.
        if (layout == null) {
            return;
        }
        if (!isInit && isVisibleToUser) {
            createLazy();
            // Creation is followed straight by onResumeLazy, without the isResumed check that the
            // branch below applies.
            onResumeLazy();
        } else if (isInit && isResumed()) {
            if (isVisibleToUser) {
                onResumeLazy();
            } else {
                onPauseLazy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && getUserVisibleHint()) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        // Clearing the holder makes setUserVisibleHint ignore hints until onInit runs again.
        layout = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
