/*
 * Shows one course's detail page, chosen by an id passed in the launching intent, as a
 * RecyclerView whose header item is the course bean and whose later items are its comments. Each
 * action (loading info, comment pages, likes, wish list, new comments, the course menu) is a
 * ColumnProvider request, and its reply is handled by the @Subscriber method carrying the matching
 * tag. The info reply starts the menu request and sets last_comment_id, the cursor that each
 * load-more page request sends. Fields filled by replies (infoBean, courseName, hasSectionId) gate
 * the share, category and study buttons, which do nothing or show an error until those replies
 * arrive. A scroll listener fades the title bar in, and the share dialog's callbacks go through a
 * Handler to close it.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.Column_InfoAdapter;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.moudel.column.fragment.Column_ContentEvaluateDialog;
import cn.zalvetro.android.company.moudel.column.holder.Column_InfoCommentHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_InfoTitleHolder;
import cn.zalvetro.android.company.moudel.column.impl.OnAddCourseEvaluateListener;
import cn.zalvetro.android.company.moudel.column.impl.OnColumnLikeCommentClickListener;
import cn.zalvetro.android.company.moudel.column.impl.OnEvaluateCommitClickListener;
import cn.zalvetro.android.company.moudel.column.impl.OnViewCategroyClickListener;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.impl.OnHeaderNickClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the share dialog's listener, so onComplete, onError and onCancel below
 * receive each share outcome.
 */
