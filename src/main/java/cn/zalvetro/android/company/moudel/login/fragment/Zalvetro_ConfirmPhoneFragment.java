/*
 * Drives a phone-verification screen used by two flows, forgot-password and binding a phone to a
 * third-party account, chosen by the PAGE_CONFIRM_STR value in the Bundle passed to
 * setConfirmPhoneArgument. The send-code label and next button stay disabled until the phone field
 * holds 11 characters. Tapping the label then checks the phone, requests an SMS with a
 * flow-specific mode number and reply tag, and starts a 60-second countdown on the label. The next
 * button checks that the code has 6 characters and sends either a password-reset check or a bind
 * request built from the Bundle's profile fields. Server replies arrive in the @Subscriber methods
 * matched by tag. On success they either post a page switch to the set-password page, or store the
 * user info and open the next activity.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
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
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.PhoneCheckUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class Zalvetro_ConfirmPhoneFragment extends BaseSubscriberFragment {

    private String TAG = "";

    /**
     * Possible values of PAGE_CONFIRM_STR in the argument Bundle; confirmNext and sendVerify
     * switch on them to pick the flow.
     */
    public static final String PAGE_OF_BIND_COUNT = "page_of_bind_count";
    public static final String PAGE_OF_MODIFY_PWD = "page_of_modify_pwd";
    public static final String PAGE_CONFIRM_STR = "page_of_confirm_str";

    /**
     * Bundle keys for the third-party profile fields that confirmNext copies into the bind request
     * when they are non-empty.
     */
    public static final String ADD_NUM_openid = "openid";
    public static final String ADD_NUM_type = "type";
    public static final String ADD_NUM_sex = "sex";
    public static final String ADD_NUM_province = "province";
    public static final String ADD_NUM_city = "city";
    public static final String ADD_NUM_head_img = "head_img";
    public static final String ADD_NUM_NICK_NAME = "nickname";

    @BindView(R.id.login_count_title_iv)
    ImageView ivRegisterTitle;

    @BindView(R.id.login_count_title_tv)
    TextView tvRegisterTitle;

    @BindView(R.id.login_count_close_iv)
    ImageView ivRegisterClose;

    @BindView(R.id.login_confirm_phone_cet)
    ZalvetroClearEditText cetPhone;

    @BindView(R.id.login_confirm_phone_code_cet)
    ZalvetroVerfiyEditText cetCode;

    @BindView(R.id.login_confirm_next_btn)
    Button btnConfirmNext;

    /**
     * Created in initView and bound to the send-code label there; it is started when a code is
     * sent and cancelled on close and in onDestroy.
     */
    private TimeCounter mTimeCounter;
    private LoginProvider loginProvider;

    private View view;
    /**
     * Set only through setConfirmPhoneArgument; while it is null, sendVerify and confirmNext show
     * a data error instead of sending anything.
     */
    private Bundle mBundle;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_confirm_phone, container, false);
        ButterKnife.bind(this, view);
        // The provider gets the base class's HTTP publisher here, so it must be ready before
        // initView enables any click that uses it.
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        initView();
        // initData runs after initView, so the controls are already disabled before the text
        // watcher can enable them.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // The countdown goes on while the user reads the code elsewhere; onDestroy cancels it.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCounter != null){
            mTimeCounter.cancel();
        }
    }

    private void initView(){
        tvRegisterTitle.setText("验证手机号");
        canDo(false);
        // The total is 60000 ms with 1000 ms ticks, so the label counts down one second at a time
        // for about a minute before onFinish re-enables it.
        mTimeCounter = new TimeCounter(60000,1000);
        // The counter must get the label before start is called, because onTick and onFinish write
        // to it without a null check.
        mTimeCounter.setClickable(cetCode.getCodeVerfiy());
    }

    protected void initData(){
        cetPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. For example, typing a tenth digit leaves the
                // controls disabled, the eleventh enables them, and deleting one disables them
                // again. The actual format check is done later by checkPhone.
                if (s.toString().length() == 11){
                    canDo(true);
                }else {
                    canDo(false);
                }
            }
        });
    }

    private void canDo(boolean canOperate){
        // The label is dark when usable and grey when disabled, which matches the colours
        // TimeCounter uses.
        cetCode.getCodeVerfiy().setTextColor(canOperate?ContextCompat.getColor(getActivity(),R.color.zalvetro_333333) : ContextCompat.getColor(getActivity(),R.color.zalvetro_999999) );
        cetCode.getCodeVerfiy().setClickable(canOperate);
        btnConfirmNext.setClickable(canOperate);
        btnConfirmNext.setEnabled(canOperate);
        // The listener is attached only on the enabling path, and each time the length reaches 11
        // it replaces the previous one. On the disabling path, setClickable(false) is what blocks
        // taps.
        if (canOperate) {
            cetCode.getCodeVerfiy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkPhone()){
                        sendVerify();
                        // The countdown starts as soon as the request is issued, without waiting
                        // for the server reply.
                        mTimeCounter.start();
                    }
                }
            });
        }
    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick({R.id.login_count_close_content})
    public void closeLoginFrg(){
        // Posts the enter page with no Bundle. It then clears both inputs and resets the label, so
        // the fragment is blank if shown again.
        LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT,null);
        mEventBus.post(bean, "show page");
        if (mTimeCounter != null){
            mTimeCounter.cancel();
        }
        if (cetPhone != null){
            cetPhone.getEditText().setText("");
        }
        if (cetCode != null){
            cetCode.getEditText().setText("");
        }
        if (cetCode.getCodeVerfiy() != null){
            cetCode.getCodeVerfiy().setText("发送验证码");
        }
    }

    @OnClick({R.id.login_confirm_next_btn})
    public void confirmNext(){
        // Only the length is checked, not the characters. For example, "12345" shows the format
        // error, while any 6-character text goes on to the flow switch.
        if (cetCode.getEditTextString().length() != 6){
            loadError("验证码格式错误");
        }else {
            if (mBundle != null){
                String pageConfirm = mBundle.getString(PAGE_CONFIRM_STR);
                //第三方加号码openid
                String openid = mBundle.getString(ADD_NUM_openid);
                String type = mBundle.getString(ADD_NUM_type);
                String sex = mBundle.getString(ADD_NUM_sex);
                String province = mBundle.getString(ADD_NUM_province);
                String city = mBundle.getString(ADD_NUM_city);
                String head_img = mBundle.getString(ADD_NUM_head_img);
                String nickname = mBundle.getString(ADD_NUM_NICK_NAME);
                // A missing or empty flow key shows the data error. A non-empty value that matches
                // neither case falls through the switch and does nothing.
                if (!TextUtils.isEmpty(pageConfirm)){
                    switch (pageConfirm){
                        case PAGE_OF_MODIFY_PWD:
                            //忘记密码：校验手机号和验证码
                            loginProvider.forgotPwdReset(cetPhone.getEditTextString(), cetCode.getEditTextString());
                            break;
                        case PAGE_OF_BIND_COUNT:
                            //第三方加号码
                            Map<String,String> params = new HashMap<>();

                            if (!TextUtils.isEmpty(openid)){
                                params.put("openid",openid);
                            }
                            if (!TextUtils.isEmpty(cetPhone.getEditTextString())){
                                params.put("tel",cetPhone.getEditTextString());
                            }
                            if (!TextUtils.isEmpty(cetCode.getEditTextString())){
                                params.put("code",cetCode.getEditTextString());
                            }
                            params.put("device_type","2");
                            if (!TextUtils.isEmpty(type)){
                                params.put("type",type);
                            }
                            if (!TextUtils.isEmpty(sex)){
                                params.put("sex",sex);
                            }
                            if (!TextUtils.isEmpty(province)){
                                params.put("province",province);
                            }
                            if (!TextUtils.isEmpty(city)){
                                params.put("city",city);
                            }
                            if (!TextUtils.isEmpty(head_img)){
                                params.put("head_img",head_img);
                            }
                            if (!TextUtils.isEmpty(nickname)){
                                params.put("nickname",nickname);
                            }
                            loginProvider.thirdPlatAddPhoneNum(params);
                            break;
                    }
                }else {
                    loadError("数据错误，请您退出重试");
                }
            }else {
                loadError("数据错误，请您退出重试");
            }
        }
    }

    /**
     *发送验证码返回结果
     */
    @Subscriber(tag = "sezing_send_sms_tag_2")
    public void getVerifySMS(HttpMethod method){
        // Each reply carries a "code" field, where "0" means success, and a "context" message that
        // is shown on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)){
            // On success only the focus moves to the code field; the countdown was already started
            // by the click listener.
            cetCode.getEditText().requestFocus();
        }else {
            loadError(context,2);
        }
    }

    /**
     * 忘记密码发送验证码接收
     * @param method
     */
    @Subscriber(tag = "sezing_send_sms_tag_3")
    public void getModifyPwdSMS(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)){
            cetCode.getEditText().requestFocus();
            // In this flow the countdown is also started on the successful reply, in addition to
            // the start in the click listener.
            mTimeCounter.start();
        }else {
            loadError(context,2);
        }
    }

    /**
     * 第三方加号码返回结果
     */
    @Subscriber(tag = "zalvetro_third_login_plat_tag")
    public void addNumToCount(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)){
            // The "info" object is converted into the user model and stored application-wide
            // before any navigation.
            JSONObject info = method.data().getJSONObject("info");
            Mine_RegisterUserInfo userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            String hasEnter = SharedPrePublisher.getInstance().getString("has_enter_recommend");
            // A "has_enter_recommend" preference of "1" goes straight to the home screen. Any
            // other value, including a missing one, opens the recommend-user page first.
            if ("1".equals(hasEnter)){
                HomeActivity.startHomeAc(getActivity(), false);
            }else {
                ActivitySkipUtil.skipActivity(this, ZalvetroRecomendUserActivity.class);
            }
            // The hosting activity is finished on either path, so pressing back does not return to
            // this login flow.
            getActivity().finish();
        }else {
            loadError(context,2);
        }
    }

    /**
     * 忘记密码验证手机号接收
     * @param method
     */
    @Subscriber(tag = "zalvetro_forgot_pwd_sms_tag")
    public void forgotPwdCheckPhone(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)){
            loadOk(context,2);
            //跳转到重置密码
            Bundle mBundle = new Bundle();
            mBundle.putString("page_of_set_pwd_str", "page_of_reset_pwd");
            mBundle.putString("tel",cetPhone.getEditTextString());
            mBundle.putString("code",cetCode.getEditTextString());
            // The phone and code typed here are handed to the set-password page through the posted
            // bean.
            mEventBus.post(new LoginSwitchDataBean(Zalvetro_EnterActivity.SET_PWD_FRAGMENT,mBundle), "show page");
        }else {
            loadError(context,2);
        }
    }

    /**
     * 发送验证码
     */
    protected void sendVerify(){
        // The mode number passed with the SMS request (2 for binding, 3 for forgot-password) pairs
        // with the reply tag handled by getVerifySMS and getModifyPwdSMS respectively.
        if (mBundle != null){
            String pageConfirm = mBundle.getString(PAGE_CONFIRM_STR);
            switch (pageConfirm){
                case PAGE_OF_BIND_COUNT:
                    //2 的时候代表的是第三方绑定手机号
                    if (checkPhone()) {
                        loginProvider.getLoginRegisterSMS(cetPhone.getEditTextString(), 2, "sezing_send_sms_tag_2");
                    }
                    break;
                case PAGE_OF_MODIFY_PWD:
                    //3 的时候代表的是忘记密码点击发送验证码
                    if (checkPhone()) {
                        loginProvider.getLoginRegisterSMS(cetPhone.getEditTextString(), 3, "sezing_send_sms_tag_3");
                    }
                    break;
            }
        }else {
            loadError("数据错误，请您退出重试");
        }
    }

    /**
     * 验证手机号规律
     */
    protected boolean checkPhone(){
        // Legality is decided entirely by PhoneCheckUtils.isPhoneLegal; on failure the error is
        // shown and the caller sends nothing.
        if (!PhoneCheckUtils.isPhoneLegal(cetPhone.getEditTextString())) {
            loadError("请输入正确的手机号", 2);
            return false;
        } else {
            return true;
        }
    }

    /**
     * While the countdown runs it keeps the send-code label unclickable and shows the remaining
     * seconds; when it finishes, it restores the dark colour, a retry text and clickability. Both
     * callbacks call getActivity, so they rely on the fragment still being attached.
     */
    class TimeCounter extends CountDownTimer{

        private TextView clickable = null;

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            clickable.setText("重新获取");
            clickable.setTextColor(ContextCompat.getColor(getActivity(),R.color.zalvetro_333333));
            clickable.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            clickable.setClickable(false);
            // Integer division drops the fraction; for example, 45300 ms remaining shows as 45.
            clickable.setText(millisUntilFinished/1000 + "秒");
            clickable.setTextColor(ContextCompat.getColor(getActivity(),R.color.zalvetro_999999));
        }

        public void setClickable(TextView clickable) {
            this.clickable = clickable;
        }
    }

    /**
     * The Bundle is kept by reference and read on every send or next tap, so this must be called
     * before the user interacts with the screen.
     */
    public void setConfirmPhoneArgument(Bundle bundle){
        this.mBundle = bundle;
    }

}
