package cn.zalvetro.android.company.moudel.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindRecommendDynamicFrag;
import cn.zalvetro.android.company.moudel.main.impl.OnPopuItemClickListener;
import cn.zalvetro.android.company.moudel.main.util.PopupMenuUtil;
import cn.zalvetro.android.company.moudel.message.fragment.Zalvetro_MessageFrag;
import cn.zalvetro.android.company.moudel.mine.activity.MinePostDynamicActivity;
import cn.zalvetro.android.company.moudel.mine.fragment.MineInfoFrag;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroPlaybackActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroVideoRecordActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHome1Fragment;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnHomeRecordVideoListener;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroRadioButton;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.permissions.PermissionsManager;
import com.brisanex.android.frame.permissions.PermissionsResultAction;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.system.ActivityStackManager;
import com.brisanex.android.frame.widget.dialog.Default_ShowDialog;
import com.brisanex.android.frame.widget.dialog.Zalvetro_CancleConfirmDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 首页界面
 */
@RuntimePermissions
@Deprecated
public class ZalvetroHomeActivity extends BaseActivity {

    @BindView(R.id.main_home_middle_post_vg)
    ViewGroup vgPostDynamic;
    @BindView(R.id.main_home_middle_post_iv)
    ImageView ivPost;
    @BindView(R.id.main_home_page_stv)
    ZalvetroTextView srbHomePage;
    @BindView(R.id.main_home_find_stv)
    ZalvetroTextView srbFind;
    @BindView(R.id.main_home_message_stv)
    ZalvetroTextView srbMessage;
    @BindView(R.id.main_home_mine_stv)
    ZalvetroTextView srbMine;
    @BindView(R.id.main_home_bottom_navigation_tv)
    TextView tvBadge;  //底部消息条数
    /**
     * Holds one fragment per bottom tab, indexed 0 to 3. The index doubles as the fragment tag, so
     * "0" to "3" in swithPage and removeAllFragment must stay in step.
     */
    private BaseSubscriberFragment[] mFragments = new BaseSubscriberFragment[4];
    private FragmentManager manager;
    private Mine_RegisterUserInfo userInfo;
    private LoginProvider loginProvider;
    private long mExitTime = 0;
    /**
     * Updated only after a switch has been committed in swithPage.
     */
    private int select = 0;     //当前被选中的Fragment
    private boolean hasLogin = false;  //是否已登录

    public static final String UNREADNOTICE = "unread_notice";
    public static final String USER_HAS_LOGIN = "user_has_login";
    public static final String MAIN_SWITCH_PAGE = "main_switch_page";

    private boolean isLoad = false;
    private int animationDuration = 200;

    private ZalvetroRadioButton[] mRadioButtons = new ZalvetroRadioButton[4];

    private FragmentTransaction transaction;
    private NoticeReceiver unReadNoticeReceiver;

