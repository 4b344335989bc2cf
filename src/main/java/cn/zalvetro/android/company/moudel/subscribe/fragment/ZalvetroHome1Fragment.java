/*
 * Shows a paged feed of posts in a RecyclerView inside a pull-to-refresh layout. Pages are
 * requested through SubscribeProvider, and the responses arrive as tagged event-bus callbacks (the
 * @Subscriber methods), which parse the JSON and update the adapter. Row actions such as like,
 * collect, follow, delete and listen count come in through listeners on the row holder. Each
 * listener stores the row position and bean in shared fields before sending its request, and the
 * matching result handler later reads those fields. Two shared-preference flags, set through the
 * static setters, make onResume and onHiddenChanged either reload the whole feed or re-fetch one
 * remembered row. Scrolling releases video and audio that leave the visible range, an idle list
 * auto-plays a fully visible video on Wi-Fi, and share results are posted to a Handler that closes
 * the share dialog.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.activity.FindComplexActivity;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.HomeRecommandUserActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.SubscribeColumnWishActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeDynamicAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeDynamicHolder;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeSearchTitleHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeRecordVideoListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSearchTitleClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.net.NetUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @category Description:Nicebook的主页
 */

public class ZalvetroHome1Fragment extends BaseSubscriberFragment implements PlatformActionListener {

    //记录该值是为了在其他地方回到该界面进行刷新
    public static final String USER_DYNAMIC_HAS_CHANGED = "user_dynamic_changed";
    //有些地方是只对单个操作的，如播放音频等
    public static final String USER_DYNAMIC_ONE_HAS_CHANGED = "user_dynamic_one_changed";
    /**
     * Switches between the progress view shown at startup, the content list, and the extra empty
     * view added in initHomeDynamicEmptyView.
     */
    @BindView(R.id.home_host_state_layout)
    StateLayout homeStateLayout;
    @BindView(R.id.home_host_recycler_view)
    RecyclerView hostRecyclerView;
    @BindView(R.id.home_host_refresh_layout)
    TwinklingRefreshLayout hostRefreshLayout;
    @BindView(R.id.subscribe_home_title_back_content)
    ViewGroup vgBack;
    @BindView(R.id.subscribe_home_title_share_iv_content)
    ViewGroup vgPhoto;
    /**
     * Root view inflated in onInit and handed back to the base class as this fragment's content.
     */
    View view;

    /**
     * Kept as a field so the scroll listener can read the first and last visible positions and the
     * child and item counts.
     */
    private LinearLayoutManager hostLinearManger;
    private SubscribeProvider subscribeProvider;
    private SubscribeDynamicAdapter subscribeDynamicAdapter;
    /**
     * Every feed response arrives on the same tag, so this flag tells getHomeDynamic whether to
     * replace the list (true) or append to it (false). It must be set before each feed request.
     */
    private boolean isRefresh = false;
    /**
     * Paging cursor: the createtime of the last item of the most recent non-empty page, sent on
     * load-more. A refresh sends null instead, so this starting value is never sent before a first
     * page arrives.
     */
    private String lastDataId = "";
    //专门针对搜索item处理的
    private SubscribeSearchTitleHolder searchTitleHolder;
    //针对属于主体的部分
    private SubscribeDynamicHolder bodyDynamicHolder;
    //分享弹窗
    private ZalvetroShareDialog shareDialog;
    //专门对动态数据操作需要
    private MineProvider mineProvider;
    //对动态的操作，如喜欢、取消喜欢、关注、取消关注、删除动态等
    private int currentOpratePosi;
    /**
     * Bean that the like, collect and listen result handlers change in place and then write back
     * to the adapter at currentOpratePosi.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    //进入动态详情后，返回时需要获取该条动态的最新数据
    private SubscribeDynamicBean.DynamicBean currentOneBean;
    //这个参数是为了记录当前这条动态的条目位置
    private int currentOnePosi = -1;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    //录制视频接口回调
    private OnHomeRecordVideoListener homeRecordListener;
    /**
     * True while the photo viewer opened from a feed image is in front, so that onPause leaves the
     * audio playing. onResume clears it.
     */
    private boolean isViewPic = false;

