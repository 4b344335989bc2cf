/*
 * Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout), which no
 * registry serves. Written from this app's calls only.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The pull-down header. fraction is the pulled distance divided by the header height, so 1 or more
 * means a release will refresh.
 */
public interface IHeaderView {
    /** Called once by setHeaderView; the returned view is shown above the content. */
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is over; the header must call listener.onAnimEnd() so it can be hidden. */
    void onFinish(OnAnimEndListener listener);

    /** The header is hidden again. */
    void reset();
}
