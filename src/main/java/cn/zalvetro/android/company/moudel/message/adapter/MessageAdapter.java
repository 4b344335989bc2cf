/*
 * Holds message rows in a MultiTypeAdapter backed by one shared Items list. The constructor hands
 * that list to setItems, and later calls replace its contents, append to it or remove one entry,
 * each followed by a full redraw.
 */
package cn.zalvetro.android.company.moudel.message.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.message.bean.MessageItemBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MessageAdapter extends MultiTypeAdapter {

    private Items itemDatas;

    private Context mContext;

    public MessageAdapter(Context context, Items datas) {
        this.mContext = context;
        // A null argument becomes an empty Items, so the update methods below can clear and add
        // without a null check.
        this.itemDatas = (datas == null) ? new Items() : datas;
        setItems(itemDatas);
    }

    public void updateAllDatas(List<MessageItemBean> listDatas) {
        if (listDatas != null) {
            itemDatas.clear();
            itemDatas.addAll(listDatas);

            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void loadDatas(List<MessageItemBean> listDatas) {
        if (listDatas != null) {
            itemDatas.addAll(listDatas);

            notifyDataSetChanged();
        }
    }

    public void removeItemByPosition(int position) {
        if (position < getItemCount()) {
            itemDatas.remove(position);

            notifyDataSetChanged();
        }
    }

}
