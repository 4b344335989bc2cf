/*
 * Holds a plain list of rows for a MultiTypeAdapter and supports three updates: a full replace,
 * appending a page, and replacing one row. itemsDatas is the list every update passes to setItems,
 * while mDatas tracks the caller's list.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Mine_MyAttenRvAdapter extends MultiTypeAdapter {

    private Items itemsDatas;
    private Context mContext;
    private List<?> mDatas;

    public Mine_MyAttenRvAdapter(List<?> items) {
        super(items == null ? new ArrayList<>() : items);
        itemsDatas = new Items();
        this.mDatas = items == null ? new ArrayList<>() : items;
        // itemsDatas starts as a copy of the initial rows, but the superclass is given items
        // itself until the first update calls setItems(itemsDatas).
        itemsDatas.addAll(mDatas);
    }

    public void updateOtherAtten(List datas) {
        if (datas != null) {
            itemsDatas.clear();
            mDatas = datas;
            itemsDatas.addAll(mDatas);
            this.setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List datas) {
        if (datas != null) {
            // mDatas is the caller's list from the constructor or from updateOtherAtten, so this
            // also grows that list.
            mDatas.addAll(datas);
            itemsDatas.addAll(datas);
            this.setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新某个item的信息
     *
     * @param position
     * @param datas
     */
    public void updateItemByPosition(int position, Object datas) {
        // For example, with three rows, position 3 returns without any change.
        if (itemsDatas == null || itemsDatas.size() - 1 < position) {
            return;
        }
        itemsDatas.set(position, datas);
        notifyItemChanged(position);
    }
}
