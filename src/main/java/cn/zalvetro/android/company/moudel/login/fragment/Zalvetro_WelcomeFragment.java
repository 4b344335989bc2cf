/*
 * Collects a nickname and a sex, pre-filled from the stored user info, and sends them with the
 * stored sign and target through LoginProvider. The next button is enabled only while the name
 * field has text and a sex is checked. Navigation happens only in the subscriber for the update
 * tag, which opens the recommend-user screen on code "0". The close icon posts the same
 * ENTER_FRAGMENT switch event as the start screen, without saving anything.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroRadioButton;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述:欢迎页
 */
public class Zalvetro_WelcomeFragment extends BaseSubscriberFragment {

    private View view;
    private String TAG = "";
    @BindView(R.id.login_welcome_close_iv)
    ImageView ivClose;
    @BindView(R.id.login_welcome_name_cet)
    ZalvetroClearEditText cetName;
    @BindView(R.id.login_welcome_content_rg)
    RadioGroup rgContent;
    @BindView(R.id.login_welcome_man_srg)
    ZalvetroRadioButton srgMan;
    @BindView(R.id.login_welcome_female_srg)
    ZalvetroRadioButton srgFemale;
    @BindView(R.id.login_welcome_study_btn)
    Button btnNext;
    /**
     * Singleton provider set up with the base fragment's mHttpPublisher.
     */
    private LoginProvider loginProvider;
    private String nickname = "";
    /**
     * Starts at 2, which is neither of the radio values (1 man, 0 woman); stored user info or a
     * radio choice overwrites it.
     */
    private int sex = 2;
    private String user_sign = "";
    /**
     * Taken from stored user info and passed to updateUserInfo unchanged; this page never edits
     * it.
     */
    private int target = 0;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_welcome, container, false);
        ButterKnife.bind(this, view);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    private void initView() {
       // The button starts disabled and is enabled only by the two listeners below.
       setBtnCanDo(false);
        // Limits the name field to 20 characters.
        cetName.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    protected void initData() {
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            nickname = userInfo.getNickname();
            // getSex and getTarget must hold decimal integer strings, or parseInt throws
            // NumberFormatException and onInit fails.
            sex = Integer.parseInt(userInfo.getSex());
            user_sign = userInfo.getSign();
            target = Integer.parseInt(userInfo.getTarget());
        }
        cetName.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String afterTextStr) {
                // Example: typing "Ana" with no sex checked keeps the button disabled and leaves
                // nickname unchanged. Clearing the field disables the button but keeps the last
                // accepted nickname.
                if (!(srgMan.isChecked() || srgFemale.isChecked()) || afterTextStr.length() <= 0) {
                    setBtnCanDo(false);
                } else {
                    setBtnCanDo(true);
                    nickname = afterTextStr;
                }
            }
        });
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // This path can only enable the button, and it does not copy the typed text into
                // nickname; welcomDesignStudy reads the field directly instead.
                if (cetName.getEditText().getText().length() > 0) {
                    setBtnCanDo(true);
                }
                if (checkedId == srgMan.getId()) {
//                    男
                    sex = 1;
                } else if (checkedId == srgFemale.getId()) {
//                    女
                    sex = 0;
                }

            }
        });
    }

    public void setBtnCanDo(boolean isCanDo) {
        btnNext.setEnabled(isCanDo);
        btnNext.setClickable(isCanDo);
    }

    @Override
    protected void onClick(View view) {
    }

    @OnClick(R.id.login_welcome_study_btn)
    public void welcomDesignStudy() {
        // The live field text wins; the stored or last accepted nickname is sent only when the
        // field is empty.
        String newUserName = cetName.getEditTextString();
        if (TextUtils.isEmpty(newUserName)) {
            newUserName = nickname;
        }
        // No navigation happens here; the screen changes only in getUpdateUserInfoResult.
        loginProvider.updateUserInfo(newUserName, sex, user_sign, target);
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            L.d(userInfo.toString());
        }
    }

    @OnClick(R.id.login_welcome_close_iv)
    public void closeLoginFrag() {
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT, null);
        mEventBus.post(bean, "show page");
    }

    /**
     * Runs for events posted with this tag. Only code "0" opens ZalvetroRecomendUserActivity and
     * finishes the host activity. Any other code leaves the user on this page.
     */
    @Subscriber(tag = "zalvetro_update_user_info_tag")
    protected void getUpdateUserInfoResult(HttpMethod method) {
        // getString may return null; comparing with "0".equals sends a null code to the
        // stay-on-page branch.
        String isSucceed = method.data().getString("code");
        method.data().getString("context");
        if ("0".equals(isSucceed)) {
//            获取成功
            method.data().getJSONObject("info");

            ActivitySkipUtil.skipActivity(this, ZalvetroRecomendUserActivity.class);
            // Finishing the host removes the login screens from the back stack after the recommend
            // screen opens.
            getActivity().finish();
        }
    }
}
