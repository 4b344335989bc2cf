/*
 * Shows the signed-in user's collected dynamics in a RecyclerView, with pull-to-refresh that
 * reloads the first page and load-more that pages on from the createtime of the last item
 * received. Each request goes through MineProvider or SubscribeProvider with a string tag, and the
 * @Subscriber method carrying that same tag handles the reply. For a like, collection or listen
 * request, the tapped row's position and bean are stored first so the reply handler can update
 * that one row. A single SubscribeDynamicHolder draws every row and owns audio playback, which is
 * stopped on scroll-out, on pause and on destroy. Share dialog callbacks are posted to
 * shareHandler, which dismisses the dialog.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeDynamicHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements PlatformActionListener so the fragment itself can be handed to the share dialog as
 * its result listener.
 */
public class MineCollectionDynamicFrg extends BaseSubscriberLazyFragment implements PlatformActionListener {


    /**
     * Replaced on every bind in onCreateViewLazy and released in onDestroyViewLazy.
     */
    private Unbinder unbinder;
    @BindView(R.id.mine_collection_state_layout)
    StateLayout stateLayout;
    @BindView(R.id.mine_collection_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_collection_recycler_view)
    RecyclerView recyclerView;

    /**
     * True while the pending list request is for the first page (initial load or pull-to-refresh)
     * and false for load-more; getHomeDynamic reads it to choose between replacing and appending
     * rows.
     */
    private boolean isRefresh = false;

    private LinearLayoutManager hostLinearManger;

    private SubscribeDynamicAdapter subscribeDynamicAdapter;
    private SubscribeDynamicHolder bodyDynamicHolder;

    private SubscribeProvider subscribeProvider;
    private MineProvider mineProvider;

    /**
     * Paging cursor sent with load-more: the createtime of the last item received. It stays empty
     * until a non-empty page arrives, and refresh sends null in its place.
     */
    private String lastDataId = "";

    /**
     * Row opened in the detail screen; getUserDynamicOneInHost replaces the row at this position.
     * It is -1 until a row is opened.
     */
    private int currentOnePosi = -1;
    private SubscribeDynamicBean.DynamicBean currentOneBean;

    /**
     * Row targeted by the last like, collection or listen request. Only one is kept, so if a
     * second row is tapped before the first reply arrives, that reply updates the second row.
     */
    private int currentOpratePosi;
    private SubscribeDynamicBean.DynamicBean currentOprateBean;

    private ZalvetroShareDialog shareDialog;

    /**
     * Set just before the photo viewer opens so the pause this causes does not stop audio;
     * onPauseLazy clears it again.
     */
    private boolean isViewPic = false;

    /**
     * The lazyLoad flag travels in the arguments bundle, which Android restores when it recreates
     * the fragment.
     */
    public static MineCollectionDynamicFrg newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MineCollectionDynamicFrg fragment = new MineCollectionDynamicFrg();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflated once and kept across lazy view recreations, together with the adapter, the holder
     * and the loaded rows.
     */
    View view;

