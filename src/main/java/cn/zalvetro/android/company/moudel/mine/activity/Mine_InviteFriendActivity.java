/*
 * Shows an invite-friends screen: a list header with WeChat, QQ and contact-invite entries sits
 * above a pinned-section list of recommended users fetched from the server. onInit binds the views
 * and builds both providers on the shared HTTP publisher. It then runs initView to add the header
 * and initData to attach the adapter and send the recommendation request. Server replies come back
 * as event-bus calls chosen by tag: recommended users fill the list, follow and unfollow results
 * patch one row, and SMS results report each contact invite. Follow results depend on mPosition
 * and mBean, which the adapter's follow callback sets just before it sends the request.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_InviteFriendsAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_InviteFriendsBean;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.impl.ShareCallBackListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class Mine_InviteFriendActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.mine_invite_friends_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.mine_invite_friends_collection_section_lv)
    PinnedSectionListView inviteLv;

    private MineProvider mineProvider;
    private LoginProvider loginProvider;
    private String GET_USER_CONTACT_PHONE = "get_user_contact_phone";

    /**
     * mIsAttention, mPosition and mBean record the last follow-button tap, and mPosition stays -1
     * until the first tap. Both attention result subscribers read these fields, so each result is
     * applied to the row of the most recent tap.
     */
    private boolean mIsAttention;

    private Mine_InviteFriendsAdapter inviteAdapter;

    private int mPosition = -1;

    private Mine_InviteFriendsBean mBean;

    /**
     * Order matters: views must be bound before initView touches refreshLayout and inviteLv, and
     * the providers must exist before initData sends the first request.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_invite_friend);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    @Override
    protected void onClick(View view) {

    }

    private void initView(){
        TitleBar mTitleBar = new TitleBar(Mine_InviteFriendActivity.this);
        mTitleBar.setTitle("邀请好友");
        mTitleBar.showNextButton(false);

        initRefreshLayout();
        initInviteFriendHeader();
    }

    /**
     * Refresh and load-more are both turned off and the NoHeader/NoFooter views are installed, so
     * the layout gives only its scrolling container; the bottom over-scroll effect is hidden.
     */
    private void initRefreshLayout() {
        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(Mine_InviteFriendActivity.this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(Mine_InviteFriendActivity.this));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setMaxHeadHeight(1000);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setOverScrollBottomShow(false);
    }

    /**
     * The header view is always added to the list, but its three entries get click handlers only
     * when the logged-in user has a non-empty head image, which is also used as the share image.
     * With an empty image the entries do nothing when tapped.
     */
    private void initInviteFriendHeader(){
        View headerView = LayoutInflater.from(Mine_InviteFriendActivity.this).inflate(R.layout.invite_friends_lv_header, null);
        ViewGroup vgWechat = (ViewGroup) headerView.findViewById(R.id.mine_invite_friends_lv_header_wechat);
        ViewGroup vgQQ = (ViewGroup) headerView.findViewById(R.id.mine_invite_friends_lv_header_qq);
        ViewGroup vgContact = (ViewGroup) headerView.findViewById(R.id.mine_invite_friends_lv_header_contact_list);

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();

        String head_img = userInfo.getHead_img();
        if (!TextUtils.isEmpty(head_img)) {

            final ZalvetroShareParams params = new ZalvetroShareParams("我正在Nicebook，也邀你一起加入......", "Nicebook，让学习更高效",
                    head_img, "https://www.invite-share.example");

            // WeChat and QQ share the same params object. This activity is passed as the listener,
            // so share outcomes reach onComplete, onError and onCancel.
            vgWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareCallBackListener.showShare(Mine_InviteFriendActivity.this, Wechat.NAME,
                            params, Mine_InviteFriendActivity.this);
                }
            });

            vgQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareCallBackListener.showShare(mContext, QQ.NAME, params, Mine_InviteFriendActivity.this);
                }
            });

            vgContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the dispatcher, so the contact picker opens only once
                    // READ_CONTACTS is granted.
                    Mine_InviteFriendActivityPermissionsDispatcher.inviteContactFriendsWithCheck(Mine_InviteFriendActivity.this);
                }
            });
        }

        inviteLv.addHeaderView(headerView);
    }

    /**
     * Opens the system contact picker with request code 0. onActivityResult does not check that
     * code and handles any OK result that carries data.
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    void inviteContactFriends() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @OnShowRationale({Manifest.permission.READ_CONTACTS})
    void storageRationale(PermissionRequest request) {
        loadError("读取联系人是本程序必不可少的权限，请开启");
        request.proceed();
    }

    /**
     * The plain denial and the never-ask-again path show the same message.
     */
    @OnPermissionDenied({Manifest.permission.READ_CONTACTS})
    void storageDenied() {
        loadError("您拒绝了读取联系人，请授权");
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS})
    void storageAsk() {
        loadError("您拒绝了读取联系人，请授权");
    }

    /**
     * Forwarding to the dispatcher is required; without it, granting the permission would not open
     * the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Mine_InviteFriendActivityPermissionsDispatcher.onRequestPermissionsResult(Mine_InviteFriendActivity.this, requestCode, grantResults);
    }

    /**
     * The follow button acts on the row's current state: it sends unfollow when isAttention is
     * true and follow otherwise. Tapping the row itself opens that user's page by user id.
     */
    private void initData(){
        inviteAdapter = new Mine_InviteFriendsAdapter(Mine_InviteFriendActivity.this);
        inviteLv.setAdapter(inviteAdapter);

        inviteAdapter.setOnAttentionClickListener(new Mine_InviteFriendsAdapter.OnAttentionClickListener() {
            @Override
            public void attentionClickListener(int position, Mine_InviteFriendsBean item, boolean isAttention) {
                mPosition = position;
                mBean = item;
                mIsAttention = isAttention;

                if (isAttention) {
                    mineProvider.deleteUserAttention(item.getUser_id());

                } else {
                    mineProvider.addUserAttention(item.getUser_id());
                }

            }
        });

        inviteAdapter.setOnAttentionItemClickListener(new Mine_InviteFriendsAdapter.OnAttentionItemClickListener() {
            @Override
            public void attentionItemClickListener(int position, Mine_InviteFriendsBean item) {

                MineHostDynamic1Activity.startHostDynamicAc(Mine_InviteFriendActivity.this, item.getUser_id());
            }
        });

        getRecommentUser();
    }

    /**
     * Both arguments are null. The reply arrives at getRecommentUserList through the tag
     * get_system_recommend_user_tag.
     */
    private void getRecommentUser() {
        mineProvider.getRecommendUser(null, null);
    }

    /**
     * The event bus calls this with the recommendation reply. Code "0" means success, and any
     * other code shows the server's context text. A missing or empty info array returns early and
     * leaves refreshLayout's visibility and the adapter as they were.
     */
    @Subscriber(tag = "get_system_recommend_user_tag")
    protected void getRecommentUserList(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            JSONArray info = method.data().getJSONArray("info");

            if (info == null || info.size() <= 0) return;

            refreshLayout.setVisibility(View.VISIBLE);

            List<Mine_InviteFriendsBean> dataList = new ArrayList<>();

            // A section row (SECTION) goes first, then one item row per user. For example, 3 users
            // give a 4-row list with the section at index 0.
            Mine_InviteFriendsBean sectionBean = new Mine_InviteFriendsBean(Mine_InviteFriendsBean.SECTION, "用户推荐");
            dataList.add(sectionBean);

            List<Mine_InviteFriendsBean> recommendUser = info.toJavaList(Mine_InviteFriendsBean.class);
            for (int i = 0; i < recommendUser.size(); i++) {
                Mine_InviteFriendsBean itemBean = recommendUser.get(i);
                // Every parsed user becomes an item row (ITEM), whatever mType held before.
                itemBean.mType = Mine_InviteFriendsBean.ITEM;
                dataList.add(itemBean);
            }

            // Replaces the adapter's data with the whole list, section row included.
            inviteAdapter.updateCollectionData(dataList);

        } else {
            loadError(context, 2);
        }
    }

    /**
     * 删除用户关注结果
     *
     * @param method
     */
    @Subscriber(tag = "delete_user_attention_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Both change flags are set before the code is checked, so they are set on failure too.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {

            mBean.setSelect(false);
            try {
                mBean.setFans((Integer.parseInt(mBean.getFans()) - 1) + "");
            } catch (Exception e) { }
            inviteAdapter.updateItemByPosition(mPosition, mBean);

        } else {
            loadError(context, 2);
        }
    }

    /**
     * 添加用户关注结果
     *
     * @param method
     */
    @Subscriber(tag = "add_user_attention_tag")
    protected void addUserAttentionResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        if ("0".equals(code)) {
            mBean.setSelect(true);
            try {
                mBean.setFans((Integer.parseInt(mBean.getFans()) + 1) + "");
            } catch (Exception e) { }
            inviteAdapter.updateItemByPosition(mPosition, mBean);

        } else {
            loadError(context, 2);
        }
    }

    /**
     * Handles the contact-picker result. It reads the picked contact's _ID, queries every phone
     * number stored for that contact, and sends one SMS request per non-empty number with spaces
     * removed, so "138 0000 0000" becomes "13800000000". Any exception thrown inside the outer try
     * shows the permission error message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();

            try {
                cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));

                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null);

                // The finally block closes the phone cursor even when a request throws partway
                // through the numbers.
                try {
                    while (phone.moveToNext()) {
                        String usernumber = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!TextUtils.isEmpty(usernumber)) {
                            // Every number's request uses the same tag, so inviteFriendResult runs
                            // once per reply, and a contact with two numbers gives two results.
                            loginProvider.getLoginRegisterSMS(usernumber.replace(" ", ""), 0, "sezing_send_sms_tag_0");
                        }
                    }
                } finally {
                    phone.close();
                }

            } catch (Exception e) {
                loadError("授权失败，请开启读取联系人权限！");
            }
        }
    }

    /**
     * Success shows the success message; any other code shows the server's context text.
     */
    @Subscriber(tag = "sezing_send_sms_tag_0")
    protected void inviteFriendResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        if ("0".equals(code)) {
            loadOk("邀请成功");
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 分享回调部分
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    loadError("分享失败");
                    break;
            }
        }
    };

    /**
     * Share callbacks post a code to shareHandler so that any UI work runs on its thread: 1 means
     * complete, 2 error and 3 cancel.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareHandler.sendEmptyMessage(3);
    }

}
