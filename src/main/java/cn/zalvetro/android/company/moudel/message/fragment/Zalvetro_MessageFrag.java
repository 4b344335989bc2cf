/*
 * Runs the message list screen: it requests notices through MessageProvider, shows them with
 * MessageRvAdapter, and handles taps, deletes and clear-all. Replies come back through @Subscriber
 * methods keyed by tag. Those methods read fragment state that was set when the request went out,
 * such as isRefresh for replace versus append and last_id for paging. A shared-preference flag
 * under MESSAGE_HAS_CHANGED marks the list as stale: resume and unhide reload while it is set, and
 * each getUserNotice call clears it. Unread totals live in the application object, and changes to
 * them are announced with an "unread_notice" post.
 */
package cn.zalvetro.android.company.moudel.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.message.adapter.MessageRvAdapter;
import cn.zalvetro.android.company.moudel.message.bean.MessageItemBean;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_CommentReplyActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_InviteFriendActivity;
import cn.zalvetro.android.company.provider.MessageProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;
import cn.zalvetro.android.company.view.remove.ItemRemoveRecyclerView;
import cn.zalvetro.android.company.view.remove.impl.OnRemoveItemClickListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class Zalvetro_MessageFrag extends BaseSubscriberFragment {

    /**
     * Event bus tag whose posts call getUserNotice, so other screens can make this list reload;
     * the posted boolean picks refresh or next page.
     */
    public final static String MESSAGE_IN_HOST_CHANGED = "message_changed_in_host";

    /**
     * Shared-preference key for the stale flag that onResume and onHiddenChanged check before
     * reloading.
     */
    public final static String MESSAGE_HAS_CHANGED = "message_has_changed";

    @BindView(R.id.subscribe_home_title_back_content)
    ViewGroup vgClearMess;

    @BindView(R.id.subscribe_home_title_back_iv)
    ImageView icClearMess;

    @BindView(R.id.subscribe_home_title_share_iv_content)
    ViewGroup vgInviteFri;

    @BindView(R.id.subscribe_home_title_share_iv)
    ImageView ivInvite;

    @BindView(R.id.subscribe_home_title_tv)
    TextView tvTitle;

    @BindView(R.id.message_state_layout)
    StateLayout stateLayout;

    @BindView(R.id.message_recycler_view)
    ItemRemoveRecyclerView recyclerView;

    @BindView(R.id.message_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    private View view;

    private MessageRvAdapter messageAdapter;
    private ArrayList<Object> messageBeans;

    /**
     * True means the pending reply replaces the list and false means it is appended; it is set
     * before each request and read when getUserNoticeResult runs.
     */
    private boolean isRefresh = true;

    /**
     * Notice id of the last row in the latest non-empty reply, sent with the next load-more
     * request; null until a page arrives.
     */
    private String last_id = null;

    private MessageProvider messageProvider;

    /**
     * Row found for the latest successful delete, or -1 when the deleted notice is no longer
     * shown.
     */
    private int removePosition = -1;

    private int clickPosition = -1;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_message, container, false);

        ButterKnife.bind(this, view);

        // Must run before initData, whose first getUserNotice call uses messageProvider.
        messageProvider = MessageProvider.getInstance().initialize(mHttpPublisher);

        initView();

        initData();

        return view;
    }

    /**
     * Showing a fragment through a hide/show transaction does not call onResume, so the stale-flag
     * check from onResume is repeated here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // 消息界面设置为更新后，那每次Fragment显示时，都有刷新一下消息
        if (!hidden) {
            boolean isNeedChange = SharedPrePublisher.getInstance().getBoolean(MESSAGE_HAS_CHANGED);

            if (isNeedChange) {
                getUserNotice(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isNeedChange = SharedPrePublisher.getInstance().getBoolean(MESSAGE_HAS_CHANGED);

        if (isNeedChange) {
            getUserNotice(true);
        }
    }

    private void initView() {
        tvTitle.setText("消息");
        icClearMess.setImageResource(R.mipmap.message_title_bar_clear_all_ic);
        ivInvite.setImageResource(R.mipmap.message_title_bar_invite_friends_ic);

        // The progress view stays up until the reply to the first refresh switches to the content
        // view or the empty view.
        stateLayout.showProgressView();

        messageBeans = new ArrayList<>();

        messageAdapter = new MessageRvAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(messageAdapter);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        ZalvetroRefreshHeader headerView = new ZalvetroRefreshHeader(getActivity());
        ZalvetroRefreshFooter footerView = new ZalvetroRefreshFooter(getActivity());

        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(footerView);

        refreshLayout.setMaxHeadHeight(1000.0f);
        refreshLayout.setMaxBottomHeight(1000.0f);

        refreshLayout.setOverScrollBottomShow(false);

        // Pull-down reloads from the first page; pull-up asks for the page after last_id.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;

                getUserNotice(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;

                getUserNotice(false);
            }
        });
    }

    protected void initData() {
        getUserNotice(true);

        initListener();
    }

    private void initListener() {
        recyclerView.setOnItemClickListener(new OnRemoveItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickPosition = position;
                MessageItemBean messageItem = messageAdapter.getItemByPosition(position);

                String type = messageItem.getNotice_type();
                String number = messageItem.getSub_type();
                String extId = messageItem.getExt().getEid();
                String ext_type = messageItem.getExt().getType();

                // The tap updates the read state locally without waiting for the server. The read
                // request is sent, the bean is set to "1", only that row is redrawn, and the
                // app-wide count is updated through setNoticeNumber(false) before the badge post.
                if ("0".equals(messageItem.getIs_read())) {
                    // 未读状态，点击直接更新为已读状态
                    messageProvider.readUserNotice(messageItem.getNid());

                    messageItem.setIs_read("1");
                    messageAdapter.updateDataByPosition(position, messageItem);

                    ZalvetroApplication.getApplication().setNoticeNumber(false);
                    // 更新消息数量提示
                    mEventBus.post("1", "unread_notice");
                }

                // notice_type "1" and "2" open the course page with the ext eid. Type "3" picks
                // the screen by sub_type, and for "4" to "6" it passes that sub_type on to the
                // comment-reply screen. Type "4" and any unlisted value do nothing beyond the read
                // update.
                switch (type) {
                    case "1":
                    case "2":
                        Bundle mBundle = new Bundle();
                        mBundle.putString("str_course_id", extId);
                        ActivitySkipUtil.skipActivity(getActivity(), Column_InfoActivity.class, mBundle);
                        break;

                    case "3":
                        switch (number) {
                            case "3":
                                MineHostDynamic1Activity.startHostDynamicAc(getActivity(), extId);
                                break;

                            case "4":
                                Mine_CommentReplyActivity.startCommentReplyAc(getActivity(), null, extId, "4", ext_type);
                                break;

                            case "5":
                                Mine_CommentReplyActivity.startCommentReplyAc(getActivity(), null, extId, "5", ext_type);
                                break;

                            case "6":
                                Mine_CommentReplyActivity.startCommentReplyAc(getActivity(), null, extId, "6", ext_type);
                                break;

                            case "7":
                                HostDynamicDetailActivity.startHostDynamicDetailAc(getActivity(), extId);
                                break;
                        }
                        break;

                    case "4":
                        break;
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The delete result arrives later in deleteUserNotice, which finds the row by the
                // notice id that the request carries. A row with an empty nid sends no request, so
                // nothing is removed.
                String noticeId = messageAdapter.getItemByPosition(position).getNid();

                if (!TextUtils.isEmpty(noticeId)) {
                    messageProvider.deleteUserNotice(noticeId);
                }
            }
        });
    }

    private MessageItemBean currentNotice;

    @Subscriber(tag = MESSAGE_IN_HOST_CHANGED)
    protected void getUserNotice(boolean isRefresh) {

        // getUserNoticeResult reads the field to replace or append the rows.
        this.isRefresh = isRefresh;

        // A refresh sends null; load-more sends last_id, taken from the final row of the previous
        // page.
        String pageSize = isRefresh ? null : last_id;

        messageProvider.getUserNoticeUnReadCount(pageSize, null);

        // Clearing the flag here means that a later resume or unhide does not reload again until
        // something sets the flag.
        SharedPrePublisher.getInstance().put(MESSAGE_HAS_CHANGED, false);
    }

    @Override
    protected void onClick(View v) {

    }

    @OnClick(R.id.subscribe_home_title_back_content)
    protected void clearAllMessage() {
        messageProvider.clearAllMessage();
    }

    @OnClick(R.id.subscribe_home_title_share_iv_content)
    protected void inviteFriends() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_InviteFriendActivity.class);
    }

    /**
     * Handles the list reply: code "0" is success, with info.notice as the page and
     * info.countNumber as the unread total.
     */
    @Subscriber(tag = "get_user_notice_tag")
    protected void getUserNoticeResult(HttpMethod httpMethod) {
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        // Both finish calls run on every reply, so neither pull indicator keeps spinning after a
        // refresh or a load-more.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();

        if ("0".equals(code)) {
            JSONObject info = httpMethod.data().getJSONObject("info");

            JSONArray notice = info.getJSONArray("notice");
            String unreadNumber = info.getString("countNumber");

            ZalvetroApplication.getApplication().setNoticeNumber(unreadNumber);
            // 更新消息数量提示
            mEventBus.post("1", "unread_notice");

            // Only a non-empty page updates last_id, so after an empty load-more the next
            // load-more sends the same id again.
            if (notice != null && notice.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateLayout.showContentView();

                List<MessageItemBean> messageLists = notice.toJavaList(MessageItemBean.class);

                // For a page whose final notice has nid "88", the next load-more request carries
                // "88".
                last_id = messageLists.get(messageLists.size() - 1).getNid();

                if (isRefresh) {
                    messageAdapter.updateAllDatas(messageLists);
                } else {
                    messageAdapter.loadDatas(messageLists);
                }

                mEventBus.post("1", "unread_notice");
            } else {
                // An empty load-more keeps the rows already shown; only an empty refresh switches
                // to the empty view.
                if (isRefresh) {
                    stateLayout.showEmptyView();
                }
            }
        } else {
            // On failure a refresh also switches to the empty view, and loadError receives the
            // server's context text.
            if (isRefresh) {
                stateLayout.showEmptyView();
            }

            loadError(context,2);
        }
    }

    @Subscriber(tag = "delete_user_notice_tag")
    protected void deleteUserNotice(HttpMethod httpMethod) {
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        if ("0".equals(code)) {
            // The row is looked up by the deleted notice's id, as another delete or a refresh may
            // have moved it since the tap.
            removePosition = -1;
            // notice_id is read from the request's parameters, which ties this reply to the row
            // that was asked for.
            String noticeId = httpMethod.getParam().get("notice_id");
            // The loop always runs to the end, so when ids repeat the last match wins.
            for (int i = 0; i < messageAdapter.getItemCount(); i++) {
                if (noticeId.equals(messageAdapter.getItemByPosition(i).getNid())) {
                    removePosition = i;
                    currentNotice = messageAdapter.getItemByPosition(i);
                }
            }
            // Acts only when the row is still shown.
            if (removePosition != -1) {
                // 删除更新UI
                messageAdapter.removeItemByPosition(removePosition);

                // When the delete empties the list, the empty view replaces it.
                if (messageAdapter.getItemCount() == 0) {
                    stateLayout.showEmptyView();
                }

                // 更新消息数量提示
                if (currentNotice != null && "0".equals(currentNotice.getIs_read())) {
                    ZalvetroApplication.getApplication().setNoticeNumber(false);
                    mEventBus.post("1", "unread_notice");
                }
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * A successful read reply needs no UI work, because onItemClick already updated the row and
     * the count.
     */
    @Subscriber(tag = "read_user_notice_tag")
    protected void readUserNotice(HttpMethod httpMethod) {
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        if (!"0".equals(code)) {
            loadError(context, 2);
        }
    }

    /**
     * After a successful clear, the app-wide counts are reset, the badge is notified, and the list
     * reloads from the first page.
     */
    @Subscriber(tag = "clear_all_message_num_tag")
    protected void clearAllMessage(HttpMethod httpMethod) {
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        if ("0".equals(code)) {
            ZalvetroApplication.getApplication().clearAllNoticeNumber();
            mEventBus.post("1", "unread_notice");
            getUserNotice(true);
        } else {
            loadError(context, 2);
        }
    }
}
