/*
 * Shows the detail screen for one post: it loads the post by id, then loads its comments in pages,
 * and lets the user like, collect, share, follow the author, play audio, view photos and write
 * comments or replies. Each action calls MineProvider or SubscribeProvider with a string tag, and
 * the @Subscriber method with the same tag takes the server answer, updates the bean it concerns
 * and asks the adapter to redraw. Because of this split, the fields that record which post or
 * comment was acted on must still hold that item when its result arrives. A layout listener on the
 * root view swaps the bottom action bar and the comment input as the keyboard opens and closes.
 * dispatchTouchEvent hides the keyboard on taps outside the focused input field.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.adapter.HostDynamicDetailAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.holder.HostDynamicDetailHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_CommentEmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Mine_DynamicDetailCommentHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicCommentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeCommentClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHome1Fragment;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements PlatformActionListener so the share dialog reports its outcome to onComplete, onError
 * and onCancel. Implements OnLayoutChangeListener so vgRoot's height changes can be read as the
 * soft keyboard opening or closing.
 */
public class HostDynamicDetailActivity extends BaseActivity implements PlatformActionListener, View.OnLayoutChangeListener {


    /**
     * Extras key that carries the post id; startHostDynamicDetailAc writes it and initData reads
     * it back.
     */
    public static final String HOST_DYNAMIC_DETAIL_POST_ID = "host_dynamic_detail_post_id";
    @BindView(R.id.host_dynamic_detail_recycler_view)
    RecyclerView dynamicRecyclerView;
    @BindView(R.id.host_dynamic_detail_refresh_layout)
    TwinklingRefreshLayout dynamicRefreshLayout;
    @BindView(R.id.mine_host_item_dynamic_detail_like_iv)
    ImageView ivLike;
    @BindView(R.id.mine_host_item_dynamic_detail_collection_iv)
    ImageView ivCollection;
    @BindView(R.id.mine_host_dynamic_detail_item_bottom_replay_tv)
    TextView tvComment;
    @BindView(R.id.mine_host_item_detail_dynamic_like_content)
    ViewGroup vgLike;
    @BindView(R.id.mine_host_item_dynamic_detail_collection_content)
    ViewGroup vgCollection;
    @BindView(R.id.mine_host_item_dynamic_detail_share_content)
    ViewGroup vgShare;
    @BindView(R.id.mine_host_dynamic_detail_item_bottom_content)
    ViewGroup vgBottom;
    @BindView(R.id.mine_host_dynamic_detail_mine_comment_et)
    EditText etComment;
    @BindView(R.id.mine_host_dynamic_detail_mine_send_tv)
    TextView tvSend;
    @BindView(R.id.mine_dynamic_item_deital_root_content)
    ViewGroup vgRoot;
    @BindView(R.id.mine_host_dynamic_detail_item_bottom_true_replay_content)
    ViewGroup vgReplayContent;
    @BindView(R.id.mine_host_dynamic_detail_content)
    ViewGroup vgEditContent;
    private MineProvider mineProvider;
    private SubscribeProvider subscribeProvider;
    private HostDynamicDetailAdapter dynamicDetailAdapter;
    private String currentPostId;
    private HostDynamicDetailHolder dynamicTitleHolder;
    private SubscribeDynamicBean.DynamicBean currentDynamicBean;
    /**
     * Post that the title holder last asked to follow, unfollow or count a listen on; the
     * attention and listen result handlers update this bean rather than currentDynamicBean.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    private Mine_DynamicDetailCommentHolder mineCommentHolder;
    /**
     * Adapter position of the comment whose like request is pending; it stays -1 until a comment
     * like is tapped, and getCommentLikeResult passes it to updateCommentByPosition.
     */
    private int currentOprateCommentPosi = -1;
    /**
     * Comment whose like request is pending; getCommentLikeResult flips its like flag and count.
     */
    private Mine_DynamicDetailCommentBean.CommentBean currentOprateCommentBean;
    /**
     * Id of the last comment in the most recent non-empty page, sent as the cursor for the next
     * page; null until the first page with comments arrives.
     */
    private String last_comment_id;
    /**
     * Tells getUserDynamicCommentListResult whether a page replaces the list (true) or is appended
     * to it (false); it is set before each comment request.
     */
    private boolean isRefresh = false;
    /**
     * Id of the logged-in user, or null when there is no user info, in which case shareDialog
     * shows nothing.
     */
    private String currentUserId;
    private String userDynamicContent;
    /**
     * Author fields of the loaded post, set in getOneDynamicResult; shareDialog needs all of them
     * to be non-empty.
     */
    private String userHeadImg;
    private String userNameStr;
    private String userId;
    /**
     * Comment action sheet, built anew in each showOperateBottom call; it is null until then,
     * which dispatchTouchEvent allows for.
     */
    private BottomSheetDialog commentDialog;
    private int currentOpratePosi;
    private ZalvetroShareDialog shareDialog;
    /**
     * Set when a comment is sent and cleared in addCommentResult, so taps while the send is
     * pending do not hide the keyboard or reset the hint.
     */
    private boolean isSendComment = false;//用于标记是否发送评论，未发送时，键盘隐藏后恢复hint
    /**
     * Comment last tapped in the list; when its pid is non-empty, the send button posts the new
     * text as a reply to it.
     */
    private Mine_DynamicDetailCommentBean.CommentBean commentItemBean;
    /**
     * Pixel threshold for treating a root layout height change as the keyboard; initView sets it
     * to one third of the screen height.
     */
    private int keyHeight;
    /**
     * True while the photo viewer opened from this screen is in front, so onPause leaves audio
     * playing; onResume clears it.
     */
    private boolean isViewPic = false;

