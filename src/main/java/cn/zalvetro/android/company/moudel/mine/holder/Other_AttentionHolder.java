/*
 * Binds Mine_OtherAttenBean items into the same my_attention_rv_item row used by
 * My_AttentionHolder: an avatar, a nickname, a signature, and a follow button whose look and click
 * meaning come from the item's isfriend string. Row taps go to an OnAttentItemClickListener and
 * button taps go to an OnAttentionChangeClickListener. Both listeners are optional, and both
 * receive the position that getPosition finds when the tap happens. Both fields are read only at
 * tap time, so the setters can run before or after binding. onCreateViewHolder inflates and binds
 * a row once, and onBindViewHolder rewires its views for each item the row is reused for.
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
import cn.zalvetro.android.company.moudel.mine.bean.Mine_OtherAttenBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentionChangeClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Other_AttentionHolder extends ItemViewBinder<Mine_OtherAttenBean, Other_AttentionHolder.OtherAttentionHolder> {
    /**
     * Context used only for ContextCompat colour lookups during binding.
     */
    private Context mContext;
    private OnAttentionChangeClickListener mListener;
    private OnAttentItemClickListener mItemListener;


    public Other_AttentionHolder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected OtherAttentionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View titleView = inflater.inflate(R.layout.my_attention_rv_item, parent, false);
        return new OtherAttentionHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final OtherAttentionHolder holder, @NonNull final Mine_OtherAttenBean item) {
        // Each bind replaces the previous click listener, so a reused row reports the item it was
        // most recently bound to.
        holder.vgItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.attentionItemClickListener(getPosition(holder), item);
                }
            }
        });
        ImageLoadProvider.loadStringRes(holder.rivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
        holder.tvNickName.setText(item.getNickname());
        holder.tvUserInfo.setText(item.getSign());
        // An exact match on "0" selects the not-followed style and reports false to the listener.
        // Everything else, null included, shows the followed style and reports true.
        if ("0".equals(item.getIsfriend())) {
            ZalvetroChangeViewBg.setViewBg(holder.tvAttenStatus, R.drawable.mine_attention_item_press_to_attention);
            holder.tvAttenStatus.setText("+ 关注");
            holder.tvAttenStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_333333));
            holder.tvAttenStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Read when tapped, so the index reflects the row's current adapter
                        // position rather than its position at bind time.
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
    }

    public void setOnItemClickListener(OnAttentItemClickListener listener) {
        mItemListener = listener;
    }

    public void setOnAttentionClickListener(OnAttentionChangeClickListener listener) {
        mListener = listener;
    }

    class OtherAttentionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_atten_rv_item_header_riv)
        RoundedImageView rivHeader;
        @BindView(R.id.mine_atten_rv_item_nickname_tv)
        TextView tvNickName;
        @BindView(R.id.mine_atten_rv_item_user_info_tv)
        TextView tvUserInfo;
        @BindView(R.id.mine_atten_rv_item_attention_tv)
        TextView tvAttenStatus;
        @BindView(R.id.mine_atten_rv_item_content)
        ViewGroup vgItemContent;

        public OtherAttentionHolder(View itemView) {
            super(itemView);

            // Applies AutoLayout scaling to the inflated row, after which ButterKnife fills the
            // five @BindView fields.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
