/*
 * Shows an introduction list in a RecyclerView inside a refresh layout with refresh off and
 * load-more on. On lazy view creation it inflates and binds the layout. initView sets up an empty
 * list plus the refresh header and footer. initData then attaches an adapter over that list and
 * registers holders for three item classes. The Unbinder is released when the lazy view is
 * destroyed.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.Column_IntroduceAdapter;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.moudel.column.holder.Column_IntroduceBodyHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_IntroduceFooterHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_IntroduceTitleHolder;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Column_IntroduceFragment extends BaseSubscriberLazyFragment {

    @BindView(R.id.column_introduce_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.column_introduce_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    private Column_IntroduceAdapter introduceAdapter;
    /**
     * Created empty in initView and passed to the adapter in initData.
     */
    private List<?> introduceDatas;
    private View view;
    private Unbinder unbinder;


    /**
     * The lazy flag goes into arguments so it is kept when the system recreates the fragment.
     */
    public static Column_IntroduceFragment newInstance(boolean lazyload) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyload);
        Column_IntroduceFragment fragment = new Column_IntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onClick(View v) {

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        view = LayoutInflater.from(getActivity()).inflate(R.layout.column_fragment_introduce, null);
        setContentView(view);

        // Binding must come before initView and initData, which use refreshLayout and
        // recyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();
    }


    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        unbinder.unbind();
    }

    private void initView() {

        // This list must exist before initData passes it to the adapter; if initData ran first,
        // the adapter would receive null.
        introduceDatas = new ArrayList<>();

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        refreshLayout.setEnableRefresh(false);
        // Only load-more is on, so only the footer can be pulled into view; the header is the
        // no-header view.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);

    }


    protected void initData() {

        introduceAdapter = new Column_IntroduceAdapter(introduceDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(introduceAdapter);


        // Here the holders are registered after setAdapter. List.class is registered as an item
        // class alongside the body and comment bean classes.
        introduceAdapter.register(List.class, new Column_IntroduceTitleHolder(getActivity()));
        introduceAdapter.register(Column_IntroduceBean.class, new Column_IntroduceBodyHolder(getActivity()));
        introduceAdapter.register(Column_IntroduceBean.CommentBean.class, new Column_IntroduceFooterHolder(getActivity()));
    }

}
