/*
 * Binds recommended-user rows in a MultiType list: it inflates the row layout, fills the avatar,
 * nickname, verified-creator icon, signature and a follow button, and passes taps on the row or
 * the follow button to two optional listeners. The logged-in user's id is read once at
 * construction and hides the follow button on that user's own row. A bind with an empty payload
 * list fills the whole row and sets click handlers; a bind with payloads refreshes only the follow
 * button, so a follow change can update one row without reloading its image.
 */
package cn.zalvetro.android.company.moudel.main.holder;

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
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.main.impl.OnRecomUserItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ZalvetroRecomUserHolder extends ItemViewBinder<ZalvetroRecomUserBean, ZalvetroRecomUserHolder.RecomUserHolder> {

    private Context mContext;
    private String currentUserId = "";
    private OnRecomUserItemClickListener itemClickListener;
    private OnRecomUserItemClickListener mAttentClickListener;

    /**
     * If no user info is available the id stays empty, and the follow button then shows on every
     * row whose user id is not empty.
     */
    public ZalvetroRecomUserHolder(Context context) {
        mContext = context;
        Mine_RegisterUserInfo info = ZalvetroApplication.getApplication().getUserInfo();
        if (info != null){
            currentUserId = info.getUser_id();
        }
    }

    /**
     * Inflates without attaching to the parent, since the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    protected RecomUserHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.zalvetro_recommend_user_item_view, parent, false);
        return new RecomUserHolder(view);
    }

    /**
     * Left empty because the three-argument overload below does all the binding.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecomUserHolder holder, @NonNull ZalvetroRecomUserBean item) {
    }

    @Override
    protected void onBindViewHolder(@NonNull final RecomUserHolder holder, @NonNull final ZalvetroRecomUserBean item, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument overload, which does nothing here.
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full bind, for example a new or recycled row, so
        // everything is set including the click handlers.
        if (payloads.isEmpty()){
            // Comparing from the current id keeps a null item id safe: it just counts as another
            // user.
            if (currentUserId.equals(item.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            }else {
                holder.tvAttent.setVisibility(View.VISIBLE);
                // Only the string "1" means followed; any other value, null included, shows the
                // follow style.
                if ("1".equals(item.getIs_attention())) {
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.zalvetro_recommend_user_attent_tv_already);
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.zalvetro_recommend_user_attent_tv_attention);
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_333333));
                }
            }

            ImageLoadProvider.loadStringRes(
                    holder.rivHeader,
                    item.getHead_img(),
                    AllImageConfig.getHeaderImageConfig(),
                    null);

            holder.stvUserName.setText(item.getNickname());
            // Both branches set the name drawable, so a reused holder takes its icon state from
            // this item and not from the one it showed before.
            if ("1".equals(item.getCreator_verity())){
                ZalvetroDrawableChange.setViewDrawableDir(holder.stvUserName, R.mipmap.subscribe_dynamic_play_video_user_identity_ic,42,42, ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
            }else {
                ZalvetroDrawableChange.setViewDrawable(holder.stvUserName,-1,42,42);
            }

            holder.tvSign.setText(item.getSign());

            // The position is looked up when the tap happens rather than captured now, so it
            // follows later moves of the row; the listener is also read at tap time, so it may be
            // set after binding.
            holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAttentClickListener != null)
                        mAttentClickListener.recomUserItemClickListener(getPosition(holder),item);
                }
            });

            holder.vgItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.recomUserItemClickListener(getPosition(holder),item);
                }
            });
        }else {
            // Partial bind: the same follow-button logic as above, leaving the image, texts and
            // click handlers from the last full bind in place.
            if (currentUserId.equals(item.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            }else {
                holder.tvAttent.setVisibility(View.VISIBLE);
                if ("1".equals(item.getIs_attention())) {
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.zalvetro_recommend_user_attent_tv_already);
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.zalvetro_recommend_user_attent_tv_attention);
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_333333));
                }
            }
        }
    }

    /**
     * Receives taps on the whole row content.
     */
    public void setRecomUserItemClickListener(OnRecomUserItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives taps on the follow button only; it uses the same callback type as the row listener.
     */
    public void setRecomUserAttenClickListener(OnRecomUserItemClickListener itemClickListener){
        mAttentClickListener = itemClickListener;
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, through the matching ViewBinding
     * class.
     */
    class RecomUserHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.zalvetro_recommend_user_item_content)ViewGroup vgItemContent;
        @BindView(R.id.zalvetro_recommend_user_head_riv)RoundedImageView rivHeader;
        @BindView(R.id.zalvetro_recommend_user_attention_tv)TextView tvAttent;
        @BindView(R.id.zalvetro_recommend_user_name_stv)ZalvetroTextView stvUserName;
        @BindView(R.id.zalvetro_recommend_user_sign_tv)TextView tvSign;

        public RecomUserHolder(View itemView) {
            super(itemView);
            // Scales the row's dimensions before binding so the bound views already carry the
            // adjusted sizes.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
