/*
 * Settings screen for the signed-in user. It shows the avatar, nickname, sex, signature, phone and
 * cache size from the application's stored user info, and sends each row tap either to another
 * screen or to an action handled here. Nickname, signature, phone confirmation and password change
 * all open one screen, told apart by the "show_top_view" bundle value. Avatar and sex are changed
 * here through MineProvider, and server replies come back as event-bus messages matched by tag.
 * Three sex fields are kept in step so that a failed request can put the old label back.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.PhotoHeadUtils;
import cn.zalvetro.android.company.view.ZalvetroButton;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.DataCacheManager;
import com.brisanex.android.frame.utils.common.UploadImageData;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.simple.eventbus.Subscriber;

/**
 * loadStart, loadOk and loadError are inherited and drive the loading indicator used by every
 * action below. onInit is the setup hook this class overrides.
 */
public class Mine_SettingActivity extends BaseActivity {

    /**
     * The same constant is passed to the photo picker and used as the subscriber tag on
     * startUserIdPicFinish, so the picked image reaches that method.
     */
    private static final String TAG = "MINE_SETTING_CHANGE_HEADER";
    @BindView(R.id.mine_setting_header_riv)
    RoundedImageView ivHeader;
    @BindView(R.id.mine_setting_vg_header)
    ViewGroup vgHeader;
    @BindView(R.id.mine_setting_nick_name_stv)
    TextView tvNick;
    @BindView(R.id.mine_setting_vg_nick_name)
    ViewGroup vgNick;
    @BindView(R.id.mine_setting_sex_stv)
    TextView tvSex;
    @BindView(R.id.mine_setting_vg_sex)
    ViewGroup vgSex;
    @BindView(R.id.mine_setting_personal_sign_stv)
    TextView tvPersonSign;
    @BindView(R.id.mine_setting_vg_personal_sign)
    ViewGroup vgPersonSign;
    @BindView(R.id.mine_setting_change_phone_stv)
    TextView tvChange;
    @BindView(R.id.mine_setting_vg_change_phone)
    ViewGroup vgConfirm;
    @BindView(R.id.mine_setting_vg_change_pwd)
    ViewGroup vgChangePwd;
    @BindView(R.id.mine_setting_vg_quick_login)
    ViewGroup vgQuickLogin;
    @BindView(R.id.mine_setting_vg_cache)
    ViewGroup vgCache;
    @BindView(R.id.mine_setting_cache_stv)
    TextView tvCache;
    @BindView(R.id.mine_setting_exit_login_btn)
    Button btnExitLogin;

