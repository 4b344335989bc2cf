/*
 * Sets up a find screen with a pull-to-refresh list and a title bar that swaps between a search
 * bar and a category bar. onInit binds the views and runs initView, which configures the refresh
 * layout and creates one category popup. The click methods show that popup with the category bar,
 * close it and restore the search bar, or open the search screen. Refresh and load-more each end
 * their indicator after a fixed delay, and initData is empty.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.activity.Find_SearchActivity;
import cn.zalvetro.android.company.moudel.find.view.Zalvetro_FindPopupClassify;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@Deprecated
public class Zalvetro_FindFrag extends BaseSubscriberFragment {

    private View view;
    private Unbinder bind;
    private String TAG = "";
    @BindView(R.id.find_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.find_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.find_title_classify)
    ImageView classifyIv;
    @BindView(R.id.find_content_title)
    ViewGroup contentClassify;
    @BindView(R.id.find_content_classify_content)
    ViewGroup classifyContent;
    @BindView(R.id.find_content_search_title)
    ViewGroup searchContent;
    private static final int SPAN_COUNT = 3;
    private Items findItems;
    private MultiTypeAdapter findRecyclerAdapter;
    /**
     * Created once in initPopuWindow and reused for every show and close, so the click methods
     * need initView to have run.
     */
    private Zalvetro_FindPopupClassify popupClassify;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.find_fragment, container, false);
        // Views must be bound before initView configures refreshLayout.
        bind = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields; bind is set in onInit, so this assumes onInit ran.
        bind.unbind();
    }

    private void initView() {
        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(getActivity());
        ZalvetroRefreshFooter footerView = new ZalvetroRefreshFooter(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(footerView);
        // Caps the pull-down distance of the header at 140.
        refreshLayout.setMaxHeadHeight(140);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each pull posts to a new Handler, which finishes the callback's refreshLayout
                // 2000 ms later; onLoadMore below does the same for the footer.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        initPopuWindow();
    }

    private void initPopuWindow() {
        popupClassify = new Zalvetro_FindPopupClassify(getActivity());
        popupClassify.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    protected void initData() {

    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.find_title_vp_classify)
    public void showPopuWindow() {
        // The search bar is hidden and the category bar shown before the popup, so exactly one of
        // the two bars is visible; closePopupWindow reverses both steps.
        searchContent.setVisibility(View.GONE);
        classifyContent.setVisibility(View.VISIBLE);
        // The popup is anchored to the title container, contentClassify.
        popupClassify.showPopupWindow(contentClassify);
    }

    @OnClick(R.id.find_classify_close)
    public void closePopupWindow() {
        searchContent.setVisibility(View.VISIBLE);
        classifyContent.setVisibility(View.GONE);
        popupClassify.dismiss();
    }

    @OnClick(R.id.find_search_title_tv)
    public void toSearch() {
        // Opens the search activity with no extras.
        ActivitySkipUtil.skipActivity(getActivity(), Find_SearchActivity.class);
    }

    private void popWindow() {

    }
}
