/*
 * Shows a list in a RecyclerView inside a refresh layout whose pull-to-refresh and load-more are
 * both turned off. When the lazy base fragment asks for its view, it inflates the layout and binds
 * the views with ButterKnife. initView then builds the adapter, and initData registers one holder
 * per bean class before attaching it. The Unbinder kept from binding is released when the lazy
 * view is destroyed.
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
import cn.zalvetro.android.company.moudel.column.adapter.Column_ContentAdapter;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_TitleEvaluateBean;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentChapterHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentEvaluateHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentLineHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_ContentUnitHolder;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

@Deprecated
public class Column_ContentFragment extends BaseSubscriberLazyFragment {
    @BindView(R.id.column_menu_content_recycler_view)
    RecyclerView contentRv;
    @BindView(R.id.column_menu_content_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    View view;
    private Unbinder unbinder;

    private Column_ContentAdapter columnContentAdapter;

    /**
     * The lazy flag goes into arguments under this key, so it is kept when the system recreates
     * the fragment.
     */
    public static Column_ContentFragment newInstance(boolean lazyload) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyload);
        Column_ContentFragment fragment = new Column_ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // With a null parent, the root element's layout_ attributes have no parent to apply to and
        // are dropped.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.column_menu_activity, null);
        setContentView(view);

        // Binding must run before initView and initData, which use refreshLayout and contentRv.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();


    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The Unbinder kept from onCreateViewLazy nulls the bound fields, and calling it a second
        // time throws.
        unbinder.unbind();
    }

    @Override
    protected void onClick(View v) {

    }

    private void initView() {

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(getActivity()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        // The adapter is created here and used in initData, so initView must run first or initData
        // fails on a null adapter.
        columnContentAdapter = new Column_ContentAdapter(getActivity(), null);
    }


    protected void initData() {

        // Each register call maps a bean class to the holder that draws items of that class, and
        // every registration happens before setAdapter.
        columnContentAdapter.register(Column_MenuBean.ListBean.class, new Column_ContentChapterHolder(getActivity(), Column_ContentChapterHolder.CONTENT_MENU));
        columnContentAdapter.register(Column_MenuBean.ListBean.UnitBean.class, new Column_ContentUnitHolder(getActivity(), Column_ContentUnitHolder.CONTENT_UNIT));
        columnContentAdapter.register(Column_LineBean.class, new Column_ContentLineHolder());
        Column_ContentEvaluateHolder column_contentEvaluateHolder = new Column_ContentEvaluateHolder();
        columnContentAdapter.register(Column_TitleEvaluateBean.class, column_contentEvaluateHolder);

        // The default LinearLayoutManager lays items out vertically, one per row.
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(columnContentAdapter);
    }

}
