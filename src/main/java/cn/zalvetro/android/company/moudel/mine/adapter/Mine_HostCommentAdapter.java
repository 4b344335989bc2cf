/*
 * Shows a short preview of the replies under one dynamic: at most two replies, followed by a blank
 * ReplyBean that stands for a view-all row.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Mine_HostCommentAdapter extends MultiTypeAdapter {

    private Items itemDatas;
    private Context mContext;

    public Mine_HostCommentAdapter(Context context) {
        this.mContext = context;
        itemDatas = new Items();
    }

    public void updateAllData(List<Mine_HostBean.DynamicBean.ReplyBean> listDatas) {
        if (listDatas != null) {
            Mine_HostBean.DynamicBean.ReplyBean viewAllReplyBean;
            // For example, five replies give [r0, r1, blank], two give [r0, r1, blank] and one
            // gives just [r0]. Rows are appended to itemDatas, which is never cleared, so each
            // call adds to the rows from earlier calls.
            for (int i = 0; i < listDatas.size(); i++) {
                if (i < 2) {//需求：动态页每个评论最多只能显示2条数据，其余点击查看全部
                    Mine_HostBean.DynamicBean.ReplyBean replyBean = listDatas.get(i);
                    itemDatas.add(replyBean);
                    if (i == 1) {//第2条数据之后显示查看全部
                        viewAllReplyBean = new Mine_HostBean.DynamicBean.ReplyBean();
                        itemDatas.add(viewAllReplyBean);
                        break;
                    }
                }
            }
            this.setItems(itemDatas);
            notifyDataSetChanged();
        }
    }
}
