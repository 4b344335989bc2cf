/*
 * Tracks vertical scrolling of a list and tells a subclass when a title bar should hide or
 * reappear. Distance is added up only in the direction that would change the current state. When
 * it passes 700 pixels, the subclass is called with the distance divided by 700, and the total
 * resets to zero. Scrolling back to the first item always shows the bar.
 */
package cn.zalvetro.android.company.moudel.column.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 监听滚动 隐藏 展开title bar
 */

public abstract class TitleBarScrollListener extends RecyclerView.OnScrollListener {

    private float HIDE_THRESHOLD = 700;
    private float mScrolledDistance = 0;
    private boolean mControlsVisible = true;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires a `LinearLayoutManager`; any other layout manager throws
        // `ClassCastException`.
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (firstVisibleItem == 0) {
            if (!mControlsVisible) {
                // At the top, a hidden bar is shown however short the distance is. For example,
                // -350 accumulated gives `onShow(-0.5)`.
                onShow(mScrolledDistance / HIDE_THRESHOLD);
                mControlsVisible = true;
                mScrolledDistance = 0;
            }
        } else {
            // 将滑动距离与临界点比较，按比例回调alpha
            if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
                onShow(mScrolledDistance / HIDE_THRESHOLD);
                mControlsVisible = true;
                mScrolledDistance = 0;
            } else if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
                onHide(mScrolledDistance / HIDE_THRESHOLD);
                mControlsVisible = false;
                mScrolledDistance = 0;
            }
        }

        // 计算出滚动距离
        if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0)) {
            mScrolledDistance += dy;
        }
    }

    public abstract void onHide(float alpha);

    public abstract void onShow(float alpha);

}
