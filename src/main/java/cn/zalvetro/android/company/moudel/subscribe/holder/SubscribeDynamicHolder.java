/*
 * Binds feed posts (DynamicBean) to a shared item layout inside a multitype RecyclerView list, and
 * adapts the header controls to the page key given at construction. A full bind first calls
 * showOrHide, which shows the image grid, audio, video or course block that matches the post type
 * and wires it. It then sets page-specific follow and edit controls, followed by the author, time,
 * text, like, collection, counters and the inline comment list. A bind with payloads refreshes
 * only the mutable state (follow, like, collection, counters, comments, listen count) and leaves
 * the media blocks as they are. One MP3 stream player is shared by all rows; the player,
 * currentPlayUrl, animationDrawable and playeEnd fields track which row is playing. Callers
 * register OnSubscribeDynamicListener callbacks through setters, and each click reports the row's
 * current position together with its bean.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.zalvetro.android.company.moudel.subscribe.adapter.HomeDynamicCommentAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubscribeDynamicHolder extends ItemViewBinder<SubscribeDynamicBean.DynamicBean,SubscribeDynamicHolder.HostBodyHolder> {
    /**
     * Page keys passed to the constructor as moudleKey. onBindViewHolder switches on them to
     * choose the header controls, and showOrHide uses the key as the video player's play tag.
     */
    public static final String MAIN_HOST_PAGE = "main_host_page";
    public static final String MAIN_FIND_PAGE = "main_find_page";
    public static final String MINE_HOST_DYNAMIC_PAGE = "mine_host_dynamic_page";
    public static final String MINE_COLLECTION_PAGE = "mine_collection_page";
    public static final String FIND_COMPLEX_DYNAMIC = "find_complex_dynamic";
    /**
     * Used for layout inflation, colors and image views, and cast to Activity for runOnUiThread in
     * the audio callbacks. That cast means the binder must be built with an Activity context
     * whenever audio can play.
     */
    private Context mContext;
    private ImageLoadConfig config;
    private String currentPage;
    private int[] screenSize;
    /**
     * Null when no user is logged in. TextUtils.equals(null, x) is true only when x is also null,
     * so in that case an item counts as the user's own only if its user_id is null.
     */
    private String currentUserId;

    public SubscribeDynamicHolder(Context context,String moudleKey) {
        super();
        // A shared image config, used for the grid images loaded in showOrHide.
        config = AllImageConfig.getMoudleImageConfig();
        mContext = context;
        currentPage = moudleKey;
        // Read once at construction. Index 0 is used as the video width, so rows built after a
        // rotation still use the width from creation time.
        screenSize = ScreenUtils.getScreenSize(context,true);
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null){
            currentUserId = userInfo.getUser_id();
        }
    }
    @NonNull
    @Override
    protected HostBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against parent without attaching, so the item gets the parent's layout params
        // and RecyclerView attaches it itself.
        View bodyItemView = inflater.inflate(R.layout.home_item_dynamic_body,parent,false);
        return new HostBodyHolder(bodyItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostBodyHolder holder, @NonNull SubscribeDynamicBean.DynamicBean item) {

    }
    @Override
    protected void onBindViewHolder(@NonNull HostBodyHolder holder, @NonNull final SubscribeDynamicBean.DynamicBean item, @NonNull List<Object> payloads) {
        // The two-argument overload above is empty, so all binding for this binder happens in this
        // method.
        super.onBindViewHolder(holder, item, payloads);
        // Empty payloads mean a full bind of a new or recycled row. Any payload, from a partial
        // notifyItemChanged, takes the lighter refresh in the else branch.
        if (payloads.isEmpty()) {
            if (item != null) {
                // Type codes follow the trailing comment: 0 single image, 1 text, 2 multi image, 3
                // course, 4 fixed-ratio video, 5 short video, 6 audio, 7 audio with pictures.
                String dynamicItemType = item.getType();//0-单图;1-文字;2-多图;3-课程;4-固定比例视频;5-小视频;6-语音;7-语音和图文;
                // Media blocks are configured before the header and footer controls. showOrHide
                // must set every block's visibility on each call, because recycled rows keep
                // whatever the previous post left.
                showOrHide(holder,dynamicItemType,item);
                switch (currentPage){
                    case MAIN_HOST_PAGE:
                        holder.vgAttNoin.setVisibility(View.GONE);
                        // On the main host page, a post by the user or by an already followed
                        // author (is_attention "1") shows the operation button. Any other post
                        // shows the follow text view instead.
                        if ("1".equals(item.getIs_attention()) || TextUtils.equals(currentUserId, item.getUser_id())){//自己或者已关注的节目单主页用户
                            //显示的是编辑按钮
                            holder.vgCanOperation.setVisibility(View.VISIBLE);
                            holder.tvHostAttention.setVisibility(View.GONE);
                            // Click listeners are set again on every bind, because a recycled view
                            // still holds the previous item's listener. getPosition runs at click
                            // time, so the reported position reflects later inserts and removals.
                            holder.vgCanOperation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dynamicOperateClickListener != null){
                                        dynamicOperateClickListener.subscribeDynamicListener(getPosition(holder), item);
                                    }
                                }
                            });
                        }else{
                            holder.tvHostAttention.setVisibility(View.VISIBLE);
                            holder.vgCanOperation.setVisibility(View.GONE);
                            holder.vgAttNoin.setVisibility(View.GONE);
                            holder.tvHostAttention.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (hostAttenClickListener != null){
                                        hostAttenClickListener.subscribeDynamicListener(getPosition(holder), item);
                                    }
                                }
                            });
                        }
                        break;
                    case MINE_HOST_DYNAMIC_PAGE:
                        holder.vgAttNoin.setVisibility(View.GONE);
                        // On the user's own dynamic page, only their own posts get the operation
                        // button; any other post shows neither control.
                        if (TextUtils.equals(currentUserId, item.getUser_id())){//自己的动态
                            //显示的是编辑按钮
                            holder.vgCanOperation.setVisibility(View.VISIBLE);
                            holder.tvHostAttention.setVisibility(View.GONE);
                            holder.vgCanOperation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dynamicOperateClickListener != null){
                                        dynamicOperateClickListener.subscribeDynamicListener(getPosition(holder), item);
                                    }
                                }
                            });
                        }else{
                            holder.tvHostAttention.setVisibility(View.GONE);
                            holder.vgCanOperation.setVisibility(View.GONE);
                        }
                        break;
                    case FIND_COMPLEX_DYNAMIC:
                        holder.vgCanOperation.setVisibility(View.GONE);
                        holder.tvHostAttention.setVisibility(View.GONE);
                        holder.vgInterst.setVisibility(View.GONE);
                        holder.vgAttNoin.setVisibility(View.VISIBLE);
                        // The attention listener is set before the own-post check, so it is
                        // attached even when the whole attention group is then hidden.
                        holder.vgAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (findDynamicAttentListener != null){
                                    findDynamicAttentListener.subscribeDynamicListener(getPosition(holder), item);
                                }
                            }
                        });
                        if (TextUtils.equals(currentUserId, item.getUser_id())){
                            holder.vgAttNoin.setVisibility(View.GONE);
                        }else{
                            holder.vgAttNoin.setVisibility(View.VISIBLE);
                            // is_attention "1" shows the followed label in the grey color; any
                            // other value, null included, shows the follow prompt in the blue
                            // color.
                            if ("1".equals(item.getIs_attention())){
                                holder.tvAttention.setText("已关注");
                                holder.tvAttention.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_999999));
                            }else{
                                holder.tvAttention.setText("+ 关注");
                                holder.tvAttention.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_406599));
                            }
                        }
                        break;
                    case MINE_COLLECTION_PAGE:
                        // Collection pages hide every header control.
                        holder.vgCanOperation.setVisibility(View.GONE);
                        holder.tvHostAttention.setVisibility(View.GONE);
                        holder.vgInterst.setVisibility(View.GONE);
                        holder.vgAttNoin.setVisibility(View.GONE);
                        break;
                }
                //头像
                ImageLoadProvider.loadStringRes(holder.ivHeader,item.getHead_img(), AllImageConfig.getHeaderImageConfig(),null);
                holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerNickClickListener != null){
                            headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //昵称
                holder.tvNickName.setText(item.getNickname());
                holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerNickClickListener != null){
                            headerNickClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //时间
                try {
                    // If formatting throws, the exception is dropped and tvTime is cleared.
                    String formatTime = DateUtils.getFormatTime(item.getCreatetime(),true);
                    holder.tvTime.setText(formatTime);
                }catch (Exception e){
                    holder.tvTime.setText("");
                }
                //内容
                if (!TextUtils.isEmpty(item.getContent())){
                    holder.tvDynamicContent.setVisibility(View.VISIBLE);
                    holder.tvDynamicContent.setText(item.getContent());
                }else{
                    holder.tvDynamicContent.setVisibility(View.GONE);
                }
                //点赞
                holder.vgLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (likeDynamicClickListener != null){
                            likeDynamicClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                // Only islike "0" shows the normal icon. Any other value, including null, shows
                // the pressed icon; collection works the same way further down.
                if ("0".equals(item.getIslike())){//0表示未点赞,1表示已点赞
                    ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_normal,AllImageConfig.getMoudePostImageConfig(), null);
                }else{
                    ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed,AllImageConfig.getMoudePostImageConfig(), null);
                }
                //浏览量  点赞量  评论数量
                String dynamicInfo = item.getReads()+"浏览  "+item.getLikecount()+"赞  "+("0".equals(item.getReplycount())?"":item.getReplycount()+"评论");
                holder.tvDynamicInfo.setText(dynamicInfo);
                //分享
                holder.vgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicShareClickListener != null){
                            dynamicShareClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //评论
                holder.vgComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                holder.rvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //收藏
                if ("0".equals(item.getIs_collection())){
                    ImageLoadProvider.loadResId(holder.ivCollection, R.mipmap.zalvetro_home_item_dynamic_collection_normal,AllImageConfig.getMoudePostImageConfig(), null);
                }else{
                    ImageLoadProvider.loadResId(holder.ivCollection, R.mipmap.zalvetro_home_item_dynamic_collection_pressed,AllImageConfig.getMoudePostImageConfig(), null);
                }
                holder.vgCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collectionClickListener != null){
                            collectionClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //点击主体
                holder.dynamicBodyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.subscribeDynamicListener(getPosition(holder), item);
                        }
                    }
                });
                //评论列表
                try {
                    List<SubscribeDynamicBean.DynamicBean.ReplyBean> reply = item.getReply();
                    HomeDynamicCommentAdapter commentAdapter = new HomeDynamicCommentAdapter(mContext);
                    HomeDynamicCommentHolder commentHolder = new HomeDynamicCommentHolder(mContext,item,getPosition(holder));
                    commentAdapter.register(SubscribeDynamicBean.DynamicBean.ReplyBean.class,commentHolder);
                    holder.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
                    holder.rvComment.setAdapter(commentAdapter);
                    if (reply != null && reply.size()>0){
                        holder.rvComment.setVisibility(View.VISIBLE);
                        // A replycount above 2 passes true to updateAllData: for example "5" gives
                        // true and "2" gives false. A non-numeric replycount throws here into the
                        // catch. The list is then already visible and attached but holds no data,
                        // and the listener at the end of the block is not set.
                        if (Integer.parseInt(item.getReplycount())>2){
                            commentAdapter.updateAllData(reply,true);
                        }else{
                            commentAdapter.updateAllData(reply,false);
                        }
                    }else{
                        holder.rvComment.setVisibility(View.GONE);
                    }
                    // Set after register, which works because the adapter holds this same holder
                    // instance.
                    commentHolder.setOnCommentItemClickListener(itemClickListener);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            // A partial refresh repeats the page-specific header logic. In the
            // FIND_COMPLEX_DYNAMIC case it only updates the attention group, relying on the full
            // bind for the listener and the other controls.
            switch (currentPage){
                case MAIN_HOST_PAGE:
                    holder.vgAttNoin.setVisibility(View.GONE);
                    if ("1".equals(item.getIs_attention()) || TextUtils.equals(currentUserId, item.getUser_id())){//自己或者已关注的节目单主页用户
                        //显示的是编辑按钮
                        holder.vgCanOperation.setVisibility(View.VISIBLE);
                        holder.tvHostAttention.setVisibility(View.GONE);
                        holder.vgCanOperation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dynamicOperateClickListener != null){
                                    dynamicOperateClickListener.subscribeDynamicListener(getPosition(holder), item);
                                }
                            }
                        });
                    }else{
                        holder.tvHostAttention.setVisibility(View.VISIBLE);
                        holder.vgCanOperation.setVisibility(View.GONE);
                        holder.vgAttNoin.setVisibility(View.GONE);
                        holder.tvHostAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (hostAttenClickListener != null){
                                    hostAttenClickListener.subscribeDynamicListener(getPosition(holder), item);
                                }
                            }
                        });
                    }
                    break;
                case MINE_HOST_DYNAMIC_PAGE:
                    holder.vgAttNoin.setVisibility(View.GONE);
                    if (TextUtils.equals(currentUserId, item.getUser_id())){//自己的动态
                        //显示的是编辑按钮
                        holder.vgCanOperation.setVisibility(View.VISIBLE);
                        holder.tvHostAttention.setVisibility(View.GONE);
                        holder.vgCanOperation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dynamicOperateClickListener != null){
                                    dynamicOperateClickListener.subscribeDynamicListener(getPosition(holder), item);
                                }
                            }
                        });
                    }else{
                        holder.tvHostAttention.setVisibility(View.GONE);
                        holder.vgCanOperation.setVisibility(View.GONE);
                    }
                    break;
                case FIND_COMPLEX_DYNAMIC:
                    if (TextUtils.equals(currentUserId, item.getUser_id())){
                        holder.vgAttNoin.setVisibility(View.GONE);
                    }else{
                        holder.vgAttNoin.setVisibility(View.VISIBLE);
                        if ("1".equals(item.getIs_attention())){
                            holder.tvAttention.setText("已关注");
                            holder.tvAttention.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_999999));
                        }else{
                            holder.tvAttention.setText("+ 关注");
                            holder.tvAttention.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_406599));
                        }
                    }
                    break;
                case MINE_COLLECTION_PAGE:
                    holder.vgCanOperation.setVisibility(View.GONE);
                    holder.tvHostAttention.setVisibility(View.GONE);
                    holder.vgInterst.setVisibility(View.GONE);
                    holder.vgAttNoin.setVisibility(View.GONE);
                    break;
            }
            //点赞
            if ("0".equals(item.getIslike())){//0表示未点赞,1表示已点赞
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_normal,AllImageConfig.getMoudePostImageConfig(), null);
            }else{
                ImageLoadProvider.loadResId(holder.ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed,AllImageConfig.getMoudePostImageConfig(), null);
            }
            //浏览量  点赞量  评论数量
            String dynamicInfo = item.getReads()+"浏览  "+item.getLikecount()+"赞  "+("0".equals(item.getReplycount())?"":item.getReplycount()+"评论");
            holder.tvDynamicInfo.setText(dynamicInfo);
            //收藏
            if ("0".equals(item.getIs_collection())){
                ImageLoadProvider.loadResId(holder.ivCollection, R.mipmap.zalvetro_home_item_dynamic_collection_normal,AllImageConfig.getMoudePostImageConfig(), null);
            }else{
                ImageLoadProvider.loadResId(holder.ivCollection, R.mipmap.zalvetro_home_item_dynamic_collection_pressed,AllImageConfig.getMoudePostImageConfig(), null);
            }
            //评论列表
            try {
                List<SubscribeDynamicBean.DynamicBean.ReplyBean> reply = item.getReply();
                HomeDynamicCommentAdapter commentAdapter = new HomeDynamicCommentAdapter(mContext);
                HomeDynamicCommentHolder commentHolder = new HomeDynamicCommentHolder(mContext,item,getPosition(holder));
                commentAdapter.register(SubscribeDynamicBean.DynamicBean.ReplyBean.class,commentHolder);
                holder.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvComment.setAdapter(commentAdapter);
                if (reply != null && reply.size()>0){
                    holder.rvComment.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(item.getReplycount())>2){
                        commentAdapter.updateAllData(reply,true);
                    }else{
                        commentAdapter.updateAllData(reply,false);
                    }
                }else{
                    holder.rvComment.setVisibility(View.GONE);
                }
                commentHolder.setOnCommentItemClickListener(itemClickListener);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The listen count is refreshed here for every post type; in a full bind it is set
            // only inside showOrHide's audio branch. For example, "15" shows "15人已收听", "9" hides
            // the view, and null or non-numeric text fails the parse and also hides it.
            String listen = item.getListen();
            try {
                int listenNum = Integer.parseInt(listen);
                if (listenNum>=10){
                    holder.tvListenNum.setVisibility(View.VISIBLE);
                    holder.tvListenNum.setText(listenNum+"人已收听");
                }else{
                    holder.tvListenNum.setVisibility(View.GONE);
                }
            }catch (Exception e){
                holder.tvListenNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by all rows. The audio player callbacks set it true on stop, error or a failed play()
     * and false on start. An audio click reads it to decide whether to restart playback or toggle
     * pause.
     */
    boolean playeEnd;
    /**
     * 显示或隐藏控件
     */
    private void showOrHide(HostBodyHolder holder,String dynamicType,final SubscribeDynamicBean.DynamicBean dynamicBean){
        // A new grid adapter is created on each showOrHide call and captures this row's bean. Its
        // array collects the displayed ImageViews by position so that a click can pass all of them
        // to the photo listener.
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            private ImageView[] imageViews;
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, int position, String url) {
                // The array is sized on the first image shown: the imgs list size for types 0 and
                // 2, and one slot for types 6 and 7, which show only the single cover image.
                if (imageViews == null){
                    switch (dynamicBean.getType()){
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
                imageViews[position] = imageView;
                // Any url containing ".gif" anywhere goes to the gif loader; all others load as
                // still images with the same config.
                if (url.contains(".gif")){
                    ImageLoadProvider.loadGif(imageView, url, config, null);
                }else{
                    ImageLoadProvider.loadStringRes(imageView, url, config, null);
                }
            }
            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> imgList) {
                if (dynamicBean != null){
                    // Only opens the photo callback when the post has images or a cover image
                    // (video_img).
                    if ((dynamicBean.getImgs() != null && dynamicBean.getImgs().size() != 0) || !TextUtils.isEmpty(dynamicBean.getVideo_img())){//多图点击，单图点击，语音和图文
                        int showHost = -1;
                        // Own posts pass 2001 and everyone else's pass 2002, matching the trailing
                        // comments on these branches.
                        if (TextUtils.equals(currentUserId, dynamicBean.getUser_id())){//显示主编辑按钮
                            showHost = 2001;
                        }else{//显示推荐和举报
                            showHost = 2002;
                        }
                        if (photoItemClickListener != null){
                            // The cast requires the grid to hand back an ArrayList as imgList.
                            photoItemClickListener.homeDynamicPhotoItemClickListener(imageViews, (ArrayList<String>) imgList,index,dynamicBean.getContent(),true,showHost
                                    ,dynamicBean.getNickname(),dynamicBean.getHead_img());
                        }
                    }

                }
            }
        };
        switch (dynamicType){
            case "0":
            case "2"://0-单图 2-多图：NineGirdImage
                holder.vgPicAudio.setVisibility(View.VISIBLE);
                holder.ivNineGrid.setVisibility(View.VISIBLE);
                holder.vgAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                // The adapter is set before the data, so the new images are displayed through this
                // row's fresh adapter.
                holder.ivNineGrid.setAdapter(mAdapter);
                holder.ivNineGrid.setImagesData(dynamicBean.getImgs());
                break;
            case "6":
            case "7"://6-语音;7-语音和图文：NineGirdImage和语音
                holder.vgPicAudio.setVisibility(View.VISIBLE);
                holder.ivNineGrid.setVisibility(View.VISIBLE);
                holder.vgAudio.setVisibility(View.VISIBLE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                holder.progressBarAudio.setVisibility(View.GONE);
                // video_long must parse as an int here. Unlike the video branch, there is no
                // catch, so a non-numeric value throws out of the bind.
                holder.tvTotalTime.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));
                List<String> picList = new ArrayList<>();
                // Audio posts show only their cover image in the grid, as a one-element list.
                picList.add(dynamicBean.getVideo_img());
                holder.ivNineGrid.setAdapter(mAdapter);
                holder.ivNineGrid.setImagesData(picList);
                // A recycled view still animating for another url is stopped. ivAudioAnimator's
                // background must be an AnimationDrawable, or the cast throws.
                final AnimationDrawable rowAnimation = (AnimationDrawable) holder.ivAudioAnimator.getBackground();
                // currentPlayUrl starts as "", so equals never sees a null receiver. A row
                // animating for a url other than the one now playing is stopped.
                if (rowAnimation.isRunning() && !currentPlayUrl.equals(dynamicBean.getVideo())){
                    rowAnimation.stop();
                }
                final String true_audio_url = dynamicBean.getVideo();
                String listen = dynamicBean.getListen();
                try {
                    int listenNum = Integer.parseInt(listen);
                    if (listenNum>=10){
                        holder.tvListenNum.setVisibility(View.VISIBLE);
                        holder.tvListenNum.setText(listenNum+"人已收听");
                    }else{
                        holder.tvListenNum.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    holder.tvListenNum.setVisibility(View.GONE);
                }
                holder.vgAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to a different url releases the shared player and stops the
                        // previous row's animation. Because release sets player to null, the later
                        // branches for an existing player are reached only for the url that is
                        // already current.
                        if (!currentPlayUrl.equals(true_audio_url)){
                            releaseAllAudioResourse();
                            if (animationDrawable != null && animationDrawable.isRunning()){//停止动画
                                animationDrawable.stop();
                            }
                        }
                        // The shared animation now points at this row's drawable, so later pause,
                        // resume and stop calls animate the tapped row.
                        animationDrawable = rowAnimation;
                        // First play: the player is created, given this row's position so
                        // getAudioPlayPosition can report it, and its url is recorded. The play is
                        // also reported to audioContentListener.
                        if (player == null){//还没有开始过播放
                            playAudio(true_audio_url,animationDrawable,holder.tvTotalTime,holder.tvProgTime,holder.progressBarAudio);
                            player.setPlayPosition(getPosition(holder));
                            currentPlayUrl = true_audio_url;
                            //播放一次就计数一次
                            if (audioContentListener != null){
                                audioContentListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                            }
                        }else{
                            // The same url after a stop or error is restarted from the beginning
                            // and reported again. While still playing, a tap toggles pause and the
                            // animation together.
                            if (playeEnd){//播放完了可以再次播放
                                stopAudioPlayer();
                                playAudio(true_audio_url,animationDrawable,holder.tvTotalTime,holder.tvProgTime,holder.progressBarAudio);
                                player.setPlayPosition(getPosition(holder));
                                if (audioContentListener != null){
                                    audioContentListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                                }
                            }else{//播放中
                                if (player.isPause()){
                                    player.setPause(false);
                                    animationDrawable.start();
                                }else{
                                    player.setPause(true);
                                    animationDrawable.stop();
                                }
                            }
                        }
                    }
                });
                break;
            case "1":
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
            case "5":
            case "4"://4-固定比例视频，5-小视频:VideoPlayer
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.VISIBLE);
                // The cast requires vgVideo's parent to be an AutoLinearLayout.
                AutoLinearLayout.LayoutParams videoLps = (AutoLinearLayout.LayoutParams) holder.vgVideo.getLayoutParams();
                FrameLayout.LayoutParams playLps = null;
                int videoWidth = screenSize[0];
                // Only video_type "1" and "2" set sizes. For any other value, videoLps keeps its
                // previous size and playLps stays null, so the player keeps its current params.
                switch (String.valueOf(dynamicBean.getVideo_type())){
                    case "1"://小视频
                        videoLps.width = videoWidth;
                        videoLps.height = videoWidth;
                        playLps = new FrameLayout.LayoutParams(videoWidth, videoWidth);
                        break;
                    case "2"://主体视频
                        videoLps.width = videoWidth;
                        videoLps.height = (videoWidth*9)/16;
                        playLps = new FrameLayout.LayoutParams(videoWidth, (videoWidth*9)/16);
                        break;
                }
                holder.vgVideo.setLayoutParams(videoLps);
                if (playLps != null) {
                    holder.esVideoPlayer.setLayoutParams(playLps);
                }
                // A new thumbnail view is built on every bind and handed to the player, replacing
                // the previous post's cover.
                ImageView thumbIv = new ImageView(mContext);
                thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadProvider.loadStringRes(thumbIv, dynamicBean.getVideo_img(), AllImageConfig.getMoudePostImageConfig(), null);
                holder.esVideoPlayer.setThumbImageView(thumbIv);
                // video_long that does not parse as an int leaves the duration text empty.
                try {
                    holder.tvTimeInfo.setText(ZalvetroTimeFormat.secToTime(Integer.parseInt(dynamicBean.getVideo_long())));
                } catch (NumberFormatException e) {
                    holder.tvTimeInfo.setText("");
                }
                holder.esVideoPlayer.setNeedShowWifiTip(true);
                // Configures the player with this post's url; the remaining calls hide the title
                // and back button and set its list behaviour.
                holder.esVideoPlayer.setUp(dynamicBean.getVideo(), true, null, new Object[]{""});
                holder.esVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                holder.esVideoPlayer.getBackButton().setVisibility(View.GONE);
                holder.esVideoPlayer.lockTouchLogic();
                holder.esVideoPlayer.setNeedShowWidgt(false);
                holder.esVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolveFullBtn(holder.esVideoPlayer);
                    }
                });
                holder.esVideoPlayer.setRotateViewAuto(true);
                holder.esVideoPlayer.setLockLand(true);
                // The page key and row position are given to the player as its play tag and
                // position, so playback is tied to this row in this list.
                holder.esVideoPlayer.setPlayTag(currentPage);
                holder.esVideoPlayer.setShowFullAnimation(true);
                holder.esVideoPlayer.setNeedLockFull(true);
                holder.esVideoPlayer.setPlayPosition(getPosition(holder));
                holder.vgPlay.setVisibility(View.VISIBLE);
                holder.tvTimeInfo.setVisibility(View.VISIBLE);
                // Playback stays muted inline. Entering fullscreen unmutes it and leaving
                // fullscreen mutes it again. The play overlay and duration label hide once
                // playback is prepared and return when it completes. The mute flag is set on the
                // GSYVideoManager singleton, so it affects whichever video is playing.
                holder.esVideoPlayer.setStandardVideoAllCallBack(new ESVideoListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("onPrepared");
                        if (!holder.esVideoPlayer.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                        holder.esVideoPlayer.setNeedLockFull(true);
                        holder.vgPlay.setVisibility(View.GONE);
                        holder.tvTimeInfo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        holder.vgPlay.setVisibility(View.VISIBLE);
                        holder.tvTimeInfo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });//设置回调
                // A tap on the outer video container reports to videoContentListener, separately
                // from the player's own controls.
                holder.vgBigContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoContentListener != null){
                            videoContentListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                        }
                    }
                });
                break;
            case "3"://3：课程；
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.VISIBLE);
                holder.vgVideo.setVisibility(View.GONE);
                ImageLoadProvider.loadStringRes(holder.rivColumn,dynamicBean.getCourse_img(),AllImageConfig.getMoudleImageConfig(),null);
                holder.tvTitleColumn.setText(dynamicBean.getCourse_title());
                // The subtitle is the chapter and unit titles joined by "/", so a missing part
                // shows as "null".
                holder.tvSubtitleColumn.setText(dynamicBean.getChapter_title()+"/"+dynamicBean.getUnit_title());
                holder.ivColseColumn.setVisibility(View.GONE);
                holder.cardViewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sectionClickListener != null){
                            sectionClickListener.subscribeDynamicListener(getPosition(holder), dynamicBean);
                        }
                    }
                });
                break;
            // Type "1", text only, and any unknown type both hide all three media blocks.
            default:
                holder.vgPicAudio.setVisibility(View.GONE);
                holder.vgColumn.setVisibility(View.GONE);
                holder.vgVideo.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 音频 流播放器
     */
    MP3RadioStreamPlayer player;
    /**
     * The animation of the row that owns the shared player; replaced on every audio tap in
     * showOrHide.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The url the shared player was started with. It starts as "" and is set only on a first play
     * after the player was null.
     */
    private String currentPlayUrl = "";
    /**
     * 播放音频
     */
    private void playAudio(String audioUrl, final AnimationDrawable animationDrawable, final TextView tvTotal, final TextView currentTv, final ProgressBar progressBar){
        // Any existing player is stopped and released before a new one is created, so at most one
        // stream exists.
        if (player != null){
            player.stop();
            player.release();
            player = null;
        }
        player = new MP3RadioStreamPlayer();
        player.setUrlString(mContext,true,audioUrl);
        player.setDelegate(new MP3RadioStreamDelegate() {
            @Override
            public void onRadioPlayerPlaybackStarted(final MP3RadioStreamPlayer player) {
                // The delegate callbacks change views only through runOnUiThread on mContext,
                // which therefore must be an Activity.
                playeEnd = false;
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Duration and position values are divided by 1000 twice before
                        // formatting; for example 125,000,000 becomes 125 seconds.
                        tvTotal.setText(" / "+ ZalvetroTimeFormat.secToTime((int) (player.getDuration()/1000/1000)));
                        currentTv.setVisibility(View.VISIBLE);
                        currentTv.setText("00:00");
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
            public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
                // A stop resets the progress UI and shows the total time without the " / " prefix.
                playeEnd = true;
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentTv.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        tvTotal.setText(ZalvetroTimeFormat.secToTime((int) (player.getDuration()/1000/1000)));
                        animationDrawable.stop();
                    }
                });
            }

            @Override
            public void onRadioPlayerError(MP3RadioStreamPlayer player) {
                // After an error, playeEnd is true, so the next tap on the same url restarts
                // playback rather than toggling pause.
                playeEnd = true;
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentTv.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvTotal.setText(ZalvetroTimeFormat.secToTime((int) (player.getDuration()/1000/1000)));
                        animationDrawable.stop();
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
            }

            @Override
            public void onRadioPlayerDuration(final MP3RadioStreamPlayer player) {
                // Called repeatedly during playback to refresh the current time, total time and
                // progress bar.
                L.e("正在播放"+player.getCurPosition()+player.getDuration());
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTotal.setText(" / "+ ZalvetroTimeFormat.secToTime((int) (player.getDuration()/1000/1000)));
                        currentTv.setText(""+ZalvetroTimeFormat.secToTime((int) (player.getCurPosition()/1000/1000)));
                        // The progress is the position divided by the duration, times 100. For
                        // example, 30,000,000 of 120,000,000 gives 0.25, shown as 25.
                        progressBar.setProgress((int) ((((float)player.getCurPosition()/player.getDuration()))*100));
                        L.d(""+((float)player.getCurPosition()/player.getDuration())*100);
                    }
                });
            }
        });
        // An IOException is printed and marks playback as ended, so the next tap restarts it.
        // player stays assigned, so getAudioPlayPosition still reports a position.
        try {
            player.play();
        } catch (IOException e) {
            e.printStackTrace();
            playeEnd = true;
        }
    }

    /**
     * 当前播放的位置
     */
    public int getAudioPlayPosition(){
        // Returns the row position recorded when playback started, or -1 when no player exists,
        // for example after releaseAllAudioResourse.
        if (player != null){
            return player.getPlayPosition();
        }else{
            return -1;
        }
    }

    /**
     * 停止播放流
     */
    public void stopAudioPlayer(){
        // Stops the stream but keeps the player object, so the next tap on the same url sees a
        // non-null player. That tap restarts only when playeEnd has been set, for example by the
        // stop callback.
        if (player != null){
            player.stop();
        }
    }
    /**
     * 释放播放资源
     */
    public void releaseAllAudioResourse(){
        // Stops, releases and drops the player, so the next audio tap takes the first-play branch
        // again.
        if (player != null){
            player.stop();
            player.release();
            player = null;
        }
    }
    /**
     * 头像和昵称的点击
     */
    private OnSubscribeDynamicListener headerNickClickListener;
    /**
     * The listener setters below each store a single callback. Setting again replaces the previous
     * one, and a null listener makes the matching click do nothing.
     */
    public void setOnHeaderNickClickListener(OnSubscribeDynamicListener listener){
        this.headerNickClickListener = listener;
    }

    /*
    分享
     */
    private OnSubscribeDynamicListener dynamicShareClickListener;
    public void setOnDynamicShareClickListener(OnSubscribeDynamicListener listener){
        this.dynamicShareClickListener = listener;
    }
    /*
    item点击事件
     */
    private OnSubscribeDynamicListener itemClickListener;
    public void setOnDynamicBodyItemClickListener(OnSubscribeDynamicListener listener){
        this.itemClickListener = listener;
    }
    /*
    评论item的点击事件
     */
    public void setOnDynamicCommentItemClickListener(OnSubscribeDynamicListener listener){
        // Writes the same itemClickListener field as setOnDynamicBodyItemClickListener, so
        // whichever of the two setters is called last handles body, comment button and comment
        // list clicks.
        this.itemClickListener = listener;
    }
    /*
    视频内容的点击
     */
    private OnSubscribeDynamicListener videoContentListener;
    public void setOnEsVideoContentClickListneer(OnSubscribeDynamicListener listener){
        this.videoContentListener = listener;
    }
    /*
    音频内容的点击
     */
    private OnSubscribeDynamicListener audioContentListener;
    public void setOnAudioContentClickListener(OnSubscribeDynamicListener listener){
        this.audioContentListener = listener;
    }
    /*
    图片的点击事件
     */
    private OnHomeDynamicPhotoItemClickListener photoItemClickListener;
    public void setOnHomeDynamicPhotoItemClickListener(OnHomeDynamicPhotoItemClickListener listener){
        this.photoItemClickListener = listener;
    }
    /**
     * 点赞
     */
    private OnSubscribeDynamicListener likeDynamicClickListener;
    public void setOnLikeDynamicClickListener(OnSubscribeDynamicListener listener){
        this.likeDynamicClickListener = listener;
    }
    /**
     * 动态操作按钮
     */
    private OnSubscribeDynamicListener dynamicOperateClickListener;
    public void setOnDynamicOperateClickListener(OnSubscribeDynamicListener listener){
        this.dynamicOperateClickListener = listener;
    }
    /**
     * 关注主用户的点击事件
     */
    private OnSubscribeDynamicListener hostAttenClickListener;
    public void setOnHostAttenClickListener(OnSubscribeDynamicListener listener){
        this.hostAttenClickListener = listener;
    }
    /**
     * 课程视频栏目的点击事件
     */
    private OnSubscribeDynamicListener sectionClickListener;
    public void setOnDynamicSectionClickListener(OnSubscribeDynamicListener listener){
        this.sectionClickListener = listener;
    }
    /**
     * 发现页面综合动态关注
     */
    private OnSubscribeDynamicListener findDynamicAttentListener;
    public void setOnFindDynamicAttenClickListener(OnSubscribeDynamicListener listener){
        this.findDynamicAttentListener = listener;
    }
    /**
     * 发现页面综合动态不感兴趣
     */
    private OnSubscribeDynamicListener findDynamicNointerListener;
    public void setOnFindDynamicNointerstListener(OnSubscribeDynamicListener listener){
        this.findDynamicNointerListener = listener;
    }
    /**
     * 收藏
     */
    private OnSubscribeDynamicListener collectionClickListener;
    public void setOnCollectionClickListener(OnSubscribeDynamicListener listener){
        this.collectionClickListener = listener;
    }
    /*
        视频全屏播放设置
         */
    private void resolveFullBtn(final ESVideoPlayer esVideoPlayer) {
        // Opens this row's player in a fullscreen window, with both boolean flags passed as true.
        esVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
    class HostBodyHolder extends RecyclerView.ViewHolder{
        //关注或编辑按钮的Content
        @BindView(R.id.home_item_dynamic_operation_content)
        ViewGroup vgCanOperation;
        @BindView(R.id.home_item_dynamic_attention_host_tv)
        TextView tvHostAttention;
        @BindView(R.id.home_item_dynamic_attention_nointerst_content)
        ViewGroup vgAttNoin;
        @BindView(R.id.home_item_dynamic_attention_vg)
        ViewGroup vgAttention;
        @BindView(R.id.home_item_dynamic_attention_tv)
        TextView tvAttention;
        @BindView(R.id.home_item_dynamic_not_intersted_vg)
        ViewGroup vgInterst;
        //整个Body内容Content
        @BindView(R.id.home_item_dynamic_body_content)
        ViewGroup dynamicBodyContent;
        //头像
        @BindView(R.id.home_item_dynamic_header_rounded_iv)
        RoundedImageView ivHeader;
        //昵称
        @BindView(R.id.home_item_dynamic_user_nick_name_tv)
        TextView tvNickName;
        //时间
        @BindView(R.id.home_item_dynamic_time_tv)
        TextView tvTime;
        //动态内容
        @BindView(R.id.home_item_dynamic_content_tv)
        TextView tvDynamicContent;
        //点赞content
        @BindView(R.id.home_item_dynamic_like_content)
        ViewGroup vgLike;
        //点赞icon
        @BindView(R.id.home_item_dynamic_like_iv)
        ImageView ivLike;
        //评论content
        @BindView(R.id.home_item_dynamic_comment_content)
        ViewGroup vgComment;
        //分享
        @BindView(R.id.home_item_dynamic_share_content)
        ViewGroup vgShare;
        //收藏content
        @BindView(R.id.home_item_dynamic_collection_content)
        ViewGroup vgCollection;
        //收藏icon
        @BindView(R.id.home_item_dynamic_collection_iv)
        ImageView ivCollection;
        //动态内容信息：浏览量，赞，评论
        @BindView(R.id.home_item_dynamic_info_tv)
        TextView tvDynamicInfo;
        //音频或图片内容
        @BindView(R.id.home_item_dynamic_pic_audio_content)
        ViewGroup vgPicAudio;
        //图片
        @BindView(R.id.home_item_dynamic_content_grid_iv)
        NineGridImageView ivNineGrid;
        //音频播放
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
        //课程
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
        @BindView(R.id.home_item_dynamic_comment_rv)
        RecyclerView rvComment;
        public HostBodyHolder(View itemView) {
            super(itemView);
            // The item view is passed to AutoUtils.autoSize, and ButterKnife.bind then looks up
            // every @BindView field. A missing id makes that lookup throw while the holder is
            // being created.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
