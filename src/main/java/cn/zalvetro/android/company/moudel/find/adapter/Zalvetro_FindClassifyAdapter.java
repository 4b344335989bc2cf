/*
 * Fills the cells of the classify grid. convert places each bean's icon resource and text into the
 * two views of one cell. CommonAdapter is given the cell layout id and the list.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindClassifyBean;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.CommonAdapter;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Grid of classify entries in Zalvetro_FindPopupClassify: each cell shows the entry's icon and text.
 */
public class Zalvetro_FindClassifyAdapter extends CommonAdapter<Zalvetro_FindClassifyBean> {

    public Zalvetro_FindClassifyAdapter(Context context, int layoutId, List<Zalvetro_FindClassifyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Zalvetro_FindClassifyBean classifyBean, int position) {
        // getIvClassify must return a drawable resource id, because setImageResource takes one.
        // The icon is a local resource, not an image loaded from a URL.
        holder.setImageResource(R.id.find_popup_classify_item_iv, classifyBean.getIvClassify());
        holder.setText(R.id.find_popup_classify_item_tv, classifyBean.getTvDesc());
    }
}
