/*
 * Adapter for a RecyclerView of mixed item types. The first page, or a replacing page, is copied
 * into itemsDatas and shown through setItems. Load-more pages are appended, and single rows can be
 * swapped in place.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Other_AttenMeRvAdapter extends MultiTypeAdapter {
    private Context mContext;
    private List mDatas;

    private Items itemsDatas = new Items();

    public Other_AttenMeRvAdapter(List<?> items) {
        // A null list becomes an empty one, so later addAll calls never see null.
        super(items == null ? new ArrayList<>() : items);
        mDatas = items == null ? new ArrayList<>() : items;
        itemsDatas.addAll(mDatas);
    }

    public void updateOtherAtten(List datas) {
        if (datas != null) {
            itemsDatas.clear();
            mDatas = datas;
            itemsDatas.addAll(mDatas);
            setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List datas) {
        if (datas != null) {
            // mDatas is the list passed in last, so the caller's own list grows too.
            mDatas.addAll(datas);
            itemsDatas.addAll(datas);
            setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

    public void updateItemByPosition(int position, Object datas) {
        // Positions past the last row are ignored; a match refreshes only that one row.
        if (itemsDatas != null && itemsDatas.size() - 1 >= position) {
            itemsDatas.set(position, datas);
            notifyItemChanged(position);
        }
    }


}
