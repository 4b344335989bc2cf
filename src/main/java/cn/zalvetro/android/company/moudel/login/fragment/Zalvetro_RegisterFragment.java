/*
 * Runs the phone-number step of registration: the user types a number, requests an SMS code, then
 * submits the number and code for confirmation. Typing exactly 11 characters makes the send-code
 * control active through canDo. A tap on it validates the number, sends the request and starts the
 * shared TimeCounter, which relabels that control each second. The next button then sends the
 * number and code through loginProvider. Replies come back to the tagged @Subscriber methods, and
 * a confirmed code stores both values and posts a "show page" event that opens the set-password
 * page in register mode.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.utils.common.PhoneCheckUtils;

import org.simple.eventbus.Subscriber;

/**
 * Zalvetro 注册Fragment
 */
public class Zalvetro_RegisterFragment extends BaseSubscriberFragment {
    /**
     * ButterKnife assigns these in bind at onInit; they are package-private so the binding class
     * in this package can set them.
     */
    @BindView(R.id.login_count_title_iv)
    ImageView ivRegisterTitle;
    @BindView(R.id.login_count_title_tv)
    TextView tvRegisterTitle;
    @BindView(R.id.login_count_close_iv)
    ImageView ivRegisterClose;
    @BindView(R.id.login_register_clear_et)
    ZalvetroClearEditText etClear;
    @BindView(R.id.login_btn_register_code_verfiy_et)
    ZalvetroVerfiyEditText etVerfiy;

    @BindView(R.id.login_btn_register_next)
    Button btnRegisterNext;

    private LoginProvider loginProvider;

    private View view;

    private String TAG = "";