    int[] grand = new int[3];
    private List<LocalMedia> selImageList = new ArrayList<>();
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout is inflated.
        setContentView(R.layout.activity_zalvetro_home_page);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        // This must run before initView, which may call loginProvider.getUserLoginInfo() when the
        // intent says the user has logged in.
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // This must run before initView, which shows tab 0 through swithPage. If a fragment
        // restored by the FragmentManager were left attached, mFragments would still be null and a
        // second copy would be added on top of it.
        removeAllFragment();   //移除所有frgament
        initView();
        initData();
        ZalvetroApplication.getApplication().setJPushAlias();

    }

    /**
     * 移除Fragment
     */
    private void removeAllFragment() {
        // Looks up fragments by the tags "0" to "3" that swithPage gives them, and removes only
        // those still added. With none found, the commit is empty.
        FragmentTransaction begin = manager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = manager.findFragmentByTag("" + i);
            if (fragment != null && fragment.isAdded()) begin.remove(fragment);
        }
        begin.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initView and releases every video player, so they do
        // not outlive this activity.
        PgyUpdateManager.unregister();
        unregisterReceiver(unReadNoticeReceiver);
        GSYVideoPlayer.releaseAllVideos();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with GSYVideoManager.onResume in onResume.
        GSYVideoManager.onPause();
    }

    //初始化界面
    private void initView() {

        Bundle extras = getIntent().getExtras();
        // With no extras, getExtras() returns null and the call throws. Catching it leaves
        // hasLogin false, which is treated as not logged in.
        try {
            hasLogin = extras.getBoolean(USER_HAS_LOGIN, false);
        } catch (NullPointerException e) {

        }
        if (hasLogin) {
            loginProvider.getUserLoginInfo();
        }
        userInfo = ZalvetroApplication.getApplication().getUserInfo();

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        unReadNoticeReceiver = new NoticeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.getResources().getString(R.string.unReadNotice));
        registerReceiver(unReadNoticeReceiver, intentFilter);
        initUpdateInfo();
        setDefaultFragment();

    }

    /**
     * 设置默认第一个Fragment
     */
    private void setDefaultFragment() {
        // Only the home tab is highlighted here. resetTabState is not called on first entry.
        swithPage(0);   //第一次进入默认选择第一个界面
        setTabState(srbHomePage, R.drawable.main_bottom_navigation_home_page_pressed,
                ContextCompat.getColor(this, R.color.zalvetro_00cc99));
    }

    /**
     * 初始化检测app过程，主要是和蒲公英连接
     */
    private void initUpdateInfo() {
        // The listener checks for a newer build for this package name. When one exists it asks the
        // user; choosing to upgrade dismisses the dialog and starts the download from the returned
        // URL.
        PgyUpdateManager.register(this,
                "cn.zalvetro.android.company",
                new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(final String result) {
                        // 将新版本信息封装到AppBean中
                        final AppBean appBean = getAppBeanFromString(result);
                        Default_ShowDialog.Builder builder = new Default_ShowDialog.Builder(ZalvetroHomeActivity.this);
                        builder.setMessage("检测到新版本，我们建议您更新版本享受更好的服务！");
                        builder.setTitle("更新信息");
                        builder.setPositiveButton("立即升级",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        startDownloadTask(
                                                ZalvetroHomeActivity.this,
                                                appBean.getDownloadURL());
                                    }
                                });
                        builder.setNegativeButton("下次提醒",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        // 没有新版本提示
                        L.d("MainStartActivity", "已是最新版本!");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "message_has_changed" flag stands in for a missed broadcast. setBadgeNum("1") then
        // reads the real count from the application.
        boolean hasChanged = SharedPrePublisher.getInstance().getBoolean("message_has_changed");
        if (hasChanged) {
            setBadgeNum("1");
        }
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        GSYVideoManager.onResume();
    }

    private void initData() {
        // The badge is hidden when there is no user info or the unread count is the string "0".
        // Any failure while setting the text also hides it.
        if (userInfo != null && !("0".equals(userInfo.getUnread_notice()))) {
            try {
                tvBadge.setText(userInfo.getUnread_notice());
            } catch (Exception e) {
                tvBadge.setVisibility(View.GONE);
            }
        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }

    //主界面首页
    @OnClick(R.id.main_home_page_stv)
    protected void switchHome() {
        // Every tab goes back to the normal grey icon first, then only the chosen tab is
        // highlighted. Doing it in the other order would clear the highlight. The same applies to
        // the other three tab handlers.
        resetTabState();
        setTabState(srbHomePage, R.drawable.main_bottom_navigation_home_page_pressed,
                ContextCompat.getColor(this, R.color.zalvetro_00cc99));
        swithPage(0);

    }

    //主界面发现
    @OnClick(R.id.main_home_find_stv)
    protected void switchFind() {
        resetTabState();
        setTabState(srbFind, R.drawable.main_bottom_navigation_find_pressed,
                ContextCompat.getColor(this, R.color.zalvetro_00cc99));
        swithPage(1);
    }

    //主界面消息
    @OnClick(R.id.main_home_message_stv)
    protected void switchMessage() {
        resetTabState();
        setTabState(srbMessage, R.drawable.main_bottom_navigation_message_pressed,
                ContextCompat.getColor(this, R.color.zalvetro_00cc99));
        swithPage(2);
    }

    //主界面我的
    @OnClick(R.id.main_home_mine_stv)
    protected void switchMine() {
        resetTabState();
        setTabState(srbMine, R.drawable.main_bottom_navigation_mine_pressed,
                ContextCompat.getColor(this, R.color.zalvetro_00cc99));
        swithPage(3);

    }

    //点击发布按钮 用于开启popuwindow
    @OnClick(R.id.main_home_middle_post_vg)
    protected void showPostPopuwindow() {
        ZalvetroHomeActivityPermissionsDispatcher.showPopuUtilsWithCheck(this);

    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void showPopuUtils() {
        // Popup positions: 1 records a video, 2 takes a photo with the camera, 3 picks one item
        // from the gallery. Any other position does nothing. Both pickers return through
        // onActivityResult with CHOOSE_REQUEST.
        PopupMenuUtil.getInstance()._show(ZalvetroHomeActivity.this, ivPost, new OnPopuItemClickListener() {
            @Override
            public void popuItemClickListener(int position) {
                switch (position) {
                    case 3:
                        // Gallery picker: exactly one image or video, cropped to a 1:1 ratio and
                        // compressed, with videoSecond(300).
                        PictureSelector.create(ZalvetroHomeActivity.this)
                                .openGallery(PictureMimeType.ofAll())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .previewVideo(true)
                                .compressMode(2)
                                .compressGrade(3)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .glideOverride(160, 160)
                                .withAspectRatio(1, 1)
                                .videoSecond(300)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        startRecordVideo();
                        break;
                    case 2:
                        PictureSelector.create(ZalvetroHomeActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .previewVideo(true)
                                .compressMode(2)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .glideOverride(160, 160)
                                .withAspectRatio(1, 1)
                                .previewEggs(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onClick(View view) {

    }


    /**
     * 切换Fragment
     *
     * @param position
     */
    public void swithPage(int position) {
        // Positions of 4 or more are ignored, including values that come through the
        // MAIN_SWITCH_PAGE event.
        if (position < mFragments.length) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Hides every existing fragment, including the target, in the same transaction. The
            // show() below then reveals only the chosen one, so exactly one tab is visible.
            hideFragments(transaction);
            switch (position) {
                case 0:
                    // Each tab fragment is created and added once, then only shown or hidden, so
                    // its state is kept across tab switches.
                    if (mFragments[0] == null) {
                        mFragments[0] = new ZalvetroHome1Fragment();
                        ((ZalvetroHome1Fragment) mFragments[0]).setOnHomeRecordListener(new OnHomeRecordVideoListener() {
                            @Override
                            public void homeRecordVideoListener() {
                                ActivitySkipUtil.skipActivity(ZalvetroHomeActivity.this, ZalvetroVideoRecordActivity.class);
                            }
                        });
                        transaction.add(R.id.main_home_fragment_content, mFragments[0], "0");

                    }

                    break;
                case 1:
                    if (mFragments[1] == null) {
                        mFragments[1] = new FindRecommendDynamicFrag();
                        transaction.add(R.id.main_home_fragment_content, mFragments[1], "1");
                    }
                    break;
                case 2:
                    if (mFragments[2] == null) {
                        mFragments[2] = new Zalvetro_MessageFrag();
                        transaction.add(R.id.main_home_fragment_content, mFragments[2], "2");
                    }
                    break;
                case 3:
                    if (mFragments[3] == null) {
                        mFragments[3] = new MineInfoFrag();
                        transaction.add(R.id.main_home_fragment_content, mFragments[3], "3");
                    }

                    break;
            }
            transaction.show(mFragments[position]);
            // commitAllowingStateLoss lets a switch go through even after the state has been
            // saved, for example from an event-bus call. The change may then be lost if the
            // activity is restored.
            transaction.commitAllowingStateLoss();
            select = position;
        }
    }

    /**
     * 录制视频
     */
    void startRecordVideo() {
        // All three permissions are needed before recording starts. If any is missing, all three
        // are requested, and recording starts only in onGranted.
        if (PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO})) {
            ActivitySkipUtil.skipActivity(this, ZalvetroVideoRecordActivity.class);
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            ActivitySkipUtil.skipActivity(ZalvetroHomeActivity.this, ZalvetroVideoRecordActivity.class);

                        }

                        @Override
                        public void onDenied(String permission) {
                            // onDenied is called with the denied permission, and the same message
                            // is shown whichever one it is.
                            toastMsg("授权失败，无法完成操作！");
                        }
                    });
        }
    }

    // 切换Fragment
    @Subscriber(tag = MAIN_SWITCH_PAGE)
    private void switchFragment(int index) {

        switch (index) {
            case 0:
                switchHome();
                break;
            case 1:
                switchFind();
                break;
            case 2:
                switchMessage();
                break;
            case 3:
                switchMine();
                break;
            default:
                swithPage(index);
                break;
        }
    }


    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
    }

    @Subscriber(tag = "get_user_login_info_tag")
    protected void getUserLoginInfo(HttpMethod method) {
        // A code of "0" means success. The "info" object then becomes the shared user info on the
        // application. Any other code shows the server's "context" text through loadError.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject info = method.data().getJSONObject("info");
            userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            loadError(context, 2);
        }
    }


    @Subscriber(tag = UNREADNOTICE)
    protected void setBadgeNum(String num) {
        // The argument is only a trigger. Any value other than "1" is ignored, and the shown
        // number always comes from getNoticeNumber(). A count of 0 hides the badge.
        if (!TextUtils.isEmpty(num) && "1".equals(num)) {
            int noticeNumber = ZalvetroApplication.getApplication().getNoticeNumber();
            if (noticeNumber == 0) {
                tvBadge.setVisibility(View.GONE);
            } else {
                tvBadge.setText(noticeNumber + "");
                if (tvBadge.getVisibility() == View.GONE) {
                    tvBadge.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Only the picker's CHOOSE_REQUEST is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    selImageList = PictureSelector.obtainMultipleResult(data);
                    if (null != selImageList) {
                        // Both pickers allow exactly one item, so only the first entry is used. A
                        // video goes to playback; anything else opens the post screen with that
                        // media.
                        LocalMedia localMedia = selImageList.get(0);
                        if (PictureMimeType.isVideo(localMedia.getPictureType()))
                            ZalvetroPlaybackActivity.start(this, localMedia.getPath());
                        else
                            MinePostDynamicActivity.startPostDynamic(this, localMedia, null);

                    }
                    L.i("onActivityResult:" + selImageList.size());
                    break;
            }
        }
    }

    /**
     * 设置底部按钮选中状态
     *
     * @param textView
     * @param image
     * @param color
     */
    private void setTabState(ZalvetroTextView textView, int image, int color) {
        // Sets the tab's icon as a 72 x 72 drawable above the text, then the text colour.
        ZalvetroDrawableChange.setViewDrawableDir(textView, image, 72, 72, ZalvetroDrawableChange.Dir.CHANGE_TOP);
        textView.setTextColor(color);
    }

    /**
     * 重置底部按钮状态
     */
    private void resetTabState() {
        setTabState(srbHomePage, R.drawable.main_bottom_navigation_home_page_normal,
                ContextCompat.getColor(this, R.color.zalvetro_b5b5b5));

        setTabState(srbFind, R.drawable.main_bottom_navigation_find_normal,
                ContextCompat.getColor(this, R.color.zalvetro_b5b5b5));

        setTabState(srbMessage, R.drawable.main_bottom_navigation_message_normal,
                ContextCompat.getColor(this, R.color.zalvetro_b5b5b5));

        setTabState(srbMine, R.drawable.main_bottom_navigation_mine_normal,
                ContextCompat.getColor(this, R.color.zalvetro_b5b5b5));
    }


    public class NoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast both refreshes the badge and posts true under "message_changed_in_host",
            // so event-bus subscribers can refresh too.
            setBadgeNum("1");
            mEventBus.post(Boolean.valueOf(true), "message_changed_in_host");
        }
    }

    private void smoothSwitchScreen() {
        ViewGroup rootView = ((ViewGroup) findViewById(android.R.id.content));
        // The root is padded by the system status_bar_height. Once the window is laid out without
        // limits, content would otherwise sit under the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rootView.setPadding(0, statusBarHeight, 0, 0);
        // 实现Activity全屏效果
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isKey = true;
        // Back is consumed here, and isKey stays true, so the default back handling never finishes
        // this activity. Other keys fall through to super.
        if (keyCode == event.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //当且仅当按下的事BACK键且事点击事件 不隐藏软键盘只隐藏popuwindow
            if (PopupMenuUtil.getInstance()._isShowing()) {
                PopupMenuUtil.getInstance()._rlClickAction();
            } else {
                // Two back presses within 2000 ms exit. For example, a press at 10000 ms stores
                // that time, and a second press at 11500 ms (a gap of 1500) finishes every
                // activity. mExitTime starts at 0, so the first press always only shows the toast.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    toastMsg("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityStackManager.create().finishAllActivity();
                }
            }

        } else {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;

    }

    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO})
    void storageRationale(PermissionRequest request) {
        loadError("存储权限是本程序必不可少的权限，请开启");
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO})
    void storageDenied() {
        loadError("您拒绝了存储权限，请授权");
    }


    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO})
    void storageAsk() {
        loadError("您拒绝了存储权限，请授权");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the PermissionsDispatcher helper so the @NeedsPermission,
        // @OnPermissionDenied and @OnNeverAskAgain methods are called.
        ZalvetroHomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 权限授权结果判断
     *
     * @param grantResults
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            // An empty array counts as not granted, as happens when a permission request is
            // interrupted.
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            // A single non-granted entry fails the whole check. For example, {GRANTED, DENIED}
            // returns false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限检查 android 6.0以上适配
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermission() {
        // Returns true only when camera, microphone and storage are all granted already. Otherwise
        // it requests the missing ones and returns false, before the user has answered.
        boolean ret = true;
        List<String> permissionsNeeded = new ArrayList<String>();
        // Creating Array list that contains camera and audio access
        final List<String> permissionsList = new ArrayList<String>();
        // permissionsList gets the missing permission names. permissionsNeeded gets readable
        // labels; for example, with camera and storage missing it holds ["CAMERA", "Write external
        // storage"].
        if (!addPermission(permissionsList, android.Manifest.permission.CAMERA))
            permissionsNeeded.add("CAMERA");
        if (!addPermission(permissionsList, android.Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add("MICROPHONE");
        if (!addPermission(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write external storage");
        if (permissionsNeeded.size() > 0) {
            // Need Rationale
            String message = "You need to grant access to ";
            message = message + permissionsNeeded.get(0);
            for (int i = 1; i < permissionsNeeded.size(); i++) {
                message = message + ", " + permissionsNeeded.get(i);
            }
            // Only the first missing permission decides whether the dialog is shown first. Both
            // dialog buttons go on to request the same missing permissions.
            if (!shouldShowRequestPermissionRationale(permissionsList
                    .get(0))) {
                final Zalvetro_CancleConfirmDialog unBindDialog = new Zalvetro_CancleConfirmDialog(this);
                unBindDialog.setContent("请开启录音权限和摄像头权限！");
                unBindDialog.setTitle(null);
                unBindDialog.setCancleButtonClickListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBindDialog.dismiss();
                        requestPermissions(
                                permissionsList.toArray(new String[permissionsList
                                        .size()]),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }
                });

                unBindDialog.setConfirmButtonClickListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        unBindDialog.dismiss();
                        requestPermissions(
                                permissionsList.toArray(new String[permissionsList
                                        .size()]),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                    }
                });
                unBindDialog.show();
            } else {
                requestPermissions(
                        permissionsList.toArray(new String[permissionsList
                                .size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
            ret = false;
        }
        return ret;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        boolean ret = true;
        // Returns true when the permission is already granted. Otherwise it appends the permission
        // to the caller's list and returns false.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            ret = false;
        }
        return ret;
    }

}
