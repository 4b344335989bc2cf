/* Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: the adapter that
 * makes one tag view per item. Written from this app's calls only. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mDatas;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** Returns the view shown for the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
