/*
 * Renders one entry of a followed-users list in a multitype RecyclerView. onCreateViewHolder
 * inflates the row layout and binds its views; onBindViewHolder fills the avatar, nickname and
 * signature and styles the follow button from the item's isfriend value. Clicks are passed to two
 * optional listeners set through the setters. Each listener field is read when the click happens,
 * so the setters may run before or after rows are bound, and a null listener makes the click do
 * nothing. Row positions come from getPosition at click time.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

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
import cn.zalvetro.android.company.moudel.mine.bean.Mine_MyAttenBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentionChangeClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Atten recyclerView holder
 */

public class My_AttentionHolder extends ItemViewBinder<Mine_MyAttenBean, My_AttentionHolder.AttentionHolder> {
    /**
     * Used only to resolve text colours in onBindViewHolder.
     */
    private Context mContext;
    private OnAttentItemClickListener mItemListener;
    private OnAttentionChangeClickListener mListener;

    public My_AttentionHolder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected AttentionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View titleView = inflater.inflate(R.layout.my_attention_rv_item, parent, false);
        return new AttentionHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final AttentionHolder holder, @NonNull final Mine_MyAttenBean item) {
        ImageLoadProvider.loadStringRes(holder.rivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
        holder.tvNickName.setText(item.getNickname());
        holder.tvUserInfo.setText(item.getSign());
        // Only the exact string "0" counts as not followed; null or any other value takes the
        // followed branch. The listener's third argument carries the state the row showed: false
        // here, true in the else branch.
        if ("0".equals(item.getIsfriend())) {
            ZalvetroChangeViewBg.setViewBg(holder.tvAttenStatus, R.drawable.mine_attention_item_press_to_attention);
            holder.tvAttenStatus.setText("+ 关注");
            holder.tvAttenStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_333333));
            holder.tvAttenStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Position is looked up at click time, not captured at bind time, so it
                        // stays correct after items above this row are inserted or removed.
                        int position = getPosition(holder);
                        mListener.attentionChangeClickListener(position, item, false);
                    }
                }
            });
        } else {//已关注
            ZalvetroChangeViewBg.setViewBg(holder.tvAttenStatus, R.drawable.mine_attention_item_already_attention);
            holder.tvAttenStatus.setText("已关注");
            holder.tvAttenStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
            holder.tvAttenStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        int position = getPosition(holder);
                        mListener.attentionChangeClickListener(position, item, true);
                    }
                }
            });
        }
        // Tapping anywhere in the row content reports the position and item to the item listener,
        // separately from the status button.
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.attentionItemClickListener(getPosition(holder), item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnAttentItemClickListener listener) {
        mItemListener = listener;
    }

    public void setOnAttentionClickListener(OnAttentionChangeClickListener listener) {
        mListener = listener;
    }

    class AttentionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_atten_rv_item_content)
        ViewGroup vgContent;
        @BindView(R.id.mine_atten_rv_item_header_riv)
        RoundedImageView rivHeader;
        @BindView(R.id.mine_atten_rv_item_nickname_tv)
        TextView tvNickName;
        @BindView(R.id.mine_atten_rv_item_user_info_tv)
        TextView tvUserInfo;
        @BindView(R.id.mine_atten_rv_item_attention_tv)
        TextView tvAttenStatus;

        public AttentionHolder(View itemView) {
            super(itemView);

            // Scales the inflated row's dimensions for the screen, before ButterKnife.bind fills
            // the @BindView fields through the matching _ViewBinding class.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
