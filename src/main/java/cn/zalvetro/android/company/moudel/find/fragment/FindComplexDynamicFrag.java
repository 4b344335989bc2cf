/*
 * Shows the posts that match a search keyword in a list, pages further results in with load-more,
 * and handles each post's actions (like, collect, follow, listen, share, photo preview, video). A
 * search starts when another class calls getComplexDynamicData. Each request goes through a
 * provider under a string tag, and the response comes back to the @Subscriber method with that
 * same tag. The click listeners save the clicked post and its position in fields, and the matching
 * result handler later reads those fields to update that row. initView must run before
 * getComplexDynamicData, because it creates findProvider and progressTv.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeDynamicAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeDynamicHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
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
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements PlatformActionListener so the share dialog can report its outcome back to this
 * fragment, which then dismisses the dialog through shareHandler.
 */
public class FindComplexDynamicFrag extends BaseSubscriberLazyFragment implements PlatformActionListener {

    /**
     * Root view of the fragment. Null means it has not been inflated yet, or it was torn down in
     * onDestroyViewLazy. onCreateViewLazy checks it to decide whether to inflate and bind.
     */
    View view;
    @BindView(R.id.find_complex_dynamic_state_layout)
    StateLayout dynamicStateLayout;
    @BindView(R.id.find_complex_dynamic_refresh_layout)
    TwinklingRefreshLayout dynamicRefreshLayout;
    @BindView(R.id.find_complex_dynamic_recycler_view)
    RecyclerView dynamicRecyclerView;

    private MineProvider mineProvider;
    private FindProvider findProvider;
    private SubscribeProvider subscribeProvider;
    private Unbinder unbinder;
    private LinearLayoutManager findComplexLm;
    SubscribeDynamicAdapter complexDynamicAdapter;
    SubscribeDynamicHolder complexDynamicHolder;
    /**
     * True for the first page of a new search and false for a load-more. getUserListData uses it
     * to choose between replacing the list and appending to it, and to decide whether a failed
     * page number must be rolled back.
     */
    private boolean isRefresh;
    private TextView progressTv;
    /**
     * Score of the last post received. It is the paging cursor when depth is "1".
     */
    private String lastScoreId;
    /**
     * Page counter used when depth is not "1". Each new search resets it to 1. Load-more raises it
     * before sending the request, and a failed load-more lowers it again.
     */
    private int lastPageId;
    /**
     * Paging mode taken from the latest successful response. While it is empty, load-more sends no
     * request.
     */
    private String depth;
    /**
     * Keyword of the current search, sent again by every load-more request.
     */
    private String userKey;
    private ZalvetroShareDialog shareDialog;
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    private int currentOpratePosi;
    private SubscribeDynamicBean.DynamicBean likeOprateBean;
    private int likeOpratePosi;
    /**
     * Set just before the photo preview opens, so onPauseLazy keeps the audio playing while the
     * preview covers the fragment. onResumeLazy clears it.
     */
    private boolean isViewPic = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * dialog work for the share callbacks runs there. Message 1 means complete, 2 means error and
     * 3 means cancel. Only an error shows a message to the user.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The dialog is dismissed only while it is still showing. shareDialog holds
                    // the dialog from the most recent share click.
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
     * The lazy-load flag goes into the arguments bundle, which Android keeps when the fragment
     * manager re-creates the fragment.
     */
    public static FindComplexDynamicFrag newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        FindComplexDynamicFrag fragment = new FindComplexDynamicFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        // Inflating and binding happen once per view lifetime. The view is dropped when it is
        // torn down, so the next lazy-create inflates and binds it again.
        if (view == null) {
            // Inflated with no parent. setContentView then attaches the view through the
            // lazy-fragment base class.
            view = inflater.inflate(R.layout.find_complex_dynamic_fragment, null);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        unbinder.unbind();
        view = null;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Audio stops when the fragment pauses, except when the pause comes from opening the photo
        // preview (isViewPic).
        if (complexDynamicHolder != null) {
            if (!isViewPic) {
                complexDynamicHolder.stopAudioPlayer();
            }
        }
        // Pauses and resumes the shared video player together with the fragment. All videos are
        // released only when the fragment itself is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        isViewPic = false;
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    public boolean onBackPressed() {
        // Lets the video player leave full-screen. The return value tells the caller whether the
        // back press was used up by that.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    protected void onClick(View view) {

    }

    private void initView() {
        // The providers are bound to this fragment's publisher here. Every request made later in
        // this class goes through them.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);

        // A blank header with refresh turned off leaves load-more as the only gesture. A new
        // search comes only from getComplexDynamicData.
        dynamicRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        dynamicRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));

