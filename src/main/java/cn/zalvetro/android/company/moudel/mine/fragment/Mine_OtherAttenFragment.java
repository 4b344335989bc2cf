/*
 * Shows a paged, pull-to-refresh list loaded through getAttentionMeList, in which each row can
 * switch following that user. It works like the followed-list fragment: requests go through the
 * shared MineProvider and results come back as tagged event-bus callbacks. As there, isRefresh
 * chooses between replace and append, and last_id carries the paging cursor. Here the list request
 * is gated by isLoaded, which becomes true only once the view is built, so updateRecyclerViewData
 * does nothing before that. Follow toggles share the add and delete result tags with other screens
 * and use the same guard on the pending row and position.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.adapter.Other_AttenMeRvAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_OtherAttenBean;
import cn.zalvetro.android.company.moudel.mine.holder.Other_AttentionHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnAttentionChangeClickListener;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.widget.statelayout.FadeScaleViewAnimProvider;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class Mine_OtherAttenFragment extends BaseSubscriberLazyFragment {

    @BindView(R.id.mine_study_other_attention_layout_content)
    StateLayout stateLayout;
    @BindView(R.id.mine_other_attention_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mine_other_attention_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private MineProvider mineProvider;
    private Other_AttentionHolder otherAttentionHolder;

    private ArrayList<Mine_OtherAttenBean> othterAttBeans;
    private Other_AttenMeRvAdapter otherAttenAdapter;

    /**
     * Cursor for load-more: the aid of the last row of the latest non-empty page.
     */
    private String last_id;
    /**
     * Becomes true once the views and provider exist; updateRecyclerViewData requests nothing
     * until then.
     */
    private boolean isLoaded = false;
    /**
     * true means the next list response replaces the rows, and false means it appends them; each
     * request sets it just before it is sent.
     */
    private boolean isRefresh = false;

    /**
     * Row position and bean of the last tapped follow button, or -1 and null when no toggle is
     * pending.
     */
    private int mPosition = -1;
    private Mine_OtherAttenBean bean;
    private boolean mIsAttention;

    /**
     * The lazy-load flag travels in the fragment arguments, so it survives recreation.
     */
    public static Mine_OtherAttenFragment newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        Mine_OtherAttenFragment fragment = new Mine_OtherAttenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    View view;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is built and bound only when no view exists; onDestroyViewLazy resets view so
        // the next call rebuilds it.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.mine_fragment_atten_other,null);
            setContentView(view);

            unbinder = ButterKnife.bind(this, view);
            mineProvider = MineProvider.getInstance()
                    .initialize(mHttpPublisher);
            initView();
            initData();
            // isLoaded must be set before updateRecyclerViewData, or the first request would be
            // skipped.
            isLoaded = true;
            updateRecyclerViewData();
        }
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Dropping the bindings and the view together keeps bind and unbind paired for each view
        // lifetime.
        unbinder.unbind();
        view = null;
    }

    private void initView() {
        othterAttBeans = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        stateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());

        // The list stays hidden, with the progress view shown, until a response contains rows.
        refreshLayout.setVisibility(View.GONE);

        stateLayout.showProgressView();//加载

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // A null cursor requests the first page.
                mineProvider.getAttentionMeList(null, null);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: if the last page ended with aid "90", load-more sends "90"; with no
                // page loaded yet, no cursor is sent.
                mineProvider.getAttentionMeList(TextUtils.isEmpty(last_id) ? null : last_id, null);

            }

        });

        // The adapter has no data at first; the list handler fills it with updateOtherAtten or
        // loadMoreData.
        otherAttenAdapter = new Other_AttenMeRvAdapter(null);

        otherAttentionHolder = new Other_AttentionHolder(getActivity());
        otherAttenAdapter.register(Mine_OtherAttenBean.class, otherAttentionHolder);
        recyclerView.setAdapter(otherAttenAdapter);
    }

    protected void initData() {
        otherAttentionHolder.setOnAttentionClickListener(new OnAttentionChangeClickListener() {
            @Override
            public void attentionChangeClickListener(int position, Object item, boolean isAttention) {
                if (item instanceof Mine_OtherAttenBean) {
                    Mine_OtherAttenBean clicked = (Mine_OtherAttenBean) item;

                    mPosition = position;
                    bean = clicked;
                    mIsAttention = isAttention;

                    // A followed row sends a delete and an unfollowed one sends an add; the row is
                    // updated only when the result event reports code "0".
                    if (isAttention) {
                        //已关注 取消
                        mineProvider.deleteUserAttention(clicked.getUid());
                    } else {
                        //否 添加
                        mineProvider.addUserAttention(clicked.getUid());
                    }
                }
            }
        });

        otherAttentionHolder.setOnItemClickListener(new OnAttentItemClickListener() {
            @Override
            public void attentionItemClickListener(int position, Object o) {
                // Tapping the row body opens the dynamic activity for that row's uid.
                if (o instanceof Mine_OtherAttenBean) {
                    //开启主体动态
                    MineHostDynamic1Activity.startHostDynamicAc(getActivity(),((Mine_OtherAttenBean) o).getUid());
                }
            }
        });
    }

    /**
     * Restarts paging from the first page, but only once isLoaded is true; before that the call
     * does nothing.
     */
    public void updateRecyclerViewData() {
        if (isLoaded) {
            isRefresh = true;
            mineProvider.getAttentionMeList(null, null);
        }
    }


    @Override
    protected void onClick(View view) {

    }

    @Subscriber(tag = "get_user_attention_me_list_tag")
    protected void getOtherAttentionList(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Both the header and footer animations are stopped on every response, whichever one is
        // running.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");
            if (info != null && info.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                List<Mine_OtherAttenBean> OtherAttenList = info.toJavaList(Mine_OtherAttenBean.class);

                // Example: rows with aids "12", "40" and "90" set last_id to "90". The size check
                // above makes this index valid.
                Mine_OtherAttenBean itemBean = OtherAttenList.get(OtherAttenList.size() - 1);//集合最后一个对象
                last_id = itemBean.getAid();

                if (isRefresh) {
                    otherAttenAdapter.updateOtherAtten(OtherAttenList);
                } else {
                    otherAttenAdapter.loadMoreData(OtherAttenList);
                }
            } else {
                // An empty load-more with rows already shown reports the end of the list; any
                // other empty answer shows the empty view.
                if (otherAttenAdapter.getItemCount() != 0 && !isRefresh) {
                    loadOk("已全部加载");
                } else {
                    stateLayout.showEmptyView();
                }
            }
        } else {
            // Any code other than "0", a missing one included, shows the server's context message,
            // and the empty view unless a load-more failed with rows on screen.
            if (otherAttenAdapter.getItemCount() == 0 || isRefresh) {
                stateLayout.showEmptyView();
            }
            loadError(context, 2);
        }
    }

    //删除关注结果
    @Subscriber(tag = "delete_user_attention_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // These flags are set for every delete result, whether it succeeded or came from a tap on
        // this screen.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            // No pending row means the event belongs to another screen using the same tag.
            if(bean == null || mPosition == -1){
                return;
            }
            bean.setIsfriend("0");

            try {
                // Example: fans "7" becomes "6". A value that does not parse leaves the count as
                // it was, while the friend flag still changes.
                bean.setFans((Integer.parseInt(bean.getFans()) - 1) + "");
            } catch (Exception e) {

            }
            otherAttenAdapter.updateItemByPosition(mPosition, bean);
        } else {
            loadError(context, 2);
        }
        // The pending toggle is cleared after both success and failure, so each tap is applied at
        // most once.
        bean = null;
        mPosition = -1;
    }

    //添加关注结果
    @Subscriber(tag = "add_user_attention_tag")
    protected void addUserAttentionResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            if(bean == null || mPosition == -1){
                return;
            }
            // "1" marks the row as followed, and the count goes up by one, so "7" becomes "8".
            bean.setIsfriend("1");

            try {
                bean.setFans((Integer.parseInt(bean.getFans()) + 1) + "");
            } catch (Exception e) {

            }
            otherAttenAdapter.updateItemByPosition(mPosition, bean);
        } else {
            loadError(context, 2);
        }
        // Clearing here stops a later add result with this tag from changing the same row again.
        bean = null;
        mPosition = -1;
    }

}
