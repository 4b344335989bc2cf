/*
 * Supplies a multitype list item for one course comment. `onCreateViewHolder` inflates the
 * evaluation footer layout into the row. The nested holder scales that row for screen adaptation
 * and then has its six views filled by the generated binding class. The bound comment bean reaches
 * `onBindViewHolder` through the binder's generic type.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 课程介绍页面Footer Holder
 *
 */
@Deprecated
public class Column_IntroduceFooterHolder extends ItemViewBinder<Column_IntroduceBean.CommentBean, Column_IntroduceFooterHolder.CommentHolder> {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Keeps the context and an inflater made from it. `onCreateViewHolder` uses the inflater the
     * list passes in, not this one.
     */
    public Column_IntroduceFooterHolder(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected CommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // `attachToRoot` is false because `RecyclerView` adds item views to itself. Passing
        // `parent` still lets the layout's root `layout_` attributes be applied.
        View itemTitle = inflater.inflate(R.layout.column_introduce_item_footer_estimate, parent, false);
        return new CommentHolder(itemTitle);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentHolder commentHolder, @NonNull Column_IntroduceBean.CommentBean commentBean) {

    }

    /**
     * The view fields are package-private on purpose. The generated binding class assigns them
     * directly, which would not compile if they were private.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_info_comment_header_riv)
        RoundedImageView rivHeader;             // 评论者头像
        @BindView(R.id.column_info_comment_user_nick_name_tv)
        TextView tvNickName;                    // 评论者昵称
        @BindView(R.id.column_info_comment_rating_bar)
        ZalvetroRatingBar srbLike;                // 评分
        @BindView(R.id.column_info_comment_content_tv)
        TextView tvContent;                     // 评论的内容
        @BindView(R.id.column_info_comment_time_tv)
        TextView tvTime;                        // 评论的时间
        @BindView(R.id.column_info_comment_like_stv)
        ZalvetroTextView stvLike;                // 点赞数目

        public CommentHolder(View itemView) {
            super(itemView);
            //同时支持屏幕适配
            AutoUtils.autoSize(itemView);
            // Creates the binding that fills `rivHeader` through `stvLike` from `itemView`. The
            // binding throws if any of the six ids is missing from the layout.
            ButterKnife.bind(this, itemView);
        }

    }
}
