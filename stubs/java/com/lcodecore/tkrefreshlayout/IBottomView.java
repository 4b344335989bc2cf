/*
 * Stand-in for TwinklingRefreshLayout's IBottomView (com.lcodecore.tkrefreshlayout), which no
 * registry serves. Written from this app's calls only.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The pull-up footer. fraction is the pulled distance divided by the bottom height, so 1 or more
 * means a release will load more.
 */
public interface IBottomView {
    /** Called once by setBottomView; the returned view is shown below the content. */
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading is over, the footer is about to be hidden. */
    void onFinish();

    /** The footer is hidden again. */
    void reset();
}
