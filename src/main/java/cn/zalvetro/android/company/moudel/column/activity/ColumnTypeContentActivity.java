/*
 * Shows one course column a section at a time. At start it requests the course menu, and the menu
 * reply decides whether the section's content is requested or the purchase prompt appears; that
 * choice rests on the subscription flag and on whether the menu adapter accepts the section.
 * Event-bus subscribers keyed by request tags receive the server replies and update shared fields:
 * the current, previous and next section ids, the unit and chapter counters, and currentType.
 * Pulling down or up in the ColumnView pages between sections and inserts unit or chapter
 * transition pages, and currentPage and currentType record where the reader stands. Swipes hide or
 * reveal the title and bottom bars by animation, and the bottom bar covers the menu drawer,
 * collecting, notes, comments, sharing and buying.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.ColumnTypeAdapter;
import cn.zalvetro.android.company.moudel.column.adapter.Column_ContentAdapter;
import cn.zalvetro.android.company.moudel.column.bean.ColumnEndShareBean;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_ChapterTransition;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_TestAnswer;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_UnitTransition;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.fragment.ColumnAddNoteDialog;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType1Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType2Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType3Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType4Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType5Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType6Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType7Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType8Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType9Holder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnTypeChapterTransitionHolder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnTypePageNumHolder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnTypeTestAnswerHolder;
import cn.zalvetro.android.company.moudel.column.holder.ColumnTypeUnitTransitionHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentChapterHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentLineHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentUnitHolder;
import cn.zalvetro.android.company.moudel.column.impl.OnAddNoteListener;
import cn.zalvetro.android.company.moudel.column.impl.OnTestItemClickListener;
import cn.zalvetro.android.company.moudel.column.impl.OnUnitItemClickListener;
import cn.zalvetro.android.company.moudel.column.utils.ColumnEndShareView;
import cn.zalvetro.android.company.moudel.column.view.BottomView;
import cn.zalvetro.android.company.moudel.column.view.HeaderView;
import cn.zalvetro.android.company.moudel.mine.activity.MineCommentActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.columnview.ColumnView;
import cn.zalvetro.android.company.view.columnview.impl.RefreshListenerAdapter;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 专栏内容页
 * <p>
 * 变量含义备注：
 * nowCourseId   当前课程id
 * nowSectionId  当前小节id
 * lastSectionId 上一小节的id  （下拉刷新时使用）
 * nextSectionId 下一小节的id  （上拉加载时使用）
 * <p>
 * menuCourseName 课程的名称（用于显示与分享）
 * <p>
 * 章单元相关内容
 * unitNowNum 单元的序号
 * chapterNowNum 章节的序号
 */
