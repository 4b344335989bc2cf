/*
 * Shows the user's collection list as pinned sections with pull-to-refresh, load-more paging and
 * per-entry deletion. onInit binds the views, sets up mineProvider, then initView builds the title
 * bar, refresh layout and adapter, and initData starts the first refresh and registers the
 * adapter's listeners. The refresh listeners and the delete listener send requests through
 * mineProvider. Their replies arrive in the two @Subscriber methods, matched by tag. isRefresh,
 * last_id and mPosition are written when a request is sent and read when its reply arrives, so
 * they carry state between the two halves.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_CollectionAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionList;
import cn.zalvetro.android.company.moudel.mine.impl.OnCollectionSectionItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.widget.statelayout.FadeScaleViewAnimProvider;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 收藏列表
 */
@Deprecated
public class Mine_CollectionActivity extends BaseActivity {
    /**
     * Adapter position of the entry whose deletion is pending, read by deleteUserCollections; only
     * one slot exists, so a second delete tapped before the first reply replaces it.
     */
    private int mPosition;


    /**
     * Filled by ButterKnife.bind in onInit and null before that call.
     */
    @BindView(R.id.mine_collection_status_layout_content)
    StateLayout stateLayout;
    @BindView(R.id.mine_collection_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_setting_collection_section_lv)
    PinnedSectionListView sectionLv;

    private Mine_CollectionAdapter collcetionAdapter;
    private MineProvider mineProvider;
    private String TAG = "";

