/*
 * Shows the user's study notes as a pinned-section list grouped by date, with pull-to-refresh and
 * paging. onInit binds the views, sets up the provider and starts a refresh. Each refresh or
 * load-more calls the provider, and the reply arrives at the subscriber tagged
 * "get_user_note_list_tag". That subscriber flattens the groups into section and item rows, then
 * either replaces or appends the adapter data. Tapping a note's status opens a bottom sheet whose
 * actions also call the provider; their replies reach two other subscribers, which act on the row
 * captured in fields when the sheet was opened.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_StudyNotesAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_StudyNotesDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_StudyNotesList;
import cn.zalvetro.android.company.moudel.mine.impl.OnStudyNoteItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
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

public class Mine_StudyNotesActivity extends BaseActivity {

    @BindView(R.id.mine_study_notes_status_layout_content)
    StateLayout stateLayout;
    @BindView(R.id.mine_study_notes_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    private MineProvider mineProvider;

    @BindView(R.id.mine_study_notes_collection_section_lv)
    PinnedSectionListView studyNotesLv;
    private Mine_StudyNotesAdapter studyNotesAdapter;

    private String TAG = "";

    /**
     * Load-more cursor: the note id of the last item in the most recently received page. While it
     * is "0", load-more sends null, the same request as a refresh.
     */
    private String last_id = "0";

    /**
     * Tells the list subscriber whether a reply should replace the adapter data (true, after
     * pull-down) or be appended to it (false, after load-more).
     */
    private boolean isRefresh = false;

    /**
     * These fields hold the row whose status label was tapped last; the status and delete
     * subscribers act on these values, not on anything carried in the reply.
     */
    private View convertView;
    private TextView mTvStatus;
    private int mPosition;
    private String mIsPublic;
    private Mine_StudyNotesDataBean mNoteDataBean;


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because it looks up the bound views in the
        // inflated layout.
        setContentView(R.layout.mine_activity_study_notes);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        // The provider must exist before initData starts a refresh, since the refresh listener
        // calls it.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);

        initView();

        initData();
    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("学习笔记");
        mTitleBar.showNextButton(false);

        stateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        // The list stays hidden behind the progress view until the first non-empty page arrives
        // and the subscriber makes it visible.
        refreshLayout.setVisibility(View.GONE);
        stateLayout.showProgressView();

        initRefreshLayout();

    }

    private void initRefreshLayout() {
        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(this);
        ZalvetroRefreshFooter bottemView = new ZalvetroRefreshFooter(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(bottemView);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A null cursor asks for the first page.
                mineProvider.getUserNoteList(null, null);
                isRefresh = true;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, with last_id "57" the page after note 57 is requested.
                mineProvider.getUserNoteList("0".equals(last_id) ? null : last_id, null);
                isRefresh = false;
            }
        });


        // The adapter is created here, so initData, which registers listeners on it, must run
        // after initRefreshLayout.
        studyNotesAdapter = new Mine_StudyNotesAdapter(this);
        studyNotesLv.setAdapter(studyNotesAdapter);
    }

    private void initData() {
        // startRefresh fires onRefresh, which sends the first request.
        refreshLayout.startRefresh();

        //设置学习笔记状态 公开/私密
        studyNotesAdapter.setOnSectionNotesStatusClickListener(new Mine_StudyNotesAdapter.OnSectionNotesStatusClickListener() {
            @Override
            public void sectionNotesStatus(View view, TextView tvStatus, String note_id, String isPublic, int position, Mine_StudyNotesDataBean item) {
                // Capture the tapped row for the reply handlers, which run after the sheet has
                // closed.
                convertView = view;
                mTvStatus = tvStatus;
                mPosition = position;
                mIsPublic = isPublic;
                mNoteDataBean = item;
                showModifyDialog(note_id, isPublic);
            }
        });

        //学习笔记 item  点击
        studyNotesAdapter.setOnStudyNoteItemClickListener(new OnStudyNoteItemClickListener() {
            @Override
            public void studyNoteItemClickListener(Mine_StudyNotesDataBean bean) {
                if (bean != null) {
                    String section_id = bean.getSection_id();
                    if (!TextUtils.isEmpty(section_id)) {
                        //跳转到课程小节
                        MineHostColumnActivity.startColumnSectionAc(Mine_StudyNotesActivity.this, section_id);
                    } else {
                        // A note without a section id cannot be opened, so an error is reported
                        // instead of navigating.
                        loadError("数据错误");
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(View view) {

    }

    @Subscriber(tag = "get_user_note_list_tag")
    protected void getUserNoteList(HttpMethod method) {
        // Every reply carries "code", where "0" means success, and "context", the message shown to
        // the user.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Both finish calls run on every reply, so whichever indicator started the request stops,
        // whatever the outcome.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");
            if (info != null && info.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();
                // Each group becomes one SECTION row holding its date and note count, followed by
                // one ITEM row per note. Groups of 3 and 2 notes give 7 rows: S I I I S I I.
                List<Mine_StudyNotesList> studyNotesLists = info.toJavaList(Mine_StudyNotesList.class);

                List<Mine_StudyNotesDataBean> tempList = new ArrayList<>();
                for (int i = 0; i < studyNotesLists.size(); i++) {
                    Mine_StudyNotesList studyNotesList = studyNotesLists.get(i);
                    Mine_StudyNotesDataBean dataSection = new Mine_StudyNotesDataBean();
                    dataSection.setDatetime(studyNotesList.getDatetime());
                    dataSection.setItemCount("" + studyNotesLists.get(i).getNotedata().size());
                    // section header row
                    dataSection.mType = Mine_StudyNotesDataBean.SECTION;
                    tempList.add(dataSection);
                    for (int j = 0; j < studyNotesLists.get(i).getNotedata().size(); j++) {
                        Mine_StudyNotesList.NotedataBean notedataBean = studyNotesLists.get(i).getNotedata().get(j);
                        Mine_StudyNotesDataBean dataItem = new Mine_StudyNotesDataBean();
                        // note item row
                        dataItem.mType = Mine_StudyNotesDataBean.ITEM;
                        dataItem.setIspublic(notedataBean.getIspublic());
                        dataItem.setCreatetime(notedataBean.getCreatetime());
                        dataItem.setChapter_part(notedataBean.getChapter_part());
                        dataItem.setChapter_title(notedataBean.getChapter_title());
                        dataItem.setContent(notedataBean.getContent());
                        dataItem.setCourse_pic(notedataBean.getCourse_pic());
                        dataItem.setCourse_title(notedataBean.getCourse_title());
                        dataItem.setNote_id(notedataBean.getNote_id());
                        dataItem.setSection_id(notedataBean.getSection_id());
                        dataItem.setSection_version(notedataBean.getSection_version());
                        dataItem.setUnit_title(notedataBean.getUnit_title());
                        // The last note of each group is flagged. Its id overwrites last_id, so
                        // after the loop the cursor is the final note of the final group.
                        if (j == studyNotesLists.get(i).getNotedata().size() - 1) {
                            last_id = notedataBean.getNote_id();
                            dataItem.setItemLast(true);
                        }
                        tempList.add(dataItem);
                    }
                }

                // The choice follows the request that produced this reply: a refresh replaces the
                // list, a load-more appends to it.
                if (isRefresh) {
                    studyNotesAdapter.updateCollectionData(tempList);
                } else {
                    studyNotesAdapter.loadMoreData(tempList);
                }
            } else {
                // An empty page means the list is empty on a refresh or if nothing was loaded before.
                // Otherwise it marks the end of paging.
                if (isRefresh || studyNotesAdapter.getItemCount() == 0) {
                    // A refresh that returns nothing resets the cursor and clears the old rows
                    // before the empty view is shown.
                    if (isRefresh) {
                        last_id = "0";
                        studyNotesAdapter.updateCollectionData(new ArrayList<Mine_StudyNotesDataBean>());
                    }
                    stateLayout.showEmptyView();
                } else {
                    // Reached only on load-more with rows already shown, meaning there are no
                    // further pages.
                    loadOk("已全部加载");
                }
            }
        } else {
            // A non-"0" code switches to the empty view only when no rows are displayed.
            if (studyNotesAdapter.getItemCount() == 0) {
                stateLayout.showEmptyView();
            }
            // The error message is shown whether or not the empty view was switched on.
            loadError(context, 2);
        }
    }

    /**
     * The top action depends on the note's visibility: "0" offers making it public, any other
     * value offers making it private. Both data actions send a request, show a loading indicator
     * and close the sheet; the outcome arrives at the subscribers below.
     */
    private void showModifyDialog(final String note_id, final String isPublic) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View sexView = LayoutInflater.from(mContext).inflate(R.layout.zalvetro_sheet_dialog_item, null);
        TextView tvTop = ButterKnife.findById(sexView, R.id.zalvetro_sheet_dialog_item_top);
        tvTop.setText("0".equals(isPublic) ? "设为公开" : "设为私密");
        final TextView tvBottom = ButterKnife.findById(sexView, R.id.zalvetro_sheet_dialog_item_bottom);
        tvBottom.setText("删除");
        Button btnCancle = ButterKnife.findById(sexView, R.id.zalvetro_sheet_dialog_item_cancle);
        btnCancle.setText("取消");
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the note id is sent; the reply handler works out the new state by flipping
                // mIsPublic.
                mineProvider.setUserSectionNotesStatus(note_id);
                loadStart("数据请求中...");
                dialog.dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineProvider.deleteUserCourseNote(note_id);
                loadStart("数据请求中...");
                dialog.dismiss();
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(sexView);
        dialog.show();
    }

    //设置学习笔记状态 公开/私密
    @Subscriber(tag = "set_user_section_note_status_tag")
    protected void getSetUserSectionNotesStatus(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // On success the captured row is flipped: "0" becomes "1" with the unlock icon, and
        // anything else becomes "0" with the lock icon.
        if ("0".equals(code)) {
            loadOk(context);
            if ("0".equals(mIsPublic)) {
                ZalvetroDrawableChange.setViewDrawable(mTvStatus, R.mipmap.mine_study_notes_lv_item_iv_unlock);
                // The bean is updated as well as the label, so the row keeps its new state when
                // the list rebinds after notifyDataSetChanged.
                mNoteDataBean.setIspublic("1");
                mTvStatus.setText("公开笔记");
            } else {
                ZalvetroDrawableChange.setViewDrawable(mTvStatus, R.mipmap.mine_study_notes_lv_item_iv_lock);
                mTvStatus.setText("私密笔记");
                mNoteDataBean.setIspublic("0");
            }
            studyNotesAdapter.notifyDataSetChanged();
        } else {
            loadError(context, 2);
        }
    }

    //删除笔记
    @Subscriber(tag = "delelte_user_course_section_note_tag")
    protected void deleteUserSectionNotes(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk(context);
            // Removes the row at the position captured when the sheet was opened.
            studyNotesAdapter.deleteItemByPosition(mPosition);
        } else {
            loadError(context, 2);
        }
    }
}
