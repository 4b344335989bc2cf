/*
 * Shows one user's profile page. It puts the header, a paged list of posted dynamics, study
 * courses and streak badges into one RecyclerView, and the adapter switches between them by header
 * tab. Requests go through MineProvider, and each result comes back to a tag-annotated subscriber
 * method that updates the adapter. Fields such as isRefresh, last_post_id and the clicked
 * positions and beans carry state from a request to its result. initView decides whether the page
 * is the viewer's own or another user's; that choice drives the post button, the header button
 * action and the share text. SharedPrePublisher flags let other screens ask onResume to reload the
 * page or one dynamic.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_HostAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostEmblemBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostBodyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostEmblemItemHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostItemEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostLineFeHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostStudyItemHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostTitleHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnCourseItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicBodyItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicOperateClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicSectionItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicShareClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeDynamicClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.CommonUtils;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

import org.simple.eventbus.Subscriber;

/**
 * 个人主页
 *
 * @Fields MINE_HOST 自己的主页
 *           <p>
 *           OTHER_HOST 别人的主页
 *           <p>
 *           KEY_OF_USERID KEY_OF_USERID
 *           </p>
 *           </p>
 */
@Deprecated
public class Mine_HostActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Bundle key under which callers may pass MINE_HOST or OTHER_HOST; initView reads it but then
     * overrides the value from the user id comparison.
     */
    public static final String HOST_PAGE = "show_host_page";
    /**
     * Page mode values stored in showHost and passed to the adapter and holders; MINE_HOST means
     * the shown user is the logged-in user.
     */
    public static final int MINE_HOST = 2001;
    public static final int OTHER_HOST = 2002;
    /**
     * Bundle key for the id of the user whose page is shown; an absent or empty id makes the page
     * the viewer's own.
     */
    public static final String KEY_OF_USERID = "key_of_user_id";
    @BindView(R.id.mine_host_title_back_content)
    ViewGroup vgBack;
    @BindView(R.id.mine_host_title_share_iv_content)
    ViewGroup vgShare;
    @BindView(R.id.mine_host_title_tv)
    TextView tvUserName;
    /**
     * Id sent with every dynamic-list request; it stays null when the caller passes none, which
     * makes the page the viewer's own.
     */
    private String userId;
    private String userNameStr;
    private String userHeadImg;

    /**
     * Holds -1 until initView sets MINE_HOST or OTHER_HOST; showDynamicShareDialog treats -1 as a
     * data error.
     */
    private int showHost = -1;
    private MineProvider mineProvider;
    /**
     * Filled only by a refresh result in getUserDynamicList; the study and badge tabs read its
     * user id, so those tabs expect a successful first load.
     */
    private Mine_HostBean.UserinfoBean hostUserInfo;
    /**
     * Header item captured when the follow button is tapped, so the follow and unfollow result
     * handlers know which object to change and redraw.
     */
    private Mine_HostBean.UserinfoBean callBackUserInfo;
    //下拉刷新布局
    @BindView(R.id.host_refresh_layout)
    TwinklingRefreshLayout hostRefreshLayout;
    @BindView(R.id.host_post_dynamic_iv)
    ImageView ivPostDynamic;
    //主界面RecyclerView
    @BindView(R.id.host_recycler_view)
    RecyclerView hostRecyclerView;
    //主界面适配器
    private Mine_HostAdapter hostAdapter;
    private Items hostItems;
    /**
     * Paging cursor: the post id of the last dynamic in the most recent page. It is sent with
     * load-more requests and is null before any data arrives.
     */
    private String last_post_id;
    /**
     * Tells getUserDynamicList how to treat the next result. It must be set before the request is
     * sent: true replaces the whole page, false appends one page.
     */
    private boolean isRefresh = false;
    //个人主页头部
    private Mine_HostTitleHolder titleHolder;
    //个人主页 主界面
    private Mine_HostBodyHolder mine_hostBodyHolder;
    //个人主页，暂无动态
    private Mine_HostItemEmptyHolder mineEmptyHolder;
    //个人主页学习信息
    private Mine_HostStudyItemHolder studyItemHolder;
    /**
     * Cached study info; while it is null, opening the study tab sends a request, and afterwards
     * the tab redraws from the cache.
     */
    private SubscribeCourse course;
    //个人主页勋章
    private Mine_HostEmblemItemHolder emblemItemHolder;
    /**
     * Cached badge list, built by getUserBadge; while it is null, opening the badge tab sends a
     * request.
     */
    private List<Mine_HostEmblemBean> emblemList;
    private String days;
    //右上角分享
    private ZalvetroShareDialog shareDialog;
    //用来判断动态是否发生变化
    public static final String BODY_ITEM_CHANGED = "is_body_item_changed";
    //标志是否刷新主页
    public static final String HAS_POST_DYNAMIC = "IS_USER_POST_DYNAMIC";
    //点击动态信息
    private Mine_HostBean.DynamicBean mBean;
    /**
     * Dynamic the user last opened or commented on; onResume uses its post id to refetch that
     * single item when BODY_ITEM_CHANGED is set.
     */
    private Mine_HostBean.DynamicBean mDynamicBean;
    /**
     * Adapter position of mDynamicBean, where getOneDynamicResult writes the refetched item.
     */
    private int mBodyItemPosition = -1;
    /**
     * Position, bean and prior like state of the last like tap, held until getDynamicLikeResult
     * applies the server result.
     */
    private int mPosition = -1;
    /**
     * True means the dynamic was already liked when tapped, so a successful result removes the
     * like; the result handler flips it afterwards.
     */
    private boolean mIsLike = false;
    //删除动态
    private Mine_HostBean.DynamicBean dynamicOperateBean;
    /**
     * Position and bean of the dynamic chosen in the operate sheet; deleteUserDynamicResult
     * removes this position from the adapter.
     */
    private int dynamicOperatePosition;
    //徽章，单位天，位图
    private int[] emblem = {3, 5, 7, 10, 14, 21, 30, 50, 100, 200, 300, 500};
    /**
     * emblemResId rows pair with emblem thresholds by index, as a badge image and its label, so
     * both arrays must keep the same length and order for getUserBadge to add matching badges.
     */
    private Object[][] emblemResId = {
            {R.mipmap.mine_host_emblem_badge_3, "连续3天徽章"},
            {R.mipmap.mine_host_emblem_badge_5, "连续5天徽章"},
            {R.mipmap.mine_host_emblem_badge_7, "连续7天徽章"},
            {R.mipmap.mine_host_emblem_badge_10, "连续10天徽章"},
            {R.mipmap.mine_host_emblem_badge_14, "连续14天徽章"},
            {R.mipmap.mine_host_emblem_badge_21, "连续21天徽章"},
            {R.mipmap.mine_host_emblem_badge_30, "连续30天徽章"},
            {R.mipmap.mine_host_emblem_badge_50, "连续50天徽章"},
            {R.mipmap.mine_host_emblem_badge_100, "连续100天徽章"},
            {R.mipmap.mine_host_emblem_badge_200, "连续200天徽章"},
            {R.mipmap.mine_host_emblem_badge_300, "连续300天徽章"},
            {R.mipmap.mine_host_emblem_badge_500, "连续500天徽章"}};
    //GridLayoutManager 的单行的Item个数
    private static final int SPAN_COUNT = 6;

    /**
     * Builds the page. Content and view binding come first so the bound views exist. The
     * body-changed flag is cleared so a stale value cannot trigger a refetch. The provider is set
     * up before initData sends its first request, and initView runs before initData because
     * initData attaches listeners to the holders that initView creates.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_host);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        //初始化共享参数
        SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    /**
     * Runs on every return to the page and checks the cross-screen flags. Each flag is cleared
     * after it is acted on, so one change causes one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // BODY_ITEM_CHANGED asks for a refetch of only the dynamic last opened; it is skipped
        // while no dynamic has been opened.
        boolean isChanged = SharedPrePublisher.getInstance().getBoolean(BODY_ITEM_CHANGED);
        if (isChanged && null != mDynamicBean) {
            mineProvider.getUserOneDynamic(mDynamicBean.getPost_id());
            SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);
        }

        // A new post or an edited profile needs the full page, so both flags lead to getUserHost,
        // which replaces the header and list.
        boolean has_post = SharedPrePublisher.getInstance().getBoolean(HAS_POST_DYNAMIC);
        boolean userInfoChanged = SharedPrePublisher.getInstance().getBoolean("user_info_changed_in_modify");
        if (has_post || userInfoChanged) {
            getUserHost();
            SharedPrePublisher.getInstance().put(HAS_POST_DYNAMIC, false);
            SharedPrePublisher.getInstance().put("user_info_changed_in_modify", false);
        }

    }

    /**
     * Decides the page mode, sets up the refresh layout and builds the RecyclerView with one
     * holder registered per item class.
     */
    private void initView() {
        String sharedUserId = "";
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (null != userInfo) {
            sharedUserId = userInfo.getUser_id();
        }
        Bundle mBundle = getIntent().getExtras();
        // The passed HOST_PAGE value is read but then overwritten below; only the user id
        // comparison decides the final mode.
        showHost = mBundle.getInt(HOST_PAGE, OTHER_HOST);
        userId = mBundle.getString(KEY_OF_USERID, userId);
        // Another user's page only when a non-empty id differs from the logged-in id. For example,
        // id "42" with logged-in id "7" gives OTHER_HOST, while an empty id or "7" gives
        // MINE_HOST.
        if (!TextUtils.isEmpty(userId) && !userId.equals(sharedUserId)) {
            showHost = OTHER_HOST;
        } else {
            showHost = MINE_HOST;
        }

        if (OTHER_HOST == showHost) {
            //发动态按钮
            showPostDynamicBtn(false);
        } else {
            showPostDynamicBtn(true);
        }
        //下拉刷新布局属性设置
        hostRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        hostRefreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-down refresh is turned off; reloading happens through onResume flags, and the
        // layout only offers load-more at the bottom.
        hostRefreshLayout.setEnableRefresh(false);
        hostRefreshLayout.setMaxBottomHeight(1000);
        hostRefreshLayout.setMaxHeadHeight(1000);
        // Load-more asks for the next page after last_post_id; isRefresh is cleared first so the
        // result is appended rather than replacing the page.
        hostRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                mineProvider.getUserDynamicList(userId, last_post_id, null);
            }
        });

        //主界面RecyclerView属性
        hostAdapter = new Mine_HostAdapter(this, hostItems, showHost);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        //设置Span_Size的属性
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // On a grid of SPAN_COUNT (6) columns, a course item spans 3, so two fit per row. A
            // badge item spans 2, so three fit per row. Every other item (header, dynamic, empty
            // and end markers) spans the full width of 6.
            @Override
            public int getSpanSize(int position) {
                int spanSize = SPAN_COUNT;
                if (hostAdapter.getItems().get(position) instanceof SubscribeCourse.CourseBean) {
                    spanSize = 3;
                } else if (hostAdapter.getItems().get(position) instanceof Mine_HostEmblemBean) {
                    spanSize = 2;
                } else {
                    spanSize = SPAN_COUNT;
                }
                return spanSize;
            }
        });
        // The layout manager goes on before the adapter, and the span lookup reads the adapter's
        // current items, so it follows whichever tab list the adapter shows.
        hostRecyclerView.setLayoutManager(layoutManager);
        //适配器设置
        hostRecyclerView.setAdapter(hostAdapter);
        //头部适配器，注册与设置
        titleHolder = new Mine_HostTitleHolder(this, showHost);
        // Each item class is mapped to its holder, so the adapter picks the view type by the class
        // of each object in its item list.
        hostAdapter.register(Mine_HostBean.UserinfoBean.class, titleHolder);

        //主页动态适配器
        mine_hostBodyHolder = new Mine_HostBodyHolder(this, showHost, Mine_HostBodyHolder.HostPage);
        hostAdapter.register(Mine_HostBean.DynamicBean.class, mine_hostBodyHolder);
        //暂无动态，空Holder注册，绑定
        mineEmptyHolder = new Mine_HostItemEmptyHolder(this);
        hostAdapter.register(Mine_HostDynamicEmptyBean.class, mineEmptyHolder);
        //学习信息，适配器注册与绑定
        studyItemHolder = new Mine_HostStudyItemHolder(this);
        hostAdapter.register(SubscribeCourse.CourseBean.class, studyItemHolder);
        //徽章适配器注册与绑定
        emblemItemHolder = new Mine_HostEmblemItemHolder(this);
        hostAdapter.register(Mine_HostEmblemBean.class, emblemItemHolder);
        //没有更多内容占位条
        hostAdapter.register(Mine_LineFeBean.class, new Mine_HostLineFeHolder(this));
    }

    /**
     * Starts the first full load and then wires the holders' click callbacks. Many callbacks only
     * record position and bean in fields that a later result handler or onResume reads.
     */
    private void initData() {
        getUserHost();
        //对个人主页动态的各种点击事件的回调
        mine_hostBodyHolder.setOnDynamicBodyItemClickListener(new OnDynamicBodyItemClickListener() {
            // Opening a dynamic records it and its position before leaving, so onResume can
            // refetch it if the detail screen set BODY_ITEM_CHANGED.
            @Override
            public void bodyItemClickListener(int position, Mine_HostBean.DynamicBean item) {
                mBodyItemPosition = position;
                mDynamicBean = item;
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("dynamic_detail_item_bean", item);
                mBundle.putInt(HOST_PAGE, showHost);
                ActivitySkipUtil.skipActivity((Activity) mContext, Mine_DynamicDetailActivity.class, mBundle);
            }
        });
        mine_hostBodyHolder.setOnDynamicPhotoItemClickListener(new OnDynamicPhotoItemClickListener() {
            @Override
            public void dynamicPhotoItemClickListener(
                    ImageView[] imageViews, ArrayList<String> imageUrls,
                    int currentPosition, String dynamicContent, boolean canShowDoContent) {
                //判断是用户有照片，暂不考虑GIF图
                if (null != imageUrls && !imageUrls.get(0).contains(".gif")) {
                    // Opens the photo viewer only when there is a URL list and the first URL does
                    // not contain ".gif". The page's user name and head image go along for the
                    // viewer's display.
                    ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls,
                            currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
                }
            }
        });
        // A comment tap only records the dynamic and its position; the BODY_ITEM_CHANGED path then
        // refreshes it on return.
        mine_hostBodyHolder.setOnDynamicCommentItemClickListener(new OnDynamicBodyItemClickListener() {
            @Override
            public void bodyItemClickListener(int position, Mine_HostBean.DynamicBean item) {
                mBodyItemPosition = position;
                mDynamicBean = item;
            }
        });
        // Stores the tap state before the like request, because getDynamicLikeResult needs the
        // position, bean and prior like state to update the count.
        mine_hostBodyHolder.setOnLikeDynamicClickListener(new OnLikeDynamicClickListener() {
            @Override
            public void listDynamicClickListener(int position, Mine_HostBean.DynamicBean bean, boolean isLike) {
                mPosition = position;
                mIsLike = isLike;
                mBean = bean;
                mineProvider.likeUserDynamic(bean.getPost_id());
            }
        });
        // Saves the chosen dynamic and its position for the delete button in the bottom sheet and
        // for the delete result.
        mine_hostBodyHolder.setOnDynamicOperateClickListener(new OnDynamicOperateClickListener() {
            @Override
            public void dynamicOperateClickListener(int position, Mine_HostBean.DynamicBean bean) {
                dynamicOperatePosition = position;
                dynamicOperateBean = bean;
                showOperateBottom();
            }
        });
        mine_hostBodyHolder.setOnDynamicShareClickListener(new OnDynamicShareClickListener() {
            @Override
            public void dynamicShareClickListener(int position, Mine_HostBean.DynamicBean bean, int page) {
                // Only the dynamic's text is shared; showDynamicShareDialog rejects empty text.
                String content = bean.getContent();
                showDynamicShareDialog(content);
            }
        });

        //跳转到动态对应的专栏章节页面
        mine_hostBodyHolder.setOnDynamicSectionClickListener(new OnDynamicSectionItemClickListener() {
            // Opens the column section linked to the dynamic, using its section id.
            @Override
            public void dynamicSectionItemClickListener(int position, Mine_HostBean.DynamicBean bean) {
                //跳转页面
                MineHostColumnActivity.startColumnSectionAc(Mine_HostActivity.this, bean.getSection_id());
            }
        });

        //学习信息点击事件
        studyItemHolder.setOnCourseItemClickListener(new OnCourseItemClickListener() {
            // An empty course id shows a data error instead of opening the column info page.
            @Override
            public void courseItemClick(int position, SubscribeCourse.CourseBean bean) {
                String courseId = bean.getCourse_id();
                //跳转到专栏介绍界面
                if (!TextUtils.isEmpty(courseId)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("str_course_id", courseId);
                    ActivitySkipUtil.skipActivity(Mine_HostActivity.this, Column_InfoActivity.class, mBundle);
                } else {
                    loadError("数据错误");
                }
            }
        });

        // Header tabs switch the adapter between dynamics, study info and badges. Only the
        // dynamics tab keeps load-more and, on the viewer's own page, the post button.
        titleHolder.setOnRadioGroupCheckedChangeListener(new Mine_HostTitleHolder.OnRadioGroupCheckedChangeListener() {
            @Override
            public void checkedChangeListener(RadioGroup rg, int checkedId) {
                if (R.id.mine_host_title_radio_dynamic == checkedId) {
                    showPostDynamicBtn(true);
                    hostAdapter.showListByPageTag(Mine_HostAdapter.SHOW_DYNAMIC_INFO);
                    hostRefreshLayout.setBottomView(new ZalvetroRefreshFooter(Mine_HostActivity.this));
                    hostRefreshLayout.setEnableLoadmore(true);

                } else if (R.id.mine_host_title_radio_study == checkedId) {
                    // Study info loads once; the request passes "get_user_course_tag", which
                    // matches the subscriber getUserHostCourse, and later visits redraw from
                    // course.
                    showPostDynamicBtn(false);

                    hostAdapter.showListByPageTag(Mine_HostAdapter.SHOW_STUDY_INFO);

                    if (null == course) {
                        mineProvider.getUserCourseAndWish(hostUserInfo.getUser_id(),
                                null, "get_user_course_tag");
                    } else {
                        hostAdapter.showStudyInfo();
                    }

                    // The study and badge lists have no paging, so the footer is swapped for a
                    // no-footer view and load-more is disabled.
                    hostRefreshLayout.setBottomView(new ZalvetroRefreshNoFooter(Mine_HostActivity.this));
                    hostRefreshLayout.setEnableLoadmore(false);

                } else if (R.id.mine_host_title_radio_emblem == checkedId) {
                    showPostDynamicBtn(false);
                    hostAdapter.showListByPageTag(Mine_HostAdapter.SHOW_EMBLEM_INFO);

                    //点击，如果当前徽章列表为空，则查询徽章，并添加到适配器中
                    if (null == emblemList) {
                        // Badges load once per page; the result arrives in getUserBadge, which
                        // fills emblemList.
                        mineProvider.getUserBadge(hostUserInfo.getUser_id());
                    } else {
                        hostAdapter.showUserEmblem();
                    }

                    hostRefreshLayout.setBottomView(new ZalvetroRefreshNoFooter(Mine_HostActivity.this));
                    hostRefreshLayout.setEnableLoadmore(false);
                }
            }
        });
        // The header button's meaning depends on the page mode: on the viewer's own page it edits
        // the profile, and on another user's page it follows or unfollows.
        titleHolder.setOnAttenBtnClickListener(new Mine_HostTitleHolder.OnAttenBtnClickListener() {
            @Override
            public void attenBtnClickListener(int page, Mine_HostBean.UserinfoBean item, boolean isAttention) {
                callBackUserInfo = item;
                // isAttention is the current follow state, so true sends an unfollow and false
                // sends a follow; both results adjust callBackUserInfo.
                switch (page) {
                    case MINE_HOST:
                        //跳转到修改个人信息界面
                        ActivitySkipUtil.skipActivity(Mine_HostActivity.this, Mine_HostModifyActivity.class);
                        break;
                    case OTHER_HOST:
                        if (isAttention) {
                            mineProvider.deleteUserAttention(item.getUser_id());
                        } else {
                            mineProvider.addUserAttention(item.getUser_id());
                        }
                        break;
                }

            }
        });

    }

    /**
     * 获取发动态列表
     */
    private void getUserHost() {
        // Marks the next dynamic-list result as a full refresh, and sends no cursor so the first
        // page comes back.
        isRefresh = true;
        mineProvider.getUserDynamicList(userId, null, null);
    }

    @Override
    protected void onClick(View view) {
    }

    @OnClick(R.id.mine_host_title_back_content)
    public void finishThisPage() {
        finish();
    }

    /**
     * Shares the profile; nothing happens until a refresh result has set both the nickname and the
     * head image.
     */
    @OnClick(R.id.mine_host_title_share_iv_content)
    protected void showShareDialog() {
        if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
            ZalvetroShareParams params = new ZalvetroShareParams(userNameStr + "在Nicebook的学习故事", "向你介绍爱学习的 " +
                    userNameStr + "……", userHeadImg, "https://app.example");
            shareDialog = new ZalvetroShareDialog.Builder()
                    .setShareParams(params)
                    .setShareListener(this)
                    .create();
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    /***
     * 动态分享
     *
     * @param dynamicContent 动态内容
     */
    private void showDynamicShareDialog(String dynamicContent) {
        // Share descriptions are cut to at most 40 characters: a 55-character post becomes its
        // first 40, and a 12-character post stays whole.
        final int maxLength = 40;

        // Needs a decided page mode and non-empty text; otherwise it reports a data error. In both
        // modes the share also needs the nickname and head image.
        if (-1 != showHost && !TextUtils.isEmpty(dynamicContent)) {
            switch (showHost) {
                case MINE_HOST:
                    if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                        // The title wording differs by page mode: on another user's page it
                        // includes that user's nickname.
                        ZalvetroShareParams params = new ZalvetroShareParams("这是我的日常学习故事，有你参与更精彩！"
                                , dynamicContent.substring(0, dynamicContent.length() <= maxLength ? dynamicContent.length() : maxLength)
                                , userHeadImg, "https://app.example");
                        shareDialog = new ZalvetroShareDialog.Builder()
                                .setShareParams(params)
                                .setShareListener(this)
                                .create();
                        shareDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                case OTHER_HOST:
                    if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                        ZalvetroShareParams params = new ZalvetroShareParams("这有一个爱学习的小伙伴，快来围观~" + userNameStr + "在Nicebook的学习动态",
                                dynamicContent.substring(0, dynamicContent.length() <= maxLength ? dynamicContent.length() : maxLength),
                                userHeadImg, "https://app.example");

                        shareDialog = new ZalvetroShareDialog.Builder()
                                .setShareParams(params)
                                .setShareListener(this)
                                .create();
                        shareDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
            }
        } else {
            loadError("数据错误");
        }
    }

    @OnClick(R.id.host_post_dynamic_iv)
    protected void goToPostDynamic() {
        ActivitySkipUtil.skipActivity(this, MinePostDynamicActivity.class);
    }


    /**
     * Shows a bottom sheet with delete and cancel for the dynamic saved by the operate listener.
     * The removal from the list waits for the server result in deleteUserDynamicResult.
     */
    private void showOperateBottom() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sexView = LayoutInflater.from(this).inflate(R.layout.mine_host_dynamic_oprate, null);
        Button btnDelete = ButterKnife.findById(sexView, R.id.mine_host_dialog_delete_btn);
        Button btnCancle = ButterKnife.findById(sexView, R.id.mine_host_dialog_cancle_btn);
        //删除操作
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator starts before the request, and the sheet is closed right
                // away; the result handler reports the outcome.
                loadStart("数据加载中...");
                if (null != dynamicOperateBean) {
                    //删除用户动态
                    mineProvider.deleteUserDynamic(dynamicOperateBean.getPost_id());
                }
                dialog.dismiss();
            }
        });
        //取消监听
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(sexView);
        dialog.show();
    }

    /**
     * 动态列表结果
     */
    @Subscriber(tag = "get_user_dynamic_tag")
    protected void getUserDynamicList(HttpMethod method) {
        // Handles both full refreshes and load-more pages, chosen by isRefresh. Code "0" means
        // success; any other code shows the server's context message.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Stops the load-more footer whether the call worked or not, so the footer never stays
        // spinning.
        hostRefreshLayout.finishLoadmore();
        //重置共享变量
        SharedPrePublisher.getInstance().put(HAS_POST_DYNAMIC, false);

        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (null != info) {
                try {
                    // Refresh path: the whole info object is converted, the adapter's data is
                    // replaced, and the header fields are taken from the user info.
                    if (isRefresh) {
                        //个人主页的所有信息
                        Mine_HostBean hostBean = com.alibaba.fastjson.JSON.toJavaObject(info, Mine_HostBean.class);
                        if (isRefresh) {
                            hostAdapter.updateAllData(hostBean);
                        }
                        // The nickname and head image stored here feed the title, the share
                        // dialogs and the photo viewer.
                        hostUserInfo = hostBean.getUserinfo();
                        userNameStr = hostUserInfo.getNickname();
                        tvUserName.setText(userNameStr);
                        userHeadImg = hostUserInfo.getHead_img();
                        List<Mine_HostBean.DynamicBean> dynamic = hostBean.getDynamic();
                        if (null != dynamic && dynamic.size() > 0) {
                            // The last dynamic of the page becomes the cursor; an empty list
                            // leaves the previous cursor in place.
                            Mine_HostBean.DynamicBean dynamicBean = dynamic.get(dynamic.size() - 1);
                            last_post_id = dynamicBean.getPost_id();
                        }
                    } else {
                        // Load-more path: only the dynamic array is read and appended to the
                        // adapter.
                        JSONArray dynamicArray = method.data().getJSONObject("info").getJSONArray("dynamic");
                        List<Mine_HostBean.DynamicBean> dynamicList = dynamicArray.toJavaList(Mine_HostBean.DynamicBean.class);
                        if (null != dynamicList && dynamicList.size() > 0) {
                            Mine_HostBean.DynamicBean dynamicBean = dynamicList.get(dynamicArray.size() - 1);
                            last_post_id = dynamicBean.getPost_id();
                            if (!isRefresh) {
                                hostAdapter.loadData(dynamicList);
                            }
                        } else {
                            // An empty page means there is nothing more, shown as a message
                            // instead of an append.
                            if (!isRefresh) {
                                loadOk("已加载全部");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so the list and the cursor stay as they were.
                    e.printStackTrace();
                }
            }

        } else {
            loadError(context, 2);
        }
    }

    /**
     * 取消关注结果
     */
    @Subscriber(tag = "delete_user_attention_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        //结果查看，0成功
        String code = method.data().getString("code");
        // Unfollow result: on success the header item is marked as not followed and its follower
        // count drops by one, for example "10" to "9", then the header is redrawn for the current
        // tab.
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            callBackUserInfo.setIsfriend("0");
            // The count is kept as a string, so it is parsed, changed and turned back into text; a
            // non-numeric value would throw here.
            callBackUserInfo.setAttentionme(Integer.parseInt(callBackUserInfo.getAttentionme()) - 1 + "");
            //更新显示
            hostAdapter.updateTitleInfo(callBackUserInfo, titleHolder.getCurrentPageSelect());
        } else {
            loadError(context, 2);
        }

    }

    /**
     * 添加关注结果
     */
    @Subscriber(tag = "add_user_attention_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        //结果查看，0成功
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Follow result: the mirror of the unfollow handler, marking the user as followed and
        // raising the count by one, for example "9" to "10".
        if ("0".equals(code)) {
            callBackUserInfo.setIsfriend("1");
            callBackUserInfo.setAttentionme(Integer.parseInt(callBackUserInfo.getAttentionme()) + 1 + "");
            //更新显示
            hostAdapter.updateTitleInfo(callBackUserInfo, titleHolder.getCurrentPageSelect());
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 学习信息结果
     */
    @Subscriber(tag = "get_user_course_tag")
    protected void getUserHostCourse(HttpMethod method) {
        //结果查看，0成功
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Caches the study info so later tab switches do not send a request, then gives it to the
        // adapter.
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            course = com.alibaba.fastjson.JSON.toJavaObject(info, SubscribeCourse.class);
            hostAdapter.updateStudyInfo(course);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 徽章结果
     */
    @Subscriber(tag = "get_user_badge_tag")
    protected void getUserBadge(HttpMethod method) {
        //结果查看，0成功
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Builds the badge list from the day count stored under key "1" of info; parse failures
        // are caught and leave emblemList unchanged.
        if ("0".equals(code)) {
            try {
                JSONObject info = method.data().getJSONObject("info");
                days = info.getString("1");
                int dayNum = Integer.parseInt(days);
                //计算数量
                int emblemNum = CommonUtils.getEmblemNum(emblem, dayNum);
                // emblemNum comes from CommonUtils.getEmblemNum over the threshold table and the
                // day count.
                L.d("徽章数量为：" + emblemNum);

                emblemList = new ArrayList<>();
                // Adds badges from the start of the table and stops at the first threshold above
                // emblemNum. For example, with emblemNum 5 the 3 and 5 badges are added and the
                // loop stops at 7.
                for (int i = 0; i < emblem.length && emblem[i] <= emblemNum; i++) {
                    Mine_HostEmblemBean bean = new Mine_HostEmblemBean((Integer) emblemResId[i][0], (String) emblemResId[i][1]);
                    emblemList.add(bean);
                }

                hostAdapter.updateUserEmblem(emblemList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 点赞结果
     */
    @Subscriber(tag = "user_dynamic_like_tag")
    public void getDynamicLikeResult(HttpMethod method) {
        // Applies a like toggle once the server confirms it, using the state saved in the like
        // listener.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            try {
                // A prior like means this tap removed it: is_like becomes "0" and the count drops,
                // for example "4" to "3". Otherwise is_like becomes "1" and "4" becomes "5".
                if (mIsLike) {
                    //之前点过赞，则减赞
                    mBean.setIs_like("0");
                    mBean.setLikenum(Integer.parseInt(mBean.getLikenum()) - 1 + "");
                } else {
                    //之前没有点过赞，则加赞
                    mBean.setIs_like("1");
                    mBean.setLikenum(Integer.parseInt(mBean.getLikenum()) + 1 + "");
                }
                // The flipped flag now holds the new like state and is passed with the bean to
                // redraw that position.
                mIsLike = !mIsLike;
                hostAdapter.updateDynamicByPosition(mPosition, mBean, mIsLike);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 删除动态结果
     */
    @Subscriber(tag = "user_dynamic_delete_tag")
    public void deleteUserDynamicResult(HttpMethod method) {
        // On success the server message is shown and the item at the position saved by the operate
        // listener is removed.
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            loadOk(context);
            hostAdapter.deleteDynamicByPosition(dynamicOperatePosition);
        } else {
            loadError(context, 2);
        }

    }

    /**
     * 单条动态结果
     */
    @Subscriber(tag = "get_user_one_dynamic_tag")
    protected void getOneDynamicResult(HttpMethod method) {
        // Clears BODY_ITEM_CHANGED again, whatever the result, so the refetch is not repeated.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        //共享变量复原
        SharedPrePublisher.getInstance().put(BODY_ITEM_CHANGED, false);

        if ("0".equals(code)) {
            JSONArray dynamicArray = method.data().getJSONObject("info").getJSONArray("dynamic");
            List<Mine_HostBean.DynamicBean> dynamic = dynamicArray.toJavaList(Mine_HostBean.DynamicBean.class);
            // Takes the first dynamic of the returned array and writes it over the item at the
            // position recorded when the dynamic was opened.
            hostAdapter.updateDynamicByPosition(mBodyItemPosition, dynamic.get(0), mIsLike);
        } else {
            loadError(context, 2);
        }
    }


    /**
     * On another user's page the post button stays hidden whatever the argument; on the viewer's
     * own page the argument decides.
     */
    private void showPostDynamicBtn(boolean show) {
        if (OTHER_HOST == showHost) {
            ivPostDynamic.setVisibility(View.GONE);
        } else if (MINE_HOST == showHost) {
            if (show) {
                ivPostDynamic.setVisibility(View.VISIBLE);
            } else {
                ivPostDynamic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Share SDK outcomes are passed to shareHandler as codes: 1 for complete, 2 for error, 3 for
     * cancel.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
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
     * The Handler is created while the activity is built, so it uses the main thread's looper, and
     * the dialog work below runs there.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome closes the share dialog if it is still showing; only an error also
            // shows a failure message.
            switch (msg.what) {
                case 1:
                    //成功
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                case 2:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    //错误
                    loadError("分享失败");
                    break;
                case 3:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    //取消
                    break;
            }
        }
    };

}