    private String last_id = "0";//加载更多时的id
    /**
     * Set by whichever refresh listener fired last; getUserNoteList uses it to choose between
     * replacing and appending rows.
     */
    private boolean isRefresh = false;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.mine_activity_collection);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        //初始化provider
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        // initView must precede initData, since it creates the adapter that initData registers
        // listeners on.
        initView();
        initData();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("收藏集");
        mTitleBar.showNextButton(false);
        stateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        // The list stays hidden behind the progress view until the first non-empty reply makes it
        // visible and shows the content.
        refreshLayout.setVisibility(View.GONE);
        stateLayout.showProgressView();
        initRefreshLayout();
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(this);
        ZalvetroRefreshFooter footerView = new ZalvetroRefreshFooter(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(footerView);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //刷新加载
                mineProvider.getUserCollectionList(null,null);

                isRefresh = true;

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载更多
                mineProvider.getUserCollectionList("0".equals(last_id) ? null : last_id,null);
                isRefresh = false;
            }
        });
        //初始化adapter
        collcetionAdapter = new Mine_CollectionAdapter(Mine_CollectionActivity.this);
        // The adapter exists from here on, which initData and both subscribers rely on.
        sectionLv.setAdapter(collcetionAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Starting the refresh programmatically sends the first request through the same onRefresh
        // path as a user pull.
        refreshLayout.startRefresh();
        collcetionAdapter.setOnDeleteClickListener(new Mine_CollectionAdapter.OnDeleteItemClickListener() {
            @Override
            public void sectionNotesStatus(String id, int position) {
                // The position is kept before the request is sent, because the reply carries no
                // position and deleteUserCollections needs one to remove the row.
                mPosition = position;
                mineProvider.deleteUserCollection(id);//删除收藏集
                loadStart("数据请求中...");
            }
        });
        collcetionAdapter.setOnCollectionSectionItemClickListener(new OnCollectionSectionItemClickListener() {
            @Override
            public void collectionSectionItemClickListener(Mine_CollectionDataBean bean) {
                // A null bean is ignored, and an entry without a section_id shows an error instead
                // of opening the section.
                if (bean != null) {
                    String section_id = bean.getSection_id();
                    if (!TextUtils.isEmpty(section_id)) {
                        MineHostColumnActivity.startColumnSectionAc(Mine_CollectionActivity.this, section_id);
                    } else {
                        loadError("数据错误");
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(View view) {
    }

    @Subscriber(tag = "get_user_collection_list_tag")
    protected void getUserNoteList(HttpMethod data) {
        String code = data.data().getString("code");
        String context = data.data().getString("context");
        // Both indicators are finished on every reply, so whichever of refresh or load-more is
        // running stops, whether the reply succeeded or not.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        // Only the code "0" counts as success; every other code, including null, goes to the error
        // branch.
        if ("0".equals(code)) {
            JSONArray jsonArray = data.data().getJSONArray("info");
            if (jsonArray != null && jsonArray.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();

                // Each group becomes one header row (mType SECTION), followed by its entries (mType
                // ITEM), with the group's last entry flagged. For groups of 2 and 3 entries this
                // gives 7 rows. A group with no entries adds only a header with count "0" and
                // leaves last_id unchanged.
                List<Mine_CollectionList> collectionLists = jsonArray.toJavaList(Mine_CollectionList.class);
                List<Mine_CollectionDataBean> temp = new ArrayList<>();
                for (int i = 0; i < collectionLists.size(); i++) {
                    Mine_CollectionList collectionList = collectionLists.get(i);
                    Mine_CollectionDataBean collectionDataBean = new Mine_CollectionDataBean();
                    collectionDataBean.setDatetime(collectionList.getDatetime());
                    // The header's count is the number of entries in the group, stored as text, so
                    // a group of 3 gives "3".
                    collectionDataBean.setItemCount(collectionLists.get(i).getCollectdata().size() + "");
                    collectionDataBean.mType = Mine_CollectionDataBean.SECTION;
                    temp.add(collectionDataBean);
                    for (int j = 0; j < collectionLists.get(i).getCollectdata().size(); j++) {
                        Mine_CollectionList.CollectdataBean collectdataBean =
                                collectionLists.get(i).getCollectdata().get(j);
                        Mine_CollectionDataBean dataItem = new Mine_CollectionDataBean();
                        dataItem.mType = Mine_CollectionDataBean.ITEM;
                        dataItem.setUnit_title(collectdataBean.getUnit_title());
                        dataItem.setSection_id(collectdataBean.getSection_id());
                        dataItem.setChapter_part(collectdataBean.getChapter_part());
                        dataItem.setChapter_title(collectdataBean.getChapter_title());
                        dataItem.setCollect_id(collectdataBean.getCollect_id());
                        dataItem.setCreatetime(collectdataBean.getCreatetime());
                        dataItem.setCourse_pic(collectdataBean.getCourse_pic());
                        dataItem.setCourse_title(collectdataBean.getCourse_title());
                        dataItem.setVERSION(collectdataBean.getVERSION());
                        // After the loops, last_id holds the id of the last entry of the last
                        // non-empty group. For groups [a, b] and [c], it ends as c's collect_id,
                        // the cursor for the next page.
                        if (j == collectionLists.get(i).getCollectdata().size() - 1) {
                            //设置最后一个item
                            last_id = collectdataBean.getCollect_id();
                            dataItem.setItemLast(true);
                        }
                        temp.add(dataItem);
                    }
                }
                // A refresh replaces all rows with this page, and a load-more appends this page
                // after the current rows.
                if (isRefresh) {
                    //刷新
                    collcetionAdapter.updateCollectionData(temp);
                } else {
                    //加载更多
                    collcetionAdapter.loadMoreData(temp);
                }
            } else {
                // An empty refresh clears the rows. An empty page on an empty adapter shows the
                // empty view. Otherwise it means no more pages, and existing rows stay.
                if (isRefresh)
                    collcetionAdapter.updateCollectionData(new ArrayList<Mine_CollectionDataBean>());
                // The adapter's count is checked after any clearing above, so an empty refresh
                // always ends on the empty view.
                if (collcetionAdapter.getItemCount() == 0) {
                    stateLayout.showEmptyView();
                } else {
                    loadOk("已全部加载");
                }
            }

        } else {
            // A non-"0" code shows the empty view only when no rows are listed.
            if (collcetionAdapter.getItemCount() == 0)
                stateLayout.showEmptyView();
            // The server's context text is shown as the error message.
            loadError(context, 2);
        }
    }

    /**
     * Handles the reply to a delete started from the adapter's listener.
     */
    @Subscriber(tag = "delete_user_collection_tag")
    protected void deleteUserCollections(HttpMethod data) {
        String code = data.data().getString("code");
        String context = data.data().getString("context");
        // On success the server message is shown and the row at the stored position is removed. On
        // failure the list is left as it was.
        if ("0".equals(code)) {
            loadOk(context);
            collcetionAdapter.deleteItemByPosition(mPosition);
        } else {
            loadError(context, 2);
        }
    }

}
