/*
 * Builds a user's home-page feed: a profile-info row followed by that user's dynamic posts, or an
 * empty-state bean when there are none. mShowPage, fixed at construction, goes into that empty
 * bean together with SHOW_DYNAMIC_INFO. Later pages are appended, and single rows are replaced or
 * removed by position with item-level notifications.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import cn.zalvetro.android.company.moudel.mine.bean.MineHostDynamicBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineHostDynamicAdapter extends MultiTypeAdapter{

    private Items itemDatas;
    public static final int SHOW_DYNAMIC_INFO = 101;
    public static final int SHOW_STUDY_INFO = 102;
    public static final int SHOW_EMBLEM_INFO = 103;
    /**
     * The -1 initializer is always replaced by the constructor argument.
     */
    private int mShowPage = -1;
    public MineHostDynamicAdapter(Items items,int showPage) {
        this.itemDatas = (items == null) ? new Items() : items;
        this.mShowPage = showPage;
    }

   /**
    * Appends rather than clears, so rows from an earlier call stay; the profile row lands at index
    * 0, as updateTitleData expects, only when the list starts empty and userinfo is non-null.
    */
   public void updateAllData(MineHostDynamicBean allData) {
       if (allData != null){
            MineHostDynamicBean.UserinfoBean userinfo = allData.getUserinfo();
            if (userinfo != null){
                itemDatas.add(userinfo);
            }
            List<SubscribeDynamicBean.DynamicBean> dynamic = allData.getDynamic();
            if (dynamic != null && dynamic.size() > 0){
                itemDatas.addAll(dynamic);
            }else {
                itemDatas.add(new Mine_HostDynamicEmptyBean(mShowPage,SHOW_DYNAMIC_INFO));
            }
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void loadAllData(List<SubscribeDynamicBean.DynamicBean> dynamicBeanList) {
        if (dynamicBeanList != null){
            itemDatas.addAll(dynamicBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * The position is an index into itemDatas, so with the profile row at 0 the first post is at
     * 1; the row is rebound with payload 1.
     */
    public void updateDynamicDataByPos(int mMaterialPosition, SubscribeDynamicBean.DynamicBean loadDatas) {
        if (loadDatas != null && mMaterialPosition <= itemDatas.size()){
            itemDatas.set(mMaterialPosition,loadDatas);
            notifyItemChanged(mMaterialPosition,1);
        }
    }

    /**
     * Overwrites row 0 without checking its type and rebinds it in full, without a payload.
     */
    public void updateTitleData(MineHostDynamicBean.UserinfoBean obj) {
        if (obj != null) {
            itemDatas.set(0,obj);
            notifyItemChanged(0);
        }
    }

    /**
     * Notifies only the removed position, so the following rows shift up without being rebound.
     */
    public void deleteDataByPos(int mMaterialPostion) {
        if (mMaterialPostion <= itemDatas.size()){
            itemDatas.remove(mMaterialPostion);
            notifyItemRemoved(mMaterialPostion);
        }
    }
}
