/*
 * Shows the user's collected items as a pinned-section list, grouped under headers, with
 * pull-to-refresh and paging. Pulling or loading more asks the provider for a page, and the page
 * arrives later in getUserNoteList through the event-bus tag. That method flattens the groups into
 * header and item rows. It then either replaces or appends them, depending on isRefresh, and moves
 * the paging cursor last_id. A delete request stores the row position in mPosition, and
 * deleteUserCollections removes that row once the server confirms.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_CollectionAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionList;
import cn.zalvetro.android.company.moudel.mine.impl.OnCollectionSectionItemClickListener;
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
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * desc:个人中心-我的收藏-专栏 fragment
 */

public class MineCollectionColumnFrg extends BaseSubscriberLazyFragment {
    /**
     * Filled in by ButterKnife.bind in onCreateViewLazy and set back to null by unbinder.unbind in
     * onDestroyViewLazy, like the two views below.
     */
    @BindView(R.id.mine_collection_column_status_layout_content)
    StateLayout stateLayout;
    @BindView(R.id.mine_collection_column_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_setting_collection_column_section_lv)
    PinnedSectionListView sectionLv;
    private Mine_CollectionAdapter collcetionAdapter;
    private MineProvider mineProvider;
    View view;
    private Unbinder unbinder;
    /**
     * Paging cursor, the collect_id of the last item of the last non-empty group received; "0"
     * means no item has been seen yet.
     */
    private String last_id = "0";
    /**
     * Read when a page arrives, to replace the rows (true) or append them (false); each listener
     * sets it right after issuing its request.
     */
    private boolean isRefresh = false;

