/*
 * Shows the signed-in user's profile summary and sends taps on its rows to other screens. onInit
 * inflates the layout, binds the annotated views through ButterKnife and calls initView, which
 * fills them from the user info held by the application object. Each time the fragment becomes
 * visible again, onHiddenChanged asks LoginProvider for fresh login info. The reply arrives on the
 * event bus at getUserLoginInfo, which stores the parsed user in the application and runs initView
 * again. The Unbinder obtained in onInit is released in onDestroyView.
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
import cn.zalvetro.android.company.moudel.mine.activity.Mine_HostModifyActivity;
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

/**
 * 用户信息的Frag
 */

public class MineInfoFrag extends BaseSubscriberFragment {

    @BindView(R.id.mine_info_item_title_content)
    ViewGroup vgTitle; // 标题项
    @BindView(R.id.mine_info_item_title_name_tv)
    TextView tvName;
    @BindView(R.id.mine_info_item_title_atten_content)
    ViewGroup vgAtten; // 关注
    @BindView(R.id.mine_info_item_title_atten_tv)
    TextView tvAtten;
    @BindView(R.id.mine_info_item_title_beattent_content)
    ViewGroup vgBeAtten; // 被关注
    @BindView(R.id.mine_info_item_title_beattent_tv)
    TextView tvBeAtten;
    @BindView(R.id.mine_info_item_title_dynamic_content)
    ViewGroup vgDynamic; // 动态
    @BindView(R.id.mine_info_item_title_dynamic_tv)
    TextView tvDynamic;
    @BindView(R.id.mine_info_item_title_header_content)
    ViewGroup vgHeader; // 头像
    @BindView(R.id.mine_info_item_title_header_riv)
    RoundedImageView rivHeader;

    @BindView(R.id.mine_info_my_purse_vg)
    ViewGroup myVgPurse; // 钱包
    @BindView(R.id.mine_info_my_purse_tv)
    TextView myTvPurse;
    @BindView(R.id.mine_info_my_purse_num_tv)
    TextView tvPurseNum;
    @BindView(R.id.mine_info_my_study_notes_vg)
    ViewGroup myVgStudy; // 学习笔记
    @BindView(R.id.mine_info_my_study_notes_tv)
    TextView myTvStudy;
    @BindView(R.id.mine_info_my_study_notes_num_tv)
    TextView tvNoteNum;
    @BindView(R.id.mine_info_my_collect_vg)
    ViewGroup myVgCollect; // 收藏
    @BindView(R.id.mine_info_my_collect_tv)
    TextView myTvCollect;
    @BindView(R.id.mine_info_my_collect_num_tv)
    TextView tvCollectNum;

    @BindView(R.id.mine_info_my_attention_vg)
    ViewGroup vgAttention; // 关注
    @BindView(R.id.mine_info_my_attention_tv)
    TextView tvAttention;
    @BindView(R.id.mine_info_attention_num_tv)
    TextView attentionNum;
    @BindView(R.id.mine_info_my_setting)
    TextView tvSetting; // 设置


    /**
     * Root view inflated in onInit and handed to ButterKnife; the bound fields above hold views
     * only between onInit and onDestroyView.
     */
    View view;
    /**
     * Last user record shown; getUserLoginInfo replaces it when a refreshed record arrives.
     */
    private Mine_RegisterUserInfo userInfo;
    private Unbinder unbinder;
    /**
     * Created in initView with this fragment's HTTP publisher, so onHiddenChanged can only request
     * a refresh after onInit has run.
     */
    private LoginProvider loginProvider;

    public MineInfoFrag() {

    }

    @Override
    public View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from adding the view to container; the caller receives
        // it through the return value instead.
        view = inflater.inflate(R.layout.mine_info_fragment, container, false);
        // Binding must come before initView, which writes into the bound fields; the Unbinder is
        // kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners so the fragment no longer holds
        // the destroyed view hierarchy.
        unbinder.unbind();
    }

    /**
     * Called from onInit and again after each successful refresh; it re-reads the application's
     * user info and overwrites every text, so a refresh simply redraws the header and counters.
     */
    private void initView() {
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        userInfo = ZalvetroApplication.getApplication().getUserInfo();

        // With no stored user, the views keep whatever the layout defines.
        if ( userInfo != null ) {
            ImageLoadProvider.loadStringRes(rivHeader, userInfo.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
            tvName.setText(userInfo.getNickname());
            tvAtten.setText(userInfo.getMyattention());
            tvBeAtten.setText(userInfo.getAttentionme());//被关注数
            tvDynamic.setText(userInfo.getDynamicnum());
            // Labels are built by concatenation: coin 12 gives "¥ 12", notenum 5 gives "5篇" and
            // collection 3 gives "3个知识点".
            tvPurseNum.setText("¥ "+userInfo.getCoin());//点石
            tvNoteNum.setText(userInfo.getNotenum()+"篇");  // 笔记数
            tvCollectNum.setText(userInfo.getCollection()+"个知识点"); //知识点数
            // The attention-me count feeds both tvBeAtten and this row.
            attentionNum.setText(userInfo.getAttentionme() + "人关注了我");

        }
    }

    protected void initData() {

    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * 跳转我的动态
     */
    @OnClick(R.id.mine_info_item_title_content)
    public void toHostAct() {
        // 跳转自己的动态页
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();

        // Reads the application's current user rather than the field, so it uses the latest stored
        // record; with no record there is no id to open, and an error message is shown instead.
        if ( userInfo != null ) {
            MineHostDynamic1Activity.startHostDynamicAc(getActivity(), userInfo.getUser_id());
        } else {
            loadError("数据错误");
        }
    }

    /**
     * 跳至编辑用户信息
     */
    @OnClick(R.id.mine_info_item_title_name_tv)
    protected void toEditMyInfo() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_HostModifyActivity.class);
    }

    /**
     * 跳至我的钱包
     */
    @OnClick(R.id.mine_info_my_purse_vg)
    public void toMyPurse() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_PurseActivity.class);
    }

    /**
     * 跳至学习笔记
     */
    @OnClick(R.id.mine_info_my_study_notes_vg)
    public void toStudyNotes() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_StudyNotesActivity.class);
    }

    /**
     * 跳至我的收藏
     */
    @OnClick(R.id.mine_info_my_collect_vg)
    public void toMyCollect() {
        DynamicColumnCollectionActivity.startCollectionAc(getActivity());
    }

    /**
     * 跳至我的关注
     */
    @OnClick(R.id.mine_info_my_attention_vg)
    public void toAttentionAct() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_AttentionActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.mine_info_my_setting)
    public void toAttentionNumAct() {
        ActivitySkipUtil.skipActivity(getActivity(), Mine_SettingActivity.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden; the request's
        // result comes back later through getUserLoginInfo, not here.
        if ( !hidden ) {
            loginProvider.getUserLoginInfo();
        }
    }

    /**
     * Receives the reply posted under this tag by the login request. A code of "0" means success:
     * the info object is converted to Mine_RegisterUserInfo, saved in the application so toHostAct
     * and other readers see it, then redrawn. Any other code shows the reply's context text as the
     * error.
     */
    @Subscriber(tag = "get_user_login_info_tag")
    protected void getUserLoginInfo(HttpMethod httpMethod) {
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");
        if ( "0".equals(code) ) {
            JSONObject info = httpMethod.data().getJSONObject("info");
            userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            initView();
        } else {
            loadError(context, 2);
        }
    }
}
