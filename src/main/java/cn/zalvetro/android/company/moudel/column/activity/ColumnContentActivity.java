/*
 * Shows one section of a course at a time in a pull-to-refresh column view, with a left drawer
 * listing the course's chapters and units. Startup reads the course id, section id and course name
 * from the intent extras and requests the course menu. The menu reply then requests the first
 * study content. Each content reply, delivered by event tag to a subscriber method, stores
 * neighbour section ids, unit and chapter counters and a type code in fields. Pulling down or up
 * reads those fields, together with currentPage and currentType, to either draw a unit or chapter
 * transition page locally or request the previous or next section. Collection and note actions
 * from the bottom bar are answered through further tagged subscriber methods.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.Column_ContentAdapter;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.fragment.ColumnAddNoteDialog;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentChapterHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentLineHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentUnitHolder;
import cn.zalvetro.android.company.moudel.column.impl.OnAddNoteListener;
import cn.zalvetro.android.company.moudel.column.impl.OnUnitItemClickListener;
import cn.zalvetro.android.company.moudel.column.utils.ColumnContentAddView;
import cn.zalvetro.android.company.moudel.column.view.BottomView;
import cn.zalvetro.android.company.moudel.column.view.HeaderView;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.columnview.ColumnView;
import cn.zalvetro.android.company.view.columnview.impl.RefreshListenerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.simple.eventbus.Subscriber;

/**
 * 专栏内容界面
 * 已废弃
 */
@Deprecated
public class ColumnContentActivity extends BaseActivity{

    @BindView(R.id.column_info_title_view_content)
    ViewGroup vgTitleContent;
    @BindView(R.id.column_content_bottom_navigation_content)
    ViewGroup vgNaviBottom;
    @BindView(R.id.column_info_title_back_content)
    ViewGroup vgTitleBack;
    @BindView(R.id.column_info_title_share_iv_content)
    ViewGroup vgTitleShare;
    /**
     * 专栏菜单界面
     */
    @BindView(R.id.column_content_menu_refresh_layout)
    TwinklingRefreshLayout menu_refreshLayout;
    @BindView(R.id.column_content_menu_title_riv)
    RoundedImageView menu_rivTitle;
    @BindView(R.id.column_content_menu_title_tv)
    TextView menu_tvTitle;
    @BindView(R.id.column_content_menu_sub_title_tv)
    TextView menu_tvSubTitle;
    @BindView(R.id.column_content_menu_recycler_view)
    RecyclerView menu_recyclerView;
    @BindView(R.id.column_content_menu_state_layout)
    StateLayout menu_stateLayout;
    @BindView(R.id.column_content_menu_content)
    ViewGroup menu_vgContent;
    /**
     * 顶部标题
     */
    @BindView(R.id.column_info_title_tv)
    TextView tvTitleStr;
    /**
     * 菜单栏
     */
    @BindView(R.id.column_content_drawer_layout)
    DrawerLayout menuDrawerLayout;
    /**
     * 中间内容界面
     */
    @BindView(R.id.column_content_scroll_view)
    ScrollView content_scrollView;
    @BindView(R.id.column_content_column_view)
    ColumnView content_columnView;
    @BindView(R.id.column_content_content_parent)
    AutoLinearLayout columnContent;
    @BindView(R.id.column_content_statelayout)
    StateLayout contentStateLayout;
    /**
     * 底部导航栏
     */
    @BindView(R.id.column_content_bottom_navigation_menu_iv)
    ImageView ivNavigationMenu;
    @BindView(R.id.column_content_bottom_navigation_collection_iv)
    ImageView ivNavigationCollection;
    @BindView(R.id.column_content_bottom_navigation_write_note_iv)
    ImageView ivNavigationNote;
    @BindView(R.id.column_content_bottom_navigation_comment_iv)
    ImageView ivNavigationComment;
    /**
     * 添加笔记dialog
     */
    private ColumnAddNoteDialog addNoteDialog;


    /**
     * Intent extra keys read by initData; the starting activity supplies all three as strings in
     * the extras bundle.
     */
    public static final String COLUMN_COURSE_ID="column_course_id";//课程id
    public static final String COLUMN_SECTION_ID="column_section_id";//节id
    public static final String COLUMN_CONTENT_COURSE_NAME="column_content_course_name";//课程名

