/*
 * Stand-in for TwinklingRefreshLayout's OnAnimEndListener (com.lcodecore.tkrefreshlayout), which
 * no registry serves. Written from this app's calls only.
 */
package com.lcodecore.tkrefreshlayout;

/** Given to IHeaderView.onFinish; the header calls it when its finishing animation is done. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
