/*
 * Keeps recommended users in one Items list and changes it by full replacement, removal,
 * single-item update or follow-state update. A null list passed to the constructor becomes an
 * empty one, and only updateAllData passes the list to the adapter.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.text.TextUtils;

import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FindRecommendUserAdapter extends MultiTypeAdapter {
    private Items itemData;

    public FindRecommendUserAdapter(Items items) {
        if (items == null) {
            items = new Items();
        }
        itemData = items;
    }

    public void updateAllData(List<FindRecommendDynamicBean.UsersBean> userLists) {
        if (userLists != null) {
            itemData.clear();
            itemData.addAll(userLists);
            setItems(itemData);
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        // Only the upper bound is checked, and the whole list is redrawn after the removal.
        if (position < itemData.size()) {
            itemData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void updateOneDataByPosi(int position, FindRecommendDynamicBean.UsersBean bean) {
        if (position < itemData.size()) {
            if (bean != null) {
                itemData.set(position, bean);
                // The payload lets the holder refresh only part of the row.
                notifyItemChanged(position, 1);
            }
        }
    }

    /**
     * 更新关注信息
     *
     * @param user_id
     * @param isAttent
     */
    public void updateAttentInfo(String user_id, boolean isAttent) {
        // An empty user_id does nothing. Otherwise each matching user's is_attention becomes "1"
        // or "0"; for example, following user 7 sets every entry with user_id 7 to "1".
        if (!TextUtils.isEmpty(user_id) && itemData != null && itemData.size() != 0) {
            for (int i = 0; i < itemData.size(); i++) {
                Object obj = itemData.get(i);
                if (obj instanceof FindRecommendDynamicBean.UsersBean) {
                    if (user_id.equals(((FindRecommendDynamicBean.UsersBean) obj).getUser_id())) {
                        if (isAttent) {
                            ((FindRecommendDynamicBean.UsersBean) obj).setIs_attention("1");
                        } else {
                            ((FindRecommendDynamicBean.UsersBean) obj).setIs_attention("0");
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
