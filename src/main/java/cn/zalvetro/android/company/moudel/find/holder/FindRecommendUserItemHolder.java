/*
 * Binds one FindRecommendDynamicBean.UsersBean to a user card inside the horizontal recommend
 * list. All binding happens in the payload overload of onBindViewHolder. With no payloads it sets
 * the avatar, the name with a verified icon or -1, the signature and the follow button, and
 * attaches three click listeners. With any payload it refreshes only the follow button. The three
 * listeners can be set directly or passed down from FindRecommendUserHolder. They are read when a
 * click happens, so they can be set before or after binding.
 */
package cn.zalvetro.android.company.moudel.find.holder;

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
import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;
import cn.zalvetro.android.company.moudel.find.impl.OnRecommendItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroCardView;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FindRecommendUserItemHolder extends ItemViewBinder<FindRecommendDynamicBean.UsersBean, FindRecommendUserItemHolder.UserItemHolder>{
    private Context mContext;
    /**
     * Each listener may be null, in which case the matching click does nothing.
     */
    private OnRecommendItemClickListener unLikeListener;
    private OnRecommendItemClickListener itemClickListener;
    private OnRecommendItemClickListener attentListener;
    public FindRecommendUserItemHolder(Context mContext) {
        this.mContext=mContext;
    }

    @NonNull
    @Override
    protected UserItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View userItemView=inflater.inflate(R.layout.find_recommend_dynamic_item_user_view,parent,false);
        return new UserItemHolder(userItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserItemHolder holder, @NonNull final FindRecommendDynamicBean.UsersBean item) {

    }
    /**
     * MultiType's default payload overload, reached through super, only forwards to the
     * two-argument onBindViewHolder, which is empty here. Every visible change is made by this
     * method.
     */
    @Override
    protected void onBindViewHolder(@NonNull final UserItemHolder holder, @NonNull final FindRecommendDynamicBean.UsersBean item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // 无 payload 时完整绑定
        if(payloads.isEmpty()){
            // 设置用户头像
            ImageLoadProvider.loadStringRes(holder.rivHeader,item.getHead_img(), AllImageConfig.getHeaderImageConfig(),null);
            // 设置用户名称
            holder.stvName.setText(item.getNickname());
            // Only the exact string "1" counts as verified; any other value, null included, takes
            // the else branch with -1. Both branches set the right-hand 27 by 27 drawable, so a
            // reused card is always updated for its new user.
            if ("1".equals(item.getCreator_verity())) {
                ZalvetroDrawableChange.setViewDrawableDir(holder.stvName,R.mipmap.find_recommend_user_item_verfy_ic,27,27,ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
            } else {
                ZalvetroDrawableChange.setViewDrawableDir(holder.stvName,-1,27,27,ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
            }
            // 设置用户签名
            holder.tvSign.setText(item.getSign());
            // 设置是否关注
            if ("1".equals(item.getIs_attention())) {
                // Is_attention equal to "1" shows 已关注 with the pressed background. Any other
                // value, null included, shows 关注 with the normal background.
                holder.tvAttention.setText("已关注");
                ZalvetroChangeViewBg.setViewBg(holder.tvAttention,R.drawable.find_recommend_user_item_attent_bg_pressed);
            } else {
                holder.tvAttention.setText("关注");
                ZalvetroChangeViewBg.setViewBg(holder.tvAttention,R.drawable.find_recommend_user_item_attent_bg_normal);
            }
            // 点击用户卡片
            holder.scvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null) {
                        // The position is read at click time. The captured item is the bean from
                        // the last full bind, because payload binds leave these listeners in
                        // place.
                        itemClickListener.recommendItemClickListener(getPosition(holder),item);
                    }
                }
            });
            // 不喜欢掉该用户
            holder.vgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (unLikeListener!=null) {
                        // Only reports the click. This binder does not remove the card itself.
                        unLikeListener.recommendItemClickListener(getPosition(holder),item);
                    }
                }
            });
            // 关注该用户
            holder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attentListener!=null) {
                        // Only reports the click. The button's text and background change only
                        // when the item is bound again.
                        attentListener.recommendItemClickListener(getPosition(holder),item);
                    }
                }
            });
        }else{
            // 设置是否关注
            if ("1".equals(item.getIs_attention())) {
                // Payload path: applies the same follow-state rule as the full bind. The avatar,
                // name, signature and click listeners stay as they were, so the avatar image is
                // not loaded again.
                holder.tvAttention.setText("已关注");
                ZalvetroChangeViewBg.setViewBg(holder.tvAttention,R.drawable.find_recommend_user_item_attent_bg_pressed);
            } else {
                holder.tvAttention.setText("关注");
                ZalvetroChangeViewBg.setViewBg(holder.tvAttention,R.drawable.find_recommend_user_item_attent_bg_normal);
            }
        }
    }
    /**
     * Holds the six card views, filled by ButterKnife.bind in the constructor.
     */
    class UserItemHolder extends RecyclerView.ViewHolder {
        // 用户关注内容
        @BindView(R.id.find_recommend_dynamic_item_user_content)
        ZalvetroCardView scvContent;
        // 关闭用户推荐
        @BindView(R.id.find_recommend_dynamic_item_user_close_content)
        ViewGroup vgClose;
        //用户头像
        @BindView(R.id.find_recommend_dynamic_item_user_header_riv)
        RoundedImageView rivHeader;
        // 用户名称
        @BindView(R.id.find_recommend_dynamic_item_user_name_stv)
        ZalvetroTextView stvName;
        // 用户签名
        @BindView(R.id.find_recommend_dynamic_item_user_sign_tv)
        TextView tvSign;
        // 用户关注
        @BindView(R.id.find_recommend_dynamic_item_user_attention_tv)
        TextView tvAttention;

        public UserItemHolder(View itemView) {
            super(itemView);
            // Scales the card layout for the screen once per holder, before the views are bound to
            // fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * These setters only store the listener. Because it is read at click time, a change also
     * reaches cards that are already bound.
     */
    public void setOnUnLikeClickListener(OnRecommendItemClickListener unLikeListener) {
        this.unLikeListener=unLikeListener;
    }

    public void setOnItemClickListener(OnRecommendItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
    }

    public void setOnAttenClickListener(OnRecommendItemClickListener attentListener) {
        this.attentListener=attentListener;
    }
}
