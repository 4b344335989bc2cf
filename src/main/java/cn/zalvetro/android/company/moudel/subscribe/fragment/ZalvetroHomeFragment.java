/*
 * Shows a pull-to-refresh feed of user posts ("dynamics"), handles the row actions on it (like,
 * collect, share, delete, follow, unfollow) and autoplays the feed's videos. Each request goes to
 * a provider along with a tag string. The reply comes back to the @Subscriber method that carries
 * the same tag, and that method updates the adapter. Row actions first record the tapped bean and
 * its position in shared fields, and the matching reply handler reads those fields to patch that
 * row. Two "1"/"0" flags in SharedPrePublisher let other screens ask for a full reload or a reload
 * of one row, which onResume or onHiddenChanged then carries out. A scroll listener tracks the
 * visible range so that off-screen videos are released and a fully visible one starts on Wi-Fi.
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
 * Shows the feed and reacts to share outcomes: it is the share dialog's PlatformActionListener,
 * and the share SDK callbacks are routed through shareHandler. mHttpPublisher, used in onInit, is
 * inherited from the base fragment.
 */
@Deprecated
public class ZalvetroHomeFragment extends BaseSubscriberFragment implements PlatformActionListener {
    /**
     * Holds "1" while a full reload is pending and "0" otherwise. setUserDynamicHasChanged sets
     * it, and onResume or onHiddenChanged consume it by calling getSubscribeDynamic and writing
     * "0" back.
     */
    public static final String USER_DYNAMIC_HAS_CHANGED = "user_dynamic_changed"; // 要跟新动态时的标记
    /**
     * Checked only when the full-reload flag is not "1", because a full reload already covers the
     * single row. When it is "1", getOneDynamic refreshes the row saved in currentOnePosi.
     */
    public static final String USER_DYNAMIC_ONE_HAS_CHANGED = "user_dynamic_one_changed"; // 动态有个动态从详情页面过来改变的标记

    /**
     * ButterKnife fills these in onInit and clears them in onDestroyView, so they are only usable
     * between those two calls.
     */
    @BindView(R.id.home_host_refresh_layout)
    TwinklingRefreshLayout hostRefreshLayout;
    @BindView(R.id.home_host_recycler_view)
    RecyclerView hostRecyclerView;
    @BindView(R.id.home_host_state_layout)
    StateLayout homeStateLayout;
    @BindView(R.id.subscribe_home_title_back_content)
    ViewGroup vgBack;
    @BindView(R.id.subscribe_home_title_share_iv_content)
    ViewGroup vgPhoto;

    private SubscribeProvider subscribeProvider;
    private MineProvider mineProvider;
    private SubscribeDynamicAdapter subscribeDynamicAdapter;
    /**
     * The holders are registered with the adapter by item class, and initListener attaches all the
     * row click callbacks to them.
     */
    private SubscribeDynamicHolder bodyDynamicHolder;
    private SubscribeSearchTitleHolder searchTitleHolder;

    private Unbinder unbinder;
    private ZalvetroShareDialog shareDialog; // 分享对话框

    private LinearLayoutManager hostLinearManger; // 首页用线性布局

    /**
     * The list reply uses one tag for both refresh and load-more, so this flag, set just before
     * each request, is the only way getHomeDynamic tells them apart. true replaces the data, false
     * appends.
     */
    private boolean isRefresh = false;
    /**
     * Written by each row action before its request and read by that action's reply handler. Only
     * the latest tapped row is held.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean; // 当前操作的动态相关数据
    private int currentOpratePosi; // 当前操作的动态的位置

    /**
     * Set when a row body is tapped to open the detail screen. getOneDynamic does nothing while
     * this is null or the position is still -1.
     */
    private SubscribeDynamicBean.DynamicBean currentOneBean; // 点击进入详情的动态
    private int currentOnePosi = -1; // 点击进入详情的动态的位置

    /**
     * The createtime of the last item in the newest non-empty page, sent as the cursor argument by
     * onLoadMore. It is empty until the first page arrives.
     */
    private String lastDataId = "";
    /**
     * Supplied through setOnHomeRecordListener. startRecordVideo does nothing while it is null.
     */
    private OnHomeRecordVideoListener homeRecordListener; // 首页录制的监听

    /**
     * While true, onScrolled does not release a video that has scrolled off screen.
     */
    boolean mFull = false;

    View view;

