/*
 * Renders one CommentBean as a row of a RecyclerView list and sends taps on it to listeners
 * supplied by the owning screen. onCreateViewHolder inflates the row layout, and the holder binds
 * its view fields to it. onBindViewHolder then fills in the avatar, the names, the like state, the
 * content and the time, and attaches the click handlers. Every row shares the three listener
 * fields, which are read only when a tap happens. A null listener turns the tap into a no-op.
 * Callbacks receive the row's position, the bound item and the flag true.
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
import cn.zalvetro.android.company.moudel.mine.impl.OnReplyCommentTitleClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 评论条目（Mine_ReplyDetailBean.CommentBean）的列表绑定
 */
public class Mine_ReplyCommentHolder extends ItemViewBinder<Mine_ReplyDetailBean.CommentBean, Mine_ReplyCommentHolder.ReplyCommentHolder> {

    /**
     * Supplies the drawables and colours for the like state each time a row is bound.
     */
    private Context mContext;
    /**
     * Receives a user id when the avatar or a name in any row is tapped.
     */
    private OnHeaderNickClickListener headerNickClickListener;      //头像和用户名的点击监听

    private OnReplyCommentTitleClickListener onReplyItemClickListener;  //条目点击监听
    /**
     * Shares its interface with the item listener, so a receiver can tell the two kinds of tap
     * apart only by which instance it registered where.
     */
    private OnReplyCommentTitleClickListener onLikeCommentListener;     //点赞监听

    public Mine_ReplyCommentHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ReplyCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating against parent with attachToRoot false applies the row's layout params without
        // adding the view; RecyclerView attaches the row itself.
        final View viewAllItemView = inflater.inflate(R.layout.mine_host_item_dynamic_detail_comment_item, parent, false);

        return new ReplyCommentHolder(viewAllItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ReplyCommentHolder holder, @NonNull final Mine_ReplyDetailBean.CommentBean item) {
        //2.1 评论人图像
        ImageLoadProvider.loadStringRes(holder.rivDetailHeader, item.getCpic(), AllImageConfig.getMoudleImageConfig(), null);
        // The avatar and the commenter's name both report user_id, so both taps lead to the same
        // user.
        holder.rivDetailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(headerNickClickListener != null){
                    headerNickClickListener.headerNickClickListener(item.getUser_id());
                }
            }
        });

        //2.2 评论人昵称
        holder.tvCName.setText(item.getCname());
        holder.tvCName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(headerNickClickListener != null){
                    headerNickClickListener.headerNickClickListener(item.getUser_id());
                }
            }
        });
        // Both branches set visibility because holders are recycled; without the else branch, a
        // row could keep the arrow and target name from an earlier item. Example: tname "A" shows
        // the arrow and "A", while a null or "" tname hides both.
        if (!TextUtils.isEmpty(item.getTname())) {
            holder.ivReplay.setVisibility(View.VISIBLE);
            holder.tvTName.setVisibility(View.VISIBLE);
            holder.tvTName.setText(item.getTname());
            // Tapping the target name reports puser_id, not the commenter's user_id.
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
        // The literal comes first, so a null islike falls into the else branch without an
        // exception. Example: "1" gives the pressed hand, a green count and a like area that can't
        // be clicked; "0" or null gives the normal hand, a grey count and a clickable area. Both
        // branches set the icon, text, colour and clickability so that a recycled row never shows
        // another item's like state.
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
        // A tap anywhere on the content area reports the row. getPosition is called when the tap
        // happens rather than at bind time, so the index follows later inserts and removals above
        // this row.
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onReplyItemClickListener != null){
                    onReplyItemClickListener.replyCommentTitleClickListener(getPosition(holder), item, true);
                }
            }
        });

        // Like taps are taken from the hand icon itself and pass the same position, item and true
        // flag as an item tap.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onLikeCommentListener != null){
                    onLikeCommentListener.replyCommentTitleClickListener(getPosition(holder), item, true);
                }
            }
        });
    }

    /**
     * Setters only store the reference. Click handlers read the field at tap time, so a
     * replacement also applies to rows that are already bound.
     */
    public void setOnHeaderNickClickListener(OnHeaderNickClickListener headerNickClickListener){
        this.headerNickClickListener = headerNickClickListener;
    }

    public void setOnLikeCommentClickListener(OnReplyCommentTitleClickListener onLikeCommentListener){
        this.onLikeCommentListener = onLikeCommentListener;
    }

    public void setOnReplyTitleClickListener(OnReplyCommentTitleClickListener replyCommentTitleClickListener){
        this.onReplyItemClickListener = replyCommentTitleClickListener;
    }

    /**
     * The view fields are package-private so that the binding class in this package can assign
     * them.
     */
    class ReplyCommentHolder extends RecyclerView.ViewHolder {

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
         * autoSize scales the inflated row's dimensions for the screen first. ButterKnife.bind
         * then fills every annotated field from itemView and throws if a required id is missing.
         */
        public ReplyCommentHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
