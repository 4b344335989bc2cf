/*
 * Shows one video post with its comment list, and lets the user like, share, follow the author,
 * and post, like, copy or reply to comments. The caller starts the activity with either a full
 * post bean or only a post id. With the bean, the header and like icon are filled at once and
 * comments are fetched. With only an id, the post is fetched first, and that result then requests
 * the comments. Every request goes through MineProvider with a string tag, and the @Subscriber
 * method carrying the same tag receives the reply. Fields such as isRefresh, last_comment_id,
 * commentItemBean and the saved position/bean pairs carry state from a request to its result
 * handler, and root layout height changes swap the action bar for the input row.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.adapter.DynamicVideoAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.holder.HostVideoDynamicHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_CommentEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_DynamicDetailCommentHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicCommentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeCommentClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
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
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

import org.simple.eventbus.Subscriber;

/**
 * 视频动态详情页
 */
@Deprecated
public class DynamicVideoDetailActivity extends BaseActivity implements PlatformActionListener, View.OnLayoutChangeListener {

    private MineProvider mineProvider;
    /**
     * Post passed in by the caller. It is null when the activity was started with only an id; in
     * that case post_id is used for requests instead.
     */
    private SubscribeDynamicBean.DynamicBean dynamicDetailBean;
    /**
     * Post id from the extras. Requests read it only in the branches where dynamicDetailBean is
     * null.
     */
    private String post_id;
    private ZalvetroShareDialog shareDialog;
    /**
     * Stays -1 until both user info and the post bean exist. It is then 2001 when the logged-in
     * user wrote the post and 2002 otherwise, and it picks the share title.
     */
    private int whichPage = -1;
    private String userHeadImg;
    private String userNameStr;
    private String userDynamicContent;
    /**
     * Tells the comment-list handler what to do with the next page: true replaces the list, false
     * appends to it. It must be set before each request, because the handler reads it when the
     * reply arrives.
     */
    private boolean isRefresh = false;
    /**
     * Sent as the paging cursor on load-more, and moved only when a non-empty page arrives.
     */
    private String last_comment_id;//上一次加载评论的最后一个commentID
    /**
     * Backing list for the adapter. It starts with the post bean when one was passed in, and is
     * otherwise empty.
     */
    private Items dynamicItems;
    private DynamicVideoAdapter dynamicDetailAdapter;
    private HostVideoDynamicHolder commentTitleHolder;
    private Mine_DynamicDetailCommentHolder mineCommentHolder;
    /**
     * Comment action sheet. dispatchTouchEvent checks whether it is showing before it hides the
     * keyboard.
     */
    private BottomSheetDialog commentDialog;

    /**
     * Extras key for a bare post id, read in initData.
     */
    public static final String DynamicDetailStr = "dynamic_detail_string";
    /**
     * Extras key for the serialized post bean, read in initData.
     */
    public static final String DynamicDetailBean = "dynamic_detail_item_bean";

    @BindView(R.id.host_dynamic_refresh_layout)
    TwinklingRefreshLayout dynamicRefreshLayout;
    @BindView(R.id.host_dynamic_recycler_view)
    RecyclerView dynamicRecyclerView;
    @BindView(R.id.mine_host_item_video_dynamic_like_content)
    ViewGroup vgLike;
    @BindView(R.id.mine_host_item_dynamic_video_share_content)
    ViewGroup vgShare;
    @BindView(R.id.mine_host_item_dynamic_like_iv)
    ImageView ivLike;
    @BindView(R.id.mine_host_dynamic_video_item_bottom_replay_tv)
    TextView tvComment;
    @BindView(R.id.mine_host_dynamic_video_item_bottom_content)
    ViewGroup vgBottom;
    @BindView(R.id.mine_host_dynamic_video_item_bottom_true_replay_content)
    ViewGroup vgReplayContent;
    @BindView(R.id.mine_dynamic_detail_content)
    ViewGroup vgEditContent;
    @BindView(R.id.mine_dynamic_video_deital_root_content)
    ViewGroup vgRoot;
    @BindView(R.id.mine_dynamic_detail_mine_comment_et)
    EditText etComment;
    @BindView(R.id.mine_dynamic_detail_mine_send_tv)
    TextView tvSend;

    /**
     * Passed as the like flag whenever the header item is redrawn from a fetched post.
     */
    private boolean mTitleIsLike = false;

