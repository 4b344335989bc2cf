package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 订阅页，心愿课程头配适器
 */

public class SubscribeWishAdapter extends MultiTypeAdapter {

    private Context mContext;
    // 每一项的数据集
    private Items itemDatas;


    /**
     * 构造方法
     * @param context
     * @param items
     */
    public SubscribeWishAdapter(Context context,Items items) {
        this.mContext = context;
        // A passed Items is used as is, so the caller and this adapter share the same list.
        this.itemDatas = items==null?new Items():items;
    }
        //更新一个数据集
    public void updateAllData(List<SubscribeCourse.WishBean> wishListDatas) {
        // The list is cleared and the rows refreshed even for a null argument; only a non-null
        // list calls setItems.
        itemDatas.clear();
        if(null != wishListDatas){
            itemDatas.addAll(wishListDatas);
            setItems(itemDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除
     * @param position
     */
    public void deleteWishByPosition(int position){
        // position must be non-negative; only the upper bound is checked.
        if(position < itemDatas.size()){
            itemDatas.remove(position);
            notifyDataSetChanged();
        }
    }

}
