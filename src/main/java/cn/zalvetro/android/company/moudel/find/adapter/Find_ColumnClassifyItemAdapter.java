/*
 * Appends a subcategory's columns to one Items list, each batch preceded by a spacer row. A null
 * list given to the constructor becomes an empty one.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.find.bean.FindLine50;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Find_ColumnClassifyItemAdapter extends MultiTypeAdapter {

    private Context mContext;
    private Items itemDatas;

    public Find_ColumnClassifyItemAdapter(Context context, Items iDatas) {
        mContext = context;
        if (iDatas == null) {
            iDatas = new Items();
        }
        itemDatas = iDatas;
    }

    /**
     * 更新子分类的专栏
     * @param datas
     */
    public void updateDatas(List datas) {
        // A null list does nothing. Each non-null call appends a spacer and then the items after
        // any earlier rows; for example, two calls with 4 items each give 10 rows.
        if (datas == null) {

        } else {
            FindLine50 line50 = new FindLine50();
            itemDatas.add(line50);

            itemDatas.addAll(datas);
            setItems(itemDatas);
            notifyDataSetChanged();
        }
    }

}
