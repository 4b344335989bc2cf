/*
 * Shows the user results of a keyword search, with pull-up paging and a follow button on each row.
 * getUserListData(String) starts a search and resets the depth and page number; each load-more
 * increments the page number and asks for that page. Both kinds of request reply on one tag, and
 * isRefresh decides whether the list is replaced or appended. A follow button click queues its row
 * and sends an add or a delete request based on the row's current state; the reply handler takes
 * the oldest queued row, flips its is_attention value on success and redraws that row.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.os.Bundle;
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
import cn.zalvetro.android.company.moudel.main.adapter.ZalvetroRecomUserAdapter;
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.main.holder.ZalvetroRecomUserHolder;
import cn.zalvetro.android.company.moudel.main.impl.OnRecomUserItemClickListener;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FindComplexUserFrag extends BaseSubscriberLazyFragment {
    @BindView(R.id.find_complex_dynamic_recycler_view) RecyclerView         userRecyclerView;
    @BindView(R.id.find_complex_dynamic_refresh_layout) TwinklingRefreshLayout userRefreshLayout;
    @BindView(R.id.find_complex_dynamic_state_layout) StateLayout              userStateLayout;
    private Unbinder unbinder;

    private TextView progressTv;

    private ZalvetroRecomUserHolder  complexUserHolder;
    private ZalvetroRecomUserAdapter complexUserAdapter;
    private MineProvider           mineProvider;
    private FindProvider           findProvider;

    /**
     * Unlike the column tab, this starts null. A new search resets it to null before its request.
     */
    private String  depth;
    /**
     * Page number, not a cursor. A search sets it to 1, each load-more adds 1 before sending, and
     * a failed load-more subtracts 1. Example: after a search it is 1, and two load-mores send 2
     * and then 3; if the request for 3 fails it goes back to 2, so the next pull-up sends 3 again.
     */
    private int     last_id;
    private String  userKey;
    private boolean isRefresh;

    /**
     * The row whose follow result is being handled. Each click is queued, so replies are matched
     * to clicks in the order they were sent.
     */
    private ZalvetroRecomUserBean currentOprateBean;
    /**
     * Stays -1 until the first follow button click records a row position.
     */
    private int                 currentOpratePosition = -1;
    /**
     * Parallel queues: a bean and its position are added together and polled together, so the two
     * queues always have the same length and the same order.
     */
    private final LinkedList<ZalvetroRecomUserBean> pendingOprateBeans = new LinkedList<>();
    private final LinkedList<Integer> pendingOpratePositions = new LinkedList<>();

    public static FindComplexUserFrag newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        FindComplexUserFrag fragment = new FindComplexUserFrag();
        fragment.setArguments(args);
        return fragment;
    }

    View view;

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        if (view == null) {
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

    @Override protected void onClick(View view) {

    }

    private void initView() {
        // Both providers are created here, before initData attaches the listeners that use them.
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);

        userRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        userRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        // Only pull-up loading is on; the list is replaced only by a new search.
        userRefreshLayout.setEnableLoadmore(true);
        userRefreshLayout.setEnableRefresh(false);
        userRefreshLayout.setMaxBottomHeight(1000);
        userRefreshLayout.setMaxHeadHeight(1000);

        View extraView = LayoutInflater.from(getActivity()).inflate(R.layout.find_complex_info_extra_view, null);
        TextView extraTv = ButterKnife.findById(extraView, R.id.find_complex_info_extra_view_tv);
        extraTv.setText("输入昵称或关键字以搜索用户");
        userStateLayout.addExtraView(extraView);

        // Kept in a field so each search can put its keyword into the progress message.
        progressTv = ButterKnife.findById(userStateLayout.getProgressView(), R.id.find_complex_info_progress_view_tv);
        ImageView progressImageView = userStateLayout.getProgressImageView();

        progressTv.setText("正在搜索相关用户");
        Animation      rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        LinearInterpolator linearInter = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInter);
        progressImageView.startAnimation(rotateAnimation);

        userStateLayout.showExtraView();
    }

    private void initData() {
        complexUserAdapter = new ZalvetroRecomUserAdapter(null);
        complexUserHolder = new ZalvetroRecomUserHolder(getActivity());
        // The holder is kept in a field because initListener attaches both the follow button and
        // the row click callbacks to it.
        complexUserAdapter.register(ZalvetroRecomUserBean.class, complexUserHolder);

        userRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userRecyclerView.setAdapter(complexUserAdapter);

        initListener();
    }

    private void initListener() {
        userRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                isRefresh = false;

                // Incremented before the request is sent, so the value sent is the page being
                // asked for.
                last_id++;

                findProvider.getComplexSearchResult("2", userKey, String.valueOf(last_id), "10", depth, "result_in_complex_user_tag");
            }
        });

        complexUserHolder.setRecomUserAttenClickListener(new OnRecomUserItemClickListener() {
            @Override public void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean) {
                // Clicks with a null bean or a position greater than the item count send nothing.
                // Otherwise the row is queued, and is_attention "0" sends an add request while any
                // other value sends a delete.
                if (bean != null && position <= complexUserAdapter.getItemCount()) {
                    currentOprateBean = bean;
                    currentOpratePosition = position;
                    pendingOprateBeans.add(bean);
                    pendingOpratePositions.add(position);

                    if ("0".equals(bean.getIs_attention())) {
                        mineProvider.addUserAttention(bean.getUser_id(), "attention_result_in_user_tag");
                    } else {
                        mineProvider.deleteUserAttention(bean.getUser_id(), "delete_attention_result_in_user_tag");
                    }
                }
            }
        });

        complexUserHolder.setRecomUserItemClickListener(new OnRecomUserItemClickListener() {
            @Override public void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean) {
                // A row click opens the clicked user's dynamic page by user_id.
                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), bean.getUser_id());
            }
        });
    }

    public void getUserListData(String userKeyWord) {
        // A null or empty keyword is ignored and nothing changes.
        if (!TextUtils.isEmpty(userKeyWord)) {
            progressTv.setText("正在搜索 “" + userKeyWord + "” 相关用户");
            userStateLayout.showProgressView();

            userKey = userKeyWord;
            isRefresh = true;
            depth = null;

            findProvider.getComplexSearchResult("2", userKeyWord, null, "10", depth, "result_in_complex_user_tag");
            // Set after the first request is sent, so the first load-more asks for page 2.
            last_id = 1;
        }
    }

    /**
     * finishLoadmore runs first, so the footer closes on success and on failure.
     */
    @Subscriber(tag = "result_in_complex_user_tag")
    protected void getUserListData(HttpMethod method) {
        String code    = method.data().getString("code");
        String context = method.data().getString("context");

        userRefreshLayout.finishLoadmore();

        if ("0".equals(code)) {
            JSONObject              info                = method.data().getJSONObject("info");
            // Saved from every successful reply, even one with no rows, and sent with the next
            // load-more.
            depth = info.getString("depth");

            JSONArray               users               = info.getJSONArray("users");
            List<ZalvetroRecomUserBean> recomUserBeanList = users.toJavaList(ZalvetroRecomUserBean.class);

            // Unlike the column tab, no cursor is read from the rows, because paging here uses
            // only the page number.
            if (isRefresh) {
                if (recomUserBeanList.size() == 0) {
                    userStateLayout.showEmptyView();
                } else {
                    userStateLayout.showContentView();

                    complexUserAdapter.updateAllData(recomUserBeanList);
                }
            } else {
                if (recomUserBeanList.size() != 0) {
                    complexUserAdapter.loadMoreData(recomUserBeanList);
                }
            }
        } else {
            // Only a failed load-more rolls the page number back; a failed search leaves it at the
            // 1 set by getUserListData.
            if (!isRefresh) {
                last_id--;
            }
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "attention_result_in_user_tag")  //  关注用户结果返回
    protected void addAttentToUser(HttpMethod method) {
        // Takes the oldest queued click: with quick clicks on row A and then row B, the first
        // reply is applied to A and the second to B. If the queue is empty, the row recorded by
        // the last click is used.
        if (!pendingOprateBeans.isEmpty()) {
            currentOprateBean = pendingOprateBeans.poll();
            currentOpratePosition = pendingOpratePositions.poll();
        }
        String code    = method.data().getString("code");
        String context = method.data().getString("context");

        // Both other screens are marked as changed before the code is checked, so this also
        // happens when the request failed.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            // The toggle does not depend on which request was sent: "1" becomes "0" and any other
            // value becomes "1". The row at the recorded position is then redrawn with the updated
            // bean.
            currentOprateBean.setIs_attention("1".equals(currentOprateBean.getIs_attention()) ? "0" : "1");
            complexUserAdapter.updateoneByPosition(currentOpratePosition, currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "delete_attention_result_in_user_tag")  //  删除用户关注结果返回
    protected void deleteAttentToUser(HttpMethod method) {
        if (!pendingOprateBeans.isEmpty()) {
            currentOprateBean = pendingOprateBeans.poll();
            currentOpratePosition = pendingOpratePositions.poll();
        }
        String code    = method.data().getString("code");
        String context = method.data().getString("context");

        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            currentOprateBean.setIs_attention("1".equals(currentOprateBean.getIs_attention()) ? "0" : "1");
            complexUserAdapter.updateoneByPosition(currentOpratePosition, currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }
}
