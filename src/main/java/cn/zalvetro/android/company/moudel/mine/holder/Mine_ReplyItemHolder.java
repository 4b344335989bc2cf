/*
 * Renders one ReplyBean as a row of a RecyclerView list and forwards taps to listeners set by the
 * owning screen. It uses the same row layout as the comment rows. onCreateViewHolder inflates the
 * layout and the holder binds its views. onBindViewHolder fills the avatar, names, like state,
 * content and time, and attaches the click handlers. The listener fields are shared by all rows
 * and checked for null at tap time. Callbacks receive the row's position, the item and the flag
 * false, which is how receivers can tell a reply from a comment.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_ReplyDetailBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnHeaderNickClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnReplyCommentItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 回复条目（Mine_ReplyDetailBean.ReplyBean）的列表绑定
 */
public class Mine_ReplyItemHolder extends ItemViewBinder<Mine_ReplyDetailBean.ReplyBean, Mine_ReplyItemHolder.ReplyDetailHolder> {

    /**
     * Supplies drawables and colours for the like icon and count during binding.
     */
    private Context mContext;
    /**
     * Gets a user id when a row's avatar or one of its names is tapped.
     */
    private OnHeaderNickClickListener headerNickClickListener;  //头像和用户名的点击监听

    private OnReplyCommentItemClickListener onReplyItemClickListener;  //条目点击监听
    /**
     * Uses the same interface as the item listener, so the receiver tells them apart only by which
     * instance was registered in which setter.
     */
    private OnReplyCommentItemClickListener onLikeReplyCommentListener; //点赞回复评论的监听

    public Mine_ReplyItemHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ReplyDetailHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the XML layout params take effect.
        final View viewAllItemView = inflater.inflate(R.layout.mine_host_item_dynamic_detail_comment_item, parent, false);

        return new ReplyDetailHolder(viewAllItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ReplyDetailHolder holder, @NonNull final Mine_ReplyDetailBean.ReplyBean item) {
        //评论人头像和昵称
        ImageLoadProvider.loadStringRes(holder.rivDetailHeader, item.getCpic(), AllImageConfig.getHeaderImageConfig(), null);
        // The avatar and the commenter's name both report user_id.
        holder.rivDetailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(headerNickClickListener != null){
                    headerNickClickListener.headerNickClickListener(item.getUser_id());
                }
            }
        });
        holder.tvCName.setText(item.getCname());
        holder.tvCName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(headerNickClickListener != null){
                    headerNickClickListener.headerNickClickListener(item.getUser_id());
                }
            }
        });
        // Every recycled row goes through one branch or the other, so the arrow and target name
        // never linger from an earlier item. Example: tname "B" shows the arrow and "B"; null or
        // "" hides both.
        if (!TextUtils.isEmpty(item.getTname())) {
            holder.ivReplay.setVisibility(View.VISIBLE);
            holder.tvTName.setVisibility(View.VISIBLE);
            holder.tvTName.setText(item.getTname());
            // The target name reports puser_id instead of the commenter's user_id.
            holder.tvTName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerNickClickListener != null){
                        headerNickClickListener.headerNickClickListener(item.getPuser_id());
                    }
                }
            });
        } else {
            holder.ivReplay.setVisibility(View.GONE);
            holder.tvTName.setVisibility(View.GONE);
        }
        //2.3 操作区---- 点赞按钮
        holder.vgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Comparing from the literal keeps a null islike safe; null falls into the unliked branch.
        // Example: "1" shows the pressed hand, a green count and a like area that can't be
        // clicked; anything else shows the normal hand, a grey count and a clickable area. Each
        // branch resets all four properties so recycled rows don't carry the previous state.
        if ("1".equals(item.getIslike())) {
            //已经点赞，也就是当前用户已经点过赞了，就不能在点了，直接显示不再点击了
            holder.vgLike.setClickable(false);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_pressed));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_00c05a));
        } else {
            //还没有赞过，因此就是灰色
            holder.vgLike.setClickable(true);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_normal));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
        }

        //2.4 评论的内容
        holder.tvContent.setText(item.getContent());

        //2.5 评论的时间，整个条目可以点击
        holder.tvTimeReplay.setText(DateUtils.getFormatTime(item.getCommenttime(), true) + "  •  回复评论");
        // Taps on the whole content area report the row. getPosition is evaluated at tap time, so
        // the index matches the list as it is then, not as it was at bind time.
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onReplyItemClickListener != null){
                    onReplyItemClickListener.replyCommentItemClickListener(getPosition(holder), item, false);
                }
            }
        });

        // The like callback is wired to the hand icon and passes the same position, item and false
        // flag as the item tap.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onLikeReplyCommentListener != null){
                    onLikeReplyCommentListener.replyCommentItemClickListener(getPosition(holder), item, false);
                }
            }
        });
    }

    /**
     * Each setter just stores its listener, which click handlers read at tap time, so a change
     * also reaches rows that are already bound.
     */
    public void setOnHeaderNickClickListener(OnHeaderNickClickListener headerNickClickListener){
        this.headerNickClickListener = headerNickClickListener;
    }

    public void setOnLikeReplyItemClickListener(OnReplyCommentItemClickListener replyItemClickListener){
        this.onLikeReplyCommentListener = replyItemClickListener;
    }


    public void setOnReplyItemClickListener(OnReplyCommentItemClickListener replyItemClickListener){
        this.onReplyItemClickListener = replyItemClickListener;
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    class ReplyDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_dynamic_detail_item_content)
        ViewGroup itemContent;     //评论的内容部分
        @BindView(R.id.mine_dynamic_detail_header_iv)
        RoundedImageView rivDetailHeader;
        @BindView(R.id.mine_dynamic_detail_cname_tv)
        TextView tvCName;
        @BindView(R.id.mine_dynamic_detail_replay_iv)
        ImageView ivReplay;
        @BindView(R.id.mine_dynamic_detail_tname_tv)
        TextView tvTName;

        //点赞的布局
        @BindView(R.id.mine_dynamic_detail_like_content)
        ViewGroup vgLike;
        @BindView(R.id.mine_dynamic_like_iv)
        ImageView ivLike;
        @BindView(R.id.mine_dynamic_detail_like_tv)
        TextView tvLike;

        @BindView(R.id.mine_dynamic_detail_content_tv)
        TextView tvContent;                 //评论的内容
        @BindView(R.id.mine_dynamic_detail_time_replay_stv)
        ZalvetroTextView tvTimeReplay;        //评论的时间

        /**
         * autoSize scales the row's dimensions for the screen. ButterKnife.bind then assigns every
         * annotated field from itemView and throws if a required view is missing.
         */
        ReplyDetailHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
