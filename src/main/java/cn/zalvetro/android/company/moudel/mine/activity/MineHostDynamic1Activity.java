/*
 * Shows a user's profile page: a header row with the user's info, followed by that user's posts,
 * which load page by page through a footer pull. The user id comes in through the launch Bundle.
 * Comparing it with the logged-in user decides whether the page is in own-page or other-user mode,
 * and that mode is passed to the adapter and header holder. Taps on rows send requests through
 * MineProvider or SubscribeProvider and remember the row in currentOprateBean and
 * currentOpratePosi. The EventBus result handlers, matched by tag, then patch that row in the
 * adapter when the server code is "0". Share results from the platform listener go through a
 * Handler that dismisses the share dialog.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.adapter.MineHostDynamicAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.MineHostDynamicBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.holder.MineHostDynamicTitleHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostItemEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnHostDynamicTitleClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeDynamicHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.ZalvetroTextView;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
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
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Function:主页Dynamic.
 */

public class MineHostDynamic1Activity extends BaseActivity implements PlatformActionListener {
    /**
     * ButterKnife fills these views in onInit through ButterKnife.bind, so they are null before
     * that call and must not be used earlier.
     */
    @BindView(R.id.mine_host_dynamic_title_back_content)
    ViewGroup vgBack;
    @BindView(R.id.mine_host_dynamic_title_content)
    ViewGroup vgTitle;
    @BindView(R.id.mine_host_dynamic_title_stv)
    ZalvetroTextView stvTitle;
    @BindView(R.id.mine_host_dynamic_title_share_iv_content)
    ViewGroup vgShare;
    @BindView(R.id.mine_host_dynamic_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mine_host_dynamic_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_host_dynamic_state_layout)
    StateLayout stateLayout;

    /**
     * Both providers are initialized in initView with the base activity's HTTP publisher; every
     * request below goes through them.
     */
    private MineProvider mineProvider;
    private MineHostDynamicAdapter hostAdapter;
    private LinearLayoutManager hostLinearManger;

    /**
     * All three holders are registered on hostAdapter by bean class, so the adapter picks a holder
     * by the class of each item it holds.
     */
    private MineHostDynamicTitleHolder hostTitleHolder;
    private Mine_HostItemEmptyHolder hostEmptyHolder;
    private SubscribeDynamicHolder hostDynamicHolder;

    /**
     * The profile owner's id, read from the launch Bundle; it is also the id sent with every page
     * request.
     */
    private String userId;

    public static final String MINE_HOST_DYNAMIC_USERID = "mine_host_dynamic_userid";

    /**
     * Starts at -1 and is set to MINE_HOST or OTHER_HOST in initView; showDynamicShareDialog
     * refuses to share while it is still -1.
     */
    private int showHost = -1;
    public static final int MINE_HOST = 2001;
    public static final int OTHER_HOST = 2002;

    /**
     * True for the first page request and false for load-more, so the list result handler knows
     * whether to replace the whole list or append to it.
     */
    private boolean isRefresh = false;
    /**
     * Despite its name, it holds the createtime of the last loaded post, and that value is sent as
     * the paging cursor on the next load-more.
     */
    private String last_post_id;
    private MineHostDynamicBean.UserinfoBean hostUserInfo;
    /**
     * The header bean from the last header tap; the follow and unfollow results change its
     * isfriend and attentionme fields in place.
     */
    private MineHostDynamicBean.UserinfoBean currentTitleOprateBean;
    /**
     * The row most recently acted on, with its adapter position; each result handler writes its
     * change into this bean and pushes it back at currentOpratePosi.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    private int currentOpratePosi;

    private ZalvetroShareDialog shareDialog;
    /**
     * Set only from the first-page result; both share paths return silently while either of these
     * is empty.
     */
    private String userNameStr;
    private String userHeadImg;

    private SubscribeProvider subscribeProvider;


    /**
     * True while the photo viewer is open from this page, so onPause leaves audio playing;
     * onResume resets it.
     */
    private boolean isViewPic = false;

    /**
     * Key of a shared-preference flag that onResume reads and clears; when set, the last opened
     * post is fetched again.
     */
    public static final String BODY_ITEM_CHANGED = "is_body_item_changed";
    public static final String HOST_PAGE = "show_host_page";

