/*
 * Keeps a multi-type list of dynamic beans backed by the Items passed in, or a new Items if that
 * is null. updateAllData appends one bean rather than replacing the list, and
 * updateOneDataByPosition swaps a row in place.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SubscribePlayVideoAdapter extends MultiTypeAdapter {
    // 每一项的数据集
    private Items itemDatas;


    /**
     * 构造方法
     * @param items
     */
    public SubscribePlayVideoAdapter(Items items) {
        this.itemDatas = items==null?new Items():items;
    }
        //更新一个数据集
    public void updateAllData(SubscribeDynamicBean.DynamicBean playVideoBean) {
        if(null != playVideoBean){
            itemDatas.add(playVideoBean);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新指定位置的数据
     * @param position
     * @param bean
     */
    public void updateOneDataByPosition(int position, SubscribeDynamicBean.DynamicBean bean){
        if(bean != null){
            // position must lie within the list, or set throws IndexOutOfBoundsException.
            itemDatas.set(position,bean);
            notifyItemChanged(position, 1);
        }
    }

}
