/*
 * Holds the rows of a dynamic-post detail screen in one Items list: the post bean first, then its
 * comments, with an empty-state bean when a refresh brings none. udpateDynamic resets the list to
 * just the post, and loadCommentData appends comments and manages the placeholder. The two update
 * methods replace one row and request a partial rebind with payload 1. datas serves only as a
 * scratch list for the placeholder row.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HostDynamicDetailAdapter extends MultiTypeAdapter{

    private Items itemDatas;
    private List datas = new ArrayList();
    /**
     * setItems is not called here; the rows reach the superclass on the first update call.
     */
    public HostDynamicDetailAdapter(Items items) {
        this.itemDatas = (items == null) ? new Items() : items;
    }

    public void udpateDynamic(SubscribeDynamicBean.DynamicBean allData) {
        if (allData != null){
            // Clearing drops every earlier row, comments and placeholder included, so this must
            // come before loadCommentData.
            itemDatas.clear();
            itemDatas.add(allData);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Comments go straight into itemDatas and datas carries only the placeholder; a refresh does
     * not remove earlier comment rows. E.g. on [post], a refresh with an empty list gives [post,
     * empty], and a following non-refresh with 2 comments gives [post, c1, c2].
     */
    public void loadCommentData(List<Mine_DynamicDetailCommentBean.CommentBean> allData, boolean isRefresh) {
        if (allData == null){
            datas.clear();
            if (isRefresh){
                datas.add(new Mine_HostDynamicEmptyBean(-1,-1));
            }
        }else {
            datas.clear();
            if (isRefresh){
                if (allData.size() == 0){
                    datas.add(new Mine_HostDynamicEmptyBean(-1,-1));
                }else {
                    Iterator<Object> iterator = itemDatas.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                            iterator.remove();
                        }
                    }
                    itemDatas.addAll(allData);
                }
            }else {
                Iterator<Object> iterator = itemDatas.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                        iterator.remove();
                    }
                }
                itemDatas.addAll(allData);
            }
        }
        itemDatas.addAll(datas);
        setItems(itemDatas);
        notifyDataSetChanged();
    }

    /**
     * Swaps a new post bean into row 0 when row 0 already holds a DynamicBean, notifying it with
     * payload 1.
     */
    public void updateTitleDynamic(SubscribeDynamicBean.DynamicBean obj) {
        if (obj != null && itemDatas != null){
            for (int i = 0; i < itemDatas.size(); i++) {
                Object o = itemDatas.get(0);
                if (o instanceof SubscribeDynamicBean.DynamicBean) {
                    itemDatas.set(0,obj);
                    notifyItemChanged(0,1);
                }
            }
        }
    }

    /**
     * Replaces the stored comment at position and rebinds it with payload 1; a null comment or a
     * position at or past getItemCount changes nothing.
     */
    public void updateCommentByPosition(int position, Mine_DynamicDetailCommentBean.CommentBean loadComment) {
        if (loadComment != null && position < getItemCount()) {
            itemDatas.set(position,loadComment);
            notifyItemChanged(position,1);
        }

    }
}
