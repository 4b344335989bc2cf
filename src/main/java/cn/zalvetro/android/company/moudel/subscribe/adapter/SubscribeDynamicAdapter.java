/*
 * Keeps the rows of a multi-type list of dynamic beans, optionally headed by a search title row.
 * updateAllData replaces the rows, loadMoreData appends, and the other methods replace, remove or
 * patch rows in place. All of them work on the one itemDatas list. updateAllData hands that list
 * to setItems, so the other methods rely on it having run first.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 订阅页，动态列表条目的适配器
 */

public class SubscribeDynamicAdapter extends MultiTypeAdapter {

    private Context mContext;
    // 每一项的数据集
    private Items itemDatas;


    /**
     * 构造方法
     * @param context
     */
    public SubscribeDynamicAdapter(Context context) {
        this.mContext = context;
        itemDatas = new Items();
    }
    //更新一个数据集
    public void updateAllData(List<SubscribeDynamicBean.DynamicBean> dynamicList,boolean isNeedSearch) {
        if(null != dynamicList){
            // Clearing first makes this a full replace, while a null list leaves the old rows
            // untouched.
            itemDatas.clear();
            //展示搜素条目
            if(isNeedSearch){
                SubscribeSearchTitle title = new SubscribeSearchTitle();
                itemDatas.add(title);
            }

            itemDatas.addAll(dynamicList);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List<SubscribeDynamicBean.DynamicBean> dynamicList){
        if(null != dynamicList){
            itemDatas.addAll(dynamicList);
            notifyDataSetChanged();
        }
    }

    public void updateOneDataByPosition(int position, SubscribeDynamicBean.DynamicBean bean){
        if(bean != null){
            // Positions count the search title row when it is present, so position 0 is then the
            // title, not a dynamic.
            itemDatas.set(position,bean);
            // Passes payload 1 with the change, which reaches onBindViewHolder's payload list for
            // a partial rebind.
            notifyItemChanged(position, 1);
        }
    }

    public void deleteDynamicByPosition(int position){
        // Out-of-range positions are ignored, and notifyItemRemoved refreshes only that row
        // instead of the whole list.
        if(position >= 0 && position < itemDatas.size()){
            itemDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 修改关注状态后局部刷新
     */
    public void updateAttentInfo(SubscribeDynamicBean.DynamicBean bean,boolean isAttent){
        if(bean != null && itemDatas != null && itemDatas.size() != 0){
            SubscribeDynamicBean.DynamicBean item = null;
            Object obj = null;
            // Every row from the same user_id is updated, because one user can appear in many
            // dynamics. Non-dynamic rows such as the search title are skipped.
            for (int i = 0; i < itemDatas.size(); i++) {
                obj = itemDatas.get(i);
                if(obj instanceof SubscribeDynamicBean.DynamicBean){
                    item = (SubscribeDynamicBean.DynamicBean)obj;
                    //bean是正在修改关注状态的对象,其中包含user_id值
                    if (bean.getUser_id().equals(item.getUser_id())){
                        //刷新关注状态
                        if(isAttent){
                            item.setIs_attention("1");
                        }else{
                            item.setIs_attention("0");
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

}
