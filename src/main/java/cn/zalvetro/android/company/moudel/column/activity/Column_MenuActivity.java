/*
 * Shows a course's table of contents. It reads a course id and name from the launching intent,
 * requests the menu through ColumnProvider, and fills a multi-type RecyclerView when the response
 * arrives on the event bus under a matching tag. onInit sets up the window, views and adapter in a
 * fixed order and sends the first request; onResume sends another only after a response has
 * reported the course as unsubscribed. Tapping a unit opens its content screen, and the share
 * button opens a dialog whose result callbacks go through a Handler that dismisses it.
 */
package cn.zalvetro.android.company.moudel.column.activity;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.Column_ContentAdapter;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_TitleEvaluateBean;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentChapterHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentEvaluateHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentLineHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentUnitHolder;
import cn.zalvetro.android.company.moudel.column.impl.OnUnitItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * Column_MenuActivity--课程目录
 */

public class Column_MenuActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Intent extra keys: startMenuAc writes them and getCourseMenu and shareColumn read them back,
     * so the strings must stay in step across all three.
     */
    public static final String COLUMN_COURSE_ID = "column_course_id";
    public static final String COLUMN_COURSE_NAME = "column_course_name";
    public static final String COLUMN_COURSE_INTO = "column_course_intro";

    private ColumnProvider columnProvider;

    @BindView(R.id.column_info_title_content)
    ViewGroup vgTitle;

    @BindView(R.id.column_info_title_back_content)
    ViewGroup vgBack;

    @BindView(R.id.column_info_title_back_iv)
    ImageView ivBack;

    @BindView(R.id.column_info_title_share_iv_content)
    ViewGroup vgShare;

    @BindView(R.id.column_info_title_share_iv)
    ImageView ivShare;

    @BindView(R.id.column_info_title_tv)
    TextView tvTitle;

    @BindView(R.id.column_menu_content_state_layout)
    StateLayout stateLayout;

    @BindView(R.id.column_menu_content_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.column_menu_content_recycler_view)
    RecyclerView recyclerView;

    //适配器
    private Column_ContentAdapter columnMenuAdapter;
    /**
     * Kept in a field because initListener attaches the unit click listener to this same holder
     * after it has been registered with the adapter.
     */
    private Column_ContentUnitHolder contentUnitHolder;
    /**
     * Null until the first successful response; shareColumn needs it for the cover image.
     */
    private Column_MenuBean menuBean;

    private String courseId;
    private String courseName;
    private String courseIntro;
    /**
     * Set only from the response's subscribed value, so it stays null until a menu has loaded,
     * which keeps onResume from sending a second request right after onInit's.
     */
    private String subscribed;

    private ImageView progressImageView;

    //分享弹框
    private ZalvetroShareDialog shareDialog;

    /**
     * Packs the three values under the extra keys and starts this screen; a null or empty id means
     * getCourseMenu never sends a request.
     */
    public static void startMenuAc(Activity ac, String course_id, String courseName, String courseIntor) {
        Bundle mBundle = new Bundle();
        mBundle.putString(COLUMN_COURSE_ID, course_id);
        mBundle.putString(COLUMN_COURSE_NAME, courseName);
        mBundle.putString(COLUMN_COURSE_INTO, courseIntor);
        ActivitySkipUtil.skipActivity(ac, Column_MenuActivity.class, mBundle);
    }

    /**
     * The order matters: the window padding is set before the layout, views must exist before
     * ButterKnife binds them, the provider must exist before initData fetches, and initView
     * creates the adapter that initData registers holders on.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        smoothSwitchScreen();
        setContentView(R.layout.column_menu_activity);
        ButterKnife.bind(this);
        columnProvider = ColumnProvider.getInstance().initialize(mHttpPublisher);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        initView();
        initData();
    }

    /**
     * 更新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // courseId and courseName are filled by getCourseMenu, so this branch can only run after
        // onInit; while the last response said "0", every return to the foreground sends a new
        // request.
        if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(courseName)) {
            if ("0".equals(subscribed)) {
                getCourseMenu();
            }
        }
    }

    private void initView() {
        // The loading gif keeps running until getCourseMenuResult clears it from this image view.
        stateLayout.showProgressView();
        progressImageView = stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(progressImageView, "file:///android_asset/zalvetro_moudle_loading.gif", AllImageConfig.getMoudleImageConfig(), null);

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        // Pull-to-refresh and load-more are both disabled; the whole menu comes from a single
        // request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        // Created with no data; the list is filled later by updateAllDatas in getCourseMenuResult.
        columnMenuAdapter = new Column_ContentAdapter(this, null);
    }

    private void initData() {
        // Each bean class gets its own holder, so the adapter chooses the row type by the class of
        // each item: chapters, units, divider lines and the evaluation title.
        columnMenuAdapter.register(Column_MenuBean.ListBean.class, new Column_ContentChapterHolder(this, Column_ContentChapterHolder.CONTENT_MENU));
        contentUnitHolder = new Column_ContentUnitHolder(this, Column_ContentUnitHolder.CONTENT_UNIT);
        columnMenuAdapter.register(Column_MenuBean.ListBean.UnitBean.class, contentUnitHolder);
        columnMenuAdapter.register(Column_LineBean.class, new Column_ContentLineHolder());
        Column_ContentEvaluateHolder column_contentEvaluateHolder = new Column_ContentEvaluateHolder();
        columnMenuAdapter.register(Column_TitleEvaluateBean.class, column_contentEvaluateHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(columnMenuAdapter);
        getCourseMenu();
        initListener();
    }

    /**
     * Re-reads the intent extras on every call, so a repeat call from onResume uses the same id
     * and name.
     */
    private void getCourseMenu(){
        //获取跳转过来的课程id和课程名称
        Bundle extras = getIntent().getExtras();
        // Missing keys default to an empty string, which the check below treats as no course, and
        // the request is skipped.
        courseId = extras.getString(COLUMN_COURSE_ID, "");
        courseName = extras.getString(COLUMN_COURSE_NAME, "");

        //获取课程课程目录接口
        if (!TextUtils.isEmpty(courseId)) {
            // The tag must equal the one on getCourseMenuResult's @Subscriber, since that is how
            // the response is routed back to this activity.
            columnProvider.getColumnCourseMenu(courseId, "get_column_course_menu_tag");
        }
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * 返回关闭当前界面
     */
    @OnClick(R.id.column_info_title_back_content)
    protected void backContent(){
        finish();
    }

    /**
     * 分享
     */
    @OnClick(R.id.column_info_title_share_iv_content)
    protected void shareColumn() {
        // These locals shadow the fields and come straight from the intent; all three must be
        // non-empty or the tap is ignored.
        Bundle mBundle = this.getIntent().getExtras();
        String courseId = mBundle.getString(COLUMN_COURSE_ID);
        String courseName = mBundle.getString(COLUMN_COURSE_NAME);
        String courseIntro = mBundle.getString(COLUMN_COURSE_INTO);
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(courseName) || TextUtils.isEmpty(courseIntro)) {
            return;
        }
        // The cover image comes from the loaded menu, so the click does nothing until it arrives.
        if (menuBean == null) {
            return;
        }
        if (TextUtils.isEmpty(courseIntro)) {
            courseIntro = "Readwell，让学习更高效";
        } else {
            // The description is cut to its first 40 characters; for example, a 55-character intro
            // is shared as characters 0 to 39.
            if (courseIntro.length() > 40) {
                courseIntro = courseIntro.substring(0, 40);
            }
        }
        // The title puts a fixed prefix before the course name, and the link is the course id
        // appended to a fixed page path.
        ZalvetroShareParams params = new ZalvetroShareParams("我正在学习" + courseName, courseIntro, menuBean.getImgUrlStr(),
                "https://www.learnapp.example/w/learn/intro/" + courseId);
        // Passing this activity as the listener routes the share result to onComplete, onError or
        // onCancel.
        shareDialog = new ZalvetroShareDialog.Builder()
                .setShareParams(params)
                .setShareListener(this)
                .create();
        shareDialog.show(getSupportFragmentManager(), "");
    }

    private void initListener() {
        contentUnitHolder.setOnUnitItemClickListener(new OnUnitItemClickListener() {
            @Override
            public void unitItemClickListener(int position, Column_MenuBean.ListBean.UnitBean menuBean) {
                // A tap is ignored for position -1, for a null unit, or when courseName is still
                // empty because getCourseMenu has not yet read the extras.
                if (position != -1 && menuBean != null && !TextUtils.isEmpty(courseName)) {
                    // The content screen receives the section id and course name under its own
                    // keys, and the course id under this screen's key.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("column_section_id", menuBean.getSection_id());
                    mBundle.putString(COLUMN_COURSE_ID, courseId);
                    mBundle.putString("column_content_course_name", courseName);
                    ActivitySkipUtil.skipActivity(Column_MenuActivity.this, ColumnTypeContentActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Receives the menu response posted under the tag used in getCourseMenu; a code of "0" means
     * success, and the payload sits under info.
     */
    @Subscriber(tag = "get_column_course_menu_tag")
    protected void getCourseMenuResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The loading gif is cleared on every outcome, success or failure, before the state layout
        // switches views.
        ImageLoadProvider.clearTarget(progressImageView);
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            // A success code with no info object shows the empty view, as an error does, but
            // without an error message.
            if (info != null) {
                //获取数据完毕
                menuBean = JSON.toJavaObject(info, Column_MenuBean.class);
                //更新标题
                tvTitle.setText(courseName);
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                //更新数据
                subscribed = info.getString("subscribed");
                //更新数据
                if ("1".equals(subscribed)) {
                    //已订阅
                    columnMenuAdapter.updateAllDatas(menuBean, false);
                } else {
                    //未订阅
                    columnMenuAdapter.updateAllDatas(menuBean, true);
                }
            } else {
                stateLayout.showEmptyView();
            }
        } else {
            // On an error code the server's context text is passed to loadError after the empty
            // view is shown.
            stateLayout.showEmptyView();
            loadError(context, 2);
        }
    }

    /**
     * 顺滑切换Activity
     */
    private void smoothSwitchScreen() {
        // The status bar height is looked up by its system dimen name and applied as top padding
        // on the content root.
        final ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
        int statusBarHeight;
        // 获取系统状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        // 添加Padding把状态栏的高度空出来
        mContentView.setPadding(0, statusBarHeight, 0, 0);
        // This flag lets the window lay out across the whole screen, including behind the status
        // bar; the padding above keeps the content below the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // 虚拟键与布局分离，即虚拟键会遮盖布局
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 分享处理handle
     */
    Handler shareHandler = new Handler() {
        // Created as a field, so it runs on the thread that builds the activity; the share
        // callbacks send 1 for complete, 2 for error and 3 for cancel, and each case dismisses the
        // dialog if it is still shown.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                // Only the error case also shows a failure message after dismissing the dialog.
                case 2:
                    //分享回调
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
                default:
                    break;
            }
        }
    };

    /**
     * 分享回调
     *
     * @param platform
     * @param action
     * @param res
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        //分享回调
        shareHandler.sendEmptyMessage(1);
    }

    /**
     * 分享回调
     *
     * @param platform
     * @param action
     * @param throwable
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        //分享回调
        shareHandler.sendEmptyMessage(2);
    }

    /**
     * 分享回调
     *
     * @param platform
     * @param action
     */
    @Override
    public void onCancel(Platform platform, int action) {
        //分享回调
        shareHandler.sendEmptyMessage(3);
    }

}
