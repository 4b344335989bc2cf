/*
 * Renders one comment on the dynamic detail page as a multitype adapter row. onCreateViewHolder
 * inflates the comment layout and ButterKnife fills the holder's fields. onBindViewHolder fills
 * avatar, names, like state, content and a time-plus-reply-count line, and attaches click
 * handlers. The handlers forward the click-time position and the bound comment to one of five
 * optional listeners, which the owner sets through the setters; a null listener makes that click
 * do nothing. The avatar and the commenter name report to the same listener.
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
import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicCommentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeCommentClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:动态评论列表
 */

public class Mine_DynamicDetailCommentHolder extends ItemViewBinder<Mine_DynamicDetailCommentBean.CommentBean,Mine_DynamicDetailCommentHolder.DetailCommentHolder>{

    /**
     * Used at bind time for drawables and colours; it must have the app's resources.
     */
    private Context mContext;

    private OnDynamicCommentItemClickListener onHeaderNickClickListener;//头像昵称点击监听
    private OnDynamicCommentItemClickListener onReplayNameClickListener;//回复姓名点击监听
    private OnLikeCommentClickListener onLikeCommentListener;//点赞点击监听
    private OnDynamicCommentItemClickListener onCommentItemClickListener;//评论列表条目点击事件监听
    private OnDynamicCommentItemClickListener onDynamicCommentReplyClickListner;//评论列表回复点击事件监听
    /**
     * 构造函数
     *
     * @param context
     */
    public Mine_DynamicDetailCommentHolder(Context context) {

        mContext = context;
    }

    @NonNull
    @Override
    protected DetailCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View detailCommentView = inflater.inflate(R.layout.mine_host_item_dynamic_detail_comment_item, parent, false);

        return new DetailCommentHolder(detailCommentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final DetailCommentHolder holder, @NonNull final Mine_DynamicDetailCommentBean.CommentBean item) {

        // The avatar is loaded from the comment's string source with the header image config.
        ImageLoadProvider.loadStringRes(holder.rivDetailHeader, item.getCpic(), AllImageConfig.getHeaderImageConfig(), null);/** 评论头像 */

        //评论头像点击事件
        holder.rivDetailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeaderNickClickListener!=null){
                    onHeaderNickClickListener.commentItemClickListener(getPosition(holder),item);
                }
            }
        });

        holder.tvCName.setText(item.getCname());/** 评论人姓名 */

        //评论名称点击事件
        holder.tvCName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeaderNickClickListener!=null){
                    onHeaderNickClickListener.commentItemClickListener(getPosition(holder),item);
                }
            }
        });

        // TextUtils.isEmpty is true for both null and "", so either value hides the reply arrow
        // and the reply-to name.
        if (!TextUtils.isEmpty(item.getTname())){//回复人姓名
            holder.ivReplay.setVisibility(View.VISIBLE);
            holder.tvTName.setVisibility(View.VISIBLE);
            holder.tvTName.setText(item.getTname());
            //回复名称点击事件
            holder.tvTName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onReplayNameClickListener!=null){
                        onReplayNameClickListener.commentItemClickListener(getPosition(holder),item);
                    }
                }
            });
        }else{
            holder.ivReplay.setVisibility(View.GONE);
            holder.tvTName.setVisibility(View.GONE);
        }



        // The like callback is on the icon, not on vgLike, so the clickable toggling below does
        // not turn this callback off.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true only when islike is "1", matching the icon below, which treats
                // only "1" as liked.
                if (onLikeCommentListener!=null){
                    onLikeCommentListener.likeCommentClickListener(getPosition(holder),item,"1".equals(item.getIslike()));
                }
            }
        });


        //是否已经点赞
        if ("1".equals(item.getIslike())){
            // Marking the container as not clickable when liked does not block the icon's own
            // listener above.
            holder.vgLike.setClickable(false);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_pressed));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_00c05a));
        }else{
            holder.vgLike.setClickable(true);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_normal));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
        }

        holder.tvContent.setText(item.getContent());/** 评论内容 */

        // replynum is parsed as an int, so a null or non-numeric value throws
        // NumberFormatException here. For example, "0" gives the time followed by "  •  回复评论", and
        // "3" gives the time followed by "  •  3条回复评论".
        if (Integer.parseInt(item.getReplynum())==0){
            holder.tvTimeReplay.setText(DateUtils.getFormatTime(item.getCommenttime(),true)+"  •  回复评论");/** 评论时间 */
        }else {
            holder.tvTimeReplay.setText(DateUtils.getFormatTime(item.getCommenttime(),true)+"  •  "+item.getReplynum()+"条回复评论");/** 评论时间 */
        }
        // Tapping the time and reply line goes to the reply listener, not to the row listener.
        holder.tvTimeReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDynamicCommentReplyClickListner!=null){
                    onDynamicCommentReplyClickListner.commentItemClickListener(getPosition(holder),item);
                }
            }
        });

        //评论列表条目监听
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentItemClickListener!=null){
                    onCommentItemClickListener.commentItemClickListener(getPosition(holder),item);
                }
            }
        });
    }

    /**
     * Sets the listener for taps on both the avatar and the commenter name.
     */
    public void setCommentHeaderNickClickListener(OnDynamicCommentItemClickListener listener){

        onHeaderNickClickListener = listener;

    }

    /**
     * Sets the listener for taps on the reply-to name; it only fires on rows where a reply-to name
     * is shown.
     */
    public void setOnReplayNameClickListener(OnDynamicCommentItemClickListener listener){

        onReplayNameClickListener = listener;

    }

    /**
     * Sets the listener that gets the like icon tap together with the comment's current liked
     * flag.
     */
    public void setOnLikeCommentClickListener(OnLikeCommentClickListener listener){

        onLikeCommentListener = listener;

    }

    /**
     * Sets the listener for taps on the row container.
     */
    public void setOnCommentItemClickListener(OnDynamicCommentItemClickListener listener){
        onCommentItemClickListener = listener;
    }

    /**
     * Sets the listener for taps on the time and reply-count line.
     */
    public void setOnCommentReplayItemClickListener(OnDynamicCommentItemClickListener listener){
        onDynamicCommentReplyClickListner = listener;
    }



    /**
     * Holder whose fields are filled by the generated DetailCommentHolder binding; all ten must
     * exist in the layout.
     */
    class DetailCommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_dynamic_detail_item_content)
        ViewGroup itemContent;

        @BindView(R.id.mine_dynamic_detail_header_iv)//评论人头像
        RoundedImageView rivDetailHeader;

        @BindView(R.id.mine_dynamic_detail_cname_tv)//评论人姓名
        TextView tvCName;

        @BindView(R.id.mine_dynamic_detail_replay_iv)
        ImageView ivReplay;

        @BindView(R.id.mine_dynamic_detail_tname_tv)//回复人姓名
        TextView tvTName;

        @BindView(R.id.mine_dynamic_detail_like_content)
        ViewGroup vgLike;

        @BindView(R.id.mine_dynamic_like_iv)//是否喜欢
        ImageView ivLike;

        @BindView(R.id.mine_dynamic_detail_like_tv)
        TextView tvLike;

        @BindView(R.id.mine_dynamic_detail_content_tv)
        TextView tvContent;

        @BindView(R.id.mine_dynamic_detail_time_replay_stv)//评论时间、回复数
        ZalvetroTextView tvTimeReplay;

        public DetailCommentHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The fields are null until this call fills them, and onBindViewHolder uses them all
            // without a null check.
            ButterKnife.bind(this, itemView);
        }
    }
}
