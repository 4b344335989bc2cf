/*
 * Binds one video post of the subscription feed into a recycler row: the row's player is sized to
 * the screen width, given a thumbnail and the video address and started, and the text, like icon,
 * counts, author details and follow button are filled from the post bean. A bind with an empty
 * payload list does all of this and attaches the click handlers; a bind with payloads only
 * refreshes the like icon, the counts line and the follow button, leaving the player untouched.
 * Clicks on share, like, follow and comment are passed, with the row's position and the post, to
 * whichever listener the owner has set through the four setters. The screen size and the current
 * user id are read once, in the constructor.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroTextView;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubscribePlayVideoHolder extends ItemViewBinder<SubscribeDynamicBean.DynamicBean, SubscribePlayVideoHolder
        .PlayVideoHolder> {

    /**
     * 标记播放视频页面
     */
    public static final String PLAY_VIDEO_PAGE = "play_video";

    /**
     * Used for the thumbnail view, colour lookups and the fullscreen switch; held for the binder's
     * whole life.
     */
    private Context mContext;

    /**
     * 缩略图
     */
    private ImageView thumbIv;

    /**
     * 当前用户id
     */
    private String currentUserId = "";

    /**
     * Each may stay null, and clicks are then ignored; they are read when a click happens, so
     * setting them after rows are bound still takes effect.
     */
    private OnSubscribeDynamicListener shareDynamicListener;
    private OnSubscribeDynamicListener likeDynamicListener;
    private OnSubscribeDynamicListener attentUserListener;
    private OnSubscribeDynamicListener commentClickListener;

    /**
     * 记录屏幕的宽高
     */
    private int[] screenSize;

    public SubscribePlayVideoHolder(Context context) {
        this.mContext = context;

        thumbIv = new ImageView(context);
        // screenSize[0] is taken as the width in onBindViewHolder; the size is measured once here
        // and not updated afterwards.
        screenSize = ScreenUtils.getScreenSize(mContext, true);

        // Read once; it stays "" when no user info is present, and a later change of user is not
        // seen by this binder.
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            currentUserId = userInfo.getUser_id();
        }
    }

    @NonNull
    @Override
    protected PlayVideoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot false lets the RecyclerView add the row itself, while parent still supplies
        // the layout params for the root view.
        View playVideoView = inflater.inflate(R.layout.subscribe_dynamic_play_video_item, parent, false);
        return new PlayVideoHolder(playVideoView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final PlayVideoHolder holder, @NonNull final SubscribeDynamicBean.DynamicBean dynamicBean, @NonNull List<Object> payloads) {
        // In MultiType the base payload bind forwards to the two-argument bind, which is empty
        // here, so all the work happens below.
        super.onBindViewHolder(holder, dynamicBean, payloads);

        // An empty list means a full bind of a new or recycled row; any payload means only the
        // like, counts and follow state are redrawn, so a playing video is not set up again.
        if (payloads.isEmpty()) {
            AutoLinearLayout.LayoutParams videoLps = (AutoLinearLayout.LayoutParams) holder.vgVideo.getLayoutParams();

            int videoWidth = screenSize[0];
            FrameLayout.LayoutParams playLps = null;
            String video_type = dynamicBean.getVideo_type();
            //1正方形，2为16:9
            switch (video_type) {
                case "1":
                    videoLps.width = videoWidth;
                    videoLps.height = videoWidth;

                    playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth);
                    break;
                case "2":
                    videoLps.width = videoWidth;
                    // With a 1080-pixel-wide screen, type "2" gives a height of 1080 * 9 / 16 =
                    // 607, the half pixel dropped by integer division; type "1" gives 1080 by
                    // 1080.
                    videoLps.height = videoWidth * 9 / 16;
                    playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth * 9 / 16);

                    break;
            }

            holder.vgVideo.setLayoutParams(videoLps);
            holder.esVideoPlayer.setLayoutParams(playLps);

            // A fresh ImageView is made on every full bind, so each player gets its own thumbnail
            // view, loaded from the post's video image address.
            ImageView thumbIv = new ImageView(mContext);
            thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadProvider.loadStringRes(thumbIv, dynamicBean.getVideo_img(), AllImageConfig
                    .getMoudePostImageConfig(), null);

            // A View can have only one parent, so the thumbnail is detached from any previous
            // parent before being given to this player.
            if (thumbIv.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) thumbIv.getParent();
                viewGroup.removeView(thumbIv);
            }

            holder.esVideoPlayer.setThumbImageView(thumbIv);
            // A full bind sets up and starts the player for this post each time, so a recycled row
            // switches to the new post's video.
            holder.esVideoPlayer.setUp(dynamicBean.getVideo(), true, null, new Object[]{""});
            holder.esVideoPlayer.startPlayLogic();
            //隐藏title
            holder.esVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            holder.esVideoPlayer.getBackButton().setVisibility(View.GONE);

            holder.esVideoPlayer.setNeedShowWidgt(true);
            //重写全屏按钮
            holder.esVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click goes to resolveFullBtn, which opens the player full screen using
                    // this binder's context.
                    resolveFullBtn(holder.esVideoPlayer);
                }
            });
            //自动旋转屏幕
            holder.esVideoPlayer.setRotateViewAuto(true);
            //锁定屏幕
            holder.esVideoPlayer.setLockLand(true);
            //设置tag
            holder.esVideoPlayer.setPlayTag(PLAY_VIDEO_PAGE);
            //开启动画
            holder.esVideoPlayer.setShowFullAnimation(true);
            //不需要全屏锁定
            holder.esVideoPlayer.setNeedLockFull(false);
            //holder position
            holder.esVideoPlayer.setPlayPosition(getPosition(holder));

            holder.tvDynamicContent.setText(dynamicBean.getContent());

            // Only "0" shows the unliked icon; any other value, including null, shows the liked
            // icon.
            if ("0".equals(dynamicBean.getIslike())) {
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_play_video_like_normal,
                        AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed,
                        AllImageConfig.getMoudePostImageConfig(), null);
            }

            // For 12 reads, 3 likes and 1 reply the line reads 12浏览  3赞  1评论.
            holder.tvDynamicInfo.setText(dynamicBean.getReads() + "浏览  " + dynamicBean.getLikecount() + "赞  " +
                    dynamicBean.getReplycount() + "评论");

            ImageLoadProvider.loadStringRes(holder.rivHeader, dynamicBean.getHead_img(), AllImageConfig
                    .getHeaderImageConfig(), null);

            holder.stvUserName.setText(dynamicBean.getNickname());
            // Only a Creator_verity of "1" puts the identity icon, 42 by 42, to the right of the
            // name; otherwise -1 is passed in place of the icon with the same size and side.
            if ("1".equals(dynamicBean.getCreator_verity())) {
                ZalvetroDrawableChange.setViewDrawableDir(holder.stvUserName, R.mipmap
                        .subscribe_dynamic_play_video_user_identity_ic, 42, 42, ZalvetroDrawableChange.Dir
                        .CHANGE_RIGHT);
            } else {
                ZalvetroDrawableChange.setViewDrawableDir(holder.stvUserName, -1, 42, 42, ZalvetroDrawableChange.Dir
                        .CHANGE_RIGHT);
            }

            String sign = dynamicBean.getSign();
            // Covers both a null and an empty signature with a fixed placeholder.
            if (TextUtils.isEmpty(sign)) {
                sign = "这个家伙很懒，什么都没有写";
            }

            holder.tvSign.setText(sign);

            // The follow button is hidden on the user's own posts; for others, Is_attention "1"
            // shows the followed label in grey and any other value the follow prompt in white.
            if (currentUserId.equals(dynamicBean.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            } else {
                holder.tvAttent.setVisibility(View.VISIBLE);
                if ("1".equals(dynamicBean.getIs_attention())) {
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                } else {
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }

            holder.vgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareDynamicListener != null) {
                        // getPosition runs at click time, so the listener receives the row's
                        // position at that moment rather than the one it had when bound.
                        shareDynamicListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                    }
                }
            });

            holder.vgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeDynamicListener != null) {
                        likeDynamicListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                    }
                }
            });

            holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attentUserListener != null) {
                        attentUserListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                    }
                }
            });

            holder.vgComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null) {
                        commentClickListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                    }
                }
            });
        } else {

            // Same like-icon, counts and follow logic as the full bind, repeated so a payload
            // refresh keeps them in step; the text, author and player are left as they were.
            if ("0".equals(dynamicBean.getIslike())) {
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_play_video_like_normal,
                        AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed,
                        AllImageConfig.getMoudePostImageConfig(), null);
            }

            holder.tvDynamicInfo.setText(dynamicBean.getReads() + "浏览  " + dynamicBean.getLikecount() + "赞  " +
                    dynamicBean.getReplycount() + "评论");

            if (currentUserId.equals(dynamicBean.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            } else {
                holder.tvAttent.setVisibility(View.VISIBLE);
                if ("1".equals(dynamicBean.getIs_attention())) {
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                } else {
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull PlayVideoHolder holder, @NonNull SubscribeDynamicBean.DynamicBean item) {

    }

    public void setOnShareBtnClickListener(OnSubscribeDynamicListener shareListener) {
        this.shareDynamicListener = shareListener;
    }

    public void setOnLikeClickListener(OnSubscribeDynamicListener likeListener) {
        this.likeDynamicListener = likeListener;
    }

    public void setOnAttentClickListener(OnSubscribeDynamicListener attentListener) {
        this.attentUserListener = attentListener;
    }

    public void setOnCommentClickListener(OnSubscribeDynamicListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * 全屏按钮点击事件的处理
     */
    private void resolveFullBtn(ESVideoPlayer esVideoPlayer) {
        esVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    /**
     * The package-visible fields below are filled by ButterKnife.bind in the constructor, through
     * the companion binding class.
     */
    class PlayVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subscribe_play_video_dynamic_content)
        ViewGroup vgVideo;

        @BindView(R.id.subscribe_play_video_dynamic_video)
        ESVideoPlayer esVideoPlayer;

        //动态内容
        @BindView(R.id.subscribe_play_video_dynamic_content_tv)
        TextView tvDynamicContent;

        @BindView(R.id.subscribe_play_video_dynamic_like_content)
        ViewGroup vgLike;

        @BindView(R.id.subscribe_play_video_dynamic_like_iv)
        ImageView ivLike;

        @BindView(R.id.subscribe_play_video_dynamic_comment_content)
        ViewGroup vgComment;

        @BindView(R.id.subscribe_play_video_dynamic_share_content)
        ViewGroup vgShare;

        @BindView(R.id.subscribe_play_video_dynamic_info_tv)
        TextView tvDynamicInfo;

        @BindView(R.id.subscribe_play_video_user_head_riv)
        RoundedImageView rivHeader;

        @BindView(R.id.subscribe_play_video_attention_tv)
        TextView tvAttent;

        @BindView(R.id.subscribe_play_video_user_name_stv)
        ZalvetroTextView stvUserName;

        @BindView(R.id.subscribe_play_video_user_sign_tv)
        TextView tvSign;

        public PlayVideoHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's sizes for the screen before the fields are bound; bind
            // must run before onBindViewHolder touches any field, which the constructor
            // guarantees.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
