/*
 * Keeps the column beans for a RecyclerView in one Items list that it owns, replacing the list or
 * adding to it on request. A null list passed to the constructor becomes an empty one.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FindComplexColumnAdapter extends MultiTypeAdapter {
    private Items itemDatas;

    public FindComplexColumnAdapter(Items iDatas) {
        if (iDatas == null) {
            iDatas = new Items();
        }
        itemDatas = iDatas;
        setItems(itemDatas);
    }

    public void updateAllData(List<FindComplexColumnBean> columnList) {
        if (columnList != null) {
            // A null list leaves the current items as they are; an empty list clears them.
            itemDatas.clear();
            itemDatas.addAll(columnList);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List<FindComplexColumnBean> moreListData) {
        // moreListData must not be null; an empty list changes nothing.
        if (moreListData.size() != 0) {
            itemDatas.addAll(moreListData);
            notifyDataSetChanged();
        }
    }
}
