/*
 * Supplies a fixed row for each Mine_LineFeBean in a multitype list. onCreateViewHolder inflates a
 * static layout and wraps it in HostLineFeHolder, and onBindViewHolder reads nothing from the
 * bean, so every such item shows the same inflated layout.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostLineFeHolder extends ItemViewBinder<Mine_LineFeBean, Mine_HostLineFeHolder.HostLineFeHolder> {

    private Context mContext;
    public Mine_HostLineFeHolder(Context context){
        mContext = context;
    }
    @NonNull
    @Override
    protected HostLineFeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View lineFeItemView = inflater.inflate(R.layout.mine_host_item_dynamic_line_fefefe, parent, false);
        return new HostLineFeHolder(lineFeItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostLineFeHolder holder, @NonNull Mine_LineFeBean item) {

    }

    class HostLineFeHolder extends RecyclerView.ViewHolder{

        public HostLineFeHolder(View itemView) {
            super(itemView);
            // The row is rescaled with AutoLayout once when created; the ButterKnife call has no
            // annotated fields to fill in this holder.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