    @Override
    protected void onClick(View v) {

    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        // Inflate and load only once. A later lazy view creation reuses the same view and binds it
        // again, so listeners are not added twice and the first page is not fetched again.
        if (view == null) {
            view = inflater.inflate(R.layout.mine_collection_dynamic_fragment, null);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
            initView();
            initData();
        } else {
            // A kept view may still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Clears the three bound view fields; the next onCreateViewLazy binds them again.
        unbinder.unbind();
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        // Pauses video whenever the fragment pauses.
        GSYVideoManager.onPause();
        // Audio keeps playing only when the pause comes from opening the photo viewer.
        if (bodyDynamicHolder != null && !isViewPic)
            bodyDynamicHolder.stopAudioPlayer();
        isViewPic = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player and stops audio for good once the fragment is destroyed.
        GSYVideoPlayer.releaseAllVideos();
        if (bodyDynamicHolder != null)
            bodyDynamicHolder.stopAudioPlayer();
    }

    private void initView() {

        // Both providers are built on this fragment's mHttpPublisher; each request below passes a
        // tag that matches one of the @Subscriber methods in this class.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        refreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A null cursor asks for the first page. Audio is stopped because the rows are
                // about to be replaced.
                isRefresh = true;
                mineProvider.getUserCollectionDynamic(null, null, "get_user_collection_in_collection_page_tag");
                if (null != bodyDynamicHolder)
                    bodyDynamicHolder.stopAudioPlayer();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Continues from the last createtime received.
                isRefresh = false;
                mineProvider.getUserCollectionDynamic(lastDataId, null, "get_user_collection_in_collection_page_tag");
            }

        });

        hostLinearManger = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(hostLinearManger);
    }

    private void initData() {

        subscribeDynamicAdapter = new SubscribeDynamicAdapter(getActivity());
        recyclerView.setAdapter(subscribeDynamicAdapter);

        // One holder instance draws every DynamicBean row, so the playback position and all click
        // listeners live on it.
        bodyDynamicHolder = new SubscribeDynamicHolder(getActivity(), "mine_collection_page");
        subscribeDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, bodyDynamicHolder);

        getSubscribeDynamic();
        // The progress view stays until getHomeDynamic swaps it for content, empty or error state.
        stateLayout.showProgressView();

        // Must run after the holder exists, because every listener below is set on it.
        initListener();
    }


    /**
     * Same first-page request as pull-to-refresh, also marked as a refresh so the reply replaces
     * the list.
     */
    private void getSubscribeDynamic() {
        isRefresh = true;
        mineProvider.getUserCollectionDynamic(null, null, "get_user_collection_in_collection_page_tag");
    }

    /**
     * Updated only when the first visible position changes; nothing in this class reads them back.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range decides whether the playing audio row is still on screen.
                firstVisibleItem = hostLinearManger.findFirstVisibleItemPosition();
                //获取最后一个可见item的position
                lastVisibleItem = hostLinearManger.findLastVisibleItemPosition();

                L.d("当前播放的位置： " + bodyDynamicHolder.getAudioPlayPosition());

                // A negative position means nothing is playing. Example: audio at position 3 while
                // positions 5 to 9 are visible, so 3 < 5 and playback stops.
                if (bodyDynamicHolder.getAudioPlayPosition() >= 0) {

                    int position = bodyDynamicHolder.getAudioPlayPosition();
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        bodyDynamicHolder.stopAudioPlayer();
                    }

                }

                if (firstVisible != firstVisibleItem) {
                    firstVisible = firstVisibleItem;
                    // Child count is the number of laid-out rows; item count is the adapter total.
                    visibleCount = hostLinearManger.getChildCount();
                    totalCount = hostLinearManger.getItemCount();
                }
            }
        });

        bodyDynamicHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), data.getUser_id());
            }
        });
        bodyDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                // Remembered so that a single-dynamic reply can refresh this row after the detail
                // screen.
                currentOneBean = data;
                currentOnePosi = position;
                HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(), data.getPost_id());
            }
        });
        bodyDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                if (data != null) {
                    currentOprateBean = data;
                    currentOpratePosi = position;
                    // Like state and count change only in getLikeDynamicResult, after the server
                    // confirms.
                    mineProvider.likeUserDynamic(data.getPost_id(), "add_like_user_dynamic_in_collection_tag");
                }
            }
        });

        bodyDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {

                // The share text is capped at 40 characters: 55-character content gives its first
                // 40, and 12-character content is used whole.
                final int CONTENT_TOTAL_LENGTH = 40;

                if (data != null) {

                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {

                        String dynamicContent = data.getContent();
                        String userHeadImg = data.getHead_img();
                        String userNameStr = data.getNickname();
                        String postId = data.getPost_id();

                        // Sharing one's own dynamic uses a fixed line as the second share text;
                        // anyone else's uses a line built from the author's nickname.
                        if (userInfo.getUser_id().equals(data.getUser_id())) {

                            // In both branches the dialog opens only when the nickname and head
                            // image are non-empty; otherwise nothing happens.
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {

                                ZalvetroShareParams params = new ZalvetroShareParams(
                                        dynamicContent.substring(0, dynamicContent.length() <= CONTENT_TOTAL_LENGTH ? dynamicContent.length() : CONTENT_TOTAL_LENGTH),
                                        "这是我的日常学习故事，有你参与更精彩！",
                                        userHeadImg,
                                        "https://www.share-site.example/w/dynamic/detail/" + postId);

                                // Passing this fragment as the listener routes the share result to
                                // onComplete, onError or onCancel.
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(MineCollectionDynamicFrg.this).create();
                                shareDialog.show(getFragmentManager(), "");

                            }
                        } else {

                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {

                                ZalvetroShareParams params = new ZalvetroShareParams(
                                        (dynamicContent.substring(0, dynamicContent.length() <= CONTENT_TOTAL_LENGTH ? dynamicContent.length() : CONTENT_TOTAL_LENGTH)),
                                        userNameStr + "在Nicebook的动态",
                                        userHeadImg,
                                        "https://www.share-site.example/w/dynamic/detail/" + postId);

                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(MineCollectionDynamicFrg.this).create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        }
                    }
                }
            }
        });

        bodyDynamicHolder.setOnCollectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                currentOpratePosi = position;
                currentOprateBean = data;
                // Sends "1" to collect when the row is currently "0" and "0" otherwise; the local
                // flag flips only in addCollectionResult.
                if ("0".equals(data.getIs_collection())) {
                    subscribeProvider.doCollectionInHost(data.getPost_id(), "1", "add_collection_user_dynamic_in_collection_tag");
                } else {
                    subscribeProvider.doCollectionInHost(data.getPost_id(), "0", "add_collection_user_dynamic_in_collection_tag");
                }
            }
        });

        bodyDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {
            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                // The viewer opens only when the first URL is not a GIF. isViewPic is set before
                // the activity starts so the resulting pause keeps audio playing.
                if (imageUrls != null && !imageUrls.get(0).contains(".gif")) {
                    isViewPic = true;
                    ZalvetroShowPhotoActivity.startImageActivity(getActivity(), imageViews, imageUrls, currentPosition, canShowDoContent, showHost, userNameStr, userHeadImg, dynamicContent);
                }
            }
        });

        bodyDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                MineHostColumnActivity.startColumnSectionAc(getActivity(), data.getSection_id());
            }
        });

        bodyDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(), data);
            }
        });

        bodyDynamicHolder.setOnAudioContentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean data) {
                currentOpratePosi = position;
                currentOprateBean = data;
                // Listen count rises locally only after addListenNumInHomePage sees a success
                // code.
                subscribeProvider.addListenNumInHomePage(data.getPost_id(), "add_listen_in_audio_COLLECTION_DYNAMIC_tag");
            }
        });
    }


    // 获取收藏的动态
    @Subscriber(tag = "get_user_collection_in_collection_page_tag")
    protected void getHomeDynamic(HttpMethod action){
        // In every reply, code "0" means success and context holds the server's message.
        String code = action.data().getString("code");
        String context = action.data().getString("context");

        // Both indicators are finished whatever the outcome, since the reply does not say which
        // gesture started it.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();

        if ("0".equals(code)){
            JSONObject info = action.data().getJSONObject("info");
            if (info != null){
                try{
                    JSONArray jsonArray = info.getJSONArray("dynamic");
                    List<SubscribeDynamicBean.DynamicBean> dynamic = jsonArray.toJavaList(SubscribeDynamicBean.DynamicBean.class);

                    // First page: an empty list shows the empty view. Otherwise rows are replaced,
                    // the cursor moves to the last createtime, and load-more is enabled again in
                    // case an earlier exhausted page turned it off.
                    if (isRefresh){
                        if (dynamic.size() == 0){
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showContentView();
                            lastDataId = dynamic.get(dynamic.size() - 1).getCreatetime();
                            subscribeDynamicAdapter.updateAllData(dynamic, false);
                            refreshLayout.setEnableLoadmore(true);
                        }
                    }else{
                        // Later page: rows are appended, and the cursor moves only when items came
                        // back. An empty page marks the end by disabling load-more.
                        if (dynamic.size() > 0){
                            lastDataId = dynamic.get(dynamic.size() - 1).getCreatetime();
                        }
                        subscribeDynamicAdapter.loadMoreData(dynamic);
                        if (dynamic.size() == 0){
                            refreshLayout.setEnableLoadmore(false);
                        }
                    }
                }catch (Exception e){
                    stateLayout.showContentView();
                    loadError("加载失败");
                }
            }
        }else{
            stateLayout.showContentView();
            // Shows the server's own message for a non-zero code.
            loadError(context, 2);
        }
    }

    // 点赞
    @Subscriber(tag = "add_like_user_dynamic_in_collection_tag")
    protected void getLikeDynamicResult(HttpMethod method) {

        String resultCode = method.data().getString("code");
        String resultMsg = method.data().getString("context");

        if ("0".equals(resultCode)) {

            if (currentOprateBean != null) {
                // The count is updated before the flag because it reads the old flag. Example:
                // islike "0" and likecount "7" become "8" and "1"; islike "1" and "7" become "6"
                // and "0".
                currentOprateBean.setLikecount("1".equals(currentOprateBean.getIslike()) ? (Integer.parseInt(currentOprateBean.getLikecount()) - 1) + "" : (Integer.parseInt(currentOprateBean.getLikecount()) + 1) + "");
                currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");
                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }

        } else {
            loadError(resultMsg, 2);
        }
    }

    // 收藏
    @Subscriber(tag = "add_collection_user_dynamic_in_collection_tag")
    protected void addCollectionResult(HttpMethod method) {

        String resultCode = method.data().getString("code");
        String resultMsg = method.data().getString("context");

        if ("0".equals(resultCode)) {

            if (currentOprateBean != null) {
                // Flips the collection flag only after server success, then redraws that single
                // row.
                currentOprateBean.setIs_collection("1".equals(currentOprateBean.getIs_collection()) ? "0" : "1");
                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(resultMsg, 2);
        }
    }

    /**
     * Reply to a single-dynamic request: the bean is mapped, then each reply entry is matched by
     * index and filled from differently named JSON keys, such as comment_id into re_id and cname
     * into nickname. The rebuilt bean replaces the row at currentOnePosi.
     */
    @Subscriber(tag = "get_user_one_dynamic_in_collection_tag")
    protected void getUserDynamicOneInHost(HttpMethod method) {
        String resultCode = method.data().getString("code");
        String resultMsg = method.data().getString("context");

        if ("0".equals(resultCode)) {
            JSONObject info = method.data().getJSONObject("info");
            SubscribeDynamicBean.DynamicBean oneDynamic = JSON.toJavaObject(info, SubscribeDynamicBean.DynamicBean.class);

            JSONArray comments = info.getJSONArray("reply");
            List<SubscribeDynamicBean.DynamicBean.ReplyBean> replyBeanList = oneDynamic.getReply();
            for (int i = 0; i < comments.size(); i++) {
                JSONObject entity = (JSONObject) comments.get(i);
                SubscribeDynamicBean.DynamicBean.ReplyBean replyBean = replyBeanList.get(i);

                replyBean.setRe_id(entity.getString("comment_id"));
                replyBean.setCreatetime(entity.getString("commenttime"));
                replyBean.setNickname(entity.getString("cname"));
                replyBean.setReply_user_id(entity.getString("puser_id"));
                replyBean.setReply_user(entity.getString("tname"));
            }

            subscribeDynamicAdapter.updateOneDataByPosition(currentOnePosi, oneDynamic);
        } else {
            loadError(resultMsg, 2);
        }
    }

    @Subscriber(tag = "add_listen_in_audio_COLLECTION_DYNAMIC_tag")
    protected void addListenNumInHomePage(HttpMethod method) {

        String resultCode = method.data().getString("code");
        String resultMsg = method.data().getString("context");

        if ("0".equals(resultCode)) {

            // Listen count is a numeric string incremented by one, so "12" becomes "13".
            currentOprateBean.setListen((Integer.parseInt(currentOprateBean.getListen()) + 1) + "");
            subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);

        } else {
            loadError(resultMsg, 2);
        }
    }


    /**
     * Message codes come from the share callbacks: 1 success, 2 failure with a message, 3 cancel.
     * Each case dismisses the dialog if it is not hidden.
     */
    Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //成功
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                }
                break;
                case 2: {
                    //失败
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                }
                break;
                case 3: {
                    // 取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Each share callback only posts a code to shareHandler; the dialog is handled in
     * handleMessage.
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
