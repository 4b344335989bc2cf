/*
 * Shows, pages and posts comments for one item, either a dynamic post or a column section, chosen
 * by the page type passed in the extras. getDataList asks MineProvider for a page, and the replies
 * come back through event-bus methods keyed by tag; getCommentData then parses the info object and
 * either replaces or extends the adapter's list. Item clicks and like clicks record the chosen
 * comment and its position in shared fields. The send button, the like result and the bottom menu
 * then read those fields. isRefresh, lastDataId and isSendComment carry state from each request to
 * its result handler.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.MineCommentAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.MineCommentDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.MineCommentEmptyBean;
import cn.zalvetro.android.company.moudel.mine.holder.MineCommentDataEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.MineCommentDataHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnCommentDataItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnCommentDataLikeClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 文件描述：这个界面是评论界面
 */


public class MineCommentActivity extends BaseActivity {
    // 评论来源页面 -- 固定
    public static final String PAGE_WITCH_ACT_IN = "page_witch_act_in";
    // 对应页面的id -- 固定
    public static final String PAGE_INFO_OF_ID = "page_info_of_id";
    // 当前所在的页面 -- 动态 + 专栏
    public static final String PAGE_OF_DYNAMIC = "page_of_dynamic";
    /**
     * Only these two values, matched in getDataList, the send handler and the like handler, lead
     * to a request; any other page value makes those switches do nothing.
     */
    public static final String PAGE_OF_COLUMN = "page_of_message";

    @BindView(R.id.host_comment_layout_content)
    ViewGroup vgContent;

    @BindView(R.id.host_comment_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.host_comment_recycler_view)
    RecyclerView commentRecyclerView;

    // 动态详情的Mine
    @BindView(R.id.mine_dynamic_detail_content)
    ViewGroup vgBottomViewContent;

    @BindView(R.id.mine_dynamic_detail_mine_riv)
    RoundedImageView rivDetailMine;

    @BindView(R.id.mine_dynamic_detail_mine_send_tv)
    TextView tvSend;

    @BindView(R.id.mine_dynamic_detail_mine_comment_et)
    EditText etComment;

    // 评论数据的adapter
    private MineCommentAdapter commentAdapter;
    // 评论的holder model
    private MineCommentDataHolder commentDataHolder;

    // 当前Mine界面的userinfo
    private Mine_RegisterUserInfo userInfo;

    // 传过来的值
    private String witchPageIn;
    /**
     * Id of the post or section that all list, add and like-list requests are made for.
     */
    private String pageInfoId;


    // 当前点击评论的数据item
    private MineCommentDataBean.CommentBean currentCommentDataBean;

    // 当前点击评论的item位置
    private int currentCommentPosition;
    // 最后一条数据的id
    private String lastDataId;

    /**
     * Set by getDataList before each request so getCommentData can tell a refresh reply (replace
     * the list) from a load-more reply (append to it).
     */
    private boolean isRefresh;

    // 底部的dialog
    private BaseBottomLinearSheetDialog commentDialog;

    /**
     * True from a tap on send until an add-comment result arrives; while it is true,
     * dispatchTouchEvent does not hide the keyboard.
     */
    private boolean isSendComment;

    // 总的io
    private MineProvider mineProvider;

    private TitleBar mTitleBar;

