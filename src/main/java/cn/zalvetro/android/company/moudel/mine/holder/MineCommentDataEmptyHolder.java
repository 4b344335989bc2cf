/*
 * Supplies the MultiType list row shown when the comment/like list has nothing to show: it
 * inflates a fixed empty layout and binds no item data, so the MineCommentEmptyBean only selects
 * this row type.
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
import cn.zalvetro.android.company.moudel.mine.bean.MineCommentEmptyBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 评论/点赞空的holder
 */
public class MineCommentDataEmptyHolder extends ItemViewBinder<MineCommentEmptyBean, MineCommentDataEmptyHolder.CommentEmptyHolder> {

    private Context mContext;

    public MineCommentDataEmptyHolder(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected CommentEmptyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root view layout params from the
        // RecyclerView without adding it, because the RecyclerView attaches the row itself.
        View commentView = inflater.inflate(R.layout.mine_comment_empty_view, parent, false);
        return new CommentEmptyHolder(commentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentEmptyHolder holder, @NonNull MineCommentEmptyBean item) {

    }

    class CommentEmptyHolder extends RecyclerView.ViewHolder {

        public CommentEmptyHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the layout's sizes to the screen before ButterKnife binds; this
            // holder declares no bound view fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
