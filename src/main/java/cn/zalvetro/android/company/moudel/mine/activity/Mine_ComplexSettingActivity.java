/*
 * Shows one of four edit forms in a single settings screen: nickname, personal signature, phone
 * number or password. The intent's SHOW_TOP_VIEW extra picks the form. initView inflates that form
 * into complexContent and sets complexBtn's click handler and enabling rules. The button calls
 * MineProvider, and the @Subscriber methods below handle the replies by tag. On success they show
 * a message and finish; the nickname, signature and phone handlers also write the new value into
 * the application's user info. In the phone form, tapping the code label asks LoginProvider for an
 * SMS, and TimeCounter then counts down on that label.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.common.MD5Utils;
import com.brisanex.android.frame.utils.common.PhoneCheckUtils;
import com.brisanex.android.frame.utils.common.ZalvetroRegUtils;

import org.simple.eventbus.Subscriber;

public class Mine_ComplexSettingActivity extends BaseActivity {

    /**
     * complexContent is emptied and then holds the one inflated form; complexBtn is the shared
     * submit button, and each form sets its own listener and enabled state on it.
     */
    @BindView(R.id.mine_setting_complex_content)
    ViewGroup complexContent;
    @BindView(R.id.mine_setting_complex_btn)
    Button complexBtn;

    /**
     * Shared by the nickname and signature forms and read again in modifyNickName when the reply
     * arrives, so the stored value is whatever the field holds at that moment.
     */
    private EditText nickEt;
    /**
     * Set only by showChangePhone; canDo, checkCount, sendVerify and the SMS and phone subscribers
     * dereference these two fields.
     */
    private ZalvetroClearEditText cetPhone;
    private ZalvetroVerfiyEditText vetCode;
    private TitleBar mTitleBar;
    /**
     * Created only in the phone form, so it stays null in the other three; onDestroy checks for
     * that.
     */
    private TimeCounter mTimeCounter;
    /**
     * Taken from the application in initView, changed in place by the subscribers and then written
     * back with setUserInfo.
     */
    private Mine_RegisterUserInfo userInfo;
    /**
     * The field's current value, passed by the caller under SHOW_VIEW_STR and used to prefill the
     * form.
     */
    private String showViewStr;

    /**
     * SHOW_TOP_VIEW and SHOW_VIEW_STR are extra keys; the other four constants are the values
     * SHOW_TOP_VIEW may hold, one per form.
     */
    public static final String SHOW_TOP_VIEW = "show_top_view";
    public static final String SHOW_CHANGE_PHONE = "show_confirm_phone";
    public static final String SHOW_CHANGE_PWD = "show_change_pwd";
    public static final String SHOW_VIEW_STR = "show_view_str";
    public static final String SHOW_PERSON_SIGN = "show_personal_sign";
    public static final String SHOW_NICK_NAME = "show_nick_name";
    /**
     * Recorded in current_view so that modifyNickName can tell which field to update; only their
     * being distinct is used.
     */
    private static final int USER_NAME = 0x4d;//77
    private static final int USER_SIGN = 0x4e;//78
    private static final int USER_PHONE = 0x4f;//79
    private static final int USER_PWD = 0x50;//80
    /**
     * Stays -1 if SHOW_TOP_VIEW matches no form, and modifyNickName then neither updates nor
     * finishes.
     */
    private int current_view = -1;

    private LayoutInflater inflater;
    private MineProvider mineProvider;
    private LoginProvider loginProvider;

    /**
     * ButterKnife.bind must run before initView, because the form builders use complexContent and
     * complexBtn. The providers must be set up before any click handler can call them.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_setting_complex_info);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);

        initView();

        initData();
    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the code label after the screen
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds exactly one form from the intent extras and records which one it built in
     * current_view.
     */
    private void initView() {
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        mTitleBar = new TitleBar(Mine_ComplexSettingActivity.this);
        mTitleBar.showNextButton(false);

        Bundle bundle = getIntent().getExtras();
        String show_where = bundle.getString(SHOW_TOP_VIEW);
        showViewStr = bundle.getString(SHOW_VIEW_STR);

        // Clearing the container first ensures only the chosen form is shown.
        complexContent.removeAllViews();

        inflater = LayoutInflater.from(this);

        // A value matching no case adds no form and leaves current_view at -1.
        switch (show_where) {
            case SHOW_NICK_NAME:
                showNickNameView(SHOW_NICK_NAME);
                current_view = USER_NAME;
                break;
            case SHOW_PERSON_SIGN:
                showNickNameView(SHOW_PERSON_SIGN);
                current_view = USER_SIGN;
                break;
            case SHOW_CHANGE_PHONE:
                showChangePhone();
                current_view = USER_PHONE;
                break;
            case SHOW_CHANGE_PWD:
                showChangePwd();
                current_view = USER_PWD;
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void showNickNameView(String showName) {
        View nickName = inflater.inflate(R.layout.setting_item_nick_name, null);
        TextView nickTv = ButterKnife.findById(nickName, R.id.mine_setting_item_nick_name_top_tv);
        nickEt = ButterKnife.findById(nickName, R.id.mine_setting_item_nick_name_et);

        if (SHOW_NICK_NAME.equals(showName)) {
            // Nicknames are capped at 15 characters. For a 20-character current nickname, the
            // field shows the first 15 with the cursor at 15, and LengthFilter then blocks further
            // typing.
            nickEt.setText(showViewStr.length() > 15 ? showViewStr.substring(0, 15) : showViewStr);
            nickEt.setSelection(showViewStr.length() > 15 ? 15 : showViewStr.length());

            InputFilter[] filters = {new InputFilter.LengthFilter(15)};
            nickEt.setFilters(filters);
        } else if ("还是空的，快来写个有逼格的签名".equals(showViewStr)) {
            nickEt.setHint("还是空的，快来写个有逼格的签名");
        } else {
            nickEt.setText(showViewStr);
            nickEt.setSelection(showViewStr.length());
        }
        // Focusing the field forces the soft keyboard to stay visible.
        nickEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Only the nickname form enables the button by emptiness. The signature form never changes
        // the button state here, so it stays as the layout defines it.
        if (!SHOW_PERSON_SIGN.equals(showName)) {
            nickEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        complexBtn.setEnabled(true);
                        complexBtn.setClickable(true);
                    } else {
                        complexBtn.setEnabled(false);
                        complexBtn.setClickable(false);
                    }
                }
            });
        }
        // The nickname goes in the first argument and the signature in the third, with the rest
        // null. Both use "modify_user_info_tag", so modifyNickName handles either reply.
        switch (showName) {
            case SHOW_NICK_NAME:
                mTitleBar.setTitle("修改昵称");
                nickEt.setHint("昵称");
                nickTv.setText("请填写昵称");
                complexBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineProvider.modifyUserInfo(nickEt.getText().toString(), null, null, null, "modify_user_info_tag");
                    }
                });
                break;
            case SHOW_PERSON_SIGN:
                mTitleBar.setTitle("修改个性签名");
                nickTv.setText("请输入您的个性签名");
                if (TextUtils.isEmpty(showViewStr) || "还是空的，快来写个有逼格的签名".equals(showViewStr)) {
                    nickEt.setHint("还是空的，快来写个有逼格的签名");
                } else {
                    nickEt.setHint("个性签名");
                }
                complexBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineProvider.modifyUserInfo(null, null, nickEt.getText().toString(), null, "modify_user_info_tag");
                    }
                });
                break;
        }

        complexContent.addView(nickName);
    }

    /**
     * 修改手机号
     */
    private void showChangePhone() {
        String phone = userInfo.getTelephone();
        mTitleBar.setTitle("修改手机号");
        View changePhone = inflater.inflate(R.layout.setting_item_change_phone, null);
        TextView topTvInfo = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_phone_top_info);
        cetPhone = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_phone_new_phone_cet);
        vetCode = ButterKnife.findById(changePhone, R.id.mine_setting_change_new_phone_cet);
        TextView view = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_phone_tv_code_info);
        topTvInfo.setText("您目前使用的手机号是： " + (TextUtils.isEmpty(phone) ? showViewStr : phone) + "，修改绑定手机后，您将可以使用新的手机号登录Nicebook。");
        cetPhone.setEditTextLastLength();
        cetPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Only the length is checked here: 11 characters enable the code label and 10 disable it.
        // checkCount validates the format on tap.
        cetPhone.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String editStr) {
                if (editStr.toString().length() == 11) {
                    canDo(true);
                } else {
                    canDo(false);
                }
            }
        });
        // Sends the new phone with the typed code; confirmTelAndCode handles the result.
        complexBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineProvider.modifyUserPhone(cetPhone.getEditTextString(),vetCode.getEditTextString());
            }
        });
        // The code label and the submit button both start disabled.
        canDo(false);
        complexBtn.setClickable(false);
        complexBtn.setEnabled(false);

        // Counts down about 60 seconds with one label update per second. It starts only after
        // getVerifySMS sees a successful send.
        mTimeCounter = new TimeCounter(60000, 1000);
        mTimeCounter.setClickable(vetCode.getCodeVerfiy());
        KeyBoardUtils.openKeyboard(this,cetPhone.getEditText());
        complexContent.addView(changePhone);
    }

    /**
     * 修改密码
     */
    private void showChangePwd() {
        mTitleBar.setTitle("修改密码");
        complexBtn.setClickable(false);
        complexBtn.setEnabled(false);
        View changePhone = inflater.inflate(R.layout.setting_item_change_pwd, null);
        final ZalvetroClearEditText orignPwd = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_pwd_origin_cet);
        final ZalvetroClearEditText newPwd = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_pwd_new_cet);
        final ZalvetroClearEditText confirNewPwd = ButterKnife.findById(changePhone, R.id.mine_setting_item_change_pwd_confirm_new_cet);
        orignPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Both listeners apply the same test, so whichever field changed last decides the button
        // state.
        newPwd.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String editStr) {
                if (editStr.length() >= 6 && confirNewPwd.getEditTextString().length() >= 6 && editStr.equals(confirNewPwd.getEditTextString()) && editStr.length() < 16) {
                    complexBtn.setEnabled(true);
                    complexBtn.setClickable(true);
                } else {
                    complexBtn.setClickable(false);
                    complexBtn.setEnabled(false);
                }
            }
        });
        confirNewPwd.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String editStr) {
                if (editStr.length() >= 6 && newPwd.getEditTextString().length() >= 6 && editStr.equals(newPwd.getEditTextString()) && editStr.length() < 16) {
                    complexBtn.setEnabled(true);
                    complexBtn.setClickable(true);
                } else {
                    complexBtn.setClickable(false);
                    complexBtn.setEnabled(false);
                }
            }
        });
        complexBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are MD5-hashed before sending. The confirm field is sent as the new
                // password; it equals newPwd whenever the button is enabled.
                mineProvider.modifyUserPwd(MD5Utils.MD5(orignPwd.getEditTextString()), MD5Utils.MD5(confirNewPwd.getEditTextString()));
            }
        });

        complexContent.addView(changePhone);
    }

    private void initData() {

    }

    /**
     * clickable is null until setClickable is called, and onTick and onFinish dereference it, so
     * setClickable must come before start, as showChangePhone does.
     */
    class TimeCounter extends CountDownTimer {

        private TextView clickable;

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            clickable = null;
        }

        /**
         * Restores the label to its re-request text, dark colour and clickable state.
         */
        @Override
        public void onFinish() {
            clickable.setText("重新获取");
            clickable.setTextColor(ContextCompat.getColor(Mine_ComplexSettingActivity.this, R.color.zalvetro_333333));
            clickable.setClickable(true);
        }

        /**
         * Integer division truncates; 42500 ms left shows "42秒". The label stays unclickable while
         * counting.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            clickable.setClickable(false);
            clickable.setText(millisUntilFinished / 1000 + "秒");
            clickable.setTextColor(ContextCompat.getColor(Mine_ComplexSettingActivity.this, R.color.zalvetro_999999));
        }

        public void setClickable(TextView textView) {
            clickable = textView;
        }
    }

    //修改用户信息
    @Subscriber(tag = "modify_user_info_tag")
    protected void modifyNickName(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        SharedPrePublisher.getInstance().put("user_info_changed_in_modify", Boolean.valueOf(true));
        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            if (userInfo != null) {
                if (current_view != -1) {
                    switch (current_view) {
                        case USER_NAME:
                            userInfo.setNickname(nickEt.getText().toString());
                            break;
                        case USER_SIGN:
                            userInfo.setSign(nickEt.getText().toString());
                            break;
                    }
                    // Runs for any current_view other than -1, even one that matched neither case.
                    ZalvetroApplication.getApplication().setUserInfo(userInfo);
                    finish();
                }
            } else {
                loadError("用户信息获取失败", 2);
            }
        } else {
            loadError(context, 2);
        }
    }

    //获取短信验证
    @Subscriber(tag = "sezing_send_sms_tag_1")
    protected void getVerifySMS(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk("验证码发送成功", 2);
            vetCode.getEditText().requestFocus();
            mTimeCounter.start();
        } else {
            loadError(context, 2);
        }
    }

    //验证手机号和验证码
    @Subscriber(tag = "modify_user_phone_tag")
    protected void confirmTelAndCode(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            userInfo.setTelephone(cetPhone.getEditTextString());
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            finish();
        } else {
            loadError(context, 2);
        }
    }

    //修改密码结果
    @Subscriber(tag = "modify_user_pwd_tag")
    protected void modifyUserPwd(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            finish();
        } else {
            loadError(context, 2);
        }
    }

    /**
     * Accepts either a legal phone number or an email address, and shows an error toast otherwise.
     */
    protected boolean checkCount() {
        boolean phoneLegal = PhoneCheckUtils.isPhoneLegal(cetPhone.getEditTextString());
        boolean email = ZalvetroRegUtils.isEmail(cetPhone.getEditTextString());
        boolean isTrue = (phoneLegal || email);
        if (!isTrue) {
            loadError("请输入正确的账号", 2);
        }
        return isTrue;
    }

    /**
     * Sets the code label's colour and clickability. A listener is attached only when canOperate
     * is true, so inside it canOperate is always true. A tap that passes checkCount requests the
     * code and enables the submit button without waiting for the reply.
     */
    private void canDo(final boolean canOperate) {
        vetCode.getCodeVerfiy().setTextColor(canOperate ? ContextCompat.getColor(this, R.color.zalvetro_333333) : ContextCompat.getColor(this, R.color.zalvetro_999999));
        vetCode.getCodeVerfiy().setClickable(canOperate);
        if (canOperate) {
            vetCode.getCodeVerfiy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkCount()) {
                        sendVerify();
                        complexBtn.setClickable(canOperate);
                        complexBtn.setEnabled(canOperate);
                    }
                }
            });
        }
    }

    /**
     * loadStart shows progress. The SMS request is tagged "sezing_send_sms_tag_1", which
     * getVerifySMS handles.
     */
    protected void sendVerify() {
        if (checkCount()) {
            loadStart("数据加载中...", 10, "验证码获取失败");
            loginProvider.getLoginRegisterSMS(cetPhone.getEditTextString(), 2, "sezing_send_sms_tag_1");
        }
    }
}
