/*
 * Shows a scrolling feed of posts in a RecyclerView and handles taps on them: like, follow, not
 * interested, share, photos, video and section. Each request goes out through a provider with a
 * string tag, and the response comes back to the @Subscriber method with the same tag. Startup
 * runs onInit, then initView, then initData, which sends the first load. Pull-to-refresh reloads
 * from the start and load-more pages on from lastDataId. Item actions store the tapped bean and
 * position before sending, and the result handlers read them back; a shared-preference flag set
 * after follow changes makes the feed reload the next time the fragment resumes or is shown.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.activity.FindColumnActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindComplexActivity;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeDynamicAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeDynamicHolder;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeSearchTitleHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSearchTitleClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 发现页面-动态frag
 **/
@Deprecated
public class FindDynamicFrag extends BaseSubscriberFragment implements PlatformActionListener{

    /**
     * Title bar views: the back icon is replaced by a column icon and opens the column screen (see
     * goFindColumn), and the share area is hidden in initView.
     */
    @BindView(R.id.subscribe_home_title_back_iv)
    ImageView ivBackIc;
    @BindView(R.id.subscribe_home_title_back_content)
    ViewGroup vgBackContent;
    @BindView(R.id.subscribe_home_title_content)
    ViewGroup vgTitleContent;
    @BindView(R.id.subscribe_home_title_tv)
    TextView tvTitle;
    @BindView(R.id.subscribe_home_title_share_iv_content)
    ViewGroup vgShare;

    /**
     * Holds mixed item types; the adapter picks the holder by the bean class registered in
     * initData.
     */
    @BindView(R.id.find_dynamic_recycler_view)
    RecyclerView recyclerView;

    /**
     * Drives both pull-to-refresh and load-more; getHomeDynamic stops both animations on every
     * list response.
     */
    @BindView(R.id.find_dynamic_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Switches between the progress view (first load), the content view and the extra view, which
     * holds the empty layout added in initFindDynamicEmptyView.
     */
    @BindView(R.id.find_dynamic_state_layout)
    StateLayout stateLayout;

    private FindProvider findProvider;
    private SubscribeProvider subscribeProvider;
    private MineProvider mineProvider;

    /**
     * The adapter maps each item class to its holder; the dynamic holder raises the item callbacks
     * wired in initListener.
     */
    private SubscribeDynamicAdapter subscribeDynamicAdapter;
    private SubscribeDynamicHolder bodyDynamicHolder;
    private SubscribeSearchTitleHolder searchTitleHolder;

    View view;

    private Unbinder unbinder;

    /**
     * True after a full reload is requested and false while paging; getHomeDynamic uses it to
     * replace or append, and getMoreHomeDynamic drops paged results while it is true.
     */
    private boolean isRefresh = false;  //刷新状态
    /**
     * Score of the last item loaded, sent as the cursor for the next page; it stays empty until a
     * non-empty page arrives and is not advanced by an empty page.
     */
    private String lastDataId = "";  //最后一条数据的score,用于加载更多

    /**
     * Set by the like, not-interested and follow callbacks before the request is sent and read by
     * the matching result handler, so only the most recent action is tracked.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean; //当前操作bean
    private int currentOpratePosi;

    /**
     * Preference key: "1" means a reload is pending; onResume and onHiddenChanged reload and then
     * write "0".
     */
    public static final String FIND_USER_DYNAMIC_HAS_CHANGED = "find_user_dynamic_changed";  //这里作用是检测发现页面用户关注 取消之后的状态


    /**
     * Rebuilt on each share tap; the handler below dismisses whichever one was created last.
     */
    private ZalvetroShareDialog shareDialog;  //分享dialog
    //处理分享回调消息
    Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:   //成功
                    // Dismiss only while the dialog fragment is not hidden; all three outcomes
                    // close it, and only failure also shows a message.
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                case 2:   //失败
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                    break;
                case 3:   //取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Binding must come before initView and initData because both use the bound views, and
     * initData's first request needs the providers that initView creates.
     */
    @Override
    public View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_dynamic_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Releases the ButterKnife view references once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**设置状态改变*/
    public static void setFindUserDynamicHasChanged() {
        SharedPrePublisher.getInstance().put(FIND_USER_DYNAMIC_HAS_CHANGED,"1");
    }


    /**
     * Called when the fragment is shown or hidden with show/hide rather than resumed, so the
     * pending-reload check is repeated here as well as in onResume. The flag is reset right after
     * the request, not when the response arrives.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            String hasChanged = SharedPrePublisher.getInstance().getString(FIND_USER_DYNAMIC_HAS_CHANGED);
            if ("1".equals(hasChanged)) {
                getSubscribeDynamic();
                SharedPrePublisher.getInstance().put(FIND_USER_DYNAMIC_HAS_CHANGED,"0");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String hasChanged = SharedPrePublisher.getInstance().getString(FIND_USER_DYNAMIC_HAS_CHANGED);
        if ("1".equals(hasChanged)) {
            getSubscribeDynamic();
            SharedPrePublisher.getInstance().put(FIND_USER_DYNAMIC_HAS_CHANGED,"0");
        }
        // Video playback is paused and resumed with the fragment so a feed video doesn't keep
        // playing off screen.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed, not just on pause.
        GSYVideoPlayer.releaseAllVideos();
    }


    private void initView() {
        // Each provider is a singleton bound to this fragment's publisher, which is how tagged
        // responses reach this subscriber.
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);

        ivBackIc.setImageResource(R.mipmap.find_dynamic_other_user_title_column);
        vgShare.setVisibility(View.GONE);
        tvTitle.setText("发现");


        //设置刷新头部
        refreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));

        // Caps how far the header and footer can be dragged.
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        //设置刷新监听器
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //重新获取数据
                isRefresh = true;
                // Same request as getSubscribeDynamic: no cursor, list tag, so the response
                // replaces the list.
                subscribeProvider.getUserFriendDynamic("0", null,null, "get_find_user_dynamic_list_tag");

            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //加载
                isRefresh = false;
                // Uses the separate "more" tag so that getMoreHomeDynamic can discard this page if
                // a refresh was started before it returned.
                subscribeProvider.getUserFriendDynamic("0", lastDataId,null, "get_find_user_dynamic_more_tag");
            }
        });
        //设置线性管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initFindDynamicEmptyView();


    }

    /**
     * The empty layout is kept as the state layout's extra view and shown when a refresh returns
     * no items or the last row is removed.
     */
    private void initFindDynamicEmptyView() {

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.find_dynamic_empty_view, null);
        stateLayout.addExtraView(emptyView);
    }

