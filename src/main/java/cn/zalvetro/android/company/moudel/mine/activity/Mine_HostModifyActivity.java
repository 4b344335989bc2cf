/*
 * Lets the user edit their profile: head image, nickname, sex and personal signature. Fields are
 * filled from the application's stored user info in initData, first from onInit and again on every
 * later onResume. Nickname and signature are edited on Mine_ComplexSettingActivity, which is
 * opened with a bundle naming the field to show and its current text. Sex is chosen in a bottom
 * sheet and the head image through PhotoHeadUtils. Server replies arrive as event-bus events keyed
 * by tag strings, and on success a handler writes the change into userInfo and back into the
 * application's stored user info.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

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
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.common.UploadImageData;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import org.simple.eventbus.Subscriber;

public class Mine_HostModifyActivity extends BaseActivity {

    /**
     * Tag under which the chosen head bitmap is delivered back to startUserIdPicFinish; it is
     * passed to PhotoHeadUtils.startPhotoUtils and also names that subscriber.
     */
    private static final String TAG = "HOST_MODIFY_HEADER";

    /**
     * Key of a shared-preference flag set to true whenever a modify reply arrives, success or
     * failure.
     */
    public static final String USER_INFO_CHANGED_IN_MODIFY = "user_info_changed_in_modify";

    private MineProvider mineProvider;

    @BindView(R.id.mine_setting_vg_header)
    ViewGroup vgHeader;

    @BindView(R.id.mine_setting_header_riv)
    RoundedImageView ivHeader;

    @BindView(R.id.mine_setting_vg_nick_name)
    ViewGroup vgNick;

    @BindView(R.id.mine_setting_nick_name_stv)
    TextView tvNick;

    @BindView(R.id.mine_setting_vg_sex)
    ViewGroup vgSex;

    @BindView(R.id.mine_setting_sex_stv)
    TextView tvSex;

    @BindView(R.id.mine_setting_vg_personal_sign)
    ViewGroup vgPersonSign;

    @BindView(R.id.mine_setting_personal_sign_stv)
    TextView tvPersonSign;

    /**
     * Last sex label confirmed by loaded data or by a successful reply; a failed change restores
     * tvSex to it.
     */
    private String sexStr = "女";
    private String sexInt = "0";
    private String sexIntTemp = "0";
    private Mine_RegisterUserInfo userInfo;

    /**
     * Stays true only until onInit finishes, so onResume skips the reload on the first pass and
     * reloads on each later resume.
     */
    private boolean isFirst = true;


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_host_activity_mine_modify);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        // Must run before any click can send a request, since every request and upload goes
        // through mineProvider.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        isFirst = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isFirst) {
            initData();
        }
    }

    private void initView() {
    }

    private void initData() {
        TitleBar mTitle = new TitleBar(this);
        mTitle.setTitle("编辑个人资料");
        mTitle.showNextButton(false);
        // The userInfo field keeps this object for the reply handlers, which update and store it
        // again; when it is null the views keep their layout defaults.
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            ImageLoadProvider.loadStringRes(ivHeader, userInfo.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
            tvNick.setText(userInfo.getNickname());
            // Only the code "0" shows 女; any other value, including null, shows 男. Example: "1"
            // gives 男, and sexStr becomes 男.
            tvSex.setText("0".equals(userInfo.getSex()) ? "女" : "男");
            sexStr = tvSex.getText().toString();
            sexInt = userInfo.getSex();
            sexIntTemp = userInfo.getSex();
            // An empty or null signature shows a placeholder prompt instead, and that prompt is
            // also what changePersonalSign passes on as the current text.
            tvPersonSign.setText(TextUtils.isEmpty(userInfo.getSign()) ? "还是空的，快来写个有逼格的签名" : userInfo.getSign());
        }
    }


    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.mine_setting_vg_header)
    public void changeHeader() {
        PhotoHeadUtils.startPhotoUtils(this, TAG, true);
    }

    @OnClick(R.id.mine_setting_vg_nick_name)
    public void changeNickName() {
        Bundle mBundle = new Bundle();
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
     * Reads the sex code fresh from the application, not from the userInfo field; any exception
     * while reading it or building the dialog, such as missing user info, shows an error instead
     * of the sheet.
     */
    private void showChangeSexBottom() {
        try {
            Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
            final String userSex = userInfo.getSex();
            final BottomSheetDialog dialog = new BottomSheetDialog(this);

            View contentView = LayoutInflater.from(this).inflate(R.layout.setting_dialog_select_sex, null);
            ZalvetroButton btnMan = (ZalvetroButton) ButterKnife.findById(contentView, R.id.mine_setting_dialog_btn_man);
            ZalvetroButton btnFemale = (ZalvetroButton) ButterKnife.findById(contentView, R.id.mine_setting_dialog_btn_female);
            Button btnCancle = (Button) ButterKnife.findById(contentView, R.id.mine_setting_dialog_btn_cancle);

            btnMan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the sex already stored only closes the sheet. Otherwise the request
                    // is sent and the label is switched at once, before the reply, so
                    // modifyNickName can read the requested value from it.
                    if ("1".equals(userSex)) {
                        dialog.dismiss();
                    } else {
                        loadStart("数据加载中...");
                        mineProvider.modifyUserInfo(null, "1", null, null, "modify_user_sex_tag");
                        tvSex.setText("男");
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
                        dialog.dismiss();
                    }
                }
            });
            // The current choice is shown pressed; a code other than "1" marks 女, matching the
            // rule used in initData.
            if ("1".equals(userSex)) {
                btnMan.setEnabled(true);
                btnMan.setPressed(true);
            } else {
                btnFemale.setEnabled(true);
                btnFemale.setPressed(true);
            }
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(contentView);
            dialog.show();
        } catch (Exception e) {
            loadError("数据错误");
        }
    }

    /**
     * Handles the sex-change response. On success the stored sex is set to the requested value,
     * read from the label set when the request was sent. Example: stored "0", user picks man,
     * request sends "1", and success stores "1".
     */
    @Subscriber(tag = "modify_user_sex_tag")
    protected void modifyNickName(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // The flag is set before the code is checked, so a failed change also marks the user info
        // as changed.
        SharedPrePublisher.getInstance().put(USER_INFO_CHANGED_IN_MODIFY, true);

        if ("0".equals(code)) {
            loadOk("修改成功", 2);
            userInfo.setSex("男".equals(tvSex.getText().toString()) ? "1" : "0");
            sexStr = tvSex.getText().toString();
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            // On failure the label set when the request was sent is rolled back to the last
            // confirmed value.
            tvSex.setText(sexStr);
            loadError(context, 2);
        }
    }


    @Subscriber(tag = TAG)
    private void startUserIdPicFinish(Bitmap bitmap) {
        // A null bitmap only reports an error. Otherwise the bitmap is uploaded as png, and
        // uploadUserIdfinish handles replies posted under modify_user_header_tag.
        if (bitmap == null) {
            loadError("图片加载失败", 2);
        } else {
            loadStart("正在上传图片", 0);
            UploadImageData.getBase64(bitmap);
            mineProvider.modifyHeader(this, bitmap, "png");
        }
    }

    @Subscriber(tag = "modify_user_header_tag")
    private void uploadUserIdfinish(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");

        SharedPrePublisher.getInstance().put(USER_INFO_CHANGED_IN_MODIFY, true);

        if ("0".equals(code)) {
            loadOk("上传成功", 2);
            // The returned path replaces the head image both on screen and in the stored user
            // info; on failure the old image stays.
            String headUrl = method.data().getString("path");//已上传图片地址
            ImageLoadProvider.loadStringRes(ivHeader, headUrl, AllImageConfig.getHeaderImageConfig(), null);
            userInfo.setHead_img(headUrl);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            loadError(context);
        }
    }
}
