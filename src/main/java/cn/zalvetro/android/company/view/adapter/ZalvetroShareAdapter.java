/*
 * Adapter for share items built on CommonAdapter with the given row layout. Its convert method is
 * empty, so rows display only what the layout itself defines and no field of a bean is bound.
 */
package cn.zalvetro.android.company.view.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.CommonAdapter;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;
import cn.zalvetro.android.company.view.bean.ZalvetroShareBean;

import java.util.List;

/**
 * RecyclerView adapter over ZalvetroShareBean items; each row is inflated from the layoutId passed
 * in.
 */
public class ZalvetroShareAdapter extends CommonAdapter<ZalvetroShareBean> {
    public ZalvetroShareAdapter(Context context, int layoutId, List<ZalvetroShareBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZalvetroShareBean zalvetroShareBean, int position) {
    }
}