        dynamicRefreshLayout.setEnableLoadmore(true);
        dynamicRefreshLayout.setEnableRefresh(false);
        dynamicRefreshLayout.setMaxBottomHeight(1000);
        dynamicRefreshLayout.setMaxHeadHeight(1000);

        // The extra view shows the prompt "enter a keyword to search posts". The state layout
        // displays it until the first search begins.
        View extraView = LayoutInflater.from(getActivity()).inflate(R.layout.find_complex_info_extra_view, null);
        TextView extraTv = ButterKnife.findById(extraView, R.id.find_complex_info_extra_view_tv);
        extraTv.setText("输入关键字以搜索动态");
        dynamicStateLayout.addExtraView(extraView);

        // This progress text is rewritten with the keyword on each search.
        progressTv = (TextView) ButterKnife.findById(dynamicStateLayout.getProgressView(), R.id.find_complex_info_progress_view_tv);

        ImageView progressImageView = dynamicStateLayout.getProgressImageView();
        progressTv.setText("正在搜索相关动态");
        // The progress image spins with a linear interpolator, so its rotation speed stays
        // constant.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        //LinearInterpolator是一个线性的插值器，也就是说动画是从开始到结束始终如一的
        LinearInterpolator linearInter = new LinearInterpolator();
        //setInterpolator(Interpolator i)是通过设置插值器来定义一个动画变化率。
        animation.setInterpolator(linearInter);
        //播放给定资源（动画 animation）。
        progressImageView.startAnimation(animation);
        dynamicStateLayout.showExtraView();
    }

    private void initData() {
        // One holder renders every post type and also owns audio playback. It is kept in a field
        // because the listeners, the scroll check and onPauseLazy all go through it.
        complexDynamicAdapter = new SubscribeDynamicAdapter(getActivity());
        complexDynamicHolder = new SubscribeDynamicHolder(getActivity(), "find_complex_dynamic");
        complexDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, complexDynamicHolder);

        // The layout manager is kept in a field so the scroll listener can ask it which positions
        // are visible.
        findComplexLm = new LinearLayoutManager(getActivity());
        dynamicRecyclerView.setLayoutManager(findComplexLm);
        dynamicRecyclerView.setAdapter(complexDynamicAdapter);

        // Listeners are attached last, because they attach to the holder and the refresh layout
        // that exist only from this point.
        initListener();
    }

    /**
     * An empty or null keyword is ignored. Otherwise the progress view shows the keyword and the
     * first page is requested with isRefresh set to true, so the response replaces whatever list
     * was shown before.
     */
    public void getComplexDynamicData(String userKeyWord) {
        if (!TextUtils.isEmpty(userKeyWord)) {
            progressTv.setText("正在搜索 “" + userKeyWord + "” 相关动态");
            dynamicStateLayout.showProgressView();
            userKey = userKeyWord;
            isRefresh = true;
            findProvider.getComplexSearchResult("1", userKeyWord, null, "10", null, ComplexDynamicTag);
            // Both cursors are reset for the new search. getUserListData then sets lastScoreId
            // from the last post of the first page.
            lastScoreId = "";
            lastPageId = 1;
        }
    }

    /**
     * Scroll snapshot refreshed in onScrolled only when the first visible position changes.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

    private void initListener() {
        dynamicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Visible range read on each scroll event. It decides whether the playing audio row is
            // still on screen.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = findComplexLm.findFirstVisibleItemPosition();
                lastVisibleItem = findComplexLm.findLastVisibleItemPosition();
                L.d("当前播放的位置： " + complexDynamicHolder.getAudioPlayPosition());
                // 正在播放的音频滑出可见区域时停止播放
                if (complexDynamicHolder.getAudioPlayPosition() >= 0) {
                    int position = complexDynamicHolder.getAudioPlayPosition();
                    // A play position of -1 means nothing is playing. For example, if position 7
                    // is playing and rows 2 to 5 are visible, the audio stops.
                    if (!(position >= firstVisibleItem && position <= lastVisibleItem)) {
                        complexDynamicHolder.stopAudioPlayer();
                    }
                }
                // The item counts are refreshed only when the first visible row changes, not on
                // every pixel of scrolling.
                if (firstVisible != firstVisibleItem) {
                    firstVisible = firstVisibleItem;
                    visibleCount = findComplexLm.getChildCount();
                    totalCount = findComplexLm.getItemCount();
                }
            }
        });
        dynamicRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // depth is set only by a successful response, so load-more does nothing until a
                // search has succeeded.
                if (!TextUtils.isEmpty(depth)) {
                    isRefresh = false;
                    // depth 为 "1" 时按最后一条的 score 翻页，否则按页码翻页
                    if ("1".equals(depth)) {
                        findProvider.getComplexSearchResult("1", userKey, lastScoreId, null, depth, ComplexDynamicTag);
                    } else {
                        // The page counter is raised before the request is sent. For example,
                        // after a new search it goes from 1 to 2 and page 2 is requested. If that
                        // request fails, getUserListData lowers it back to 1.
                        lastPageId++;
                        findProvider.getComplexSearchResult("1", userKey, String.valueOf(lastPageId), null, depth, ComplexDynamicTag);
                    }
                }
            }
        });

        complexDynamicHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //跳转到用户主页
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), dynamicBean.getUser_id());
            }
        });
        complexDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //跳转到动态内部
                String post_id = dynamicBean.getPost_id();
                // A post with an empty id opens no detail screen.
                if (!TextUtils.isEmpty(post_id)) {
                    HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(), post_id);
                }
            }
        });
        complexDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //点赞
                if (dynamicBean != null) {
                    // Like responses use their own slot. currentOprateBean and currentOpratePosi
                    // form one shared slot for collection, attention and listen actions. Each
                    // response is applied to whichever item was clicked last.
                    likeOprateBean = dynamicBean;
                    likeOpratePosi = position;
                    // One endpoint switches the like on or off. The local count and state change
                    // only after getLikeDynamicResult reports success.
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(), ComplexLikeTag);
                }
            }
        });
        complexDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //分享
                if (dynamicBean != null) {
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {
                        String dynamicContent = dynamicBean.getContent();
                        String userHeadImg = dynamicBean.getHead_img();
                        String userNameStr = dynamicBean.getNickname();
                        String postId = dynamicBean.getPost_id();
                        // Sharing your own post uses a fixed first-person subtitle. Sharing anyone
                        // else's post uses a subtitle built from their nickname. Neither is
                        // offered unless the post has both a nickname and an avatar.
                        if (userInfo.getUser_id().equals(dynamicBean.getUser_id())) {
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                // The share title is the post text cut to at most 40 characters.
                                // For example, 100 characters become the first 40, and 25
                                // characters stay whole.
                                ZalvetroShareParams p = new ZalvetroShareParams(
                                        dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        "这是我的日常学习故事，有你参与更精彩！",
                                        userHeadImg,
                                        "https://www.app.example/w/dynamic/detail/" + postId);
                                // A new dialog is built on each click and stored in shareDialog,
                                // so shareHandler dismisses the latest one.
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(p)
                                        .setShareListener(FindComplexDynamicFrag.this)
                                        .create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        } else {
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                ZalvetroShareParams p = new ZalvetroShareParams(
                                        dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        userNameStr + "在Nicebook的动态",
                                        userHeadImg,
                                        "https://www.app.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(p)
                                        .setShareListener(FindComplexDynamicFrag.this)
                                        .create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        }
                    }
                }

            }
        });
        complexDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //收藏
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // An is_collection of "0" means not collected, so "1" is sent to collect. Any
                // other value sends "0" to remove the post from the collection.
                if ("0".equals(dynamicBean.getIs_collection())) {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "1", addCollectionTag);
                } else {
                    subscribeProvider.doCollectionInHost(dynamicBean.getPost_id(), "0", addCollectionTag);
                }
            }
        });

        complexDynamicHolder.setOnFindDynamicAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if (dynamicBean != null) {
                    //判断关注与否，关注点击，则去关注，已关注点击，则去取消关注
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    // An is_attention of "0" follows the user and any other value unfollows. The
                    // two separate tags send each response to its own handler.
                    if ("0".equals(currentOprateBean.getIs_attention())) {
                        mineProvider.addUserAttention(currentOprateBean.getUser_id(), complexAddAttenTag);
                    } else {
                        mineProvider.deleteUserAttention(currentOprateBean.getUser_id(), complexCancelAttenTag);
                    }
                }
            }
        });

        complexDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {

            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                //  调用预览的相关的 activity
                if (imageUrls != null) {
                    // Only the first URL is checked. If it contains ".gif", no preview opens.
                    // Otherwise isViewPic is set so that the pause caused by the preview keeps the
                    // audio playing.
                    if (!imageUrls.get(0).contains(".gif")) {
                        isViewPic = true;
                        ZalvetroShowPhotoActivity.startImageActivity(
                                getActivity(),
                                imageViews,
                                imageUrls,
                                currentPosition,
                                canShowDoContent,
                                showHost,
                                userNameStr,
                                userHeadImg,
                                dynamicContent);
                    }
                }
            }
        });

        complexDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                //跳转到专栏单篇
                MineHostColumnActivity.startColumnSectionAc(getActivity(), dynamicBean.getSection_id());
            }
        });

        complexDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Video posts open a separate playback screen and pass it the whole post object.
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(), dynamicBean);
            }
        });

        complexDynamicHolder.setOnAudioContentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                currentOpratePosi = position;
                currentOprateBean = dynamicBean;
                // Clicking a post's audio reports one listen. addListenNumInHomePage raises the
                // shown count only after the server confirms.
                subscribeProvider.addListenNumInHomePage(dynamicBean.getPost_id(), audioPlayTag);
            }
        });
    }

    private static final String ComplexDynamicTag =
            "result_in_complex_dynamic_tag";

    @Subscriber(tag = ComplexDynamicTag)
    protected void getUserListData(HttpMethod method) {
        // A code of "0" means success. Otherwise context holds the message shown through
        // loadError.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The load-more footer closes on every response, whether it succeeded or failed.
        dynamicRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            // depth is saved for the next load-more, where it chooses between score paging and
            // page-number paging.
            depth = info.getString("depth");

            JSONArray users = info.getJSONArray("posts");
            List<SubscribeDynamicBean.DynamicBean> recomUserBeanList = users.toJavaList(SubscribeDynamicBean.DynamicBean.class);

            // For a new search, an empty result shows the empty view. Otherwise the list is
            // replaced and the cursor moves. For example, 10 posts set lastScoreId to the score of
            // the tenth post.
            if (isRefresh) {
                if (recomUserBeanList.size() == 0) {
                    dynamicStateLayout.showEmptyView();
                } else {
                    dynamicStateLayout.showContentView();
                    complexDynamicAdapter.updateAllData(recomUserBeanList, false);
                    lastScoreId = recomUserBeanList.get(recomUserBeanList.size() - 1).getScore();
                }
            } else {
                // An empty load-more page changes nothing, and lastScoreId stays the same, so the
                // next load-more asks with the same cursor.
                if (recomUserBeanList.size() == 0) {

                } else {
                    complexDynamicAdapter.loadMoreData(recomUserBeanList);
                    lastScoreId = recomUserBeanList.get(recomUserBeanList.size() - 1).getScore();
                }
            }
        } else {
            // In page-number mode a failed load-more gives its page back. For example, if
            // lastPageId is 3, it drops to 2, and the next load-more asks for page 3 again.
            if (!isRefresh && !"1".equals(depth)) {
                lastPageId--;
            }
            loadError(context, 2);
        }
    }

    private static final String ComplexLikeTag =
            "like_dynamic_in_find_complex_search_tag";

    @Subscriber(tag = ComplexLikeTag)
    protected void getLikeDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            if (likeOprateBean != null) {
                // Integer.parseInt throws if likecount is not numeric. For example, a likecount of
                // "5" with islike "0" becomes "6".
                likeOprateBean.setLikecount("1".equals(likeOprateBean.getIslike()) ? (Integer.parseInt(likeOprateBean.getLikecount()) - 1) + "" : (Integer.parseInt(likeOprateBean.getLikecount()) + 1) + "");
                // islike is flipped after the count, because the count step reads the old islike
                // value to know which way to change.
                likeOprateBean.setIslike("1".equals(likeOprateBean.getIslike()) ? "0" : "1");
                complexDynamicAdapter.updateOneDataByPosition(likeOpratePosi, likeOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    private static final String complexAddAttenTag = "add_attention_in_find_complex_search_tag";

    @Subscriber(tag = complexAddAttenTag)
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // These change flags are raised whether or not the request succeeded. They tell the home
        // and find screens that posts may have changed.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            //成功
            complexDynamicAdapter.updateAttentInfo(currentOprateBean, true);
        } else {
            loadError(context, 2);
        }
    }

    private static final String complexCancelAttenTag = "delete_attention_in_find_complex_search_tag";

    @Subscriber(tag = complexCancelAttenTag)
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            complexDynamicAdapter.updateAttentInfo(currentOprateBean, false);
            ZalvetroHomeFragment.setUserDynamicHasChanged();
        } else {
            loadError(context, 2);
        }
    }

    private static final String addCollectionTag =
            "add_collection_in_search_page_tag";

    @Subscriber(tag = addCollectionTag)
    protected void addCollectionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            if (currentOprateBean != null) {
                // The collection state is flipped only after the server confirms, and only the
                // saved row is redrawn.
                currentOprateBean.setIs_collection("1".equals(currentOprateBean.getIs_collection()) ? "0" : "1");
                complexDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    private static final String audioPlayTag =
            "add_listen_num_in_search_page_tag";

    @Subscriber(tag = audioPlayTag)
    protected void addListenNumInHomePage(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            //成功
            currentOprateBean.setListen((Integer.parseInt(currentOprateBean.getListen()) + 1) + "");
            complexDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * The three share callbacks only post a message code. shareHandler does the dialog work that
     * follows.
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
}
