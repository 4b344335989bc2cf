/*
 * Turns the multi-type adapter into a single-type one by registering one delegate that accepts
 * every item, uses the given layout for every row and passes binding to the subclass's convert.
 */
package cn.zalvetro.android.company.moudel.other.adapter.recyclerview;

import android.content.Context;

import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ItemViewDelegate;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Single row type: every item is inflated from layoutId and bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // Because this is the only delegate and it always matches, every row gets view type 0.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Must name the outer class, because a plain convert call here would call this
                // delegate's own convert and recurse forever.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