    /**
     * nowSectionId is the section on screen; it is sent with note and collection requests together
     * with sectionVertion, the version string copied from each content reply.
     */
    private String menuCourseName, nowSectionId, sectionVertion, nowCourseId;
    /**
     * Set by onFinishingThisPage and cleared by onFinishLoadMore and onFinishRefresh; while true
     * the scroll view touch listener returns at once.
     */
    private boolean isFinishing = false;
    /**
     * Tells getColumnContent which stored neighbour id the reply belongs to. onLoadMore sets it to
     * true and onRefresh sets it to false before any request. It starts true, so the first reply,
     * with nextSectionId still null, keeps the id from the intent.
     */
    private boolean currentRefreshIsPullUp = true;//判断刷新类型
    /**
     * Holds one of the three PAGE_ constants and decides what a pull-down does in onRefresh.
     */
    private String currentPage = PAGE_contentPage;//当前页面
    private ColumnProvider columnProvider;
    /**
     * Content blocks of the last successful reply, handed to addViewToContent to build the page.
     */
    private JSONArray now_section_content = null;
    /**
     * All copied as strings from each successful content reply and compared against literals such
     * as "0" and "1". currentType stays null until the first reply with a known type, and
     * onLoadMore checks that before switching on it.
     */
    private String sectionCollectionId, iscollection, nextSectionId, lastSectionId, unitNowNum, currentUnitSectionNowNum, currentUnitSectionSumNum, nextUnitTitle, currentUnitTitle, nextUnitSectionCount, chapterNowNum, currentUnitCount, currentChapterTitle, nextChapterNum, nextChapterTitle, currentChapterUnitCount, currentChapterSectionCount, currentType, nextChapterUnitCount, nextChapterSectionCout;
    /**
     * 内容数据类型 及 页面类型
     */
    private static final String DATA_SUCCESS = "1";
    /**
     * Values of the reply's "type" field. DATA_SUCCESS ("1") means another section follows, while
     * unit end, chapter end, chapter lock and book end tell onLoadMore which page to show next.
     */
    private static final String DATA_UNIT_END = "2";
    private static final String DATA_CHAPTER_END = "3";
    private static final String DATA_CHAPTER_LOCK = "4";
    private static final String DATA_BOOK_END = "5";
    /**
     * Page kinds stored in currentPage: a real section, or a locally drawn unit or chapter
     * transition.
     */
    private static final String PAGE_contentPage = "content_page";
    private static final String PAGE_unitTranstionPage = "unit_transition_page";
    private static final String PAGE_chapterTransitionPage = "chapter_transition_page";

    /**
     * Created in initMenuView with no data and filled by updateAllDatas when the menu reply
     * arrives.
     */
    private Column_ContentAdapter columnMenuAdapter;
    /**
     * Kept as a field so initMenuListener can attach the unit click listener. It is null until
     * initMenuView has run, which is why initView precedes initData in onInit.
     */
    private Column_ContentUnitHolder leftUnitHolder;//菜单栏单元点击事件
    private BottomView contentBottomView;//刷新的底部布局
    private HeaderView contentHeaderView;//刷新的头部布局
    /**
     * Image views showing the loading gif inside the two state layouts; the menu one is cleared
     * when the menu reply arrives.
     */
    private ImageView menuProgressView, contentProgressView;
    /**
     * Builds section content and transition pages into columnContent. It also holds image and
     * audio resources, which onRefresh, onLoadMore and onDestroy release.
     */
    private ColumnContentAddView addViewToContent;

    /**
     * Counters on the book-end view, looked up in initColumnEndView and rewritten by every
     * successful content reply.
     */
    private TextView tvEndNoteNum;
    private TextView tvEndColumnNum;
    private TextView tvEndTime;

    /**
     * Duration in milliseconds of the title and bottom bar animators.
     */
    private int TIME_ANIMATION = 2000;
    /**
     * Written by the show and hide methods and read in the touch listener's direction branches.
     */
    private boolean isViewHide = false;

    /**
     * Zero until the last step of onInit assigns it.
     */
    private int mTouchSlop;//滑动最小距离
    private float disY;
    /**
     * Y of the last ACTION_DOWN; each ACTION_MOVE measures its drag distance from here.
     */
    private float lastY;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters. The layout is set before ButterKnife binds the annotated views, and the
        // provider is built before initData, which issues the first request. mTouchSlop is read
        // last.
        setContentView(R.layout.column_content_activity);
        ButterKnife.bind(this);
        //初始化
        columnProvider = ColumnProvider.getInstance().initialize(mHttpPublisher);
        //初始化值
        initView();
        initData();

