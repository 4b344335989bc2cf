/*
 * Callbacks for a ColumnView's pull states; the drag callbacks carry the pull fraction, and the
 * refresh and load-more callbacks carry the view.
 */
package cn.zalvetro.android.company.view.columnview.impl;

import cn.zalvetro.android.company.view.columnview.ColumnView;

/**
 *拉动状态回调接口
 */
public interface PullListener {
    void onPullingDown(ColumnView view, float fraction); //下拉中

    void onPullingUp(ColumnView view, float fraction);   //上拉中

    void onPullDownReleasing(ColumnView view, float fraction); //下拉回弹中

    void onPullUpReleasing(ColumnView view, float fraction);  //上拉回弹中

    void onRefresh(ColumnView view);

    void onLoadMore(ColumnView view);

    void onFinishingThisPage(ColumnView view);

    /**
     * Unlike the other callbacks, the two finish callbacks receive no view.
     */
    void onFinishRefresh();

    void onFinishLoadMore();
}
