/*
 * Fills a multi-type list with the first two reply beans. When needAddViewAll is set, it also
 * appends one empty ReplyBean as a trailing row.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HomeDynamicCommentAdapter extends MultiTypeAdapter {
    private Context mContext;
    // 每一项的数据集
    private Items itemDatas;

    public HomeDynamicCommentAdapter(Context context) {
        this.mContext = context;
        itemDatas = new Items();
    }

    public void updateAllData(
            List<SubscribeDynamicBean.DynamicBean.ReplyBean> listDatas,
            boolean needAddViewAll) {
        if (null != listDatas) {
            SubscribeDynamicBean.DynamicBean.ReplyBean replyBean;
            for (int j = 0; j < listDatas.size(); j++) {
                // Only indexes 0 and 1 are added: five replies with needAddViewAll true add three
                // items. itemDatas is never cleared, so a second call appends to the earlier rows.
                if (j < 2) {
                    replyBean = listDatas.get(j);
                    itemDatas.add(replyBean);
                }
            }
            if (needAddViewAll) {
                replyBean = new SubscribeDynamicBean.DynamicBean.ReplyBean();
                itemDatas.add(replyBean);
            }
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

}
