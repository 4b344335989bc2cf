/*
 * Shows an empty-state picture in a multitype list when a profile section has nothing to list.
 * onCreateViewHolder inflates the empty row, and EmptyHolder binds its single ImageView.
 * onBindViewHolder picks a width, height and drawable from two codes on the bean: the showPage
 * code for whose profile it is and the infoPage code for which section. Each matching case
 * rewrites the view's layout params before loading the picture, so a reused holder is resized on
 * every bind that matches a case.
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

public class Mine_HostItemEmptyHolder extends ItemViewBinder<Mine_HostDynamicEmptyBean, Mine_HostItemEmptyHolder.EmptyHolder> {

    private Context mContext;

    public Mine_HostItemEmptyHolder(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    protected EmptyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View titleView = inflater.inflate(R.layout.mine_host_item_dynamic_empty_view, parent, false);
        return new EmptyHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyHolder holder, @NonNull Mine_HostDynamicEmptyBean item) {
        // Only the listed pairs change the view: the own profile has dynamic and emblem pictures,
        // and another person's profile has dynamic, study and emblem pictures. Any other pair,
        // such as 2001 with 102, or an unknown showPage leaves the size and picture as they were,
        // which on a recycled holder means the last row's.
        switch (item.getShowPage()){
            //我
            case 2001:
                switch (item.getInfoPage()){
                    //动态
                    case 101:
                        // The cast requires the image view's parent in the layout to be an
                        // AutoLinearLayout; any other parent type makes it throw
                        // ClassCastException.
                        AutoLinearLayout.LayoutParams emptyDynamicLps = (AutoLinearLayout.LayoutParams) holder.ivEmptyView.getLayoutParams();
                        emptyDynamicLps.width = AutoDensityUtil.px2width(mContext, 540);
                        emptyDynamicLps.height = AutoDensityUtil.px2height(mContext, 426);
                        // setLayoutParams is called after editing the fields so the view requests
                        // a new layout with the changed size.
                        holder.ivEmptyView.setLayoutParams(emptyDynamicLps);
                        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_host_dynamic_mine_empty_view, AllImageConfig.getMoudleImageConfig(), null);
                        break;
                    //徽章
                    case 103:
                        AutoLinearLayout.LayoutParams emptyEmblemInfo = (AutoLinearLayout.LayoutParams) holder.ivEmptyView.getLayoutParams();
                        emptyEmblemInfo.width = AutoDensityUtil.px2width(mContext, 648);
                        emptyEmblemInfo.height = AutoDensityUtil.px2height(mContext, 420);
                        holder.ivEmptyView.setLayoutParams(emptyEmblemInfo);
                        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_host_emblem_mine_empty_view, AllImageConfig.getMoudleImageConfig(), null);
                        break;
                }
              break;
            //其他人
            case 2002:
                switch (item.getInfoPage()){
                    //动态
                    case 101:
                        AutoLinearLayout.LayoutParams emptyOtherDynamic = (AutoLinearLayout.LayoutParams) holder.ivEmptyView.getLayoutParams();
                        // The three other-profile cases share a width of 412 and differ only in
                        // height (378 for dynamic and emblem, 420 for study) and in the drawable.
                        emptyOtherDynamic.width = AutoDensityUtil.px2width(mContext, 412);
                        emptyOtherDynamic.height = AutoDensityUtil.px2height(mContext, 378);
                        holder.ivEmptyView.setLayoutParams(emptyOtherDynamic);
                        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_host_dynamic_other_empty_view, AllImageConfig.getMoudleImageConfig(), null);
                        break;
                    //学习
                    case 102:
                        AutoLinearLayout.LayoutParams emptyOtherStudy = (AutoLinearLayout.LayoutParams) holder.ivEmptyView.getLayoutParams();
                        emptyOtherStudy.width = AutoDensityUtil.px2width(mContext, 412);
                        emptyOtherStudy.height = AutoDensityUtil.px2height(mContext, 420);
                        holder.ivEmptyView.setLayoutParams(emptyOtherStudy);
                        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_host_study_other_empty_view, AllImageConfig.getMoudleImageConfig(), null);
                        break;
                    //徽章
                    case 103:
                        AutoLinearLayout.LayoutParams emptyOtherEmblem = (AutoLinearLayout.LayoutParams) holder.ivEmptyView.getLayoutParams();
                        emptyOtherEmblem.width = AutoDensityUtil.px2width(mContext, 412);
                        emptyOtherEmblem.height = AutoDensityUtil.px2height(mContext, 378);
                        holder.ivEmptyView.setLayoutParams(emptyOtherEmblem);
                        ImageLoadProvider.loadResId(holder.ivEmptyView, R.mipmap.mine_host_emblem_other_empty_view, AllImageConfig.getMoudleImageConfig(), null);
                        break;
                }
                break;
        }

    }

    class EmptyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mine_host_item_dynamic_empty_view_iv)
        ImageView ivEmptyView;

        public EmptyHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize runs once when the row is created, while the image size set in
            // onBindViewHolder is applied again on every matching bind.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