public class Column_InfoActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Intent extra key read in initData; if it is missing or empty, the page shows its empty view
     * and sends no request.
     */
    public static final String STR_COURSE_ID = "str_course_id";

    /**
     * last_comment_id is the paging cursor for comment pages; hasSectionId and wentstudy come only
     * from the menu reply, and courseName from the info reply's title.
     */
    private String course_id, last_comment_id, courseName, wentstudy, hasSectionId;

    /**
     * Set when a comment's like button is tapped and read in likeCourseComment: true means the
     * comment was liked at tap time, so a successful reply un-likes it.
     */
    private boolean likeComment = false;

    /**
     * mDistanceY is the running vertical scroll offset summed from every onScrolled dy;
     * commentPosition stays -1 until the first like tap.
     */
    private int mDistanceY, commentPosition = -1;

    private Column_IntroduceBean infoBean;

    private Column_IntroduceBean.CommentBean commentBean;

    private ColumnProvider columnProvider;

    private Column_InfoAdapter infoAdapter;

    private Column_InfoTitleHolder infoTitleHolder;

    private Column_InfoCommentHolder commentHolder;

    private Column_ContentEvaluateDialog evaluateDialog;

    private ZalvetroShareDialog shareDialog;

    private ImageView progressImageView;

    @BindView(R.id.column_info_state_layout)
    StateLayout stateLayout;

    @BindView(R.id.column_info_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.column_info_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.column_info_title_back_content)
    ViewGroup vgBack;

    @BindView(R.id.column_info_title_back_iv)
    ImageView ivBack;

    @BindView(R.id.column_info_title_share_iv)
    ImageView ivShare;

    @BindView(R.id.column_info_title_content)
    ViewGroup vgTitle;

    @BindView(R.id.column_info_title_tv)
    TextView tvTitle;

    @BindView(R.id.column_info_title_share_iv_content)
    ViewGroup vgShare;

    @BindView(R.id.column_info_title_bar_shadow_iv)
    ImageView ivShadow;

    @BindView(R.id.column_info_bottom_add_to_wish_tv)
    TextView tvAddToWish;

    @BindView(R.id.column_info_bottom_study_now_tv)
    TextView tvStudyNow;

    /**
     * Lets only one like request be in flight: cleared on tap, set again when any like reply
     * arrives, whatever its code.
     */
    private boolean isLikeBtnCanClick = true;

    /**
     * Codes 1, 2 and 3 are sent by onComplete, onError and onCancel; posting through this Handler
     * runs the dismissal on the thread that built the activity, and only failure also shows a
     * message.
     */
    Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: { //成功
                    // Dismisses only a dialog that is not hidden; shareDialog holds the dialog
                    // created by the latest startShare call.
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                }
                break;
                case 2: { //失败
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                }
                break;
                case 3: { //取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }

                }
                break;
            }
        }
    };

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind.
        setContentView(R.layout.column_info_activity);

        ButterKnife.bind(this);

        // The provider must exist before initData, whose getCourseInfo call sends the first
        // request through it.
        columnProvider = ColumnProvider.getInstance().initialize(mHttpPublisher);

        initView();

        initData();
    }

    private void initView() {

        // Starting look for scroll offset 0: white icons and a fully transparent bar and title,
        // matching what the scroll listener sets near the top.
        ivBack.setImageResource(R.drawable.zalvetro_default_titlebar_back_white);
        ivShare.setImageResource(R.drawable.zalvetro_default_title_bar_share_white);

        vgTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.transparent));

        ivShadow.setVisibility(View.INVISIBLE);
        setIsAddToWish(false);

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-to-refresh is off; only pulling up at the bottom works, and it asks for the comment
        // page after last_comment_id.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // On the first load-more after an info reply with no comments, last_comment_id is
                // still null and is sent as such.
                columnProvider.getCourseCommentList(course_id, last_comment_id, null);
            }
        });

        // The progress view and its looping GIF stay up until the first info reply, or until
        // getCourseInfo finds no id.
        stateLayout.showProgressView();
        progressImageView = stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(progressImageView, "file:///android_asset/zalvetro_moudle_loading.gif",
                AllImageConfig.getMoudleImageConfig(), null);
    }

    private void initData() {

        // Defaults to an empty string, so an absent extra takes the empty-id branch in
        // getCourseInfo.
        course_id = getIntent().getExtras().getString(STR_COURSE_ID, "");

        infoAdapter = new Column_InfoAdapter(this, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(infoAdapter);

        infoTitleHolder = new Column_InfoTitleHolder(this);

        // Each register call maps a bean class to a holder: the course bean is drawn by the title
        // holder and each CommentBean by the comment holder.
        infoAdapter.register(Column_IntroduceBean.class, infoTitleHolder);

        commentHolder = new Column_InfoCommentHolder(this);

        infoAdapter.register(Column_IntroduceBean.CommentBean.class, commentHolder);

        // Must follow the holder constructions above, since initListener sets callbacks on both
        // holders.
        initListener();

        getCourseInfo();
    }

    /**
     * 获取数据
     */
    private void getCourseInfo() {
        // With no id, no request is sent: an error message shows, the empty view replaces the
        // progress view and the GIF is cleared.
        if (!TextUtils.isEmpty(course_id)) {
            columnProvider.getCourseInfo(course_id);
        } else {
            loadError("数据错误");
            stateLayout.showEmptyView();
            ImageLoadProvider.clearTarget(progressImageView);
        }
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.column_info_title_back_content)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.column_info_bottom_add_to_wish_tv)
    public void addToWish() {

        // The button is only locked once addCourseToWishResult gets code "0"; the
        // shared-preference flag below is set right away, before that reply.
        columnProvider.addCourseToWish(course_id);

        SharedPrePublisher.getInstance().put("column_progress_changed", true);
    }

    @OnClick(R.id.column_info_bottom_study_now_tv)
    public void studyNow() {

        // hasSectionId is filled only by the menu reply, which is requested after a successful
        // info reply, so tapping before then shows an error.
        if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(courseName) && !TextUtils.isEmpty(hasSectionId)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("column_section_id", hasSectionId);
            mBundle.putString("column_course_id", course_id);
            mBundle.putString("column_content_course_name", courseName);
            ActivitySkipUtil.skipActivity(this, ColumnTypeContentActivity.class, mBundle);
        } else {
            loadError("数据错误");
        }

    }

    @OnClick(R.id.column_info_title_share_iv_content)
    protected void startShare() {

        // Does nothing until an info reply has set infoBean.
        if (infoBean != null) {

            String intro = infoBean.getIntro();

            // An empty intro is replaced by a fixed slogan and a long one is cut to its first 40
            // characters; for example a 55-character intro keeps characters 0 to 39.
            if (TextUtils.isEmpty(intro)) {
                intro = "Nicebook，让学习更高效";
            } else {
                if (intro.length() > 40) {
                    intro = intro.substring(0, 40);
                }
            }

            ZalvetroShareParams params = new ZalvetroShareParams("我正在学习" + infoBean.getTitle(), intro,
                    infoBean.getPic(), "https://www.learnapp.example/w/learn/intro/" + infoBean.getCourse_id());

            // A new dialog is built on every tap and replaces the field that shareHandler
            // dismisses.
            shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(this).create();

            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    public void initListener() {

        infoTitleHolder.setOnHeaderNickClickListener(new OnHeaderNickClickListener() {
            @Override
            public void headerNickClickListener(String userId) {
                MineHostDynamic1Activity.startHostDynamicAc(Column_InfoActivity.this, userId);
            }
        });

        commentHolder.setOnCommentHeaderNickClickListener(new OnHeaderNickClickListener() {
            @Override
            public void headerNickClickListener(String userId) {
                MineHostDynamic1Activity.startHostDynamicAc(Column_InfoActivity.this, userId);
            }
        });

        // Built once and reused: a commit sends the rating as a string with the text, closes the
        // keyboard and dismisses; addColumnCommentResult handles the reply.
        evaluateDialog = new Column_ContentEvaluateDialog.Builder()
                .setCommitListener(new OnEvaluateCommitClickListener() {
                    @Override
                    public void commitEvaluateListener(int ratingBar, String content) {
                        columnProvider.addCourseComment(course_id, String.valueOf(ratingBar), content);
                        //取消键盘
                        KeyBoardUtils.closeKeyboard(evaluateDialog.getActivity());
                        evaluateDialog.dismiss();
                    }
                }).build();

        infoTitleHolder.setOnViewCategroyClickListener(new OnViewCategroyClickListener() {
            @Override
            public void viewCategroyClickListener() {

                // A no-op until an info reply has set courseName and infoBean.
                if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(courseName) && infoBean != null) {

                    Column_MenuActivity.startMenuAc(Column_InfoActivity.this, course_id, courseName, infoBean.getIntro());
                }
            }
        });

        infoTitleHolder.setOnAddCourseEvaluateListener(new OnAddCourseEvaluateListener() {
            @Override
            public void addCourseEvaluateListener(Column_IntroduceBean bean) {

                // Opens the shared evaluate dialog only when the holder passes a bean.
                if (bean != null) {
                    evaluateDialog.show(getSupportFragmentManager(), "");
                }
            }
        });

        commentHolder.setOnColumnLikeCommentClickListener(new OnColumnLikeCommentClickListener() {
            @Override
            public void likeCommentClickListener(int position, Column_IntroduceBean.CommentBean bean, boolean isLikeComment) {
                // Taps arriving while a like request is pending are dropped; the position, bean
                // and liked state are kept for likeCourseComment to apply.
                if (isLikeBtnCanClick) {
                    isLikeBtnCanClick = false;
                    commentPosition = position;
                    commentBean = bean;
                    likeComment = isLikeComment;
                    columnProvider.likeCourseComment(bean.getComment_id());
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls give negative dy, so the offset falls again as the list goes back
                // toward the top.
                mDistanceY = mDistanceY + dy;
                L.d("" + mDistanceY);

                // The fade threshold is whatever px2height returns for 933.
                int firstImageHight = AutoDensityUtil.px2height(Column_InfoActivity.this, 933);

                if (mDistanceY <= firstImageHight) {
                    // Alpha grows linearly up to the threshold: with a threshold of 600 and an
                    // offset of 300, alpha is 0.5 × 255 = 127.5, cast to 127. Past the threshold
                    // no color is set, so the last values stay.
                    float alpha = ((float) mDistanceY / firstImageHight) * 255;
                    vgTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                }

                // Icons switch at half the threshold (300 for a threshold of 600), from white
                // above the image to dark on the opaque bar; the else-if test is the exact
                // complement.
                if (mDistanceY <= firstImageHight / 2) {
                    ivBack.setImageResource(R.drawable.zalvetro_default_titlebar_back_white);
                    ivShare.setImageResource(R.drawable.zalvetro_default_title_bar_share_white);
                } else if (mDistanceY > firstImageHight / 2) {
                    ivBack.setImageResource(R.drawable.zalvetro_default_titlebar_back);
                    ivShare.setImageResource(R.drawable.zalvetro_default_title_bar_share_black);
                }
            }
        });

    }

    /**
     * 获取数据
     */
    @Subscriber(tag = "get_column_detail_info_tag")
    protected void getCourseInfoResult(HttpMethod method) {
        // Every reply carries a code, with "0" for success, and a message in context that is shown
        // on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Runs whatever the code is, so a failed first load still hides the progress GIF and shows
        // the content view.
        refreshLayout.finishLoadmore();
        stateLayout.showContentView();
        ImageLoadProvider.clearTarget(progressImageView);

        if ("0".equals(code)) {

            // The menu request, which fills wentstudy and hasSectionId, goes out only after a
            // successful info reply.
            columnProvider.getColumnCourseMenu(course_id, "get_content_menu_tag");

            JSONObject info = method.data().getJSONObject("info");

            infoBean = JSON.toJavaObject(info, Column_IntroduceBean.class);

            if (infoBean != null) {
                courseName = infoBean.getTitle();
                tvTitle.setText(courseName);

                String isAdded = infoBean.getWish();

                // A wish value of "1" locks the wish button; any other value, null included,
                // leaves it clickable.
                if ("1".equals(isAdded)) {
                    setIsAddToWish(true);
                } else {
                    setIsAddToWish(false);
                }

                // The whole course bean goes to the adapter, where the title holder draws it.
                infoAdapter.updateAllData(infoBean);

                List<Column_IntroduceBean.CommentBean> comment = infoBean.getComment();

                // The cursor becomes the id of the last embedded comment; with no comments the
                // previous cursor is kept, null on the first load.
                if (comment != null && comment.size() > 0) {
                    Column_IntroduceBean.CommentBean commentBean = comment.get(comment.size() - 1);

                    last_comment_id = commentBean.getComment_id();
                }
            } else {
                loadError("数据错误");
            }
        } else {

            loadError(context, 2);
        }
    }

    /**
     * 获取评论列表
     */
    @Subscriber(tag = "get_column_course_comment_tag")
    protected void getCourseCommentListResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Ends the load-more animation whether or not the page succeeded.
        refreshLayout.finishLoadmore();

        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");

            List<Column_IntroduceBean.CommentBean> commentBeen = info.toJavaList(Column_IntroduceBean.CommentBean.class);

            // An empty page leaves the cursor unchanged and adds nothing, so the next pull asks
            // for the same page again.
            if (commentBeen != null && commentBeen.size() > 0) {
                last_comment_id = commentBeen.get(commentBeen.size() - 1).getComment_id();

                infoAdapter.loadMoreData(commentBeen);
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 评论点赞
     */
    @Subscriber(tag = "like_course_comment_tag")
    protected void likeCourseComment(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Re-opened before the code is checked, so a failed like can be retried.
        isLikeBtnCanClick = true;
        if ("0".equals(code)) {

            // Flips the stored bean and its count: with likes "12" and liked at tap time, the bean
            // becomes islike "0" and likes "11"; if it was not liked, islike "1" and likes "13".
            if (likeComment) {
                commentBean.setIslike("0");
                commentBean.setLikes("" + (Integer.parseInt(commentBean.getLikes()) - 1));
            } else {
                commentBean.setIslike("1");
                commentBean.setLikes("" + (Integer.parseInt(commentBean.getLikes()) + 1));
            }
            // Redraws the item at the position saved when the like was tapped.
            infoAdapter.updateCommentByPosition(commentPosition, commentBean);

        } else {
            loadError(context, 2);
        }

    }

    /**
     * 添加到心愿单
     */
    @Subscriber(tag = "add_course_to_wish_tag")
    protected void addCourseToWishResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Only success locks the button as added; on failure it stays clickable.
        if ("0".equals(code)) {
            setIsAddToWish(true);
        } else {
            loadError(context, 2);
        }

    }

    /**
     * 添加评论
     */
    @Subscriber(tag = "add_column_course_comment_tag")
    protected void addColumnCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {

            // After a new comment, the whole course is fetched again; that reply refreshes the
            // header and first comments, resets the cursor and requests the menu again.
            if (!TextUtils.isEmpty(course_id)) {
                columnProvider.getCourseInfo(course_id);
            } else {
                loadError("数据错误");
            }
        } else {
            loadError(context, 2);
        }

    }

    /**
     * 获取课程目录
     */
    @Subscriber(tag = "get_content_menu_tag")
    protected void getColumnCourseMenu(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");

            //”wentstudy“ = “0”表示 立即学习；“1”表示 继续学习
            wentstudy = info.getString("wentstudy");

            if (!TextUtils.isEmpty(wentstudy)) {
                if ("1".equals(wentstudy)) {
                    tvStudyNow.setText("继续学习");
                } else {
                    tvStudyNow.setText("立即学习");
                }
            }

            // Kept for studyNow, which refuses to open the content page while this is empty.
            hasSectionId = info.getString("sectionid");

        } else {
            loadError(context, 2);
        }
    }

    /**
     * Added state disables the button and greys its text; the other state makes it clickable again
     * with darker text.
     */
    private void setIsAddToWish(boolean isAdded) {
        if (isAdded) {
            tvAddToWish.setClickable(false);
            tvAddToWish.setText("已加入心愿单");
            tvAddToWish.setTextColor(ContextCompat.getColor(this, R.color.zalvetro_999999));
        } else {
            tvAddToWish.setClickable(true);
            tvAddToWish.setText("加入心愿单");
            tvAddToWish.setTextColor(ContextCompat.getColor(this, R.color.zalvetro_666666));
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        //发送消息
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //发送消息
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //发送消息
        shareHandler.sendEmptyMessage(3);
    }
}
