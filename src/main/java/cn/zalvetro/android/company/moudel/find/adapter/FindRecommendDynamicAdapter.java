/*
 * Builds the recommended-dynamics feed as one mixed Items list: an optional search title row, an
 * optional row holding the whole recommended-user list, then the dynamic posts. updateAllData
 * replaces the list, and the other methods then change it in place by appending, updating or
 * removing by position, or updating follow state by user ID. Only updateAllData passes the list to
 * the adapter through setItems, so it must run first before the other methods show anything.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;

import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FindRecommendDynamicAdapter extends MultiTypeAdapter {
    private Context mContext;
    private Items itemDatas;

    public FindRecommendDynamicAdapter(Context context) {
        mContext = context;
        itemDatas = new Items();
    }

    public void updateAllData(List<SubscribeDynamicBean.DynamicBean> dynamicList, List<FindRecommendDynamicBean.UsersBean> userList, boolean isNeedSearch) {
        if (dynamicList != null) {
            itemDatas.clear();
            if (isNeedSearch) {
                SubscribeSearchTitle searchTitle = new SubscribeSearchTitle();
                itemDatas.add(searchTitle);
            }

            // The user list is added as one item rather than spread, so a single row shows all
            // users; with fewer than three users that row is skipped.
            if (userList != null && userList.size() >= 3) {
                itemDatas.add(userList);
            }

            itemDatas.addAll(dynamicList);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List<SubscribeDynamicBean.DynamicBean> dynamicList) {
        if (dynamicList != null) {
            itemDatas.addAll(dynamicList);
            notifyDataSetChanged();
        }
    }

    public void updateOneDataByPosition(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
        if (dynamicBean != null) {
            // Passing a payload to notifyItemChanged lets the holder do a partial bind instead of
            // a full rebind.
            itemDatas.set(position, dynamicBean);
            notifyItemChanged(position, 1);
        }
    }

    public void deleteDynamicByPosition(int position) {
        // Out-of-range positions are ignored. Positions count every row, including the search
        // title and user-list rows.
        if (position >= 0 && position < itemDatas.size()) {
            itemDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 删除推荐用户信息
     */
    public void deleteRecommendUser() {
        if (itemDatas != null && itemDatas.size() > 0) {
            Iterator<Object> iterator = itemDatas.iterator();
            while (iterator.hasNext()) {
                // Within this adapter only the recommended-user row is stored as a List, so
                // removing List entries drops just that row.
                if (iterator.next() instanceof List) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * 更新关注信息
     *
     * @param user_id
     * @param isAttent
     */
    public void updateAttentInfo(String user_id, boolean isAttent) {
        if (user_id != null && itemDatas != null && itemDatas.size() != 0) {
            for (int i = 0; i < itemDatas.size(); i++) {
                Object obj = itemDatas.get(i);
                if (obj instanceof SubscribeDynamicBean.DynamicBean) {
                    // Every dynamic from that user gets is_attention "1" when followed and "0"
                    // otherwise; other rows stay unchanged.
                    if (user_id.equals(((SubscribeDynamicBean.DynamicBean) obj).getUser_id())) {
                        if (isAttent) {
                            ((SubscribeDynamicBean.DynamicBean) obj).setIs_attention("1");
                        } else {
                            ((SubscribeDynamicBean.DynamicBean) obj).setIs_attention("0");
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
