package com.brisanex.android.frame.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose adapter marks some item view types as section headers (see
 * {@link PinnedSectionListAdapter}). While the list scrolls, a copy of the current section's
 * header stays pinned at the top; the next header pushes it up and out as it arrives. A tap on
 * the pinned header is reported as an item click on that header's position, not on the row
 * underneath. Header views added with addHeaderView are never pinned.
 */
public class PinnedSectionListView extends ListView {

    /**
     * The adapter of a PinnedSectionListView. Rows whose view type is pinned are section headers.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener userScrollListener;

    /** Copy of the current section header drawn at the top, or null when none is pinned. */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedViewType;
    /** 0, or negative while the next header pushes the pinned one up. */
    private int pinnedOffset;

    private boolean touchOnPinned;
    private float downX;
    private float downY;
    private final int touchSlop;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView();
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    /**
     * Data or size may have changed: the pinned header is rebuilt from the adapter.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        pinnedPosition = -1;
        updatePinnedView();
    }

    private void updatePinnedView() {
        ListAdapter adapter = getAdapter();
        PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
        if (pinnedAdapter == null || getChildCount() == 0) {
            clearPinnedView();
            return;
        }
        int first = getFirstVisiblePosition();
        int section = first;
        while (section >= 0 && !isPinned(adapter, pinnedAdapter, section)) {
            section--;
        }
        // No section above, or its own header row is still fully in view.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            clearPinnedView();
            return;
        }
        if (pinnedView == null || pinnedPosition != section) {
            createPinnedView(adapter, section);
        }
        pinnedOffset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, pinnedAdapter, first + i)) {
                int nextTop = getChildAt(i).getTop() - getPaddingTop();
                if (nextTop < pinnedView.getHeight()) {
                    pinnedOffset = nextTop - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedView(ListAdapter adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        View recycled = pinnedView != null && pinnedViewType == viewType ? pinnedView : null;
        View view = adapter.getView(position, recycled, this);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // Like the list's own rows, a view made without layout params gets the default ones.
            lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewType);
            view.setLayoutParams(lp);
        }
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        pinnedView = view;
        pinnedPosition = position;
        pinnedViewType = viewType;
    }

    private void clearPinnedView() {
        // The view is kept for reuse but no longer drawn.
        if (pinnedPosition != -1) {
            pinnedPosition = -1;
            invalidate();
        }
    }

    private boolean isShowingPinnedView() {
        return pinnedView != null && pinnedPosition != -1;
    }

    private boolean isPinned(ListAdapter adapter, PinnedSectionListAdapter pinnedAdapter, int position) {
        if (position < 0 || position >= adapter.getCount()) {
            return false;
        }
        // Header and footer rows of a wrapping adapter have negative view types.
        int viewType = adapter.getItemViewType(position);
        return viewType >= 0 && pinnedAdapter.isItemViewTypePinned(viewType);
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isShowingPinnedView()) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * A drag that starts on the pinned header scrolls the list as usual. A tap on it is taken
     * away from the row underneath (which gets a cancel) and clicks the header's position.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchOnPinned = isShowingPinnedView()
                        && downX >= getPaddingLeft() && downX < getPaddingLeft() + pinnedView.getWidth()
                        && downY >= getPaddingTop() + pinnedOffset
                        && downY < getPaddingTop() + pinnedOffset + pinnedView.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnPinned && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    touchOnPinned = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnPinned && isShowingPinnedView()) {
                    touchOnPinned = false;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchOnPinned = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
