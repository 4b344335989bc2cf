/*
 * Shows course results for one keyword passed in the launching intent under "key". The keyword
 * appears as a tag, and matching courses fill a RecyclerView that asks for more pages when
 * scrolled to the bottom. onInit binds views and sets up the provider, initView configures the
 * refresh layout and loading state, and initData builds the adapters and sends the first request.
 * Replies come through the event bus to getSearchCourseResult, which reads the shared searchPage
 * and isRefresh fields to decide whether to replace or append the list. The back control and a tap
 * on the keyword tag both close the screen.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.adapter.Find_SearchResultAdapter;
import cn.zalvetro.android.company.moudel.find.adapter.Find_SearchResultTitleAdapter;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.holder.Find_FooterCourseHolder;
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyCourseItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 搜素结果界面，已废弃
 */

@Deprecated
public class  Find_SearchResultActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onInit fills these view fields, so nothing may touch them before that
     * call.
     */
    @BindView(R.id.find_search_result_state_layout)
    StateLayout stateLayout;
    @BindView(R.id.find_search_result_back_content)
    ViewGroup backContent;
    @BindView(R.id.find_search_result_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.find_search_result_flow_content)
    ViewGroup flowContent;
    @BindView(R.id.find_search_result_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.find_search_result_rv)
    RecyclerView resultRecyclerView;

    private FindProvider findProvider;
    private ImageView progressImageView;
    private Find_SearchResultTitleAdapter adapter;
    private Find_SearchResultAdapter searchAdapter;
    private Find_FooterCourseHolder courseHolder;
    private LayoutInflater mInflater;
    /**
     * Read once from the intent; if it is null or empty, getSearchData shows the empty view and
     * sends no request.
     */
    private String keyWord;
    /**
     * One-based page index sent with each request. Only load-more increments it, so the first
     * request asks for page 1 and the next for page 2.
     */
    private int searchPage = 1;
    /**
     * True for the initial request and false for load-more. It is set before each request because
     * the reply arrives later on the event bus and uses it to replace or append results.
     */
    private boolean isRefresh;


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.find_activity_search_result);
        // Must run before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(Find_SearchResultActivity.this, R.color.zalvetro_titlebar_color));
        // Must be ready before initData, because getSearchData sends a request through it straight
        // away.
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);

        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mInflater = LayoutInflater.from(this);
        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Pull-down refresh is off, so only load-more at the bottom sends further requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request, and isRefresh is cleared so the reply is
                // appended.
                searchPage++;
                isRefresh = false;
                findProvider.getSearchCourseList(keyWord, searchPage + "", null);
            }
        });

        // The loading state shows an animated GIF from assets until a reply arrives;
        // getSearchCourseResult clears the GIF target.
        stateLayout.showProgressView();
        progressImageView = stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(progressImageView, "file:///android_asset/zalvetro_moudle_loading.gif", AllImageConfig.getMoudleImageConfig(), null);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The activity must be started with extras, and the keyword is stored under "key".
        keyWord = getIntent().getExtras().getString("key");
        List<String> data = new ArrayList<>();
        data.add(keyWord);
        adapter = new Find_SearchResultTitleAdapter(this, data);
        tagFlowLayout.setAdapter(adapter);

        searchAdapter = new Find_SearchResultAdapter(this, null);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(searchAdapter);
        courseHolder = new Find_FooterCourseHolder(this);
        // courseHolder renders course beans in the result list and also carries the click listener
        // set in initListener.
        searchAdapter.register(Zalvetro_FindBean.CoursesBeanX.class, courseHolder);
        // Runs after courseHolder and adapter exist, since initListener uses both.
        initListener();

        getSearchData();
    }

    /**
     * 获取搜索请求过来的数据
     */
    private void getSearchData() {
        // With no keyword, the empty view is shown and no request is made.
        if (TextUtils.isEmpty(keyWord)) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showProgressView();
            isRefresh = true;
            findProvider.getSearchCourseList(keyWord, searchPage + "", null);
        }
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.find_search_result_back_content)
    public void finishThisPage() {
        finish();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // A tapped course opens Column_InfoActivity with its course_id under "str_course_id"; a
        // null bean shows an error message instead.
        courseHolder.setOnCourseItemClickListener(new OnClassifyCourseItemClickListener() {
            @Override
            public void courseItemClickListener(Zalvetro_FindBean.CoursesBeanX bean) {
                if (bean != null) {
                    String courseId = bean.getCourse_id();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("str_course_id", courseId);
                    ActivitySkipUtil.skipActivity(Find_SearchResultActivity.this, Column_InfoActivity.class, mBundle);

                } else {
                    loadError("数据错误");
                }
            }
        });

        // Tapping the keyword tag closes this screen.
        adapter.setOnItemClickListener(new Find_SearchResultTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                finish();
            }
        });
    }

    /**
     * Receives search replies posted under this tag; code "0" means success and info holds the
     * course array. For example, a first reply with 10 items replaces the list, a load-more reply
     * with 10 items appends them, and a load-more reply with an empty array turns load-more off.
     */
    @Subscriber(tag = "get_search_course_list_tag")
    protected void getSearchCourseResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // The loading GIF and the load-more footer are stopped for every reply, whether it
        // succeeded or not.
        ImageLoadProvider.clearTarget(progressImageView);
        refreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");
            if (info != null && info.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                List<Zalvetro_FindBean.CoursesBeanX> coursesBeanXes = info.toJavaList(Zalvetro_FindBean.CoursesBeanX.class);
                if (isRefresh) {
                    searchAdapter.updateAllDatas(coursesBeanXes);
                } else {
                    searchAdapter.loadMoreDatas(coursesBeanXes);
                }
            } else {
                // An empty first page shows the empty view.
                if (isRefresh) {
                    stateLayout.showEmptyView();
                } else {
                    if (searchPage == 1) {

                    } else {
                        // An empty later page means there are no more results, so load-more is
                        // turned off.
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
            }
        } else {
            // A non-zero code shows the server's context message and puts the empty view over any
            // list.
            stateLayout.showEmptyView();
            loadError(context, 2);
        }

    }

}
