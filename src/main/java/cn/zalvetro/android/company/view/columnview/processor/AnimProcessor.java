package cn.zalvetro.android.company.view.columnview.processor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import cn.zalvetro.android.company.view.columnview.ColumnView;

/**
 * Moves the header and footer of a ColumnView: by the finger while pulling, and back to zero after
 * a release. Every way back ends in ColumnContext.onHeadBack()/onBottomBack().
 */
public class AnimProcessor implements IAnimRefresh {
    /** The header/footer moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final long BACK_DURATION = 250;
    private static final long MIN_DURATION = 100;

    private final ColumnView.ColumnContext cp;
    private ValueAnimator animator;

    public AnimProcessor(ColumnView.ColumnContext cp) {
        this.cp = cp;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * @param moveY finger distance against the Y axis, so pulling down gives a negative value
     */
    @Override
    public void scrollHeadByMove(float moveY) {
        cp.onPullingDown(Math.min(Math.max(0, -moveY * DRAG_RATE), cp.getMaxHeadHeight()));
    }

    /**
     * @param moveY finger distance against the Y axis, so pulling up gives a positive value
     */
    @Override
    public void scrollBottomByMove(float moveY) {
        cp.onPullingUp(Math.min(Math.max(0, moveY * DRAG_RATE), cp.getMaxBottomHeight()));
    }

    @Override
    public void animHeadBack(boolean smooth) {
        animBack(true, smooth ? BACK_DURATION : 0);
    }

    @Override
    public void animBottomBack(boolean smooth) {
        animBack(false, smooth ? BACK_DURATION : 0);
    }

    /** Back at the finger's speed (px per second), but never faster than MIN_DURATION. */
    @Override
    public void animHeadHideByVy(int vy) {
        animBack(true, durationFor(cp.getHeadOffset(), vy));
    }

    @Override
    public void animBottomHideByVy(int vy) {
        animBack(false, durationFor(cp.getBottomOffset(), vy));
    }

    private long durationFor(float distance, int vy) {
        if (vy == 0) {
            return BACK_DURATION;
        }
        long duration = (long) (distance * 1000 / Math.abs(vy));
        return Math.min(BACK_DURATION, Math.max(MIN_DURATION, duration));
    }

    /** Cancels a running animation; a duration of 0 jumps straight to zero. */
    private void animBack(final boolean head, long duration) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float from = head ? cp.getHeadOffset() : cp.getBottomOffset();
        if (duration <= 0 || from <= 0) {
            finishBack(head);
            return;
        }
        animator = ValueAnimator.ofFloat(from, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (head) {
                    cp.onPullDownReleasing(value);
                } else {
                    cp.onPullUpReleasing(value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    animator = null;
                    finishBack(head);
                }
            }
        });
        animator.start();
    }

    private void finishBack(boolean head) {
        if (head) {
            cp.onPullDownReleasing(0);
            cp.onHeadBack();
        } else {
            cp.onPullUpReleasing(0);
            cp.onBottomBack();
        }
    }
}
