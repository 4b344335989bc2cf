/*
 * Callback fired once when an animation finishes.
 */
package cn.zalvetro.android.company.view.columnview.impl;

public interface OnAnimEndListener {
    void onAnimEnd();
}