    /**
     * The order matters. Binding must come first so the view fields exist, and the providers must
     * be ready before initData, which sends the first list request right away.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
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
        } else {
            // On hide, playback stops and all players are released. notifyDataSetChanged then
            // makes the rows rebind so their players draw in the stopped state.
            GSYVideoManager.onPause();
            GSYVideoPlayer.releaseAllVideos();
            subscribeDynamicAdapter.notifyDataSetChanged();
        }
    }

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
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, so later callbacks must not touch them.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused rather than released, so GSYVideoManager.onResume in onResume can
        // continue it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * Sets up the refresh layout, the list's layout manager and the empty view, and clears any
     * stale reload flags.
     */
    private void initView() {
        hostRefreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        hostRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        hostRefreshLayout.setMaxBottomHeight(1000);
        hostRefreshLayout.setMaxHeadHeight(1000);
        hostRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Pull-down asks for the first page without a cursor. Pull-up passes lastDataId. Both
            // send the same tag, and isRefresh tells getHomeDynamic which one it is.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                subscribeProvider.getUserFriendDynamic("1", null, null, "get_user_friend_dynamic_tag");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                subscribeProvider.getUserFriendDynamic("1", lastDataId, null, "get_user_friend_dynamic_tag");
            }
        });

        // Kept in a field because onScrolled asks it for the first and last visible positions and
        // the child and item counts.
        hostLinearManger = new LinearLayoutManager(getActivity());
        hostRecyclerView.setLayoutManager(hostLinearManger);

        initHomeDynamicEmptyView();

        // Both flags are cleared at start-up because initData already loads the feed. Without
        // this, a "1" left from an earlier session would trigger a second load on the first
        // onResume.
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "0");
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "0");

    }

    // 动态的空布局
    private void initHomeDynamicEmptyView() {
        // The inflated view becomes the state layout's extra view. getHomeDynamic and
        // deleteUserDynamicResult show it when the list is empty, and tapping its text opens the
        // recommended-users screen.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.home_dynamic_empty_view, null);
        TextView emptyTv = ButterKnife.findById(emptyView, R.id.home_dynamic_empty_view_tv);
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeRecommandUserActivity.startRecommandUserAc(getActivity());
            }
        });
        homeStateLayout.addExtraView(emptyView);
    }

    protected void initData() {
        // Each bean class is mapped to its holder, so the adapter chooses a row type from the
        // class of each item. initListener runs last because it needs both holders to exist.
        subscribeDynamicAdapter = new SubscribeDynamicAdapter(getActivity());
        hostRecyclerView.setAdapter(subscribeDynamicAdapter);

        // The holder's "main_host_page" string is compared with the player's play tag in
        // onScrolled, which is how the listener knows a playing video belongs to this feed. The
        // two strings must stay equal.
        bodyDynamicHolder = new SubscribeDynamicHolder(getActivity(), "main_host_page");
        subscribeDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, bodyDynamicHolder);

        searchTitleHolder = new SubscribeSearchTitleHolder();
        subscribeDynamicAdapter.register(SubscribeSearchTitle.class, searchTitleHolder);

        getSubscribeDynamic();
        // The progress view stays up until getHomeDynamic switches to the content view or the
        // empty view. On an error code or a parse failure it is not replaced.
        homeStateLayout.showProgressView();
        initListener();

    }

    /**
     * Loads the first page and marks the request as a refresh, so the reply replaces the whole
     * list.
     */
    private void getSubscribeDynamic(){
        isRefresh = true;
        subscribeProvider.getUserFriendDynamic("1", null, null, "get_user_friend_dynamic_tag");
    }

    /**
     * Fetches only the post last opened into detail, by its post id. getUserDynamicOneInHost then
     * replaces that row at currentOnePosi.
     */
    private void getOneDynamic(){
        if (currentOneBean != null && currentOnePosi != -1) {
            subscribeProvider.getUserDynamicOne(currentOneBean.getPost_id(), "get_user_dynamic_one_in_host_frg_tag");
        }
    }

    /**
     * Attaches the row callbacks from the holders, plus the scroll listener that drives autoplay.
     * Every callback receives the adapter position and the bean of the tapped row.
     */
    private void initListener() {

        searchTitleHolder.setOnSearchTitleClickListener(new OnSearchTitleClickListener() {
            @Override
            public void searchTitleClickListener() {
                FindComplexActivity.startFindAc(getActivity(), 0);
            }
        });

        // 点击头像的时候调用
        bodyDynamicHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), dynamicBean.getUser_id());
            }
        });

        // 点击首页内容事件
        bodyDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The position is recorded even when post_id is empty and no detail screen opens.
                // If the detail screen later sets the single-row flag, onResume refetches this
                // row.
                currentOneBean = dynamicBean;
                currentOnePosi = position;

                String post_id = dynamicBean.getPost_id();
                if (!TextUtils.isEmpty(post_id)) {
                    HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(), post_id);
                }
            }
        });

        // 点赞动作
        bodyDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    // The bean and position are saved so getLikeDynamicResult can flip the like
                    // state and count of this exact row.
                    currentOprateBean = dynamicBean;
                    currentOpratePosi = position;
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(), "like_user_dynamic_tag");
                }
            }
        });

        // 分享动作
        bodyDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {

                // The share title is the first 40 characters of the content. For example, 55
                // characters are cut to substring(0, 40), while 12 characters are used whole.
                int maxContentLength = 40;
                if (dynamicBean != null) {
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {

                        String dynamicContent = dynamicBean.getContent();
                        String userHeadImg = dynamicBean.getHead_img();
                        String userNameStr = dynamicBean.getNickname();
                        String postId = dynamicBean.getPost_id();

                        // Own posts and other users' posts differ only in the subtitle text. In
                        // both cases no dialog appears unless nickname and head image are
                        // non-empty. The fragment is passed as listener, so the share outcome
                        // returns to onComplete, onError or onCancel.
                        if (userInfo.getUser_id().equals(dynamicBean.getUser_id())) { // 自己的动态
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                ZalvetroShareParams params = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : maxContentLength), "这是我的日常学习故事，有你参与更精彩！", userHeadImg, "https://share.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(ZalvetroHomeFragment.this).create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        } else { // 其他用户的动态
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                ZalvetroShareParams params = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : maxContentLength), userNameStr + "在Nicebook的动态", userHeadImg, "https://share.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(ZalvetroHomeFragment.this).create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        }

                    }

                }
            }
        });

        // 收藏的操作逻辑
        bodyDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // A value of "0" means the post is not collected yet, so "1" is sent to add it.
                // Any other value sends "0" to remove it. addCollectionResult flips the local flag
                // once the server accepts.
                if ("0".equals(dynamicBean.getIs_collection())) {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "1", "add_collection_in_host_page_tag");
                } else {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "0", "add_collection_in_host_page_tag");
                }
            }
        });

        // 删除自己的动态或取消关注其他用户
        bodyDynamicHolder.setOnDynamicOperateClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    String user_id = dynamicBean.getUser_id();
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {
                        // A bottom sheet with a single item opens. On the user's own post that
                        // item deletes it, with the reply handled by deleteUserDynamicResult. On
                        // anyone else's post it unfollows the author, handled by
                        // deleteUserAttentionResult.
                        if (userInfo.getUser_id().equals(user_id)) {
                            BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder().appendItem("删除", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                @Override
                                public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                    if (dynamicBean != null) {
                                        mineProvider.deleteUserDynamic(dynamicBean.getPost_id(), "delete_user_dynamic_in_host_tag");
                                    }
                                    dialog.dismiss();
                                }
                            }).build();
                            dialog.show(getFragmentManager(), "");
                        } else {
                            BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder().appendItem("取消关注", new BaseBottomLinearSheetDialog.OnItemClickListener() {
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
            }
        });

        // 添加关注
        bodyDynamicHolder.setOnHostAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    // The author id comes from the just-saved bean. addUserAttentionResult later
                    // passes that same bean to the adapter.
                    mineProvider.addUserAttention(currentOprateBean.getUser_id(), "add_attention_user_in_host_tag");
                }
            }
        });

        // 首页动态帖子照片点击事件
        bodyDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {

                // The viewer opens only when the first URL does not contain ".gif". The list must
                // be non-empty because get(0) is read.
                if (imageUrls != null && !imageUrls.get(0).contains(".gif")) {
                    ZalvetroShowPhotoActivity.startImageActivity(getActivity(), imageViews, imageUrls, currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
                }

            }
        });

        // dynamic所在专栏被点击到的事件
        bodyDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Opens the column screen for the section id of the tapped post.
                MineHostColumnActivity.startColumnSectionAc(getActivity(), dynamicBean.getSection_id());
            }
        });

        // 设置滑动事件，滑动停止时自动播放，视频滑出屏幕时停止播放
        hostRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The visible range from the latest onScrolled call. These values are compared with
            // the playing video's adapter position.
            int firstVisibleItem;
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is attempted only once scrolling has settled to idle. The dragging and
                // settling states do nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 静止状态滑动
                        L.e("videoTest" , "SCROLL_STATE_IDLE");
                        autoPlayVideo(recyclerView);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 找到第一个可见的item的位置，以及最后一个可见item的位置
                firstVisibleItem = hostLinearManger.findFirstVisibleItemPosition();
                lastVisibleItem = hostLinearManger.findLastVisibleItemPosition();

                // A video is released only if it was started from this feed, is outside the
                // visible range and is not full screen. For example, if position 3 is playing
                // while items 5 to 9 are visible, 3 < 5 triggers the release. The adapter is then
                // refreshed so the row redraws its player idle.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) { // 如果有正在播放中的视频
                    int position = GSYVideoManager.instance().getPlayPosition();
                    String playTag = GSYVideoManager.instance().getPlayTag();
                    if (!TextUtils.isEmpty(playTag) && playTag.equals("main_host_page")) { // 如果播放的是首页的视频
                        if ((position < firstVisibleItem || position > lastVisibleItem) && !mFull) { // 如果播放中的视频超出屏幕
                            GSYVideoPlayer.releaseAllVideos(); // 就全部释放
                            subscribeDynamicAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // The visible and total counts are refreshed on every scroll callback.
                if (firstVisible != firstVisibleItem) { // 首次可见位置改变时更新
                    firstVisible = firstVisibleItem;
                }
                // getChildCount counts attached child views, which can include partly visible
                // rows. autoPlayVideo uses it as its loop bound.
                visibleCount = hostLinearManger.getChildCount();
                totalCount = hostLinearManger.getItemCount();

            }
        });

        // 视频点击
        bodyDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(), dynamicBean);
            }
        });

    }

    /**
     * Written by the scroll listener. Until the first scroll, visibleCount is 0, so autoPlayVideo
     * skips its loop and releases all videos.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

    // 自动播放视频
    private void autoPlayVideo(RecyclerView recyclerView) {
        L.e("videoTest", "firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " +visibleCount);
        // The index walks RecyclerView children, which are layout positions on screen, not adapter
        // positions. visibleCount comes from the last onScrolled call.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView != null && recyclerView.getChildAt(i) != null && recyclerView.getChildAt(i).findViewById(R.id.home_item_dynamic_es_video) != null) {
                ESVideoPlayer videoPlayer = (ESVideoPlayer) recyclerView.getChildAt(i).findViewById(R.id.home_item_dynamic_es_video);
                Rect rect = new Rect();
                videoPlayer.getLocalVisibleRect(rect); // 可见的区域范围
                int videoHeight = videoPlayer.getHeight(); // 获取video控件高度
                L.e("videoTest", "i=" + i + "===videoheight3:" + videoHeight + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);
                // The player counts as fully visible when the visible rectangle starts at 0 and
                // ends at its height. For a 400 px player with its top 200 px scrolled away,
                // rect.top is 200, so the loop moves on to the next child.
                if(rect.top == 0 && rect.bottom == videoHeight){
                    // 这可以判断该子view是可见view
                    if ((videoPlayer.getCurrentState() == ESVideoPlayer.CURRENT_STATE_NORMAL || videoPlayer.getCurrentState() == ESVideoPlayer.CURRENT_STATE_ERROR)) {
                        L.e("videoTest", videoPlayer.getCurrentState() + "======================performClick======================");

                        // Autoplay only happens on Wi-Fi. On other networks the fully visible
                        // player stays idle and other players are not released.
                        if (NetUtil.NETWORK_WIFI == NetUtil.getNetworkState(getActivity())) {
                            videoPlayer.startPlayLogic();
                        }
                    }
                    return;
                }
            }
        }
        L.e("videoTest", "======================releaseAllVideos=====================");
        ESVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.subscribe_home_title_share_iv_content)
    protected void startRecordVideo() {
        if (homeRecordListener != null) {
            homeRecordListener.homeRecordVideoListener();
        }
    }

    @OnClick(R.id.subscribe_home_title_back_content)
    protected void startColumnWish() {
        ActivitySkipUtil.skipActivity(getActivity(), SubscribeColumnWishActivity.class);
    }

    @Subscriber(tag = "get_user_friend_dynamic_tag")
    protected void getHomeDynamic(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        hostRefreshLayout.finishRefreshing();
        hostRefreshLayout.finishLoadmore();

        if ("0".equals(code)){
            JSONObject info = method.data().getJSONObject("info");

            if (info != null) {

                try {
                    JSONArray dynamic = info.getJSONArray("dynamic");
                    List<SubscribeDynamicBean.DynamicBean> dynamicList = dynamic.toJavaList(SubscribeDynamicBean.DynamicBean.class);

                    if (isRefresh) { // 是刷新数据
                        // An empty refresh shows the empty view and leaves the adapter's current
                        // data as it was.
                        if (dynamicList.size() == 0) {
                            homeStateLayout.showExtraView();
                        } else {
                            homeStateLayout.showContentView();
                            // The last item's createtime becomes the cursor that the next
                            // onLoadMore sends.
                            lastDataId = dynamicList.get(dynamicList.size() - 1).getCreatetime();

                            subscribeDynamicAdapter.updateAllData(dynamicList, true);
                            hostRefreshLayout.setEnableLoadmore(true);
                        }
                    } else { // 是加载更多
                        if (dynamicList.size() > 0) {
                            lastDataId = dynamicList.get(dynamicList.size() - 1).getCreatetime();
                        }
                        subscribeDynamicAdapter.loadMoreData(dynamicList);
                        // An empty page turns off pull-up loading. The next refresh that returns
                        // items turns it back on.
                        if (dynamicList.size() == 0) {
                            hostRefreshLayout.setEnableLoadmore(false);
                        }
                    }

                } catch (Exception e) {
                    return;
                }

            }
        } else {
            loadError(context, 2);
        }
    }




    @Subscriber(tag = "like_user_dynamic_tag")
    protected void getLikeDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            if (currentOprateBean != null) {
                currentOprateBean.setLikecount(
                        "1".equals(currentOprateBean.getIslike()) ?
                                "" + (Integer.parseInt(currentOprateBean.getLikecount()) - 1) :
                                "" + (Integer.parseInt(currentOprateBean.getLikecount()) + 1)
                );
                currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");
                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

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

    @Subscriber(tag = "add_attention_user_in_host_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean, true);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_attention_user_in_host_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean, false);
        } else {
            loadError(context, 2);
        }
    }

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

    @Subscriber(tag = "get_user_dynamic_one_in_host_frg_tag")
    protected void getUserDynamicOneInHost(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {

            JSONObject info = method.data().getJSONObject("info");

            SubscribeDynamicBean.DynamicBean dynamicBean = JSON.toJavaObject(info, SubscribeDynamicBean.DynamicBean.class);

            JSONArray reply = info.getJSONArray("reply");

            List<SubscribeDynamicBean.DynamicBean.ReplyBean> replyBeanList = dynamicBean.getReply();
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

    /**
     * Set by the host screen. The record button calls it.
     */
    public void setOnHomeRecordListener(OnHomeRecordVideoListener listener) {
        this.homeRecordListener = listener;
    }

    /**
     * Created on the thread that builds the fragment, so share callbacks coming from the share SDK
     * are turned into messages and the dialog is dismissed on that thread. what 1 means complete,
     * 2 error (which also shows a failure message) and 3 cancel.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!shareDialog.isHidden()) shareDialog.dismiss();
                    break;
                case 2:
                    if (!shareDialog.isHidden()) shareDialog.dismiss();
                    loadError("分享失败");
                    break;
                case 3:
                    if (!shareDialog.isHidden()) shareDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        shareHandler.sendEmptyMessage(3);
    }

    /**
     * 设置动态状态需要刷新的标记
     */
    public static void setUserDynamicHasChanged() {
        // Static, so other screens can request a reload without an instance. The flag is cleared
        // once this fragment reloads in onResume or onHiddenChanged.
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_HAS_CHANGED, "1");
    }

    /**
     * 设置一条动态状态需要刷新的标记
     */
    public static void setUserDynamicOneHasChanged() {
        // Read only when the full-reload flag is not "1". It refreshes the row last opened into
        // detail.
        SharedPrePublisher.getInstance().put(USER_DYNAMIC_ONE_HAS_CHANGED, "1");
    }

}
