/*
 * Binds one dynamic post into a RecyclerView row of a MultiType list and picks the media block
 * from the item's type string: picture grid, nothing, column card, video player or audio player.
 * onCreateViewHolder inflates the row and HostBodyHolder binds its views. onBindViewHolder fills
 * the header, text and counts and calls showOrHide for the media area, while a rebind with
 * payloads refreshes only the follow button and the counts. One MP3RadioStreamPlayer, one
 * thumbnail ImageView, the last started audio URL and the playeEnd flag are shared by all rows, so
 * only one audio plays at a time. Listeners set through the public setters receive the row
 * position and the item at the moment of the tap.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.ProgressBar;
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
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamDelegate;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamPlayer;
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
import com.brisanex.android.frame.utils.logger.L;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One instance serves every row of this item type, so all its fields are shared by every bound
 * row.
 */
public class HostDynamicDetailHolder extends ItemViewBinder<SubscribeDynamicBean.DynamicBean, HostDynamicDetailHolder.HostBodyHolder> {

    /**
     * Called for taps on both the avatar and the nickname.
     */
    private OnSubscribeDynamicListener headerNickClickListener;
    private OnHomeDynamicPhotoItemClickListener photoItemClickListener;
    /**
     * Fired by taps on the comment list view.
     */
    private OnSubscribeDynamicListener itemClickListener;
    private OnSubscribeDynamicListener sectionClickListener;
    private OnSubscribeDynamicListener dynamicAttentClickListener;
    /**
     * The play tag handed to each video player; it is fixed in the constructor.
     */
    private String currentPage;
    private Context mContext;
    /**
     * Filled by ScreenUtils in the constructor; index 0 is used as the full video width.
     */
    private int[] screenSize;
    /**
     * The load config for the grid images, both for photo posts and for the audio cover.
     */
    private ImageLoadConfig config = AllImageConfig.getMoudleImageConfig();
    /**
     * The single audio player for all rows. It is null until the first audio tap, and again after
     * releaseAllAudioResourse.
     */
    private MP3RadioStreamPlayer player;
    private OnSubscribeDynamicListener audioContentListener;
    /**
     * The URL most recently started on a fresh player. Each audio tap compares against it to
     * decide whether the old player must be released first.
     */
    private String currentPlayUrl = "";
    /**
     * One thumbnail view reused for every video row. It is detached from its previous parent
     * before it is handed to the next player.
     */
    private ImageView thumbIv;
    /**
     * Null when no user info is available. In that case every row shows the follow button and
     * photo taps report 2002.
     */
    private String currentUserId;
    /**
     * mContext must be an Activity, because the audio callbacks cast it to post their view updates
     * to the UI thread.
     */
    public HostDynamicDetailHolder(Context context) {
        this.mContext = context;
        this.currentPage = "mine_host_dynamic_page";
        screenSize = ScreenUtils.getScreenSize(context, true);
        thumbIv = new ImageView(context);
        // The user id is read only once, here, so this instance keeps the value it had at
        // construction.
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            currentUserId = userInfo.getUser_id();
        }
    }

    @NonNull
    @Override
    protected HostBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View bodyItemView = inflater.inflate(R.layout.mine_host_dynamic_video_body, parent, false);
        return new HostBodyHolder(bodyItemView);
    }

    /**
     * Left empty; all binding happens in the payload overload below.
     */
    @Override
    protected void onBindViewHolder(@NonNull HostBodyHolder holder, @NonNull SubscribeDynamicBean.DynamicBean item) {

    }

    @Override
    protected void onBindViewHolder(@NonNull final HostBodyHolder holder,
                                    @NonNull final SubscribeDynamicBean.DynamicBean item, @NonNull List<Object> payloads) {
        // In MultiType the base version forwards to the empty two-argument override, so this call
        // adds no binding.
        super.onBindViewHolder(holder, item, payloads);

        // An empty payload list means a full bind. A non-empty list, as from notifyItemChanged
        // with a payload, takes the else branch, which refreshes only the follow state and the
        // counts and leaves images and players untouched.
        if (payloads.isEmpty()) {
            String dynamicItemType = item.getType();
            showOrHide(holder, dynamicItemType, item);

            ImageLoadProvider.loadStringRes(holder.ivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
            // The listeners call getPosition when tapped, so a row that has moved since binding
            // still reports its current index.
            holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerNickClickListener != null) {
                        headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });
            //姓名
            holder.tvNickName.setText(item.getNickname());
            holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerNickClickListener != null) {
                        headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });

            //时间
            try {
                // If formatting throws, the exception is dropped and the time view is cleared.
                holder.tvTime.setText(DateUtils.getFormatTime(item.getCreatetime(), true));
            } catch (Exception e) {
                holder.tvTime.setText("");
            }

            //简介

            if (!TextUtils.isEmpty(item.getContent())) {
                holder.tvDynamicContent.setVisibility(View.VISIBLE);
                holder.tvDynamicContent.setText(item.getContent());
            } else {
                holder.tvDynamicContent.setVisibility(View.GONE);
            }

            //关注
            if (currentUserId != null && currentUserId.equals(item.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            } else {
                holder.tvAttent.setVisibility(View.VISIBLE);

                if ("1".equals(item.getIs_attention())) {
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_already);
                } else {
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_normal);

                }

                // The listener is attached only on other users' posts, where the button is
                // visible.
                holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicAttentClickListener != null) {
                            dynamicAttentClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
            }
            //浏览 点赞
            holder.tvDynamicInfo.setText(String.format("%s浏览  %s赞", item.getReads(), item.getLikecount()));
            //评论
            holder.tvCommentNum.setText("评论 " + item.getReplycount());
            // Taps on the comment list report the item to itemClickListener.
            holder.rvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.subscribeDynamicListener(getPosition(holder), item);
                    }
                }
            });

        } else {

            //关注
            if (currentUserId != null && currentUserId.equals(item.getUser_id())) {
                holder.tvAttent.setVisibility(View.GONE);
            } else {
                holder.tvAttent.setVisibility(View.VISIBLE);

                if ("1".equals(item.getIs_attention())) {
                    holder.tvAttent.setText("已关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_9c9c9c));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_already);
                } else {
                    holder.tvAttent.setText("+ 关注");
                    holder.tvAttent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ZalvetroChangeViewBg.setViewBg(holder.tvAttent, R.drawable.mine_host_dynamic_video_title_attent_tv_normal);

                }

                holder.tvAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicAttentClickListener != null) {
                            dynamicAttentClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
            }
            //浏览 点赞
            holder.tvDynamicInfo.setText(String.format("%s浏览  %s赞", item.getReads(), item.getLikecount()));
            //评论
            holder.tvCommentNum.setText("评论 " + item.getReplycount());
        }


    }


    /**
     * Shows one media block for dynamicType and hides the others: "0"/"2" pictures, "1" none, "3"
     * column card, "4"/"5" video, "6"/"7" audio, anything else none. dynamicType must not be null,
     * since a switch on a null String throws NullPointerException. A new grid adapter is built on
     * each call and captures this holder and item.
     */
    private void showOrHide(final HostBodyHolder holder, String dynamicType, final SubscribeDynamicBean.DynamicBean dynamicBean) {
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {

            // Filled as the grid displays each cell, then passed to the photo listener together
            // with the tapped index.
            private ImageView[] imageViews;

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, int position, String imageUrl) {
                // Sized lazily from the item type on the first display: the image count for
                // "0"/"2", and one slot for the single audio cover of "6"/"7".
                if (imageViews == null) {
                    switch (dynamicBean.getType()) {
                        case "0":
                        case "2":
                            imageViews = new ImageView[dynamicBean.getImgs().size()];
                            break;
                        case "6":
                        case "7":
                            imageViews = new ImageView[1];
                            break;
                    }
                }
                // position indexes into the array, so it must stay below the size chosen above.
                imageViews[position] = imageView;
                ImageLoadProvider.loadStringRes(imageView, imageUrl, config, null);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> imgList) {
                if (dynamicBean != null) {
                    //没有图片也没有封面时不处理
                    if (dynamicBean.getImgs() == null || dynamicBean.getImgs().size() == 0) {
                        if (TextUtils.isEmpty(dynamicBean.getVideo_img())) {
                            return;
                        }
                    }

                    // 2001 when the post belongs to the current user, and 2002 otherwise,
                    // including when no user id is known.
                    int showHost;
                    if (currentUserId != null && currentUserId.equals(dynamicBean.getUser_id())){
                        showHost = 2001;
                    }else {
                        showHost = 2002;
                    }

                    if (photoItemClickListener != null) {
                        // imgList is cast to ArrayList, so the list received must be one or the
                        // cast throws; the audio case builds its list as an ArrayList.
                        photoItemClickListener.homeDynamicPhotoItemClickListener(imageViews, (ArrayList<String>) imgList, index, dynamicBean.getContent(), true,   showHost,  dynamicBean.getNickname(), dynamicBean.getHead_img());
                    }
                }
            }
        };
        switch (dynamicType) {
            case "0":
            case "2":          //图片
                // Picture posts show the grid and hide the audio, column and video blocks.
                holder.vgPicAudio.setVisibility(View.VISIBLE);
                holder.ivNineGrid.setVisibility(View.VISIBLE);
                holder.vgAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);

                //图片
                holder.ivNineGrid.setAdapter(mAdapter);
                holder.ivNineGrid.setImagesData(dynamicBean.getImgs());
                break;


            // Type "1" shows no media block at all.
            case "1":
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;


            // A column post shows its course cover, title and chapter/unit in a card.
            case "3":            //专栏
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.VISIBLE);
                holder.vgVideo.setVisibility(View.GONE);
                //封面
                ImageLoadProvider.loadStringRes(holder.rivColumn, dynamicBean.getCourse_img(), AllImageConfig.getMoudleImageConfig(), null);
                //课程名
                holder.tvTitleColumn.setText(dynamicBean.getCourse_title());
                //章节,单元
                holder.tvSubtitleColumn.setText(dynamicBean.getChapter_title() + "/" + dynamicBean.getUnit_title());

                // The card's close icon is hidden, and a tap on the card goes to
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

            case "4":            //视频
            case "5":            //视频
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.VISIBLE);
                // The height follows video_type: "1" is square, "2" is width*9/16. For a width of
                // 1080 that gives 9720/16 = 607 after integer division. Any other value keeps the
                // existing layout params and leaves the player size unchanged.
                int videoWidth = screenSize[0];
                AutoLinearLayout.LayoutParams videoLps = (AutoLinearLayout.LayoutParams) holder.vgVideo.getLayoutParams();
                FrameLayout.LayoutParams playLps = null;
                // String.valueOf lets the switch work whatever the getter returns; a null becomes
                // "null" and matches no case.
                switch (String.valueOf(dynamicBean.getVideo_type())) {
                    case "1":    //1:1
                        videoLps.width = videoWidth;
                        videoLps.height = videoWidth;
                        playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth);
                        break;

                    case "2":    //横屏 16:9
                        videoLps.width = videoWidth;
                        videoLps.height = videoWidth * 9 / 16;
                        playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth * 9 / 16);
                        break;
                }

                // The mutated params are set back so the new size takes effect on layout.
                holder.vgVideo.setLayoutParams(videoLps);
                if (playLps != null) {
                    holder.esVideoPlayer.setLayoutParams(playLps);
                }
                //封面
                thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadProvider.loadStringRes(thumbIv, dynamicBean.getVideo_img(), AllImageConfig.getMoudePostImageConfig(), null);
                // A View can have only one parent, so the shared thumbnail is removed from the row
                // that held it before this player takes it.
                if (thumbIv.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) thumbIv.getParent();
                    viewGroup.removeView(thumbIv);
                }
                holder.esVideoPlayer.setThumbImageView(thumbIv);
                //时长
                try {
                    // The duration text comes from video_long; a null or non-numeric value clears
                    // it instead.
                    holder.tvVideoTimeInfo.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));
                } catch (NumberFormatException e) {
                    holder.tvVideoTimeInfo.setText("");
                }

                //视频
                holder.esVideoPlayer.setUp(dynamicBean.getVideo(), true, null, new Object[]{""});
                holder.esVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                holder.esVideoPlayer.getBackButton().setVisibility(View.GONE);
                holder.esVideoPlayer.setNeedShowWidgt(true);
                // The full-screen button is routed to resolveFullBtn.
                holder.esVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolveFullBtn(holder.esVideoPlayer);
                    }
                });
                //设置旋转
                holder.esVideoPlayer.setRotateViewAuto(true);
                //是否需要全屏锁定屏幕功能
                holder.esVideoPlayer.setLockLand(true);
                //设置返回tag
                holder.esVideoPlayer.setPlayTag(currentPage);
                //设置全屏动画
                holder.esVideoPlayer.setShowFullAnimation(true);
                // The position is recorded at bind time, unlike the click listeners, which read it
                // when tapped.
                holder.esVideoPlayer.setPlayPosition(getPosition(holder));

                // The overlay, duration and big tap area start visible. onPrepared hides them and
                // onAutoComplete shows them again after playback ends.
                holder.vgPlay.setVisibility(View.VISIBLE);
                holder.tvVideoTimeInfo.setVisibility(View.VISIBLE);
                holder.vgBigContent.setVisibility(View.VISIBLE);
                holder.vgBigContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the overlay starts playback.
                        holder.esVideoPlayer.startPlayLogic();
                    }
                });

                holder.esVideoPlayer.setStandardVideoAllCallBack(new ESVideoListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("onPrepared");
                        holder.esVideoPlayer.setNeedLockFull(true);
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

            // An audio post shows its cover in the grid plus the audio bar, and hides the column
            // and video blocks.
            case "6":            //音频
            case "7":            //音频
                holder.vgPicAudio.setVisibility(View.VISIBLE);
                holder.ivNineGrid.setVisibility(View.VISIBLE);
                //显示全部       隐藏无关控件
                holder.vgPicAudio.setVisibility(View.VISIBLE);
                holder.vgAudio.setVisibility(View.VISIBLE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                // The progress bar stays hidden until the playback-started callback shows it.
                holder.progressBarAudio.setVisibility(View.GONE);

                //时长
                holder.tvTotalTime.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));

                //封面
                List<String> picList = new ArrayList<>();
                picList.add(dynamicBean.getVideo_img());
                holder.ivNineGrid.setAdapter(mAdapter);
                holder.ivNineGrid.setImagesData(picList);

                // The background must be an AnimationDrawable or the cast throws; it runs while
                // the audio plays and stops on pause, end or error.
                final AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudioAnimator.getBackground();
                final String true_audio_url = dynamicBean.getVideo();

                //收听
                final String listen = dynamicBean.getListen();
                try {
                    // For example, "25" shows "25人已收听", while "7", null or non-numeric text hides
                    // the label.
                    int listenNum = Integer.parseInt(listen);
                    if (listenNum >= 10) {
                        holder.tvListenNum.setVisibility(View.VISIBLE);
                        holder.tvListenNum.setText(listenNum + "人已收听");
                    } else {
                        holder.tvListenNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    holder.tvListenNum.setVisibility(View.GONE);
                }


                // A tap either starts this row's audio on a fresh player, restarts it after it
                // ended, or toggles pause. The animation follows the same state.
                holder.vgAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A different URL means another row owns the shared player, so it is
                        // released and this row starts from scratch below.
                        if (!currentPlayUrl.equals(true_audio_url)) {
                            releaseAllAudioResourse();
                        }
                        if (player == null) {
                            playAudio(true_audio_url, animationDrawable, holder.tvTotalTime, holder.tvProgTime, holder.progressBarAudio);
                            // player is read right after playAudio, which has assigned it before
                            // play() even when play() fails.
                            player.setPlayPosition(getPosition(holder));
                            currentPlayUrl = true_audio_url;
                            if (audioContentListener != null) {
                                audioContentListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                            }
                        } else {
                            // playeEnd is set by stop, error or a failed play(), so the same URL
                            // is restarted on a new player. currentPlayUrl stays as it was, since
                            // the URL is unchanged.
                            if (playeEnd) {
                                stopAudioPlayer();
                                playAudio(true_audio_url, animationDrawable, holder.tvTotalTime, holder.tvProgTime, holder.progressBarAudio);
                                player.setPlayPosition(getPosition(holder));
                                if (audioContentListener != null) {
                                    audioContentListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                                }
                            } else {
                                // While playing, the tap toggles pause and keeps the animation in
                                // step.
                                if (player.isPause()) {
                                    player.setPause(false);
                                    animationDrawable.start();
                                } else {
                                    player.setPause(true);
                                    animationDrawable.stop();
                                }
                            }

                        }
                    }
                });
                break;

            // An unknown type hides every media block.
            default:
                //都隐藏
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Shared end flag, read by the audio tap to choose between restarting and toggling pause. It
     * is false once playback starts, and true after stop, error or an IOException from play().
     */
    boolean playeEnd;

    /**
     * Replaces any existing player with a new one for audioUrl, wires a delegate that updates the
     * given views, and starts playback. The previous player is stopped and released first, so at
     * most one stream runs.
     */
    private void playAudio(final String audioUrl, final AnimationDrawable animationDrawable,
                           final TextView tvTotal, final TextView tvCurrent, final ProgressBar progressBar) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        // The URL and the delegate are set on the new player before play() is called.
        player = new MP3RadioStreamPlayer();
        player.setUrlString(mContext, true, audioUrl);
        player.setDelegate(new MP3RadioStreamDelegate() {

            @Override
            public void onRadioPlayerPlaybackStarted(final MP3RadioStreamPlayer player) {
                playeEnd = false;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The duration is divided by 1000 twice before formatting; for example,
                        // 185,000,000 becomes 185 for secToTime. The " / " prefix pairs it with
                        // the current-time label.
                        tvTotal.setText(" / " + ZalvetroTimeFormat.secToTime((int) (player.getDuration() / 1000 / 1000)));
                        tvCurrent.setVisibility(View.VISIBLE);
                        tvCurrent.setText("00:00");
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        animationDrawable.start();
                    }
                });
                if (player.getState() == MP3RadioStreamPlayer.State.Playing) {
                    player.getCurPosition();
                }
            }

            @Override
            public void onRadioPlayerStopped(final MP3RadioStreamPlayer player) {
                // On stop, the current time and progress are hidden and reset, and the total is
                // shown without the " / " prefix.
                playeEnd = true;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCurrent.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        tvTotal.setText(ZalvetroTimeFormat.secToTime((int) (player.getDuration() / 1000 / 1000)));
                        animationDrawable.stop();
                    }
                });
            }

            @Override
            public void onRadioPlayerError(final MP3RadioStreamPlayer player) {
                // An error is treated like a stop, so the next tap restarts the audio.
                playeEnd = true;

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvTotal.setText(ZalvetroTimeFormat.secToTime((int) (player.getDuration() / 1000 / 1000)));
                        animationDrawable.stop();
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(final MP3RadioStreamPlayer player) {
            }


            @Override
            public void onRadioPlayerDuration(final MP3RadioStreamPlayer player) {
                L.e("正在播放" + player.getCurPosition() + player.getDuration());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTotal.setText(" / " + ZalvetroTimeFormat.secToTime((int) (player.getDuration() / 1000 / 1000)));
                        tvCurrent.setText("" + ZalvetroTimeFormat.secToTime((int) (player.getCurPosition() / 1000 / 1000)));
                        // The percentage is position/duration*100 in float; for example,
                        // 30,000,000 of 120,000,000 gives 25.
                        progressBar.setProgress((int) (((float) player.getCurPosition() / player.getDuration()) * 100f));
                        L.d("" +(((float) player.getCurPosition() / player.getDuration()) * 100f));
                    }
                });
            }
        });

        // An IOException is printed and marks playback as ended, so the next tap on the same URL
        // restarts it. The player stays assigned.
        try {
            player.play();
        } catch (IOException e) {
            e.printStackTrace();
            playeEnd = true;
        }
    }

    /**
     * 获取正在播放音频的条目位置
     */
    public int getAudioPlayPosition() {
        // -1 when no player exists; otherwise the row position stored when playback was started.
        return player != null ? player.getPlayPosition() : -1;
    }

    /**
     * 停止播放
     */
    public void stopAudioPlayer() {
        // Stops playback but keeps the instance, so getAudioPlayPosition still reports its row.
        if (player != null) {
            player.stop();
        }
    }


    /**
     * Stops, releases and nulls the player, so the next audio tap always builds a new one.
     */
    public void releaseAllAudioResourse() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * An inner class whose annotated fields are filled by ButterKnife through the matching
     * ViewBinding class.
     */
    class HostBodyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.mine_host_item_dynamic_body_content)
        ViewGroup dynamicBodyContent;

        @BindView(R.id.mine_host_item_dynamic_header_rounded_iv)
        RoundedImageView ivHeader;
        @BindView(R.id.mine_host_item_dynamic_user_nick_name_tv)
        TextView tvNickName;
        @BindView(R.id.mine_host_item_dynamic_time_tv)
        TextView tvTime;
        @BindView(R.id.mine_host_item_dynamic_video_attent_tv)
        TextView tvAttent;

        @BindView(R.id.mine_host_item_dynamic_content_tv)
        TextView tvDynamicContent;
        @BindView(R.id.mine_host_dynamic_video_item_dynamic_info_tv)
        TextView tvDynamicInfo;
        @BindView(R.id.mine_host_dynamic_video_item_comment_num_tv)
        TextView tvCommentNum;

        //图片音频
        @BindView(R.id.home_item_dynamic_pic_audio_content)
        ViewGroup vgPicAudio;
        @BindView(R.id.home_item_dynamic_content_grid_iv)
        NineGridImageView ivNineGrid;
        //音频
        @BindView(R.id.home_item_dynamic_body_audio_content)
        ViewGroup vgAudio;
        @BindView(R.id.home_item_dynamic_body_audio_progress)
        ProgressBar progressBarAudio;
        @BindView(R.id.home_item_dynamic_body_audio_click_content)
        ViewGroup vgAudioClick;
        @BindView(R.id.home_item_dynamic_body_audio_animator_iv)
        ImageView ivAudioAnimator;
        @BindView(R.id.home_item_dynamic_body_audio_current_progress_tv)
        TextView tvProgTime;
        @BindView(R.id.home_item_dynamic_body_audio_total_progress_tv)
        TextView tvTotalTime;
        @BindView(R.id.home_item_dynamic_body_audio_listen_tv)
        TextView tvListenNum;
        //专栏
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
        //视频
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

        @BindView(R.id.mine_host_item_dynamic_comment_rv)
        RecyclerView rvComment;

        public HostBodyHolder(View itemView) {
            super(itemView);
            // The inflated row is scaled by AutoUtils first, then the fields are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnHeaderNickClickListener(OnSubscribeDynamicListener headerNickClickListener) {
        this.headerNickClickListener = headerNickClickListener;
    }

    public void setOnDynamicPhotoItemClickListener(OnHomeDynamicPhotoItemClickListener photoItemClickListener) {
        this.photoItemClickListener = photoItemClickListener;
    }


    /**
     * Despite the setter name, this listener is fired by taps on the comment list view.
     */
    public void setOnDynamicCommentItemClickListener(OnSubscribeDynamicListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDynamicSectionClickListener(OnSubscribeDynamicListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }


    /**
     * Passes mContext and two true flags to startWindowFullscreen.
     */
    private void resolveFullBtn(ESVideoPlayer esVideoPlayer) {
        //直接横屏
        esVideoPlayer.startWindowFullscreen(mContext, true, true);
    }


    /**
     * Notified only when a tap starts new audio playback, not on pause or resume.
     */
    public void setOnAudioContentClickListener(OnSubscribeDynamicListener audioContentListener) {
        this.audioContentListener = audioContentListener;
    }


    /**
     * 标题关注点击
     */
    public void setOnTitleAttenClickListener(OnSubscribeDynamicListener dynamicAttentClickListener) {
        // This listener receives taps on the follow button, which exists only on other users'
        // posts.
        this.dynamicAttentClickListener = dynamicAttentClickListener;
    }
}
