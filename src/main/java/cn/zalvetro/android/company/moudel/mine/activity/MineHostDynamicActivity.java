/*
 * Shows a user's home page: a header with that user's profile, then that user's posts in a
 * RecyclerView, in one of two modes chosen by whether the requested user id matches the logged-in
 * user. Requests go through MineProvider and SubscribeProvider, and each reply comes back to a
 * @Subscriber method matched by tag. The first page replaces all adapter data, while later pages,
 * fetched by pulling up, are appended, using the last post's create time as the cursor. Click
 * listeners on the post and header holders record the touched post and its position in shared
 * fields, and the matching reply handler then edits that post and refreshes only its row. Share
 * callbacks from the SDK are passed through a Handler that dismisses the share dialog.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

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
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registered as the PlatformActionListener of every share dialog it builds, so share outcomes
 * arrive in onComplete, onError and onCancel at the end of the class.
 */
@Deprecated
public class MineHostDynamicActivity extends BaseActivity implements PlatformActionListener {

    /**
     * 个人主页本人
     */
    public static final int MINE_HOST = 2001;
    /**
     * 个人主页他人
     */
    public static final int OTHER_HOST = 2002;

    /**
     * 显示的页面
     */
    private int showHost = -1;

    /**
     * Bundle key under which startHostDynamicAc stores the id of the user whose page is shown;
     * initView reads it back from the intent extras.
     */
    public static final String MINE_HOST_DYNAMIC_USERID = "mine_host_dynamic_userid";
    /**
     * 当前条目改变的标志
     */
    public static final String BODY_ITEM_CHANGED = "is_body_item_changed";
    // 显示主页的标志
    public static final String HOST_PAGE = "show_host_page";
    /**
     * Pull-down refresh is switched off in initView, so this layout only drives load-more from the
     * bottom.
     */
    @BindView(R.id.mine_host_dynamic_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_host_dynamic_recycler_view)
    RecyclerView recyclerView;
    /**
     * Shows a progress view from initData until the first list reply arrives; the list reply
     * handler then switches to content whatever the result code.
     */
    @BindView(R.id.mine_host_dynamic_state_layout)
    StateLayout stateLayout;
    @BindView(R.id.mine_host_dynamic_title_content)
    ViewGroup vgTitle;
    @BindView(R.id.mine_host_dynamic_title_back_content)
    ViewGroup vgBack;
    @BindView(R.id.mine_host_dynamic_title_share_iv_content)
    ViewGroup vgShare;
    /**
     * Filled with the nickname from the first page reply, with an identity icon drawn on its right
     * when that user's isteacher field is "1".
     */
    @BindView(R.id.mine_host_dynamic_title_stv)
    ZalvetroTextView stvTitle;
    /**
     * Header row binder, built with the page mode so that its click callback reports that mode
     * along with the user bean.
     */
    private MineHostDynamicTitleHolder hostTitleHolder;
    /**
     * Id of the user whose page is shown; when it is empty or equals the logged-in id, the page
     * runs in own-page mode.
     */
    private String userId;
    private MineProvider mineProvider;
    private SubscribeProvider subscribeProvider;
    /**
     * 数据是否刷新
     */
    private boolean isRefresh = false;
    /**
     * Paging cursor sent with each load-more request. It holds the create time of the last post in
     * the latest reply, not a post id, and stays null until a reply contains posts.
     */
    private String last_post_id;
    /**
     * Binder for post rows; initListener attaches every post-level click listener to it.
     */
    private SubscribeDynamicHolder hostDynamicHolder;
    /**
     * Dialog created by the latest share action; shareHandler dismisses this instance when the SDK
     * reports an outcome.
     */
    private ZalvetroShareDialog shareDialog;
    /**
     * 当前改变数据的动态对象
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    /**
     * 当前的位置
     */
    private int currentOpratePosi;
    private Mine_HostItemEmptyHolder hostEmptyHolder;
    /**
     * Profile block from the latest first-page reply, source of the nickname and head image below.
     */
    private MineHostDynamicBean.UserinfoBean hostUserInfo;
    private MineHostDynamicAdapter hostAdapter;
    /**
     * Nickname and head image of the page's user, set only by the first page reply; both share
     * paths do nothing while either is still empty.
     */
    private String userNameStr;
    private String userHeadImg;

    /**
     * 删除或者添加关注改变的用户
     */
    private MineHostDynamicBean.UserinfoBean currentTitleOprateBean;