    /**
     * Starts this page for the given user. An empty id, or the logged-in user's own id, gives the
     * own-page mode.
     */
    public static void startHostDynamicAc(Activity ac, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(MINE_HOST_DYNAMIC_USERID, userId);
        ActivitySkipUtil.skipActivity(ac, MineHostDynamic1Activity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_host_dynamic_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only when a row is remembered, so a flag set before any row was
        // opened stays set.
        boolean isChanged = SharedPrePublisher.getInstance().getBoolean(BODY_ITEM_CHANGED);
        if (isChanged && currentOprateBean != null) {
            mineProvider.getUserOneDynamic(currentOprateBean.getPost_id());
            SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);
        }
        // Coming back from the photo viewer ends the state in which onPause keeps audio playing.
        isViewPic = false;
        GSYVideoManager.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is stopped on pause unless the pause was caused by opening the photo viewer.
        if (hostDynamicHolder != null && !isViewPic) {
            hostDynamicHolder.stopAudioPlayer();
        }
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        hostDynamicHolder.stopAudioPlayer();

    }

    @Override
    protected void onClick(View view) {
    }

    private void initView() {
        // Provider singletons are initialized with this activity's publisher before anything can
        // send a request.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);

        // Stays empty when no one is logged in, so any non-empty userId then gives OTHER_HOST.
        String sharedUserId = "";
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (null != userInfo) {
            sharedUserId = userInfo.getUser_id();
        }

        Bundle mBundle = getIntent().getExtras();
        // The default is the field itself, which is still null here, so a missing key gives null
        // and therefore MINE_HOST.
        userId = mBundle.getString(MINE_HOST_DYNAMIC_USERID, userId);
        // If the logged-in id is "42", then userId "42" or an empty one gives MINE_HOST and userId
        // "7" gives OTHER_HOST.
        if (!TextUtils.isEmpty(userId) && !userId.equals(sharedUserId)) {
            showHost = OTHER_HOST;
        } else {
            showHost = MINE_HOST;
        }

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-down refresh is turned off and the header view is a no-header placeholder, so only
        // the bottom load-more gesture starts requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // isRefresh is cleared before the request, so the shared result handler appends
                // this page instead of replacing the list.
                isRefresh = false;
                mineProvider.getUserHostDynamic1List(userId, last_post_id, null, "get_user_host_dynamic_list_tag");
            }

        });

    }

    private void initData() {
        // The progress view stays up until the first list result arrives; the result handler
        // switches to content whether the request succeeded or not.
        stateLayout.showProgressView();
        // The adapter starts with no data; the first-page result fills it through updateAllData.
        hostAdapter = new MineHostDynamicAdapter(null, showHost);
        hostLinearManger = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(hostLinearManger);
        recyclerView.setAdapter(hostAdapter);

        hostTitleHolder = new MineHostDynamicTitleHolder(this, showHost);
        hostAdapter.register(MineHostDynamicBean.UserinfoBean.class, hostTitleHolder);

        hostEmptyHolder = new Mine_HostItemEmptyHolder(this);
        hostAdapter.register(Mine_HostDynamicEmptyBean.class, hostEmptyHolder);

        // The string argument names this page for the shared dynamic row holder, which other
        // screens also use.
        hostDynamicHolder = new SubscribeDynamicHolder(this, "mine_host_dynamic_page");
        hostAdapter.register(SubscribeDynamicBean.DynamicBean.class, hostDynamicHolder);

        // The first-page request is sent before the listeners are attached, so a tap made before
        // that point would find no listener set.
        getUserHostDynamicData();
        initListener();
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both positions are recomputed on every scroll event, and the playing audio row
                // is checked against them.
                firstVisibleItem = hostLinearManger.findFirstVisibleItemPosition();
                lastVisibleItem = hostLinearManger.findLastVisibleItemPosition();

                L.d("当前播放的位置： " + hostDynamicHolder.getAudioPlayPosition());
                // A negative position means no audio is playing. If audio plays at row 3 and rows
                // 5 to 9 are visible, it is stopped and the list is redrawn so that row shows its
                // stopped state.
                if (hostDynamicHolder.getAudioPlayPosition() >= 0) {
                    int position = hostDynamicHolder.getAudioPlayPosition();
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        hostDynamicHolder.stopAudioPlayer();
                        hostAdapter.notifyDataSetChanged();
                    }
                }

                // Counts are refreshed only when the first visible row changes, not on every pixel
                // of scrolling.
                if (firstVisible != firstVisibleItem) {
                    firstVisible = firstVisibleItem;
                    visibleCount = hostLinearManger.getChildCount();
                    totalCount = hostLinearManger.getItemCount();
                }
            }
        });

        //item click 回调
        hostDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The opened row is the one onResume refreshes when the detail changed it.
                currentOprateBean = dynamicBean;
                // HostDynamicDetailActivity gets only the post id; the local row is updated later
                // through onResume's refetch.
                currentOpratePosi = position;
                HostDynamicDetailActivity.startHostDynamicDetailAc(MineHostDynamic1Activity.this, dynamicBean.getPost_id());
            }
        });

        hostTitleHolder.setOnHostDynamicTitleClickListener(new OnHostDynamicTitleClickListener() {
            @Override
            public void hostDynamicTitleClickListener(int showHost, MineHostDynamicBean.UserinfoBean userInfoBean) {
                currentTitleOprateBean = userInfoBean;
                switch (showHost) {
                    case MINE_HOST:
                        ActivitySkipUtil.skipActivity(MineHostDynamic1Activity.this, Mine_HostModifyActivity.class);//修改个人信息
                        break;
                    case OTHER_HOST:
                        if ("1".equals(userInfoBean.getIsfriend())) {
                            mineProvider.deleteUserAttention(userInfoBean.getUser_id());
                        } else {
                            mineProvider.addUserAttention(userInfoBean.getUser_id());
                        }
                        break;
                }
            }
        });


        //动态操作按钮 (删除)回调
        hostDynamicHolder.setOnDynamicOperateClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOprateBean = dynamicBean;
                currentOpratePosi = position;
                String user_id = dynamicBean.getUser_id();
                // The delete sheet is shown only when the post's user_id equals the logged-in
                // user's id, so nothing happens for other users' posts or when no one is logged
                // in.
                Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                if (null != userInfo && userInfo.getUser_id().equals(user_id)) {
                    BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                            .appendItem("删除", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                @Override
                                public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                    if (dynamicBean != null) {
                                        // The row is removed only later, by
                                        // deleteUserDynamicResult, which uses currentOpratePosi as
                                        // it stands at that time.
                                        mineProvider.deleteUserDynamic(dynamicBean.getPost_id(), "user_dynamic_delete_tag");
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });

        //点赞 回调
        hostDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    currentOprateBean = dynamicBean;
                    currentOpratePosi = position;
                    // Only the request is sent here; getDynamicLikeResult flips the like state and
                    // count when the server confirms.
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(), "user_dynamic_like_tag");
                }
            }
        });

        //分享 回调
        hostDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The image for the share card depends on the post type: "1" and unknown types use
                // the author's head image, "0" and "2" the first picture, "3" the course image,
                // and "4" and "5" the video cover. Empty text gets a default line only for the
                // picture, course and video types.
                String content = dynamicBean.getContent();
                String url = "";
                switch (dynamicBean.getType()) {
                    case "1":
                        url = dynamicBean.getHead_img();
                        break;
                    case "0":
                    case "2":
                        if (TextUtils.isEmpty(content)) {
                            content = dynamicBean.getNickname() + "发布了动态图片！";
                        }
                        url = dynamicBean.getImgs().get(0);
                        break;
                    case "3":
                        if (TextUtils.isEmpty(content)) {
                            content = dynamicBean.getNickname() + "发布了动态！";
                        }
                        url = dynamicBean.getCourse_img();
                        break;
                    case "4":
                    case "5":
                        if (TextUtils.isEmpty(content)) {
                            content = dynamicBean.getNickname() + "发布了动态视频！";
                        }
                        url = dynamicBean.getVideo_img();
                        break;
                    default:
                        url = dynamicBean.getHead_img();
                        break;
                }
                showDynamicShareDialog(content, url, dynamicBean.getPost_id());
            }
        });

        hostDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // An is_collection of "0" sends "1" to add the collection, and any other value
                // sends "0" to remove it; addCollectionResult flips the local flag when this
                // succeeds.
                if ("0".equals(dynamicBean.getIs_collection())) {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "1", "add_collection_in_user_host_page_tag");
                } else {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "0", "add_collection_in_user_host_page_tag");
                }
            }
        });

        hostDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostColumnActivity.startColumnSectionAc(MineHostDynamic1Activity.this, dynamicBean.getSection_id());
            }
        });


        hostDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                // A null list, or a first URL containing ".gif", opens no viewer and leaves
                // isViewPic false.
                if (null == imageUrls || imageUrls.get(0).contains(".gif")) {
                    return;
                }
                isViewPic = true;
                ZalvetroShowPhotoActivity.startImageActivity(MineHostDynamic1Activity.this, imageViews, imageUrls, currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
            }
        });

        hostDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                DynamicPlayVideoActivity.startPlayVideoAc(MineHostDynamic1Activity.this, dynamicBean);
            }
        });

        hostDynamicHolder.setOnAudioContentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The listen count shown is increased only after the server confirms, in
                // addListenNumInHomePage.
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                subscribeProvider.addListenNumInHomePage(dynamicBean.getPost_id(), "add_listen_in_audio_mine_page_tag");
            }
        });
    }

    private void getUserHostDynamicData() {
        // Marks the next list result as a first page, so the adapter gets the whole bean: header
        // and posts.
        isRefresh = true;
        // A null cursor asks for the first page; load-more sends last_post_id in this place.
        mineProvider.getUserHostDynamic1List(userId, null, null, "get_user_host_dynamic_list_tag");
    }


    @OnClick(R.id.mine_host_dynamic_title_back_content)
    protected void finishThisPage() {
        finish();
    }


    @OnClick(R.id.mine_host_dynamic_title_share_iv_content)
    protected void showShareDialog() {
        // Both values come from the first-page result, so tapping share before it arrives does
        // nothing.
        if (TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(userHeadImg)) {
            return;
        }
        ZalvetroShareParams params = new ZalvetroShareParams(userNameStr + "在Learnly的学习故事", "向你介绍爱学习的 " + userNameStr + "……", userHeadImg, "https://www.learnly.example");
        shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(this).create();
        shareDialog.show(getSupportFragmentManager(), "");
    }

    @Subscriber(tag = "get_user_host_dynamic_list_tag")
    protected void getUserHostDynamicListResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The footer and progress state are ended before the code check, so a failed request also
        // stops the spinner.
        refreshLayout.finishLoadmore();
        stateLayout.showContentView();

        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (null != info) {
                try {
                    if (isRefresh) {
                        // The whole info object maps to one bean holding the header user info and
                        // the first batch of posts.
                        MineHostDynamicBean hostBean = JSON.toJavaObject(info, MineHostDynamicBean.class);
                        if (isRefresh) {
                            hostAdapter.updateAllData(hostBean);
                        }

                        hostUserInfo = hostBean.getUserinfo();
                        userNameStr = hostUserInfo.getNickname();
                        stvTitle.setText(userNameStr);
                        // An isteacher of "1" puts an identity icon 42 by 42 on the right of the
                        // title; otherwise -1 is passed to that same right slot.
                        if ("1".equals(hostUserInfo.getIsteacher())) {
                            ZalvetroDrawableChange.setViewDrawableDir(stvTitle, R.mipmap.subscribe_dynamic_play_video_user_identity_ic,
                                    42, 42, ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
                        } else {
                            ZalvetroDrawableChange.setViewDrawableDir(stvTitle, -1,
                                    42, 42, ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
                        }
                        userHeadImg = hostUserInfo.getHead_img();
                        List<SubscribeDynamicBean.DynamicBean> dynamic = hostBean.getDynamic();
                        if (null != dynamic && dynamic.size() > 0) {
                            // The createtime of the last post becomes the cursor; an empty first
                            // page leaves the cursor null.
                            SubscribeDynamicBean.DynamicBean dynamicBean = dynamic.get(dynamic.size() - 1);
                            last_post_id = dynamicBean.getCreatetime();
                        }
                    } else {
                        // Load-more parses only info.dynamic, so the header is left unchanged.
                        JSONArray dynamicArray = method.data().getJSONObject("info").getJSONArray("dynamic");
                        List<SubscribeDynamicBean.DynamicBean> dynamicList = dynamicArray.toJavaList(SubscribeDynamicBean.DynamicBean.class);
                        // An empty page leaves the cursor unchanged and adds nothing, so the next
                        // pull sends the same request again.
                        if (dynamicList != null && dynamicList.size() > 0) {
                            SubscribeDynamicBean.DynamicBean dynamicBean = dynamicList.get(dynamicArray.size() - 1);
                            last_post_id = dynamicBean.getCreatetime();
                            if (!isRefresh) {
                                hostAdapter.loadAllData(dynamicList);
                            }
                        } else {
                            if (!isRefresh) {
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any code other than "0" passes the server's context message to loadError.
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_user_attention_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both feed screens are marked as changed before the code is checked, so even a failed
        // unfollow marks them.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // attentionme is a numeric string, so "10" becomes "9" here; a value that does not
            // parse throws, and nothing catches it in this handler.
            currentTitleOprateBean.setIsfriend("0");//取消关注
            currentTitleOprateBean.setAttentionme(
                    (Integer.parseInt(currentTitleOprateBean.getAttentionme()) - 1) + "");//减去关注人数
            hostAdapter.updateTitleData(currentTitleOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_user_attention_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            // The reverse of the unfollow path: isfriend becomes "1", and an attentionme of "9"
            // becomes "10".
            currentTitleOprateBean.setIsfriend("1");//关注
            currentTitleOprateBean.setAttentionme(
                    (Integer.parseInt(currentTitleOprateBean.getAttentionme()) + 1) + "");//add粉丝
            hostAdapter.updateTitleData(currentTitleOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    //点赞处理
    @Subscriber(tag = "user_dynamic_like_tag")
    public void getDynamicLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            try {
                if (null != currentOprateBean) {
                    // The count moves opposite to the current islike value: with islike "1" and
                    // likecount "5", the result is "4" and islike becomes "0". The count is
                    // computed before islike is flipped, so the two lines must keep this order.
                    currentOprateBean.setLikecount("1".equals(currentOprateBean.getIslike()) ?
                            ((Integer.parseInt(currentOprateBean.getLikecount()) - 1) + "") :
                            ((Integer.parseInt(currentOprateBean.getLikecount()) + 1) + ""));//增加或减少点赞数
                    currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");
                    // A count that does not parse is caught by the surrounding try, and then
                    // neither field nor the row changes.
                    hostAdapter.updateDynamicDataByPos(currentOpratePosi, currentOprateBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    //添加或取消收藏
    @Subscriber(tag = "add_collection_in_user_host_page_tag")
    protected void addCollectionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            if (null != currentOprateBean) {
                // Only "1" counts as collected, so any other value, including null, becomes "1".
                currentOprateBean.setIs_collection("1".equals(currentOprateBean.getIs_collection()) ? "0" : "1");//收藏  取消收藏更新数据
                hostAdapter.updateDynamicDataByPos(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    //删除动态
    @Subscriber(tag = "user_dynamic_delete_tag")
    public void deleteUserDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            // Removes whatever row sits at the remembered position; the bean itself is not checked
            // again.
            hostAdapter.deleteDataByPos(currentOpratePosi);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "get_user_one_dynamic_tag")
    protected void getOneDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The changed flag is cleared before the code check, so a failed refetch does not run
        // again on the next resume.
        SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);//改变状态

        if ("0".equals(code)) {
            // The refetch returns a list, and its first element replaces the remembered row.
            List<SubscribeDynamicBean.DynamicBean> dynamic = method.data().getJSONObject("info").getJSONArray("dynamic").toJavaList(SubscribeDynamicBean.DynamicBean.class);
            //更新当前动态
            hostAdapter.updateDynamicDataByPos(currentOpratePosi, dynamic.get(0));
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_listen_in_audio_mine_page_tag")
    protected void addListenNumInHomePage(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            // A listen of "12" becomes "13"; the row is redrawn at the remembered position.
            currentOprateBean.setListen((Integer.parseInt(currentOprateBean.getListen()) + 1) + "");
            hostAdapter.updateDynamicDataByPos(currentOpratePosi, currentOprateBean);
        } else {
            loadError(context, 2);
        }

    }


    /**
     * Builds and shows the share dialog for one post. The title is the post text, cut to at most
     * 40 characters; the subtitle depends on whether this is the user's own page; the link ends
     * with the post id.
     */
    private void showDynamicShareDialog(String dynamicContent, String shareUrl, String postId) {
        int maxLength = 40;
        // A page mode still at -1, or post text that is still empty after the default-text step,
        // shows a data-error message. With the rules above, this is what happens for type "1"
        // posts with no text.
        if (-1 == showHost || TextUtils.isEmpty(dynamicContent)) {
            loadError("数据错误");
            return;
        }
        ZalvetroShareParams params;
        switch (showHost) {
            case MINE_HOST:
                if (TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(userHeadImg)) {
                    return;
                }
                // Text of 55 characters is cut to its first 40; text of 12 characters is used
                // whole.
                params = new ZalvetroShareParams(dynamicContent.substring(0, ((dynamicContent.length() <= maxLength) ? dynamicContent.length() : maxLength)),
                        "这是我的日常学习故事，有你参与更精彩！", shareUrl, "https://www.learnly.example/w/dynamic/detail/" + postId);

                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(this).create();
                shareDialog.show(getSupportFragmentManager(), "");
                break;
            case OTHER_HOST:
                if (TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(userHeadImg)) {
                    return;
                }
                // Same as the own-page case, except the subtitle includes the profile owner's
                // nickname.
                params = new ZalvetroShareParams(dynamicContent.substring(0, ((dynamicContent.length() <= maxLength) ? dynamicContent.length() : maxLength)),
                        userNameStr + "在Learnly的学习动态", shareUrl, "https://www.learnly.example/w/dynamic/detail/" + postId);

                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(this).create();
                shareDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The dialog is dismissed only when it is not hidden; an error also shows a
                    // share-failed message.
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
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
     * Set by the scroll listener whenever the first visible row changes: the first visible
     * position, the child count and the adapter item count.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

}
