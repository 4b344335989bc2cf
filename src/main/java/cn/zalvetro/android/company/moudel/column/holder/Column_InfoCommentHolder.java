/*
 * Binds a column's user comments to list rows for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row, InfoCommentHolder wires its views, and onBindViewHolder
 * fills the avatar, name, star rating, like count, text and time. Taps on the avatar or nickname
 * report the commenter's user id. A tap on the like text reports the row position, the comment and
 * whether it was liked when bound. Both listeners live in fields set by the two setters and are
 * read only at tap time.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.moudel.column.impl.OnColumnLikeCommentClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnHeaderNickClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Column_InfoCommentHolder extends ItemViewBinder<Column_IntroduceBean.CommentBean, Column_InfoCommentHolder.InfoCommentHolder> {
    private OnHeaderNickClickListener onCommentHeaderNickListener;
    private OnColumnLikeCommentClickListener likeListener;

    class InfoCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_info_footer_content) ViewGroup vgContent;
        @BindView(R.id.column_info_comment_header_riv) RoundedImageView rivHeader;
        @BindView(R.id.column_info_comment_user_nick_name_tv) TextView tvNickName;
        @BindView(R.id.column_info_comment_rating_bar) ZalvetroRatingBar srbStar;
        @BindView(R.id.column_info_comment_like_stv) ZalvetroTextView stvLike;
        @BindView(R.id.column_info_comment_content_tv) TextView tvContent;
        @BindView(R.id.column_info_comment_time_tv) TextView tvTime;

        public InfoCommentHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private Context mContext;

    public Column_InfoCommentHolder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected InfoCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemTitle = inflater.inflate(R.layout.column_introduce_item_footer_estimate, parent, false);

        return new InfoCommentHolder(itemTitle);
    }

    @Override
    protected void onBindViewHolder(@NonNull InfoCommentHolder holder, @NonNull Column_IntroduceBean.CommentBean item) {
        ImageLoadProvider.loadStringRes(holder.rivHeader,item.getHead_img(),AllImageConfig.getHeaderImageConfig(),null);
        // The avatar and the nickname both send item.getUser_id() to the same listener; taps do
        // nothing while it is unset.
        holder.rivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentHeaderNickListener != null) onCommentHeaderNickListener.headerNickClickListener(item.getUser_id());
            }
        });
        holder.tvNickName.setText(item.getNickname());
        holder.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentHeaderNickListener != null) onCommentHeaderNickListener.headerNickClickListener(item.getUser_id());
            }
        });
        // getStar must be a decimal integer string; anything else, null included, throws
        // NumberFormatException during binding.
        holder.srbStar.setStar(Integer.parseInt(item.getStar()));
        // For 5 likes the label reads 赞同 5.
        holder.stvLike.setText("赞同 " + item.getLikes());
        // Decided once per bind and captured by the like click handler below, so a tap reports the
        // state the row was drawn with.
        boolean isLikeComment;
        // Only the string 1 counts as liked; 0, null and any other value take the grey unliked
        // icon and colour. Comparing from the literal keeps a null islike from throwing.
        if ("0".equals(item.getIslike())) {
            isLikeComment = false;
            ZalvetroDrawableChange.setViewDrawable(holder.stvLike,R.mipmap.column_introduce_item_like,40,40);
            holder.stvLike.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_999999));
        } else if ("1".equals(item.getIslike())) {
            isLikeComment = true;
            ZalvetroDrawableChange.setViewDrawable(holder.stvLike, R.mipmap.column_introduce_item_like_pressed,40,40);
            holder.stvLike.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_ff7a7f));
        } else {
            isLikeComment = false;
            ZalvetroDrawableChange.setViewDrawable(holder.stvLike,R.mipmap.column_introduce_item_like,40,40);
            holder.stvLike.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_999999));
        }
        holder.tvContent.setText(item.getContent());
        holder.tvTime.setText(DateUtils.getFormatTime(item.getCreatetime(),true));
        // The handler only reports the tap. Nothing here changes the icon, count or colour, so the
        // row shows a new state only after it is bound again with updated data. The position is
        // looked up when tapped.
        holder.stvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) likeListener.likeCommentClickListener(getPosition(holder),item,isLikeComment);
            }
        });
    }

    /**
     * May be set after rows are bound, because the click handlers read the field when tapped.
     */
    public void setOnCommentHeaderNickClickListener(OnHeaderNickClickListener ol) {
        this.onCommentHeaderNickListener = ol;
    }

    public void setOnColumnLikeCommentClickListener(OnColumnLikeCommentClickListener ol) {
        this.likeListener = ol;
    }
}