    /**
     * Entry point for other screens: puts the target user id in the bundle and opens this
     * activity; a null or empty id opens the logged-in user's own page.
     */
    public static void startHostDynamicAc(Activity ac, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(MINE_HOST_DYNAMIC_USERID, userId);
        ActivitySkipUtil.skipActivity(ac, MineHostDynamicActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_host_dynamic_activity);

        ButterKnife.bind(this);

        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        initView();
        initData();
    }

    /**
     * Runs on every return to this page, including after the post detail page opened by a row
     * click. When the shared BODY_ITEM_CHANGED flag is true and a post was recorded, it asks for
     * that one post again so the single-post reply handler can replace its row, then clears the
     * flag so the refetch happens once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 判断动态条目是否改变
        boolean isChanged = SharedPrePublisher.getInstance().getBoolean(BODY_ITEM_CHANGED);
        if (isChanged && null != currentOprateBean) {
            // 获取改变后的数据
            mineProvider.getUserOneDynamic(currentOprateBean.getPost_id());

            // 恢复
            SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);
        }
    }

    private void initView() {
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        // Stays empty when no user is logged in, so the check below treats any non-empty requested
        // id as another user's page.
        String sharedUserId = "";
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null)
            sharedUserId = userInfo.getUser_id();
        Bundle mBundle = getIntent().getExtras();
        // Falls back to the field's current value, still null at this point, when the bundle lacks
        // the key.
        userId = mBundle.getString(MINE_HOST_DYNAMIC_USERID, userId);

        // Example: logged-in id "7" with requested id "9" gives OTHER_HOST; a requested id of "7",
        // or an empty one, gives MINE_HOST.
        if (!TextUtils.isEmpty(userId) && !userId.equals(sharedUserId)) {
            showHost = MineHostDynamicActivity.OTHER_HOST;
        } else {
            showHost = MineHostDynamicActivity.MINE_HOST;
        }

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Only load-more is enabled; the first page is requested once from initData, and nothing
        // reloads it by pulling down.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000f);
        refreshLayout.setMaxHeadHeight(1000f);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 上拉加载数据的时候
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Clearing the flag makes the list reply handler read only the dynamic array and
                // append it, instead of replacing the whole page.
                isRefresh = false;
                // Uses the same tag as the first load, so both replies reach
                // getUserHostDynamicListResult; last_post_id is the cursor from the previous
                // reply.
                mineProvider.getUserHostDynamicList(userId, last_post_id, null, "get_user_host_dynamic_list_tag");
            }
        });
    }

    private void initData() {
        // 显示加载框
        stateLayout.showProgressView();
        // The adapter starts with no data and takes the page mode; its three row types are bound
        // by registering one holder per bean class below.
        hostAdapter = new MineHostDynamicAdapter(null, showHost);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(hostAdapter);

        hostTitleHolder = new MineHostDynamicTitleHolder(this, showHost);
        hostAdapter.register(MineHostDynamicBean.UserinfoBean.class, hostTitleHolder);

        hostEmptyHolder = new Mine_HostItemEmptyHolder(this);
        hostAdapter.register(Mine_HostDynamicEmptyBean.class, hostEmptyHolder);

        hostDynamicHolder = new SubscribeDynamicHolder(this, "mine_host_dynamic_page");
        hostAdapter.register(SubscribeDynamicBean.DynamicBean.class, hostDynamicHolder);

        // Requests the first page; its reply lands in getUserHostDynamicListResult with isRefresh
        // set to true.
        getUserHostDynamicData();

        initListener();
    }

    /**
     * Attaches every click listener. Most of them store the clicked post and its adapter position
     * in currentOprateBean and currentOpratePosi, and the reply handlers apply each server result
     * to whatever was stored last.
     */
    private void initListener() {
        hostDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOprateBean = dynamicBean;
                currentOpratePosi = position;
                // The post stays recorded after the detail page opens, so onResume can refetch it
                // if that page set the changed flag.
                HostDynamicDetailActivity.startHostDynamicDetailAc(MineHostDynamicActivity.this, dynamicBean.getPost_id());
            }
        });

        hostTitleHolder.setOnHostDynamicTitleClickListener(new OnHostDynamicTitleClickListener() {
            @Override
            public void hostDynamicTitleClickListener(int showHost, MineHostDynamicBean.UserinfoBean userInfoBean) {
                // Kept so the follow and unfollow reply handlers update this same header object
                // before redrawing it.
                currentTitleOprateBean = userInfoBean;
                switch (showHost) {
                    case MineHostDynamicActivity.MINE_HOST:
                        ActivitySkipUtil.skipActivity(MineHostDynamicActivity.this, Mine_HostModifyActivity.class);
                        break;
                    case MineHostDynamicActivity.OTHER_HOST:
                        // An isfriend of "1" sends an unfollow request; any other value sends a
                        // follow request.
                        if ("1".equals(userInfoBean.getIsfriend())) {
                            mineProvider.deleteUserAttention(userInfoBean.getUser_id());
                        } else {
                            mineProvider.addUserAttention(userInfoBean.getUser_id());
                        }
                        break;
                }
            }
        });

        hostDynamicHolder.setOnDynamicOperateClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOprateBean = dynamicBean;
                currentOpratePosi = position;

                final String user_id = dynamicBean.getUser_id();

                Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                // The delete sheet is shown only for the logged-in user's own posts; on anyone
                // else's post this click records the item and does nothing more.
                if (userInfo != null && userInfo.getUser_id().equals(user_id)) {
                    BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                            .appendItem("删除", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                @Override
                                public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                    // The request uses the post captured from the listener
                                    // argument; its reply handler removes the row at the
                                    // currentOpratePosi stored above.
                                    if (null != dynamicBean)
                                        mineProvider.deleteUserDynamic(dynamicBean.getPost_id(), "user_dynamic_delete_tag");
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });

        hostDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (null != dynamicBean) {
                    currentOprateBean = dynamicBean;
                    currentOpratePosi = position;

                    // Only the post id is sent; the reply handler works out like or unlike by
                    // flipping islike and adjusting likecount locally.
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(), "user_dynamic_like_tag");
                }
            }
        });

        hostDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Picks a preview image and fallback text by post type. Types "1" and unknown
                // types get no fallback, so if their content is empty, showDynamicShareDialog
                // rejects them.
                String shareImgUrl;
                String shareContent = dynamicBean.getContent();

                switch (dynamicBean.getType()) {
                    case "1":
                        shareImgUrl = dynamicBean.getHead_img();
                        break;
                    case "0":
                    case "2":
                        // 图片动态
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = dynamicBean.getNickname() + "发布了动态图片！";
                        }
                        // Uses the first image as the preview, so these types need a non-empty
                        // image list.
                        shareImgUrl = dynamicBean.getImgs().get(0);
                        break;
                    case "3":
                        // 课程动态
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = dynamicBean.getNickname() + "发布了动态！";
                        }
                        shareImgUrl = dynamicBean.getCourse_img();
                        break;
                    case "4":
                    case "5":
                        // 视频动态
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = dynamicBean.getNickname() + "发布了动态视频！";
                        }
                        shareImgUrl = dynamicBean.getVideo_img();
                        break;
                    default:
                        shareImgUrl = dynamicBean.getHead_img();
                        break;
                }
                showDynamicShareDialog(shareContent, shareImgUrl, dynamicBean.getPost_id());
            }
        });

        hostDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;

                // Sends the desired new state: "0" requests "1", and any other value, including
                // null, requests "0"; the reply handler flips the local flag to match.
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
                // 点击了课程封面
                MineHostColumnActivity.startColumnSectionAc(MineHostDynamicActivity.this, dynamicBean.getSection_id());
            }
        });

        hostDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                // Opens the photo viewer only when the first URL does not contain ".gif"; a post
                // whose first image is a GIF does nothing here.
                if (null != imageUrls && !imageUrls.get(0).contains(".gif")) {
                    ZalvetroShowPhotoActivity.startImageActivity(MineHostDynamicActivity.this, imageViews, imageUrls, currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
                }
            }
        });

        hostDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Hands the whole post bean to the video player screen; no item state is recorded
                // for this click.
                DynamicPlayVideoActivity.startPlayVideoAc(MineHostDynamicActivity.this, dynamicBean);
            }
        });
    }

    /**
     * Sets isRefresh before the request so the reply is parsed as a full page object with
     * userinfo; the cursor argument is null for this first page.
     */
    private void getUserHostDynamicData() {
        isRefresh = true;
        mineProvider.getUserHostDynamicList(userId, null, null, "get_user_host_dynamic_list_tag");
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.mine_host_dynamic_title_back_content)
    protected void finishThisPage() {
        finish();
    }

    @OnClick(R.id.mine_host_dynamic_title_share_iv_content)
    protected void showShareDialog() {
        // Shares the user page itself, and does nothing until the first page reply has filled both
        // userNameStr and userHeadImg.
        if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
            ZalvetroShareParams params = new ZalvetroShareParams(userNameStr
                    + "在Nicebook的学习故事", "向你介绍爱学习的 "
                    + userNameStr + "……", userHeadImg, "https://www.studyapp.example");
            shareDialog = new ZalvetroShareDialog.Builder()
                    .setShareParams(params)
                    .setShareListener(this)
                    .create();
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Subscriber(tag = "get_user_host_dynamic_list_tag")
    protected void getUserHostDynamicListResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Ends the load-more animation and leaves the progress view for every reply, success or
        // error, so neither stays on screen.
        refreshLayout.finishLoadmore();
        stateLayout.showContentView();
        if ("0".equals(code)) {
            List<SubscribeDynamicBean.DynamicBean> dynamicList;
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                try {
                    // Tells first-page replies, which carry the full object with userinfo, from
                    // load-more replies, where only info.dynamic is read.
                    if (isRefresh) {
                        MineHostDynamicBean hostBean = JSON.toJavaObject(info, MineHostDynamicBean.class);
                        if (isRefresh) {
                            // Replaces all adapter rows with the header, posts and any empty-state
                            // item that the page bean yields.
                            hostAdapter.updateAllData(hostBean);
                        }
                        hostUserInfo = hostBean.getUserinfo();
                        userNameStr = hostUserInfo.getNickname();
                        stvTitle.setText(userNameStr);
                        if ("1".equals(hostUserInfo.getIsteacher())) {
                            ZalvetroDrawableChange.setViewDrawableDir(
                                    stvTitle,
                                    R.mipmap.subscribe_dynamic_play_video_user_identity_ic,
                                    42,
                                    42,
                                    ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
                        } else {
                            ZalvetroDrawableChange.setViewDrawableDir(
                                    stvTitle,
                                    -1,
                                    42,
                                    42,
                                    ZalvetroDrawableChange.Dir.CHANGE_RIGHT);
                        }
                        userHeadImg = hostUserInfo.getHead_img();
                        dynamicList = hostBean.getDynamic();
                        // An empty first page leaves last_post_id as it was, so a later load-more
                        // still sends null.
                        if (null != dynamicList && dynamicList.size() > 0) {
                            SubscribeDynamicBean.DynamicBean dynamicBean = dynamicList.get(dynamicList.size() - 1);
                            last_post_id = dynamicBean.getCreatetime();
                        }
                    } else {
                        // Load-more path: the dynamic array is converted into post beans that are
                        // appended below the existing rows.
                        JSONArray dynamicArray = method.data().getJSONObject("info").getJSONArray("dynamic");
                        dynamicList = dynamicArray.toJavaList(SubscribeDynamicBean.DynamicBean.class);
                        if (null != dynamicList && dynamicList.size() > 0) {
                            // Example: a reply with 10 posts takes the cursor from the post at
                            // index 9, and those 10 posts are appended.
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
                    // Parse or binding failures are only printed; rows already on screen stay as
                    // they were.
                    e.printStackTrace();
                }
            }
        } else {
            // A non-"0" code shows the server's context message; the list is left unchanged.
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_user_attention_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // The home and find feeds are marked stale before the code is checked, so they are flagged
        // even when the request failed.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // Example: attentionme "12" becomes "11"; the value must parse as an int, or a
            // NumberFormatException leaves this handler.
            currentTitleOprateBean.setIsfriend("0");
            currentTitleOprateBean.setAttentionme("" + (Integer.parseInt(currentTitleOprateBean.getAttentionme()) - 1));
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
            currentTitleOprateBean.setIsfriend("1");
            // Mirror of the unfollow case: isfriend becomes "1" and, for example, attentionme "12"
            // becomes "13".
            currentTitleOprateBean.setAttentionme("" + (Integer.parseInt(currentTitleOprateBean.getAttentionme()) + 1));

            hostAdapter.updateTitleData(currentTitleOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "user_dynamic_like_tag")
    public void getDynamicLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            try {
                if (null != currentOprateBean) {
                    // The count is adjusted from the old islike value before that flag is flipped:
                    // islike "1" with likecount "7" gives "6" and islike "0"; islike "0" with "7"
                    // gives "8" and "1".
                    currentOprateBean.setLikecount(
                            "1".equals(currentOprateBean.getIslike()) ?
                                    "" + (Integer.parseInt(currentOprateBean.getLikecount()) - 1) :
                                    "" + (Integer.parseInt(currentOprateBean.getLikecount()) + 1));
                    // Must run after the count update, because that update reads the old islike
                    // value.
                    currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");

                    // Redraws only the recorded row; a likecount that is not an int lands in the
                    // catch below and leaves the row unchanged.
                    hostAdapter.updateDynamicDataByPos(currentOpratePosi, currentOprateBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_collection_in_user_host_page_tag")
    protected void addCollectionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            if (null != currentOprateBean) {
                // Flips the local flag once the server accepts, matching the state sent by the
                // collection click listener.
                currentOprateBean.setIs_collection(
                        "1".equals(currentOprateBean.getIs_collection()) ?
                                "0" : "1");

                hostAdapter.updateDynamicDataByPos(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "user_dynamic_delete_tag")
    public void deleteUserDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            // Removes the row at the position recorded when the delete sheet was opened.
            hostAdapter.deleteDataByPos(currentOpratePosi);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "get_user_one_dynamic_tag")
    protected void getOneDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // 恢复
        SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);
        if ("0".equals(code)) {
            // Replaces the row at the recorded position with the first post of the reply.
            List<SubscribeDynamicBean.DynamicBean> dynamic = method.data().getJSONObject("info").getJSONArray("dynamic").toJavaList(SubscribeDynamicBean.DynamicBean.class);
            hostAdapter.updateDynamicDataByPos(currentOpratePosi, dynamic.get(0));
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 显示分享框
     */
    private void showDynamicShareDialog(String dynamicContent, String shareUrl, String postId) {
        // 用于截取的动态文字
        final int MAX_CONTENT_LENGTH = 40;

        // Rejects the share when the page mode is unset or there is no text; callers supply
        // fallback text for most post types, so this mostly stops type "1" and unknown types with
        // empty content.
        if (-1 == showHost || TextUtils.isEmpty(dynamicContent)) {
            loadError("数据错误");
            return;
        }

        // Despite its name, this holds the preview image URL, passed in the same argument position
        // that the page share uses for the head image.
        String shareContent = shareUrl;

        switch (showHost) {
            case MineHostDynamicActivity.MINE_HOST:
                // Although the image comes from the post, sharing still waits until the page
                // user's name and head image have loaded.
                if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                    // The title is the post text cut to at most 40 characters: a 55-character text
                    // keeps its first 40, and a 12-character text is kept whole.
                    ZalvetroShareParams params = new ZalvetroShareParams(
                            dynamicContent.substring(
                                    0,
                                    dynamicContent.length() <= MAX_CONTENT_LENGTH ? dynamicContent.length() : MAX_CONTENT_LENGTH),
                            "这是我的日常学习故事，有你参与更精彩！",
                            shareContent,
                            "https://www.studyapp.example/w/dynamic/detail/" + postId);
                    shareDialog = new ZalvetroShareDialog.Builder()
                            .setShareParams(params)
                            .setShareListener(this)
                            .create();
                    shareDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case MineHostDynamicActivity.OTHER_HOST:
                if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                    // Same truncated title as the own-page case; only the second text differs,
                    // built here from the page user's nickname.
                    ZalvetroShareParams params = new ZalvetroShareParams(
                            dynamicContent.substring(
                                    0,
                                    dynamicContent.length() <= MAX_CONTENT_LENGTH ? dynamicContent.length() : MAX_CONTENT_LENGTH),
                            userNameStr
                                    + "在Nicebook的学习动态",
                            shareContent,
                            "https://www.studyapp.example/w/dynamic/detail/" + postId);
                    shareDialog = new ZalvetroShareDialog.Builder()
                            .setShareParams(params)
                            .setShareListener(this)
                            .create();
                    shareDialog.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the activity, and messages
     * 1, 2 and 3 sent by onComplete, onError and onCancel are handled there.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case dismisses the dialog if it is still showing; only the error case also
            // shows a message.
            switch (msg.what) {
                case 1:
                    // 成功
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                case 2:
                    // 失败
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                    break;
                case 3:
                    // 取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Share success maps to message 1, which only dismisses the dialog.
        this.shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Share error maps to message 2, which dismisses the dialog and shows a failure message.
        this.shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Share cancel maps to message 3, which only dismisses the dialog.
        this.shareHandler.sendEmptyMessage(3);
    }
}