    /**
     * sexStr is the last confirmed label and sexInt the code of a change still waiting for its
     * reply. sexIntTemp keeps the last confirmed code so a failure can restore it. initData maps
     * "0" to the female label and any other code to the male one.
     */
    private String sexStr = "女";
    private String sexInt = "0";
    //修改性别失败时用于恢复原来的性别
    private String sexIntTemp = "0";
    /**
     * Re-read on every initData. The reply handlers write changes into this object and store it
     * back in the application.
     */
    private Mine_RegisterUserInfo userInfo;
    private MineProvider mineProvider;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_setting);
        ButterKnife.bind(this);
        // The provider is given this activity's HTTP publisher. Its replies arrive as tagged
        // events handled by the @Subscriber methods.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the labels from the stored user each time the screen returns to the front, so
        // values saved elsewhere show up without recreating the activity.
        initData();
    }

    private void initView() {

        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("设置");
        titleBar.showNextButton(false);
        // 关于我们: nothing else opens Mine_AboutUsActivity.
        findViewById(R.id.mine_setting_vg_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skipActivity(Mine_SettingActivity.this, Mine_AboutUsActivity.class);
            }
        });
    }

    /**
     * If no user is stored, the rows keep their current text but the cache size is still
     * refreshed. Example: stored sex "1" shows 男, sets sexStr to 男 and sets both sexInt and
     * sexIntTemp to "1".
     */
    private void initData() {
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            //加载用户头像
            ImageLoadProvider.loadStringRes(ivHeader, userInfo.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
            tvNick.setText(userInfo.getNickname());
            // Only "0" gives the female label; "1", null or any other value shows the male label.
            tvSex.setText("0".equals(userInfo.getSex()) ? "女" : "男");
            sexStr = tvSex.getText().toString();
            sexInt = userInfo.getSex();
            sexIntTemp = userInfo.getSex();
            tvChange.setText(userInfo.getTelephone());
            // A null or empty signature shows a placeholder prompt instead. That prompt text is
            // what changePersonalSign then passes on.
            tvPersonSign.setText(TextUtils.isEmpty(userInfo.getSign()) ? "还是空的，快来写个有逼格的签名" : userInfo.getSign());
        }
        //缓存
        try {
            // If the size lookup throws, the error is printed and the row keeps its previous text.
            String totalCacheSize = DataCacheManager.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClick(View view) {

    }
    /*******************************修改头像*********************************/
    @OnClick(R.id.mine_setting_vg_header)
    public void changeHeader() {
        // Passing TAG lets the picked image come back to the subscriber with that tag.
        PhotoHeadUtils.startPhotoUtils(this, TAG, true);
    }

    /**
     * 修改昵称
     */
    @OnClick(R.id.mine_setting_vg_nick_name)
    public void changeNickName() {
        Bundle mBundle = new Bundle();
        // Four rows open this same screen and differ only in the show_top_view value.
        // show_view_str carries the row's current label text.
        mBundle.putString("show_top_view", "show_nick_name");
        mBundle.putString("show_view_str", tvNick.getText().toString());
        ActivitySkipUtil.skipActivity(this, Mine_ComplexSettingActivity.class, mBundle);
    }

    @OnClick(R.id.mine_setting_vg_sex)
    public void changeSex() {
        showChangeSexBottom();
    }

    @OnClick(R.id.mine_setting_vg_personal_sign)
    public void changePersonalSign() {
        Bundle mBundle = new Bundle();
        mBundle.putString("show_top_view", "show_personal_sign");
        mBundle.putString("show_view_str", tvPersonSign.getText().toString());
        ActivitySkipUtil.skipActivity(this, Mine_ComplexSettingActivity.class, mBundle);
    }

    /**
     * 确认当前手机号
     */
    @OnClick(R.id.mine_setting_vg_change_phone)
    public void confirmPhone() {
        Bundle mBundle = new Bundle();
        mBundle.putString("show_top_view", "show_confirm_phone");
        mBundle.putString("show_view_str", tvChange.getText().toString());
        ActivitySkipUtil.skipActivity(this, Mine_ComplexSettingActivity.class, mBundle);
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.mine_setting_vg_change_pwd)
    public void changePwd() {
        Bundle mBundle = new Bundle();
        // The password case passes no current value, only the view key.
        mBundle.putString("show_top_view", "show_change_pwd");
        ActivitySkipUtil.skipActivity(this, Mine_ComplexSettingActivity.class, mBundle);
    }

    /**
     * 快捷登录
     */
    @OnClick(R.id.mine_setting_vg_quick_login)
    public void quickLogin() {
        ActivitySkipUtil.skipActivity(this, Mine_QuickLoginActivity.class);
    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.mine_setting_vg_cache)
    public void cleanrCache() {
        // The image disk cache, data cache and video cache are cleared in that order. The size is
        // then read again so the row shows what remains.
        loadStart("清理缓存");
        // 1 清理图片缓存
        ImageLoadProvider.clearDiskCache(this);
        // 2 清理数据缓存
        DataCacheManager.clearAllCache(this);
        // 3 清理视频缓存
        GSYVideoManager.clearAllDefaultCache(this);
        try {
            tvCache.setText(DataCacheManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner above never closes by itself and can't be cancelled.
        loadOk("清理完成", 2);

    }

    /**
     * 退出登录
     */
    @OnClick(R.id.mine_setting_exit_login_btn)
    public void exitLogin() {
        //清除用户信息
        ZalvetroApplication.getApplication().clearUserInfo();
        //跳转到登录页面
        ActivitySkipUtil.skipActivity(this, Zalvetro_EnterActivity.class);
        //给首页发送一条退出登录广播
        Intent i = new Intent();
        // Only receivers registered for the "exit_tag" action get this broadcast, so the string
        // must match theirs.
        i.setAction("exit_tag");
        sendBroadcast(i);
        // Finishing after the login screen is started takes settings off the back stack.
        finish();

    }

    /***************选择头像的回调**************/
    @Subscriber(tag = TAG)
    private void startUserIdPicFinish(Bitmap bitmap) {
        // A null bitmap means the pick failed and nothing is uploaded. Otherwise the loading state
        // starts with a duration of 0 before the request is sent.
        if (bitmap == null) {
            loadError("图片加载失败", 2);
        } else {
            loadStart("正在上传图片", 0);
            UploadImageData.getBase64(bitmap);
            //执行上传
            mineProvider.modifyHeader(Mine_SettingActivity.this, bitmap, "png");
        }
    }

    /**
     * Only switches the loading state: an error for a null or empty URI, otherwise an upload
     * message. It sends no request itself.
     */
    protected void startUploadPpic(String imageUri) {
        if(TextUtils.isEmpty(imageUri)) {
            loadError("图片加载失败",2);
        } else {
            loadStart("正在上传中...",0);
        }
    }


    //用户头像
    @Subscriber(tag = "modify_user_header_tag")
    private void uploadUserIdfinish(HttpMethod method) {

        // Reply fields: code "0" means success, context holds the message shown on failure, and
        // path holds the new avatar URL used on success.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code)) {
            loadOk("上传成功",2);
            String headUrl = method.data().getString("path");
            ImageLoadProvider.loadStringRes(ivHeader,headUrl,AllImageConfig.getHeaderImageConfig(),null);
            // Kept in the stored user too, or the next initData puts the old avatar back.
            userInfo.setHead_img(headUrl);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            loadError(context);
        }
    }

    /**
     * 修改性别
     */
    private void showChangeSexBottom() {
        try {
            // Reads the stored user again to choose the pre-selected button. A null user throws
            // inside the try, and the dialog is replaced by a data-error message.
            final Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
            final String userSex = userInfo.getSex();

            final BottomSheetDialog dialog = new BottomSheetDialog(Mine_SettingActivity.this);
            View sexView = LayoutInflater.from(Mine_SettingActivity.this).inflate(R.layout.setting_dialog_select_sex, null);
            final ZalvetroButton btnMan = ButterKnife.findById(sexView, R.id.mine_setting_dialog_btn_man);
            final ZalvetroButton btnFemale = ButterKnife.findById(sexView, R.id.mine_setting_dialog_btn_female);
            Button btnCancle = ButterKnife.findById(sexView, R.id.mine_setting_dialog_btn_cancle);
            // Tapping the sex that is already set only closes the dialog. Otherwise the request is
            // sent and the label switched at once, before the reply, with sexInt holding the
            // pending code.
            btnMan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(userSex)) {
                        dialog.dismiss();
                    } else {
                        loadStart("数据加载中...");
                        mineProvider.modifyUserInfo(null, "1", null, null, "modify_user_sex_tag");
                        tvSex.setText("男");
                        sexInt = "1";
                        dialog.dismiss();
                    }
                }
            });
            btnFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(userSex)) {
                        dialog.dismiss();
                    } else {
                        loadStart("数据加载中...");
                        mineProvider.modifyUserInfo(null, "0", null, null, "modify_user_sex_tag");
                        tvSex.setText("女");
                        sexInt = "0";
                        dialog.dismiss();
                    }

                }
            });
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Marks the current choice by pressing its button. Any stored value other than "1"
            // marks the female button.
            if ("1".equals(userSex)) {
                btnMan.setEnabled(true);
                btnMan.setPressed(true);
            } else {
                btnFemale.setEnabled(true);
                btnFemale.setPressed(true);
            }
            dialog.setContentView(sexView);
            dialog.show();
        } catch (Exception e) {
            loadError("数据错误");
        }
    }

    //修改性别的结果回调
    @Subscriber(tag = "modify_user_sex_tag")
    protected void modifyNickName(HttpMethod method) {

        // Handles the sex reply. On success the pending sexInt becomes the confirmed value in
        // userInfo, sexStr and sexIntTemp. Example: a change from "0" to "1" that fails sets the
        // label back to 女 and userInfo sex back to "0".
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            userInfo.setSex(sexInt);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
            sexStr = tvSex.getText().toString();
            sexIntTemp = sexInt;
        } else {
            // On failure the label and user info go back to the last confirmed values.
            tvSex.setText(sexStr);
            userInfo.setSex(sexIntTemp);
            loadError(context, 2);
        }
    }

}
