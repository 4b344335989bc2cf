package cn.zalvetro.android.company.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images as a grid of square cells: one image alone at two thirds of the width,
 * four images in two columns, any other count in three columns. Cells come from and are filled by
 * the adapter, which also gets the taps.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ArrayList<T> mImgDataList = new ArrayList<>();
    private int mColumnCount;
    private int mRowCount;
    private int mCellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Must be set before setImagesData. Cells already made are kept and refilled.
     */
    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Shows the first nine entries of list (null or empty hides the grid) and asks the adapter to
     * fill each cell. The list is copied, so later changes to it are not shown.
     */
    public void setImagesData(List<T> list) {
        if (list == null || list.isEmpty() || mAdapter == null) {
            mImgDataList = new ArrayList<>();
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mImgDataList = new ArrayList<>(list.subList(0, Math.min(list.size(), MAX_COUNT)));
        int count = mImgDataList.size();
        mColumnCount = count == 1 ? 1 : (count == 4 ? 2 : 3);
        mRowCount = (count + mColumnCount - 1) / mColumnCount;

        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemImageClick(getContext(), (ImageView) v, index, mImgDataList);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mAdapter.onDisplayImage(getContext(), imageView, i, mImgDataList.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = mImgDataList.size();
        int height = 0;
        if (count > 0) {
            if (count == 1) {
                mCellSize = contentWidth * 2 / 3;
            } else {
                mCellSize = (contentWidth - 2 * mGap) / 3;
            }
            height = mCellSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + column * (mCellSize + mGap);
            int top = getPaddingTop() + row * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