    /**
     * The lazy-load flag goes into the arguments under the key passed here.
     */
    public static MineCollectionColumnFrg newInstance(boolean lazyLoad) {
        Bundle b = new Bundle();
        b.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MineCollectionColumnFrg fragment = new MineCollectionColumnFrg();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        // Inflates and binds whenever no view is held. The view is dropped when it is destroyed.
        if (view == null) {
            view = inflater.inflate(R.layout.mine_collection_column_fragment, null);
            setContentView(view);
            unbinder = ButterKnife.bind(this, view);
            // initView must run before initData, because it creates the provider and the adapter
            // that initData uses and that the refresh started there needs.
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Clears the three bound views, and dropping view makes the next onCreateViewLazy inflate
        // and bind again.
        unbinder.unbind();
        view = null;
    }

    private void initView() {
        // The provider sends its requests through this fragment's publisher; replies come back to
        // the @Subscriber methods by tag.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        stateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        // The progress view stays up until the first list response switches the state.
        stateLayout.showProgressView();
        initRefreshLayout();
    }

    /**
     * Adapter position of the row whose delete is pending; only one is held, so a second delete
     * before the first reply overwrites it.
     */
    private int mPosition;

    private void initRefreshLayout() {
        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(getActivity());
        ZalvetroRefreshFooter footerView = new ZalvetroRefreshFooter(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(footerView);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A null cursor asks for the first page.
                mineProvider.getUserCollectionList(null, null);
                isRefresh = true;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A cursor still at "0" is sent as null, so loading more before any item has
                // arrived fetches the first page.
                mineProvider.getUserCollectionList((("0").equals(last_id)) ? null : last_id, null);
                isRefresh = false;
            }
        });
        collcetionAdapter = new Mine_CollectionAdapter(getActivity());
        sectionLv.setAdapter(collcetionAdapter);
    }

    private void initData() {
        // Starting the refresh calls onRefresh, which requests the first page.
        refreshLayout.startRefresh();
        collcetionAdapter.setOnDeleteClickListener(new Mine_CollectionAdapter.OnDeleteItemClickListener() {
            @Override
            public void sectionNotesStatus(String collect_id, int position) {
                // Remembered so deleteUserCollections knows which row to drop when the reply
                // arrives.
                mPosition = position;
                mineProvider.deleteUserCollection(collect_id);
                loadStart("\u6570\u636e\u8bf7\u6c42\u4e2d...");
            }
        });
        collcetionAdapter.setOnCollectionSectionItemClickListener(new OnCollectionSectionItemClickListener() {
            @Override
            public void collectionSectionItemClickListener(Mine_CollectionDataBean bean) {
                // A null bean is ignored, and a bean without a section id shows an error instead
                // of opening the column.
                if (bean != null) {
                    String id = bean.getSection_id();
                    if (!TextUtils.isEmpty(id)) {
                        MineHostColumnActivity.startColumnSectionAc(getActivity(), id);
                    } else {
                        loadError("\u6570\u636e\u9519\u8bef");
                    }
                }
            }
        });
    }

    /**
     * Only marks the next received page to replace the list; it issues no request.
     */
    public void updateRecyclerViewData() {
        isRefresh = true;
    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Stops both the refresh and the load-more animations whichever one was running; a code of "0"
     * means success.
     */
    @Subscriber(tag = "get_user_collection_list_tag")
    protected void getUserNoteList(HttpMethod data) {
        String code = data.data().getString("code");
        String context = data.data().getString("context");
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if (("0").equals(code)) {
            JSONArray array = data.data().getJSONArray("info");
            // A null or empty info array takes the empty branch below.
            if (array != null && array.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                // Flattens groups into rows for the pinned list. Each group becomes one header
                // (mType SECTION) holding its item count as a string, followed by its items (mType
                // ITEM). For example, groups of 2 and 3 items give 7 rows: H,i,i,H,i,i,i.
                List<Mine_CollectionList> collectionLists = array.toJavaList(Mine_CollectionList.class);
                List<Mine_CollectionDataBean> cDataBeen = new ArrayList<>();
                for (int i = 0; i < collectionLists.size(); i++) {
                    Mine_CollectionList collectionList = collectionLists.get(i);
                    Mine_CollectionDataBean dataBean = new Mine_CollectionDataBean();
                    dataBean.setDatetime(collectionList.getDatetime());
                    dataBean.setItemCount(collectionLists.get(i).getCollectdata().size() + "");
                    dataBean.mType = Mine_CollectionDataBean.SECTION;
                    cDataBeen.add(dataBean);
                    for (int j = 0; j < collectionLists.get(i).getCollectdata().size(); j++) {
                        Mine_CollectionList.CollectdataBean cd = collectionLists.get(i).getCollectdata().get(j);
                        Mine_CollectionDataBean collectionDataBean = new Mine_CollectionDataBean();
                        collectionDataBean.mType = Mine_CollectionDataBean.ITEM;
                        collectionDataBean.setUnit_title(cd.getUnit_title());
                        collectionDataBean.setSection_id(cd.getSection_id());
                        collectionDataBean.setChapter_part(cd.getChapter_part());
                        collectionDataBean.setChapter_title(cd.getChapter_title());
                        collectionDataBean.setCollect_id(cd.getCollect_id());
                        collectionDataBean.setCreatetime(cd.getCreatetime());
                        collectionDataBean.setCourse_pic(cd.getCourse_pic());
                        collectionDataBean.setCourse_title(cd.getCourse_title());
                        collectionDataBean.setVERSION(cd.getVERSION());
                        // Only the last item of each group moves the cursor, so it ends on the
                        // last item of the last non-empty page group. A group with zero items adds
                        // just its header and leaves last_id unchanged.
                        if (j == collectionLists.get(i).getCollectdata().size() - 1) {
                            last_id = cd.getCollect_id();
                            collectionDataBean.setItemLast(true);
                        }
                        cDataBeen.add(collectionDataBean);
                    }
                }
                // Refresh replaces the adapter's rows; load-more appends them after the rows
                // already shown.
                if (isRefresh) {
                    collcetionAdapter.updateCollectionData(cDataBeen);
                } else {
                    collcetionAdapter.loadMoreData(cDataBeen);
                }
            } else {
                // An empty page on load-more keeps the rows already shown; an empty refresh clears
                // them. The empty view appears only when the adapter has nothing.
                if (isRefresh)
                    collcetionAdapter.updateCollectionData(new ArrayList<Mine_CollectionDataBean>());
                if (collcetionAdapter.getItemCount() == 0)
                    stateLayout.showEmptyView();
            }
        } else {
            // A failed page shows the empty view only when no rows are displayed.
            if (collcetionAdapter.getItemCount() == 0)
                stateLayout.showEmptyView();
            // The server's message is shown whether or not rows remain visible.
            loadError(context, 2);
        }
    }

    /**
     * Handles the reply to deleteUserCollection; on success the row saved in mPosition is removed
     * locally instead of reloading the list.
     */
    @Subscriber(tag = "delete_user_collection_tag")
    protected void deleteUserCollections(HttpMethod data) {
        String code = data.data().getString("code");
        String context = data.data().getString("context");
        if ("0".equals(code)) {
            loadOk(context);
            collcetionAdapter.deleteItemByPosition(mPosition);
        } else {
            loadError(context, 2);
        }
    }
}
