/*
 * Binds the user-info header row of a personal home page list: avatar, signature, a styled line of
 * follow, follower and post counts, and one action button. mShowHost is fixed at construction and
 * selects the button: 2001 shows an edit button, and 2002 shows a follow or followed button
 * depending on the bean's friend flag. Every button tap goes to the listener set through
 * setOnHostDynamicTitleClickListener, with the page mode and the bean, so the listener tells the
 * cases apart by those two values.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.MineHostDynamicBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnHostDynamicTitleClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 个人主页个人信息的holder
 */
public class MineHostDynamicTitleHolder extends ItemViewBinder<MineHostDynamicBean.UserinfoBean, MineHostDynamicTitleHolder.HostDynamicTitleHolder>{


    private Context mContext;
    /**
     * Defaults to -1, which matches neither branch in onBindViewHolder; the constructor always
     * overwrites it.
     */
    private int mShowHost = -1;//代表此页为自己的主页or他人的主页

    private OnHostDynamicTitleClickListener titleClickListener;

    /**
     * showHost is expected to be 2001 or 2002. Any other value leaves the button's text and click
     * listener as the inflated layout set them.
     */
    public MineHostDynamicTitleHolder(Context context, int showHost) {
        mContext = context;
        mShowHost = showHost;
    }

    @NonNull
    @Override
    protected HostDynamicTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View hostTitleView = inflater.inflate(R.layout.mine_host_dynamic_title_item, parent, false);
        return new HostDynamicTitleHolder(hostTitleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostDynamicTitleHolder holder, @NonNull MineHostDynamicBean.UserinfoBean item) {
        // The avatar uses the header image config, unlike the module config used for comment rows.
        ImageLoadProvider.loadStringRes(holder.rivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
        holder.tvSign.setText(item.getSign());

        // The line is built as count, label, three spaces, bullet, three spaces, repeated for
        // three counts. The spans below are placed by adding up segment lengths, so the separators
        // here and the "关注   •   " and "粉丝   •   " literals used as offsets must stay identical.
        SpannableString msp = new SpannableString(item.getMyattention() + "关注" + "   •   " + item.getAttentionme() + "粉丝" + "   •   " + item.getPostnum() + "动态");
        // Each count gets a colour span and a bold span over its own characters, while the
        // label-and-separator stretches get only the colour span. Example: for counts "12", "3"
        // and "45", the nine-character segment "关注   •   " gives 12 at [0,2), its label at [2,11),
        // 3 at [11,12), the next label at [12,21), 45 at [21,23) and the trailing label at
        // [23,25).
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), 0, item.getMyattention().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getMyattention().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length(), item.getMyattention().length() + "关注   •   ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注   •   ".length(), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.BOLD), item.getMyattention().length() + "关注   •   ".length(), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length(), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length(), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length() + item.getPostnum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.BOLD), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length(), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length() + item.getPostnum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last span runs from the end of the post count to msp.length(), which covers the
        // trailing label.
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注   •   ".length() + item.getAttentionme().length() + "粉丝   •   ".length() + item.getPostnum().length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvUserInfo.setText(msp);

        // 2001: 自己的主页, 2002: 他人的主页
        if (mShowHost == 2001) {

            // On the user's own page the button acts as an edit action, and its tap is reported
            // with mode 2001.
            holder.tvAtten.setText("编辑");
            holder.tvAtten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleClickListener != null) {
                        titleClickListener.hostDynamicTitleClickListener(mShowHost, item);
                    }
                }
            });

        } else if (mShowHost == 2002) {
            //如果是别人的主页，则区分是否已经关注
            if ("0".equals(item.getIsfriend())) {
                // On another user's page, friend flag "0" shows the follow label; the tap reports
                // mode 2002 and the bean, whose flag tells the listener the current state.
                holder.tvAtten.setText("+ 关注");
                holder.tvAtten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleClickListener != null) {
                            titleClickListener.hostDynamicTitleClickListener(mShowHost, item);
                        }
                    }
                });
            } else if ("1".equals(item.getIsfriend())) {
                // Flag "1" shows the already-followed label with the same callback, and a flag
                // other than "0" or "1" matches neither branch.
                holder.tvAtten.setText("已关注");
                holder.tvAtten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleClickListener != null) {
                            titleClickListener.hostDynamicTitleClickListener(mShowHost, item);
                        }
                    }
                });
            }

        }
    }

    class HostDynamicTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_host_dynamic_title_item_header_riv)
        RoundedImageView rivHeader;
        @BindView(R.id.mine_host_dynamic_title_item_user_sign_tv)
        TextView tvSign;
        @BindView(R.id.mine_host_dynamic_title_item_user_info_tv)
        TextView tvUserInfo;
        @BindView(R.id.mine_host_dynamic_title_item_attention_tv)
        TextView tvAtten;

        public HostDynamicTitleHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnHostDynamicTitleClickListener(OnHostDynamicTitleClickListener listener) {
        titleClickListener = listener;
    }

}
