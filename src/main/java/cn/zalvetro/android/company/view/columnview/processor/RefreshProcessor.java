package cn.zalvetro.android.company.view.columnview.processor;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import cn.zalvetro.android.company.view.columnview.ColumnView;

/**
 * Touch handling of a ColumnView. A vertical move is taken over when the content cannot scroll
 * further that way: down at the top pulls the header, up at the end pulls the footer. On release
 * past the header/bottom height the page is turned, otherwise the header/footer goes back.
 * While a page is being turned every touch is swallowed.
 */
public class RefreshProcessor extends Decorator {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int touchSlop;
    private final int minFlingVelocity;
    private int pull = PULL_NONE;
    private MotionEvent downEvent;
    /** Y where the pull started, after the touch slop. */
    private float startY;
    private float velocityY;
    private VelocityTracker velocityTracker;

    public RefreshProcessor(ColumnView.ColumnContext processor) {
        super(processor, null);
        ViewConfiguration configuration = ViewConfiguration.get(processor.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (cp.isTurningPage()) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onFingerDown(ev);
        }
        return false;
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev);
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean dealTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev)) {
                    float dy = ev.getY() - downEvent.getY();
                    float dx = ev.getX() - downEvent.getX();
                    onFingerScroll(downEvent, ev, dx, dy, Math.abs(dx), Math.abs(dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                velocityY = velocityTracker.getYVelocity();
                onFingerUp(ev, Math.abs(velocityY) > minFlingVelocity);
                break;
            case MotionEvent.ACTION_CANCEL:
                onFingerUp(ev, false);
                break;
            default:
                break;
        }
        // Also true for a down nothing else took, so a pull can still start from it.
        return true;
    }

    @Override
    public void onFingerDown(MotionEvent ev) {
        if (downEvent != null) {
            downEvent.recycle();
        }
        downEvent = MotionEvent.obtain(ev);
        pull = PULL_NONE;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    @Override
    public void onFingerScroll(MotionEvent eDown, MotionEvent eMove, float dx, float dy, float absX, float absY) {
        float moveY = startY - eMove.getY();
        if (pull == PULL_DOWN) {
            cp.getAnimProcessor().scrollHeadByMove(moveY);
        } else {
            cp.getAnimProcessor().scrollBottomByMove(moveY);
        }
    }

    @Override
    public void onFingerUp(MotionEvent ev, boolean triggerFling) {
        if (pull == PULL_DOWN) {
            if (cp.isEnableRefresh() && cp.getHeadOffset() >= cp.getHeadHeight()) {
                cp.turnPage(true);
            } else if (triggerFling) {
                onFingerFling(downEvent, ev, 0, velocityY);
            } else {
                cp.getAnimProcessor().animHeadBack(true);
            }
        } else if (pull == PULL_UP) {
            if (cp.isEnableLoadmore() && cp.getBottomOffset() >= cp.getBottomHeight()) {
                cp.turnPage(false);
            } else if (triggerFling) {
                onFingerFling(downEvent, ev, 0, velocityY);
            } else {
                cp.getAnimProcessor().animBottomBack(true);
            }
        }
        pull = PULL_NONE;
    }

    /** Only called for a pull released short of the page turn: it goes back at the finger's speed. */
    @Override
    public void onFingerFling(MotionEvent eDown, MotionEvent eUp, float x, float y) {
        if (pull == PULL_DOWN) {
            cp.getAnimProcessor().animHeadHideByVy((int) y);
        } else {
            cp.getAnimProcessor().animBottomHideByVy((int) y);
        }
    }

    /** Decides whether this move starts (or continues) a pull; true while pulling. */
    private boolean startPull(MotionEvent ev) {
        if (pull != PULL_NONE) {
            return true;
        }
        if (downEvent == null || cp.getAnimProcessor().isRunning()) {
            return false;
        }
        float dy = ev.getY() - downEvent.getY();
        float dx = ev.getX() - downEvent.getX();
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View content = cp.getContent();
        if (dy > 0 && !content.canScrollVertically(-1)) {
            pull = PULL_DOWN;
        } else if (dy < 0 && !content.canScrollVertically(1)) {
            pull = PULL_UP;
        } else {
            return false;
        }
        startY = ev.getY();
        return true;
    }
}
