/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves.
 * Written from this app's calls only: a FrameLayout around one scrolling child with a pull-down
 * header (refresh) and a pull-up footer (load more).
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A vertical drag is taken over when the content child cannot scroll further in that direction.
 * The header (pulling down) or the footer (pulling up) then grows by half the finger distance,
 * capped by the max height. Released past the header/bottom height it refreshes or loads more and
 * stays at that height until finishRefreshing()/finishLoadmore(); otherwise it springs back.
 * Heights are in dp.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final FrameLayout headLayout;
    private final FrameLayout bottomLayout;
    private final int touchSlop;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;
    private float maxBottomHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean overScrollBottomShow = true;

    private boolean refreshing;
    private boolean loadingMore;
    /** 1 while the header is dragged, -1 while the footer is dragged, 0 otherwise. */
    private int dragging;
    private float downX;
    private float downY;
    /** Current header (positive) or footer (negative) offset in px. */
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The stub hands attrs only to FrameLayout and reads none of the library's own XML
        // attributes, so heights and enable flags set in a layout file have no effect here; they
        // keep these fixed defaults unless the setters are called.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = dp(60);
        maxHeadHeight = dp(120);
        bottomHeight = dp(60);
        maxBottomHeight = dp(120);
        headLayout = new FrameLayout(context);
        addView(headLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        bottomLayout = new FrameLayout(context);
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header;
        headLayout.removeAllViews();
        headLayout.addView(header.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom;
        bottomLayout.removeAllViews();
        bottomLayout.addView(bottom.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** With load more disabled, a pull-up still drags (and springs back) unless this is false. */
    public void setOverScrollBottomShow(boolean show) {
        overScrollBottomShow = show;
    }

    public void setMaxHeadHeight(float heightDp) {
        maxHeadHeight = dp(heightDp);
    }

    public void setMaxBottomHeight(float heightDp) {
        maxBottomHeight = dp(heightDp);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Shows the header at its height and calls onRefresh, as if pulled. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        setOffset(headHeight);
        headerView.startAnim(maxHeadHeight, headHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Shows the footer at its height and calls onLoadMore, as if pulled. */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        setOffset(-bottomHeight);
        bottomView.startAnim(maxBottomHeight, bottomHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        headerView.reset();
                        if (listener != null) {
                            listener.onFinishRefresh();
                        }
                    }
                });
            }
        });
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        bottomView.onFinish();
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                bottomView.reset();
                if (listener != null) {
                    listener.onFinishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return dragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep it so a drag can still start here.
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDrag(ev)) {
                    return true;
                }
                float distance = (ev.getY() - downY) * dragging * DRAG_RATE;
                if (dragging > 0) {
                    float moved = Math.max(0, Math.min(distance, maxHeadHeight));
                    setOffset(moved);
                    headerView.onPullingDown(moved / headHeight, maxHeadHeight, headHeight);
                } else {
                    float moved = Math.max(0, Math.min(distance, maxBottomHeight));
                    setOffset(-moved);
                    bottomView.onPullingUp(moved / bottomHeight, maxBottomHeight, bottomHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts dragging the header or footer if the move is vertical and the content is at its end. */
    private boolean startDrag(MotionEvent ev) {
        if (dragging != 0) {
            return true;
        }
        float dy = ev.getY() - downY;
        if (refreshing || loadingMore || (animator != null && animator.isRunning())
                || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
            return false;
        }
        View content = getContent();
        if (dy > 0 && enableRefresh && headerView != null && !content.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < 0 && (enableLoadmore || overScrollBottomShow) && bottomView != null
                && !content.canScrollVertically(1)) {
            dragging = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    private void release() {
        int released = dragging;
        dragging = 0;
        if (released > 0) {
            if (offset >= headHeight) {
                refreshing = true;
                headerView.startAnim(maxHeadHeight, headHeight);
                animateTo(headHeight, null);
                if (listener != null) {
                    listener.onRefresh(this);
                }
            } else {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        headerView.reset();
                    }
                });
            }
        } else if (released < 0) {
            if (enableLoadmore && -offset >= bottomHeight) {
                loadingMore = true;
                bottomView.startAnim(maxBottomHeight, bottomHeight);
                animateTo(-bottomHeight, null);
                if (listener != null) {
                    listener.onLoadMore(this);
                }
            } else {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        bottomView.reset();
                    }
                });
                if (enableLoadmore && listener != null) {
                    listener.onLoadmoreCanceled();
                }
            }
        }
    }

    /** Moves the header/footer to target (px, negative for the footer), then runs end. */
    private void animateTo(float target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setOffset(value);
                if (value > 0) {
                    headerView.onPullReleasing(value / headHeight, maxHeadHeight, headHeight);
                } else if (value < 0) {
                    bottomView.onPullReleasing(-value / bottomHeight, maxBottomHeight, bottomHeight);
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
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /** Positive values open the header, negative ones the footer; the content moves along. */
    private void setOffset(float value) {
        offset = value;
        headLayout.getLayoutParams().height = (int) Math.max(0, value);
        headLayout.requestLayout();
        bottomLayout.getLayoutParams().height = (int) Math.max(0, -value);
        bottomLayout.requestLayout();
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    /** The single child that is neither the header nor the footer container. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headLayout && child != bottomLayout) {
                return child;
            }
        }
        return null;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
