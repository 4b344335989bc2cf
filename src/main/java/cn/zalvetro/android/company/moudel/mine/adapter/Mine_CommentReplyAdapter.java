/*
 * Feeds a reply-detail screen whose rows are the original comment beans, then one Mine_LineFeBean
 * row, then the replies. A refresh rebuilds that sequence from a Mine_ReplyDetailBean, while later
 * pages append only replies after the existing ones. replyDatas is the list given to setItems
 * after each update.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_ReplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Mine_CommentReplyAdapter extends MultiTypeAdapter {

    /**
     * When rows is non-null, this is the same list object given to the superclass; it is cleared
     * on every update.
     */
    private List<?> datas;
    private Items replyDatas;
    public Mine_CommentReplyAdapter(Context context, Items replies, @Nullable List<?> rows){
        super(rows == null ? new ArrayList() : rows);
        this.replyDatas = (replies == null) ? new Items() : replies;
        this.datas = (rows == null) ? new ArrayList() : rows;
    }

    /**
     * E.g. a refresh with 1 comment and 2 replies gives [c, line, r1, r2], and a following page of
     * 3 replies gives [c, line, r1, r2, r3, r4, r5]. A null bean leaves replyDatas unchanged but
     * still calls setItems and notifies.
     */
    public void updateAllData(Mine_ReplyDetailBean allDatas, boolean isRefresh) {
        if (allDatas == null){
            datas.clear();
        }else {
            datas.clear();
            if (isRefresh){
                replyDatas.clear();
                List<Mine_ReplyDetailBean.CommentBean> comment = allDatas.getComment();
                // getComment and getReply must return non-null lists here, since addAll on null
                // throws.
                replyDatas.addAll(comment);
                Mine_LineFeBean bean = new Mine_LineFeBean();
                replyDatas.add(bean);
                List<Mine_ReplyDetailBean.ReplyBean> replyList = allDatas.getReply();
                replyDatas.addAll(replyList);

            }else {

                List<Mine_ReplyDetailBean.ReplyBean> replyList = allDatas.getReply();
                replyDatas.addAll(replyList);
            }
        }
        setItems(replyDatas);
        notifyDataSetChanged();
    }

    /**
     * Writes the bean into row 0, where a refresh puts the first comment, and rebinds
     * mTitlePosition in full; isLike is not read.
     */
    public void updateDynamicByPosition(int mTitlePosition, Mine_HostBean.DynamicBean loadDatas, boolean isLike) {
        if (loadDatas != null && mTitlePosition < getItemCount()) {
            replyDatas.set(0,loadDatas);
            notifyItemChanged(mTitlePosition);
        }
    }
}
