/*
 * Binds recommended-feed posts (SubscribeDynamicBean.DynamicBean) to a RecyclerView item for a
 * MultiType adapter. onCreateViewHolder inflates one layout per row and HostBodyHolder wires its
 * views through ButterKnife. A full bind fills the header, attention state, text, counts and click
 * handlers, then showOrHide picks the image grid, course box or video player from the post's type
 * string. A bind with payloads only refreshes the attention label, the counts and the two
 * attention listeners. Listeners are stored in fields by the public setters and read when a click
 * happens, so they may be set before or after rows are bound.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import cn.zalvetro.android.company.moudel.find.impl.OnFindRecommendDynamicClickListener;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageView;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageViewAdapter;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;
import cn.zalvetro.android.company.view.videoplayer.impl.ESVideoListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadConfig;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.ZalvetroTimeFormat;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 推荐动态
 */
public class FindRecommendDynamicHolder extends ItemViewBinder<SubscribeDynamicBean.DynamicBean, FindRecommendDynamicHolder.HostBodyHolder> {

    /**
     * Used for colour lookups, the video thumbnail ImageView and the fullscreen call, so it must
     * outlive the list it serves.
     */
    private Context mContext;
    /**
     * Shared by the avatar and the nickname; both report the same position and item.
     */
    private OnFindRecommendDynamicClickListener headerNickClickListener;
    private OnFindRecommendDynamicClickListener itemClickListener;
    private OnFindRecommendDynamicClickListener videoContentListener;
    private OnHomeDynamicPhotoItemClickListener photoItemClickListener;
    // 点赞
    private OnFindRecommendDynamicClickListener likeDynamicClickListener;
    private OnFindRecommendDynamicClickListener dynamicOperateClickListener;
    private OnFindRecommendDynamicClickListener hostAttenClickListener;
    private OnFindRecommendDynamicClickListener dynamicShareClickListener;
    private OnFindRecommendDynamicClickListener sectionClickListener;

    /**
     * Image options for the nine-grid pictures and the course cover; the avatar and video
     * thumbnail use other configs.
     */
    private ImageLoadConfig config = AllImageConfig.getMoudleImageConfig();

    /**
     * Passed to each video player as its play tag.
     */
    private String currentPage;

    /**
     * Filled once in the constructor; index 0 is used as the video width in showOrHide.
     */
    private int[] screenSize;

    /**
     * Called when the attention box is tapped, with the row position and the bound item.
     */
    private OnFindRecommendDynamicClickListener findDynamicAttentListener;
    /**
     * Called when the not-interested box is tapped, with the row position and the bound item.
     */
    private OnFindRecommendDynamicClickListener findDynamicNointerListener;

    /**
     * Read only once, in the constructor, and stays null when no user info exists then. A later
     * login or logout does not change it.
     */
    private String currentUserId;