@RuntimePermissions
public class ColumnTypeContentActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Left drawer holding the course menu; the bottom-bar menu button opens it and picking a
     * different unit in it closes it.
     */
    @BindView(R.id.column_type_content_drawer_layout)
    DrawerLayout menuDrawerLayout;
    @BindView(R.id.column_content_menu_content)
    ViewGroup menu_vgContent;
    @BindView(R.id.column_content_menu_state_layout)
    StateLayout menu_stateLayout;
    @BindView(R.id.column_content_menu_refresh_layout)
    TwinklingRefreshLayout menu_refreshLayout;
    /**
     * Lists chapters, units and separator lines from the menu reply; the menu state layout shows
     * its progress view until that reply arrives.
     */
    @BindView(R.id.column_content_menu_recycler_view)
    RecyclerView menu_recyclerView;
    @BindView(R.id.column_content_menu_title_riv)
    RoundedImageView menu_rivTitle;
    @BindView(R.id.column_content_menu_title_tv)
    TextView menu_tvTitle;
    @BindView(R.id.column_content_menu_sub_title_tv)
    TextView menu_tvSubTitle;

    @BindView(R.id.column_info_title_back_content)
    ViewGroup vgTitleBack;
    @BindView(R.id.column_info_title_view_content)
    ViewGroup vgTitleContent;
    @BindView(R.id.column_info_title_share_iv_content)
    ViewGroup vgTitleShare;
    @BindView(R.id.column_info_title_tv)
    TextView tvTitleStr;
    @BindView(R.id.column_content_type_recycler_view)
    RecyclerView contentRecyclerView;
    /**
     * Switches the content area among four views: progress while a request is out, content, empty
     * and extra. The empty view is the locked-section prompt whose action starts an order, and the
     * extra view is the end-of-book card added in initContentView.
     */
    @BindView(R.id.column_content_type_statelayout)
    StateLayout contentStateLayout;
    /**
     * Pull container around the content list: its refresh callback pages back and its load-more
     * callback pages forward, each clearing the whole list first.
     */
    @BindView(R.id.column_content_type_column_view)
    ColumnView content_columnView;

    /**
     * Bottom action bar; the hide animator slides it down by its own height and the show animator
     * brings it back to zero offset.
     */
    @BindView(R.id.column_content_bottom_navigation_content)
    ViewGroup vgNaviBottom;

    @BindView(R.id.column_content_bottom_navigation_menu_content)
    ViewGroup vgMenu;
    @BindView(R.id.column_content_bottom_navigation_collection_content)
    ViewGroup vgCollection;
    @BindView(R.id.column_content_bottom_navigation_write_note_content)
    ViewGroup vgWriteNote;
    @BindView(R.id.column_content_bottom_navigation_comment_content)
    ViewGroup vgComment;
    @BindView(R.id.column_content_bottom_navigation_menu_iv)
    ImageView ivNavigationMenu;
    @BindView(R.id.column_content_bottom_navigation_collection_iv)
    ImageView ivNavigationCollection;
    @BindView(R.id.column_content_bottom_navigation_write_note_iv)
    ImageView ivNavigationNote;
    @BindView(R.id.column_content_bottom_navigation_comment_iv)
    ImageView ivNavigationComment;

    @BindView(R.id.column_content_big)
    ViewGroup vgBig;
    /**
     * Content block below the title; its top margin is animated between 0 and vgTitleHight so the
     * list follows the title bar as it slides.
     */
    @BindView(R.id.column_content_big_last)
    ViewGroup vgBigLast;

    /**
     * Loading GIF inside the menu state layout; its image load is cleared as soon as a menu reply
     * arrives, whatever the reply code.
     */
    private ImageView menuProgressView;
    private ColumnProvider columnProvider;
    private ColumnAddNoteDialog addNoteDialog;

    /**
     * Extra keys under which callers pass the section id, course name and course id; initData
     * reads them with empty-string defaults.
     */
    public static final String COLUMN_SECTION_ID = "column_section_id";
    public static final String COLUMN_CONTENT_COURSE_NAME = "column_content_course_name";
    public static final String COLUMN_COURSE_ID = "column_course_id";
    /**
     * Event-bus tag on which getPayResult receives the outcome of a purchase.
     */
    public static final String COLUMN_PAY_FOR_SUBSCRIBE_RESULT = "column_pay_result";

    /**
     * Values for currentPage: the normal section page and the two transition pages, on which the
     * bar animations are skipped.
     */
    private static final String PAGE_contentPage = "content_page";
    private static final String PAGE_unitTranstionPage = "unit_transition_page";
    private static final String PAGE_chapterTransitionPage = "chapter_transition_page";

    /**
     * Values of the reply's type field, kept in currentType. onLoadMore reads them to decide what
     * pulling up does next: load the next section, show a unit or chapter transition, show the
     * locked prompt, or show the end card.
     */
    private static final String DATA_SUCCESS = "1";
    private static final String DATA_UNIT_END = "2";
    private static final String DATA_CHAPTER_END = "3";
    private static final String DATA_CHAPTER_LOCK = "4";
    private static final String DATA_BOOK_END = "5";

    /**
     * Null until the first content reply; onLoadMore also overwrites it after showing a
     * transition, so the following pull-up moves on from that transition.
     */
    private String currentType;
    /**
     * True while ColumnView reports a page change in progress; it freezes vertical scrolling and
     * swipe handling until the refresh or load-more finish callback clears it.
     */
    private boolean isFinishing = false;
    private String nowSectionId;
    /**
     * Taken from before_section_id in each content reply; the value "0" turns pull-down off.
     */
    private String lastSectionId;
    private String nextSectionId;
    private String nowCourseId;
    private String subscribed;
    /**
     * Version string from the content reply, sent with collection and note requests; while it is
     * empty those requests are refused with an error message.
     */
    private String sectionVertion;
    private String sectionCollectionId;
    /**
     * Reply flag, "0" when the section is not collected. collectionSection adds on "0" and deletes
     * for any other value, including null before any content has loaded.
     */
    private String iscollection;
    /**
     * getColumnContent reads this to choose whether nextSectionId or lastSectionId becomes
     * nowSectionId once the reply arrives.
     */
    private boolean currentRefreshIsPullUp = true;// true表示上拉，false表示下拉
    /**
     * Only ever assigned one of the three PAGE_ constants, which is why showTopAndBottom and
     * hideTopAndBottom can compare it by reference.
     */
    private String currentPage = PAGE_contentPage;

    /**
     * Y of the last ACTION_DOWN in the content list; moves are measured from here, not from the
     * previous move.
     */
    private float lastY;
    /**
     * System touch slop in pixels; shorter moves do not toggle the bars.
     */
    private int mTouchSlop;

    private String menuCourseName;
    private String menuColumnImg;
    private String shareFilePath;
    /**
     * Unit and chapter counters copied from each content reply. onRefresh uses the current ones to
     * rebuild the transition shown before a unit or chapter, and onLoadMore uses the next ones to
     * build the transition after it.
     */
    private String currentUnitSectionSumNum;
    private String currentUnitSectionNowNum;
    private String currentUnitTitle;
    private String currentUnitCount;
    private String currentChapterTitle;
    private String currentChapterSectionCount;
    private String currentChapterUnitCount;
    private String nextChapterNum;
    private String nextChapterTitle;
    private String nextChapterUnitCount;
    private String nextChapterSectionCout;
    private String unitNowNum;
    private String nextUnitTitle;
    private String nextUnitSectionCount;
    private String chapterNowNum;


    private Column_ContentAdapter columnMenuAdapter;
    /**
     * Holders are kept in fields because listeners and refresh callbacks reach into them later.
     * The two test holders are made clickable again when each page change finishes, and the audio
     * holder is stopped and released on paging, back and destroy.
     */
    private ColumnType1Holder txtTestHolder;
    private ColumnType2Holder imgTestHolder;
    private ColumnType3Holder titleHolder;
    private ColumnType4Holder mainBodyHolder;
    private ColumnType5Holder singleHolder;
    private ColumnType6Holder doubleHolder;
    private ColumnType7Holder videoHolder;
    private ColumnTypeChapterTransitionHolder chapterTransitionHolder;
    private ColumnTypeUnitTransitionHolder unitTransitionHolder;
    private ColumnTypePageNumHolder pageNumHolder;
    private ColumnTypeTestAnswerHolder answerHolder;
    private ColumnType9Holder imgTxtHolder;
    private ColumnType8Holder audioHolder;
    private ColumnTypeAdapter columnTypeAdapter;
    private Column_ContentUnitHolder leftUnitHolder;

    private HeaderView contentHeaderView;
    private BottomView contentBottomView;

    private RoundedImageView rivEndHeader;
    private TextView tvEndNickName;
    private TextView tvEndColumnNum;
    private TextView tvEndNoteNum;
    private TextView tvEndTime;

    private ZalvetroShareDialog shareDialog;

    /**
     * Counts from the content reply, shown on the end card; generyShareImg refuses to share while
     * any of them is empty.
     */
    private String section_count;
    private String comment_count;
    private String study_count;
    /**
     * Price from the menu reply; an order reply can only open payment when this is non-empty.
     */
    private String columnPrice;
    private JSONArray now_section_content = null;

    /**
     * Kept in fields so each direction can check whether the other is still running before it
     * starts.
     */
    private ObjectAnimator hideAnim1;
    private ObjectAnimator showAnim1;
    private ObjectAnimator hideAnim2;
    private ObjectAnimator showAnim2;
    private ValueAnimator hideTitleAnimator;
    private ValueAnimator showTitleAnimator;
    /**
     * Duration in milliseconds for all six bar animations.
     */
    private int TIME_ANIMATION = 500;
    /**
     * Height of the title bar, measured once after the first layout and used as the top margin
     * when the bars are shown.
     */
    private int vgTitleHight;
    /**
     * Whether the bars were last told to hide; the touch listener calls hide only when this is
     * false and show only when it is true.
     */
    private boolean isViewHide = false;
    /**
     * Cleared by the first hide; until then show starts without looking at the hide animators,
     * which do not exist yet.
     */
    private boolean isFirstStartAnimator = true;
    private float disY;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.column_type_content_activity);
        ButterKnife.bind(this);
        // The provider must exist before initData, which sends the menu request through it.
        columnProvider = ColumnProvider.getInstance().initialize(mHttpPublisher);
        // initView runs before initData because initData attaches listeners to holders that
        // initMenuView and initRecyclerView create.
        initView();
        initData();
        mTouchSlop = ViewConfiguration.get(getApplication()).getScaledTouchSlop();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }

        // Audio is stopped before the normal back handling runs.
        if (audioHolder != null) {
            audioHolder.stopAudioPlayer();
        }
        super.onBackPressed();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the storage permission answer on, so the end card is shared once it is granted.
        ColumnTypeContentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player whenever the activity is paused.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The audio holder is stopped and its resources released before the activity is torn down.
        if (audioHolder != null) {
            audioHolder.stopAudioPlayer();
            audioHolder.releaseAllResourse();
        }
        super.onDestroy();
    }

    private void initView() {
        // The title height is unknown until layout, so a one-shot global layout listener records
        // it.
        ViewTreeObserver vto = vgTitleContent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the height read happen once rather than on
                // every layout pass.
                vgTitleContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                vgTitleHight = vgTitleContent.getHeight();
            }
        });

        // Order matters: the menu and content holders must exist before initData wires their
        // listeners.
        initMenuView();
        initRecyclerView();
        initContentView();
        showTopAndBottom();
    }

    private void initMenuView() {
        // The menu shows an animated loading GIF from the app assets until getColumnContentMenu
        // switches to content or the empty view.
        menu_stateLayout.showProgressView();
        menuProgressView = menu_stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(menuProgressView, "file:///android_asset/zalvetro_moudle_loading.gif", AllImageConfig.getMoudleImageConfig(), null);
        menu_refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        menu_refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        // Both pull directions are switched off, so the menu list only scrolls.
        menu_refreshLayout.setEnableRefresh(false);
        menu_refreshLayout.setEnableLoadmore(false);
        menu_refreshLayout.setMaxBottomHeight(1000);
        menu_refreshLayout.setMaxHeadHeight(1000);

        // Each menu bean class is registered with its own holder: chapters, units and separator
        // lines.
        columnMenuAdapter = new Column_ContentAdapter(this, null);
        columnMenuAdapter.register(Column_MenuBean.ListBean.class, new Column_ContentChapterHolder(this, Column_ContentChapterHolder.LEFT_MENU));
        // The unit holder is kept in a field so initMenuListener can attach the unit click
        // handler.
        leftUnitHolder = new Column_ContentUnitHolder(this, Column_ContentUnitHolder.LEFT_UNIT);
        columnMenuAdapter.register(Column_MenuBean.ListBean.UnitBean.class, leftUnitHolder);
        columnMenuAdapter.register(Column_LineBean.class, new Column_ContentLineHolder());
        menu_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        menu_recyclerView.setAdapter(columnMenuAdapter);
    }

    private void initRecyclerView() {
        // Vertical scrolling is refused while isFinishing is true, so the list stays still while
        // ColumnView changes page.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return !isFinishing;
            }
        };
        contentRecyclerView.setLayoutManager(manager);
        columnTypeAdapter = new ColumnTypeAdapter(this, null);
        // Each content bean class is registered with its own holder; some holders are kept for
        // later calls, as noted on the fields.
        txtTestHolder = new ColumnType1Holder();
        columnTypeAdapter.register(ColumnType1_TxtTest.class, txtTestHolder);
        imgTestHolder = new ColumnType2Holder(this);
        columnTypeAdapter.register(ColumnType2_ImgTest.class, imgTestHolder);
        titleHolder = new ColumnType3Holder(this);
        columnTypeAdapter.register(ColumnType3_Title.class, titleHolder);
        mainBodyHolder = new ColumnType4Holder(this);
        columnTypeAdapter.register(ColumnType4_MainBody.class, mainBodyHolder);
        singleHolder = new ColumnType5Holder(this);
        columnTypeAdapter.register(ColumnType5_SingleImg.class, singleHolder);
        doubleHolder = new ColumnType6Holder(this);
        columnTypeAdapter.register(ColumnType6_DoubleImg.class, doubleHolder);
        videoHolder = new ColumnType7Holder();
        columnTypeAdapter.register(ColumnType7_Video.class, videoHolder);
        audioHolder = new ColumnType8Holder(this);
        columnTypeAdapter.register(ColumnType8_Audio.class, audioHolder);
        imgTxtHolder = new ColumnType9Holder();
        columnTypeAdapter.register(ColumnType9_ImgTxt.class, imgTxtHolder);
        unitTransitionHolder = new ColumnTypeUnitTransitionHolder();
        columnTypeAdapter.register(ColumnType_UnitTransition.class, unitTransitionHolder);
        chapterTransitionHolder = new ColumnTypeChapterTransitionHolder();
        columnTypeAdapter.register(ColumnType_ChapterTransition.class, chapterTransitionHolder);
        pageNumHolder = new ColumnTypePageNumHolder();
        columnTypeAdapter.register(ColumnType_PageNum.class, pageNumHolder);
        answerHolder = new ColumnTypeTestAnswerHolder();
        columnTypeAdapter.register(ColumnType_TestAnswer.class, answerHolder);
        contentRecyclerView.setAdapter(columnTypeAdapter);
        // Swipe detection for the bars: a finger moving up past the slop hides them, and a finger
        // moving down past it shows them.
        contentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isFinishing) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Example: with a slop of 8 px, a finger pressed at y=500 and moved to
                            // y=490 gives disY -10. That is past the slop and negative, so the
                            // bars hide; moving back to y=505 gives +5 and changes nothing.
                            float disY = event.getY() - lastY;
                            if (Math.abs(disY) > mTouchSlop) {
                                if (disY < 0) {
                                    if (!isViewHide) {
                                        hideTopAndBottom();
                                    }
                                } else {
                                    if (isViewHide) {
                                        showTopAndBottom();
                                    }
                                }
                            }
                            break;
                    }
                }
                // Returning false leaves the event to the RecyclerView so it still scrolls.
                return false;
            }
        });

    }

    private void initContentView() {
        // One note dialog is built up front and reused for every write-note tap.
        addNoteDialog = new ColumnAddNoteDialog.Builder().setCommitListener(new OnAddNoteListener() {
            @Override
            public void addNoteListener(String isPublic, String content) {
                // The note is sent only when the section id, its version, the visibility flag and
                // the text are all non-empty; otherwise the dialog stays open and an error is
                // shown.
                if (TextUtils.isEmpty(nowSectionId) || TextUtils.isEmpty(sectionVertion) || TextUtils.isEmpty(isPublic) || TextUtils.isEmpty(content)) {
                    loadError("数据错误");
                } else {
                    columnProvider.addNoteInSection(nowSectionId, sectionVertion, isPublic, content);
                    KeyBoardUtils.closeKeyboard(addNoteDialog.getActivity());
                    addNoteDialog.dismiss();
                }
            }
        }).build();

        // The end-of-book card is inflated once and attached as the state layout's extra view,
        // which onLoadMore shows on DATA_BOOK_END.
        View columnEndView = View.inflate(this, R.layout.column_content_end_view, null);
        initColumnEndView(columnEndView);
        contentStateLayout.addExtraView(columnEndView);
        // The content area shows progress until the menu reply chooses between loading content and
        // showing the locked prompt.
        contentStateLayout.showProgressView();

        contentHeaderView = new HeaderView(this);
        contentBottomView = new BottomView(this);
        content_columnView.setHeaderView(contentHeaderView);
        content_columnView.setBottomView(contentBottomView);
        content_columnView.setEnableLoadmore(true);
        content_columnView.setEnableRefresh(true);
        content_columnView.setOnRefreshListener(new RefreshListenerAdapter() {
            // Runs when a forward page change completes. Scrolling and swipe handling resume, the
            // state layout goes back to progress, and the test options become clickable again.
            @Override
            public void onFinishLoadMore() {
                isFinishing = false;
                contentStateLayout.showProgressView();
                txtTestHolder.setTxtTestOptionCanClickable(true);
                imgTestHolder.setImgTestOptionCanClickable(true);
            }

            // Same reset after a backward page change completes.
            @Override
            public void onFinishRefresh() {
                isFinishing = false;
                contentStateLayout.showProgressView();
                txtTestHolder.setTxtTestOptionCanClickable(true);
                imgTestHolder.setImgTestOptionCanClickable(true);
            }

            @Override
            public void onRefresh(ColumnView refreshLayout) {
                // Media from the section being left is released before the list is cleared.
                JCVideoPlayer.releaseAllVideos();
                audioHolder.releaseAllResourse();
                // Marks the direction so that getColumnContent makes lastSectionId the current
                // section when its reply comes.
                currentRefreshIsPullUp = false;
                columnTypeAdapter.removeAllView();
                switch (currentPage) {
                    case PAGE_contentPage:
                        // When the reply numbered both the unit and the section as 1, the current
                        // chapter's transition is shown instead of loading a previous section. It
                        // is added only when all four chapter fields are present.
                        if ("1".equals(unitNowNum) && "1".equals(currentUnitSectionNowNum)) {
                            if (!TextUtils.isEmpty(chapterNowNum) && !TextUtils.isEmpty(currentChapterTitle) && !TextUtils.isEmpty(currentChapterUnitCount) && !TextUtils.isEmpty(currentChapterSectionCount)) {
                                columnTypeAdapter.addChapterTransition(new ColumnType_ChapterTransition(chapterNowNum, currentChapterTitle, currentChapterUnitCount, currentChapterSectionCount));
                            }

                            // Hiding must happen before currentPage becomes a transition page,
                            // because hideTopAndBottom does nothing on transition pages.
                            hideTopAndBottom();
                            // nextSectionId is pointed back at the current section, so pulling up
                            // from the transition while currentType is DATA_SUCCESS reloads the
                            // section just left.
                            nextSectionId = nowSectionId;
                            currentPage = PAGE_chapterTransitionPage;
                            contentStateLayout.showContentView();
                        } else if ("1".equals(currentUnitSectionNowNum)) {
                            if (!TextUtils.isEmpty(unitNowNum) && !TextUtils.isEmpty(currentUnitTitle) && !TextUtils.isEmpty(currentUnitSectionSumNum)) {
                                columnTypeAdapter.addUnitTransition(new ColumnType_UnitTransition(unitNowNum, currentUnitTitle, currentUnitSectionSumNum, false));
                            }

                            hideTopAndBottom();
                            nextSectionId = nowSectionId;
                            currentPage = PAGE_unitTranstionPage;
                            contentStateLayout.showContentView();
                        } else {
                            // Any other section requests the previous section, if one is known.
                            if (!TextUtils.isEmpty(lastSectionId)) {
                                columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                                showTopAndBottom();
                            }
                        }
                        break;
                    case PAGE_unitTranstionPage:
                        // From either transition page, pulling down loads the section before it.
                        // currentPage is reset before showTopAndBottom, which would otherwise skip
                        // the animation.
                        if (!TextUtils.isEmpty(lastSectionId) && !TextUtils.isEmpty(nowCourseId)) {
                            columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                            currentPage = PAGE_contentPage;
                            showTopAndBottom();
                        }
                        break;
                    case PAGE_chapterTransitionPage:
                        if (!TextUtils.isEmpty(lastSectionId) && !TextUtils.isEmpty(nowCourseId)) {
                            columnProvider.getColumnStudyContent(lastSectionId, nowCourseId, null);
                            currentPage = PAGE_contentPage;
                            showTopAndBottom();
                        }
                        break;
                }

            }

            @Override
            public void onLoadMore(ColumnView refreshLayout) {
                // Media from the current section is released before moving forward.
                JCVideoPlayer.releaseAllVideos();
                audioHolder.releaseAllResourse();
                currentRefreshIsPullUp = true;
                // currentType is set only by a content response; before one has been handled a
                // pull-up only closes the footer. A type the server sends outside the
                // five constants leaves the previous value in place.
                if (currentType == null) {
                    content_columnView.finishLoadmore();
                    return;
                }
                switch (currentType) {
                    // Normal case: the list is cleared and the next section requested; its reply
                    // then makes nextSectionId current.
                    case DATA_SUCCESS:
                        columnTypeAdapter.removeAllView();
                        if (!TextUtils.isEmpty(nextSectionId)) {
                            columnProvider.getColumnStudyContent(nextSectionId, nowCourseId, null);
                        }
                        showTopAndBottom();
                        currentPage = PAGE_contentPage;
                        break;
                    case DATA_UNIT_END:
                        columnTypeAdapter.removeAllView();
                        // End of a unit: the transition is built from unitNowNum and the next
                        // unit's title and section count, with the last argument true.
                        if (!TextUtils.isEmpty(unitNowNum) && !TextUtils.isEmpty(nextUnitTitle) && !TextUtils.isEmpty(nextUnitSectionCount)) {
                            columnTypeAdapter.addUnitTransition(new ColumnType_UnitTransition(unitNowNum, nextUnitTitle, nextUnitSectionCount, true));
                        }
                        hideTopAndBottom();
                        currentPage = PAGE_unitTranstionPage;
                        // lastSectionId points back to the section just read, so pulling down from
                        // the transition returns to it.
                        lastSectionId = nowSectionId;
                        // The next pull-up falls into DATA_SUCCESS and loads nextSectionId,
                        // leaving the transition.
                        currentType = DATA_SUCCESS;
                        contentStateLayout.showContentView();
                        break;
                    case DATA_CHAPTER_END:
                        columnTypeAdapter.removeAllView();
                        // End of a chapter: the next chapter's transition is shown if all four of
                        // its fields are present.
                        if (!TextUtils.isEmpty(nextChapterNum) && !TextUtils.isEmpty(nextChapterTitle) && !TextUtils.isEmpty(nextChapterUnitCount) && !TextUtils.isEmpty(nextChapterSectionCout)) {
                            columnTypeAdapter.addChapterTransition(new ColumnType_ChapterTransition(nextChapterNum, nextChapterTitle, nextChapterUnitCount, nextChapterSectionCout));
                        }

                        hideTopAndBottom();
                        currentPage = PAGE_chapterTransitionPage;
                        lastSectionId = nowSectionId;
                        // Subscribers continue into the next chapter on the next pull-up; everyone
                        // else gets the locked prompt instead.
                        if ("1".equals(subscribed)) {
                            currentType = DATA_SUCCESS;
                        } else {
                            currentType = DATA_CHAPTER_LOCK;
                        }
                        contentStateLayout.showContentView();
                        break;
                    // Locked: the purchase prompt (the empty view) is shown and nothing is
                    // requested.
                    case DATA_CHAPTER_LOCK:
                        showTopAndBottom();
                        contentStateLayout.showEmptyView();
                        break;
                    // Last section of the book: the bars hide and the end card (the extra view)
                    // appears.
                    case DATA_BOOK_END:
                        hideTopAndBottom();
                        contentStateLayout.showExtraView();
                        break;
                }
            }

            @Override
            public void onFinishingThisPage(ColumnView refreshLayout) {
                isFinishing = true;
            }
        });
    }

    /**
     * Finds the end card's views and fills in the user's nickname and avatar now. The count views
     * are kept in fields for getColumnContent to fill.
     */
    private void initColumnEndView(View columnEndView) {
        ImageView endBackGround = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_back_ground_iv);
        ImageView centerBackground = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_center_background_iv);
        ImageView icClose = (ImageView) columnEndView.findViewById(R.id.column_content_end_view_top_close_iv);
        Button btnShare = (Button) columnEndView.findViewById(R.id.column_content_end_view_share_btn);

        rivEndHeader = (RoundedImageView) columnEndView.findViewById(R.id.column_content_end_view_header_riv);
        tvEndNickName = (TextView) columnEndView.findViewById(R.id.column_content_end_view_nick_name_tv);
        tvEndColumnNum = (TextView) columnEndView.findViewById(R.id.column_content_end_view_column_num_tv);
        tvEndNoteNum = (TextView) columnEndView.findViewById(R.id.column_content_end_view_note_num_tv);
        tvEndTime = (TextView) columnEndView.findViewById(R.id.column_content_end_view_time_num_tv);

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        String nickName = userInfo.getNickname();
        String headerStr = userInfo.getHead_img();
        tvEndNickName.setText(nickName);
        ImageLoadProvider.loadStringRes(rivEndHeader, headerStr, AllImageConfig.getHeaderImageConfig(), null);

        ImageLoadProvider.loadResId(centerBackground, R.mipmap.column_content_end_center_background, AllImageConfig.getMoudleImageConfig(), null);
        ImageLoadProvider.loadResId(endBackGround, R.mipmap.column_content_end_background, AllImageConfig.getMoudleImageConfig(), null);

        // Closing the card returns to the content view without changing currentType, so another
        // pull-up shows the card again.
        icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentStateLayout.showContentView();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing goes through the permissions dispatcher, which runs generyShareImg once
                // storage permission is held.
                ColumnTypeContentActivityPermissionsDispatcher.generyShareImgWithCheck(ColumnTypeContentActivity.this);
            }
        });

    }

    /**
     * Renders the end card and shares it. The card carries the user's name and avatar, the section
     * and comment counts, the study figure computed as on the card, a course link built from
     * nowCourseId, and the course name. Any empty input stops with an error; otherwise the image
     * arrives through the image-load listener, and the share dialog then opens with the saved
     * file.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void generyShareImg() {
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        String nickName = userInfo.getNickname();
        String headerStr = userInfo.getHead_img();

        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(headerStr) || TextUtils.isEmpty(section_count) || TextUtils.isEmpty(comment_count) || TextUtils.isEmpty(study_count) || TextUtils.isEmpty(nowCourseId) || TextUtils.isEmpty(menuCourseName)) {
            loadError("数据错误");
        } else {
            //时间以int值为准
            ColumnEndShareBean bean = new ColumnEndShareBean(
                    headerStr,
                    nickName,
                    section_count,
                    comment_count,
                    "" + (int) (Integer.parseInt(study_count) * 0.4),
                    "https://author.course-host.example/Index/coursecode?id=" + nowCourseId,
                    menuCourseName
            );

            ColumnEndShareView.getEndLayoutImageFile(this, bean, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    // A failed image load returns false and shows nothing to the user.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The loaded bitmap goes into ColumnEndShareView.ivQuickMark before the card
                    // is drawn into a bitmap.
                    ColumnEndShareView.ivQuickMark.setImageBitmap((Bitmap) resource);
                    // The rendered card is written to a file only once per activity, and later
                    // calls reuse the stored path; every call then shares it.
                    if (TextUtils.isEmpty(shareFilePath)) {
                        Bitmap cacheBitmapFromView = ColumnEndShareView.createBitmap();
                        shareFilePath = ColumnEndShareView.saveBitmapToSdCard(ColumnTypeContentActivity.this, cacheBitmapFromView);
                    }
                    try {
                        L.e(shareFilePath);
                        // Any failure while building or showing the share dialog becomes a generic
                        // error message.
                        ZalvetroShareParams params = new ZalvetroShareParams(shareFilePath);
                        shareDialog = new ZalvetroShareDialog.Builder()
                                .setShareParams(params)
                                .setShareListener(ColumnTypeContentActivity.this)
                                .create();
                        shareDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                        loadError("数据错误");
                    }
                    // Returning false lets the image library also deliver the resource to its
                    // target.
                    return false;
                }
            });

        }
    }

    private void initData() {
        // Reads the course name, section id and course id from the launch extras. A missing bundle
        // throws inside the try and leaves all three null, and then no menu request is sent.
        Bundle mBundle = getIntent().getExtras();
        try {
            menuCourseName = mBundle.getString(COLUMN_CONTENT_COURSE_NAME, "");
            nowSectionId = mBundle.getString(COLUMN_SECTION_ID, "");
            nowCourseId = mBundle.getString(COLUMN_COURSE_ID, "");
        } catch (Exception e) {
        }
        columnTypeAdapter.removeAllView();
        // The listeners go on after initView has built the holders they attach to.
        initMenuListener();
        initContentListener();
        getCouseContentData();
    }

    private void getCouseContentData() {
        // The menu reply, tagged get_content_emnu_tag, arrives in getColumnContentMenu, which
        // starts the first content request.
        if (!TextUtils.isEmpty(nowCourseId)) {
            columnProvider.getColumnCourseMenu(nowCourseId, "get_content_emnu_tag");
        }
        // The progress-changed preference is set to true on every start, even without a course id.
        SharedPrePublisher.getInstance().put("column_progress_changed", true);
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * Opens the column info page for the current course, passing its id under str_course_id;
     * without an id only an error is shown.
     */
    @OnClick(2131689797)
    protected void goToColumnInfoActivity() {
        if (!TextUtils.isEmpty(nowCourseId)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("str_course_id", nowCourseId);
            ActivitySkipUtil.skipActivity(this, Column_InfoActivity.class, mBundle);
        } else {
            loadError("数据错误");
        }
    }

    @OnClick(R.id.column_info_title_share_iv_content)
    protected void startShare() {
        // Sharing the section needs the unit title, the column image and the section id; if any is
        // missing the tap does nothing.
        if (!TextUtils.isEmpty(currentUnitTitle) && !TextUtils.isEmpty(menuColumnImg) && !TextUtils.isEmpty(nowSectionId)) {
            ZalvetroShareParams params = new ZalvetroShareParams(
                    "我在Nicebook发现了" + currentUnitTitle,
                    "→戳我来看" + currentUnitTitle + "的奥秘...",
                    menuColumnImg,
                    "https://www.share-host.example/learn/share/" + nowSectionId
            );
            shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(this).create();
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @OnClick(R.id.column_content_bottom_navigation_menu_content)
    protected void openDrawerLayout() {
        menuDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.column_content_bottom_navigation_collection_content)
    protected void collectionSection() {
        // The collected state decides the request: "0" adds the section with its version, and
        // anything else deletes by sectionCollectionId. The replies update the icon in
        // addSectionToCollection and delSectionInCollection.
        if ("0".equals(iscollection)) {
            if (!TextUtils.isEmpty(nowSectionId) && !TextUtils.isEmpty(sectionVertion)) {
                columnProvider.addColumnToCollection(nowSectionId, sectionVertion);
            } else {
                loadError("数据错误");
            }
        } else {
            if (!TextUtils.isEmpty(sectionCollectionId)) {
                columnProvider.delColumnInCollection(sectionCollectionId);
            } else {
                loadError("数据错误");
            }
        }
    }

    @OnClick(R.id.column_content_bottom_navigation_write_note_content)
    protected void wirteNote() {
        // The same dialog instance built in initContentView is shown each time.
        addNoteDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.column_content_bottom_navigation_comment_content)
    protected void goToComment() {
        // Opens the comments for the current section id.
        MineCommentActivity.startToCommentActivity(this, "page_of_message", nowSectionId);
    }

    @OnClick(R.id.column_info_title_back_content)
    protected void finishThisPage() {
        finish();
    }

    private void initMenuListener() {
        // All drawer callbacks are empty; only the unit click handler below changes state.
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
                // Picking the section already shown only closes the drawer.
                if (nowSectionId.equals(menuBean.getSection_id())) {
                    menuDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    nowSectionId = menuBean.getSection_id();
                    // Subscribed: clear the list and request the picked section.
                    if ("1".equals(subscribed)) {
                        contentStateLayout.showProgressView();
                        columnTypeAdapter.removeAllView();
                        columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
                    } else {//未购买
                        // Not subscribed: a section that columnMenuAdapter.isSectionInFirst
                        // accepts is loaded with the actions enabled. Any other section gets the
                        // locked prompt, with share, collection, note and comment made
                        // unclickable.
                        if (columnMenuAdapter.isSectionInFirst(nowSectionId)) {
                            setColumnIsSubscribed(true);
                            contentStateLayout.showProgressView();
                            columnTypeAdapter.removeAllView();
                            columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
                        } else {
                            setColumnIsSubscribed(false);
                            contentStateLayout.showEmptyView();
                            setColumnIsSubscribed(false);
                        }
                    }
                    menuDrawerLayout.closeDrawer(Gravity.LEFT);
                    // Clearing both neighbours makes getColumnContent keep the picked id as
                    // nowSectionId, since it only swaps in a non-empty neighbour.
                    nextSectionId = "";
                    lastSectionId = "";
                }
            }
        });
    }

    private void initContentListener() {
        // Answering a text or image test shows its explanation in the list when the explanation
        // list has items.
        txtTestHolder.setTxtTestItemClickListener(new OnTestItemClickListener() {
            @Override
            public void txtTestItemClickListener(String answer, List explainList) {
                if (explainList != null && explainList.size() > 0) {
                    columnTypeAdapter.showTestExplain(answer, explainList);
                }
            }
        });
        imgTestHolder.setOnTestItemClickListener(new OnTestItemClickListener() {
            @Override
            public void txtTestItemClickListener(String answer, List explainList) {
                if (explainList != null && explainList.size() > 0) {
                    columnTypeAdapter.showTestExplain(answer, explainList);
                }
            }
        });
        // The action on the locked prompt starts an order for the course; the reply goes to
        // createColumnCourseOrderResult.
        contentStateLayout.setEmptyAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(nowCourseId)) {
                    columnProvider.createColumnCourseOrder(nowCourseId);
                } else {
                    loadError("数据错误");
                }
            }
        });
    }

    /**
     * Handles the menu reply. Code "0" with info fills the drawer header and list, stores the
     * price and subscription flag, then either requests content or shows the locked prompt. With
     * no info only the menu shows empty; any other code also shows the reply's message and empties
     * the content area.
     */
    @Subscriber(tag = "get_content_emnu_tag")
    protected void getColumnContentMenu(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ImageLoadProvider.clearTarget(menuProgressView);
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                columnPrice = info.getString("price");
                // subscribed "1" means the course is bought; paging, unit clicks and this handler
                // all read it.
                subscribed = info.getString("subscribed");
                Column_MenuBean menuBean = JSON.toJavaObject(info, Column_MenuBean.class);
                menuColumnImg = menuBean.getImgUrlStr();
                ImageLoadProvider.loadStringRes(menu_rivTitle, menuColumnImg, AllImageConfig.getMoudleImageConfig(), null);
                // The drawer title keeps the name from the launch extras and is left unset when
                // that name is empty.
                if (!TextUtils.isEmpty(menuCourseName)) {
                    menu_tvTitle.setText(menuCourseName);
                }
                menu_tvSubTitle.setText(menuBean.getAuthorName());
                menu_recyclerView.setVisibility(View.VISIBLE);
                menu_stateLayout.showContentView();
                // The adapter's second argument is true when the course is not subscribed.
                if ("1".equals(subscribed)) {
                    columnMenuAdapter.updateAllDatas(menuBean, false);
                } else {
                    columnMenuAdapter.updateAllDatas(menuBean, true);
                }
                if ("1".equals(subscribed)) {
                    contentStateLayout.showContentView();
                    columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
                } else {
                    // Unsubscribed readers see the starting section only if isSectionInFirst
                    // accepts it; otherwise the locked prompt shows and the paid actions are
                    // switched off.
                    if (!columnMenuAdapter.isSectionInFirst(nowSectionId)) {
                        contentStateLayout.showEmptyView();
                        setColumnIsSubscribed(false);
                    } else {
                        contentStateLayout.showContentView();
                        columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
                        setColumnIsSubscribed(true);
                    }
                }
            } else {
                menu_stateLayout.showEmptyView();
            }
        } else {
            menu_stateLayout.showEmptyView();
            loadError(context, 2);
            contentStateLayout.showEmptyView();
        }
    }

    /**
     * Handles content replies. The pull header and footer are closed first, whatever the outcome.
     * On success it copies the section's data into fields and fills the end card counts. It then
     * moves nowSectionId to the neighbour that was requested, sets currentType, hands the items to
     * the adapter and records the new neighbours for the next pull.
     */
    @Subscriber(tag = "get_course_study_content_tag")
    protected void getColumnContent(HttpMethod method) {
        int typeIndex = 0;
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        content_columnView.finishLoadmore();
        content_columnView.finishRefreshing();
        if ("0".equals(code)) {
            loadFinish();
            JSONObject info = method.data().getJSONObject("info");
            try {
                if (info != null) {
                    now_section_content = info.getJSONArray("now_section_content");
                    // Version and collection data feed the collection button and the note dialog;
                    // the icon follows iscollection at once.
                    sectionVertion = info.getString("version");
                    sectionCollectionId = info.getString("collectionid");
                    iscollection = info.getString("iscollection");
                    if ("0".equals(iscollection)) {
                        ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_normal, AllImageConfig.getMoudleImageConfig(), null);
                    } else {
                        ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_pressed, AllImageConfig.getMoudleImageConfig(), null);
                    }
                    unitNowNum = info.getString("unit_now");
                    nextUnitTitle = info.getString("next_unit_title");
                    nextUnitSectionCount = info.getString("next_unit_section_count");
                    currentUnitSectionSumNum = info.getString("section_sum");
                    currentUnitSectionNowNum = info.getString("section_now");
                    currentUnitTitle = info.getString("unit_name");
                    currentUnitCount = info.getString("chapter_unit_count");
                    chapterNowNum = info.getString("chapter_now");
                    currentChapterTitle = info.getString("chapter_name");
                    currentChapterUnitCount = info.getString("chapter_unit_count");
                    currentChapterSectionCount = info.getString("chapter_section_count");
                    nextChapterNum = info.getString("next_chapter_order");
                    nextChapterTitle = info.getString("next_chapter_title");
                    nextChapterUnitCount = info.getString("next_chapter_unit_count");
                    nextChapterSectionCout = info.getString("next_chapter_section_count");
                    section_count = info.getString("section_count");
                    comment_count = info.getString("comment_count");
                    study_count = info.getString("study_count");

                    tvEndColumnNum.setText(section_count);
                    tvEndNoteNum.setText(comment_count);
                    // A worked example: study_count "25" gives 25 * 0.4 = 10.0, shown as "10". A
                    // missing or non-numeric value clears the text, and the rest of the response
                    // is still handled.
                    try {
                        tvEndTime.setText("" + (int) (Integer.parseInt(study_count) * 0.4));
                    } catch (NumberFormatException e) {
                        tvEndTime.setText("");
                    }

                    // Example: after pulling up with nextSectionId "42", the reply makes "42"
                    // current. An empty neighbour, as after a menu pick, leaves nowSectionId as it
                    // was.
                    if (currentRefreshIsPullUp) {
                        if (!TextUtils.isEmpty(nextSectionId)) {
                            nowSectionId = nextSectionId;
                        }
                    } else {
                        if (!TextUtils.isEmpty(lastSectionId)) {
                            nowSectionId = lastSectionId;
                        }
                    }

                    String type = info.getString("type");
                    // Two steps: the type string is mapped to an index, then the index back to the
                    // same constant, so only the five known values reach currentType from here.
                    switch (type) {
                        case DATA_SUCCESS:
                            typeIndex = 0;
                            break;
                        case DATA_UNIT_END:
                            typeIndex = 1;
                            break;
                        case DATA_CHAPTER_END:
                            typeIndex = 2;
                            break;
                        case DATA_CHAPTER_LOCK:
                            typeIndex = 3;
                            break;
                        case DATA_BOOK_END:
                            typeIndex = 4;
                            break;
                        default:
                            typeIndex = -1;
                            break;
                    }
                    switch (typeIndex) {
                        case 0:
                            currentType = DATA_SUCCESS;
                            break;
                        case 1:
                            currentType = DATA_UNIT_END;
                            break;
                        case 2:
                            currentType = DATA_CHAPTER_END;
                            break;
                        case 3:
                            currentType = DATA_CHAPTER_LOCK;
                            break;
                        case 4:
                            currentType = DATA_BOOK_END;
                            break;
                    }
                    // The adapter receives the whole info object and the item array, and the list
                    // jumps to the top of the new section.
                    columnTypeAdapter.updateAllDatas(info, now_section_content);
                    contentRecyclerView.scrollToPosition(0);
                    tvTitleStr.setText(info.getString("unit_name"));
                    // The neighbours are replaced only now, after nowSectionId has been moved
                    // using the previous values.
                    lastSectionId = info.getString("before_section_id");
                    nextSectionId = info.getString("next_section_id");
                    // "0" as the previous id marks the first section: pull-down is turned off and
                    // the header says the top is reached. Otherwise the header offers the previous
                    // page.
                    if ("0".equals(lastSectionId)) {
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
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_course_to_collection_tag")
    protected void addSectionToCollection(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            // The icon and flag change only when the response carries an info object; its
            // collection id is what a later tap deletes.
            if (info != null) {
                ImageLoadProvider.loadResId(ivNavigationCollection, R.drawable.column_content_bottom_navigation_collection_pressed, AllImageConfig.getMoudleImageConfig(), null);
                iscollection = "1";
                sectionCollectionId = info.getString("collectionid");
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * A successful delete resets the icon and sets iscollection to "0", so the next tap adds the
     * section again.
     */
    @Subscriber(tag = "delete_course_in_collection_tag")
    protected void delSectionInCollection(HttpMethod method) {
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
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Note replies only show the server's message, whether they succeed or fail.
        if ("0".equals(code)) {
            loadOk(context);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * Order reply: on success the payment page opens with the course id, the stored price and the
     * whole reply; without a stored price only an error is shown.
     */
    @Subscriber(tag = "create_column_course_order_tag")
    protected void createColumnCourseOrderResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            method.data().getJSONObject("info");
            if (TextUtils.isEmpty(columnPrice)) {
                loadError("数据错误");
            } else {
                ColumnPayForSubscribeActivity.startPayForSubscribe(this, nowCourseId, columnPrice, method);
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = COLUMN_PAY_FOR_SUBSCRIBE_RESULT)
    protected void getPayResult(boolean isSuccess) {
        // A failed payment changes nothing.
        if (!isSuccess) {
            return;
        }
        L.d("支付成功");
        // On success the course is marked subscribed, the paid actions are re-enabled and the
        // current section is reloaded. updateColumnUnLock is then called on the menu adapter.
        subscribed = "1";
        setColumnIsSubscribed(true);
        contentStateLayout.showProgressView();
        columnTypeAdapter.removeAllView();
        columnProvider.getColumnStudyContent(nowSectionId, nowCourseId, null);
        columnMenuAdapter.updateColumnUnLock();
    }

    /**
     * Turns the share, collection, note and comment buttons on or off together; the menu button
     * stays usable.
     */
    private void setColumnIsSubscribed(boolean isSubscribed) {
        vgTitleShare.setClickable(isSubscribed);
        vgCollection.setClickable(isSubscribed);
        vgWriteNote.setClickable(isSubscribed);
        vgComment.setClickable(isSubscribed);
    }

    private void showTopAndBottom() {
        // Transition pages keep the bars as they are and skip the whole method, including the
        // isViewHide update.
        if (currentPage == PAGE_chapterTransitionPage || currentPage == PAGE_unitTranstionPage) {
            //过渡页不显示顶栏和底栏
        } else {
            // Example: with a title 120 px tall, the top margin of vgBigLast grows from 0 to 120
            // over 500 ms with deceleration. Meanwhile the title slides from its current y to
            // offset 0, and the bottom bar from its own height to 0.
            showTitleAnimator = ValueAnimator.ofInt(0, vgTitleHight);// 设置属性变化的数值区间
            showTitleAnimator.setInterpolator(new DecelerateInterpolator());
            showTitleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame rewrites the top margin and requests layout, so the content moves
                    // with the title.
                    AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) vgBigLast.getLayoutParams();
                    layoutParams.setMargins(0, (Integer) animation.getAnimatedValue(), 0, 0);
                    vgBigLast.setLayoutParams(layoutParams);
                    vgBigLast.requestLayout();
                }
            });
            showTitleAnimator.setDuration(TIME_ANIMATION);// 设置动画执行时间

            showAnim1 = ObjectAnimator.ofFloat(vgTitleContent, "translationY", vgTitleContent.getY(), 0);
            showAnim1.setDuration(TIME_ANIMATION);
            showAnim2 = ObjectAnimator.ofFloat(vgNaviBottom, "translationY", vgNaviBottom.getHeight(), 0);
            showAnim2.setDuration(TIME_ANIMATION);

            // The first call starts at once. Later calls start only when every hide animator
            // exists and none is running, so the two directions do not drive the same properties
            // together.
            if (isFirstStartAnimator) {
                showTitleAnimator.start();
                showAnim1.start();
                showAnim2.start();
            } else {
                if (hideTitleAnimator != null && hideAnim1 != null && hideAnim2 != null) {
                    if (!hideTitleAnimator.isRunning() && !hideAnim1.isRunning() && !hideAnim2.isRunning()) {
                        showTitleAnimator.start();
                        showAnim1.start();
                        showAnim2.start();
                    }
                }
            }
            isViewHide = false;
        }
    }

    private void hideTopAndBottom() {
        if (currentPage == PAGE_chapterTransitionPage || currentPage == PAGE_unitTranstionPage) {
            //过渡页不显示顶栏和底栏
        } else {
            // Mirror of showTopAndBottom: the margin runs from vgTitleHight to 0 with the default
            // interpolator, the title moves up by its height and the bottom bar moves down by its
            // height.
            hideTitleAnimator = ValueAnimator.ofInt(vgTitleHight, 0);// 设置属性变化的数值区间
            hideTitleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) vgBigLast.getLayoutParams();
                    layoutParams.setMargins(0, (Integer) animation.getAnimatedValue(), 0, 0);
                    vgBigLast.setLayoutParams(layoutParams);
                    vgBigLast.requestLayout();
                }
            });
            hideTitleAnimator.setDuration(TIME_ANIMATION);// 设置动画执行时间

            hideAnim1 = ObjectAnimator.ofFloat(vgTitleContent, "translationY", 0, -vgTitleContent.getHeight());
            hideAnim1.setDuration(TIME_ANIMATION);
            hideAnim2 = ObjectAnimator.ofFloat(vgNaviBottom, "translationY", 0, vgNaviBottom.getHeight());
            hideAnim2.setDuration(TIME_ANIMATION);

            // The first hide clears isFirstStartAnimator, after which both directions check the
            // other's animators.
            if (isFirstStartAnimator) {
                isFirstStartAnimator = false;
                hideTitleAnimator.start();
                hideAnim1.start();
                hideAnim2.start();
            } else {
                if (showTitleAnimator != null && showAnim1 != null && showAnim2 != null) {
                    if (!showTitleAnimator.isRunning() && !showAnim1.isRunning() && !showAnim2.isRunning()) {
                        hideTitleAnimator.start();
                        hideAnim1.start();
                        hideAnim2.start();
                    }
                }
            }
            isViewHide = true;
        }
    }


    /**
     * Share callbacks are routed through this handler, which is created with the activity's thread
     * looper, so the dialog is dismissed on that thread whichever thread the callback comes from.
     * what 1 is complete, 2 error and 3 cancel; each dismisses a visible dialog, and an error also
     * shows a message.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                case 2:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                    break;
                case 3:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Each share outcome posts its code to shareHandler instead of touching the dialog directly.
     */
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
     * Shows why storage is needed and goes straight on to the system request.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void storageRationale(final PermissionRequest request) {
        loadError("存储权限是本程序必不可少的权限，请开启");
        request.proceed();
    }

    /**
     * Denied and never-ask-again both only show a message asking for the permission, and no share
     * happens.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void storageDenied() {
        loadError("您拒绝了存储权限，请授权");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void storageAsk() {
        loadError("您拒绝了存储权限，请授权");
    }
}
