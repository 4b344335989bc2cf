/*
 * Shows the signed-in user's profile summary (avatar, nickname, signature, coin balance, note,
 * collection and follower counts) and opens a related screen when one of its rows is tapped. The
 * profile comes from the application-wide user info, which initView renders. Each time the
 * fragment is shown again, it asks LoginProvider for fresh login info. The reply is handled by the
 * subscriber tagged get_user_login_info_tag, which stores the new info on the application and
 * renders it again.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.activity.DynamicColumnCollectionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_AttentionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_InviteFriendActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_PurseActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_SettingActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_StudyNotesActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import org.simple.eventbus.Subscriber;

@Deprecated
public class Zalvetro_MineFrag extends BaseSubscriberFragment {

    @BindView(R.id.mine_main_title_riv)
    RoundedImageView rivHeader;
    @BindView(R.id.mine_title_nick_name_tv)
    TextView tvNickName;
    @BindView(R.id.mine_main_title_sign_tv)
    TextView tvSign;
    @BindView(R.id.mine_my_purse_tv)
    TextView myTvPurse;
    @BindView(R.id.mine_my_study_notes_tv)
    TextView myTvStudy;
    @BindView(R.id.mine_my_collect_tv)
    TextView myTvCollect;
    @BindView(R.id.mine_my_purse_num_tv)
    TextView tvPurseNum;
    @BindView(R.id.mine_my_study_notes_num_tv)
    TextView tvNoteNum;
    @BindView(R.id.mine_my_collect_num_tv)
    TextView tvCollectNum;
    @BindView(R.id.mine_my_study_notes_vg)
    ViewGroup myVgStudy;
    @BindView(R.id.mine_my_collect_vg)
    ViewGroup myVgCollect;
    @BindView(R.id.mine_my_purse_vg)
    ViewGroup myVgPurse;
    @BindView(R.id.mine_my_attention_vg)
    ViewGroup vgAttention;
    @BindView(R.id.mine_my_attention_tv)
    TextView tvAttention;
    @BindView(R.id.mine_invite_friends)
    TextView myInvite;
    @BindView(R.id.mine_my_host)
    TextView myHost;
    @BindView(R.id.mine_my_setting)
    TextView tvSetting;
    @BindView(R.id.mine_attention_num_tv)
    TextView attentionNum;
    /**
     * Root of the inflated layout, which onInit also returns as the fragment's view.
     */
    private View view;
    private Mine_RegisterUserInfo userInfo;
    private String TAG = "";
    private LoginProvider loginProvider;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the view bindings.
     */
    private Unbinder bind;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate
                (R.layout.zalvetro_fragment_mine, container, false);
        bind = ButterKnife.bind(this,view);
        // mHttpPublisher comes from BaseSubscriberFragment. Binding happens first, so views exist
        // before initView renders into them.
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);

        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind runs after super.onDestroy, and each later access to a bound view field would
        // find null.
        bind.unbind();
    }

    private void initView() {
        // Also refreshes the field, so userInfo mirrors the application's copy. When it is null,
        // the views keep their layout text.
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            ImageLoadProvider.loadStringRes(rivHeader, userInfo.getHead_img(),
                    AllImageConfig.getHeaderImageConfig(), null);
            tvNickName.setText(userInfo.getNickname());
            tvSign.setText(userInfo.getSign());
            // The coin value is shown after a currency sign, so a coin value of 18 is displayed as
            // "¥ 18". The counts below get a text suffix appended in the same way.
            tvPurseNum.setText("¥ " + userInfo.getCoin());
            tvNoteNum.setText(userInfo.getNotenum() + "篇");
            tvCollectNum.setText(userInfo.getCollection() + "个知识点");
            attentionNum.setText(userInfo.getAttentionme() + "人关注了我");
        }
    }

    @Override
    protected void onClick(View view) {

    }

    protected void initData(){

    }

    @OnClick(R.id.mine_my_host)
    public void toHostAct() {
        // Reads the application's current user info rather than the field, so the id used is the
        // latest stored one.
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            MineHostDynamic1Activity.startHostDynamicAc(getActivity(), userInfo.getUser_id());
        } else {
            // Without user info there is no user id to open, so an error message is shown instead.
            loadError("数据错误");
        }
    }

    @OnClick(R.id.mine_my_purse_vg)
    public void toMyPurse() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_PurseActivity.class);
    }

    @OnClick(R.id.mine_my_study_notes_vg)
    public void toStudyNotes() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_StudyNotesActivity.class);
    }

    @OnClick(R.id.mine_my_collect_vg)
    public void toMyCollect() {
        DynamicColumnCollectionActivity.startCollectionAc(getActivity());
    }

    @OnClick(R.id.mine_my_attention_vg)
    public void toAttentionAct() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_AttentionActivity.class);
    }

    @OnClick(R.id.mine_invite_friends)
    public void toInviteFriends() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_InviteFriendActivity.class);
    }

    /**
     * Despite its name, this method opens the settings activity, which is the target the setting
     * row is bound to.
     */
    @OnClick(R.id.mine_my_setting)
    public void toAttentionNumAct() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_SettingActivity.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden. Each refresh is
        // one request through the provider.
        if (!hidden) {
            loginProvider.getUserLoginInfo();
        }
    }

    /**
     * Receives HttpMethod events posted with this tag. The code and context are read before any
     * branch, so both are available in the error path.
     */
    @Subscriber(tag = "get_user_login_info_tag")
    protected void getUserLoginInfo(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Only the string "0" counts as success; any other code, including a missing one, goes to
        // loadError with the server's context text.
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            // Stores the info on the application first, so the next getUserInfo calls, including
            // the one in initView just after, see the fresh data.
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            initView();
        } else {
            loadError(context, 2);
        }
    }

}