    /**
     * Created once in initView and bound to the send-code label, then restarted for each code
     * request.
     */
    private TimeCounter mTimeCounter;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_register, container, false);
        // Binding has to come before initView and initData, which both use the bound views.
        ButterKnife.bind(this, view);

        // Requests go out through mHttpPublisher from the base class; replies are picked up by the
        // @Subscriber methods below.
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    /**
     * 注销计时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the countdown no longer touches the views after the fragment is
        // destroyed.
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
    }

    /**
     * 恢复重置计时器
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the page is shown again, any running countdown is stopped, the label is reset, and
        // the send-code state is worked out again from the current number, so a full 11-character
        // number leaves it active.
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
            etVerfiy.getCodeVerfiy().setText("发送验证码");
            canDo(etClear.getEditTextString().length() == 11);
        }
    }

    @Override
    protected void onClick(View view) {

    }


    /**
     * 初始化视图
     */
    private void initView() {
        tvRegisterTitle.setText("注册Nicebook");
        // Counts 60 000 ms in 1 000 ms steps; onTick shows whole seconds, so 45 300 ms left
        // displays as 45秒.
        mTimeCounter = new TimeCounter(60 * 1000, 1000);
        mTimeCounter.setClickable(etVerfiy.getCodeVerfiy());
        // The page starts with a grey, unclickable send-code label and a disabled next button; the
        // next button is enabled only after a code request.
        canDo(false);
        btnRegisterNext.setClickable(false);
        btnRegisterNext.setEnabled(false);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        etClear.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, e.g. 10 or 12 characters turn the label off;
                // the format check runs in checkPhone when the label is tapped.
                if (s.toString().length() == 11) {
                    canDo(true);
                } else {
                    canDo(false);
                }
            }
        });
    }

    /**
     * 是否可以发送验证码&button状态监听
     *
     * @param canOperate
     */
    private void canDo(boolean canOperate) {
        // Dark 333333 marks the label as active and grey 999999 as inactive; TimeCounter uses the
        // same two colours.
        etVerfiy.getCodeVerfiy().setTextColor(canOperate ? ContextCompat.getColor(getActivity(), R.color.zalvetro_333333) : ContextCompat.getColor(getActivity(), R.color.zalvetro_999999));
        etVerfiy.getCodeVerfiy().setClickable(canOperate);

        // Only the enabling call installs a listener, and each new one replaces the last; the
        // disabling call only clears the clickable flag and colour.
        if (canOperate) {
            etVerfiy.getCodeVerfiy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkPhone reports an invalid number itself and returns false, so nothing is
                    // sent and the timer does not start.
                    if (checkPhone()) {
                        sendVerify();
                        mTimeCounter.start();
                        // canOperate is true inside this branch, so the next button becomes usable
                        // after the first code request and stays so.
                        btnRegisterNext.setClickable(canOperate);
                        btnRegisterNext.setEnabled(canOperate);
                    }
                }
            });
        }
    }

    /**
     * 返回上的点击事件
     */
    @OnClick(R.id.login_count_close_content)
    public void closeLoginFrag() {
        // Asks the host, through the "show page" event, to switch back to the entry page, then
        // clears both inputs and resets the countdown label.
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT, null);
        mEventBus.post(bean, "show page");
        // 清空编辑框
        if (etVerfiy != null) {
            etVerfiy.getEditText().setText("");
        }
        if (etClear != null) {
            etClear.getEditText().setText("");
        }
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
        if (etVerfiy.getCodeVerfiy() != null) {
            etVerfiy.getCodeVerfiy().setText("发送验证码");
        }
    }

    /**
     * 前往设置密码 Fragment
     **/
    @OnClick(R.id.login_btn_register_next)
    public void toSetPwdFragment() {
        // The code must be exactly 6 characters; any other length shows an error without a
        // request.
        if (etVerfiy.getEditTextString().length() != 6) {
            loadError("验证码错误");
        } else if (checkPhone()) {
            loginProvider.confirmPhoneCode(etClear.getEditTextString(), etVerfiy.getEditTextString());
            // The loading state is ended by confirmPhoneSMS, through loadFinish on success or
            // loadError otherwise.
            loadStart("确认中...", 0, "确认失败");
        }
    }

    /**
     * 获取验证码
     *
     * @param mHttpMethod
     */
    @Subscriber(tag = "sezing_send_sms_tag_1")
    public void getVerifySMS(HttpMethod mHttpMethod) {
        // Replies carry "code" and "context"; "0" means success, and any other value shows context
        // as the error. The literal-first equals also treats a missing code as failure.
        String code = mHttpMethod.data().getString("code");
        String context = mHttpMethod.data().getString("context");
        if ("0".equals(code)) {
            etVerfiy.getEditText().requestFocus();
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 验证码确定返回
     *
     * @param mHttpMethod
     */
    @Subscriber(tag = "zalvetro_confirm_sms_tag")
    public void confirmPhoneSMS(HttpMethod mHttpMethod) {
        String code = mHttpMethod.data().getString("code");
        String context = mHttpMethod.data().getString("context");
        if ("0".equals(code)) {
            loadFinish();
            // Zalvetro_SetPwdFragment reads these two keys back when it registers the account.
            SharedPrePublisher.getInstance().put(Zalvetro_SetPwdFragment.KEY_USER_TELEPHONE, etClear.getEditTextString());
            SharedPrePublisher.getInstance().put(Zalvetro_SetPwdFragment.KEY_USER_CONFIRM, etVerfiy.getEditTextString());
            Bundle mBundle = new Bundle();
            // Marks the set-password page as the register flow; it reads this value under
            // PAGE_OF_SET_PWD_STR to choose registerUserInfo.
            mBundle.putString(Zalvetro_SetPwdFragment.PAGE_OF_SET_PWD_STR, Zalvetro_SetPwdFragment.PAGE_OF_REGISTER);
            LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.SET_PWD_FRAGMENT, mBundle);
            mEventBus.post(bean, "show page");
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 发送验证码网络请求
     */
    protected void sendVerify() {
        if (checkPhone()) {
            // The tag passed here is the one getVerifySMS subscribes to, so the reply reaches that
            // method.
            loginProvider.getLoginRegisterSMS(etClear.getEditTextString(), 1, "sezing_send_sms_tag_1");
        }
    }

    /**
     * 判断手机号正确性
     */
    protected boolean checkPhone() {
        boolean isLegal = true;
        // An invalid number shows an error through loadError and returns false; callers act only
        // on true.
        if (!PhoneCheckUtils.isPhoneLegal(etClear.getEditTextString())) {
            loadError("请输入正确的手机号", 2);
            isLegal = false;
        }
        return isLegal;
    }

    /**
     * 计时器
     */
    class TimeCounter extends CountDownTimer {
        private TextView clickable = null;

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the count ends, the label reads 重新获取 and becomes clickable again; the listener
            // installed by canDo is still attached.
            clickable.setText("重新获取");
            clickable.setTextColor(ContextCompat.getColor(getActivity(), R.color.zalvetro_333333));
            clickable.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the label unclickable, so no new request can be sent until onFinish.
            clickable.setClickable(false);
            clickable.setText(millisUntilFinished / 1000 + "秒");
            clickable.setTextColor(ContextCompat.getColor(getActivity(), R.color.zalvetro_999999));
        }

        public void setClickable(TextView etVerfiy) {
            this.clickable = etVerfiy;
        }
    }
}
