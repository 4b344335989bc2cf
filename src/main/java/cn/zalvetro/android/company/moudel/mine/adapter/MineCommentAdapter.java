/*
 * Lists the user's own comments in a MultiType list backed by one Items list. updateAllData
 * replaces the rows and shows a single empty-state bean for an empty page. loadDataq appends
 * further pages, and updateCommentByPosition requests a payload rebind of one row.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.mine.bean.MineCommentDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.MineCommentEmptyBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineCommentAdapter extends MultiTypeAdapter {
    private Items itemDatas;
    private Context mContext;

    public MineCommentAdapter(Context context) {
        this.mContext = context;
        itemDatas = new Items();
    }

    /**
     * A null list leaves the rows untouched; an empty list leaves only the empty-state bean.
     */
    public void updateAllData(List<MineCommentDataBean.CommentBean> datas) {
        if (datas != null){
            itemDatas.clear();
            if (datas.size() == 0){
                itemDatas.add(new MineCommentEmptyBean());
            }else {
                itemDatas.addAll(datas);
            }
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Only notifyDataSetChanged runs here, so this depends on updateAllData having already given
     * itemDatas to setItems; an existing empty-state bean is not removed.
     */
    public void loadDataq(List<MineCommentDataBean.CommentBean> loadDatas) {
        if (loadDatas != null){
            itemDatas.addAll(loadDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * The stored row is not replaced; the comment goes only as the payload.
     */
    public void updateCommentByPosition(int position,MineCommentDataBean.CommentBean obj) {
        if (obj != null && position < getItemCount()){
            notifyItemChanged(position,obj);
        }
    }
}
