/*
 * Runs the password step shared by registration and password reset: the user types a password
 * twice, and the confirm button sends it MD5-hashed. The button is enabled only while the first
 * field holds 6 to 16 characters, and a click first requires both fields to match. The mode comes
 * from the bundle given to setPwdAragment. Reset mode takes the phone and code from that bundle,
 * while register mode reads them from SharedPrePublisher, where Zalvetro_RegisterFragment stored
 * them. Server replies reach the tagged @Subscriber methods, which on success post "show page"
 * events for the welcome page after registration or the login page after a reset.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;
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

import org.simple.eventbus.Subscriber;

public class Zalvetro_SetPwdFragment extends BaseSubscriberFragment {
    /**
     * Preference keys that Zalvetro_RegisterFragment writes after a confirmed code and the
     * register branch reads.
     */
    public static final String KEY_USER_TELEPHONE = "user_tel_phone";
    public static final String KEY_USER_CONFIRM = "user_confirm";

    /**
     * Bundle keys holding the phone and code for reset mode.
     */
    public static final String PARAMS_PWD_TEL = "tel";
    public static final String PARAMS_PWD_CODE = "code";

    /**
     * Bundle key whose value is PAGE_OF_RESET_PWD or PAGE_OF_REGISTER; any other value makes a
     * confirm click do nothing.
     */
    public static final String PAGE_OF_SET_PWD_STR = "page_of_set_pwd_str";
    public static final String PAGE_OF_RESET_PWD = "page_of_reset_pwd";
    public static final String PAGE_OF_REGISTER = "page_of_register";

    @BindView(R.id.login_count_title_iv)
    ImageView ivRegisterTitle;
    @BindView(R.id.login_count_title_tv)
    TextView tvRegisterTitle;
    @BindView(R.id.login_count_close_iv)
    ImageView ivRegisterClose;
    @BindView(R.id.login_set_pwd_phone_email_cet)
    ZalvetroClearEditText cetPwd;
    @BindView(R.id.login_set_pwd_pwd_cet)
    ZalvetroClearEditText cetConfirmPwd;
    @BindView(R.id.login_set_pwd_next_btn)
    Button btnConfirm;

    View view;

    /**
     * Kept so onDestroyView can release the bindings made in onInit.
     */
    private Unbinder unbinder;

    private LoginProvider loginProvider;

    private String pageStr;

    private Bundle mBundle;

    @Override
    public View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_zalvetro_set_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no view access may follow.
        unbinder.unbind();
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * 初始化视图
     */
    private void initView() {
        tvRegisterTitle.setText("请设置常用登录密码");
        btnCanDo(false);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Only the first field gates the button: 5 characters disable it, 6 to 16 enable it, 17
        // disable it again. The confirm field is checked only on click.
        cetPwd.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() >= 6 && s.length() <= 16) {
                        btnCanDo(true);
                    } else {
                        btnCanDo(false);
                    }
                } else {
                    btnCanDo(false);
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPwdConfirm()) {
                    // Without a bundle the mode is null, which leads to the error at the else
                    // branch below.
                    String pageStr = mBundle != null ? mBundle.getString(PAGE_OF_SET_PWD_STR) : null;
                    if (!TextUtils.isEmpty(pageStr)) {
                        switch (pageStr) {
                            case PAGE_OF_RESET_PWD:
                                if (mBundle != null) {
                                    // Loading starts before the phone and code are checked, so a
                                    // missing value ends it with loadError and no request is sent.
                                    loadStart("修改中...", 10, "修改失败");
                                    String tel = mBundle.getString(PARAMS_PWD_TEL);
                                    String code = mBundle.getString(PARAMS_PWD_CODE);
                                    if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(code)) {
                                        // The confirm field is hashed; checkPwdConfirm has just
                                        // ensured it equals the first field.
                                        loginProvider.forgetPwdReset(tel, code, MD5Utils.MD5(cetConfirmPwd.getEditTextString()));
                                    } else {
                                        loadError("手机号或验证码有误", 2);
                                    }
                                } else {
                                    loadError("数据错误，请您退出重试");
                                }
                                break;
                            case PAGE_OF_REGISTER:
                                loadStart("注册中...", 10, "注册失败");
                                // These are the values stored by the register page after its code
                                // was confirmed; they are sent as read.
                                String userTel = SharedPrePublisher.getInstance().getString(KEY_USER_TELEPHONE);
                                String userCode = SharedPrePublisher.getInstance().getString(KEY_USER_CONFIRM);
                                loginProvider.registerUserInfo(userTel, userCode, MD5Utils.MD5(cetConfirmPwd.getEditTextString()), 2);
                                break;
                        }
                    } else {
                        loadError("数据错误，请您退出重试");
                    }
                }
            }
        });
    }

    private void btnCanDo(boolean b) {
        btnConfirm.setEnabled(b);
        btnConfirm.setClickable(b);
    }

    /**
     * 检查两次输入密码
     *
     * @return
     */
    private boolean checkPwdConfirm() {
        boolean isCor = true;
        String pwd = cetPwd.getEditTextString();
        String confirmPwd = cetConfirmPwd.getEditTextString();
        // Exact string match; two empty fields would pass, but the button cannot be clicked with
        // fewer than 6 characters in the first field.
        if (!pwd.equals(confirmPwd)) {
            isCor = false;
            loadError("两次密码不一致", 2);
        }
        return isCor;
    }

    /**
     * 关闭按钮的点击事件
     */
    @OnClick(R.id.login_count_close_content)
    public void closeLoginFrag() {
        // Sends the host back to the entry page through the "show page" event, with no clearing of
        // the inputs.
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT, null);
        mEventBus.post(bean, "show page");
    }

    @Subscriber(tag = "zalvetro_register_user_tag")
    protected void registerUser(HttpMethod mHttpMethod) {
        String code = mHttpMethod.data().getString("code");
        String context = mHttpMethod.data().getString("context");
        // On success, the "info" object is turned into Mine_RegisterUserInfo and stored on the
        // application before the welcome page is shown.
        if ("0".equals(code)) {
            loadOk("注册成功", 2);
            JSONObject info = mHttpMethod.data().getJSONObject("info");
            Mine_RegisterUserInfo userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);

            LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.WELCOME_FRAGMENT, null);
            mEventBus.post(bean, "show page");
        } else {
            loadError(context, 2);
        }
    }

    @Subscriber(tag = "zalvetro_forgot_pwd_tag")
    protected void forgotPwdReset(HttpMethod mHttpMethod) {
        String code = mHttpMethod.data().getString("code");
        String context = mHttpMethod.data().getString("context");
        // A successful reset leads to the login page; a failure shows the server's context text.
        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.LOGIN_FRAGMENT, null);
            mEventBus.post(bean, "show page");
        } else {
            loadError(context, 2);
        }
    }


    /**
     * Sets the mode bundle, which is read only when confirm is clicked, so this must run before
     * that click.
     */
    public void setPwdAragment(Bundle bundle) {
        mBundle = bundle;
    }
}