    //弹出键盘时要切换View的高度
    private int keyHeight;

    /**
     * Opens the page with the whole post bean stored as Serializable, so the header can be drawn
     * before any request returns.
     */
    public static void startDynamicVideoAc(Activity ac, SubscribeDynamicBean.DynamicBean dynamicBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DynamicDetailBean, dynamicBean);
        ActivitySkipUtil.skipActivity(ac, DynamicVideoDetailActivity.class, bundle);
    }

    /**
     * Opens the page with only an id. The post is then fetched by getUserOneDynamic before its
     * comments are requested.
     */
    public static void startDynamicVideoAc(Activity ac, String dnamicId) {
        Bundle bundle = new Bundle();
        bundle.putString(DynamicDetailStr, dnamicId);
        ActivitySkipUtil.skipActivity(ac, DynamicVideoDetailActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_dynamic_video_detail_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        // The provider is set up before initView and initData, because both send requests through
        // it.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        // The view setup runs first because initData uses the bound views: it sets the like icon,
        // attaches the adapter and registers listeners.
        initView();
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("动态详情");
        mTitleBar.setNexButtonDrawable(R.mipmap.mine_dynamic_video_detail_changed_ic, 0, 0, 48, 48);
        mTitleBar.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog();
            }
        });
        ZalvetroApplication.getApplication().getUserInfo();

        dynamicRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        dynamicRefreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-to-refresh is off. Only the footer's load-more is used, to page through comments.
        dynamicRefreshLayout.setEnableRefresh(false);
        dynamicRefreshLayout.setMaxBottomHeight(1000);
        dynamicRefreshLayout.setMaxHeadHeight(1000);
        dynamicRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more appends. A false isRefresh makes the handler add the page, and
                // last_comment_id asks for comments after the last one shown.
                isRefresh = false;
                if (dynamicDetailBean != null) {
                    mineProvider.getUserDynamicCommentList(dynamicDetailBean.getPost_id(), last_comment_id, null);
                } else {
                    mineProvider.getUserDynamicCommentList(post_id, last_comment_id, null);
                }
            }
        });
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //求出软键盘高度
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // On a 1920-pixel-high display this gives 640. The root must then shrink or grow by more
        // than 640 pixels to count as the keyboard opening or closing.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        //监听
        vgRoot.addOnLayoutChangeListener(this);
    }

    /**
     * Builds share parameters and shows the share sheet, and does nothing until both the author's
     * avatar and nickname are known. A known whichPage picks between an own-post title (2001) and
     * an other-user title. When whichPage is still -1, the own-post title is used. The body is the
     * post text cut to at most 40 characters; if the text is empty, a line built from the nickname
     * replaces it and is stored back in userDynamicContent.
     */
    private void shareDialog() {
        if (whichPage != -1 && !TextUtils.isEmpty(userHeadImg) && !TextUtils.isEmpty(userNameStr)) {
            // 分享好友时 title,文字内容,图片,跳转地址
            ZalvetroShareParams zalvetroSharePams;
            if (TextUtils.isEmpty(userDynamicContent)) {
                userDynamicContent = userNameStr + "发布了动态图片";
            }
            if (whichPage == 2001) {
                // Example of the cut: 55 characters of content become characters 0 to 39, while 12
                // characters are used whole because the end index is then the length itself.
                zalvetroSharePams = new ZalvetroShareParams("这是我的日常学习故事，有你参与更精彩！", userDynamicContent.substring(0, userDynamicContent.length() <= 40 ? userDynamicContent.length() : 40), userHeadImg, "https://www.sharepage.example");
            } else {
                zalvetroSharePams = new ZalvetroShareParams("这有一个爱学习小伙伴，快来围观~ " + userNameStr + " 在Nicebook的学习动态", userDynamicContent.substring(0, userDynamicContent.length() <= 40 ? userDynamicContent.length() : 40), userHeadImg, "https://www.sharepage.example");
            }
            // The activity is the share listener, so the outcome arrives in onComplete, onError or
            // onCancel and is routed through shareHandler.
            shareDialog = new ZalvetroShareDialog.Builder().setShareParams(zalvetroSharePams).setShareListener(this).create();

            shareDialog.show(getSupportFragmentManager(), "");
        } else if (!TextUtils.isEmpty(userHeadImg) && !TextUtils.isEmpty(userNameStr)) {
            if (TextUtils.isEmpty(userDynamicContent)) {
                userDynamicContent = userNameStr + "发布了动态图片";
            }
            ZalvetroShareParams zalvetroSharePams = new ZalvetroShareParams("这是我的日常学习故事，有你参与更精彩！", userDynamicContent.substring(0, userDynamicContent.length() <= 40 ? userDynamicContent.length() : 40), userHeadImg, "https://www.sharepage.example");

            shareDialog = new ZalvetroShareDialog.Builder().setShareParams(zalvetroSharePams).setShareListener(this).create();

            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void initData() {
        dynamicItems = new Items();
        Bundle mBundle = getIntent().getExtras();
        // The start methods each set only one of these two extras, so one of dynamicDetailBean and
        // post_id is normally null.
        dynamicDetailBean = (SubscribeDynamicBean.DynamicBean) mBundle.getSerializable(DynamicDetailBean);
        post_id = mBundle.getString(DynamicDetailStr);
        //底部样式设置
        if (dynamicDetailBean != null) {
            // An Islike of "0" shows the normal icon. Any other value, null included, shows the
            // pressed icon.
            if ("0".equals(dynamicDetailBean.getIslike())) {
                ImageLoadProvider.loadResId(ivLike, R.mipmap.mine_dynamic_video_detail_bottom_replay_like_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed, AllImageConfig.getMoudePostImageConfig(), null);
            }
        }

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null && dynamicDetailBean != null) {
            String user_id = userInfo.getUser_id();
            // Comparing the author's id with the logged-in user's id decides between own post
            // (2001) and someone else's post (2002).
            if (dynamicDetailBean.getUser_id().equals(user_id)) {
                whichPage = 2001;
            } else {
                whichPage = 2002;
            }
        }
        // Only a passed-in bean lets the header item and the share fields be filled now. With just
        // an id, getOneDynamicResult fills the nickname and avatar later.
        if (dynamicDetailBean != null) {
            dynamicItems.add(dynamicDetailBean);
            userHeadImg = dynamicDetailBean.getHead_img();
            userNameStr = dynamicDetailBean.getNickname();
            userDynamicContent = dynamicDetailBean.getContent();

            getCommentList();
        } else {
            getCommentList();
        }

        dynamicDetailAdapter = new DynamicVideoAdapter(this, dynamicItems, null);
        // The header holder is kept so initClickListener can attach to it. whichPage is passed as
        // it stands here, so with only an id it is -1.
        commentTitleHolder = new HostVideoDynamicHolder(this, whichPage);
        // Each item class maps to its own holder: the post bean to the header, the empty bean to
        // the no-comment view, and the comment bean to a comment row.
        dynamicDetailAdapter.register(SubscribeDynamicBean.DynamicBean.class, commentTitleHolder);
        dynamicDetailAdapter.register(Mine_HostDynamicEmptyBean.class, new Mine_CommentEmptyHolder(this));
        mineCommentHolder = new Mine_DynamicDetailCommentHolder(this);
        dynamicDetailAdapter.register(Mine_DynamicDetailCommentBean.CommentBean.class, mineCommentHolder);
        dynamicRecyclerView.setAdapter(dynamicDetailAdapter);

        // Listeners are attached only after both holders exist, since this method configures
        // commentTitleHolder and mineCommentHolder.
        initClickListener();
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // The first load always replaces the list. With a bean, comments are fetched at once with
        // no cursor. With only an id, the post is fetched, and its result handler then asks for
        // the comments.
        isRefresh = true;
        if (dynamicDetailBean != null) {
            mineProvider.getUserDynamicCommentList(dynamicDetailBean.getPost_id(), null, null);
        } else {
            mineProvider.getUserOneDynamic(post_id);
        }
    }

    @Override
    protected void onClick(View view) {

    }

    //评论
    @OnClick(R.id.mine_host_dynamic_video_item_bottom_replay_tv)
    protected void showCommentEdit() {
        // Hides the like/share/comment bar and shows the input row. onLayoutChange makes the same
        // swap in both directions when the keyboard height change is detected.
        vgBottom.setVisibility(View.GONE);
        vgReplayContent.setVisibility(View.VISIBLE);
        KeyBoardUtils.openKeyboard(this, etComment);
    }

    //点赞
    @OnClick(R.id.mine_host_item_video_dynamic_like_content)
    protected void likeDynamicClick() {
        // Sends the like toggle for whichever post reference exists. getDynamicLikeResult flips
        // the local state once the server answers.
        mineProvider.likeUserDynamic(dynamicDetailBean != null ? dynamicDetailBean.getPost_id() : post_id, "add_like_dynamic_in_dynamic_detail_tag");
    }

    //分享
    @OnClick(R.id.mine_host_item_dynamic_video_share_content)
    protected void shareDynamicClick() {
        shareDialog();
    }

    private void initClickListener() {
        commentTitleHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostDynamic1Activity.startHostDynamicAc(DynamicVideoDetailActivity.this, dynamicBean.getUser_id());
            }
        });
        mineCommentHolder.setCommentHeaderNickClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                MineHostDynamic1Activity.startHostDynamicAc(DynamicVideoDetailActivity.this, bean.getUser_id());
            }
        });
        mineCommentHolder.setOnReplayNameClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // The reply-name link opens the page of the user being replied to (getPuser_id),
                // not the page of the row's author.
                MineHostDynamic1Activity.startHostDynamicAc(DynamicVideoDetailActivity.this, bean.getPuser_id());
            }
        });

        // 关注或者取消关注
        commentTitleHolder.setOnTitleAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The position and bean are saved so the follow and unfollow handlers know which
                // item to redraw. A second tap before the reply overwrites them.
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // An attention flag of "0" means not following, so the tap follows; any other
                // value unfollows.
                if ("0".equals(currentOprateBean.getIs_attention())) {
                    mineProvider.addUserAttention(currentOprateBean.getUser_id(), "add_attention_in_host_dynamic_video_tag");
                } else {
                    mineProvider.deleteUserAttention(currentOprateBean.getUser_id(), "delete_attention_in_host_dynamic_video_tag");
                }
            }
        });

        // 根据输入内容切换发送按钮的样式
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is clickable and green only while the input has text. Its click
                // handler checks for emptiness again anyway.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSend.setClickable(true);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_0f9d58));
                } else {
                    tvSend.setClickable(false);
                    tvSend.setTextColor(getResources().getColor(R.color.zalvetro_999999));
                }
            }
        });

        mineCommentHolder.setOnCommentReplayItemClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Opens the reply thread of the tapped comment on this same post.
                Mine_CommentReplyActivity.startCommentReplyAc(DynamicVideoDetailActivity.this, dynamicDetailBean != null ? dynamicDetailBean.getPost_id() : post_id, bean.getComment_id(), null, null);
            }
        });

        mineCommentHolder.setOnCommentItemClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Stores the chosen comment so the action sheet and the send button both act on
                // it.
                commentItemPosition = position;
                commentItemBean = bean;
                showOperateBottom();
            }
        });

        mineCommentHolder.setOnLikeCommentClickListener(new OnLikeCommentClickListener() {
            @Override
            public void likeCommentClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean, boolean isLike) {
                // The row's current like state is saved here. When it is true,
                // getCommentLikeResult marks the comment unliked and subtracts one from its count.
                mCommentPosition = position;
                mCommentIsLike = isLike;
                mCommentBean = bean;
                mineProvider.likeUserComment(bean.getComment_id(), "user_dynamic_comment_like_tag");
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    return;
                }
                // Set before sending so dispatchTouchEvent leaves the keyboard alone while the
                // request is in flight. addCommentResult clears it.
                isSendComment = true;

                String commentContent = etComment.getText().toString();
                if (dynamicDetailBean != null) {
                    // The text goes out as a reply, with the selected comment's id and author id,
                    // only when a comment is selected and its pid is non-empty. Otherwise it is
                    // posted as a top-level comment on the post.
                    if (commentItemBean != null && !TextUtils.isEmpty(commentItemBean.getPid())) {
                        mineProvider.addUserDynamicComment(dynamicDetailBean.getPost_id(), commentItemBean.getComment_id(), commentItemBean.getUser_id(), commentContent, "user_dynamic_add_comment_tag");
                    } else {
                        mineProvider.addUserDynamicComment(dynamicDetailBean.getPost_id(), null, null, commentContent, "user_dynamic_add_comment_tag");
                    }
                } else {
                    if (commentItemBean != null && !TextUtils.isEmpty(commentItemBean.getPid())) {
                        mineProvider.addUserDynamicComment(post_id, commentItemBean.getComment_id(), commentItemBean.getUser_id(), commentContent, "user_dynamic_add_comment_tag");
                    } else {
                        mineProvider.addUserDynamicComment(post_id, null, null, commentContent, "user_dynamic_add_comment_tag");
                    }
                }
            }
        });

        commentTitleHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostColumnActivity.startColumnSectionAc(DynamicVideoDetailActivity.this, dynamicBean.getSection_id());
            }
        });

        commentTitleHolder.setOnDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                // Photo taps open the viewer unless the URL list is null or its first URL contains
                // ".gif". The check reads index 0, so a non-null list must hold at least one URL.
                if (imageUrls == null || imageUrls.get(0).contains(".gif")) {
                    return;
                }
                ZalvetroShowPhotoActivity.startImageActivity(DynamicVideoDetailActivity.this, imageViews, imageUrls, currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
            }
        });
    }


    /**
     * Position of the item whose follow button was last tapped. The attention listener sets it and
     * both attention result handlers read it.
     */
    private int currentOpratePosi;
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    private int mTitlePosition = -1;
    /**
     * Row position of the comment whose like is pending. It stays -1 until a like is tapped.
     */
    private int mCommentPosition = -1;
    private boolean mCommentIsLike = false;// 当前点赞状态(即更新后的状态)
    /**
     * The comment whose like is pending. Its islike and likecount strings are edited in place when
     * the result arrives.
     */
    private Mine_DynamicDetailCommentBean.CommentBean mCommentBean;

    // 评论操作
    private void showOperateBottom() {
        // A new sheet is built on each open, replacing the previous reference.
        commentDialog = new BottomSheetDialog(this);
        View sexView = LayoutInflater.from(this).inflate(R.layout.mine_host_dynamic_comment_oprate, null);
        Button btnReply = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_reply_btn);
        Button btnCopy = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_copy_btn);
        Button btnCancle = ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_cancle_btn);

        //回复
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener set below, which gives focus back to the
                // input before the hint changes.
                commentDialog.dismiss();

                //判断是否是自己
                Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                // Replying to one's own comment is refused with a message. Otherwise the hint
                // names the comment's author and the keyboard opens, so the next send replies to
                // commentItemBean.
                if (commentItemBean != null && userInfo != null && commentItemBean.getUser_id().equals(userInfo.getUser_id())) {
                    loadInfo("自己不能评论自己");
                } else {
                    etComment.setHint("回复 " + commentItemBean.getCname());
                    KeyBoardUtils.openKeyboard(DynamicVideoDetailActivity.this, etComment);
                }
            }
        });

        //复制
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Puts the comment text on the clipboard as plain text with no label. Any
                    // exception reports failure, and the sheet closes in both cases.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, commentItemBean.getContent());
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

        commentDialog.setContentView(sexView);
        commentDialog.show();

        // Attached after show. Every dismissal, whether reply, copy, cancel or a tap outside,
        // returns focus to the input.
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
            }
        });
    }

    /**
     * Comment chosen from the list. In the send handler it decides whether the next text is a
     * reply.
     */
    private Mine_DynamicDetailCommentBean.CommentBean commentItemBean;
    private int commentItemPosition = -1;

    /**
     * Handles both first loads and load-more pages. The footer's loading state is ended first in
     * every case, success or not. On code "0", info is parsed into a
     * Mine_DynamicDetailCommentBean, and the last comment's id becomes the next cursor.
     */
    @Subscriber(tag = "get_user_dynamic_comment_tag")
    protected void getUserDynamicCommentListResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        dynamicRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                try {
                    Mine_DynamicDetailCommentBean commentBean = JSON.toJavaObject(info, Mine_DynamicDetailCommentBean.class);
                    List<Mine_DynamicDetailCommentBean.CommentBean> commentList = commentBean.getComment();
                    // When replacing, even an empty list is handed over with true so earlier rows
                    // are replaced, but only a non-empty list moves the cursor. Example: a page of
                    // 10 comments whose last id is c10 makes the next load-more send c10.
                    if (isRefresh) {
                        //刷新
                        if (commentList != null) {
                            if (commentList.size() > 0) {
                                Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                                last_comment_id = listComment.getComment_id();
                            }
                            dynamicDetailAdapter.updateAllCommentData(commentList, true);
                        }
                    } else {
                        //加载更多
                        if (commentList != null && commentList.size() > 0) {
                            Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                            last_comment_id = listComment.getComment_id();
                            dynamicDetailAdapter.updateAllCommentData(commentList, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any code other than "0" shows the server's context text through loadError.
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_like_dynamic_in_dynamic_detail_tag")
    protected void getDynamicLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The home list is marked as changed whether or not the like succeeded.
        ZalvetroHomeFragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            try {
                // The local flag is flipped rather than read back from the server: "1" becomes "0"
                // with the normal icon, and any other value becomes "1" with the pressed icon.
                if ("1".equals(dynamicDetailBean.getIslike())) {
                    dynamicDetailBean.setIslike("0");
                    ImageLoadProvider.loadResId(ivLike, R.mipmap.mine_dynamic_video_detail_bottom_replay_like_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
                } else {
                    dynamicDetailBean.setIslike("1");
                    ImageLoadProvider.loadResId(ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed, AllImageConfig.getMoudePostImageConfig(), null);
                }
                // 更新头片模块数据
                SharedPrePublisher.getInstance().put("is_body_item_changed", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "user_dynamic_comment_like_tag")
    protected void getCommentLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            try {
                // Example: a likecount of "5" with mCommentIsLike true becomes "4" and islike "0",
                // then the flag flips to false and the row is redrawn. A non-numeric count throws
                // NumberFormatException, which is caught, so the redraw is skipped.
                if (mCommentIsLike) {
                    mCommentBean.setIslike("0");
                    mCommentBean.setLikecount("" + (Integer.parseInt(mCommentBean.getLikecount()) - 1));
                } else {
                    mCommentBean.setIslike("1");
                    mCommentBean.setLikecount("" + (Integer.parseInt(mCommentBean.getLikecount()) + 1));
                }
                mCommentIsLike = !mCommentIsLike;
                dynamicDetailAdapter.updateCommentByPosition(mCommentPosition, mCommentBean, mCommentIsLike);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * True from a send tap until addCommentResult runs. While it is set, touch-down handling does
     * not hide the keyboard.
     */
    private boolean isSendComment = false;

    @Subscriber(tag = "user_dynamic_add_comment_tag")
    protected void addCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Cleared before the code is checked, so touch handling resumes even when posting fails.
        isSendComment = false;
        ZalvetroHomeFragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            loadOk(context);
            etComment.setText("");
            // After a successful post the list is extended in append mode from the current cursor,
            // and the post is fetched again so its counts change.
            isRefresh = false;
            dynamicRefreshLayout.startLoadMore();

            if (dynamicDetailBean != null) {
                mineProvider.getUserOneDynamic(dynamicDetailBean.getPost_id());
            } else {
                mineProvider.getUserOneDynamic(post_id);
            }

            // 更新头片模块数据
            SharedPrePublisher.getInstance().put("is_body_item_changed", true);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * The first element of info.dynamic is both parsed into a bean and read as raw JSON. The raw
     * keys replynum, likenum, is_friend and is_like are copied onto the bean's replycount,
     * likecount, is_attention and islike.
     */
    @Subscriber(tag = "get_user_one_dynamic_tag")
    protected void getOneDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            String replynum = ((JSONObject) info.getJSONArray("dynamic").get(0)).getString("replynum");
            String likenum = ((JSONObject) info.getJSONArray("dynamic").get(0)).getString("likenum");
            String is_friend = ((JSONObject) info.getJSONArray("dynamic").get(0)).getString("is_friend");
            String is_like = ((JSONObject) info.getJSONArray("dynamic").get(0)).getString("is_like");
            List<SubscribeDynamicBean.DynamicBean> dynamic = info.getJSONArray("dynamic").toJavaList(SubscribeDynamicBean.DynamicBean.class);
            SubscribeDynamicBean.DynamicBean dynamicListBean = dynamic.get(0);
            // 设置DynamicListBean
            dynamicListBean.setReplycount(replynum);//评论数
            dynamicListBean.setLikecount(likenum);//点赞数
            dynamicListBean.setIs_attention(is_friend);
            dynamicListBean.setIslike(is_like);

            // With a passed-in bean, only the header at position 0 is redrawn.
            if (dynamicDetailBean != null) {
                dynamicDetailAdapter.updateDynamicByPosition(0, dynamicListBean, mTitleIsLike);
            } else {
                // With only an id and isRefresh true (the first load), the whole list becomes this
                // post and its comments are requested to replace the rest. Later results, such as
                // the one after posting a comment where isRefresh is false, only redraw position
                // 0.
                if (isRefresh) {
                    SubscribeDynamicBean.DynamicBean dynamicBean = dynamicListBean;
                    userHeadImg = dynamicBean.getHead_img();
                    userNameStr = dynamicBean.getNickname();
                    dynamicDetailAdapter.updateAllData(dynamic.get(0));
                    isRefresh = true;
                    mineProvider.getUserDynamicCommentList(dynamic.get(0).getPost_id(), null, null);
                } else {
                    SubscribeDynamicBean.DynamicBean dynamicBean = dynamicListBean;
                    userHeadImg = dynamicBean.getHead_img();
                    userNameStr = dynamicBean.getNickname();
                    dynamicDetailAdapter.updateDynamicByPosition(0, dynamicListBean, mTitleIsLike);
                }

            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_attention_in_host_dynamic_video_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both the home list and the find list are marked as changed before the code is checked.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // On success the saved bean's attention flag is set and the saved position is redrawn
            // with true.
            currentOprateBean.setIs_attention("1");
            dynamicDetailAdapter.updateDynamicByPosition(currentOpratePosi, currentOprateBean, true);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_attention_in_host_dynamic_video_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // On success the saved bean's attention flag is cleared and the saved position is
            // redrawn with false.
            currentOprateBean.setIs_attention("0");
            dynamicDetailAdapter.updateDynamicByPosition(currentOpratePosi, currentOprateBean, false);
        } else {
            loadError(context, 2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down it hides the keyboard when the focused view is an EditText and the
        // touch falls outside it. It skips this while the comment sheet is showing or a send is in
        // flight. If the input is empty at that point, the hint is reset and commentItemBean is
        // replaced with a fresh bean, dropping the earlier selection.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 底部弹窗时不走
            if (commentDialog == null || !commentDialog.isShowing()) {
                // 发送消息的时候不走
                if (!isSendComment) {
                    if (isShouldHideInput(v, ev)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            if (TextUtils.isEmpty(etComment.getText().toString())) {
                                etComment.setHint("评论一下");
                                // 此时是对当前动态进行评论的
                                commentItemBean = new Mine_DynamicDetailCommentBean.CommentBean();
                            }
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the touched view still gets its tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText when the touch lies strictly outside its bounds in window
     * coordinates. Example: an input at (0, 1500), 1080 wide and 120 high covers x 0 to 1080 and y
     * 1500 to 1620. A tap at y 1400 returns true, a tap at (500, 1550) returns false, and a tap
     * exactly on an edge also returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] mLeftTop = {0, 0};
            v.getLocationInWindow(mLeftTop);
            int left = mLeftTop[0];
            int top = mLeftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A fall of the root's bottom edge by more than keyHeight is taken as the keyboard opening
        // and shows the input row. A rise by more than keyHeight is taken as it closing and
        // restores the action bar. A zero bottom on either side, as in the first layout, is
        // ignored. Example with keyHeight 640: 1920 to 1100 (820 pixels) opens, 1100 to 1920
        // closes, and a 300-pixel change does nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            vgBottom.setVisibility(View.GONE);
            vgReplayContent.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            vgBottom.setVisibility(View.VISIBLE);
            vgReplayContent.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. The codes are 1 for done, 2 for error and 3 for cancel, and each closes the
     * share sheet if it is not hidden.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                //shareSuccess
                case 1:
                    if (!shareDialog.isHidden()){
                        shareDialog.dismiss();
                    }
                    break;
                case 2:
                    if (!shareDialog.isHidden()){
                        shareDialog.dismiss();
                    }
                    // Only the error case shows a message; done and cancel just close the sheet.
                    loadError("分享失败");
                    break;
                case 3:
                    if (!shareDialog.isHidden()){
                        shareDialog.dismiss();
                    }
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each share callback only posts its code, and all handling happens in shareHandler.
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
