/*
 * Renders one post as a RecyclerView row for a multitype adapter and chooses the media layout from
 * the post's type code: an image grid, text only, a course column card or an inline video. A full
 * bind (no payloads) lays out the whole row and wires click handlers that forward to listeners set
 * through the public setters. A bind with payloads refreshes only the follow button and the view,
 * like and comment counts. The constructor records the screen size, the page mode (2001 hides the
 * follow button, 2002 shows it) and the signed-in user id. These later drive video sizing, the
 * follow button and the host code passed on image clicks.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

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
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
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
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能：我的动态-研习动态-视频Holder
 * 1.视图类型：图文，视频，栏目课程
 * 2.根据不同的item视图类型展示对应的不同UI
 */
public class HostVideoDynamicHolder
        extends ItemViewBinder<SubscribeDynamicBean.DynamicBean, HostVideoDynamicHolder.HostBodyHolder> {
    /**
     * Used to build the video cover views, resolve colours and open fullscreen playback.
     */
    private Context mContext;
    /**
     * Image config shared by every grid cell loaded in showOrHide.
     */
    private ImageLoadConfig config = AllImageConfig.getMoudleImageConfig();
    /**
     * All listener fields start null and every click handler checks for null, so a tap before the
     * matching setter has run does nothing. Each handler reads its field at click time, so setters
     * may run after rows are bound.
     */
    private OnSubscribeDynamicListener headerNickClickListener;
    private OnHomeDynamicPhotoItemClickListener photoItemClickListener;
    private OnSubscribeDynamicListener itemClickListener;
    private OnSubscribeDynamicListener sectionClickListener;
    private OnSubscribeDynamicListener dynamicAttentClickListener;
    /**
     * Fixed in the constructor and passed to the player as its play tag on every video bind.
     */
    private String currentPage;

    //——————————————ESPlayer————————————
    private int[] screenSize;
    private ImageView thumbIv;

    //当前页面标示： 2001：我的动态； 2002：Host动态
    private int mActivityPage = -1;
    /**
     * Stays null when no user info is available, and then every image click reports 2002.
     */
    private String currentUserId;

    /**
     * activityPage is stored as given. Values other than 2001 and 2002 leave the follow button's
     * visibility however the layout or a recycled row last set it.
     */
    public HostVideoDynamicHolder(Context context, int activityPage) {
        this.mContext = context;
        this.mActivityPage = activityPage;
        currentPage = "mine_host_dynamic_page";
        // Only index 0 is read, as the width of video rows.
        screenSize = ScreenUtils.getScreenSize(context, true);
        thumbIv = new ImageView(context);
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            currentUserId = userInfo.getUser_id();
        }
    }

    /**
     * Every row type shares this one layout, and showOrHide toggles its sections per item instead
     * of using separate view types.
     */
    @NonNull
    @Override
    protected HostBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        //Body
        View bodyItemView = inflater.inflate(R.layout.mine_host_dynamic_video_body, parent, false);
        return new HostBodyHolder(bodyItemView);
    }

    /**
     * Left empty because all binding is done in the payload overload below, which the multitype
     * adapter calls.
     */
    @Override
    protected void onBindViewHolder(@NonNull final HostBodyHolder holder,
                                    @NonNull final SubscribeDynamicBean.DynamicBean item) {

    }

    @Override
    protected void onBindViewHolder(@NonNull final HostBodyHolder holder,
                                    @NonNull final SubscribeDynamicBean.DynamicBean item,
                                    @NonNull List<Object> payloads) {
        // The base call forwards to the empty two-argument overload above, so it has no visible
        // effect here.
        super.onBindViewHolder(holder, item, payloads);
        //判断是否有payload，决定局部刷新是否进行
        if (payloads.isEmpty()) {
            /*动态视图处理：
            0、2： 图文动态
            1： 纯文字动态
            3： 栏目动态
            4、5： 视频动态*/
            String dynamicItemType = item.getType();
            // Runs before the header and text are filled so the media sections are settled first.
            // A null type code would throw NullPointerException in showOrHide's String switch.
            showOrHide(holder, dynamicItemType, item);

            //头像昵称信息
            ImageLoadProvider.loadStringRes(holder.ivHeader, item.getHead_img(),
                    AllImageConfig.getHeaderImageConfig(), null);
            // Avatar and nickname taps go to the same listener. getPosition is read at click time,
            // so a row that has moved since binding reports its current position.
            holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerNickClickListener != null) {
                        //跳转个人主页
                        headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });
            holder.tvNickName.setText(item.getNickname());
            holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerNickClickListener != null) {
                        //跳转个人主页
                        headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });
            //时间处理
            try {
                // If formatting throws, the exception is dropped and tvTime is cleared.
                holder.tvTime.setText(DateUtils.getFormatTime(item.getCreatetime(), true));
            } catch (Exception e) {
                holder.tvTime.setText("");
            }
            //内容Content设置
            if (!TextUtils.isEmpty(item.getContent())) {
                // Null or empty content sets the text view to GONE so it takes no space. Recycled
                // rows rely on this VISIBLE branch to undo that.
                holder.tvDynamicContent.setVisibility(View.VISIBLE);
                holder.tvDynamicContent.setText(item.getContent());
            } else {
                holder.tvDynamicContent.setVisibility(View.GONE);
            }
            //关注/取消关注显示区分
            if (mActivityPage == 2001) {
                //我的动态，不显示关注tv（控件显示属GONE）;
                holder.tvAttent.setVisibility(View.GONE);
            } else if (mActivityPage == 2002) {
                //Host动态，需要显示关注tv，根据is_attention——保证点击事件刷新后可以更改UI
                //     0:未关注    // 1:已关注
                holder.tvAttent.setVisibility(View.VISIBLE);
                // Any value other than "1", including null, shows the not-followed style.
                // Comparing from the literal keeps a null value from throwing.
                if ("1".equals(item.getIs_attention())) {
                    //已关注
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_already);
                } else {
                    //未关注
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_normal);
                }
                // Each bind reads is_attention again, so rebinding after a follow or unfollow
                // changes the text, colour and background together.
                holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicAttentClickListener != null) {
                            dynamicAttentClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
            }
            //阅读量和喜欢数和评论数：
            holder.tvDynamicInfo.setText(item.getReads() + "浏览" + "  " + item.getLikecount() + "赞");
            // Example: reads 120 and likecount 5 give "120浏览  5赞" on the info line above, and
            // replycount 3 gives "评论 3" here.
            holder.tvCommentNum.setText("评论" + " " + item.getReplycount());
            // Taps on the comment list go to the listener set through
            // setOnDynamicCommentItemClickListener.
            holder.rvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });
        } else {
            //1.局部刷新点赞，点赞数增加。
            //2.局部刷新—关注/取消关注  UI改变。
            if (mActivityPage == 2001) {
                //我的动态，不显示关注tv（控件显示属GONE）;
                holder.tvAttent.setVisibility(View.GONE);
            } else if (mActivityPage == 2002) {
                //Host动态，需要显示关注tv，根据is_attention——保证点击事件刷新后可以更改UI
                //     0:未关注    // 1:已关注
                holder.tvAttent.setVisibility(View.VISIBLE);
                // Same follow-state rendering as the full bind. A payload bind redoes only this
                // and the counts and never calls showOrHide, so a like or follow refresh does not
                // reload images or set up the video player again.
                if ("1".equals(item.getIs_attention())) {
                    //已关注
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_already);
                } else {
                    //未关注
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_normal);

                }
                // Set again so the handler captures this bind's item, which may be a new object
                // after a payload update.
                holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicAttentClickListener != null) {
                            dynamicAttentClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
            }
            //阅读量和喜欢数和评论数：
            holder.tvDynamicInfo.setText(item.getReads() + "浏览" + "  " + item.getLikecount() + "赞");
            // Counts are read from item again, so a payload bind expects the item to already hold
            // the updated numbers.
            holder.tvCommentNum.setText("评论" + " " + item.getReplycount());
        }


    }

    /**
     * 根据动态Item类型判断不同视图的状态：显示 or 隐藏
     *
     * @param holder
     * @param dynamicType
     */
    private void showOrHide(final HostBodyHolder holder,
                            String dynamicType,
                            final SubscribeDynamicBean.DynamicBean dynamicBean) {
        //九宫格控件适配器设置
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            // A new adapter is built on every bind, so this array holds only the current post's
            // cell views and is passed to the photo listener on click.
            private ImageView[] imageViews;

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, int position, String imageUrl) {
                // Sized on the first displayed cell from the post's image count. A position at or
                // beyond that count would not fit in the array.
                if (imageViews == null) {
                    imageViews = new ImageView[dynamicBean.getImgs().size()];
                }
                imageViews[position] = imageView;
                ImageLoadProvider.loadStringRes(imageView, imageUrl, config, null);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> imgList) {
                // A missing post or an empty image list makes the tap do nothing.
                if (dynamicBean == null || dynamicBean.getImgs() == null || dynamicBean.getImgs().size() == 0) {
                    //数据不存在。
                } else {
                    //跳转图片详情页面
                    //判断是否我的动态，还是关注动态进入的点击方式
                    int showHost = 0;
                    // Example: a signed-in user with id "42" tapping an image in a post whose
                    // user_id is "42" sends 2001. Any other poster, or no signed-in user, sends
                    // 2002.
                    if (currentUserId != null && currentUserId.equals(dynamicBean.getUser_id())) {
                        //我的动态进入
                        showHost = 2001;
                    } else {
                        //关注动态/他人主页动态进入的
                        showHost = 2002;
                    }
                    if (photoItemClickListener != null) {
                        // imgList is cast to ArrayList, so the grid must supply an ArrayList or
                        // the cast throws ClassCastException.
                        photoItemClickListener.homeDynamicPhotoItemClickListener(imageViews, (ArrayList<String>) imgList,
                                index, dynamicBean.getContent(), true, showHost, dynamicBean.getNickname(), dynamicBean.getHead_img());
                    }
                }
            }
        };
        // Every case sets the visibility of all three sections because holders are recycled.
        // Without that, a row last bound as video and reused for a text post would keep its player
        // showing.
        switch (dynamicType) {
            case "1":
                //纯文字动态，设置两个item视图，保证回收的正常显示
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
            case "0":
            case "2":
                //默认，图文动态,设置两个item视图，保证回收的正常显示
                holder.ivNineGrid.setVisibility(View.VISIBLE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                holder.ivNineGrid.setAdapter(mAdapter);
                // getImgs() must be non-null here, because onDisplayImage sizes its array from it.
                holder.ivNineGrid.setImagesData(dynamicBean.getImgs());
                break;
            case "3":
                //栏目动态
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.VISIBLE);
                holder.vgVideo.setVisibility(View.GONE);
                // Fills the column card with the cover, the course title and a subtitle that joins
                // the chapter and unit titles with "/", such as "Chapter 2/Unit 3".
                ImageLoadProvider.loadStringRes(holder.rivColumn, dynamicBean.getCourse_img(),
                        AllImageConfig.getMoudleImageConfig(), null);
                //标题
                holder.tvTitleColumn.setText(dynamicBean.getCourse_title());
                //栏目小标题
                holder.tvSubtitleColumn.setText(dynamicBean.getChapter_title() + "/" + dynamicBean.getUnit_title());
                // The close icon is hidden in this list, and the card itself is the tap target for
                // sectionClickListener.
                holder.ivColseColumn.setVisibility(View.GONE);
                holder.cardViewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sectionClickListener != null) {
                            sectionClickListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                        }
                    }
                });
                break;
            case "4":
            case "5":
            {
                //视频动态
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.VISIBLE);

                // Changes the video section's existing params object, which must be
                // AutoLinearLayout params or the cast throws. The setLayoutParams call below
                // applies the new size.
                AutoLinearLayout.LayoutParams videoLps = (AutoLinearLayout.LayoutParams) holder.vgVideo.getLayoutParams();
                FrameLayout.LayoutParams playLps = null;
                // Example with a 1080-pixel-wide screen: video_type 1 gives a 1080 by 1080 box,
                // and type 2 gives 1080 by 607, since 1080*9/16 = 607.5 is cut down by integer
                // division.
                int videoWidth = screenSize[0];
                switch (String.valueOf(dynamicBean.getVideo_type())) {
                    case "1":
                        //1：竖屏视频
                        videoLps.width = videoWidth;
                        videoLps.height = videoWidth;
                        // Built as FrameLayout params, so the player has to sit directly inside a
                        // FrameLayout.
                        playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth);
                        break;
                    case "2":
                        //2：横屏视频
                        videoLps.width = videoWidth;
                        videoLps.height = (videoWidth * 9) / 16;
                        playLps = new FrameLayout.LayoutParams(videoWidth, (videoWidth * 9) / 16);
                        break;
                }
                holder.vgVideo.setLayoutParams(videoLps);
                // Any other video_type leaves playLps null and the section's size unchanged, so
                // the player keeps whatever size an earlier bind gave it.
                if (playLps != null) {
                    holder.esVideoPlayer.setLayoutParams(playLps);
                }

                //以下是视频的布局参数设置：
                //设置封面，信息
                final ImageView thumbIv = new ImageView(mContext);
                thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadProvider.loadStringRes(thumbIv, dynamicBean.getVideo_img(), AllImageConfig.getMoudePostImageConfig(), null);
                // Each video item gets its own cover ImageView, since an Android view can have
                // only one parent. It is detached from any previous parent before being handed
                // to this player; adding it while still attached would throw IllegalStateException.
                if (thumbIv.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) thumbIv.getParent();
                    viewGroup.removeView(thumbIv);
                }
                holder.esVideoPlayer.setThumbImageView(thumbIv);
                // video_long that does not parse as an int leaves the duration text empty.
                try {
                    holder.tvVideoTimeInfo.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));
                } catch (NumberFormatException e) {
                    holder.tvVideoTimeInfo.setText("");
                }
                holder.esVideoPlayer.setUp(dynamicBean.getVideo(), true, null, new Object[]{""});
                //隐藏标题与返回按钮
                holder.esVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                holder.esVideoPlayer.getBackButton().setVisibility(View.GONE);
                holder.esVideoPlayer.setNeedShowWidgt(true);
                //增加全屏按钮点击事件
                holder.esVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each bind replaces the fullscreen button's listener with one that opens
                        // this row's player through resolveFullBtn.
                        resolveFullBtn(holder.esVideoPlayer);
                    }
                });

                //触摸可以旋转手机方向布局
                holder.esVideoPlayer.setRotateViewAuto(true);
                //全屏时锁定横屏
                holder.esVideoPlayer.setLockLand(true);
                // 设置点击 tag
                holder.esVideoPlayer.setPlayTag(currentPage);
                // 全屏动画效果
                holder.esVideoPlayer.setShowFullAnimation(true);
                // 设置播放位置
                holder.esVideoPlayer.setPlayPosition(getPosition(holder));

                //封面处理,点击可以播放,点击播放后不显示
                holder.vgPlay.setVisibility(View.VISIBLE);
                // Every bind sets the cover, duration and tap area back to visible, because a
                // recycled holder may still have them hidden from an earlier onPrepared.
                holder.tvVideoTimeInfo.setVisibility(View.VISIBLE);
                holder.vgBigContent.setVisibility(View.VISIBLE);
                // Tapping the large cover area starts playback. The area is hidden in onPrepared
                // and shown again in onAutoComplete and on each bind.
                holder.vgBigContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.esVideoPlayer.startPlayLogic();
                    }
                });

                //监听视屏资源回掉
                holder.esVideoPlayer.setStandardVideoAllCallBack(new ESVideoListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // onPrepared and onAutoComplete toggle the same three views in opposite
                        // directions, so the cover comes back when playback finishes on its own.
                        super.onPrepared(url, objects);
                        Debuger.printfLog("onPrepared");
                        //开始播放了才能旋转和全屏
                        holder.esVideoPlayer.setNeedLockFull(true);
                        //封面隐藏
                        holder.vgPlay.setVisibility(View.GONE);
                        holder.tvVideoTimeInfo.setVisibility(View.GONE);
                        holder.vgBigContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        holder.vgPlay.setVisibility(View.VISIBLE);
                        holder.tvVideoTimeInfo.setVisibility(View.VISIBLE);
                        holder.vgBigContent.setVisibility(View.VISIBLE);
                    }

                    // Entering and leaving fullscreen only run the base callbacks.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                });

                break;
            }
            // Unknown type codes hide all three media sections, so the row looks like a text-only
            // post.
            default:
                //未知类型，全部隐藏
                holder.ivNineGrid.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 头像昵称点击事件
     *
     * @param listener
     */
    public void setOnHeaderNickClickListener(OnSubscribeDynamicListener listener) {
        // Receives avatar and nickname taps with the row's position and its post.
        this.headerNickClickListener = listener;
    }

    /**
     * 对动态九宫格图片点击监听
     *
     * @param listener
     */
    public void setOnDynamicPhotoItemClickListener(OnHomeDynamicPhotoItemClickListener listener) {
        // Receives grid image taps with the cell views, the image list, the index, the post text,
        // the 2001/2002 host code, and the poster's name and avatar.
        this.photoItemClickListener = listener;
    }

    /**
     * 动态评论区的点击事件
     *
     * @param listener
     */
    public void setOnDynamicCommentItemClickListener(OnSubscribeDynamicListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 动态栏目模块点击事件
     *
     * @param listener
     */
    public void setOnDynamicSectionClickListener(OnSubscribeDynamicListener listener) {
        // Receives taps on the column card shown for type "3" posts.
        this.sectionClickListener = listener;
    }


    /**
     * Its non-private fields are filled by HostVideoDynamicHolder$HostBodyHolder_ViewBinding when
     * the constructor binds. Every annotated id must exist in the body layout, or binding throws.
     */
    class HostBodyHolder extends RecyclerView.ViewHolder {
        //item里面布局H的viewgroup
        @BindView(R.id.mine_host_item_dynamic_body_content)
        ViewGroup dynamicBodyContent;
        //item——头部信息区域：头像昵称等
        @BindView(R.id.mine_host_item_dynamic_header_rounded_iv)
        RoundedImageView ivHeader;
        @BindView(R.id.mine_host_item_dynamic_user_nick_name_tv)
        TextView tvNickName;
        @BindView(R.id.mine_host_item_dynamic_time_tv)
        TextView tvTime;
        @BindView(R.id.mine_host_item_dynamic_video_attent_tv)
        TextView tvAttent;
        //主体内容区域：动态
        @BindView(R.id.mine_host_item_dynamic_content_tv)
        TextView tvDynamicContent;
        @BindView(R.id.mine_host_dynamic_video_item_dynamic_info_tv)
        TextView tvDynamicInfo;
        @BindView(R.id.mine_host_dynamic_video_item_comment_num_tv)
        TextView tvCommentNum;
        //九宫格视图区域
        @BindView(R.id.mine_host_item_dynamic_content_grid_iv)
        NineGridImageView ivNineGrid;
        //栏目视图
        @BindView(R.id.mine_setting_collection_lv_item_content)
        ViewGroup vgColumn;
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

        //——————————————ESPlayer————————————
        //视频动态区域
        @BindView(R.id.home_item_dynamic_video_content)
        ViewGroup vgVideo;
        @BindView(R.id.home_item_dynamic_es_video)
        ESVideoPlayer esVideoPlayer;
        @BindView(R.id.home_item_dynamic_play_content)
        ViewGroup vgPlay;
        @BindView(R.id.home_item_dynamic_play_iv)
        ImageView ivPlay;
        @BindView(R.id.home_item_dynamic_time_info_tv)
        TextView tvVideoTimeInfo;
        @BindView(R.id.home_item_dynamic_video_big_content)
        ViewGroup vgBigContent;

        //——————————————评论相关——————————————
        @BindView(R.id.mine_host_item_dynamic_comment_rv)
        RecyclerView rvComment;

        public HostBodyHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's dimensions for the current screen before the fields are
            // looked up.
            AutoUtils.autoSize(itemView);
            // Finds this holder's binding class and runs it, which fills every @BindView field.
            ButterKnife.bind(this, itemView);
        }
    }

    //全屏播放视频
    private void resolveFullBtn(final ESVideoPlayer standardGSYVideoPlayer) {
        // Called only from the fullscreen button wired in showOrHide, and opens the given player
        // in a fullscreen window using the holder's context.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    /**
     * 根据数据变换关注操作，主要在Host动态页面使用
     *
     * @param listener
     */
    public void setOnTitleAttenClickListener(OnSubscribeDynamicListener listener) {
        // Used only in page mode 2002, the only mode in which the follow button is shown and
        // wired.
        this.dynamicAttentClickListener = listener;
    }

}