    /**
     * The adapter must be set and the holders registered before the first request, because the
     * response handler fills the adapter directly.
     */
    protected void initData() {
        //创建adapter
        subscribeDynamicAdapter = new SubscribeDynamicAdapter(getActivity());
        recyclerView.setAdapter(subscribeDynamicAdapter);

        //register holder
        bodyDynamicHolder = new SubscribeDynamicHolder(getActivity(),"main_find_page");
        subscribeDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, bodyDynamicHolder);
        //search title holder
        searchTitleHolder = new SubscribeSearchTitleHolder();
        subscribeDynamicAdapter.register(SubscribeSearchTitle.class, searchTitleHolder);

        //获取数据
        getSubscribeDynamic();
        // The progress view stays until getHomeDynamic switches to the content or extra view.
        stateLayout.showProgressView();

        //listener
        initListener();
    }

    //获取发现页面动态数据
    private void getSubscribeDynamic() {
        // Marks the request as a full reload so the result replaces the list and any paged result
        // still in flight is dropped.
        isRefresh = true;
        subscribeProvider.getUserFriendDynamic("0", null,null, "get_find_user_dynamic_list_tag");
    }

    /**
     * Wires every item callback of the dynamic holder; the holder passes the tapped position and
     * bean.
     */
    private void initListener() {
        //搜索
        searchTitleHolder.setOnSearchTitleClickListener(new OnSearchTitleClickListener() {
            @Override
            public void searchTitleClickListener() {
                FindComplexActivity.startFindAc(getActivity(),0);
            }
        });

        //点击昵称
        bodyDynamicHolder.setOnHeaderNickClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(),dynamicBean.getUser_id());
            }
        });

        //点击item动态
        bodyDynamicHolder.setOnDynamicBodyItemClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position,SubscribeDynamicBean.DynamicBean dynamicBean) {
                String post_id = dynamicBean.getPost_id();
                // Posts without a post id open nothing.
                if(!TextUtils.isEmpty(post_id)){
                    HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(),post_id);
                }
            }
        });

        //点击动态中的喜欢
        bodyDynamicHolder.setOnLikeDynamicClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position,SubscribeDynamicBean.DynamicBean dynamicBean) {
                if(dynamicBean!=null){
                    // Bean and position are stored before the request so getLikeDynamicResult
                    // knows which row to update.
                    currentOprateBean = dynamicBean;
                    currentOpratePosi = position;
                    mineProvider.likeUserDynamic(dynamicBean.getPost_id(),"add_like_in_dynamic_find_tag");
                }
            }
        });

        //点击分享
        bodyDynamicHolder.setOnDynamicShareClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position,SubscribeDynamicBean.DynamicBean dynamicBean) {
                if(dynamicBean!=null){
                    // Sharing needs a logged-in user; it compares user ids to choose the subtitle
                    // for one's own post or someone else's.
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if(userInfo!=null){
                        //分享设置
                        String dynamicContent = dynamicBean.getContent();
                        String userHeadImg= dynamicBean.getHead_img();
                        String userNameStr= dynamicBean.getNickname();
                        String postId= dynamicBean.getPost_id();
                        if(userInfo.getUser_id().equals(dynamicBean.getUser_id())){  //分享自己的动态
                            if(!TextUtils.isEmpty(userNameStr)&&!TextUtils.isEmpty(userHeadImg)){
                                // The title is the first 40 characters of the content: 100
                                // characters become 40, and 25 characters are kept whole. Nothing
                                // is shared unless both nickname and avatar are non-empty.
                                ZalvetroShareParams params = new ZalvetroShareParams(
                                        dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        "这是我的日常学习故事，有你参与更精彩！", userHeadImg,
                                        "https://app.example/w/dynamic/detail/" + postId);
                                // The fragment is the share listener, so onComplete, onError and
                                // onCancel below receive the outcome.
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(FindDynamicFrag.this).create();
                                shareDialog.show(getFragmentManager(), "");
                            }

                        }else{  //分享别人的动态
                            if(!TextUtils.isEmpty(userNameStr)&&!TextUtils.isEmpty(userHeadImg)){
                                ZalvetroShareParams params = new ZalvetroShareParams(
                                        dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40),
                                        userNameStr+"在Nicebook的动态", userHeadImg,
                                        "https://app.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder().setShareParams(params).setShareListener(FindDynamicFrag.this).create();
                                shareDialog.show(getFragmentManager(), "");
                            }
                        }
                    }
                }
            }
        });

        //发现页面动态不感兴趣点击监听
        bodyDynamicHolder.setOnFindDynamicNointerstListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position,final SubscribeDynamicBean.DynamicBean dynamicBean) {
                if(dynamicBean!=null){
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    dynamicBean.getUser_id();
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    // The not-interested sheet is offered only for other users' posts; tapping
                    // one's own post does nothing.
                    if(userInfo!=null&&!userInfo.getUser_id().equals(dynamicBean.getUser_id())){  //自己的动态没有后续的操作
                        BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                                .appendItem("不感兴趣", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                    @Override
                                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                        // Sends the author's user id; deleteUserDynamicResult then
                                        // removes the row at the stored position.
                                        findProvider.deleteLikeWithDynamic(dynamicBean.getUser_id(), "delete_like_with_dynamic_tag");
                                        dialog.dismiss();
                                    }
                                }).build();
                        dialog.show(getFragmentManager(),"");
                    }
                }

            }
        });


        //发现页面关注点击监听
        bodyDynamicHolder.setOnFindDynamicAttenClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position,SubscribeDynamicBean.DynamicBean dynamicBean) {
                if(dynamicBean!=null){
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    // Is_attention "0" means not followed, so follow; any other value sends an
                    // unfollow. The adapter is updated only in the result handlers.
                    if("0".equals(currentOprateBean.getIs_attention())) {
                        mineProvider.addUserAttention(currentOprateBean.getUser_id(), "add_attention_with_user_in_find_tag");
                    }else {
                        mineProvider.deleteUserAttention(currentOprateBean.getUser_id(), "delete_attention_with_user_in_find_tag");
                    }
                }
            }
        });

        //图片item点击监听
        bodyDynamicHolder.setOnHomeDynamicPhotoItemClickListener(new OnHomeDynamicPhotoItemClickListener() {

            @Override
            public void homeDynamicPhotoItemClickListener(ImageView[] imageViews, ArrayList<String> imageUrls, int currentPosition, String
                    dynamicContent, boolean canShowDoContent, int showHost, String userNameStr, String userHeadImg) {
                // The viewer opens only when the first URL does not contain ".gif", so a post
                // whose first image is a GIF opens nothing, whatever its other images are.
                if(imageUrls!=null){
                    if(!imageUrls.get(0).contains(".gif")){
                        ZalvetroShowPhotoActivity.startImageActivity(getActivity(),imageViews,imageUrls,currentPosition,
                                canShowDoContent,showHost,userNameStr,userHeadImg,dynamicContent);
                    }
                }
            }
        });

        //发现页面动态专栏title点击监听
        bodyDynamicHolder.setOnDynamicSectionClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Opens the section's column screen with the post's section id.
                MineHostColumnActivity.startColumnSectionAc(getActivity(),dynamicBean.getSection_id());
            }
        });

        //视频播放
        bodyDynamicHolder.setOnEsVideoContentClickListneer(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Hands the whole bean to the video screen.
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(),dynamicBean);
            }
        });
    }


    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.subscribe_home_title_back_iv)
    protected void goFindColumn() {
        // Opens the column screen from the title icon.
        ActivitySkipUtil.skipActivity(getActivity(),FindColumnActivity.class);
    }

    //获取发现页面用户朋友的动态
    @Subscriber(tag = "get_find_user_dynamic_list_tag")
    protected void getHomeDynamic(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Both animations are stopped before the code is checked, so they end on error responses
        // and when info is missing, too.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            if(info!=null){
                try {
                    JSONArray dynamic = info.getJSONArray("dynamic");
                    List<SubscribeDynamicBean.DynamicBean> dynamicList
                            = dynamic.toJavaList(SubscribeDynamicBean.DynamicBean.class);
                    if (isRefresh) {   //刷新
                        if (dynamicList.size() == 0) {
                            stateLayout.showExtraView();
                        } else {
                            stateLayout.showContentView();
                            lastDataId = dynamicList.get(dynamicList.size()-1).getScore();
                            subscribeDynamicAdapter.updateAllData(dynamicList, true);
                            refreshLayout.setEnableLoadmore(true);
                        }
                    } else {   //加载更多
                        if (dynamicList.size() > 0) {
                            lastDataId = dynamicList.get(dynamicList.size()-1).getScore();
                        }
                        subscribeDynamicAdapter.loadMoreData(dynamicList);
                        if (dynamicList.size() == 0) {
                            refreshLayout.setEnableLoadmore(false);
                        }
                    }
                }catch (Exception e){

                }
            }
        } else {
            loadError(context, 2);
        }

    }

    //加载更多结果,期间若已重新刷新则丢弃
    @Subscriber(tag = "get_find_user_dynamic_more_tag")
    protected void getMoreHomeDynamic(HttpMethod method) {
        if (isRefresh) {
            return;
        }
        getHomeDynamic(method);
    }

    //点击喜欢动态
    @Subscriber(tag = "add_like_in_dynamic_find_tag")
    protected void getLikeDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            if(currentOprateBean!=null) {
                currentOprateBean.setLikecount("1".equals(currentOprateBean.getIslike()) ?
                        "" + (Integer.parseInt(currentOprateBean.getLikecount()) - 1) :
                        "" + (Integer.parseInt(currentOprateBean.getLikecount()) + 1));
                currentOprateBean.setIslike("1".equals(currentOprateBean.getIslike()) ? "0" : "1");

                subscribeDynamicAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
            }
        } else {
            loadError(context, 2);
        }
    }

    //不感兴趣后删除含该用户的动态
    @Subscriber(tag = "delete_like_with_dynamic_tag")
    public void deleteUserDynamicResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {

            subscribeDynamicAdapter.deleteDynamicByPosition(currentOpratePosi);
            if(subscribeDynamicAdapter.getItemCount()==0){
                stateLayout.showExtraView();
            }

        } else {
            loadError(context, 2);
        }
    }


    //关注用户结果
    @Subscriber(tag = "add_attention_with_user_in_find_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean,true);
        } else {
            loadError(context, 2);
        }
    }

    //取消关注用户结果
    @Subscriber(tag = "delete_attention_with_user_in_find_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        ZalvetroHomeFragment.setUserDynamicHasChanged();
        setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            subscribeDynamicAdapter.updateAttentInfo(currentOprateBean,false);
            ZalvetroHomeFragment.setUserDynamicHasChanged();
        } else {
            loadError(context, 2);
        }
    }

    /**
     * The three share callbacks post codes 1, 2 and 3, which the handler turns into dismissal and,
     * for an error, a failure message.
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
