/*
 * Binds one MineCommentDataBean.CommentBean to a comment/like row in a MultiType list.
 * onCreateViewHolder inflates the row, CommentDataHolder wires its ten views through ButterKnife,
 * and onBindViewHolder fills in the avatar, names, like state, content and time. Taps on the row
 * and on the like icon go to the listeners set through the two setters, together with the adapter
 * position and the bean. A null listener makes the tap do nothing, and listeners are read at tap
 * time, so setting them after binding still takes effect.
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
import cn.zalvetro.android.company.moudel.mine.bean.MineCommentDataBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnCommentDataItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnCommentDataLikeClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 点赞/评论mulit的holder
 */
public class MineCommentDataHolder extends ItemViewBinder<MineCommentDataBean.CommentBean, MineCommentDataHolder.CommentDataHolder> {

    /**
     * Context used to resolve the drawables and colours for the like state.
     */
    private Context mContext;

    private OnCommentDataItemClickListener dataItemClickListener;
    private OnCommentDataLikeClickListener dataLikeClickListener;

    public MineCommentDataHolder(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected CommentDataHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View commentView = inflater.inflate(R.layout.mine_host_item_dynamic_detail_comment_item, parent, false);
        return new CommentDataHolder(commentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentDataHolder holder, @NonNull MineCommentDataBean.CommentBean item) {
        // The avatar is loaded from the bean's image string with the module image config and no
        // load callback.
        ImageLoadProvider.loadStringRes(holder.rivDetailHeader, item.getCpic(), AllImageConfig.getMoudleImageConfig(), null);
        holder.tvCName.setText(item.getCname());
        // A non-empty target name means the comment replies to someone, so the reply icon and that
        // name are shown. Otherwise both are set to GONE, so a recycled row does not keep an
        // earlier reply target.
        if (!TextUtils.isEmpty(item.getTname())) {
            holder.ivReplay.setVisibility(View.VISIBLE);
            holder.tvTName.setVisibility(View.VISIBLE);
            holder.tvTName.setText(item.getTname());
        } else {
            holder.ivReplay.setVisibility(View.GONE);
            holder.tvTName.setVisibility(View.GONE);
        }

        holder.vgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the exact string "1" counts as liked, so null or any other flag takes the unliked
        // branch. A liked row shows the pressed icon and the highlight colour and makes the like
        // area non-clickable. An unliked row restores the normal icon, the other colour and
        // clickability, which recycled rows need.
        if ("1".equals(item.getIslike())) {
            holder.vgLike.setClickable(false);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_pressed));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_00c05a));
        } else {
            holder.vgLike.setClickable(true);
            holder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_host_item_dynamic_hand_like_normal));
            holder.tvLike.setText(item.getLikecount());
            holder.tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
        }


        holder.tvContent.setText(item.getContent());
        // The text is the formatted comment time, a bullet separator, and then the reply label.
        holder.tvTimeReplay.setText(DateUtils.getFormatTime(item.getCommenttime(), true) + "  •  " + "回复评论");

        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataItemClickListener != null) {
                    // getPosition(holder) is read when the tap happens, so it gives the holder's
                    // current adapter position rather than the position at bind time.
                    dataItemClickListener.commentDataItemClickListener(getPosition(holder), item);
                }
            }
        });

        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataLikeClickListener != null) {
                    // The like callback hangs on the icon ivLike, not on the surrounding like area
                    // vgLike.
                    dataLikeClickListener.dataLikeClikListener(getPosition(holder), item);
                }
            }
        });

    }

    class CommentDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_dynamic_detail_item_content)
        ViewGroup itemContent;
        @BindView(R.id.mine_dynamic_detail_header_iv)
        RoundedImageView rivDetailHeader;
        @BindView(R.id.mine_dynamic_detail_cname_tv)
        TextView tvCName;
        @BindView(R.id.mine_dynamic_detail_replay_iv)
        ImageView ivReplay;
        @BindView(R.id.mine_dynamic_detail_tname_tv)
        TextView tvTName;
        @BindView(R.id.mine_dynamic_detail_like_content)
        ViewGroup vgLike;
        @BindView(R.id.mine_dynamic_like_iv)
        ImageView ivLike;
        @BindView(R.id.mine_dynamic_detail_like_tv)
        TextView tvLike;
        @BindView(R.id.mine_dynamic_detail_content_tv)
        TextView tvContent;
        @BindView(R.id.mine_dynamic_detail_time_replay_stv)
        ZalvetroTextView tvTimeReplay;

        public CommentDataHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Listener for taps on the whole row; it may be set before or after items are bound.
     */
    public void setCommentDataItemClickListener(OnCommentDataItemClickListener itemClickListener) {
        dataItemClickListener = itemClickListener;
    }

    public void setCommentDataLikeClickListener(OnCommentDataLikeClickListener itemLikeClickListener) {
        dataLikeClickListener = itemLikeClickListener;
    }
}
