/*
 * Renders a user profile header as one item of a multitype list. It shows the avatar, the nickname
 * with an optional tag icon, a coloured count line, an operate button, the signature, and a radio
 * group of three tabs. The operate button depends on mShowHost: 2001 gives a grey "编辑" button and
 * hides the study tab, while 2002 shows the study tab and a follow-state button driven by
 * isfriend. Any other value leaves the button and the tab as the layout or an earlier bind set
 * them. Tab changes update currentSelectPage, which callers read through getCurrentPageSelect, and
 * are then forwarded to the registered listener.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostTitleHolder extends ItemViewBinder<Mine_HostBean.UserinfoBean, Mine_HostTitleHolder.HostTitleHolder> {
    private Context mContext;
    /**
     * Chooses the operate-button branch in onBindViewHolder. Only 2001 and 2002 are handled, and
     * the value is also passed back through OnAttenBtnClickListener.
     */
    private int mShowHost = -1;
    /**
     * Holds 101, 102 or 103 after a tab change. It stays -1 until the user changes a tab, because
     * the constructor's initial check happens before any listener is attached.
     */
    private int currentSelectPage = -1;//当前选择的页面
    private OnRadioGroupCheckedChangeListener mCheckedChangeListener;
    private OnAttenBtnClickListener mAttenBtnCLickListener;

    public Mine_HostTitleHolder(Context context, int showHost) {
        this.mContext = context;
        this.mShowHost = showHost;
    }

    @NonNull
    @Override
    protected HostTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View hostTitleView = inflater.inflate(R.layout.mine_host_title, parent, false);
        return new HostTitleHolder(hostTitleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostTitleHolder holder, @NonNull final Mine_HostBean.UserinfoBean item) {
        //加载网络图片
        ImageLoadProvider.loadStringRes(holder.rivHeader, item.getHead_img(),
                AllImageConfig.getHeaderImageConfig(),null);
        holder.tvNickName.setText(item.getNickname());
        // Only the exact string "1" shows the tag, at 36×36 on the right. Any other value takes
        // the else branch, which still calls setViewDrawableDir with -1 and a zero size, so a
        // recycled holder is set again rather than left as before.
        if ("1".equals(item.getIsteacher())) {
            ZalvetroDrawableChange.setViewDrawableDir(holder.tvNickName, R.mipmap.subscribe_rv_course_item_iv_tag,
                    36, 36, ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
        } else {
            ZalvetroDrawableChange.setViewDrawableDir(holder.tvNickName, -1,0, 0,
                    ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
        }
        //xx关注 • xx粉丝 • xx动态
        SpannableString msp = new SpannableString(item.getMyattention() + "关注 • " +
                item.getAttentionme() + "粉丝 • " + item.getPostnum() + "动态");
        // Spans alternate black digits and grey labels using running offsets. For example, with
        // counts "12", "3" and "45" the text is "12关注 • 3粉丝 • 45动态" (17 chars). Black covers
        // [0,2), grey [2,7), black [7,8), grey [8,13), black [13,15), and grey [15,17). Each count
        // must be non-null, because its length() is taken.
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), 0, item.getMyattention().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_999999)), item.getMyattention().length(),
                item.getMyattention().length() + "关注 • ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注 • ".length(),
                item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "关注 • " and "粉丝 • " are each 5 chars (two characters, space, bullet, space), and these
        // lengths are added into every later offset.
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_999999)),
                item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length(),
                item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length() + "粉丝 • ".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length() + "粉丝 • ".length(),
                item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length() + "粉丝 • ".length() + item.getPostnum().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last grey span ends at msp.length(), so it covers the trailing "动态" without that
        // suffix's length being added.
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_999999)),
                item.getMyattention().length() + "关注 • ".length() + item.getAttentionme().length() + "粉丝 • ".length() + item.getPostnum().length(),
                msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvUserInfo.setText(msp);

        // In this mode the operate button always reports isAttention false and the study tab is
        // hidden.
        if (mShowHost == 2001) {
            holder.rbStudy.setVisibility(View.GONE);
            holder.tvOperate.setText("编辑");
            holder.tvOperate.setTextColor(mContext.getResources().getColor(R.color.zalvetro_999999));
            ZalvetroChangeViewBg.setViewBg(holder.tvOperate, R.drawable.mine_attention_item_already_attention);

            holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAttenBtnCLickListener != null) {
                        mAttenBtnCLickListener.attenBtnClickListener(mShowHost, item, false);
                    }
                }
            });
        } else if (mShowHost == 2002) {
            // The study tab is made visible again explicitly, because a recycled holder may have
            // hidden it in the 2001 branch.
            holder.rbStudy.setVisibility(View.VISIBLE);

            //是否互相关注 0  否 1 是右侧“+关注”或者“已关注”都显示出来
            if ("0".equals(item.getIsfriend())) {
                // Only "0" and "1" are handled. For any other isfriend value the button keeps the
                // text, colour and listener from its previous bind.
                holder.tvOperate.setText("+ 关注");
                holder.tvOperate.setClickable(true);
                holder.tvOperate.setTextColor(mContext.getResources().getColor(R.color.zalvetro_0f9d58));
                ZalvetroChangeViewBg.setViewBg(holder.tvOperate, R.drawable.mine_attention_item_press_to_attention_0f9d58);

                holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAttenBtnCLickListener != null) {
                            mAttenBtnCLickListener.attenBtnClickListener(mShowHost, item, false);
                        }
                    }
                });
            } else if ("1".equals(item.getIsfriend())) {
                // In the "1" case the listener reports isAttention true, unlike the other two
                // callbacks.
                holder.tvOperate.setText("已关注");
                holder.tvOperate.setClickable(false);
                holder.tvOperate.setTextColor(mContext.getResources().getColor(R.color.zalvetro_999999));
                ZalvetroChangeViewBg.setViewBg(holder.tvOperate, R.drawable.mine_attention_item_press_to_attention);

                holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAttenBtnCLickListener != null) {
                            mAttenBtnCLickListener.attenBtnClickListener(mShowHost, item, true);
                        }
                    }
                });
            }
        }
        // The signature is set in every mode, after the mode-specific button setup.
        holder.tvSignature.setText(item.getSign());

        // The listener is replaced on each bind. Ids other than the three tabs leave
        // currentSelectPage unchanged but are still forwarded to mCheckedChangeListener.
        holder.rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mine_host_title_radio_dynamic:
                        currentSelectPage = 101;
                        break;
                    case R.id.mine_host_title_radio_study:
                        currentSelectPage = 102;
                        break;
                    case R.id.mine_host_title_radio_emblem:
                        currentSelectPage = 103;
                        break;
                }
                if (mCheckedChangeListener != null) {
                    mCheckedChangeListener.checkedChangeListener(group, checkedId);
                }
            }
        });
    }

    /**
     * Returns -1 until a tab change has been reported, otherwise the last code: 101, 102 or 103.
     */
    public int getCurrentPageSelect() {
        return currentSelectPage;
    }

    /**
     * Read at each checked change, so it can be set or replaced after binding.
     */
    public void setOnRadioGroupCheckedChangeListener(OnRadioGroupCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    public void setOnAttenBtnClickListener(OnAttenBtnClickListener attenBtnClickListener) {
        this.mAttenBtnCLickListener = attenBtnClickListener;
    }

    public interface OnRadioGroupCheckedChangeListener {
        void checkedChangeListener(RadioGroup radioGroup, int checkedId);
    }

    /**
     * isAttention is true only from the "已关注" state under mode 2002. Both other callers pass
     * false.
     */
    public interface OnAttenBtnClickListener {
        void attenBtnClickListener(int mShowHost, Mine_HostBean.UserinfoBean userinfoBean,boolean isAttention);
    }

    class HostTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_host_title_header_riv)
        RoundedImageView rivHeader;
        @BindView(R.id.mine_host_title_nick_name_tv)
        TextView tvNickName;
        @BindView(R.id.mine_host_title_user_info_tv)
        TextView tvUserInfo;
        @BindView(R.id.mine_host_title_operate_tv)
        TextView tvOperate;
        @BindView(R.id.mine_host_title_signature_tv)
        TextView tvSignature;
        @BindView(R.id.mine_host_title_rg)
        RadioGroup rgContent;
        @BindView(R.id.mine_host_title_radio_dynamic)
        RadioButton rbDynamic;
        @BindView(R.id.mine_host_title_radio_study)
        RadioButton rbStudy;
        @BindView(R.id.mine_host_title_radio_emblem)
        RadioButton rbEmblem;

        public HostTitleHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);

            // The default tab is checked once, at holder creation and before onBindViewHolder
            // attaches the listener. So it is not reported, and a recycled holder keeps whichever
            // tab was last checked.
            rbDynamic.setChecked(true);
        }
    }
}