    /**
     * Opens this screen for one post by putting the id under HOST_DYNAMIC_DETAIL_POST_ID in the
     * extras.
     */
    public static void startHostDynamicDetailAc(Activity ac, String post_id) {
        Bundle bundle = new Bundle();
        bundle.putString(HOST_DYNAMIC_DETAIL_POST_ID, post_id);
        ActivitySkipUtil.skipActivity(ac, HostDynamicDetailActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_host_dynamic_detail_activity);
        // Binding has to run before initView and initData, because both use the @BindView fields;
        // initData then sets the adapter and starts the first request.
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the photo viewer ends the viewing state, so a later onPause stops the
        // audio again.
        isViewPic = false;
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dynamicTitleHolder != null) {
            // Audio keeps playing only when the pause comes from opening the photo viewer; any
            // other pause stops it.
            if (!isViewPic){
                dynamicTitleHolder.stopAudioPlayer();
            }
        }
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players and stops the title holder's audio when the screen is
        // destroyed.
        GSYVideoPlayer.releaseAllVideos();
        dynamicTitleHolder.stopAudioPlayer();
    }

    private void initView() {
        // Both providers are initialized with the activity's shared mHttpPublisher, which routes
        // request results to the tagged @Subscriber methods below.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("动态详情");
        mTitleBar.setNexButtonDrawable(R.mipmap.mine_dynamic_video_detail_changed_ic, 0, 0, 48, 48);
        // The title bar's right button shares the post, using the same type-to-image mapping as
        // shareDynamicClick.
        mTitleBar.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDynamicBean != null) {
                    String content = currentDynamicBean.getContent();
                    String url = "";
                    // The post type decides the preview image: "1" uses the author head image, "0"
                    // and "2" the first entry of getImgs(), "3" the course image, "4" and "5" the
                    // video image, and any other type the head image. For types 0, 2, 3, 4 and 5,
                    // empty text becomes the nickname plus a fixed phrase.
                    switch (currentDynamicBean.getType()) {
                        case "1":
                            url = currentDynamicBean.getHead_img();
                            break;
                        case "2":
                        case "0":
                            if (TextUtils.isEmpty(content)){
                                content = currentDynamicBean.getNickname() + "发布了动态图片！";
                            }
                            url = currentDynamicBean.getImgs().get(0);
                            break;
                        case "3":
                            if (TextUtils.isEmpty(content)){
                                content = currentDynamicBean.getNickname() + "发布了动态！";
                            }
                            url = currentDynamicBean.getCourse_img();
                            break;
                        case "4":
                        case "5":
                            if (TextUtils.isEmpty(content)){
                                content = currentDynamicBean.getNickname() + "发布了动态视频！";
                            }
                            url = currentDynamicBean.getVideo_img();
                            break;
                        default:
                            url = currentDynamicBean.getHead_img();
                            break;
                    }
                    shareDialog(content, url, currentDynamicBean.getPost_id());
                } else {
                    loadError("分享数据错误~");
                }
            }
        });

        initRefreshLayout();
        // For example, a 1920 px screen gives keyHeight 640, so only a layout change larger than
        // 640 px counts as the keyboard opening or closing.
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度的1/3
        // onLayoutChange receives every layout change of the root view from here on.
        vgRoot.addOnLayoutChangeListener(this);
    }

    private void initRefreshLayout() {
        dynamicRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        dynamicRefreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-down refresh is off; the layout is used only for its load-more footer, which
        // fetches older comments.
        dynamicRefreshLayout.setEnableRefresh(false);
        dynamicRefreshLayout.setMaxBottomHeight(1000);
        dynamicRefreshLayout.setMaxHeadHeight(1000);
        dynamicRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more appends a page: isRefresh goes false and last_comment_id is the
                // cursor; nothing is requested before a post id exists.
                isRefresh = false;
                if (!TextUtils.isEmpty(currentPostId)) {
                    mineProvider.getUserDynamicCommentList(currentPostId, last_comment_id, null);
                }
            }
        });
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            currentUserId = userInfo.getUser_id();
        }
        // Requires that the screen was started with extras holding the post id, as
        // startHostDynamicDetailAc does.
        currentPostId = getIntent().getExtras().getString(HOST_DYNAMIC_DETAIL_POST_ID);
        // The adapter starts with no items and gets a holder registered for each of its three item
        // classes: the post itself, the empty-comments placeholder and a comment.
        dynamicDetailAdapter = new HostDynamicDetailAdapter(null);
        dynamicTitleHolder = new HostDynamicDetailHolder(this);
        dynamicDetailAdapter.register(SubscribeDynamicBean.DynamicBean.class, dynamicTitleHolder);
        dynamicDetailAdapter.register(Mine_HostDynamicEmptyBean.class, new Mine_CommentEmptyHolder(this));
        mineCommentHolder = new Mine_DynamicDetailCommentHolder(this);
        dynamicDetailAdapter.register(Mine_DynamicDetailCommentBean.CommentBean.class, mineCommentHolder);
        dynamicRecyclerView.setAdapter(dynamicDetailAdapter);
        // Listeners are attached to the holders before the first fetch, so the rows drawn later
        // already report their clicks.
        initClickListener();
        getOneDynamicData();
    }

    /**
     * 获取一条动态数据
     */
    private void getOneDynamicData() {
        // The first comment page loaded after this post replaces the list, so isRefresh is set to
        // true here.
        isRefresh = true;
        mineProvider.getUserOneDynamicData(currentPostId, "get_user_one_dynamic_detail_data_tag");
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.mine_host_dynamic_detail_item_bottom_replay_tv)
    protected void showCommentEdit() {
        // Swaps the action bar for the input row and opens the keyboard on the comment field.
        vgBottom.setVisibility(View.GONE);
        vgReplayContent.setVisibility(View.VISIBLE);
        KeyBoardUtils.openKeyboard(this,etComment);
    }

    @OnClick(R.id.mine_host_item_detail_dynamic_like_content)
    protected void likeDynamicClick() {
        // The same request is sent whether or not the post is liked already; getDynamicLikeResult
        // flips the local state from the current islike value.
        mineProvider.likeUserDynamic(currentPostId, "add_like_user_one_dynamic_in_detail");
    }

    @OnClick(R.id.mine_host_item_dynamic_detail_collection_content)
    protected void collectionDynamic() {
        // Does nothing until the post has been loaded.
        if (currentDynamicBean == null) {
            return;
        }
        // Sends "0" to remove the collection when the post is collected ("1"); sends "1" for any
        // other value.
        if ("1".equals(currentDynamicBean.getIs_collection())) {
            subscribeProvider.doCollectionInHost(currentDynamicBean.getPost_id(), "0", "do_collection_user_one_dynamic_comment_in_detail");

        } else {
            subscribeProvider.doCollectionInHost(currentDynamicBean.getPost_id(), "1", "do_collection_user_one_dynamic_comment_in_detail");

        }
    }

    @OnClick(R.id.mine_host_item_dynamic_detail_share_content)
    protected void shareDynamicClick() {
        // Builds the share text and image with the same per-type rules as the title bar button,
        // then opens the share dialog.
        if (currentDynamicBean != null) {
            String content = currentDynamicBean.getContent();
            String url = "";
            switch (currentDynamicBean.getType()) {
                case "1":
                    url = currentDynamicBean.getHead_img();
                    break;
                case "2":
                case "0":
                    if (TextUtils.isEmpty(content)){
                        content = currentDynamicBean.getNickname() + "发布了动态图片！";
                    }
                    url = currentDynamicBean.getImgs().get(0);
                    break;
                case "3":
                    if (TextUtils.isEmpty(content)){
                        content = currentDynamicBean.getNickname() + "发布了动态！";
                    }
                    url = currentDynamicBean.getCourse_img();
                    break;
                case "4":
                case "5":
                    if (TextUtils.isEmpty(content)){
                        content = currentDynamicBean.getNickname() + "发布了动态视频！";
                    }
                    url = currentDynamicBean.getVideo_img();
                    break;
                default:
                    url = currentDynamicBean.getHead_img();
                    break;
            }
            shareDialog(content, url, currentDynamicBean.getPost_id());
        } else {
            loadError("分享数据错误~");
        }
    }

    private void initClickListener() {

        dynamicTitleHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Tapping the post author's nickname opens that user's page by user id.
                MineHostDynamic1Activity.startHostDynamicAc(HostDynamicDetailActivity.this, dynamicBean.getUser_id());
            }
        });

        mineCommentHolder.setCommentHeaderNickClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Tapping a commenter's header or nickname opens that commenter's page.
                MineHostDynamic1Activity.startHostDynamicAc(HostDynamicDetailActivity.this, bean.getUser_id());
            }
        });

        mineCommentHolder.setOnReplayNameClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Tapping the name of the user being replied to opens the page of getPuser_id
                // rather than the commenter.
                MineHostDynamic1Activity.startHostDynamicAc(HostDynamicDetailActivity.this, bean.getPuser_id());
            }
        });

        dynamicTitleHolder.setOnTitleAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // The position and bean are kept so that the attention result handler knows which
                // post to update.
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // Attention "0" sends a follow request; any other value sends an unfollow request.
                if ("0".equals(currentOprateBean.getIs_attention())) {
                    mineProvider.addUserAttention(currentOprateBean.getUser_id(), "add_attention_user_one_dynamic_comment_in_detail");
                } else {
                    mineProvider.deleteUserAttention(currentOprateBean.getUser_id(), "delete_attention_user_one_dynamic_comment_in_detail");
                }
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button can be clicked, and is drawn in the active color, only while the
                // field holds text.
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
                // Opens the reply list for the tapped comment, passing the post id and the comment
                // id.
                Mine_CommentReplyActivity.startCommentReplyAc(HostDynamicDetailActivity.this, currentPostId, bean.getComment_id(), null, null);
            }
        });

        mineCommentHolder.setOnCommentItemClickListener(new OnDynamicCommentItemClickListener() {
            @Override
            public void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean) {
                // Keeps the tapped comment as the possible reply target before the action sheet
                // appears.
                commentItemBean = bean;
                showOperateBottom();
            }
        });

        mineCommentHolder.setOnLikeCommentClickListener(new OnLikeCommentClickListener() {
            @Override
            public void likeCommentClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean bean, boolean isLike) {
                // The position and bean wait for getCommentLikeResult, which applies the change
                // once the server agrees.
                currentOprateCommentPosi = position;
                currentOprateCommentBean = bean;
                mineProvider.likeUserComment(bean.getComment_id(), "add_like_user_one_dynamic_comment_in_detail");
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener checks for empty text itself as well, so a click does nothing
                // while the field is empty.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    return;
                }
                // Marks a send as pending so dispatchTouchEvent leaves the keyboard and hint alone
                // until addCommentResult runs.
                isSendComment = true;
                String commentContent = etComment.getText().toString();
                // A reply goes out only when a comment was picked and its pid is non-empty; the
                // picked comment's id and user id are then sent as the parent. Otherwise both are
                // null and the text is posted as a top-level comment.
                if (commentItemBean != null && !TextUtils.isEmpty(commentItemBean.getPid())) {
                    mineProvider.addUserDynamicComment(currentPostId, commentItemBean.getComment_id(), commentItemBean.getUser_id(), commentContent, "add_comment_user_one_dynamic_comment_in_detail");
                } else {
                    mineProvider.addUserDynamicComment(currentPostId, null, null, commentContent, "add_comment_user_one_dynamic_comment_in_detail");
                }
            }
        });

        dynamicTitleHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostColumnActivity.startColumnSectionAc(HostDynamicDetailActivity.this, dynamicBean.getSection_id());
            }
        });

        dynamicTitleHolder.setOnDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost,String userNameStr,String userHeadImg) {
                // Opens the photo viewer only when the first URL does not contain ".gif";
                // isViewPic is set first so the pause that follows keeps audio playing.
                if (imageUrls != null && !imageUrls.get(0).contains(".gif")) {
                    isViewPic = true;
                    ZalvetroShowPhotoActivity.startImageActivity(HostDynamicDetailActivity.this,imageViews, imageUrls, currentPosition, canShowDoContent,showHost,userNameStr,userHeadImg, dynamicContent);
                }
            }
        });

        dynamicTitleHolder.setOnAudioContentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Keeps the post so addListenNumInHomePage can raise its listen count after the
                // server confirms.
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                subscribeProvider.addListenNumInHomePage(dynamicBean.getPost_id(), "add_listen_in_audio_mine_detail_page_tag");
            }
        });
    }

    @Subscriber(tag = "get_user_one_dynamic_detail_data_tag")
    protected void getOneDynamicResult(HttpMethod method) {
        // Each response carries "code", where "0" means success, and "context", a message that
        // loadError shows on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            // The parsed post becomes currentDynamicBean; its author head image, nickname and id
            // are copied for shareDialog.
            currentDynamicBean = info.toJavaObject(SubscribeDynamicBean.DynamicBean.class);
            userHeadImg = currentDynamicBean.getHead_img();
            userNameStr = currentDynamicBean.getNickname();
            userId = currentDynamicBean.getUser_id();
            // Like "0" shows the normal icon and any other value shows the pressed icon; the
            // collection icon follows the same rule.
            if ("0".equals(currentDynamicBean.getIslike())) {
                ImageLoadProvider.loadResId(ivLike, R.mipmap.mine_dynamic_video_detail_bottom_replay_like_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed, AllImageConfig.getMoudePostImageConfig(), null);
            }

            if ("0".equals(currentDynamicBean.getIs_collection())) {
                ImageLoadProvider.loadResId(ivCollection, R.mipmap.mine_host_dynamic_detail_bottom_replay_collection_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(ivCollection, R.mipmap.mine_host_dynamic_detail_bottom_replay_collection_pressed_ic, AllImageConfig.getMoudePostImageConfig(), null);
            }
            // Only after the post is shown does the first comment page load, with a null cursor
            // and isRefresh true so it replaces the list.
            dynamicDetailAdapter.udpateDynamic(currentDynamicBean);
            isRefresh = true;
            mineProvider.getUserDynamicCommentList(currentPostId, null, null);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "get_user_dynamic_comment_tag")
    protected void getUserDynamicCommentListResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The load-more footer is finished before the code is checked, so it also stops on a
        // failed response.
        dynamicRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if (info != null) {
                try {
                    Mine_DynamicDetailCommentBean commentBean = JSON.toJavaObject(info, Mine_DynamicDetailCommentBean.class);
                    List<Mine_DynamicDetailCommentBean.CommentBean> commentList = commentBean.getComment();
                    // A first page replaces the list even when it is empty. The cursor moves only
                    // when the page has comments: for a page whose last comment id is "57", the
                    // next load-more sends "57".
                    if (isRefresh) {
                        if (commentList != null) {
                            if (commentList.size() > 0) {
                                Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                                last_comment_id = listComment.getComment_id();
                            }
                            dynamicDetailAdapter.loadCommentData(commentList, true);
                        }
                    } else {
                        // An empty load-more page changes neither the list nor the cursor.
                        if (commentList != null && commentList.size() > 0) {
                            Mine_DynamicDetailCommentBean.CommentBean listComment = commentList.get(commentList.size() - 1);
                            last_comment_id = listComment.getComment_id();
                            dynamicDetailAdapter.loadCommentData(commentList, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_like_user_one_dynamic_in_detail")
    protected void getDynamicLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The home feed is marked as changed before the code is checked, so this also happens on
        // failure.
        ZalvetroHome1Fragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            try {
                // Unliking lowers the count but not below zero: "5" becomes "4" and "0" stays "0".
                // Liking adds one. A count that is not a number is caught below, leaving the state
                // as it was.
                if ("1".equals(currentDynamicBean.getIslike())) {
                    currentDynamicBean.setIslike("0");
                    currentDynamicBean.setLikecount(Integer.parseInt(currentDynamicBean.getLikecount()) > 0 ? (Integer.parseInt(currentDynamicBean.getLikecount()) - 1) + "" : "0");
                    ImageLoadProvider.loadResId(ivLike, R.mipmap.mine_dynamic_video_detail_bottom_replay_like_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
                } else {
                    currentDynamicBean.setIslike("1");
                    currentDynamicBean.setLikecount((Integer.parseInt(currentDynamicBean.getLikecount()) + 1) + "");
                    ImageLoadProvider.loadResId(ivLike, R.mipmap.zalvetro_home_item_dynamic_like_pressed, AllImageConfig.getMoudePostImageConfig(), null);
                }
                dynamicDetailAdapter.updateTitleDynamic(currentDynamicBean);
                // Sets the shared flag that says a feed item changed, so other lists can tell
                // their data is out of date.
                SharedPrePublisher.getInstance().put("is_body_item_changed", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_like_user_one_dynamic_comment_in_detail")
    protected void getCommentLikeResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHome1Fragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            try {
                // The flag is flipped first, and the count then reads the new flag. For example,
                // islike "0" with count "3" becomes islike "1" with count "4", and islike "1" with
                // count "0" becomes "0" with count "0".
                currentOprateCommentBean.setIslike("0".equals(currentOprateCommentBean.getIslike()) ? "1" : "0");
                currentOprateCommentBean.setLikecount("0".equals(currentOprateCommentBean.getIslike()) ? (Integer.parseInt(currentOprateCommentBean.getLikecount()) > 0 ? (Integer.parseInt(currentOprateCommentBean.getLikecount()) - 1) + "" : "0") : (Integer.parseInt(currentOprateCommentBean.getLikecount()) + 1) + "");
                dynamicDetailAdapter.updateCommentByPosition(currentOprateCommentPosi, currentOprateCommentBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_comment_user_one_dynamic_comment_in_detail")
    protected void addCommentResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The pending-send mark is cleared on success and on failure, so the keyboard can be
        // hidden again.
        isSendComment = false;
        ZalvetroHomeFragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            // On success the field is cleared and the reply count goes up by one. startLoadMore
            // then runs the load-more path, which asks for comments after last_comment_id and
            // appends them, and the keyboard closes.
            etComment.setText("");
            currentDynamicBean.setReplycount((Integer.parseInt(currentDynamicBean.getReplycount()) + 1) + "");
            dynamicDetailAdapter.updateTitleDynamic(currentDynamicBean);
            isRefresh = false;
            dynamicRefreshLayout.startLoadMore();
            KeyBoardUtils.closeKeyboard(this);
            SharedPrePublisher.getInstance().put("is_body_item_changed", true);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "add_attention_user_one_dynamic_comment_in_detail")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Following changes other lists, so the home feed and the discovery feed are both marked
        // as changed before the code is checked.
        ZalvetroHome1Fragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // The post kept at tap time is marked as followed and redrawn.
            currentOprateBean.setIs_attention("1");
            dynamicDetailAdapter.updateTitleDynamic(currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_attention_user_one_dynamic_comment_in_detail")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHome1Fragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // The post kept at tap time is marked as not followed and redrawn.
            currentOprateBean.setIs_attention("0");
            dynamicDetailAdapter.updateTitleDynamic(currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "do_collection_user_one_dynamic_comment_in_detail")
    protected void getCollectionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHome1Fragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            // Flips the collection flag between "0" and "1" and redraws the icon from the new
            // value.
            currentDynamicBean.setIs_collection("1".equals(currentDynamicBean.getIs_collection()) ? "0" : "1");
            if ("0".equals(currentDynamicBean.getIs_collection())) {
                ImageLoadProvider.loadResId(ivCollection, R.mipmap.mine_host_dynamic_detail_bottom_replay_collection_normal_ic, AllImageConfig.getMoudePostImageConfig(), null);
            } else {
                ImageLoadProvider.loadResId(ivCollection, R.mipmap.mine_host_dynamic_detail_bottom_replay_collection_pressed_ic, AllImageConfig.getMoudePostImageConfig(), null);
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 添加收听次数
     *
     * @param method
     */
    @Subscriber(tag = "add_listen_in_audio_mine_detail_page_tag")
    protected void addListenNumInHomePage(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHome1Fragment.setUserDynamicOneHasChanged();
        if ("0".equals(code)) {
            // Adds one to the listen count of the post kept at tap time; a count that is not a
            // number would throw here, since there is no try block.
            currentOprateBean.setListen((Integer.parseInt(currentOprateBean.getListen()) + 1) + "");
            dynamicDetailAdapter.updateTitleDynamic(currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 分享
     */
    private void shareDialog(String dynamicContent, String shareUrl, String postId) {
        // No dialog opens unless the author id, the current user id, the author head image and the
        // nickname are all non-empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(userHeadImg) && !TextUtils.isEmpty(userNameStr)) {
            if (dynamicContent == null) {
                dynamicContent = "";
            }

            ZalvetroShareParams params;
            if (currentUserId.equals(userId)) {
                // The share title is at most the first 40 characters of the text: 55 characters
                // give the first 40, and 12 give all 12. The subtitle is a fixed line for the
                // user's own post, or names the author for someone else's.
                params = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                        "这是我的日常学习故事，有你参与更精彩！",
                        shareUrl,
                        "https://www.app.example/w/dynamic/detail/" + postId);
            } else {
                params = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40) ,
                        userNameStr + "在Nicebook的学习动态",
                        shareUrl,
                        "https://www.app.example/w/dynamic/detail/" + postId);
            }

            // The activity is the share listener, so the outcome comes back through onComplete,
            // onError or onCancel and then shareHandler.
            shareDialog = new ZalvetroShareDialog.Builder()
                    .setShareParams(params)
                    .setShareListener(this)
                    .create();
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void showOperateBottom() {
        // A new sheet is built each time, with its three buttons found in the inflated layout.
        commentDialog = new BottomSheetDialog(this);
        View sexView = LayoutInflater.from(this).inflate(R.layout.mine_host_dynamic_comment_oprate, null);
        Button btnReply = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_reply_btn);
        Button btnCopy = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_copy_btn);
        Button btnCancle = (Button) ButterKnife.findById(sexView, R.id.mine_host_dynamic_comment_cancle_btn);

        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
                Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                // A user cannot reply to their own comment: a message is shown and the hint is not
                // changed.
                if (commentItemBean != null && userInfo != null && commentItemBean.getUser_id().equals(userInfo.getUser_id())) {
                    loadInfo("自己不能评论自己");
                } else {
                    // The hint names the commenter; commentItemBean stays the reply target that
                    // the send button uses.
                    etComment.setHint("回复 " + commentItemBean.getCname());
                    KeyBoardUtils.openKeyboard(HostDynamicDetailActivity.this,etComment);
                }
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the comment text to the clipboard as plain text with no label; any
                    // exception shows a failure message instead, and the sheet closes in both
                    // cases.
                    ClipData clipData = ClipData.newPlainText(null, commentItemBean.getContent());
                    clipboardManager.setPrimaryClip(clipData);
                    loadOk("复制成功");
                } catch (Exception e) {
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
        // When the sheet closes for any reason, focus goes back to the comment field.
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
            }
        });

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each share callback only posts a code (1 complete, 2 error, 3 cancel) to shareHandler.
        // The dialog is then handled on the thread that created the handler, the activity's
        // thread.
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


    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // All three codes dismiss the dialog if it is still shown; only code 2 also shows a
            // failure message.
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
                    HostDynamicDetailActivity.this.loadError("分享失败");
                    break;
                case 3:
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a drag does not hide the keyboard more
        // than once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Tapping outside the focused EditText hides the keyboard while the comment operation
            // sheet is not showing, whether or not it was ever created. It also waits
            // while a sent comment has no reply yet, so the field is not reset under a pending
            // send.
            if ((commentDialog == null || !commentDialog.isShowing()) && !isSendComment && isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // If nothing was typed, the hint goes back to the default and commentItemBean
                    // is replaced with a new bean, which drops the reply target picked earlier.
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        etComment.setHint("评论一下");
                        commentItemBean = new Mine_DynamicDetailCommentBean.CommentBean();
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {

        // Returns true only when the focused view is an EditText and the touch falls outside its
        // on-screen bounds. For a field at left 0, top 1700, width 1080 and height 120, a tap at y
        // 1500 returns true and a tap at y 1750 returns false. Because the comparisons are strict,
        // a tap exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The four edges of the field are worked out from its position in the window plus its
            // width and height.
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

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom of zero means the view has not been laid out yet, so it is ignored. With
        // keyHeight 640, a bottom that moves from 1920 to 1100 shrinks the view by 820, so the
        // keyboard is taken as open and the input row replaces the action bar. Growing by more
        // than 640 swaps them back.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            vgBottom.setVisibility(View.GONE);
            vgReplayContent.setVisibility(View.VISIBLE);
        } else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)){
            vgBottom.setVisibility(View.VISIBLE);
            vgReplayContent.setVisibility(View.GONE);
        }
    }
}
