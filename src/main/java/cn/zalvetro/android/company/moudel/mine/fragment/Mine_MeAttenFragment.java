/*
 * Shows a paged, pull-to-refresh list of followed users loaded through getMineAttenList, and lets
 * each row switch its follow state. Requests go out through the shared MineProvider. Answers come
 * back as event-bus callbacks matched by tag, so a request method never calls its result handler
 * directly. isRefresh is set just before each list request and tells the list handler whether to
 * replace or append rows, while last_id carries the paging cursor between pages. A follow toggle
 * records the tapped row and its position, and the add or delete result handler updates that row
 * and then clears both.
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
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_MyAttenRvAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_MyAttenBean;
import cn.zalvetro.android.company.moudel.mine.holder.My_AttentionHolder;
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

/**
 *
 * 我的关注
 */
public class Mine_MeAttenFragment extends BaseSubscriberLazyFragment {

    @BindView(R.id.mine_study_my_attention_layout_content)
    StateLayout stateLayout;
    @BindView(R.id.mine_my_attention_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.mine_my_attention_refresh_layout)
    TwinklingRefreshLayout myRefreshLayout;
    private View view;
    private Unbinder unbinder;
    private MineProvider mineProvider;

    private ArrayList<Mine_MyAttenBean> myAttBeans;
    private Mine_MyAttenRvAdapter myAttenAdapter;
    private My_AttentionHolder myAttentionHolder;
    /**
     * Paging cursor: the aid of the last row in the most recent non-empty page. Load-more sends it
     * so the server continues after that row; when it is null or empty, no cursor is sent.
     */
    private String last_id;

    /**
     * Refresh requests set this to true and load-more sets it to false, just before the request.
     * getMineAttenList reads it to choose between replacing and appending rows.
     */
    private boolean isRefresh = false;
    private boolean isLoaded = false;
    /**
     * Pending toggle: the position and bean of the row whose follow button was last tapped, or -1
     * and null when none is pending. Both are always set together and cleared together.
     */
    private int mPosition = -1;
    private Mine_MyAttenBean bean;
    private boolean mIsAttention;

    /**
     * Puts the lazy-load flag in the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static Mine_MeAttenFragment newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        Mine_MeAttenFragment fragment = new Mine_MeAttenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // The layout is built once per view lifetime; onDestroyViewLazy clears it so a recreated
        // view is built and bound again.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.mine_fragment_me_attentaion, null);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
            // The provider must exist before initData runs, because initData sends the first list
            // request through it.
            mineProvider = MineProvider.getInstance()
                    .initialize(mHttpPublisher);
            initView();
            initData();
        }

    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // unbind sets the three view fields to null. It throws if called twice, so each view
        // lifetime must bind exactly once.
        unbinder.unbind();
        view = null;
    }

    private void initView() {
        myAttBeans = new ArrayList<>();

        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRecyclerView.setHasFixedSize(true);
        stateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());

        // The list stays hidden behind the progress view until a response with at least one row
        // arrives.
        myRefreshLayout.setVisibility(View.GONE);
        stateLayout.showProgressView();//加载

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        myRefreshLayout.setHeaderView(new ZalvetroRefreshHeader(getActivity()));
        myRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));

        myRefreshLayout.setMaxHeadHeight(1000);
        myRefreshLayout.setMaxBottomHeight(1000);
        myRefreshLayout.setOverScrollBottomShow(false);

        myRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // A null cursor asks for the first page.
                mineProvider.getMineAttenList(null, null);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: if the last page ended with aid "57", load-more sends "57".
                mineProvider.getMineAttenList(TextUtils.isEmpty(last_id) ? null : last_id, null);
            }

        });
        // The adapter starts with no data. Rows come only from the list handler, through
        // updateOtherAtten or loadMoreData.
        myAttenAdapter = new Mine_MyAttenRvAdapter(null);

        myAttentionHolder = new My_AttentionHolder(getActivity());
        myAttenAdapter.register(Mine_MyAttenBean.class, myAttentionHolder);
        myRecyclerView.setAdapter(myAttenAdapter);

    }

    protected void initData() {
        // Sends the first-page request; the rows arrive later through getMineAttenList, not as a
        // return value.
        updateRecyclerViewData();
        myAttentionHolder.setOnAttentionClickListener(new OnAttentionChangeClickListener() {
            @Override
            public void attentionChangeClickListener(int position, Object item, boolean isAttention) {
                // isAttention is the row's current state: true sends a delete for that uid and
                // false sends an add. The row itself changes only when the matching result event
                // reports code "0".
                if (item instanceof Mine_MyAttenBean) {
                    Mine_MyAttenBean clicked = (Mine_MyAttenBean) item;
                    mPosition = position;
                    bean = clicked;
                    mIsAttention = isAttention;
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

        myAttentionHolder.setOnItemClickListener(new OnAttentItemClickListener() {
            @Override
            public void attentionItemClickListener(int position, Object o) {
                if (o instanceof Mine_MyAttenBean) {
                    //开启主体动态
                    MineHostDynamic1Activity.startHostDynamicAc(getActivity(), ((Mine_MyAttenBean) o).getUid());
                }
            }
        });
    }

    /**
     * Resets paging to the first page, so its answer replaces the rows now shown.
     */
    public void updateRecyclerViewData() {
        isRefresh = true;
        mineProvider.getMineAttenList(null, null);
    }