    /**
     * page should be PAGE_OF_DYNAMIC or PAGE_OF_COLUMN and actId the item id; both go into the
     * extras that initData reads.
     */
    public static void startToCommentActivity(Activity activity, String page, String actId) {
        Bundle mBundle = new Bundle();
        mBundle.putString(PAGE_WITCH_ACT_IN, page);
        mBundle.putString(PAGE_INFO_OF_ID, actId);
        ActivitySkipUtil.skipActivity(activity, MineCommentActivity.class, mBundle);
    }


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_comment_activity);
        // Binding must run before initView and initData, which use the annotated view fields
        // straight away.
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        // The provider must be set up before initData, because initData's first request goes
        // through it.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);

        initView();
        initData();
    }

    @Override
    protected void onClick(View view) {

    }


    private void initView() {
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        // With no logged-in user an empty path is passed, so the loader shows whatever the header
        // config gives for a missing image.
        ImageLoadProvider.loadStringRes(rivDetailMine, userInfo != null ? userInfo.getHead_img() : "", AllImageConfig.getHeaderImageConfig(), null);

        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("评论");
        mTitleBar.showNextButton(false);

        refreshLayout.setHeaderView(new ZalvetroRefreshHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        // A pull-down reloads from the start (cursor dropped); a pull-up fetches the page after
        // lastDataId.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                getDataList(true);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                getDataList(false);
            }
        });

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        Bundle mBundle = getIntent().getExtras();
        witchPageIn = mBundle.getString(PAGE_WITCH_ACT_IN);
        pageInfoId = mBundle.getString(PAGE_INFO_OF_ID);

        // 初始化赋值
        commentAdapter = new MineCommentAdapter(this);
        // Kept in a field because initListener attaches the item-click and like listeners to this
        // same holder after it is registered.
        commentDataHolder = new MineCommentDataHolder(this);
        // Rows are drawn by the holder registered for their bean class, so comment beans and
        // empty-state beans each get their own layout.
        commentAdapter.register(MineCommentDataBean.CommentBean.class, commentDataHolder);
        commentAdapter.register(MineCommentEmptyBean.class, new MineCommentDataEmptyHolder(this));
        commentRecyclerView.setAdapter(commentAdapter);

        // 请求数据
        getDataList(true);

        // 所有入口
        initListener();

    }

    /**
     * Sends a request only; the page arrives later in a tag-keyed subscriber, which calls
     * getCommentData. Does nothing when the page type is empty.
     */
    private void getDataList(boolean isRefresh) {
        if (!TextUtils.isEmpty(witchPageIn)) {
            this.isRefresh = isRefresh;

            switch (witchPageIn) {
                case PAGE_OF_DYNAMIC:
                    // On refresh the cursor is null so the server starts from the top; on
                    // load-more it is the last id seen, e.g. "c" after a first page of a, b, c.
                    mineProvider.getUserDynamicCommentList(pageInfoId, isRefresh ? null : lastDataId, null);
                    break;
                case PAGE_OF_COLUMN:
                    mineProvider.getColumnSectionCommentData(pageInfoId, isRefresh ? null : lastDataId, null);
                    break;
                default:
                    break;
            }
        }
    }

    private void initListener() {
        // 主评论
        commentDataHolder.setCommentDataItemClickListener(new OnCommentDataItemClickListener() {
            @Override
            public void commentDataItemClickListener(int position, MineCommentDataBean.CommentBean commentBean) {
                currentCommentPosition = position;
                currentCommentDataBean = commentBean;
                showOperateBottom();
            }
        });

        // 发送评论信息
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked here as well because the text watcher only changes the button's look and
                // clickable flag after an edit.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    return;
                }
                isSendComment = true;

                String commentContent = etComment.getText().toString();


                // A selected comment with a non-empty pid is treated as a reply: its comment id
                // and author id go to the server as the target. Otherwise the text is posted as a
                // top-level comment.
                if (currentCommentDataBean != null && !TextUtils.isEmpty(currentCommentDataBean.getPid())) {
                    // 二级评论的地方
                    switch (witchPageIn) {
                        case PAGE_OF_DYNAMIC:
                            // 动态 -- 动态的二级评论也是添加的动态的评论
                            mineProvider.addUserDynamicComment(pageInfoId, currentCommentDataBean.getComment_id(), currentCommentDataBean.getUser_id(), commentContent, "add_dynamic_comment_in_message_act");
                            break;
                        case PAGE_OF_COLUMN:
                            // 专栏 -- 专栏的二级评论是添加的专栏的评论
                            mineProvider.addColumnSectionComment(pageInfoId, currentCommentDataBean.getComment_id(), currentCommentDataBean.getUser_id(), commentContent, "add_user_section_comment_tag");
                            break;
                        default:
                            break;
                    }
                } else {
                    // 主评论的地方
                    switch (witchPageIn) {
                        case PAGE_OF_DYNAMIC:
                            // 动态 -- 添加的是动态的评论
                            mineProvider.addUserDynamicComment(pageInfoId, null, null, commentContent, "add_dynamic_comment_in_message_act");
                            break;
                        case PAGE_OF_COLUMN:
                            // 专栏 -- 添加的是专栏的评论
                            mineProvider.addColumnSectionComment(pageInfoId, null, null, commentContent, "add_user_section_comment_tag");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        //添加文字改变监听事件，有内容则高亮，否则黑灰色
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSend.setClickable(true);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_0f9d58));
                } else {
                    tvSend.setClickable(false);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_999999));
                }
            }
        });
        // Opens the keyboard on the input as soon as the listeners are set, so the user can type a
        // top-level comment at once.
        KeyBoardUtils.openKeyboard(this, etComment);

        // 点赞需要的监听
        commentDataHolder.setCommentDataLikeClickListener(new OnCommentDataLikeClickListener() {
            @Override
            public void dataLikeClikListener(int position, MineCommentDataBean.CommentBean commentDataBean) {
                // Position and bean are stored before the request so the like result handler knows
                // which row to flip.
                currentCommentPosition = position;
                currentCommentDataBean = commentDataBean;

                switch (witchPageIn) {
                    case PAGE_OF_DYNAMIC:
                        // 动态评论的点赞
                        mineProvider.likeUserComment(commentDataBean.getComment_id(), "user_dynamic_comment_like_tag");
                        break;
                    case PAGE_OF_COLUMN:
                        // 点赞评论
                        mineProvider.addColumnSectionComment(commentDataBean.getComment_id(), "add_like_comment_section_tag");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Subscriber(tag = "get_user_dynamic_comment_tag")
    protected void getUserDynamicCommentListResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Both finish calls are made whatever started the request, so neither the header nor the
        // footer stays spinning.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();

        // A code of "0" means success; any other code shows the server's context text as the
        // error.
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            getCommentData(info);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "get_user_section_comment_tag")
    protected void getSectionCommentData(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();

        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            getCommentData(info);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "user_dynamic_add_comment_tag")
    protected void addCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        isSendComment = false;

        if ("0".equals(code)) {
            loadOk(context);

            // 进行数据的重置
            etComment.setText("");
            // startRefresh fires the layout's onRefresh, which calls getDataList(true) and reloads
            // from the first page.
            refreshLayout.startRefresh();
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_dynamic_comment_in_message_act")
    protected void addDynamicCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        isSendComment = false;

        if ("0".equals(code)) {
            etComment.setText("");
            method.data().getJSONObject("info");
            // Reloads from the top so the new comment appears in the list.
            getDataList(true);

        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_user_section_comment_tag")
    protected void addColumnCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        isSendComment = false;

        if ("0".equals(code)) {
            etComment.setText("");
            method.data().getJSONObject("info");
            getDataList(true);

        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "user_dynamic_comment_like_tag")
    protected void getDynamicCommentLike(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            // The like state is changed locally only after the server accepts it.
            getCommentLikeResult();
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_like_comment_section_tag")
    protected void getColumnCommentLike(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            getCommentLikeResult();
        } else {
            loadError(context, 2);
        }
    }

    // 获取点赞之后的数据，进行本地的更新
    private void getCommentLikeResult() {
        try {
            if (currentCommentDataBean != null) {
                // Toggles the stored like state and moves the count by one, e.g. islike "1" with
                // likecount "5" becomes "0" and "4". If likecount is not a whole number, parseInt
                // throws, the catch logs it and the row is not redrawn.
                if ("1".equals(currentCommentDataBean.getIslike())) {
                    currentCommentDataBean.setIslike("0");
                    currentCommentDataBean.setLikecount("" + (Integer.parseInt(currentCommentDataBean.getLikecount()) - 1));
                } else {
                    currentCommentDataBean.setIslike("1");
                    currentCommentDataBean.setLikecount("" + (Integer.parseInt(currentCommentDataBean.getLikecount()) + 1));
                }
                commentAdapter.updateCommentByPosition(currentCommentPosition, currentCommentDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null info object leaves the list unchanged. A parse error is caught and logged.
     */
    private void getCommentData(JSONObject info) {
        if (info != null) {
            try {
                MineCommentDataBean commentBean = JSON.toJavaObject(info, MineCommentDataBean.class);

                List<MineCommentDataBean.CommentBean> commentList = commentBean.getComment();

                // On refresh an empty list still replaces the old rows, but lastDataId keeps its
                // old value. On load-more an empty or missing page changes nothing, so the cursor
                // stays put.
                if (isRefresh) {
                    if (commentList != null) {
                        if (commentList.size() > 0) {
                            MineCommentDataBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                            lastDataId = listComment.getComment_id();
                        }
                        commentAdapter.updateAllData(commentList);
                    }
                } else {
                    if (commentList != null && commentList.size() > 0) {
                        MineCommentDataBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                        lastDataId = listComment.getComment_id();
                        commentAdapter.loadDataq(commentList);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 弹出底部dialog的操作
    private void showOperateBottom() {
        // Builds a new sheet on each tap; commentDialog keeps the latest one so dispatchTouchEvent
        // can check whether it is showing.
        commentDialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                .appendItem("回复评论", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                        dialog.dismiss();

                        Mine_RegisterUserInfo loginUserInfo = ZalvetroApplication.getApplication().getUserInfo();
                        // The selected comment's user_id is compared with the logged-in user's id.
                        // A match shows a notice instead of starting a reply.
                        if (currentCommentDataBean != null && loginUserInfo != null && currentCommentDataBean.getUser_id().equals(loginUserInfo.getUser_id())) {
                            loadInfo("自己不能评论自己");
                        } else {
                            // The hint shows whom the reply is for; the reply target itself is
                            // already held in currentCommentDataBean.
                            etComment.setHint("回复 " + currentCommentDataBean.getCname());
                            KeyBoardUtils.openKeyboard(MineCommentActivity.this, etComment);
                        }
                    }
                })
                .appendItem("复制内容", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                        dialog.dismiss();

                        try {
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // Any failure here, such as a missing clipboard service or null bean,
                            // is caught and reported as a copy failure.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, currentCommentDataBean.getContent()));

                            loadOk("复制成功");
                        } catch (Exception e) {
                            loadError("复制失败");
                        }
                    }
                })
                .build();
        commentDialog.show(getSupportFragmentManager(), "");
    }


    /**
     * 点击EditText之外的区域，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Nothing is hidden while the dialog is showing or while a
        // send is pending.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The focused view is read first because isShouldHideInput only acts when focus is on
            // an EditText.
            if ((commentDialog == null || !commentDialog.isShowing()) && !isSendComment) {
                if (isShouldHideInput(v, ev)) {

                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // If the box is empty when the keyboard closes, the hint goes back to the
                        // default and a fresh bean replaces the selected comment, dropping the
                        // reply target chosen from the menu.
                        if (TextUtils.isEmpty(etComment.getText().toString())) {
                            etComment.setHint("评论一下");
                            currentCommentDataBean = new MineCommentDataBean.CommentBean();
                        }
                    }
                }
            }

            // 必不可少，否则所有的组件都不会有TouchEvent了
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds, with
     * the edges themselves counting as outside. For example, a box at left 0, top 1800, 900 wide
     * and 120 high covers y 1800 to 1920, so a touch at y 500 returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * @param activityRootView =====最外层的activity的根布局
     * @param rlContent========填充activity的内容布局，比如边线
     *                         这个方法的作用是解决当键盘弹出后挡住input输入框的问题，把rlContent布局进行上移，位移值是键盘的高度
     */
    public void addLayoutListener(final View activityRootView, final View rlContent) {

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                // Window height minus the bottom of the visible frame; e.g. a root 2000 tall with
                // a visible bottom of 1200 gives 800.
                int heightDifference = activityRootView.getRootView().getHeight() - r.bottom;

                // A difference above 150 pixels is taken to mean the keyboard is open; anything
                // smaller resets the scroll to zero.
                if (heightDifference > 150) {
                    // 以下记录位置是防止键盘多次弹出，布局位置的上移
                    int[] location = new int[2];
                    //获取内容布局在窗体的坐标
                    rlContent.getLocationInWindow(location);
                    //计算主布局需要偏移的量，实现内容布局刚好在键盘上方
                    int srollHeight = (location[1] + rlContent.getHeight()) - r.bottom;

                    if (srollHeight != 0)
                        activityRootView.scrollTo(0, srollHeight);
                } else {
                    activityRootView.scrollTo(0, 0);
                }
            }
        });
    }
}
