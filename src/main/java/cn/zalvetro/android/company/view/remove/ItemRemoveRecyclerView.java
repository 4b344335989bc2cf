package cn.zalvetro.android.company.view.remove;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import cn.zalvetro.android.company.view.remove.impl.OnRemoveItemClickListener;

/**
 * A vertical list whose rows slide left to uncover a delete button.
 * <p>
 * Row layout: the row root is a horizontal ViewGroup whose last child is the delete button, with
 * a fixed width, placed right of the row content (whose width is the whole row). The row root is
 * scrolled left by that width to show the button.
 * <p>
 * Dragging a row left opens it, past half the button width it snaps open, otherwise back shut.
 * Only one row is open at a time. A tap on a closed row reports onItemClick; while a row is open,
 * a tap on its delete button reports onDeleteClick and closes it, and any other tap only closes
 * it. Vertical drags scroll the list as usual.
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    private static final int ANIM_DURATION = 200;

    private final int mTouchSlop;
    private final Scroller mScroller;

    private OnRemoveItemClickListener mListener;

    /** Row under the finger for this gesture, its delete button, and its adapter position. */
    private ViewGroup mItemLayout;
    private View mDeleteView;
    private int mPosition = NO_POSITION;
    /** The row left open by an earlier gesture, or null. */
    private ViewGroup mOpenItem;
    private View mOpenDeleteView;

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mScrollingList;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setOnItemClickListener(OnRemoveItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mDragging = false;
                mScrollingList = false;
                findRowAt(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mScrollingList) {
                    break;
                }
                if (!mDragging) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    if (dy > mTouchSlop && dy > dx) {
                        mScrollingList = true;
                        closeOpenItem();
                        break;
                    }
                    if (dx > mTouchSlop && mItemLayout != null && mDeleteView != null) {
                        mDragging = true;
                        if (mOpenItem != null && mOpenItem != mItemLayout) {
                            closeOpenItem();
                        }
                    }
                }
                if (mDragging) {
                    int maxScroll = mDeleteView.getWidth();
                    int scrollX = mItemLayout.getScrollX() + (int) (mLastX - x);
                    mItemLayout.scrollTo(Math.max(0, Math.min(maxScroll, scrollX)), 0);
                    mLastX = x;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    int maxScroll = mDeleteView.getWidth();
                    if (mItemLayout.getScrollX() >= maxScroll / 2) {
                        smoothScrollItem(mItemLayout, maxScroll);
                        mOpenItem = mItemLayout;
                        mOpenDeleteView = mDeleteView;
                    } else {
                        smoothScrollItem(mItemLayout, 0);
                        if (mOpenItem == mItemLayout) {
                            mOpenItem = null;
                            mOpenDeleteView = null;
                        }
                    }
                    mDragging = false;
                    return true;
                }
                if (!mScrollingList && e.getAction() == MotionEvent.ACTION_UP) {
                    handleTap(x, y);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Every gesture is handled here, so taps and drags on row children come to onTouchEvent.
        super.onInterceptTouchEvent(e);
        return true;
    }

    private void handleTap(float x, float y) {
        if (mOpenItem != null) {
            boolean onDelete = mOpenItem == mItemLayout && isInside(mOpenDeleteView, x, y);
            closeOpenItem();
            if (onDelete && mListener != null && mPosition != NO_POSITION) {
                mListener.onDeleteClick(mPosition);
            }
            return;
        }
        if (mItemLayout != null && mListener != null && mPosition != NO_POSITION) {
            mListener.onItemClick(mItemLayout, mPosition);
        }
    }

    /** Sets mItemLayout, mDeleteView and mPosition from the row under (x, y), or clears them. */
    private void findRowAt(float x, float y) {
        mItemLayout = null;
        mDeleteView = null;
        mPosition = NO_POSITION;
        View child = findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        mPosition = getChildAdapterPosition(child);
        if (child instanceof ViewGroup) {
            mItemLayout = (ViewGroup) child;
            int count = mItemLayout.getChildCount();
            mDeleteView = count > 1 ? mItemLayout.getChildAt(count - 1) : null;
        }
    }

    /** Whether (x, y), in this list's coordinates, is on view as currently shown. */
    private boolean isInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        view.getHitRect(rect);
        View row = (View) view.getParent();
        rect.offset(row.getLeft() - row.getScrollX(), row.getTop() - row.getScrollY());
        return rect.contains((int) x, (int) y);
    }

    private void closeOpenItem() {
        if (mOpenItem != null) {
            smoothScrollItem(mOpenItem, 0);
            mOpenItem = null;
            mOpenDeleteView = null;
        }
    }

    private ViewGroup mAnimatingItem;

    private void smoothScrollItem(ViewGroup item, int targetX) {
        if (!mScroller.isFinished() && mAnimatingItem != null) {
            mAnimatingItem.scrollTo(mScroller.getFinalX(), 0);
        }
        mScroller.forceFinished(true);
        mAnimatingItem = item;
        int startX = item.getScrollX();
        mScroller.startScroll(startX, 0, targetX - startX, 0, ANIM_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mAnimatingItem != null && mScroller.computeScrollOffset()) {
            mAnimatingItem.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
