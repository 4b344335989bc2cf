/*
 * Shows one post with its comments in a list and lets the user like, comment, reply, copy a
 * comment and share the post. onInit builds the views, then initData reads the post from the
 * intent extras, either as a serialized bean or as a post id, and asks MineProvider for the
 * comments or for the post itself. Results arrive in event-bus Subscriber methods keyed by tag,
 * which update Mine_DynamicDetailAdapter. The isRefresh flag, set before each request, tells those
 * methods whether to replace or append comments, and last_comment_id carries the paging position
 * between loads. Comment selection, send state and like state live in fields shared between the
 * click callbacks and their result handlers, and share outcomes reach the UI through a Handler.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_DynamicDetailAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_CommentEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_DynamicDetailCommentHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_HostBodyHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicCommentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeCommentClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeDynamicClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

import org.simple.eventbus.Subscriber;

/**
 * 动态详情
 */
@Deprecated
public class Mine_DynamicDetailActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.host_dynamic_refresh_layout)
    TwinklingRefreshLayout dynamicRefreshLayout;

    @BindView(R.id.host_dynamic_recycler_view)
    RecyclerView dynamicRecyclerView;

    @BindView(R.id.mine_dynamic_detail_content)
    ViewGroup vgEtContent;

    @BindView(R.id.mine_dynamic_detail_mine_riv)
    RoundedImageView rivDetailMine;

    @BindView(R.id.mine_dynamic_detail_mine_comment_et)
    EditText etComment;

    @BindView(R.id.mine_dynamic_detail_mine_send_tv)
    TextView tvSend;

    /**
     * Initialised in onInit against the activity's HTTP publisher. Every request on this screen
     * goes through it, and the tagged Subscriber methods below handle the responses.
     */
    private MineProvider mineProvider;

    private Mine_DynamicDetailAdapter dynamicDetailAdapter;

    /**
     * Backing list handed to the adapter in initData. When a bean was passed in, that post is
     * added first.
     */
    private Items dynamicItems;
    /**
     * Comment id of the last item in the most recently received non-empty page. It is sent with
     * load-more requests so the next page continues after it. It starts null, and the first
     * request also passes null.
     */
    private String last_comment_id;

    /**
     * Kept as fields because initClickListener attaches like and comment listeners to the same
     * holder instances that initData registered with the adapter.
     */
    private Mine_HostBodyHolder commentTitleHolder;
    private Mine_DynamicDetailCommentHolder mineCommentHolder;

    /**
     * Post passed in through the intent extras. When it is null, post_id identifies the post and
     * the screen loads it by id instead; every request chooses between the two this way.
     */
    private Mine_HostBean.DynamicBean dynamicDetailBean;

    /**
     * Comment last tapped in the list, set before the operate sheet opens. The reply button reads
     * its author and name, and the send button replies to it when its pid is non-empty.
     */
    private Mine_DynamicDetailCommentBean.CommentBean commentItemBean;

    private BottomSheetDialog commentDialog;

    /**
     * Extra key for the serialized post bean read in initData.
     */
    public static final String DynamicDetailBean = "dynamic_detail_item_bean";

    /**
     * Extra key for the post id string, used when no bean is passed.
     */
    public static final String DynamicDetailStr = "dynamic_detail_string";

    private ZalvetroShareDialog shareDialog;

    /**
     * Share data: the head image, nickname and text of the post, filled from the passed bean or
     * from the post fetched by id. Sharing does nothing until the first two are non-empty.
     */
    private String userHeadImg;
    private String userNameStr;
    private String userDynamicContent;

    //来自哪个页面的动态
    private int whichPage=-1;

    /**
     * true makes the next comment-list result replace the whole list, and false makes it append.
     * getCommentList sets it true, while load-more and a successful comment post set it false. It
     * also tells getOneDynamicResult whether a fetched post is a first load or a count refresh.
     */
    private boolean isRefresh = false;
    private int commentItemPosition = -1;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_dynamic_detail_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this,R.color.zalvetro_titlebar_color));
        // Created before initView and initData because initData fires its first request through it
        // immediately.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }
    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("动态详情");
        mTitleBar.setNexButtonDrawable(R.mipmap.mine_host_title_change, 0, 0, 12, 53);
        mTitleBar.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a known source page (whichPage not -1), the caption depends on whether
                // whichPage is 2001; without one, the first caption is used. In both branches
                // nothing is shared while the head image or nickname is still empty, for example
                // before a post fetched by id has arrived.
                if(whichPage!=-1&&!TextUtils.isEmpty(userHeadImg)&&!TextUtils.isEmpty(userNameStr)){
                    //动态文字为空的时候分享为用户发布了动态图片
                    if(TextUtils.isEmpty(userDynamicContent)){
                        // Writing the fallback back into the field means later shares reuse it.
                        userDynamicContent = userNameStr + "发布了动态图片";
                    }
                    ZalvetroShareParams params;
                    if(whichPage==2001){
                        // The description is cut to at most 40 characters. A 55-character text
                        // keeps its first 40, and a 12-character text is passed whole.
                        params = new ZalvetroShareParams("这是我的日常学习故事，有你参与更精彩！",userDynamicContent.substring(0,userDynamicContent.length()<=40?userDynamicContent.length():40),userHeadImg,"https://www.app-share.example");
                    }else {
                        params = new ZalvetroShareParams("这有一个爱学习小伙伴，快来围观~ "+ userNameStr+" 在Learnhub的学习动态",userDynamicContent.substring(0,userDynamicContent.length()<=40?userDynamicContent.length():40),userHeadImg,"https://www.app-share.example");
                    }
                    // A new dialog is built on every tap and kept in shareDialog so the share
                    // callbacks can dismiss the one currently shown.
                    shareDialog =  new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(Mine_DynamicDetailActivity.this).create();
                    shareDialog.show(getSupportFragmentManager(),"");
                }else if (!TextUtils.isEmpty(userHeadImg)&&!TextUtils.isEmpty(userNameStr)){
                    if(TextUtils.isEmpty(userDynamicContent)){
                        userDynamicContent = userNameStr + "发布了动态图片";
                    }
                    ZalvetroShareParams params = new ZalvetroShareParams("这是我的日常学习故事，有你参与更精彩！",userDynamicContent.substring(0,userDynamicContent.length()<=40?userDynamicContent.length():40),userHeadImg,"https://www.app-share.example");
                    shareDialog =  new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(Mine_DynamicDetailActivity.this).create();
                    shareDialog.show(getSupportFragmentManager(),"");
                }
            }
        });


        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        // Loads the signed-in user's avatar into the comment bar. With no user info, an empty
        // string is passed to the loader.
        ImageLoadProvider.loadStringRes(rivDetailMine,userInfo!=null?userInfo.getHead_img():"", AllImageConfig.getHeaderImageConfig(),null);

        dynamicRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(Mine_DynamicDetailActivity.this));
        dynamicRefreshLayout.setBottomView(new ZalvetroRefreshFooter(Mine_DynamicDetailActivity.this));
        //不允许刷新，只允许加载
        dynamicRefreshLayout.setEnableRefresh(false);
        dynamicRefreshLayout.setMaxBottomHeight(1000);
        dynamicRefreshLayout.setMaxHeadHeight(1000);

        dynamicRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more always appends, so isRefresh is cleared before requesting the page
                // that follows last_comment_id.
                isRefresh = false;
                if(dynamicDetailBean!=null){
                    mineProvider.getUserDynamicCommentList(dynamicDetailBean.getPost_id(),last_comment_id,null);
                }else {
                    mineProvider.getUserDynamicCommentList(post_id,last_comment_id,null);
                }
            }
        });

        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {

        //获取传递过来的动态的内容
        dynamicItems = new Items();

        Bundle mBundle = getIntent().getExtras();
        // The starting intent must carry extras, since mBundle is dereferenced without a check.
        dynamicDetailBean = (Mine_HostBean.DynamicBean) mBundle.getSerializable(DynamicDetailBean);
        post_id = mBundle.getString(DynamicDetailStr);
        // When the extra is absent, whichPage stays -1.
        whichPage = mBundle.getInt("show_host_page", -1);

        // Only a passed-in bean goes into the list at once; a post loaded by id enters through
        // updateAllData in getOneDynamicResult. Both branches call getCommentList, which itself
        // chooses between fetching comments and fetching the post.
        if(dynamicDetailBean!=null){
            dynamicItems.add(dynamicDetailBean);
            //获取动态的标题
            userHeadImg = dynamicDetailBean.getHead_img();
            userNameStr = dynamicDetailBean.getNickname();
            userDynamicContent = dynamicDetailBean.getContent();
            getCommentList();
        }else {
            getCommentList();
        }

        // Each item class is bound to one holder: the post bean to the body holder in comment-page
        // mode, the empty-placeholder bean to the empty holder, and comment beans to the comment
        // holder.
        dynamicDetailAdapter = new Mine_DynamicDetailAdapter(this,dynamicItems,null);

        commentTitleHolder = new Mine_HostBodyHolder(this,whichPage, Mine_HostBodyHolder.CommentPage);
        dynamicDetailAdapter.register(Mine_HostBean.DynamicBean.class,commentTitleHolder);

        dynamicDetailAdapter.register(Mine_HostDynamicEmptyBean.class,new Mine_CommentEmptyHolder(this));

        mineCommentHolder = new Mine_DynamicDetailCommentHolder(this);
        dynamicDetailAdapter.register(Mine_DynamicDetailCommentBean.CommentBean.class,mineCommentHolder);

        dynamicRecyclerView.setAdapter(dynamicDetailAdapter);

        // Must run after the holders are created, because it attaches listeners to them.
        initClickListener();
    }

    /**
     * Post id read from the extras. It is used in place of dynamicDetailBean's id whenever the
     * bean is null.
     */
    private String post_id;
    /**
     * Starts a first load. With a bean, comments are fetched straight away from the start (null
     * cursor). Without one, the post is fetched first and getOneDynamicResult then requests its
     * comments. isRefresh is set so that the resulting comment page replaces the list.
     */
    private void getCommentList() {
        isRefresh = true;
        if(dynamicDetailBean!=null) {
            mineProvider.getUserDynamicCommentList(dynamicDetailBean.getPost_id(), null, null);
        }else {
            mineProvider.getUserOneDynamic(post_id);
        }
    }

    @Override
    protected void onClick(View view) {

    }

    private void initClickListener() {

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness decides: any character, even a space, enables the send button and
                // turns it green, and clearing the text disables and greys it.
                if(!TextUtils.isEmpty(s.toString())){
                    tvSend.setClickable(true);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_0f9d58));
                }else {
                    tvSend.setClickable(false);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_999999));
                }
            }
        });

        /**
         * 查看评论回复回调
         */
        mineCommentHolder.setOnCommentReplayItemClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                //我们要回复一级评论下面的二级评论
                String postId = dynamicDetailBean!=null?dynamicDetailBean.getPost_id():post_id;
                // Opens the reply screen for the tapped first-level comment, using the bean's post
                // id or, without a bean, post_id.
                Mine_CommentReplyActivity.startCommentReplyAc(Mine_DynamicDetailActivity.this,postId,bean.getComment_id(),null,null);
            }
        });

        /**
         * 点击评论item以后的回调
         */
        mineCommentHolder.setOnCommentItemClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Position and bean are kept so the operate sheet and a later send can act on this
                // comment.
                commentItemPosition = position;
                commentItemBean = bean;
                //弹出可以复制和回复的选择框
                showOperateBottom();
            }
        });

        commentTitleHolder.setOnLikeDynamicClickListener(new OnLikeDynamicClickListener() {
            @Override
            public void listDynamicClickListener(int position, Mine_HostBean.DynamicBean bean, boolean isLike) {
                // getDynamicLikeResult applies the result to these stored fields rather than to
                // data taken from the response.
                mTitlePosition = position;
                mTitleIsLike = isLike;
                mTitleBean = bean;
                mineProvider.likeUserDynamic(bean.getPost_id());
            }
        });

        mineCommentHolder.setOnLikeCommentClickListener(new OnLikeCommentClickListener() {
            @Override
            public void likeCommentClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean, boolean isLike) {
                mCommentPosition = position;
                mCommentIsLike = isLike;
                mCommentBean = bean;
                // The explicit tag routes the response to getCommentLikeResult, which works from
                // the three fields set just above.
                mineProvider.likeUserComment(bean.getComment_id(),"user_dynamic_comment_like_tag");
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送评论
                isSendComment=true;
                // isSendComment stays true until addCommentResult runs, which keeps
                // dispatchTouchEvent from hiding the keyboard in the meantime.
                String commentContent = etComment.getText().toString();


                /**
                 * 回复1-1条评论
                 * 回复2-x条回复
                 */


                if(dynamicDetailBean!=null){
                    // A reply to the selected comment, with its comment id and author id, is sent
                    // only when that comment has a non-empty pid. Otherwise the text is posted as
                    // a top-level comment with null targets. The same rule applies with post_id
                    // when no bean was passed.
                    if(commentItemBean!=null&&!TextUtils.isEmpty(commentItemBean.getPid())){
                        mineProvider.addUserDynamicComment(dynamicDetailBean.getPost_id(),commentItemBean.getComment_id(),commentItemBean.getUser_id(),commentContent,"user_dynamic_add_comment_tag");
                    }else {
                        mineProvider.addUserDynamicComment(dynamicDetailBean.getPost_id(),null,null,commentContent,"user_dynamic_add_comment_tag");
                    }
                }else {
                    if(commentItemBean!=null&&!TextUtils.isEmpty(commentItemBean.getPid())){
                        mineProvider.addUserDynamicComment(post_id,commentItemBean.getComment_id(),commentItemBean.getUser_id(),commentContent,"user_dynamic_add_comment_tag");
                    }else {
                        mineProvider.addUserDynamicComment(post_id,null,null,commentContent,"user_dynamic_add_comment_tag");
                    }
                }
            }
        });
        // Set after setOnClickListener, which makes a view clickable. The button starts disabled
        // until the TextWatcher sees text.
        tvSend.setClickable(false);
    }

    private void showOperateBottom() {
        // A fresh sheet is inflated on every tap and stored so dispatchTouchEvent can tell whether
        // it is showing.
        commentDialog = new BottomSheetDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View sexView = inflater.inflate(R.layout.mine_host_dynamic_comment_oprate, null);
        Button btnReply = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_reply_btn);
        Button btnCopy = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_copy_btn);
        Button btnCancle = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_cancle_btn);

        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
                //弹出键盘，显示回复这条评论的用户名
                if(commentItemBean!=null&&ZalvetroApplication.getApplication().getUserInfo()!=null&&commentItemBean.getUser_id().equals(ZalvetroApplication.getApplication().getUserInfo().getUser_id())){
                    loadInfo("自己不能评论自己");
                }else {
                    etComment.setHint("回复 "+commentItemBean.getCname());
                    KeyBoardUtils.openKeyboard(Mine_DynamicDetailActivity.this, etComment);
                }
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from the clipboard call, including a null service or comment,
                    // shows the failure message. The sheet closes in either case.
                    ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, commentItemBean.getContent()));
                    loadOk("复制成功");
                }catch (Exception e){
                    loadError("复制失败");
                }
                commentDialog.dismiss();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
            }
        });

        commentDialog.setContentView(sexView);
        commentDialog.show();

        // Once the sheet closes, whether from a button or by being dismissed, focus returns to the
        // comment input so a reply can be typed.
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
            }
        });
    }

    @Subscriber(tag = "get_user_dynamic_comment_tag")
    protected void getUserDynamicCommentListResult(HttpMethod method){
        // Every handler reads code and context the same way: "0" means success, and anything else
        // shows context as an error.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Stopped before any check, so the footer's loading state also ends on errors and on empty
        // pages.
        dynamicRefreshLayout.finishLoadmore();
        if("0".equals(code)){
            JSONObject info = method.data().getJSONObject("info");
            if(info!=null){
                try{
                    Mine_DynamicDetailCommentBean commentBean = JSON.toJavaObject(info, Mine_DynamicDetailCommentBean.class);
                    List<Mine_DynamicDetailCommentBean.CommentBean> commentList = commentBean.getComment();
                    // On a first load the list is replaced even by an empty page, which clears old
                    // comments; the cursor moves only when the page has items. For example, if ids
                    // a, b and c arrive, last_comment_id becomes c and the next load-more asks for
                    // comments after c.
                    if(isRefresh){
                        if(commentList!=null){
                            if(commentList.size()>0){
                                Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                                last_comment_id = listComment.getComment_id();
                            }
                            dynamicDetailAdapter.updateAllCommentData(commentList,true);
                        }
                    }else {
                        // An empty appended page changes nothing, so the cursor stays put and a
                        // further load-more repeats the same request.
                        if(commentList!=null&&commentList.size()>0){
                            Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                            last_comment_id = listComment.getComment_id();
                            dynamicDetailAdapter.updateAllCommentData(commentList,false);
                        }
                    }
                }catch (Exception e){
                    // Parse errors are only printed, and the list stays as it was.
                    e.printStackTrace();
                }
            }
        }else {
            loadError(context,2);
        }
    }
    //用户点赞动态
    private Mine_HostBean.DynamicBean mTitleBean;
    private int mTitlePosition = -1;
    private boolean mTitleIsLike = false;
    @Subscriber(tag = "user_dynamic_like_tag")
    protected void getDynamicLikeResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code)) {
            try{
                // mTitleIsLike holds the state before the tap, so true means the call removed a
                // like: is_like goes to "0" and likenum drops by one, so "5" becomes "4".
                // Otherwise likenum rises by one. The flag is then flipped to the new state and
                // passed to the adapter for row mTitlePosition. A non-numeric likenum throws,
                // which skips the update.
                if(mTitleIsLike){
                    //取消赞成功
                    mTitleBean.setIs_like("0");
                    mTitleBean.setLikenum((Integer.parseInt(mTitleBean.getLikenum()) - 1)+"");
                }else {
                    mTitleBean.setIs_like("1");
                    mTitleBean.setLikenum((Integer.parseInt(mTitleBean.getLikenum()) + 1)+"");
                }
                mTitleIsLike=!mTitleIsLike;
                dynamicDetailAdapter.updateDynamicByPosition(mTitlePosition,mTitleBean,mTitleIsLike);
                // Stores a shared-preference flag marking that a post shown in the list has
                // changed.
                SharedPrePublisher.getInstance().put("is_body_item_changed",true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            loadError(context,2);
        }
    }

    //用户点赞评论
    private Mine_DynamicDetailCommentBean.CommentBean mCommentBean;
    private int mCommentPosition = -1;
    private boolean mCommentIsLike = false;
    @Subscriber(tag = "user_dynamic_comment_like_tag")
    protected void getCommentLikeResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if("0".equals(code)) {
            try{

                // Same toggle for a comment: islike and likecount follow the pre-tap state in
                // mCommentIsLike, so likecount "2" becomes "3" after a like, and the adapter
                // updates the row at mCommentPosition. No preference flag is written here.
                if(mCommentIsLike){
                    mCommentBean.setIslike("0");
                    mCommentBean.setLikecount((Integer.parseInt(mCommentBean.getLikecount()) - 1)+"");
                }else {
                    mCommentBean.setIslike("1");
                    mCommentBean.setLikecount((Integer.parseInt(mCommentBean.getLikecount()) + 1)+"");
                }
                mCommentIsLike=!mCommentIsLike;
                dynamicDetailAdapter.updateCommentByPosition(mCommentPosition,mCommentBean,mCommentIsLike);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            loadError(context,2);
        }
    }

    @Subscriber(tag = "user_dynamic_add_comment_tag")
    protected void addCommentResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Cleared before the code check, so touches hide the keyboard again whether the post
        // succeeded or failed.
        isSendComment=false;
        if("0".equals(code)) {
            loadOk(context);
            etComment.setText("");
            // With isRefresh false, starting load-more runs onLoadMore, which fetches comments
            // after last_comment_id and appends them. The new comment therefore shows up without
            // reloading the list.
            isRefresh = false;
            dynamicRefreshLayout.startLoadMore();
            //及时刷新动态评论数
            if(dynamicDetailBean!=null) {
                // Refetches the post so its comment count updates. Because isRefresh is now false,
                // getOneDynamicResult treats the response as a refresh of row 0.
                mineProvider.getUserOneDynamic(dynamicDetailBean.getPost_id());
            }else {
                mineProvider.getUserOneDynamic(post_id);
            }

            SharedPrePublisher.getInstance().put("is_body_item_changed",true);
        } else {
            loadError(context,2);
        }
    }

    /**
     * 传递过来的根据post_id请求数据
     */
    @Subscriber(tag = "get_user_one_dynamic_tag")
    protected void getOneDynamicResult(HttpMethod method){

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if("0".equals(code)) {
            // Expects info.dynamic to hold at least one post; only the first one is used.
            List<Mine_HostBean.DynamicBean> dynamic = method.data().getJSONObject("info").getJSONArray("dynamic").toJavaList(Mine_HostBean.DynamicBean.class);

            if(dynamicDetailBean!=null){
                // With a passed bean, the fetched post replaces row 0 and keeps the current like
                // state.
                dynamicDetailAdapter.updateDynamicByPosition(0,dynamic.get(0),mTitleIsLike);
            }else {
                if(isRefresh){
                    // First load by id: the share fields come from the fetched post and the
                    // adapter takes it as its header. Comments for its id are then requested with
                    // isRefresh still true, so they replace the list.
                    Mine_HostBean.DynamicBean dynamicBean = dynamic.get(0);
                    userHeadImg = dynamicBean.getHead_img();
                    userNameStr = dynamicBean.getNickname();
                    userDynamicContent = dynamicBean.getContent();
                    dynamicDetailAdapter.updateAllData(dynamic.get(0));

                    isRefresh = true;
                    mineProvider.getUserDynamicCommentList(dynamic.get(0).getPost_id(),null,null);
                }else {
                    // Later refresh, such as after posting a comment: row 0 is updated, while
                    // userDynamicContent is left unchanged.
                    Mine_HostBean.DynamicBean dynamicBean = dynamic.get(0);
                    userHeadImg = dynamicBean.getHead_img();
                    userNameStr = dynamicBean.getNickname();
                    dynamicDetailAdapter.updateDynamicByPosition(0,dynamic.get(0),mTitleIsLike);
                }
            }
        }else {
            loadError(context,2);
        }
    }

    /**
     * true from a tap on send until addCommentResult runs.
     */
    private boolean isSendComment = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press of a gesture is examined. Every event, including this one, is
        // still passed on to super so views receive it.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            // The keyboard is hidden only while the operate sheet is not showing, while no send
            // is pending, and when the touch lands outside the focused
            // EditText.
            if ((commentDialog==null||!commentDialog.isShowing())&&!isSendComment &&isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);

                    //查看是否为空值
                    if(TextUtils.isEmpty(etComment.getText().toString())){
                        // Only when the input is empty does the hint return to the plain comment
                        // prompt and commentItemBean get replaced by a new bean, so the tapped
                        // comment is no longer held as the reply target.
                        etComment.setHint("评论一下");
                        commentItemBean = new Mine_DynamicDetailCommentBean.CommentBean();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the press falls strictly outside
     * its bounds in window coordinates; null or any other view returns false. For example, an
     * input at left 0 and top 1500, 1080 wide and 120 high, spans y 1500 to 1620. A press at y
     * 1400 returns true, while one at x 500, y 1550 returns false. Points exactly on an edge count
     * as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The share callbacks post one of three codes here: 1 for success, 2 for error, 3 for cancel.
     * The Handler is built with the no-argument constructor during activity construction, so
     * messages are handled on that thread's looper. Each case closes the share dialog if it is not
     * hidden, and only an error also shows a message.
     */
    Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //分享成功
                    if(!shareDialog.isHidden())shareDialog.dismiss();
                    break;
                case 2:
                    //分享失败
                    if(!shareDialog.isHidden())shareDialog.dismiss();
                    loadError("分享失败");
                    break;
                case 3:
                    //分享取消
                    if(!shareDialog.isHidden())shareDialog.dismiss();
                    break;
                default:break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Forwarded as a message rather than touching the dialog here, so the dialog work runs on
        // the handler's thread whatever thread this callback arrives on.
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
}
