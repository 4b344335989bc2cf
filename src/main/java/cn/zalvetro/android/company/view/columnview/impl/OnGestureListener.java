/*
 * Receives touch gesture events: the press, scroll deltas, fling velocities, and the release
 * together with a flag about the animation's state.
 */
package cn.zalvetro.android.company.view.columnview.impl;

import android.view.MotionEvent;

public interface OnGestureListener {
    void onDown(MotionEvent e);
    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    void onUp(MotionEvent e, boolean isAnimEnd);
}
