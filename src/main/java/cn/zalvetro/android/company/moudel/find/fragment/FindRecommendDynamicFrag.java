/*
 * Shows a recommended feed that mixes posts, a search title row and a list of recommended users in
 * one multi-type adapter, with pull-to-refresh and load-more paging. Requests go through
 * FindProvider and MineProvider with a tag string, and the @Subscriber methods below handle the
 * reply that carries the same tag. isRefresh and lastDataId decide whether a feed reply replaces
 * the list or is appended to it. Tap handlers store the tapped item and its position in fields
 * that the matching reply handler reads later, so a reply always acts on the item stored most
 * recently.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.os.Bundle;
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
import cn.zalvetro.android.company.moudel.find.adapter.FindRecommendDynamicAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;
import cn.zalvetro.android.company.moudel.find.holder.FindRecommendDynamicHolder;
import cn.zalvetro.android.company.moudel.find.holder.FindRecommendUserHolder;
import cn.zalvetro.android.company.moudel.find.impl.OnFindRecommendDynamicClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnRecommendItemClickListener;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeSearchTitleHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSearchTitleClickListener;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class FindRecommendDynamicFrag extends BaseSubscriberFragment {

    /**
     * Returned by ButterKnife.bind in onInit and used in onDestroyView to null the annotated view
     * fields.
     */
    private Unbinder unbinder;
    View view;
    @BindView(R.id.subscribe_home_title_content)
    ViewGroup vgTitleContent;
    @BindView(R.id.subscribe_home_title_back_content)
    ViewGroup vgBackContent;
    @BindView(R.id.subscribe_home_title_back_iv)
    ImageView ivBackIc;
    @BindView(R.id.subscribe_home_title_share_iv_content)
    ViewGroup vgShare;

    @BindView(R.id.subscribe_home_title_tv)
    TextView tvTitle;

    @BindView(R.id.find_recommand_dynamic_state_layout)
    StateLayout stateLayout;
    @BindView(R.id.find_recommand_dynamic_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.find_recommand_dynamic_recycler_view)
    RecyclerView recyclerView;

    /**
     * True while a full reload is pending or being applied, and false after a load-more starts.
     * getRecommendDynamicList uses it to choose between replacing and appending, and
     * getMoreRecommendDynamicList ignores a load-more reply that arrives while it is true.
     */
    private boolean isRefresh = false;
    /**
     * Paging cursor sent with load-more: the score of the last post received. Starts empty and is
     * overwritten by every non-empty refresh or load-more.
     */
    private String lastDataId = "";

    private FindProvider findProvider;
    private MineProvider mineProvider;


    private FindRecommendDynamicAdapter recommendDynamicAdapter;

    private FindRecommendDynamicHolder bodyDynamicHolder;
    private SubscribeSearchTitleHolder searchTitleHolder;
    private FindRecommendUserHolder userHolder;
    private FindRecommendDynamicBean.UsersBean userOprateBean;
    /**
     * Post and position saved when its menu or follow button is tapped. The delete and attention
     * reply handlers read them, so a second tap before the reply changes which post the reply
     * updates.
     */
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    private int currentOpratePosi;
    /**
     * Index inside the users row of the last user acted on. -1 means no user action yet, and
     * deleteLikeInRecommendUserList skips the removal in that case.
     */
    private int userOpratePosi = -1;

    /**
     * Replaced by a new footer on every non-empty refresh, which drops the end-of-list text set on
     * the old footer.
     */
    private ZalvetroRefreshFooter footerView;
    @Override
    public View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_recommend_dynamic_fragment,container,false);
        // Binding must happen before initView, which uses the bound views. initView must run
        // before initData because initData sends a request through findProvider. initListener runs
        // last because it needs the holders that initData creates.
        unbinder = ButterKnife.bind(this, view);

            initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    private void initView(){
        // Both providers are shared instances tied to this fragment's publisher. Each request
        // below passes a tag string that one of this class's @Subscriber methods listens for.
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        ivBackIc.setImageResource(R.mipmap.find_dynamic_other_user_title_column);
        vgShare.setVisibility(View.GONE);
        // Fixed page title; the share button is hidden and the back icon is swapped for the column
        // icon, whose click opens FindColumnActivity.
        tvTitle.setText("发现");

        refreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        footerView = new ZalvetroRefreshFooter(getActivity());
        refreshLayout.setBottomView(footerView);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // getSubscribeDynamic sets isRefresh again and asks for the first page with no
                // cursor.
                getSubscribeDynamic();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // Same request as a refresh, but with the current cursor and the load-more tag, so
                // the reply goes through getMoreRecommendDynamicList.
                findProvider.getFindRecommendDynamicList(null,lastDataId,"get_find_recommend_dynamic_more_tag");
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        initFindDynamicEmptyView();
    }

    private void initFindDynamicEmptyView(){
        // Inflated without a parent and handed to the state layout as its extra view;
        // deleteUserDynamicResult shows it when the last item is removed.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.find_dynamic_empty_view, null);
        stateLayout.addExtraView(emptyView);
    }

    protected void initData() {

        recommendDynamicAdapter = new FindRecommendDynamicAdapter(getActivity());
        recyclerView.setAdapter(recommendDynamicAdapter);
        bodyDynamicHolder = new FindRecommendDynamicHolder(getActivity(),"main_find_page");
        // The adapter picks a holder by the class of each item: posts, the search title row, and
        // any List item, which is how the recommended users row is stored.
        recommendDynamicAdapter.register(SubscribeDynamicBean.DynamicBean.class, bodyDynamicHolder);
        searchTitleHolder = new SubscribeSearchTitleHolder();
        recommendDynamicAdapter.register(SubscribeSearchTitle.class,searchTitleHolder);
        userHolder = new FindRecommendUserHolder(getActivity());
        recommendDynamicAdapter.register(List.class,userHolder);

        getSubscribeDynamic();

        // Shows the progress view for the first load; getRecommendDynamicList later switches to
        // the content or empty view.
        stateLayout.showProgressView();
        initListener();
    }

    private void getSubscribeDynamic(){
        isRefresh = true;
        findProvider.getFindRecommendDynamicList(null,null,"get_find_recommend_dynamic_list_tag");
    }

    private void initListener(){
        //搜索
        searchTitleHolder.setOnSearchTitleClickListener(new OnSearchTitleClickListener() {
            @Override
            public void searchTitleClickListener() {
                FindComplexActivity.startFindAc(getActivity(),0);
            }
        });
        //头像
        bodyDynamicHolder.setOnHeaderNickClickListener(new OnFindRecommendDynamicClickListener() {
            @Override
            public void recommendDynamicClickListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(),dynamicBean.getUser_id());
            }
        });
        //动态整体部分
        bodyDynamicHolder.setOnDynamicBodyItemClickListener(new OnFindRecommendDynamicClickListener() {
            @Override
            public void recommendDynamicClickListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(),dynamicBean.getPost_id());
            }
        });
        //不感兴趣
        bodyDynamicHolder.setOnFindDynamicNointerstListener(new OnFindRecommendDynamicClickListener() {
            @Override
            public void recommendDynamicClickListener(int position,final SubscribeDynamicBean.DynamicBean dynamicBean) {
                // Only offers the "not interested" sheet when a user is logged in and the post
                // belongs to someone else. For example, if the logged-in id equals the post's
                // user_id, nothing is shown.
                if(dynamicBean != null){
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    dynamicBean.getUser_id();
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if(userInfo != null && !userInfo.getUser_id().equals(dynamicBean.getUser_id())){

                        BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                                .appendItem("不感兴趣", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                                    @Override
                                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                        // The reply, handled in deleteUserDynamicResult, removes
                                        // the post at currentOpratePosi.
                                        findProvider.deleteLikeWithDynamic(dynamicBean.getPost_id(), "delete_like_find_recommend_dynamic_tag");
                                        dialog.dismiss();
                                    }
                                })
                                .build();
                        dialog.show(getFragmentManager(), "");
                    }


                }
            }
        });

        //关注
        bodyDynamicHolder.setOnFindDynamicAttenClickListener(new OnFindRecommendDynamicClickListener() {
            @Override
            public void recommendDynamicClickListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                if(dynamicBean != null) {
                    currentOpratePosi = position;
                    currentOprateBean = dynamicBean;
                    // "0" means not followed, so a follow request is sent. Any other value,
                    // including "1" or null, sends an unfollow request.
                    if("0".equals(currentOprateBean.getIs_attention())){//未关注
                        mineProvider.addUserAttention(currentOprateBean.getUser_id(),"add_attention_in_find_recommend_dynamic_tag");

                    }else {
                        mineProvider.deleteUserAttention(currentOprateBean.getUser_id(),"delete_attention_find_recommend_dynamic_tag");
                    }
                }
            }
        });
        //视屏部分
        bodyDynamicHolder.setOnEsVideoContentClickListneer(new OnFindRecommendDynamicClickListener() {
            @Override
            public void recommendDynamicClickListener(int position, SubscribeDynamicBean.DynamicBean dynamicBean) {
                DynamicPlayVideoActivity.startPlayVideoAc(getActivity(),dynamicBean);
            }
        });
        //用户列表点击
        userHolder.setOnItemClickListener(new OnRecommendItemClickListener() {
            @Override
            public void recommendItemClickListener(int position, FindRecommendDynamicBean.UsersBean usersBean) {
                String userId = usersBean.getUser_id();
                // A null or empty user id shows an error instead of opening that user's page.
                if(TextUtils.isEmpty(userId)){
                    loadError("数据错误");
                }else {
                    MineHostDynamic1Activity.startHostDynamicAc(getActivity(),userId);
                }
            }
        });
        //不喜欢点击
        userHolder.setOnUnLikeClickListener(new OnRecommendItemClickListener() {
            @Override
            public void recommendItemClickListener(int position, FindRecommendDynamicBean.UsersBean usersBean) {
                String userId = usersBean.getUser_id();
                if(TextUtils.isEmpty(userId)){
                    loadError("数据错误");
                }else {
                    // Only the position is saved here; deleteLikeInRecommendUserList uses it to
                    // remove the user from both the holder and the feed's users list.
                    userOpratePosi = position;
                    findProvider.deleteLikeInRecommendUser(userId,"delete_like_find_recommend_user_tag");
                }
            }
        });
        //关注
        userHolder.setOnAttenClickListener(new OnRecommendItemClickListener() {
            @Override
            public void recommendItemClickListener(int position, FindRecommendDynamicBean.UsersBean usersBean) {
                String userId = usersBean.getUser_id();
                if(TextUtils.isEmpty(userId)){
                    loadError("数据错误");
                }else {
                    // Saves both the position and the bean, because the reply handlers flip
                    // is_attention on this bean and redraw that position.
                    userOpratePosi = position;
                    userOprateBean = usersBean;
                    if("0".equals(usersBean.getIs_attention())){//未关注
                        mineProvider.addUserAttention(userId,"add_attention_in_recommend_user_list_tag");
                    }else {
                        mineProvider.deleteUserAttention(userId,"delete_attention_in_recommend_user_list_tag");
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(View v) {

    }

    @OnClick(R.id.subscribe_home_title_back_content)
    protected void goFindColumn(){
        ActivitySkipUtil.skipActivity(getActivity(), FindColumnActivity.class);
    }


    //获取推荐的动态
    //加载更多结果,期间若已重新刷新则丢弃
    @Subscriber(tag = "get_find_recommend_dynamic_more_tag")
    protected void getMoreRecommendDynamicList(HttpMethod method) {
        // Otherwise it runs the shared parsing with isRefresh false, so the posts are appended.
        if (isRefresh) {
            return;
        }
        getRecommendDynamicList(method);
    }

    @Subscriber(tag = "get_find_recommend_dynamic_list_tag")
    protected void getRecommendDynamicList(HttpMethod method){
        // code "0" means success; context holds the message that loadError shows on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both the refresh and the load-more animations are ended whichever one was running,
        // including when the request failed.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if("0".equals(code)){
            JSONObject info = method.data().getJSONObject("info");
            JSONArray dynamicList = info.getJSONArray("posts");
            List<SubscribeDynamicBean.DynamicBean> listDynamicData = dynamicList.toJavaList(SubscribeDynamicBean.DynamicBean.class);
            JSONArray userList = info.getJSONArray("users");
            // Users are parsed on every reply but are only passed to the adapter on a refresh;
            // load-more appends posts only.
            List<FindRecommendDynamicBean.UsersBean> listUserData = userList.toJavaList(FindRecommendDynamicBean.UsersBean.class);

            if(isRefresh){
                // A refresh with no posts shows the empty view even if users were returned.
                if(listDynamicData == null || listDynamicData.size() == 0){//空数据
                    stateLayout.showEmptyView();
                }else {
                    //加载界面
                    stateLayout.showContentView();
                    recommendDynamicAdapter.updateAllData(listDynamicData,listUserData,true);
                    // A new footer and re-enabling load-more undo the end-of-list state left by an
                    // earlier load-more.
                    footerView = new ZalvetroRefreshFooter(getActivity());
                    refreshLayout.setBottomView(footerView);
                    refreshLayout.setEnableLoadmore(true);
                    // The cursor becomes the score of the last post. For example, with three posts
                    // the next load-more sends the third post's score.
                    lastDataId = listDynamicData.get(listDynamicData.size() - 1).getScore();


                }
            }else {
                // An empty page ends paging: the footer shows the end-of-list text and load-more
                // stays off until the next non-empty refresh.
                if(listDynamicData == null || listDynamicData.size() == 0){//加载完毕
                    footerView.setText("我是有底线的~");
                    refreshLayout.setEnableLoadmore(false);
                }else {
                    recommendDynamicAdapter.loadMoreData(listDynamicData);
                    lastDataId = listDynamicData.get(listDynamicData.size() - 1).getScore();
                }
            }
        }else {
            loadError(context,2);
        }
    }

    //删除用户动态
    @Subscriber(tag = "delete_like_find_recommend_dynamic_tag")
    public void deleteUserDynamicResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code)){
            // Removes the item at the position saved when the menu was opened. If the feed is then
            // empty, the extra view from initFindDynamicEmptyView is shown.
            recommendDynamicAdapter.deleteDynamicByPosition(currentOpratePosi);
            if(recommendDynamicAdapter.getItemCount() == 0){
                stateLayout.showExtraView();
            }
        }else {
            loadError(context,2);
        }
    }



    //添加关注，动态那里
    @Subscriber(tag = "add_attention_in_find_recommend_dynamic_tag")
    protected  void addUserAttentionResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The home feed and the FindDynamicFrag feed are marked changed before the code is
        // checked, so this happens even when the request failed.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if("0".equals(code)){
            // Updates the follow state for that user id in both the feed adapter and the users
            // row, so the post and the user card agree.
            recommendDynamicAdapter.updateAttentInfo(currentOprateBean.getUser_id(),true);
            userHolder.updateAttentionInfo(currentOprateBean.getUser_id(),true);
        }else {
            loadError(context,2);
        }
    }

    //取消关注，动态那里
    @Subscriber(tag = "delete_attention_find_recommend_dynamic_tag")
    protected void deleteUserAttentionResult(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if("0".equals(code)){
            recommendDynamicAdapter.updateAttentInfo(currentOprateBean.getUser_id(),false);
            userHolder.updateAttentionInfo(currentOprateBean.getUser_id(),false);
            ZalvetroHomeFragment.setUserDynamicHasChanged();
        }else {
            loadError(context,2);
        }
    }

    //添加关注，在用户列表中
    @Subscriber(tag = "add_attention_in_recommend_user_list_tag")
    protected void addUserAttentionInTopUser(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if("0".equals(code)){
            recommendDynamicAdapter.updateAttentInfo(userOprateBean.getUser_id(),true);
            // The bean is set to "1" locally and only its position in the users row is redrawn;
            // the adapter was already updated by user id on the line above.
            userOprateBean.setIs_attention("1");
            userHolder.updateDataByOnePosi(userOpratePosi,userOprateBean);
        }else {
            loadError(context,2);
        }
    }

    //取消关注,在用户列表中
    @Subscriber(tag = "delete_attention_in_recommend_user_list_tag")
    protected void deleteUserAttentionInTopUser(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if("0".equals(code)){
            recommendDynamicAdapter.updateAttentInfo(userOprateBean.getUser_id(),false);
            // Mirror of the follow case: the local flag goes back to "0", the same value the tap
            // handler checks to decide whether to follow.
            userOprateBean.setIs_attention("0");
            userHolder.updateDataByOnePosi(userOpratePosi,userOprateBean);
        }else {
            loadError(context,2);
        }
    }

    //在推荐用户中的不喜欢
    @Subscriber(tag = "delete_like_find_recommend_user_tag")
    protected void deleteLikeInRecommendUserList(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code)){
            // Skipped when no user action has saved a position yet.
            if(userOpratePosi != -1){
                userHolder.removeDataByPosi(userOpratePosi);
                // The feed's users list (position 1) loses the user too, or a redraw brings it back.
                ((List) recommendDynamicAdapter.getItems().get(1)).remove(userOpratePosi);
                // When the last recommended user is gone, the whole users item at feed position 1
                // is deleted, so the feed no longer shows an empty row.
                if(userHolder.getUserDataCount() == 0){
                    recommendDynamicAdapter.deleteDynamicByPosition(1);
                }
            }

        }else {
            loadError(context,2);
        }

    }
}
