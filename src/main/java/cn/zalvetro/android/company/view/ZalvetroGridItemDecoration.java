/*
 * Draws thin divider lines in the gutters between the cells of a RecyclerView grid. getItemOffsets
 * reserves a gutter of mDividerSize px to the right of each cell not in the last column and below
 * each cell not in the last row. onDraw calls that same method for each visible child and fills
 * exactly those gutters with mPaint. Without a GridLayoutManager the span count is 1, so only
 * lines between rows appear.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zalvetro.android.company.R;

/**
 * Thin divider lines between the cells of a grid list (GridLayoutManager): a vertical line right
 * of every cell except the last column, and a horizontal line below every cell except the last
 * row. The outer edges get no line.
 */
public class ZalvetroGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerSize;

    public ZalvetroGridItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.zalvetro_efefef));
        // About one dp in px, never below 1: density 2.75 rounds to 3 px, and density 0.4 rounds
        // to 0, which becomes 1.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views with no adapter position get no gutter.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds the final (count-1)%spanCount+1 items. With count 7 and span 3 that
        // is 1, so only position 6 counts; with count 6 it is 3, so positions 3 to 5 do.
        boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
        outRect.set(0, 0, lastColumn ? 0 : mDividerSize, lastRow ? 0 : mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                // The vertical line reaches down through the bottom gutter, so it also fills the
                // corner where the two lines cross.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + offsets.bottom, mPaint);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }
}