        // Platform minimum distance, in pixels for this display, before a move counts as a scroll.
        mTouchSlop = ViewConfiguration.get(getApplication()).getScaledTouchSlop();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity handles it only when the player
        // does not consume it.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks the content tree to clear image loader targets before the children are detached,
        // then stops audio and clears images held by addViewToContent.
        if (columnContent != null && columnContent.getChildCount() > 0) {
            removeAllView(columnContent);
            columnContent.removeAllViews();
        }
        if (addViewToContent != null) {
            addViewToContent.stopAudioPlayer();
            addViewToContent.clearAllImageView();
        }
    }

    /**
     * Depth-first walk: it recurses into each child ViewGroup and calls clearTarget on each
     * ImageView. It removes no views itself. onDestroy passes columnContent, a layout, so the cast
     * holds there.
     */
    private void removeAllView(View columnContent) {
        if (!(columnContent instanceof ViewGroup)) {

        }
        ViewGroup viewGroup = (ViewGroup) columnContent;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                removeAllView(child);
            }
            if (child instanceof ImageView) {
                ImageLoadProvider.clearTarget(((ImageView) child));
            }
        }
    }

    private void initView() {
        initMenuView();
        initContentView();

    }

    private void initMenuView() {
        // The menu shows an animated loading gif from the app assets until getColumnContentMenu
        // switches the state layout.
        menu_stateLayout.showProgressView();
        menuProgressView = menu_stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(menuProgressView, "file:///android_asset/zalvetro_moudle_loading.gif", AllImageConfig.getMoudleImageConfig(), null);
        menu_refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(ColumnContentActivity.this));
        menu_refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(ColumnContentActivity.this));
        // Pull-to-refresh and load-more are both turned off for the menu list. The header and
        // footer views are still set, with maximum heights of 1000.
        menu_refreshLayout.setEnableRefresh(false);
        menu_refreshLayout.setEnableLoadmore(false);
        menu_refreshLayout.setMaxBottomHeight(1000);
        menu_refreshLayout.setMaxHeadHeight(1000);
        columnMenuAdapter = new Column_ContentAdapter(ColumnContentActivity.this, null);
        // The adapter picks a holder by bean class: chapters (ListBean), units (UnitBean) and
        // separator lines (Column_LineBean).
        Column_ContentChapterHolder chapterHolder = new Column_ContentChapterHolder(ColumnContentActivity.this, Column_ContentChapterHolder.LEFT_MENU);
        columnMenuAdapter.register(Column_MenuBean.ListBean.class, chapterHolder);
        leftUnitHolder = new Column_ContentUnitHolder(ColumnContentActivity.this, Column_ContentUnitHolder.LEFT_UNIT);
        columnMenuAdapter.register(Column_MenuBean.ListBean.UnitBean.class, leftUnitHolder);
        columnMenuAdapter.register(Column_LineBean.class, new Column_ContentLineHolder());
        menu_recyclerView.setLayoutManager(new LinearLayoutManager(ColumnContentActivity.this));
        menu_recyclerView.setAdapter(columnMenuAdapter);
    }

    private void initContentView() {
        // When a note is committed, the request is sent only if section id, version, visibility
        // flag and text are all non-empty. The keyboard is closed and the dialog dismissed in
        // every case. The server answer arrives at addSectionNoteResult.
        addNoteDialog = new ColumnAddNoteDialog.Builder().setCommitListener(new OnAddNoteListener() {
            @Override
            public void addNoteListener(String isPublic, String content) {
                if (!TextUtils.isEmpty(nowSectionId) && !TextUtils.isEmpty(sectionVertion) && !TextUtils.isEmpty(isPublic) && !TextUtils.isEmpty(content)) {
                    columnProvider.addNoteInSection(nowSectionId, sectionVertion, isPublic, content);
                }
                KeyBoardUtils.closeKeyboard(addNoteDialog.getActivity());
                addNoteDialog.dismiss();
            }
        }).build();
        // The end-of-book page is inflated once and registered as the state layout's extra view;
        // onLoadMore shows it when the stored type is DATA_BOOK_END.
        View columnEndView = View.inflate(ColumnContentActivity.this, R.layout.column_content_end_view, null);
        initColumnEndView(columnEndView);
        contentStateLayout.addExtraView(columnEndView);
        addViewToContent = new ColumnContentAddView(ColumnContentActivity.this);
        // The content area waits in progress state until a content reply calls showContentView.
        contentStateLayout.showProgressView();
        contentHeaderView = new HeaderView(ColumnContentActivity.this);
        contentBottomView = new BottomView(ColumnContentActivity.this);
        content_columnView.setHeaderView(contentHeaderView);
        content_columnView.setBottomView(contentBottomView);
        // Both directions start enabled; getColumnContent turns pull-down off again when the
        // reply's before_section_id is "0".
        content_columnView.setEnableLoadmore(true);//开始上拉加载
        content_columnView.setEnableRefresh(true);
        //分页数据加载
        content_columnView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                isFinishing = false;
                contentStateLayout.showProgressView();
            }

            //下拉刷新~
            @Override
            public void onRefresh(ColumnView refreshLayout) {
                if (addViewToContent != null) {
                    addViewToContent.clearAllImageView();
                    JCVideoPlayer.releaseAllVideos();
                }

                currentRefreshIsPullUp = false;
                columnContent.removeAllViews();
                //判断当前页面类型  进行对应操作 如果是转场页面-向上翻页就到当前界面  如果是当前页面-向上翻页就走数据
                switch (currentPage) {
                    case PAGE_contentPage:
                        // On the first section of the first unit (unit "1", section "1"), the
                        // chapter intro is drawn from the current chapter fields without a
                        // request. nextSectionId is set to nowSectionId so a following pull-up,
                        // with currentType DATA_SUCCESS, reloads this same section.
                        if ("1".equals(unitNowNum) && "1".equals(currentUnitSectionNowNum)) {
                            //获取头部数据 进章转场
                            if (!TextUtils.isEmpty(chapterNowNum) && !TextUtils.isEmpty(currentChapterTitle) && !TextUtils.isEmpty(currentChapterUnitCount) && !TextUtils.isEmpty(currentChapterSectionCount)) {
                                addViewToContent.addChapterTransition(columnContent, chapterNowNum, currentChapterTitle, currentChapterUnitCount, currentChapterSectionCount);
                            }
                            nextSectionId = nowSectionId;
                            currentPage = PAGE_chapterTransitionPage;
                            contentStateLayout.showContentView();
                        } else if ("1".equals(currentUnitSectionNowNum)) {
                            if (!TextUtils.isEmpty(unitNowNum) && !TextUtils.isEmpty(currentUnitTitle) && !TextUtils.isEmpty(currentUnitSectionSumNum)) {

                                addViewToContent.addUnitTransition(columnContent, unitNowNum, currentUnitTitle, currentUnitSectionSumNum, false);
                            }
                            nextSectionId = nowSectionId;
                            currentPage = PAGE_unitTranstionPage;
                            contentStateLayout.showContentView();
                        } else {
                            // Inside a unit, the previous section is requested and currentPage
                            // stays on the content page.
                            if (!TextUtils.isEmpty(lastSectionId)) {
                                columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                            }
                        }
                        break;
                    case PAGE_unitTranstionPage:
                        // From a transition page, pull-down requests the section stored in
                        // lastSectionId. currentPage switches back only when that request is
                        // actually made.
                        if (!TextUtils.isEmpty(lastSectionId) && !TextUtils.isEmpty(nowCourseId)) {
                            columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                            currentPage = PAGE_contentPage;
                        }
                        break;
                    case PAGE_chapterTransitionPage:
                        if (!TextUtils.isEmpty(lastSectionId) && !TextUtils.isEmpty(nowCourseId)) {
                            columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                            currentPage = PAGE_contentPage;
                        }
                        break;
                }
            }

            //上拉加载~
            @Override
            public void onLoadMore(ColumnView refreshLayout) {
                if (addViewToContent != null) {
                    addViewToContent.clearAllImageView();
                    JCVideoPlayer.releaseAllVideos();
                }
                currentRefreshIsPullUp = true;
                // Before a content response has been handled a pull-up only closes the footer.
                if (currentType == null) {
                    content_columnView.finishLoadmore();
                    return;
                }
                //判断当前类型  分别有当前界面跳转到转场页面  转场界面写到当前页面  当前界面写转场界面  结束界面写当前页面
                switch (currentType) {
                    // A normal section requests nextSectionId; because the direction is pull-up,
                    // the reply handler then moves nowSectionId to that id.
                    case DATA_SUCCESS:
                        columnContent.removeAllViews();
                        if (!TextUtils.isEmpty(nextSectionId)) {
                            columnProvider.getColumnStudyContent(nextSectionId, nowCourseId, null);
                        }
                        currentPage = PAGE_contentPage;
                        break;
                    case DATA_UNIT_END:
                        // The shown section closed its unit, so the next unit's intro is drawn
                        // locally from the stored next-unit fields, with isNext true.
                        columnContent.removeAllViews();
                        if (!TextUtils.isEmpty(unitNowNum) && !TextUtils.isEmpty(nextUnitTitle) && !TextUtils.isEmpty(nextUnitSectionCount)) {
                            addViewToContent.addUnitTransition(columnContent, unitNowNum, nextUnitTitle, nextUnitSectionCount, true);
                        }
                        currentPage = PAGE_unitTranstionPage;
                        // lastSectionId becomes the section just left, so a pull-down on this
                        // transition requests it again. currentType becomes DATA_SUCCESS, so the
                        // next pull-up requests nextSectionId, which still holds the
                        // next_section_id of the last reply.
                        lastSectionId = nowSectionId;
                        currentType = DATA_SUCCESS;
                        contentStateLayout.showContentView();
                        break;
                    case DATA_CHAPTER_END:
                        // The chapter-end case follows the same steps, drawing the next chapter's
                        // intro from the stored next-chapter fields.
                        columnContent.removeAllViews();
                        if (!TextUtils.isEmpty(nextChapterNum) && !TextUtils.isEmpty(nextChapterTitle) && !TextUtils.isEmpty(nextChapterUnitCount) && !TextUtils.isEmpty(nextChapterSectionCout)) {

                            addViewToContent.addChapterTransition(columnContent, nextChapterNum, nextChapterTitle, nextChapterUnitCount, nextChapterSectionCout);
                        }
                        currentPage = PAGE_chapterTransitionPage;
                        lastSectionId = nowSectionId;
                        currentType = DATA_SUCCESS;
                        contentStateLayout.showContentView();
                        break;
                    case DATA_CHAPTER_LOCK:

                        break;
                    case DATA_BOOK_END:
                        // Shows the end view over the content. currentType is left unchanged, so
                        // each further pull-up shows it again, and the view's close button returns
                        // to the content view.
                        contentStateLayout.showExtraView();
                        break;
                }

            }

            @Override
            public void onFinishingThisPage(ColumnView refreshLayout) {
                isFinishing = true;

            }

            @Override
            public void onFinishRefresh() {
                isFinishing = false;
                contentStateLayout.showProgressView();
            }
        });

        // Tracks vertical drags on the scroll view. With a slop of 8 px, a move 10 px above lastY
        // gives disY -10 and takes the upward branch. Returning false leaves the ScrollView's own
        // scrolling untouched.
        content_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isFinishing) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float disY = event.getY() - lastY;
                        if (Math.abs(disY) > mTouchSlop) {
                            if (disY < 0) {
                                //向上滑动
                                if (!isViewHide) {
                                }
                            } else {
                                if (isViewHide) {
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }

        });

    }

    /**
     * Looks up the end view's children and loads its two background images. It fills the nickname
     * and avatar from the application's user info once, at build time, and keeps the three counter
     * TextViews for later replies.
     */
    private void initColumnEndView(View columnEndView) {
        //初始化
        ImageView endBackGround = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_back_ground_iv);
        ImageView centerBackground = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_center_background_iv);
        ImageView icClose = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_top_close_iv);
        Button btnShare = (Button) columnEndView.findViewById(R.id.column_content_end_view_share_btn);
        RoundedImageView rivHeader = (RoundedImageView) columnEndView.findViewById(R.id.column_content_end_view_header_riv);
        TextView tvNickName = (TextView) columnEndView.findViewById(R.id.column_content_end_view_nick_name_tv);
        tvEndColumnNum = (TextView) columnEndView.findViewById(R.id.column_content_end_view_column_num_tv);
        tvEndNoteNum = (TextView) columnEndView.findViewById(R.id.column_content_end_view_note_num_tv);
        tvEndTime = (TextView) columnEndView.findViewById(R.id.column_content_end_view_time_num_tv);

        //设置数据
        ImageLoadProvider.loadResId(centerBackground, R.mipmap.column_content_end_center_background, AllImageConfig.getMoudleImageConfig(), null);
        ImageLoadProvider.loadResId(endBackGround, R.mipmap.column_content_end_background, AllImageConfig.getMoudleImageConfig(), null);

        //button点击事件
        icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the end view returns the state layout to the section content behind it.
                contentStateLayout.showContentView();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享操作
            }
        });

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        String nickName = userInfo.getName();
        String headerStr = userInfo.getHead_img();
        tvNickName.setText(nickName);
        ImageLoadProvider.loadStringRes(rivHeader, headerStr, AllImageConfig.getHeaderImageConfig(), null);
    }

    private void initData() {
        // Any exception while reading extras, such as a missing bundle, is swallowed and leaves
        // the ids null. getCouseContentData then skips the menu request, because TextUtils.isEmpty
        // treats null as empty. initMenuListener here needs leftUnitHolder from initView.
        Bundle mBundle = getIntent().getExtras();
        try {
            menuCourseName = mBundle.getString(COLUMN_CONTENT_COURSE_NAME, "");
            nowSectionId = mBundle.getString(COLUMN_SECTION_ID, "");
            nowCourseId = mBundle.getString(COLUMN_COURSE_ID, "");
        } catch (Exception e) {
        }
        columnContent.removeAllViews();
        initMenuListener();

        //请求数据
        getCouseContentData();
    }

    /**
     * The menu request is tagged so that getColumnContentMenu receives the reply, and that method
     * in turn requests the study content. The shared-preference flag is written on every call,
     * even when no request is made.
     */
    private void getCouseContentData() {
        if (!TextUtils.isEmpty(nowCourseId)) {
            columnProvider.getColumnCourseMenu(nowCourseId, "get_content_emnu_tag");
        }

        SharedPrePublisher.getInstance().put("column_progress_changed", true);
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * 导航栏~
     */

    @OnClick(R.id.column_content_bottom_navigation_menu_iv)
    protected void openDrawerLayout() {
        // Opens the chapter and unit menu from the left edge.
        menuDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.column_content_bottom_navigation_collection_iv)
    protected void collectionSection() {
        if ("0".equals(iscollection)) {
            //当前未收藏 添加收藏
            if (!TextUtils.isEmpty(nowSectionId) && !TextUtils.isEmpty(sectionVertion)) {
                columnProvider.addColumnToCollection(nowSectionId, sectionVertion);
            } else {
                loadError("数据错误");
            }
        } else {
            //当前已经收藏 取消收藏
            if (!TextUtils.isEmpty(sectionCollectionId)) {
                columnProvider.delColumnInCollection(sectionCollectionId);
            } else {
                loadError("数据错误");
            }
        }
    }

    @OnClick(R.id.column_content_bottom_navigation_write_note_iv)
    protected void wirteNote() {
        // The dialog's commit listener, set in initContentView, sends the note.
        addNoteDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.column_content_bottom_navigation_comment_iv)
    protected void goToComment() {
    }

    /**
     * 添加返回
     */

    @OnClick(R.id.column_info_title_back_content)
    protected void finishThisPage() {
        finish();
    }


    /**
     * 开启自定义菜单
     */
    private void initMenuListener() {
        menuDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        leftUnitHolder.setOnUnitItemClickListener(new OnUnitItemClickListener() {
            @Override
            public void unitItemClickListener(int position, Column_MenuBean.ListBean.UnitBean menuBean) {
                // Tapping the unit already on screen only closes the drawer. Any other unit
                // becomes nowSectionId, and the container is cleared before its content is
                // requested.
                if (nowSectionId.equals(menuBean.getSection_id())) {
                    menuDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    nowSectionId = menuBean.getSection_id();
                    contentStateLayout.showProgressView();
                    //清除所有旧页面
                    columnContent.removeAllViews();
                    columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
                    menuDrawerLayout.closeDrawer(Gravity.LEFT);
                    // Both neighbour ids are emptied so that getColumnContent, which adopts a
                    // neighbour only when it is non-empty, keeps the tapped id whatever direction
                    // was last recorded.
                    nextSectionId = "";
                    lastSectionId = "";

                }
            }
        });
    }

    /**
     * 获取菜单栏请求
     *
     * @param method
     */
    @Subscriber(tag = "get_content_emnu_tag")
    protected void getColumnContentMenu(HttpMethod method) {
        // The loading gif is cleared first for every reply. On code "0" with info, the content
        // request is sent before the menu header and list are filled. With null info only the menu
        // shows empty and no content is requested. On any other code both the menu and the content
        // show empty.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ImageLoadProvider.clearTarget(menuProgressView);
        if ("0".equals(code)) {
            //数据获取成功 进入刷新
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                //设置菜单栏数据
                columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);//根据menu请求获取的内容 请求学习内容
                Column_MenuBean menuBean = JSON.toJavaObject(info, Column_MenuBean.class);
                ImageLoadProvider.loadStringRes(menu_rivTitle, menuBean.getImgUrlStr(), AllImageConfig.getMoudleImageConfig(), null);
                if (!TextUtils.isEmpty(menuCourseName)) {
                    menu_tvTitle.setText(menuCourseName);
                }
                menu_tvSubTitle.setText(menuBean.getAuthorName());
                menu_recyclerView.setVisibility(View.VISIBLE);
                menu_stateLayout.showContentView();
                if ("1".equals("subscribed")) {
                    columnMenuAdapter.updateAllDatas(menuBean, false);
                } else {
                    columnMenuAdapter.updateAllDatas(menuBean, true);
                }

            } else {
                //设置为空状态
                menu_stateLayout.showEmptyView();
            }
        } else {
            //刷新失败 显示错误状态
            menu_stateLayout.showEmptyView();
            loadError(context, 2);
            contentStateLayout.showEmptyView();
        }
    }

    /**
     * 学习内容获取数据请求回调
     *
     * @param method
     */
    @Subscriber(tag = "get_course_study_content_tag")
    protected void getColumnContent(HttpMethod method) {
        // Both refresh indicators are closed first, so they close on failure as well. On success
        // every navigation field is overwritten from info before the page is drawn.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        content_columnView.finishLoadmore();
        content_columnView.finishRefreshing();
        if ("0".equals(code)) {
            //数据获取成功
            loadFinish();
            JSONObject info = method.data().getJSONObject("info");
            // Any exception while handling info, such as a null "type" reaching the string switch,
            // is caught and printed. The steps after it, including showContentView, are then
            // skipped.
            try {

                if (info != null) {
                    now_section_content = info.getJSONArray("now_section_content");
                    sectionVertion = info.getString("version");
                    sectionCollectionId = info.getString("collectionid");
                    iscollection = info.getString("iscollection");

                    // The collection icon mirrors iscollection: "0" shows the normal drawable and
                    // any other value the pressed one.
                    if ("0".equals(iscollection)) {
                        ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_normal, AllImageConfig.getMoudleImageConfig(), null);
                    } else {
                        ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_pressed, AllImageConfig.getMoudleImageConfig(), null);
                    }

                    //存储头部数据
                    unitNowNum = info.getString("unit_now");//单元当前数字
                    nextUnitTitle = info.getString("next_unit_title");//下一个单元名字
                    nextUnitSectionCount = info.getString("next_unit_section_count");//下个单元课程总数
                    currentUnitSectionSumNum = info.getString("section_sum");
                    currentUnitSectionNowNum = info.getString("section_now");
                    currentUnitTitle = info.getString("unit_name");//单元名字
                    currentUnitCount = info.getString("chapter_unit_count");//当前章节包含单元总数
                    chapterNowNum = info.getString("chapter_now");
                    currentChapterTitle = info.getString("chapter_name");//章节名字
                    currentChapterUnitCount = info.getString("chapter_unit_count");//章节包含的单元数
                    currentChapterSectionCount = info.getString("chapter_section_count");//章节包含的课程数
                    //下一章
                    nextChapterNum = info.getString("next_chapter_order");//下一章序列数
                    nextChapterTitle = info.getString("next_chapter_title");//下一章名字
                    nextChapterUnitCount = info.getString("next_chapter_unit_count");//下一章包含单元数
                    nextChapterSectionCout = info.getString("next_chapter_section_count");//下一章包含的课程数

                    tvEndColumnNum.setText(info.getString("section_count"));
                    tvEndNoteNum.setText(info.getString("comment_count"));
                    // study_count is scaled by 0.4 and truncated toward zero, e.g. "10" shows 4
                    // and "3" shows 1 (1.2). A missing or non-numeric value clears the text, and the
                    // rest of the response is still handled.
                    try {
                        // study_count is scaled by 0.4 and truncated toward zero, e.g. "10" shows
                        // 4 and "3" shows 1 (1.2). A missing or non-numeric value clears the text,
                        // and the rest of the reply is still handled.
                        tvEndTime.setText((int) (Integer.parseInt(info.getString("study_count")) * 0.4) + "");
                    } catch (NumberFormatException e) {
                        tvEndTime.setText("");
                    }
                    //判断为上拉加载的页面数据还是下拉刷新的页面数据 上拉加载就刷新nextId，下拉刷新刷新让当前id为preId
                    if (currentRefreshIsPullUp) {
                        // This runs before the reply's own neighbour ids are read below, so it
                        // uses the ids the request was made with. After a pull-up, nowSectionId
                        // takes nextSectionId; after a pull-down, it takes lastSectionId.
                        if (!TextUtils.isEmpty(nextSectionId)) {
                            nowSectionId = nextSectionId;
                        }
                    } else {
                        if (!TextUtils.isEmpty(lastSectionId)) {
                            nowSectionId = lastSectionId;
                        }
                    }

                    // Each known type is stored in currentType and drawn the same way. A type
                    // outside the five constants draws nothing and leaves currentType as it was.
                    switch (info.getString("type")) {
                        case DATA_SUCCESS:
                            currentType = DATA_SUCCESS;
                            addViewToContent.addViewToContent(columnContent, info, now_section_content);
                            break;
                        case DATA_UNIT_END:
                            currentType = DATA_UNIT_END;
                            addViewToContent.addViewToContent(columnContent, info, now_section_content);
                            break;
                        case DATA_CHAPTER_END:
                            currentType = DATA_CHAPTER_END;
                            addViewToContent.addViewToContent(columnContent, info, now_section_content);
                            break;
                        case DATA_CHAPTER_LOCK:
                            currentType = DATA_CHAPTER_LOCK;
                            addViewToContent.addViewToContent(columnContent, info, now_section_content);
                            break;
                        case DATA_BOOK_END:
                            currentType = DATA_BOOK_END;
                            addViewToContent.addViewToContent(columnContent, info, now_section_content);
                            break;
                    }
                    // Every new page starts scrolled to the top.
                    content_scrollView.scrollTo(0, 0);
                    tvTitleStr.setText(info.getString("unit_name"));
                    // These neighbour ids serve the next pull. A before_section_id of "0" marks
                    // the first section, so pull-down is turned off and the header text changes.
                    lastSectionId = info.getString("before_section_id");
                    nextSectionId = info.getString("next_section_id");
                    if ("0".equals(lastSectionId)) {
                        //当前为第一个课程 不允许向上翻页
                        content_columnView.setEnableRefresh(false);
                        contentHeaderView.setText("已经到顶了~");
                    } else {
                        content_columnView.setEnableRefresh(true);
                        contentHeaderView.setText("查看上一页");
                    }
                    contentStateLayout.showContentView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //刷新失败 显示错误状态
            loadError(context, 2);
        }

    }


    /**
     * 添加收藏章节回调
     *
     * @param method
     */
    @Subscriber(tag = "add_course_to_collection_tag")
    protected void addSectionToCollection(HttpMethod method) {
        // On code "0" with non-null info, the icon turns to pressed and iscollection becomes "1".
        // sectionCollectionId is not touched here; it comes only from content replies.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            //刷新成功
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                //添加成功
                ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_pressed, AllImageConfig.getMoudleImageConfig(), null);
                iscollection = "1";
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_course_in_collection_tag")
    protected void delSectionInCollection(HttpMethod method) {
        // On success the icon returns to normal and iscollection becomes "0", so the next tap
        // takes the add path.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_normal, AllImageConfig.getMoudleImageConfig(), null);
            iscollection = "0";
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_column_section_note_tag")
    protected void addSectionNoteResult(HttpMethod method) {
        // Shows the server's message on success and an error built from it otherwise.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk(context);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 显示Top 和 bottom
     */
    private void showTopAndBottom() {

        // Over TIME_ANIMATION ms, the title's height and translation grow from 0 to its current Y,
        // and the bottom bar moves from its Y to minus its height. isViewHide is cleared when the
        // animations start, not when they end.
        ValueAnimator titleShowAnimator = ValueAnimator.ofFloat(0, vgTitleContent.getY());
        titleShowAnimator.setInterpolator(new DecelerateInterpolator());
        titleShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                vgTitleContent.getLayoutParams().height = (int) height;
                vgTitleContent.requestLayout();
                vgTitleContent.setTranslationY(height);
            }
        });
        titleShowAnimator.setDuration(TIME_ANIMATION);
        titleShowAnimator.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vgNaviBottom, "translationY", vgNaviBottom.getY(), -vgNaviBottom.getHeight());
        anim2.setDuration(TIME_ANIMATION);
        anim2.start();
        isViewHide = false;

    }

    /**
     * 隐藏 top 和 bottom
     */
    private void hideTopAndBottom() {

        // Shrinks the title height from its current Y to 0 over TIME_ANIMATION ms and sets
        // isViewHide when the animation starts. The bottom bar is not moved.
        ValueAnimator titleShowAnimator = ValueAnimator.ofFloat(vgTitleContent.getY(), 0);
        titleShowAnimator.setInterpolator(new DecelerateInterpolator());
        titleShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                vgTitleContent.getLayoutParams().height = (int) height;
            }
        });
        titleShowAnimator.setDuration(TIME_ANIMATION);
        titleShowAnimator.start();
        isViewHide = true;
    }

}