    /**
     * The providers are initialized with the base class's publisher before initView and initData
     * run, because initData sends the first feed request through subscribeProvider.
     */
    @Override
    public View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    /**
     * Called when the fragment is shown or hidden by a transaction instead of being resumed. The
     * whole-feed flag wins: if both flags are "1", only the full reload runs, and the one-row flag
     * stays "1" until the next time the fragment is shown or resumed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            String hasChanged = SharedPrePublisher.getInstance().getString(USER_DYNAMIC_HAS_CHANGED);
            // The flag is reset right after the request starts, so one change causes one reload.
            if ("1".equals(hasChanged)) {
                getSubscribeDynamic();
                SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "0");
            } else {
                String oneHasChanged = SharedPrePublisher.getInstance().getString(USER_DYNAMIC_ONE_HAS_CHANGED);
                if ("1".equals(oneHasChanged)) {
                    getOneDynamic();
                    SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "0");
                }
            }
        } else {
            // When hidden, audio stops, video is paused and released, and the adapter is notified
            // so rows redraw their players in the initial state.
            bodyDynamicHolder.stopAudioPlayer();
            GSYVideoManager.onPause();
            GSYVideoPlayer.releaseAllVideos();
            subscribeDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the same flag checks as onHiddenChanged, then clears the photo-viewer marker and
     * resumes any paused video.
     */
    @Override
    public void onResume() {
        super.onResume();
        String hasChanged = SharedPrePublisher.getInstance().getString(USER_DYNAMIC_HAS_CHANGED);
        if ("1".equals(hasChanged)) {
            getSubscribeDynamic();
            SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "0");
        } else {
            String oneHasChanged = SharedPrePublisher.getInstance().getString(USER_DYNAMIC_ONE_HAS_CHANGED);
            if ("1".equals(oneHasChanged)) {
                getOneDynamic();
                SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "0");
            }
        }
        // Ends the photo-viewer exception that onPause honoured, so the next ordinary pause stops
        // the audio again.
        isViewPic = false;
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio keeps playing only when this pause was caused by opening the photo viewer from a
        // feed image. Any other pause stops it.
        if (bodyDynamicHolder != null && !isViewPic) {
            bodyDynamicHolder.stopAudioPlayer();
        }
        GSYVideoManager.onPause();
    }

    /**
     * Final teardown: every video player is released and audio is stopped, after the base class's
     * onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        bodyDynamicHolder.stopAudioPlayer();
    }

    /**
     * Sets up the refresh layout and the list. The refresh gesture and the load-more gesture both
     * post to the same feed tag and differ only in isRefresh and the cursor they send.
     */
    private void initView() {
        //设置RefreshLayout刷新视图的属性 Header && Footer
        hostRefreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        hostRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        //设置最大拉伸高度
        hostRefreshLayout.setMaxBottomHeight(1000.0F);
        hostRefreshLayout.setMaxHeadHeight(1000.0F);
        hostRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh asks for the first page with a null cursor, and the response replaces
                // the list.
                subscribeProvider.getUser1FriendDynamic("1", null, null, "get_user_1_friend_dynamic_tag");
                //停止音频和视频播放
                GSYVideoPlayer.releaseAllVideos();
                if (bodyDynamicHolder != null) {
                    bodyDynamicHolder.stopAudioPlayer();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more sends the createtime of the last loaded item as the cursor, and the
                // response is appended.
                subscribeProvider.getUser1FriendDynamic("1", lastDataId, null, "get_user_1_friend_dynamic_tag");
            }
        });

        // 展示内容
        hostLinearManger = new LinearLayoutManager(getActivity());
        hostRecyclerView.setLayoutManager(hostLinearManger);

        // The empty view is attached before any data arrives, so showExtraView in getHomeDynamic
        // has something to display.
        initHomeDynamicEmptyView();
        //将记录标志还原
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "0");
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "0");
    }

    /**
     * Builds the empty-feed view. Tapping its text opens the recommended-users screen instead of
     * leaving the user on a blank list.
     */
    private void initHomeDynamicEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.home_dynamic_empty_view, null);
        TextView emptyTv = ButterKnife.findById(emptyView, R.id.home_dynamic_empty_view_tv);
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至推荐页面
                HomeRecommandUserActivity.startRecommandUserAc(getActivity());
            }
        });
        homeStateLayout.addExtraView(emptyView);
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * Registers one holder per row type: DynamicBean rows go to bodyDynamicHolder,
     * SubscribeSearchTitle rows to searchTitleHolder. It then starts the first load and registers
     * the listeners, which need the holders to exist.
     */
    protected void initData() {
        // adapter
        subscribeDynamicAdapter = new SubscribeDynamicAdapter(getActivity());
        hostRecyclerView.setAdapter(subscribeDynamicAdapter);

        // The "main_host_page" string is the same value onScrolled compares against
        // GSYVideoManager's play tag, so videos started from these rows are recognised as
        // belonging to this list.
        bodyDynamicHolder = new SubscribeDynamicHolder(getActivity(), "main_host_page");
        subscribeDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, bodyDynamicHolder);

        searchTitleHolder = new SubscribeSearchTitleHolder();
        subscribeDynamicAdapter.register(SubscribeSearchTitle.class, searchTitleHolder);

        getSubscribeDynamic();
        // The progress view stays up until getHomeDynamic swaps in the content or the empty view.
        homeStateLayout.showProgressView();
        //初始化所有的接口
        initListener();
    }

    /**
     * Full reload: sets isRefresh so the response replaces the list, and sends no cursor.
     */
    private void getSubscribeDynamic() {
        isRefresh = true;
        subscribeProvider.getUser1FriendDynamic("1", null, null, "get_user_1_friend_dynamic_tag");
    }

    /**
     * Re-fetches only the row remembered by a body or video click. If no row has been remembered
     * yet, nothing is sent.
     */
    private void getOneDynamic() {
        if (currentOneBean != null && currentOnePosi != -1) {
            subscribeProvider.getUserDynamicOne(currentOneBean.getPost_id(), "get_user_dynamic_one_in_host_frg_tag");
        }
    }

    /**
     * Wires each row callback to a screen launch or a request. Request callbacks store the
     * position and bean first, because their result handlers have no other way to know which row
     * to update.
     */
    private void initListener() {
        //搜索的点击事件
        searchTitleHolder.setOnSearchTitleClickListener(new OnSearchTitleClickListener() {
            @Override
            public void searchTitleClickListener() {
                FindComplexActivity.startFindAc(getActivity(),0);
            }
        });

        //头像昵称的点击事件
        bodyDynamicHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //跳转至用户的动态主页
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), dynamicBean.getUser_id());
            }
        });

        //文字部分的点击事件
        bodyDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Remembering the bean and position lets a return from the detail page, with the
                // one-row flag set, re-fetch this post and write it back at the same index.
                currentOneBean = dynamicBean;
                currentOnePosi = position;
                String post_id = dynamicBean.getPost_id();
                if (!TextUtils.isEmpty(post_id)) {
                    HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(), post_id);
                }
            }
        });

        //点赞的点击事件
        bodyDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    // Stored before the request because getLikeDynamicResult flips the like state
                    // of this bean and redraws this position.
                    currentOprateBean = dynamicBean;
                    currentOpratePosi = position;
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(), "like_user_dynamic_tag");
                }
            }
        });

        //分享的点击
        bodyDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    // Sharing needs a logged-in user. Your own post and another user's post get
                    // different subtitles, and both cases need a non-empty nickname and head
                    // image, otherwise no dialog opens.
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {
                        String dynamicContent = dynamicBean.getContent();
                        String userHeadImg = dynamicBean.getHead_img();
                        String userNameStr = dynamicBean.getNickname();
                        String postId = dynamicBean.getPost_id();
                        ZalvetroShareParams params;
                        if (userInfo.getUser_id().equals(dynamicBean.getUser_id())) {
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                // The share title is the post text cut to at most 40 characters:
                                // 100 characters become the first 40, while 25 characters are kept
                                // whole.
                                params = new ZalvetroShareParams(dynamicContent.substring(0,
                                        dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        "这是我的日常学习故事，有你参与更精彩！",
                                        userHeadImg, "https://www.share.example/w/dynamic/detail/" + postId);
                                // This fragment is the share listener, so ShareSDK results come
                                // back to onComplete, onError or onCancel. The dialog is kept in a
                                // field so shareHandler can dismiss it.
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params)
                                        .setShareListener(ZalvetroHome1Fragment.this)
                                        .create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        } else {
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                params = new ZalvetroShareParams(dynamicContent.substring(0,
                                        dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        userNameStr + "在Nicebook的动态",
                                        userHeadImg, "https://www.share.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params)
                                        .setShareListener(ZalvetroHome1Fragment.this)
                                        .create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        }
                    }
                }
            }
        });

        //收藏的点击
        bodyDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // 此处仅处理Home主页面相关内容
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // Sends the opposite of the current state: "0" sends "1" (add) and any other value
                // sends "0" (remove). addCollectionResult then flips the local flag to match.
                if ("0".equals(dynamicBean.getIs_collection())) {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "1", "add_collection_in_host_page_tag");
                } else {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "0", "add_collection_in_host_page_tag");
                }
            }
        });

        //动态的操作，如取消关注、删除动态
        bodyDynamicHolder.setOnDynamicOperateClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, final SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean == null) {
                    return;
                }
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                String user_id = dynamicBean.getUser_id();
                Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                if (userInfo != null) {
                    // The post's owner gets a delete option, and everyone else gets an unfollow
                    // option for the author. Both store the row first for the result handlers.
                    if (userInfo.getUser_id().equals(user_id)) {
                        //这仅仅是自己的动态
                        BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                                .appendItem("删除", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                    @Override
                                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                        if (dynamicBean != null) {
                                            // deleteUserDynamicResult removes the row at the
                                            // position stored when this dialog was opened.
                                            mineProvider.deleteUserDynamic(dynamicBean.getPost_id(), "delete_user_dynamic_in_host_tag");
                                        }
                                        dialog.dismiss();
                                    }
                                }).build();
                        dialog.show(getFragmentManager(), "");
                    } else {
                        BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                                .appendItem("取消关注", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                    @Override
                                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                        mineProvider.deleteUserAttention(dynamicBean.getUser_id(), "delete_attention_user_in_host_tag");
                                        dialog.dismiss();
                                    }
                                }).build();
                        dialog.show(getFragmentManager(), "");
                    }
                }
            }
        });

        //关注的点击
        bodyDynamicHolder.setOnHostAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    // addUserAttentionResult updates the row through updateAttentInfo with the
                    // bean stored here.
                    mineProvider.addUserAttention(currentOprateBean.getUser_id(), "add_attention_user_in_host_tag");
                }
            }
        });

        //动态的图片点击事件
        bodyDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition,
                                                          String dynamicContent, boolean canShowDoContent, int showHost,
                                                          String userNameStr, String userHeadImg) {
                // Only the first URL is checked: if it contains ".gif", no viewer opens. Marking
                // isViewPic keeps audio playing through the coming onPause.
                if (imageUrls != null && !imageUrls.get(0).contains(".gif")) {
                    ZalvetroShowPhotoActivity.startImageActivity(getActivity(), imageViews, imageUrls, currentPosition,
                            canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
                    isViewPic = true;
                }
            }
        });

        //分区的点击事件
        bodyDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //跳转到分区简要介绍页面
                MineHostColumnActivity.startColumnSectionAc(getActivity(), dynamicBean.getSection_id());
            }
        });
        // 滚动时释放移出可见范围的视频和音频，停止滚动时自动播放视频
        hostRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range from the most recent onScrolled, used to decide whether the playing
            // video or audio row is still on screen.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Auto-play runs only once scrolling has fully stopped. Dragging and settling
                    // do nothing here.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        L.e("videoTest", "SCROLL_STATE_IDLE");
                        autoPlayVideo(recyclerView);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adapter positions of the first and last visible rows, compared below against the
                // playing video and audio positions.
                firstVisibleItem = hostLinearManger.findFirstVisibleItemPosition();
                lastVisibleItem = hostLinearManger.findLastVisibleItemPosition();
                //不小于0说明有播放,播放视频不能超出范围
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    String playTag = GSYVideoManager.instance().getPlayTag();
                    //当滑动界面，当前播放视频需要在界面中，如果需要在界面之外，则释放视频
                    if (!TextUtils.isEmpty(playTag) && playTag.equals("main_host_page") &&
                            (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!mFull) {
                            GSYVideoPlayer.releaseAllVideos();
                            subscribeDynamicAdapter.notifyDataSetChanged();
                        }
                    }
                }

                L.d("当前播放的位置： " + bodyDynamicHolder.getAudioPlayPosition());
                // A negative audio position means nothing is playing. Otherwise the same
                // out-of-range test as for video stops the audio and redraws the rows.
                if (bodyDynamicHolder.getAudioPlayPosition() >= 0) {
                    int position = bodyDynamicHolder.getAudioPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        bodyDynamicHolder.stopAudioPlayer();
                        subscribeDynamicAdapter.notifyDataSetChanged();
                    }
                }

                // The visible and total counts are refreshed on every scroll callback, which keeps
                // autoPlayVideo's loop bound in step with the list.
                if (firstVisible != firstVisibleItem) {
                    firstVisible = firstVisibleItem;
                }
                visibleCount = hostLinearManger.getChildCount();
                totalCount = hostLinearManger.getItemCount();
            }
        });

        //视频内容的点击，跳转至视频播放页面
        bodyDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Remembered like a body click, so the row is re-fetched when the video page marks
                // it changed.
                currentOneBean = dynamicBean;
                currentOnePosi = position;
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(), dynamicBean);
            }
        });

        //音频内容的点击，增加收听次数
        bodyDynamicHolder.setOnAudioContentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                subscribeProvider.addListenNumInHomePage(dynamicBean.getPost_id(), "add_listen_num_in_audio_home_page_tag");
            }
        });
    }

    /**
     * 是否属于全屏状态
     */
    boolean mFull = false;

    /**
     * Scans the current child views, not adapter positions, for the first video player whose
     * visible area covers its full height. For a 300px player, a visible rect of top 0 and bottom
     * 300 qualifies, while top 50 and bottom 300 is partly off screen and is skipped. If no such
     * player exists, every video is released.
     */
    private void autoPlayVideo(RecyclerView view) {
        L.e("videoTest", "firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " + visibleCount);
        // Here i is a child index of the RecyclerView, not an adapter position. visibleCount is
        // refreshed in every onScrolled.
        for (int i = 0; i < visibleCount; i++) {
            // Children are null-checked because visibleCount comes from the last onScrolled and
            // can be larger than the number of children now laid out.
            if (view == null || view.getChildAt(i) == null) {
                continue;
            }
            if (view.getChildAt(i).findViewById(R.id.home_item_dynamic_es_video) != null) {
                ESVideoPlayer videoPlayer = (ESVideoPlayer) view.getChildAt(i).findViewById(R.id.home_item_dynamic_es_video);
                Rect rect = new Rect();
                videoPlayer.getLocalVisibleRect(rect);
                int videoHeight = videoPlayer.getHeight();
                L.e("videoTest", "i=" + i + "===videoheight3:" + videoHeight + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    // A fully visible player in any state other than normal or error is left
                    // alone, and the scan stops, so a video already playing is not restarted.
                    if (videoPlayer.getCurrentState() != GSYVideoPlayer.CURRENT_STATE_NORMAL
                            && videoPlayer.getCurrentState() != GSYVideoPlayer.CURRENT_STATE_ERROR) {
                        return;
                    }
                    L.e("videoTest", videoPlayer.getCurrentState() + "======================performClick======================");
                    // Playback starts only when NetUtil.getNetworkState returns NETWORK_WIFI.
                    // Otherwise nothing starts, but the method still returns, so the final release
                    // below is skipped.
                    if (NetUtil.NETWORK_WIFI == NetUtil.getNetworkState(getActivity())) {
                        bodyDynamicHolder.stopAudioPlayer();
                        videoPlayer.startPlayLogic();
                    }
                    return;
                }
            }
        }
        L.e("videoTest", "======================releaseAllVideos=====================");
        // Reached only when no child has a fully visible player, so any video still playing is
        // stopped.
        ESVideoPlayer.releaseAllVideos();
    }

    /**
     * Title-bar button that hands off to the listener set through setOnHomeRecordListener. If none
     * is set, the tap does nothing.
     */
    @OnClick(R.id.subscribe_home_title_share_iv_content)
    protected void startRecordVideo() {
        if (homeRecordListener != null) {
            homeRecordListener.homeRecordVideoListener();
        }
    }

    /**
     * Title-bar button that opens the wish column screen.
     */
    @OnClick(R.id.subscribe_home_title_back_content)
    protected void startColumnWish() {
        //跳转到悬赏栏界面
        ActivitySkipUtil.skipActivity(getActivity(), SubscribeColumnWishActivity.class);
    }

    //获取动态
    @Subscriber(tag = "get_user_1_friend_dynamic_tag")
    protected void getHomeDynamic(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both indicators are finished because the response does not say which gesture started it.
        hostRefreshLayout.finishRefreshing();
        hostRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                // If parsing throws, the list, cursor and state view are left as they were.
                try {
                    JSONArray dynamic = info.getJSONArray("dynamic");
                    List<SubscribeDynamicBean.DynamicBean> dynamicList = dynamic.toJavaList(SubscribeDynamicBean.DynamicBean.class);

                    if (isRefresh) {
                        if (dynamicList.size() == 0) {
                            //提示当前用户暂时无动态信息
                            homeStateLayout.showExtraView();
                        } else {
                            homeStateLayout.showContentView();
                            lastDataId = dynamicList.get(dynamicList.size() - 1).getCreatetime();
                            subscribeDynamicAdapter.updateAllData(dynamicList, true);
                            // Load-more is switched back on by any non-empty refresh, since an
                            // earlier empty page may have turned it off.
                            hostRefreshLayout.setEnableLoadmore(true);
                        }
                    } else {
                        if (dynamicList.size() > 0) {
                            lastDataId = dynamicList.get(dynamicList.size() - 1).getCreatetime();
                        }
                        subscribeDynamicAdapter.loadMoreData(dynamicList);
                        if (dynamicList.size() == 0) {
                            hostRefreshLayout.setEnableLoadmore(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else {
            loadError(context, 2);
        }
    }

    //点赞
    @Subscriber(tag = "like_user_dynamic_tag")
    protected void getLikeDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            if (currentOprateBean != null) {
                currentOprateBean.setLikecount("1".equals(currentOprateBean.getIslike()) ?
                        "" + (Integer.parseInt(currentOprateBean.getLikecount()) - 1) :
                        "" + (Integer.parseInt(currentOprateBean.getLikecount()) + 1));
                currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");
                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    //删除动态
    @Subscriber(tag = "delete_user_dynamic_in_host_tag")
    public void deleteUserDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            subscribeDynamicAdapter.deleteDynamicByPosition(currentOpratePosi);
            if (subscribeDynamicAdapter.getItemCount() == 0) {
                homeStateLayout.showExtraView();
            }
        } else {
            loadError(context, 2);
        }
    }

    //关注用户
    @Subscriber(tag = "add_attention_user_in_host_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        //通知动态界面某个人的动态发生了变化
        setUserDynamicHasChanged();
        //通知发现动态动态界面某个人的动态发生了变化
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean, true);
        } else {
            loadError(context, 2);
        }
    }

    //取消关注用户
    @Subscriber(tag = "delete_attention_user_in_host_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        //通知动态界面某个人的动态发生了变化
        setUserDynamicHasChanged();
        //通知发现动态动态界面某个人的动态发生了变化
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean, false);
        } else {
            loadError(context, 2);
        }
    }

    //收藏动态
    @Subscriber(tag = "add_collection_in_host_page_tag")
    protected void addCollectionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            if (currentOprateBean != null) {
                currentOprateBean.setIs_collection("1".equals(currentOprateBean.getIs_collection()) ? "0" : "1");
                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    //获取单条动态的信息（从详情页回到主页时刷新该条动态）
    @Subscriber(tag = "get_user_dynamic_one_in_host_frg_tag")
    protected void getUserDynamicOneInHost(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            SubscribeDynamicBean.DynamicBean dynamicBean = JSON.toJavaObject(info, SubscribeDynamicBean.DynamicBean.class);
            /**
             * 以下为解决当从评论列表中回来时，其回复的信息不更新。
             */
            JSONArray  reply = info.getJSONArray("reply");
            List<SubscribeDynamicBean.DynamicBean.ReplyBean> replyBeanList = dynamicBean.getReply();
            // Pairs raw reply i with parsed reply i, which relies on both lists having the same
            // length and order.
            for (int i = 0; i < reply.size(); i++) {
                JSONObject obj = (JSONObject) reply.get(i);
                SubscribeDynamicBean.DynamicBean.ReplyBean replyBean = replyBeanList.get(i);
                replyBean.setRe_id(obj.getString("comment_id"));
                replyBean.setCreatetime(obj.getString("commenttime"));
                replyBean.setNickname(obj.getString("cname"));
                replyBean.setReply_user_id(obj.getString("puser_id"));
                replyBean.setReply_user(obj.getString("tname"));
            }
            subscribeDynamicAdapter.updateOneDataByPosition(currentOnePosi, dynamicBean);
        } else {
            loadError(context, 2);
        }
    }

    //解决音频播放添加播放次数
    @Subscriber(tag = "add_listen_num_in_audio_home_page_tag")
    protected void addListenNumInHomePage(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            currentOprateBean.setListen("" + (Integer.parseInt(currentOprateBean.getListen()) + 1));
            subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 一键发布事件
     */
    public void setOnHomeRecordListener(OnHomeRecordVideoListener listener) {
        this.homeRecordListener = listener;
    }

    /**
     * Created with no looper argument, so it uses the looper of the thread that built the
     * fragment. ShareSDK callbacks post what codes 1 (success), 2 (failure) and 3 (cancel), and
     * the dialog is dismissed from that thread.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://成功
                    // The dialog is dismissed only while it is not hidden. Only a failure also
                    // shows an error message.
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                case 2://失败
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                    break;
                case 3://取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Each share callback only posts its what code, and all dialog work happens in shareHandler.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareHandler.sendEmptyMessage(3);
    }

    /**
     * Called by other screens so that this fragment reloads the whole feed on its next resume or
     * show.
     */
    public static void setUserDynamicHasChanged() {
        // put "1"
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "1");
    }

    /**
     * Called by other screens so that the next resume or show re-fetches only the row remembered
     * by the last body or video click.
     */
    public static void setUserDynamicOneHasChanged() {
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "1");
    }

    //记录第一条可见条目、一屏大约有多少条item条目及总条目数
    public int firstVisible = 0, visibleCount = 0, totalCount = 0;
}
