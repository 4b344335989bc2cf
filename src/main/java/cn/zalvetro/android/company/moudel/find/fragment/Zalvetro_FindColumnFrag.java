/*
 * Shows a pull-to-refresh grid of find-page content and sends taps on its items to the matching
 * screens. onInit binds the views, takes the shared FindProvider, sets up the refresh layout, grid
 * and holders, and then requests the index data. The reply arrives through the event bus at
 * getDynamicIndexResult, matched by tag, which fills the adapter. Slideshow, course and category
 * holders are kept in fields so click listeners can be attached to them after registration. Taps
 * on the search area open the search screen.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindComplexActivity;
import cn.zalvetro.android.company.moudel.find.activity.Find_ClassifyActivity;
import cn.zalvetro.android.company.moudel.find.adapter.Find_ColumnAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindLine1;
import cn.zalvetro.android.company.moudel.find.bean.FindLine40;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;
import cn.zalvetro.android.company.moudel.find.holder.Find_BodyHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_CategoryHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_ColumnClassifyHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_Line40Holder;
import cn.zalvetro.android.company.moudel.find.holder.Find_LineHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_SlideHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_TimeFreeHolder;
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyItemClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnColumnBodyItemClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnFindTitleClickListener;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import org.simple.eventbus.Subscriber;

@Deprecated
public class Zalvetro_FindColumnFrag extends BaseSubscriberFragment {
    private View view;
    private Unbinder bind;
    private String TAG = "";
    @BindView(R.id.find_column_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.find_column_content_title)
    ViewGroup contentClassify;
    @BindView(R.id.find_search_content)
    ViewGroup searchContent;
    /**
     * Column count of the grid; course cells take one column each and all other rows take every
     * column.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Read by position in the span lookup; the adapter is built on this same list instance.
     */
    private Items findItems;
    private Find_ColumnAdapter findAdapter;
    /**
     * Kept after registration so initClickListener can set listeners on the holders that draw
     * slideshow, course and category items.
     */
    private Find_SlideHolder titleHolder;
    private Find_BodyHolder columnHolder;
    private Find_ColumnClassifyHolder classifyHolder;
    @BindView(R.id.find_column_state_layout)
    StateLayout stateLayout;
    @BindView(R.id.find_column_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * The progress view's image, kept so the loading gif can be cleared once a reply arrives.
     */
    private ImageView progressImageView;
    private FindProvider findProvider;
    @BindView(R.id.find_column_search_title_tv)
    TextView tvSearchTitle;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.find_column_fragment, container, false);
        bind = ButterKnife.bind(this, view);
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        // bind is set only in onInit, so this unbind relies on onInit having run; it releases the
        // bound view fields.
        super.onDestroy();
        bind.unbind();
    }

    private void initView() {
        // The progress state with its gif stays until getDynamicIndexResult switches to the
        // content view.
        stateLayout.showProgressView();
        progressImageView = stateLayout.getProgressImageView();
        ImageLoadProvider.loadGif(progressImageView, "file:///android_asset/zalvetro_find_loading.gif", AllImageConfig.getMoudleImageConfig(), null);

        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(getActivity()));
        // Load-more is off, so the only reload path here is pull-down refresh, which re-sends the
        // same index request as initData.
        refreshLayout.setEnableLoadmore(false);
        // Header and bottom views may each be dragged out to at most 1000.
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getFindDynamicIndex();
            }
        });
        // initRecyclerView must run before initClickListener, because the latter sets listeners on
        // holders created there.
        initRecyclerView();
        initClickListener();
    }

    private void initRecyclerView() {
        findItems = new Items();
        // Example: with SPAN_COUNT 3, three CoursesBean items in a row take one span each and fill
        // the row, while a slideshow, category, time-free or line item gets 3 and takes a row
        // alone.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // course items share a row, everything else spans the full width
                boolean isBody = findItems.get(position) instanceof Zalvetro_FindBean.ColumnBean.CoursesBean;

                if (isBody) {
                    return 1;
                } else {
                    return SPAN_COUNT;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        findAdapter = new Find_ColumnAdapter(getActivity(), findItems, null);

        //Holder注入
        titleHolder = new Find_SlideHolder(getActivity());
        // Each item class maps to one holder, and the adapter picks the holder by the class of
        // each item in the list.
        findAdapter.register(Zalvetro_FindBean.SlideshowBean.class, titleHolder);
        findAdapter.register(Zalvetro_FindCategory.class, new Find_CategoryHolder());

        Find_TimeFreeHolder freeHolder = new Find_TimeFreeHolder(getActivity());
        findAdapter.register(Zalvetro_FindBean.TimefreeBean.class, freeHolder);
        findAdapter.register(FindLine1.class, new Find_LineHolder());
        findAdapter.register(FindLine40.class, new Find_Line40Holder());
        columnHolder = new Find_BodyHolder(getActivity());
        findAdapter.register(Zalvetro_FindBean.ColumnBean.CoursesBean.class, columnHolder);

        classifyHolder = new Find_ColumnClassifyHolder(getActivity());
        // Any item that is a List, whatever its element type, is drawn by the classify holder.
        findAdapter.register(List.class, classifyHolder);

        recyclerView.setAdapter(findAdapter);
    }

    protected void initData() {
        getFindDynamicIndex();
    }

    private void getFindDynamicIndex() {
        // The tag must equal the @Subscriber tag on getDynamicIndexResult, or the reply is not
        // routed to it; the "0" argument goes to the provider unchanged.
        findProvider.getUserDynamicCommentList("0", "get_find_dynamic_index_main_tag");
    }

    @Override
    protected void onClick(View view) {

    }

    private void initClickListener() {
        titleHolder.setOnFindTitleClickListener(new OnFindTitleClickListener() {
            @Override
            public void titleClickListener(Zalvetro_FindBean.SlideshowBean bean) {
                // The slideshow's ext value is used as the course id; a null bean shows an error
                // instead of opening a screen.
                if (bean != null) {
                    String courseId = bean.getExt();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("str_course_id", courseId);
                    ActivitySkipUtil.skipActivity(getActivity(), Column_InfoActivity.class, mBundle);
                } else {
                    loadError("数据错误");
                }
            }
        });


        classifyHolder.setClassifyItemClickListener(new OnClassifyItemClickListener() {
            @Override
            public void classifyItemClickListener(Zalvetro_FindBean.TypeBean bean) {
                // The whole bean is passed as a Serializable under "find_classify_bean" to the
                // classify screen.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("find_classify_bean", bean);
                ActivitySkipUtil.skipActivity(getActivity(), Find_ClassifyActivity.class, mBundle);
            }
        });

        columnHolder.setOnBodyItemClickListener(new OnColumnBodyItemClickListener() {
            @Override
            public void bodyItemClickListener(Zalvetro_FindBean.ColumnBean.CoursesBean bean) {
                // Course taps open the same course screen as slideshow taps under the same
                // "str_course_id" key, here filled from the course id.
                if (bean != null) {
                    String courseId = bean.getCourse_id();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("str_course_id", courseId);
                    ActivitySkipUtil.skipActivity(getActivity(), Column_InfoActivity.class, mBundle);
                } else {
                    loadError("数据错误");
                }
            }
        });
    }

    @OnClick(R.id.find_search_content)
    public void toSearch() {
        // Opens the combined find screen with 0 as its second argument; the binding class routes
        // taps on the search area here.
        FindComplexActivity.startFindAc(getActivity(), 0);
    }

    private void popWindow() {

    }


    /**
     * The event bus calls this for responses posted with this tag. Progress, gif and the refresh
     * indicator are cleared before the code is checked, so neither success nor failure leaves them
     * running. When code is "0", "info" is parsed into Zalvetro_FindBean and replaces all adapter
     * data. Any other code, including a missing one, goes to loadError with the "context" text.
     */
    @Subscriber(tag = "get_find_dynamic_index_main_tag")
    protected void getDynamicIndexResult(HttpMethod method) {
        // Both fields are read up front, but context is used only when code is not "0".
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        stateLayout.showContentView();
        ImageLoadProvider.clearTarget(progressImageView);
        refreshLayout.finishRefreshing();
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            Zalvetro_FindBean zalvetro_findBean = JSON.toJavaObject(info, Zalvetro_FindBean.class);
            // The whole parsed bean goes to updateAllDatas, and turning it into grid items is left
            // to the adapter.
            findAdapter.updateAllDatas(zalvetro_findBean);
        } else {
            loadError(context, 2);
        }
    }
}
