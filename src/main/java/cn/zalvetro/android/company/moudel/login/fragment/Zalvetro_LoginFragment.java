/*
 * Shows the account login page. The next button stays disabled until both the account and password
 * fields hold text. A tap then checks that the account is a legal phone number or email, shows a
 * loading message, and sends the account and the MD5 of the password through LoginProvider. The
 * reply arrives in loginResult, which stores the user and opens the home or recommend screen, or
 * shows the server's message. Other links post a LoginSwitchDataBean under "show page" to return
 * to the entry page, open the confirm page with "page_of_modify_pwd", or show the welcome page.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.MD5Utils;
import com.brisanex.android.frame.utils.common.PhoneCheckUtils;
import com.brisanex.android.frame.utils.common.ZalvetroRegUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import org.simple.eventbus.Subscriber;

public class Zalvetro_LoginFragment extends BaseSubscriberFragment {
    private View view;
    @BindView(R.id.login_count_title_iv)
    ImageView ivLoginTitle;
    @BindView(R.id.login_count_title_tv)
    TextView tvTitle;
    @BindView(R.id.login_count_close_iv)
    ImageView ivClose;
    @BindView(R.id.login_count_phone_email_cet)
    ZalvetroClearEditText cetCount;
    @BindView(R.id.login_count_pwd_cet)
    ZalvetroClearEditText cetPwd;
    @BindView(R.id.login_count_forgot_pwd_tv)
    TextView tvForgotPwd;
    @BindView(R.id.login_count_next_btn)
    Button btnLoginNext;
    private String TAG ="";

    private LoginProvider loginProvider;

    /**
     * @return fragment页面视图
     */
    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_login,container,false);
        // Views must be bound before initView and initData, which use cetPwd, cetCount and
        // btnLoginNext.
        ButterKnife.bind(this, view);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Keeps the next button off until the text listeners set in initData see both fields
        // filled.
        canDo(false);
    }

    /**
     * Clickable and enabled are set together, so the button's state and its tap handling never
     * differ.
     */
    private void canDo(boolean canOperate){
        btnLoginNext.setClickable(canOperate);
        btnLoginNext.setEnabled(canOperate);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Each field checks its own new text and the other field's current text. For example, with
        // account "a" and an empty password the button is off, and typing "x" as the password
        // turns it on.
        cetPwd.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String s) {
                canDo(s.length() > 0 && cetCount.getEditTextString().length() > 0);
            }
        });

        cetCount.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String s) {
                canDo(s.length() > 0 && cetPwd.getEditTextString().length() > 0);
            }
        });

        // On a legal account, shows the loading message and sends only the MD5 hash of the
        // password, never its plain text.
        btnLoginNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkCount()){
                    loadStart("登录中...",10,"登录失败");
                    loginProvider.loginWithPhoneOrEmail(cetCount.getEditTextString(), MD5Utils.MD5(cetPwd.getEditTextString()));
                }
            }
        });

    }

    /**
     * 页面点击监听
     * @param view
     */
    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.login_count_close_content)
    public void closeLoginFrg(){
        //发送事件关闭登录页面
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT,null);
        mEventBus.post(bean, "show page");
        // Clears both fields so the next visit starts empty; the null checks cover a call after
        // the views were released.
        if(cetCount != null)cetCount.getEditText().setText("");
        if(cetPwd != null)cetPwd.getEditText().setText("");
    }


    /**
     * 进入确认手机号/邮箱页面
     */
    @OnClick(R.id.login_count_forgot_pwd_tv)
    public void enterConfirmCountFrag(){
        Bundle mBundle = new Bundle();
        // Tells the confirm page which mode to open in; Zalvetro_EnterFragment opens it with
        // "page_of_bind_count" instead.
        mBundle.putString("page_of_confirm_str", "page_of_modify_pwd");
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.CONFIRM_FRAGMENT,mBundle);
        mEventBus.post(bean, "show page");
    }

    // 欢迎进入设记社区
    @OnClick(R.id.login_count_next_btn)
    public void welcomeToDesign(){
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.WELCOME_FRAGMENT,null);
        mEventBus.post(bean, "show page");
    }

    /**
     * Handles the account-login reply posted under "zalvetro_login_tag": code "0" means success,
     * and any other code shows the server's context text.
     */
    @Subscriber(tag = "zalvetro_login_tag")
    protected void loginResult(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            // Unlike the third-party path, conversion errors here are not caught, so a malformed
            // info object ends this handler with an exception.
            Mine_RegisterUserInfo userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            // Same next-screen rule as the third-party login: "1" opens HomeActivity, and any
            // other value, including null, opens ZalvetroRecomendUserActivity; the host activity
            // is finished afterwards.
            String hasEnter = SharedPrePublisher.getInstance().getString("has_enter_recommend");
            if("1".equals(hasEnter)){
                // 已经选过了
                HomeActivity.startHomeAc(getActivity(),false);
            }else{
                ActivitySkipUtil.skipActivity(Zalvetro_LoginFragment.this, ZalvetroRecomendUserActivity.class);
            }
            getActivity().finish();
        }else{
            loadError(context,2);
        }
    }


    /**
     * 检查登录信息
     * @return 账号为合法手机号或邮箱时返回true
     */
    protected boolean checkCount(){
        boolean fLag = true;
        // The account passes if it is a legal phone number or, failing that, a valid email. For
        // example, "abc" fails both, shows an error and returns false, so no request is sent.
        if(!PhoneCheckUtils.isPhoneLegal(cetCount.getEditTextString())){
            if(!ZalvetroRegUtils.isEmail(cetCount.getEditTextString())){
                fLag = false;
                loadError("请输入正确的账号",2);
            }
        }
        return fLag;
    }

}
