/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout),
 * which no registry serves. Written from this app's calls only: the callbacks the app overrides.
 */
package com.lcodecore.tkrefreshlayout;

/** Listener for TwinklingRefreshLayout; override only what is needed. */
public abstract class RefreshListenerAdapter {

    /** A pull-down was released past the header height, or startRefresh() was called. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull-up was released past the bottom height, or startLoadMore() was called. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** finishRefreshing() has hidden the header. */
    public void onFinishRefresh() {
    }

    /** finishLoadmore() has hidden the footer. */
    public void onFinishLoadMore() {
    }

    /** A pull-up was released before reaching the bottom height. */
    public void onLoadmoreCanceled() {
    }
}
