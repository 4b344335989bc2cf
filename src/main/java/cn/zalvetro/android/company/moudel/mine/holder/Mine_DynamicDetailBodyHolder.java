/*
 * Provides a row type for dynamic-detail comment beans that inflates the comment-item layout and
 * binds nothing into it. The holder has no bound fields, so the row shows the layout's default
 * content. Sizes are rescaled for the screen when the holder is created.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:说说详情评论
 */

public class Mine_DynamicDetailBodyHolder extends ItemViewBinder<Mine_DynamicDetailCommentBean,Mine_DynamicDetailBodyHolder.DynamicDetailHolder>{


    @NonNull
    @Override
    protected DynamicDetailHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // This is the same layout that Mine_DynamicDetailCommentHolder inflates, but none of its
        // views are filled here.
        View dynamicCommentView = inflater.inflate(R.layout.mine_host_item_dynamic_detail_comment_item, parent,false);

        return new DynamicDetailHolder(dynamicCommentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull DynamicDetailHolder holder, @NonNull Mine_DynamicDetailCommentBean item) {

    }

    class DynamicDetailHolder extends RecyclerView.ViewHolder {

        public DynamicDetailHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
