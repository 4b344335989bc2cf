/*
 * Adapter for recommended users that keeps one Items list and changes it in place. updateAllData
 * replaces its contents and binds it to the adapter, loadMoreData appends to it, and
 * updateoneByPosition swaps a single entry, so the last two act on the list that updateAllData
 * bound.
 */
package cn.zalvetro.android.company.moudel.main.adapter;

import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ZalvetroRecomUserAdapter extends MultiTypeAdapter {
    private Items itemDatas;

    public ZalvetroRecomUserAdapter(Items items){
        // A null argument is replaced with an empty list, so itemDatas is never null.
        this.itemDatas = items==null ?new Items() : items;
    }

    /**
     * 加载所有数据
     * @param userList 用户数据源
     */
    public void updateAllData(List<ZalvetroRecomUserBean> userList){
        // A null list is ignored, which keeps the current rows; an empty list clears them.
        if(userList != null){
            itemDatas.clear();
            itemDatas.addAll(userList);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * 加载更多数据
     * @param moreListData 新增的数据源
     */
    public void loadMoreData(List<ZalvetroRecomUserBean> moreListData){
        // A null list throws at size(), and an empty list does nothing.
        if(moreListData.size()!=0){
            itemDatas.addAll(moreListData);
            notifyDataSetChanged();
        }
    }

    /**
     * 对点击后得数据源里面某个数据发生改变
     * @param position  点击的条目
     * @param bean  将要替换的数据
     */
    public void updateoneByPosition(int position, ZalvetroRecomUserBean bean){
        // The position must be below the current size. Only that one row is redrawn.
        if(bean != null && position < itemDatas.size()){
            itemDatas.set(position, bean);
            notifyItemChanged(position);
        }
    }
}