    /**
     * Both the screen size and the current user id are captured here, so a holder built before
     * login treats every post as someone else's.
     */
    public FindRecommendDynamicHolder(Context context, String currentPage) {
        this.mContext = context;
        this.currentPage = currentPage;
        screenSize = ScreenUtils.getScreenSize(context, true);
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            this.currentUserId = userInfo.getUser_id();
        }
    }

    /**
     * The item is inflated without being attached to parent, as RecyclerView requires;
     * HostBodyHolder's constructor scales and binds its views.
     */
    @NonNull
    @Override
    protected HostBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View bodyItemView = inflater.inflate(R.layout.find_recommend_dynamic_body_view, parent, false);
        return new HostBodyHolder(bodyItemView);
    }

    /**
     * Does nothing. The payload overload below calls super, which in ItemViewBinder forwards here,
     * so all binding work lives in that overload.
     */
    @Override
    protected void onBindViewHolder(@NonNull final HostBodyHolder holder, @NonNull final SubscribeDynamicBean.DynamicBean item) {

    }

    /**
     * Empty payloads mean a full bind of a new or recycled row. Any payload means the same item
     * changed, so only its attention state and counts are refreshed.
     */
    @Override
    protected void onBindViewHolder(@NonNull final HostBodyHolder holder, @NonNull final SubscribeDynamicBean.DynamicBean item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads.isEmpty()) {
            if (item != null) {
                // A null type makes the String switch in showOrHide throw NullPointerException.
                String dynamicItemType = item.getType(); // 0=>普通文本、1=>文章、2=>纯图片、3=>文本加图片、4=>宽视频、5=>高视频
                // 显示不同动态类型来是否展示布局
                showOrHide(holder, dynamicItemType, item);
                // The attention and not-interested area is shown on every full bind.
                holder.vgAttNoin.setVisibility(View.VISIBLE);

                // getPosition is called at click time rather than bind time, so the reported
                // position stays correct after rows above are inserted or removed.
                holder.vgAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (findDynamicAttentListener != null) {
                            findDynamicAttentListener.recommendDynamicClickListener(getPosition(holder), item);
                        }
                    }
                }); // 关注
                holder.vgInterst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (findDynamicNointerListener != null) {
                            findDynamicNointerListener.recommendDynamicClickListener(getPosition(holder), item);
                        }
                    }
                }); // 不感兴趣

                // Shows "+ 关注" only for someone else's post that is not followed. For example,
                // is_attention "0" from another user gives the blue label, while the viewer's own
                // post shows "已关注" whatever is_attention says. With currentUserId null, the post
                // counts as the viewer's own only when its user_id is also null.
                if (!"1".equals(item.getIs_attention()) && !TextUtils.equals(currentUserId, item.getUser_id())) { // 没关注
                    holder.tvAttention.setText("+ 关注");
                    holder.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_406599));
                } else {
                    holder.tvAttention.setText("已关注");
                    holder.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
                }


                // Avatar loads with the header image config and no load callback.
                ImageLoadProvider.loadStringRes(
                        holder.ivHeader,
                        item.getHead_img(),
                        AllImageConfig.getHeaderImageConfig(),
                        null
                );
                // The avatar and the nickname below fire the same listener, so a tap on either
                // opens the same target.
                holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerNickClickListener != null) {
                            headerNickClickListener.recommendDynamicClickListener(getPosition(holder), item);
                        }
                    }
                });
                holder.tvNickName.setText(item.getNickname());
                holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerNickClickListener != null) {
                            headerNickClickListener.recommendDynamicClickListener(getPosition(holder), item);
                        }
                    }
                });

                // Any exception from formatting createtime is swallowed. tvTime is then
                // cleared.
                try {
                    holder.tvTime.setText(
                            DateUtils.getFormatTime(item.getCreatetime(), true));
                } catch (Exception e) {
                    holder.tvTime.setText("");
                }


                // An empty or null content hides the text view; otherwise it is shown, so a
                // recycled row never keeps an old post's text.
                if (!TextUtils.isEmpty(item.getContent())) {
                    holder.tvDynamicContent.setVisibility(View.VISIBLE);
                    holder.tvDynamicContent.setText(item.getContent());
                } else {
                    holder.tvDynamicContent.setVisibility(View.GONE);
                }
                // For example, reads 12, likecount 3 and replycount "5" give "12浏览  3赞  5评论". A
                // replycount equal to the string "0" drops the comment part, which leaves "12浏览
                // 3赞  ".
                holder.tvDynamicInfo.setText(
                        new StringBuilder()
                                .append(item.getReads())
                                .append("浏览  ")
                                .append(item.getLikecount())
                                .append("赞  ")
                                .append("0".equals(item.getReplycount()) ? "" : (item.getReplycount() + "评论"))

                                .toString()
                );


                // A tap anywhere on the body content opens the post through itemClickListener.
                holder.dynamicBodyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.recommendDynamicClickListener(getPosition(holder), item);
                        }
                    }
                });


            }
        } else {
            // The listeners are set again so that clicks report the updated item object passed
            // with this payload, not the one from the earlier full bind.
            holder.vgAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (findDynamicAttentListener != null) {
                        findDynamicAttentListener.recommendDynamicClickListener(getPosition(holder), item);
                    }
                }
            }); // 关注
            holder.vgInterst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (findDynamicNointerListener != null) {
                        findDynamicNointerListener.recommendDynamicClickListener(getPosition(holder), item);
                    }
                }
            }); // 不感兴趣

            // Same rule as the full bind; the attention label is what a payload update is expected
            // to change.
            if (!"1".equals(item.getIs_attention()) && !TextUtils.equals(currentUserId, item.getUser_id())) { // 没关注
                holder.tvAttention.setText("+ 关注");
                holder.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_406599));
            } else {
                holder.tvAttention.setText("已关注");
                holder.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
            }
            // Counts are rebuilt the same way as in the full bind, so a like or comment refresh
            // shows up without rebinding the media.
            holder.tvDynamicInfo.setText(
                    new StringBuilder()
                            .append(item.getReads())
                            .append("浏览  ")
                            .append(item.getLikecount())
                            .append("赞  ")
                            .append("0".equals(item.getReplycount()) ? "" : (item.getReplycount() + "评论"))

                            .toString()
            );
        }
    }

    /**
     * 显示不同动态类型
     */
    private void showOrHide(final HostBodyHolder holder, final String dynamicType, final SubscribeDynamicBean.DynamicBean dynamicBean) {
        // Type "1" and any unknown type hide the grid, the column box and the video box. The size
        // for types "4" and "5" follows video_type, not the outer type. Only "4" and "5" show the
        // video box again.
        holder.vgVideo.setVisibility(View.GONE);
        // A String switch matches by equals, so types such as " 2" or "02" fall to the default
        // branch and show no media.
        switch (dynamicType) {
            case "0": // => 普通文本
            case "3": // => 文本加图片
            case "2": // => 纯图片
                // The pictures fill the grid and a post's course fills the column box; each hides
                // when the post has none.
                boolean hasImgs = dynamicBean.getImgs() != null && !dynamicBean.getImgs().isEmpty();
                // Visibility is set on both outcomes, so a recycled row that showed images does
                // not keep them for a post without any.
                holder.ivNineGrid.setVisibility(hasImgs ? View.VISIBLE : View.GONE);
                if (hasImgs) {
                    // A new adapter is created on every bind; each cell loads its URL with the
                    // module config.
                    holder.ivNineGrid.setAdapter(new NineGridImageViewAdapter<String>() {
                        @Override
                        protected void onDisplayImage(Context context, ImageView imageView, int position, String url) {
                            ImageLoadProvider.loadStringRes(imageView, url, config, null);
                        }
                    });
                    // The image list decides how many cells the grid shows.
                    holder.ivNineGrid.setImagesData(dynamicBean.getImgs());
                }
                // The course box depends only on course_title; course_img and the subtitle parts
                // are not checked.
                boolean hasCourse = !TextUtils.isEmpty(dynamicBean.getCourse_title());
                holder.vgColumn.setVisibility(hasCourse ? View.VISIBLE : View.GONE);
                if (hasCourse) {
                    ImageLoadProvider.loadStringRes(holder.rivColumn, dynamicBean.getCourse_img(), config, null);
                    holder.tvTitleColumn.setText(dynamicBean.getCourse_title());
                    // For example, chapter "Ch1" and unit "U2" give "Ch1/U2". A null part is
                    // printed as "null" by string concatenation.
                    holder.tvSubtitleColumn.setText(dynamicBean.getChapter_title() + "/" + dynamicBean.getUnit_title());
                    // The close icon stays hidden in this list.
                    holder.ivColseColumn.setVisibility(View.GONE);
                }
                break;
            case "1": // => 专栏
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
            case "4": // => 宽视频
            case "5": // => 高视频
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.VISIBLE);

                // The cast requires vgVideo's parent to be an AutoLinearLayout; another parent
                // type throws ClassCastException here.
                AutoLinearLayout.LayoutParams videoLps = (AutoLinearLayout.LayoutParams) holder.vgVideo.getLayoutParams();
                // Video width is the full screen width, whatever margins the row has.
                int videoWidth = screenSize[0];
                FrameLayout.LayoutParams playLps = null;
                // Only video_type "1" (square) and "2" (16:9) assign playLps. Any other value
                // leaves it null, and the player keeps its current params.
                switch (String.valueOf(dynamicBean.getVideo_type())) {
                    // Square: on a 1080-pixel-wide screen both the box and the player become 1080
                    // by 1080.
                    case "1": // 高视频
                        videoLps.width = videoWidth;
                        videoLps.height = videoWidth;
                        playLps = new FrameLayout.LayoutParams(
                                videoWidth, videoWidth);
                        break;
                    case "2": // 宽视频
                        videoLps.width = videoWidth;
                        // On a 1080-pixel screen this gives 1080 × 9 / 16 = 9720 / 16 = 607 after
                        // integer division.
                        videoLps.height = videoWidth * 9 / 16; // 按 16:9来取值
                        playLps = new FrameLayout.LayoutParams(
                                videoWidth, videoWidth * 9 / 16);
                        break;
                }
                // The same params object is reassigned so that the new width and height take
                // effect. For an unknown video_type it is the unchanged existing params.
                holder.vgVideo.setLayoutParams(videoLps);
                if (playLps != null) {
                    holder.esVideoPlayer.setLayoutParams(playLps);
                }

                // 增加封面
                ImageView thumbIv = new ImageView(mContext);
                // A new thumbnail view is built on every bind; CENTER_CROP fills the player box
                // without distortion.
                thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadProvider.loadStringRes(thumbIv, dynamicBean.getVideo_img(), AllImageConfig.getMoudePostImageConfig(), null);
                // The duration below needs video_long to parse as an int. A null or non-numeric
                // value leaves the duration text empty.
                holder.esVideoPlayer.setThumbImageView(thumbIv);

                // 显示视频总时长
                try {
                    holder.tvTimeInfo.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));
                } catch (NumberFormatException e) {
                    holder.tvTimeInfo.setText("");
                }


                // The video URL is set up with caching on, no cache path and an empty title, and
                // the player is told to show its wifi tip.
                holder.esVideoPlayer.setNeedShowWifiTip(true);
                holder.esVideoPlayer.setUp(dynamicBean.getVideo(), true, null, "");
                // Title and back button are hidden so that the inline player shows only the video
                // and its controls.
                holder.esVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                holder.esVideoPlayer.getBackButton().setVisibility(View.GONE);

                holder.esVideoPlayer.lockTouchLogic();
                holder.esVideoPlayer.setNeedShowWidgt(false);
                // The fullscreen button is routed to resolveFullBtn, which enters landscape
                // fullscreen directly.
                holder.esVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 调用全屏
                        resolveFullBtn(holder.esVideoPlayer);
                    }
                });

                // Automatic rotation is on, and locking while fullscreen keeps the landscape
                // orientation.
                holder.esVideoPlayer.setRotateViewAuto(true);
                // 设置锁屏是否需要横屏
                holder.esVideoPlayer.setLockLand(true);

                // The page tag and the row position below together mark which player in the list
                // is playing.
                holder.esVideoPlayer.setPlayTag(currentPage);

                // 全屏会有动画表现
                holder.esVideoPlayer.setShowFullAnimation(true);
                holder.esVideoPlayer.setNeedLockFull(true);

                // 设置视频插放的位置
                holder.esVideoPlayer.setPlayPosition(getPosition(holder));

                // The play overlay and the duration start visible on each bind; onPrepared hides
                // them and onAutoComplete shows them again.
                holder.vgPlay.setVisibility(View.VISIBLE);
                holder.tvTimeInfo.setVisibility(View.VISIBLE);

                // GSYVideoManager.instance() is one manager for all players, so these mute calls
                // affect whichever video is playing, not just this row.
                holder.esVideoPlayer.setStandardVideoAllCallBack(new ESVideoListener() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("onPrepared");
                        // Inline playback starts muted; if preparation finishes in fullscreen, the
                        // sound is left as it is.
                        if (!holder.esVideoPlayer.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                        // Full-lock is set again after preparation, matching the value set at
                        // bind.
                        holder.esVideoPlayer.setNeedLockFull(true);
                        holder.vgPlay.setVisibility(View.GONE);
                        holder.tvTimeInfo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //播放完成按钮显示
                        holder.vgPlay.setVisibility(View.VISIBLE);
                        holder.tvTimeInfo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving fullscreen mutes again, matching the muted inline start.
                        super.onQuitFullscreen(url, objects);
                        //退出全屏静音
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // Only fullscreen playback has sound.
                        super.onEnterFullscreen(url, objects);
                        //全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });


                // Taps on the large video area go to videoContentListener with this post, not to
                // itemClickListener.
                holder.vgBigContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoContentListener != null) {
                            videoContentListener.recommendDynamicClickListener(getPosition(holder), dynamicBean);
                        }
                    }
                });

                break;
            default: // 其他类型
                // Unknown types hide the grid, the course box and the video box.
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Setters only store the listener; since handlers read the field when clicked, a listener set
     * after rows are bound still receives their clicks.
     */
    public void setOnHeaderNickClickListener(OnFindRecommendDynamicClickListener listener) {
        this.headerNickClickListener = listener;
    }

    public void setOnDynamicBodyItemClickListener(OnFindRecommendDynamicClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Writes the same field as setOnDynamicBodyItemClickListener, so whichever of the two is
     * called last receives body taps.
     */
    public void setOnDynamicCommentItemClickListener(OnFindRecommendDynamicClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnEsVideoContentClickListneer(OnFindRecommendDynamicClickListener listener) {
        this.videoContentListener = listener;
    }

    public void setOnHomeDynamicPhotoItemClickListener(OnHomeDynamicPhotoItemClickListener listener) {
        this.photoItemClickListener = listener;
    }

    public void setOnLikeDynamicClickListener(OnFindRecommendDynamicClickListener onLikeDynamicClickListener) {
        this.likeDynamicClickListener = onLikeDynamicClickListener;
    }

    public void setOnDynamicOperateClickListener(OnFindRecommendDynamicClickListener onDynamicOperateClickListener) {
        this.dynamicOperateClickListener = onDynamicOperateClickListener;
    }

    public void setOnHostAttenClickListener(OnFindRecommendDynamicClickListener onHostAttenClickListener) {
        this.hostAttenClickListener = onHostAttenClickListener;
    }

    public void setOnDynamicShareClickListener(OnFindRecommendDynamicClickListener onDynamicShareClickListener) {
        this.dynamicShareClickListener = onDynamicShareClickListener;
    }

    public void setOnDynamicSectionClickListener(OnFindRecommendDynamicClickListener onDynamicSectionClickListener) {
        this.sectionClickListener = onDynamicSectionClickListener;
    }

    /**
     * Receives taps on the attention box from both full and payload binds.
     */
    public void setOnFindDynamicAttenClickListener(OnFindRecommendDynamicClickListener listener) {
        this.findDynamicAttentListener = listener;
    }

    public void setOnFindDynamicNointerstListener(OnFindRecommendDynamicClickListener listener) {
        this.findDynamicNointerListener = listener;
    }

    /**
     * Enters fullscreen with the action bar and status bar hidden, using the context given to the
     * constructor.
     */
    private void resolveFullBtn(ESVideoPlayer standardGSYVideoPlayer) {
        //直接横屏
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);

    }


    /**
     * View fields are filled by ButterKnife through
     * FindRecommendDynamicHolder$HostBodyHolder_ViewBinding and nulled again if that binding is
     * unbound.
     */
    class HostBodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.find_recommend_item_dynamic_attention_nointerst_content)
        ViewGroup vgAttNoin; // 关注与感兴趣

        @BindView(R.id.find_recommend_item_dynamic_attention_vg)
        ViewGroup vgAttention; // 关注

        @BindView(R.id.find_recommend_item_dynamic_attention_tv)
        TextView tvAttention; // 关注、已关注

        @BindView(R.id.find_recommend_item_dynamic_not_intersted_vg)
        ViewGroup vgInterst; // 不感兴趣


        // *************************** 内容 *************************** //

        @BindView(R.id.find_recommend_item_dynamic_body_content)
        ViewGroup dynamicBodyContent;

        @BindView(R.id.find_recommend_item_dynamic_header_rounded_iv)
        RoundedImageView ivHeader;

        @BindView(R.id.find_recommend_item_dynamic_user_nick_name_tv)
        TextView tvNickName;

        @BindView(R.id.find_recommend_item_dynamic_time_tv)
        TextView tvTime;

        @BindView(R.id.find_recommend_item_dynamic_content_tv)
        TextView tvDynamicContent; // 动态内容

        @BindView(R.id.find_recommend_item_dynamic_info_tv)
        TextView tvDynamicInfo; // 浏览  赞  评论


        // *************************** 9宫格 *************************** //
        @BindView(R.id.find_recommend_item_dynamic_content_grid_iv)
        NineGridImageView ivNineGrid;

        // *************************** 专栏 *************************** //
        @BindView(R.id.mine_setting_collection_lv_item_content)
        ViewGroup vgColumn;

        /**
         * Bound but never changed by this binder; it keeps the look given by the layout.
         */
        @BindView(R.id.mine_setting_collection_lv_item_car_content)
        CardView cardViewContent;

        @BindView(R.id.mine_setting_collection_lv_item_riv)
        RoundedImageView rivColumn;

        @BindView(R.id.mine_setting_collection_lv_item_collection_title_tv)
        TextView tvTitleColumn;

        @BindView(R.id.mine_setting_collection_lv_item_collection_sub_title_tv)
        TextView tvSubtitleColumn;

        @BindView(R.id.mine_setting_collection_lv_item_iv_close)
        ImageView ivColseColumn;


        // *************************** 视频 ************************** //
        @BindView(R.id.home_item_dynamic_video_big_content)
        ViewGroup vgBigContent;

        @BindView(R.id.home_item_dynamic_video_content)
        ViewGroup vgVideo;

        @BindView(R.id.home_item_dynamic_es_video)
        ESVideoPlayer esVideoPlayer;

        @BindView(R.id.home_item_dynamic_play_content)
        ViewGroup vgPlay;

        @BindView(R.id.home_item_dynamic_time_info_tv)
        TextView tvTimeInfo;


        public HostBodyHolder(View itemView) {
            super(itemView);
            // Layout sizes are scaled for the screen before ButterKnife fills the fields; a
            // missing id in the layout makes the binding throw.
            AutoUtils.autoSize(itemView); // 自适应
            ButterKnife.bind(this, itemView);
        }
    }
}
