package cn.zalvetro.android.company.view.columnview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zalvetro.android.company.view.columnview.impl.OnAnimEndListener;
import cn.zalvetro.android.company.view.columnview.impl.PullListener;
import cn.zalvetro.android.company.view.columnview.processor.AnimProcessor;
import cn.zalvetro.android.company.view.columnview.processor.IDecorator;
import cn.zalvetro.android.company.view.columnview.processor.RefreshProcessor;
import cn.zalvetro.android.company.view.columnview.view.IBottomView;
import cn.zalvetro.android.company.view.columnview.view.IHeaderView;

/**
 * Page-turning container of the column reader, around one scrolling content child.
 * <p>
 * Pulling down at the top shows the header, pulling up at the end shows the footer (the content
 * moves along, half as far as the finger, capped by the max height). Released short of the
 * header/bottom height, it just goes back. Released past it, the page is turned:
 * onFinishingThisPage is called at once (touches are ignored from then on), the header/footer
 * goes back, and when it is hidden onFinishRefresh()/onFinishLoadMore() and then
 * onRefresh()/onLoadMore() are called, so the listener shows the new page last.
 * A disabled direction can still be pulled but never turns the page.
 * <p>
 * Header and footer callbacks get (fraction, maxHeight, height), where fraction is the pulled
 * distance divided by the header/bottom height (1 or more means a release turns the page).
 */
public class ColumnView extends FrameLayout {
    private static final float HEAD_HEIGHT_DP = 80;
    private static final float MAX_HEAD_HEIGHT_DP = 160;

    private static final int TURN_NONE = 0;
    private static final int TURN_DOWN = 1;
    private static final int TURN_UP = 2;

    private final FrameLayout headLayout;
    private final FrameLayout bottomLayout;
    private final ColumnContext cp;
    private final AnimProcessor animProcessor;
    private final IDecorator decorator;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private PullListener pullListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;
    private float maxBottomHeight;

    private float headOffset;
    private float bottomOffset;
    private int turning = TURN_NONE;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headHeight = HEAD_HEIGHT_DP * density;
        maxHeadHeight = MAX_HEAD_HEIGHT_DP * density;
        bottomHeight = HEAD_HEIGHT_DP * density;
        maxBottomHeight = MAX_HEAD_HEIGHT_DP * density;

        // Added before the children from XML, so the content is drawn over them and reveals
        // them only as it moves.
        headLayout = new FrameLayout(context);
        addView(headLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        bottomLayout = new FrameLayout(context);
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));

        cp = new ColumnContext();
        animProcessor = new AnimProcessor(cp);
        decorator = new RefreshProcessor(cp);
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

    public void setOnRefreshListener(PullListener listener) {
        pullListener = listener;
    }

    /** Ends a pull-down page turn at once if it is still running; otherwise does nothing. */
    public void finishRefreshing() {
        if (turning == TURN_DOWN) {
            animProcessor.animHeadBack(false);
        }
    }

    /** Ends a pull-up page turn at once if it is still running; otherwise does nothing. */
    public void finishLoadmore() {
        if (turning == TURN_UP) {
            animProcessor.animBottomBack(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return decorator.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return decorator.interceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return decorator.dealTouchEvent(ev);
    }

    private void setHeadOffset(float offset) {
        headOffset = offset;
        headLayout.getLayoutParams().height = (int) offset;
        headLayout.requestLayout();
        cp.getContent().setTranslationY(offset - bottomOffset);
    }

    private void setBottomOffset(float offset) {
        bottomOffset = offset;
        bottomLayout.getLayoutParams().height = (int) offset;
        bottomLayout.requestLayout();
        cp.getContent().setTranslationY(headOffset - offset);
    }

    /**
     * What the processors see of the ColumnView: sizes, state, and the steps of a pull. Offsets
     * are in px and never negative.
     */
    public class ColumnContext {

        public Context getContext() {
            return ColumnView.this.getContext();
        }

        /** The single child that is neither the header nor the footer container. */
        public View getContent() {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headLayout && child != bottomLayout) {
                    return child;
                }
            }
            throw new IllegalStateException("ColumnView needs a content child");
        }

        public AnimProcessor getAnimProcessor() {
            return animProcessor;
        }

        public boolean isEnableRefresh() {
            return enableRefresh;
        }

        public boolean isEnableLoadmore() {
            return enableLoadmore;
        }

        public boolean isTurningPage() {
            return turning != TURN_NONE;
        }

        public float getHeadHeight() {
            return headHeight;
        }

        public float getMaxHeadHeight() {
            return maxHeadHeight;
        }

        public float getBottomHeight() {
            return bottomHeight;
        }

        public float getMaxBottomHeight() {
            return maxBottomHeight;
        }

        public float getHeadOffset() {
            return headOffset;
        }

        public float getBottomOffset() {
            return bottomOffset;
        }

        public void onPullingDown(float offset) {
            setHeadOffset(offset);
            headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
            pullListener.onPullingDown(ColumnView.this, offset / headHeight);
        }

        public void onPullingUp(float offset) {
            setBottomOffset(offset);
            bottomView.onPullingUp(offset / bottomHeight, maxBottomHeight, bottomHeight);
            pullListener.onPullingUp(ColumnView.this, offset / bottomHeight);
        }

        public void onPullDownReleasing(float offset) {
            setHeadOffset(offset);
            headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
            pullListener.onPullDownReleasing(ColumnView.this, offset / headHeight);
        }

        public void onPullUpReleasing(float offset) {
            setBottomOffset(offset);
            bottomView.onPullReleasing(offset / bottomHeight, maxBottomHeight, bottomHeight);
            pullListener.onPullUpReleasing(ColumnView.this, offset / bottomHeight);
        }

        /** A pull was released past the header (down) or bottom (up) height. */
        public void turnPage(boolean down) {
            turning = down ? TURN_DOWN : TURN_UP;
            pullListener.onFinishingThisPage(ColumnView.this);
            if (down) {
                headerView.startAnim(maxHeadHeight, headHeight);
                animProcessor.animHeadBack(true);
            } else {
                bottomView.startAnim(maxBottomHeight, bottomHeight);
                animProcessor.animBottomBack(true);
            }
        }

        /** The header is hidden again; completes a pull-down page turn. */
        public void onHeadBack() {
            if (turning != TURN_DOWN) {
                headerView.reset();
                return;
            }
            headerView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    headerView.reset();
                    turning = TURN_NONE;
                    pullListener.onFinishRefresh();
                    pullListener.onRefresh(ColumnView.this);
                }
            });
        }

        /** The footer is hidden again; completes a pull-up page turn. */
        public void onBottomBack() {
            if (turning != TURN_UP) {
                bottomView.reset();
                return;
            }
            bottomView.onFinish();
            bottomView.reset();
            turning = TURN_NONE;
            pullListener.onFinishLoadMore();
            pullListener.onLoadMore(ColumnView.this);
        }
    }
}
