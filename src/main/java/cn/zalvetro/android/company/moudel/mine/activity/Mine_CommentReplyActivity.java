/*
 * Shows one comment and its replies in a pull-to-refresh list, and lets the user like, copy or
 * reply to any entry and post a new reply. onInit binds the views, initView wires the refresh
 * layout, and initData reads the launch extras. initData then either loads the list at once or,
 * when opened from a notice, first fetches the post id. Every server answer comes back through an
 * event-bus method matched by tag string, which parses the JSON and feeds the adapter. The holder
 * callbacks store the chosen bean and isClickTitle, and the send button reads these later to pick
 * whom to answer; isRefresh and last_reply_id carry paging state between a request and its answer.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_CommentReplyAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_ReplyDetailBean;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostLineFeHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_ReplyCommentHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_ReplyItemHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnHeaderNickClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnReplyCommentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnReplyCommentTitleClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;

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

public class Mine_CommentReplyActivity extends BaseActivity {

    //动态id
    public final static String COMMENT_POST_ID = "comment_post_id";
    //评论id
    public final static String COMMENT_REPLY_ID = "comment_reply_id";
    //通知的sub_type
    public final static String MESSAGE_SUB_TYPE = "message_sub_type";
    //通知的ext_type
    public final static String MESSAGE_EXT_TYPE = "message_ext_type";
    //服务请求
    private MineProvider mineProvider;
    //动态回复详情页适配器
    private Mine_CommentReplyAdapter replyDetailAdapter;
    //回复标题holder
    private Mine_ReplyCommentHolder replyTitleHolder;
    //回复条目holder
    private Mine_ReplyItemHolder replyItemHolder;
    //评论操作面板
    private BottomSheetDialog commentDialog;
    //根据回复条目别点击时的回复数据实体
    private Mine_ReplyDetailBean.ReplyBean replyItemBean;
    //评论标题被点击的回复数据实体
    private Mine_ReplyDetailBean.CommentBean replyTitleBean;
    /**
     * Pull-down reloads the first page; pull-up asks for the page after last_reply_id. Both
     * spinners are stopped in getUserCommentReplyList whatever the outcome.
     */
    @BindView(R.id.host_comment_reply_refresh_layout)
    TwinklingRefreshLayout replyRefreshLayout;
    //回复列表
    @BindView(R.id.host_comment_reply_recycler_view)
    RecyclerView replyRecyclerView;
    /**
     * Shows the logged-in user's avatar beside the input box.
     */
    @BindView(R.id.mine_dynamic_detail_mine_riv)
    RoundedImageView rivDetailMine;
    /**
     * Its text decides whether tvSend is clickable, through the watcher set in initClickListener.
     */
    @BindView(R.id.mine_dynamic_detail_mine_comment_et)
    EditText etComment;
    @BindView(R.id.mine_dynamic_detail_mine_send_tv)
    TextView tvSend;
    //自定义的TitleBar
    private TitleBar mTitleBar;
    //当前登录用户
    private Mine_RegisterUserInfo userInfo;
    //上次请求的最后条回复id
    private String last_reply_id;
    //动态id
    private String post_id;
    //评论id
    private String comment_id;
    //是否刷新
    private boolean isRefresh;
    //是否点击评论
    private boolean isSendComment = false;
    //是否点击回复标题
    private boolean isClickTitle = false;
    //被点击的回复标题位置
    private int replyTitlePosition = -1;
    //被点击的回复条目位置
    private int replyItemPosition = -1;
    //记录评论人id
    private String currentUserId;

    /**
     *
     * 开启回复详情页
     *
     */
    public static void startCommentReplyAc(Activity activity, String post_id, String comment_id, String notice_num, String ext_type) {
        // notice_num is stored under MESSAGE_SUB_TYPE. initData takes the notice path only when
        // both it and ext_type are non-empty, so passing either as null or empty gives a plain
        // reply page.
        Bundle bundle = new Bundle();
        bundle.putString(COMMENT_POST_ID, post_id);
        bundle.putString(COMMENT_REPLY_ID, comment_id);
        bundle.putString(MESSAGE_SUB_TYPE, notice_num);
        bundle.putString(MESSAGE_EXT_TYPE, ext_type);
        ActivitySkipUtil.skipActivity(activity, Mine_CommentReplyActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle saveInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // because initView uses the bound fields straight away.
        setContentView(R.layout.mine_comment_reply_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        // The provider is created before initView and initData, because both of them fire requests
        // through it.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        // initView must run first: it creates mTitleBar, which initData configures.
        initView();
        initData();
    }

    private void initView(){
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        // With no logged-in user an empty path is passed, so the avatar shows whatever the header
        // image config gives for it.
        ImageLoadProvider.loadStringRes(this.rivDetailMine, userInfo!=null?userInfo.getHead_img():"", AllImageConfig.getHeaderImageConfig(), null);
        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("回复");
        replyRefreshLayout.setHeaderView(new ZalvetroRefreshHeader(this));
        replyRefreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        replyRefreshLayout.setMaxBottomHeight(1000);
        replyRefreshLayout.setMaxHeadHeight(1000);
        replyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Goes through getCommentReplyList so that isRefresh is set and the cursor is
                // null, giving a full reload.
                getCommentReplyList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Cleared before the request so the answer is handled as an append, and an empty
                // page reports that everything is loaded.
                isRefresh = false;
                // last_reply_id is the comment_id of the last reply from the previous answer. It
                // stays null until a page with replies has arrived.
                mineProvider.getUserDynamicReplyList(comment_id, last_reply_id, null);
            }
        });
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData(){
        Bundle mBundle = getIntent().getExtras();
        // Extras come from startCommentReplyAc; these two ids feed every later request and the
        // comment post.
        comment_id = mBundle.getString(COMMENT_REPLY_ID);
        post_id = mBundle.getString(COMMENT_POST_ID);
        String ext_type = mBundle.getString(MESSAGE_EXT_TYPE);
        String notice_num = mBundle.getString(MESSAGE_SUB_TYPE);
        // An empty value in either field means the page was not opened from a notice, so the list
        // can be requested directly with no title-bar button.
        if(TextUtils.isEmpty(ext_type)||TextUtils.isEmpty(notice_num)){  //非通知消息跳转过来的回复详情页
            mTitleBar.showNextButton(false);
            getCommentReplyList();
        }else{  //从通知消息跳转过来的回复详情页
            mTitleBar.showNextButton(true);
            mTitleBar.setNextButton("查看动态");
            mTitleBar.setNextTextColor("#666666");
            mTitleBar.setOnNextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // post_id holds the launch extra until getUserPostIdWithMessage replaces it
                    // with the forward_id from the server.
                    if(!TextUtils.isEmpty(post_id)){
                        HostDynamicDetailActivity.startHostDynamicDetailAc(Mine_CommentReplyActivity.this, post_id);
                    }else {
                        loadError("数据错误");
                    }
                }
            });
            //获取要跳转的动态id
            loadStart();
            // The loading state started just above is ended by loadFinish in
            // getUserPostIdWithMessage. The reply list is only requested after that answer.
            mineProvider.getPostIdInReplyPage(comment_id, ext_type, notice_num);
        }
        //适配数据
        replyDetailAdapter = new Mine_CommentReplyAdapter(this, null, null);
        //评论标题
        replyTitleHolder = new Mine_ReplyCommentHolder(this);
        replyDetailAdapter.register(Mine_ReplyDetailBean.CommentBean.class, replyTitleHolder);
        //分割线条目
        Mine_HostLineFeHolder lineFeHolder = new Mine_HostLineFeHolder(this);
        replyDetailAdapter.register(Mine_LineFeBean.class, lineFeHolder);
        //评论条目
        replyItemHolder = new Mine_ReplyItemHolder(this);
        replyDetailAdapter.register(Mine_ReplyDetailBean.ReplyBean.class, replyItemHolder);
        // initClickListener runs after both holders exist, since it attaches listeners to them.
        replyRecyclerView.setAdapter(replyDetailAdapter);
        //设置点击事件
        initClickListener();
    }

    //获取回复列表
    private void getCommentReplyList(){
        // Marks the next answer as a full reload. The null cursor asks for the first page.
        isRefresh = true;
        mineProvider.getUserDynamicReplyList(comment_id, null, null);
    }

    @Override
    protected void onClick(View view) {

    }

    private void initClickListener(){
        //评论标题昵称点击回调
        replyTitleHolder.setOnHeaderNickClickListener(new OnHeaderNickClickListener() {
            @Override
            public void headerNickClickListener(String user_id) {
                MineHostDynamic1Activity.startHostDynamicAc(Mine_CommentReplyActivity.this, user_id);
            }
            });
        //评论条目昵称点击回调
        replyItemHolder.setOnHeaderNickClickListener(new OnHeaderNickClickListener() {
                @Override
                public void headerNickClickListener(String user_id) {
                    MineHostDynamic1Activity.startHostDynamicAc(Mine_CommentReplyActivity.this, user_id);
                }
        });
        //评论输入框发生变化的回调
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and green only while the box holds text; when empty
                // it turns grey and stops taking clicks.
                if(!TextUtils.isEmpty(s.toString())){
                    tvSend.setClickable(true);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_0f9d58));
                }else {
                    tvSend.setClickable(false);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_999999));
                }
            }
        });
        //回复标题点赞按钮点击回调
        replyTitleHolder.setOnLikeCommentClickListener(new OnReplyCommentTitleClickListener() {
            @Override
            public void replyCommentTitleClickListener(int position, Mine_ReplyDetailBean.CommentBean replyTitleBean, boolean isTitle) {
                // Records the title as the reply target (isClickTitle true) and sends the like.
                // Its result is handled by getDynamicLikeResult through the matching tag.
                replyTitlePosition = position;
                Mine_CommentReplyActivity.this.replyTitleBean = replyTitleBean;
                isClickTitle = true;
                mineProvider.likeUserComment(replyTitleBean.getComment_id(), "user_dynamic_comment_like_tag");
            }
        });
        //回复标题点击回调
        replyTitleHolder.setOnReplyTitleClickListener(new OnReplyCommentTitleClickListener() {
            @Override
            public void replyCommentTitleClickListener(int position, Mine_ReplyDetailBean.CommentBean replyTitleBean, boolean isTitle) {
                // The same target bookkeeping as the like, but it opens the action sheet instead.
                replyTitlePosition = position;
                Mine_CommentReplyActivity.this.replyTitleBean = replyTitleBean;
                isClickTitle = true;
                showOperateBottom(replyTitleBean);
            }
        });
        //回复条目点赞按钮点击回调
        replyItemHolder.setOnLikeReplyItemClickListener(new OnReplyCommentItemClickListener() {
            @Override
            public void replyCommentItemClickListener(int position, Mine_ReplyDetailBean.ReplyBean replyItemBean, boolean isTitle) {
                // Records a reply row as the target (isClickTitle false) before liking it, so a
                // later send answers this row.
                replyItemPosition = position;
                Mine_CommentReplyActivity.this.replyItemBean = replyItemBean;
                isClickTitle = false;
                mineProvider.likeUserComment(replyItemBean.getComment_id(), "user_dynamic_comment_like_tag");
            }
        });
        //回复条目点击回调
        replyItemHolder.setOnReplyItemClickListener(new OnReplyCommentItemClickListener() {
            @Override
            public void replyCommentItemClickListener(int position, Mine_ReplyDetailBean.ReplyBean replyItemBean, boolean isTitle) {
                replyItemPosition = position;
                Mine_CommentReplyActivity.this.replyItemBean = replyItemBean;
                isClickTitle = false;
                showOperateBottom(replyItemBean);
            }
        });
        //评论按钮点击回调
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the target: the title when isClickTitle is set, otherwise the clicked
                // reply row, otherwise the title. Example: isClickTitle false, replyItemBean null
                // and replyTitleBean set sends pid = the title's comment_id. If no bean applies,
                // pid stays null and recUserId defaults to currentUserId.
                String comment = etComment.getText().toString();
                if(TextUtils.isEmpty(comment)){
                    return;
                }
                String pid = null;
                String recUserId = currentUserId;
                if(isClickTitle){  //如果点击的是评论标题，则需要传入被评论人的userId和他的评论id
                    if(replyTitleBean!=null){
                        if(replyTitleBean.getUser_id().equals(userInfo.getUser_id())){
                            loadInfo("自己不能评论自己");
                            etComment.setText("");
                            return;
                        }
                        pid = replyTitleBean.getComment_id(); //被评论人的评论id
                        recUserId = replyTitleBean.getUser_id();  //被评论人的id
                    }
                }else{  //如果点击的是回复条目
                    if(replyItemBean!=null){
                        if(replyItemBean.getUser_id().equals(userInfo.getUser_id())){
                            loadInfo("自己不能评论自己");
                            etComment.setText("");
                            return;
                        }
                        pid = replyItemBean.getComment_id(); //被评论人的评论id
                        recUserId = replyItemBean.getUser_id();  //被评论人的id
                    }else{  //没有回复条目时回复评论标题
                        if(replyTitleBean!=null){
                            if(replyTitleBean.getUser_id().equals(userInfo.getUser_id())){
                                loadInfo("自己不能评论自己");
                                etComment.setText("");
                                return;
                            }
                            pid = replyTitleBean.getComment_id(); //被评论人的评论id
                            recUserId = replyTitleBean.getUser_id();  //被评论人的id
                        }
                    }
                }
                // recUserId is null when nothing was selected and no answer has yet set
                // currentUserId from a comment.
                if(recUserId==null){
                    loadError("数据错误");
                }else if(recUserId.equals(userInfo.getUser_id())){
                    loadInfo("自己不能评论自己");
                    etComment.setText("");
                }else {
                    // While set, taps outside the box do not hide the keyboard. addCommentResult
                    // clears it on success and on failure alike.
                    isSendComment = true;
                    mineProvider.addUserDynamicComment(post_id, pid, recUserId, comment, "user_dynamic_add_comment_tag");
                }
            }
        });
    }

    /**
     * 设置评论操作面板弹出
     * @param objItem 判断是评论标题或评论条目
     */
    private void showOperateBottom(Object objItem) {
        // A new sheet is built on each call and replaces the field, which dispatchTouchEvent
        // checks to see whether a sheet is showing. objItem is captured by the button listeners
        // below.
        commentDialog = new BottomSheetDialog(this);
        View sexView = LayoutInflater.from(this).inflate(R.layout.mine_host_dynamic_comment_oprate,
                null);
        Button btnReply = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_reply_btn);
        Button btnCopy = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_copy_btn);
        Button btnCancle = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_cancle_btn);
        //回复
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which returns focus to the input
                // before the keyboard is opened.
                commentDialog.dismiss();
                // Each bean type is checked on its own. A CommentBean opens the keyboard through
                // KeyBoardUtils, a ReplyBean through showSoftInput with SHOW_FORCED. Either way
                // the hint names the person being answered.
                if(objItem instanceof Mine_ReplyDetailBean.CommentBean){
                    Mine_ReplyDetailBean.CommentBean currCommentBean = (Mine_ReplyDetailBean.CommentBean) objItem;
                    if(objItem!=null && ZalvetroApplication.getApplication().getUserInfo()!=null && currCommentBean.getUser_id().equals(ZalvetroApplication.getApplication().getUserInfo().getUser_id())){
                        loadInfo("自己不能评论自己");
                    }else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            etComment.setHint("回复 " + currCommentBean.getCname());
                            KeyBoardUtils.openKeyboard(Mine_CommentReplyActivity.this, etComment);
                        }
                    }
                }
                if(objItem instanceof Mine_ReplyDetailBean.ReplyBean){
                    Mine_ReplyDetailBean.ReplyBean currReplyBean = (Mine_ReplyDetailBean.ReplyBean) objItem;
                    if(objItem!=null && ZalvetroApplication.getApplication().getUserInfo()!=null && currReplyBean.getUser_id().equals(ZalvetroApplication.getApplication().getUserInfo().getUser_id())){
                        loadInfo("自己不能评论自己");
                    }else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            etComment.setHint("回复 " + currReplyBean.getCname());
                            imm.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }
            }
        });
        //复制
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String commentInfo = "";
                    // If objItem is neither bean type, an empty string is copied.
                    if(objItem instanceof Mine_ReplyDetailBean.CommentBean){
                        Mine_ReplyDetailBean.CommentBean tempCommentBean = (Mine_ReplyDetailBean.CommentBean)objItem;
                        commentInfo = tempCommentBean.getContent();
                    }else if(objItem instanceof Mine_ReplyDetailBean.ReplyBean){
                        Mine_ReplyDetailBean.ReplyBean tempReplyBean = (Mine_ReplyDetailBean.ReplyBean)objItem;
                        commentInfo = tempReplyBean.getContent();
                    }
                    // Any exception in building or setting the clip shows the failure message. The
                    // sheet is dismissed either way.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                            Activity.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, commentInfo);
                    clipboardManager.setPrimaryClip(mClipData);
                    loadOk("复制成功");
                } catch (Exception e) {
                    loadError("复制失败");
                }
                commentDialog.dismiss();
            }
        });
        //取消
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
            }
        });
        // The dismiss listener is attached after show, yet it still runs on any later dismissal,
        // including from the three buttons.
        commentDialog.setContentView(sexView);
        commentDialog.show();
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Moves focus back to the input after the sheet closes, so a reply can be typed at
                // once.
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
            }
        });
    }

    /**
     * 获取用户动态回复列表
     */
    @Subscriber(tag = "get_user_dynamic_reply_tag")
    protected void getUserCommentReplyList(HttpMethod method) {
        // The answer is a JSON object; code "0" means success, and context carries the server
        // message shown on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both spinners are stopped, since this one handler serves refresh, load-more and the
        // reloads after a like or a post.
        replyRefreshLayout.finishRefreshing();
        replyRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                try {
                    Mine_ReplyDetailBean allDatas = JSON.toJavaObject(info, Mine_ReplyDetailBean.class);
                    // The title shows the reply count, or 0 when replynum is empty.
                    mTitleBar.setTitle(TextUtils.isEmpty(allDatas.getReplynum())?"回复（0）":"回复（" + allDatas.getReplynum() + "）");
                    //记录回复详情的userId
                    if(allDatas.getComment()!=null && allDatas.getComment().size()>0){
                        // The first comment's author becomes the default target for a send when
                        // nothing has been clicked.
                        currentUserId = allDatas.getComment().get(0).getUser_id();
                    }
                    List<Mine_ReplyDetailBean.ReplyBean> replyList = allDatas.getReply();
                    // An empty page during load-more only reports that all is loaded. The adapter
                    // and the cursor are left as they were.
                    if(!isRefresh && replyList!=null && replyList.size()==0){
                        loadOk("已加载全部");
                    }else if(allDatas!=null){
                        if(replyList!=null && replyList.size()>0){
                            // The last reply's comment_id becomes the cursor for the next
                            // load-more. If the page has no replies, the old cursor stays.
                            Mine_ReplyDetailBean.ReplyBean replyBean = replyList.get(replyList.size()-1);
                            last_reply_id = replyBean.getComment_id();
                        }
                        //是否刷新
                        if(isRefresh){
                            replyDetailAdapter.updateAllData(allDatas, true);
                        }else {
                            replyDetailAdapter.updateAllData(allDatas, false);
                        }
                    }else if(isRefresh){
                        replyDetailAdapter.updateAllData(allDatas, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     *
     * 评论点赞结果回调
     *
     */
    @Subscriber(tag = "user_dynamic_comment_like_tag")
    protected void getDynamicLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {  //数据请求成功
            // After a successful like, the first page is reloaded as a refresh so the adapter gets
            // fresh data.
            isRefresh = true;
            mineProvider.getUserDynamicReplyList(comment_id, null, null);
        } else {
            loadError(context, 2);
        }
    }

    /**
     *
     * 添加评论回调
     *
     */
    @Subscriber(tag = "user_dynamic_add_comment_tag")
    protected void addCommentResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Cleared before the code check, so touch-to-hide resumes whether or not the post
        // succeeded.
        isSendComment = false;
        if ("0".equals(code)) {  //数据请求成功
            // Clearing the box also disables the send button through the text watcher. The first
            // page is then reloaded so the new reply appears.
            etComment.setText("");
            isRefresh = true;
            mineProvider.getUserDynamicReplyList(comment_id, null, null);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 根据之前的通知消息获取回复通知的动态id
     */
    @Subscriber(tag = "get_notice_post_id_in_reply_tag")
    protected void getUserPostIdWithMessage(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Ends the loading state that initData started before requesting the post id.
        loadFinish();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            JSONObject comment = info.getJSONObject("comment");
            if(comment!=null){
                // forward_id becomes the post_id used by the title-bar button and by new comments.
                // The list is loaded only here, so a missing comment object leaves the page empty.
                post_id = comment.getString("forward_id");
                getCommentReplyList();
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 解决输入框焦点点到父布局隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Tapping outside the input hides the keyboard while no bottom sheet is showing. The
            // tap must also not come during a send,
            // which lasts until addCommentResult clears isSendComment.
            if ((commentDialog==null || !commentDialog.isShowing()) && !isSendComment && isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // With an empty box, the hint is reset and isClickTitle is set. The next send
                    // then targets the stored title bean, or currentUserId if there is none.
                    if(TextUtils.isEmpty(etComment.getText().toString())){
                        etComment.setHint("评论一下");
                        isClickTitle = true;
                    }
                }
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    //根据坐标判断
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean result = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }
}
