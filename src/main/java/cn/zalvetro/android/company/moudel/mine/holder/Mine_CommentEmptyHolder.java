/*
 * Shows a placeholder row for an empty comment list through a multitype adapter.
 * onCreateViewHolder inflates the row and ButterKnife fills the image field. onBindViewHolder
 * ignores the item's data and, on every bind, sizes the image and loads a fixed drawable into it.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:空评论列表占位图
 */

public class Mine_CommentEmptyHolder extends ItemViewBinder<Mine_HostDynamicEmptyBean,Mine_CommentEmptyHolder.EmptyHolder>{

    /**
     * Needed at bind time to convert the design sizes below into real sizes.
     */
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context
     */
    public Mine_CommentEmptyHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected EmptyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching keeps the root layout params from the
        // XML, and the adapter attaches the row itself.
        View titleView = inflater.inflate(R.layout.mine_host_item_dynamic_empty_view, parent,false);
        return new EmptyHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyHolder holder, @NonNull Mine_HostDynamicEmptyBean item) {

        // 412 by 378 are design-space pixel sizes that AutoDensityUtil converts for this screen.
        // The params are rebuilt on each bind, so any earlier change to the image's size is
        // undone.
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(AutoDensityUtil.px2width(mContext,412), AutoDensityUtil.px2height(mContext,378));
        // setMargins takes raw pixels, so the 100 top and 150 bottom margins are not scaled like
        // the width and height above.
        params.setMargins(0,100,0,150);
        holder.ivEmptyView.setLayoutParams(params);

        // The image is always the same mipmap resource, whatever the bound item holds.
        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_dynamic_comment_empty_view,AllImageConfig.getMoudleImageConfig(),null);

    }


    class EmptyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_host_item_dynamic_empty_view_iv)
        ImageView ivEmptyView;

        public EmptyHolder(View itemView) {
            super(itemView);

            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