    @Override
    protected void onClick(View view) {

    }

    @Subscriber(tag = "get_user_attention_list_tag")
    protected void getMineAttentionList(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Both animations are stopped on every response, because the handler does not know which
        // gesture started the request.
        myRefreshLayout.finishRefreshing();
        myRefreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");
            if (info != null && info.size() > 0) {
                myRefreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                List<Mine_MyAttenBean> mineAttenList = info.toJavaList(Mine_MyAttenBean.class);


                // Example: rows with aids "31", "44" and "57" leave last_id at "57". An empty page
                // leaves last_id unchanged.
                Mine_MyAttenBean itemBean = mineAttenList.get(mineAttenList.size() - 1);//集合最后一个对象
                last_id = itemBean.getAid();

                if (isRefresh) {
                    myAttenAdapter.updateOtherAtten(mineAttenList);
                } else {
                    myAttenAdapter.loadMoreData(mineAttenList);
                }
            } else {
                // An empty page after a load-more, with rows already shown, means the end was
                // reached, so only a finished message appears. An empty refresh or first load
                // shows the empty view.
                if (myAttenAdapter.getItemCount() != 0 && !isRefresh) {
                    loadOk("已全部加载");
                } else {
                    stateLayout.showEmptyView();
                }
            }
        } else {
            // Any code other than "0", a missing one included, shows the server's context message,
            // and the empty view unless a load-more failed with rows on screen.
            if (myAttenAdapter.getItemCount() == 0 || isRefresh) {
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

        // These static change flags are set on every result, including failed ones and results for
        // taps on other screens.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            // Other screens share this tag, so the result is ignored when no row was clicked here.
            if (bean == null || mPosition == -1) {
                return;
            }
            bean.setIsfriend("0");
            try {
                // Example: fans "12" becomes "11". A value that does not parse as an int leaves
                // the count unchanged, while the friend flag still changes.
                bean.setFans((Integer.parseInt(bean.getFans()) - 1) + "");
            } catch (Exception e) {

            }
            myAttenAdapter.updateItemByPosition(mPosition, bean);
        } else {
            loadError(context, 2);
        }
        // Clearing ends the pending toggle, so a later event with this tag finds nothing to apply
        // here. A failed request also clears it.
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
            // Other screens share this tag, so the result is ignored when no row was clicked here.
            if (bean == null || mPosition == -1) {
                return;
            }
            bean.setIsfriend("1");

            try {
                // Example: fans "12" becomes "13", with the same parse fallback as the delete
                // handler.
                bean.setFans((Integer.parseInt(bean.getFans()) + 1) + "");
            } catch (Exception e) {

            }
            myAttenAdapter.updateItemByPosition(mPosition, bean);
        } else {
            loadError(context, 2);
        }
        bean = null;
        mPosition = -1;
    }

}
