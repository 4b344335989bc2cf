/*
 * Supplies a fixed "view all" row for a multitype list. The row is inflated from its layout and
 * scaled by AutoUtils, and binding a Mine_ViewAllBean changes nothing in it, so every such item
 * looks the same.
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
import cn.zalvetro.android.company.moudel.mine.bean.Mine_ViewAllBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostViewAllHolder extends ItemViewBinder<Mine_ViewAllBean, Mine_HostViewAllHolder.HostViewAllHolder> {
    private Context mContext;

    public Mine_HostViewAllHolder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected HostViewAllHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View viewAllItemView = inflater.inflate(R.layout.mine_host_item_dynamic_all_comments, parent, false);
        return new HostViewAllHolder(viewAllItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostViewAllHolder holder, @NonNull Mine_ViewAllBean item) {

    }

    class HostViewAllHolder extends RecyclerView.ViewHolder {
        public HostViewAllHolder(View itemView) {
            super(itemView);
            // Scaling runs once per created holder, before binding, so recycled rows keep their
            // adjusted sizes.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
