/*
 * Shows the column results of a keyword search in a list that loads further pages when pulled up.
 * A caller starts a search through getColumnListData, which saves the keyword and sends the first
 * request. Pulling up the list sends follow-up requests with the same keyword, the update time of
 * the last row received and the depth value from the server. A new search and a follow-up both
 * reply on the same event tag, so getUserListData uses the isRefresh flag to tell them apart: a
 * new search replaces the list and picks the state view, and a follow-up page is appended.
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
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.adapter.FindComplexColumnAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;
import cn.zalvetro.android.company.moudel.find.holder.FindComplexColumnHolder;
import cn.zalvetro.android.company.moudel.find.impl.OnComplexColumnItemClickListener;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class FindComplexColumnFrag extends BaseSubscriberLazyFragment {
    @BindView(R.id.find_complex_dynamic_recycler_view) RecyclerView      columnRecyclerView;
    @BindView(R.id.find_complex_dynamic_refresh_layout) TwinklingRefreshLayout columnRefreshLayout;
    @BindView(R.id.find_complex_dynamic_state_layout) StateLayout columnStateLayout;
    private Unbinder unbinder;

    private TextView progressTv;

    private FindComplexColumnAdapter complexColumnAdapter;
    private FindComplexColumnHolder  complexColumnHolder;
    private FindProvider findProvider;

    /**
     * Depth value taken from each successful reply and sent back with the next load-more request;
     * it stays empty until the first reply arrives.
     */
    private String depth   = "";
    /**
     * Paging cursor: the update time of the last row received. A reply with no rows leaves it
     * unchanged.
     */
    private String last_id;
    /**
     * Keyword of the current search, sent again with every load-more request.
     */
    private String userKey = "";
    /**
     * True while the request in flight is a new search and false for a load-more; the reply
     * handler replaces the list or appends to it based on this flag.
     */
    private boolean isRefresh;

    /**
     * The lazy-load flag is stored in the arguments bundle, so it is kept when the framework
     * recreates the fragment.
     */
    public static FindComplexColumnFrag newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        FindComplexColumnFrag fragment = new FindComplexColumnFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cached root view; while it is non-null, the views are already inflated and bound for the
     * current view lifetime.
     */
    View view;

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        // Inflation, binding and listener setup run once per view. onDestroyViewLazy clears the
        // cached view, so a recreated view is inflated and bound again.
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

        // From here until the next onCreateViewLazy binds again, the bound view fields are null.
        unbinder.unbind();
        view = null;
    }

    @Override protected void onClick(View view) {

    }

    private void initView() {
        // Only pull-up loading is enabled; there is no header and refresh is switched off, so the
        // list is replaced only when a new search runs.
        columnRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        columnRefreshLayout.setBottomView(new ZalvetroRefreshFooter(getActivity()));
        columnRefreshLayout.setEnableLoadmore(true);
        columnRefreshLayout.setEnableRefresh(false);
        columnRefreshLayout.setMaxBottomHeight(1000);
        columnRefreshLayout.setMaxHeadHeight(1000);

        // The extra view is the idle state shown before any search runs. It holds a hint telling
        // the user to type a column name or keyword.
        View extraView = LayoutInflater.from(getActivity()).inflate(R.layout.find_complex_info_extra_view, null);
        TextView extraTv = ButterKnife.findById(extraView, R.id.find_complex_info_extra_view_tv);
        extraTv.setText("输入专栏名或关键字以搜索专栏");
        columnStateLayout.addExtraView(extraView);

        // progressTv is kept in a field so each new search can rewrite the progress message with
        // its keyword.
        progressTv = ButterKnife.findById(columnStateLayout.getProgressView(), R.id.find_complex_info_progress_view_tv);
        ImageView progressImageView = columnStateLayout.getProgressImageView();

        progressTv.setText("正在搜索相关专栏");
        Animation      rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        LinearInterpolator linearInter = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInter);
        // The rotation starts once, at setup, and is not restarted for each search.
        progressImageView.startAnimation(rotateAnimation);

        columnStateLayout.showExtraView();
    }

    private void initData() {
        // The last argument of every getComplexSearchResult call is the event tag that
        // getUserListData subscribes to.
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);

        // The adapter starts with no data; rows arrive only through updateAllData and loadMoreData
        // in the reply handler.
        complexColumnAdapter = new FindComplexColumnAdapter(null);
        complexColumnHolder = new FindComplexColumnHolder(getActivity());
        // The holder is kept in a field so initListener can attach the row click callback to it.
        complexColumnAdapter.register(FindComplexColumnBean.class, complexColumnHolder);

        columnRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        columnRecyclerView.setAdapter(complexColumnAdapter);

        initListener();
    }

    private void initListener() {
        columnRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                isRefresh = false;

                // Sends the saved keyword with the current cursor and depth, asks for ten rows,
                // and uses the shared reply tag.
                findProvider.getComplexSearchResult("3", userKey, last_id, "10", depth, "result_in_complex_column_tag");
            }
        });

        complexColumnHolder.setOnCourseItemClickListener(new OnComplexColumnItemClickListener() {
            @Override public void complexColumnItemClickListener(int position, FindComplexColumnBean columnBean) {
                Bundle mBundle = new Bundle();
                // The detail screen receives the course id of the clicked column under the key
                // str_course_id.
                mBundle.putString("str_course_id", columnBean.getCourse_id());
                ActivitySkipUtil.skipActivity(getActivity(), Column_InfoActivity.class, mBundle);
            }
        });
    }

    public void getColumnListData(String userKeyWord) {
        // A null or empty keyword is ignored, and the current list and state stay as they are.
        if (!TextUtils.isEmpty(userKeyWord)) {
            progressTv.setText("正在搜索 “" + userKeyWord + "” 相关专栏");
            columnStateLayout.showProgressView();

            userKey = userKeyWord;
            isRefresh = true;

            // The first page is requested with no cursor and no depth.
            findProvider.getComplexSearchResult("3", userKeyWord, null, "10", null, "result_in_complex_column_tag");
            // The cursor is cleared right after the request is sent; a non-empty reply then sets
            // it from the last row.
            last_id = "";
        }
    }

    /**
     * Handles every reply on the column tag, for new searches and load-mores alike. finishLoadmore
     * runs first, so the footer closes whether the request succeeded or failed.
     */
    @Subscriber(tag = "result_in_complex_column_tag")
    protected void getUserListData(HttpMethod method) {
        String code    = method.data().getString("code");
        String context = method.data().getString("context");

        columnRefreshLayout.finishLoadmore();

        if ("0".equals(code)) {
            JSONObject              info                = method.data().getJSONObject("info");
            // Depth is saved from every successful reply, including one with no rows.
            depth = info.getString("depth");

            JSONArray               users               = info.getJSONArray("course");
            List<FindComplexColumnBean> columnBeanList = users.toJavaList(FindComplexColumnBean.class);

            // Example: a search that returns 10 rows shows the content, fills the list and sets
            // last_id to the update time of row 10. A following load-more that returns 0 rows
            // leaves both the list and the cursor as they were.
            if (isRefresh) {
                if (columnBeanList.size() == 0) {
                    columnStateLayout.showEmptyView();
                } else {
                    columnStateLayout.showContentView();

                    complexColumnAdapter.updateAllData(columnBeanList);

                    last_id = columnBeanList.get(columnBeanList.size() - 1).getUpdatetime();
                }
            } else {
                if (columnBeanList.size() != 0) {
                    complexColumnAdapter.loadMoreData(columnBeanList);

                    last_id = columnBeanList.get(columnBeanList.size() - 1).getUpdatetime();
                }
            }
        } else {
            // Any code other than "0" shows the server's context message through loadError; the
            // list, cursor and depth stay unchanged.
            loadError(context, 2);
        }
    }
}
