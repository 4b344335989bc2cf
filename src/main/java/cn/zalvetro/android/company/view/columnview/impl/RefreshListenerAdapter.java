/*
 * Gives the pull, release, refresh, load-more and finish callbacks empty bodies, so a subclass
 * overrides only the ones it reacts to.
 */
package cn.zalvetro.android.company.view.columnview.impl;

import cn.zalvetro.android.company.view.columnview.ColumnView;

/**
 * Empty PullListener, so a caller overrides only the callbacks it needs.
 */
public abstract class RefreshListenerAdapter implements PullListener {
    @Override
    public void onPullingDown(ColumnView view, float fraction) {
    }

    @Override
    public void onPullingUp(ColumnView view, float fraction) {
    }

    @Override
    public void onPullDownReleasing(ColumnView view, float fraction) {
    }

    @Override
    public void onPullUpReleasing(ColumnView view, float fraction) {
    }

    @Override
    public void onRefresh(ColumnView view) {
    }

    @Override
    public void onLoadMore(ColumnView view) {
    }

    @Override
    public void onFinishingThisPage(ColumnView view) {
    }

    /**
     * The two finish callbacks get no ColumnView, so an override that needs the view must keep its
     * own reference.
     */
    @Override
    public void onFinishRefresh() {
    }

    @Override
    public void onFinishLoadMore() {
    }
}
