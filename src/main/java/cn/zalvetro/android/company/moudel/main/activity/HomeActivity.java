package cn.zalvetro.android.company.moudel.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindRecommendDynamicFrag;
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroUpdateInfo;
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
import cn.zalvetro.android.company.provider.MainProvider;
import cn.zalvetro.android.company.view.Zalvetro_BadgeItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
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

@RuntimePermissions
public class HomeActivity extends BaseActivity {

    @BindView(R.id.home_bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    @BindView(R.id.home_fragment_content)
    ViewGroup vgContent;

    private long mExitTime = 0;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private BaseSubscriberFragment[] mFragments = new BaseSubscriberFragment[4];
    private BadgeItem numberBadgeItem;

    private LoginProvider loginProvider;
    private MainProvider mainProvider;

    private Mine_RegisterUserInfo userInfo;
    private NoticeReceiver unReadNoticeReceiver;

    public static final String USER_HAS_LOGIN = "user_has_login";
    public static final String UNREADNOTICE = "unread_notice";
    public static final String MAIN_SWITCH_PAGE = "main_switch_page";

    private boolean hasLogin = false;

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    public static void startHomeAc(Activity ac, boolean isLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(USER_HAS_LOGIN, isLogin);
        ActivitySkipUtil.skipActivity(ac, HomeActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this,
                R.color.zalvetro_titlebar_color));

        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        mainProvider = MainProvider.getInstance().initialize(mHttpPublisher);

        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();

        removeAllFragment();
        initView();
        initData();
        ZalvetroApplication.getApplication().setJPushAlias();
        swithPage(0);
    }

    /**
     * remove all fragment
     */
    private void removeAllFragment() {
        FragmentTransaction begin = manager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = manager.findFragmentByTag(i + "");
            if (fragment != null && fragment.isAdded()) {
                begin.remove(fragment);
            }
        }
        begin.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PgyUpdateManager.unregister();
        unregisterReceiver(unReadNoticeReceiver);

        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    private void initView() {
        // read login flag from intent extras
        Bundle extras = getIntent().getExtras();
        try {
            hasLogin = extras.getBoolean(USER_HAS_LOGIN, false);
        } catch (NullPointerException e) {
            // no extras passed
        }

        // init user info
        if (hasLogin) loginProvider.getUserLoginInfo();
        userInfo = ZalvetroApplication.getApplication().getUserInfo();

        // register unread notice receiver
        unReadNoticeReceiver = new NoticeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.unReadNotice));
        registerReceiver(unReadNoticeReceiver, intentFilter);

        // init bottom bar
        initBottomNavigationBar();

        // init update manager
        getAppVersion();
    }

    /**
     * get app version info in net
     */
    private void getAppVersion() {
        mainProvider.getAppVersionNet("2", "get_app_version_in_net_tag");
    }

    /**
     * init bottom bar
     */
    private void initBottomNavigationBar() {
        // init bottom bar
        numberBadgeItem = new Zalvetro_BadgeItem().setBorderWidth(2)
                .setGravity(Gravity.RIGHT).setBackgroundColorResource(R.color.zalvetro_ff595f)
                .setHideOnSelect(false);

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                swithPage(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        bottomNavigationBar.clearAll();

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.addItem(new BottomNavigationItem(
                R.drawable.main_bottom_navigation_home_page_pressed, "首页")
                .setInactiveIconResource(R.drawable.main_bottom_navigation_home_page_normal)
                .setActiveColorResource(R.color.zalvetro_00cc99))
                .addItem(new BottomNavigationItem(
                        R.drawable.main_bottom_navigation_find_pressed, "发现")
                        .setInactiveIconResource(R.drawable.main_bottom_navigation_find_normal)
                        .setActiveColorResource(R.color.zalvetro_00cc99))
                .addItem(new BottomNavigationItem(
                        R.drawable.main_bottom_navigation_message_pressed, "消息")
                        .setBadgeItem(numberBadgeItem)
                        .setInactiveIconResource(R.drawable.main_bottom_navigation_message_normal)
                        .setActiveColorResource(R.color.zalvetro_00cc99))
                .addItem(new BottomNavigationItem(
                        R.drawable.main_bottom_navigation_mine_pressed, "我")
                        .setInactiveIconResource(R.drawable.main_bottom_navigation_mine_normal)
                        .setActiveColorResource(R.color.zalvetro_00cc99))
                .initialise();
    }

    /**
     * alert dialog init
     */
    private void initUpdateInfo(final boolean canDismiss) {
        PgyUpdateManager.register(this,
                "cn.zalvetro.android.company",
                new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(String result) {
                        // 将新版本信息封装到AppBean中
                        final AppBean appBean = getAppBeanFromString(result);
                        Default_ShowDialog.Builder builder = new Default_ShowDialog.Builder(HomeActivity.this);
                        builder.setMessage("检测到新版本，我们" + "建议您更新版本享受更好的服务！");
                        builder.setTitle("更新信息");
                        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startDownloadTask(
                                        HomeActivity.this,
                                        appBean.getDownloadURL());
                            }
                        });
                        builder.setNegativeButton(canDismiss ? "下次提醒" : "退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (canDismiss) {
                                    dialog.dismiss();
                                } else {
                                    HomeActivity.this.finish();
                                    ActivityStackManager.create().finishAllActivity();
                                }
                            }
                        });
                        builder.create().show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        L.d("MainStartActivity", "已是最新版本!");
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();

        boolean hasChanged = SharedPrePublisher.getInstance()
                .getBoolean("message_has_changed");
        if (hasChanged) {
            setBadgeNum("1");
        }
        GSYVideoPlayer.releaseAllVideos();
        GSYVideoManager.onResume();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (userInfo != null && !"0".equals(userInfo.getUnread_notice())) {
            try {
                numberBadgeItem.setText(userInfo.getUnread_notice());
            } catch (Exception e) {
                numberBadgeItem.hide();
            }
        } else {
            numberBadgeItem.hide();
        }
    }

    @Override
    protected void onClick(View view) {

    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void showPopuUtils() {
        PopupMenuUtil.getInstance()._show(this, vgContent, new OnPopuItemClickListener() {
            @Override
            public void popuItemClickListener(int position) {
                switch (position) {
                    case 1:
                        startRecordVideo();
                        break;
                    case 2:    //相机
                        PictureSelector.create(HomeActivity.this)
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
                    case 3:    //相册
                        PictureSelector.create(HomeActivity.this)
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
                }
            }
        });
    }

    /**
     * 切换页面
     *
     * @param position 选择的页码
     */

    public void swithPage(int position) {
        if (position < mFragments.length) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            hideFragments(transaction);
            switch (position) {
                case 0:
                    if (mFragments[0] == null) {
                        mFragments[0] = new ZalvetroHome1Fragment();
                        ((ZalvetroHome1Fragment) mFragments[0]).setOnHomeRecordListener(new OnHomeRecordVideoListener() {
                            @Override
                            public void homeRecordVideoListener() {
                                HomeActivityPermissionsDispatcher.showPopuUtilsWithCheck(HomeActivity.this);
                            }
                        });
                        transaction.add(R.id.home_fragment_content, mFragments[0], "0");
                    }
                    break;
                case 1:
                    if (mFragments[1] == null) {
                        mFragments[1] = new FindRecommendDynamicFrag();
                        transaction.add(R.id.home_fragment_content, mFragments[1], "1");
                    }
                    break;
                case 2:
                    if (mFragments[2] == null) {
                        mFragments[2] = new Zalvetro_MessageFrag();
                        transaction.add(R.id.home_fragment_content, mFragments[2], "2");
                    }
                    break;
                case 3:
                    if (mFragments[3] == null) {
                        mFragments[3] = new MineInfoFrag();
                        transaction.add(R.id.home_fragment_content, mFragments[3], "3");
                    }
                    break;
            }
            transaction.show(mFragments[position]);
            transaction.commitAllowingStateLoss();
        }
    }


    void startRecordVideo() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,};
        boolean hasPermissions =
                PermissionsManager.getInstance()
                        .hasAllPermissions(this, permissions);
        if (hasPermissions) {
            ActivitySkipUtil.skipActivity(HomeActivity.this, ZalvetroVideoRecordActivity.class);
        } else {
            PermissionsManager.getInstance()
                    .requestPermissionsIfNecessaryForResult(this,
                            permissions,
                            new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    ActivitySkipUtil.skipActivity(HomeActivity.this, ZalvetroVideoRecordActivity.class);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    toastMsg("授权失败，无法完成操作！");
                                }
                            });
        }
    }

    /**
     * 切换 Fragment
     *
     * @param index 类Index
     */
    @Subscriber(tag = MAIN_SWITCH_PAGE)
    private void switchFragment(int index) {
        // Selecting the tab highlights it and calls onTabSelected, which switches the page.
        bottomNavigationBar.selectTab(index);
    }

    /**
     * 隐藏所有已显示的Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
    }

    /**
     * get user login info tag
     *
     * @param method response data
     */
    @Subscriber(tag = "get_user_login_info_tag")
    protected void getUserLoginInfo(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            // get user info from net
            JSONObject info = method.data().getJSONObject("info");
            userInfo = JSON.toJavaObject(info, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * @param num Notice Num
     */
    @Subscriber(tag = UNREADNOTICE)
    protected void setBadgeNum(String num) {
        if (!TextUtils.isEmpty(num) && "1".equals(num)) {
            int noticeNumber = ZalvetroApplication.getApplication().getNoticeNumber();
            if (noticeNumber == 0) {
                numberBadgeItem.hide();
            } else {
                numberBadgeItem.setText("" + noticeNumber);
                if (numberBadgeItem.isHidden()) {
                    numberBadgeItem.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selImageList = PictureSelector.obtainMultipleResult(data);
                    //如果是视频和其它的区分第一张图片
                    if (null != selImageList) {
                        LocalMedia localMedia = selImageList.get(0);
                        if (PictureMimeType.isVideo(localMedia.getPictureType())) {
                            ZalvetroPlaybackActivity.start(this, localMedia.getPath());
                        } else {
                            MinePostDynamicActivity.startPostDynamic(this, localMedia,null);
                        }
                    }
                    L.i("onActivityResult:" + selImageList.size());
                    break;
            }
        }
    }

    private List<LocalMedia> selImageList = new ArrayList<>();//图片、视屏选择结果集合

    public class NoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setBadgeNum("1");
            mEventBus.post(true, "message_changed_in_host");
        }
    }

    /**
     * get app update info tag
     *
     * @param method response data
     */
    @Subscriber(tag = "get_app_version_in_net_tag")
    protected void getAppUpdateInfo(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            // get update info from net
            JSONObject info = method.data().getJSONObject("info");
            ZalvetroUpdateInfo zalvetroUpdateInfo = info.toJavaObject(ZalvetroUpdateInfo.class);

            // get current version
            String currentVersionName = "0";
            try {
                PackageManager packageManager = getApplication().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                currentVersionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String minimum = zalvetroUpdateInfo.getMinimum();
            String newest = zalvetroUpdateInfo.getNewest();

            String[] mini = minimum.split("\\.");
            String[] newe = newest.split("\\.");
            String[] current = currentVersionName.split("\\.");

            // the first differing segment decides whether current is below the minimum
            boolean canDismiss = true;
            for (int i = 0; i < current.length && i < mini.length; i++) {
                int cur = Integer.parseInt(current[i]);
                int min = Integer.parseInt(mini[i]);
                if (min != cur) {
                    canDismiss = cur > min;
                    break;
                }
            }

            // show dialog
            initUpdateInfo(canDismiss);
        } else {
            loadError(context, 2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (PopupMenuUtil.getInstance()._isShowing()) {
                PopupMenuUtil.getInstance()._rlClickAction();
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    toastMsg("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityStackManager.create().finishAllActivity();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // <editor-fold defaultstate="collapsed" desc="PERMISSION">

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void storageRationale(PermissionRequest request) {
        loadError("存储权限是本程序必不可少的权限，请开启");
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void storageDenied() {
        loadError("您拒绝了存储权限，请授权");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void storageAsk() {
        loadError("您拒绝了存储权限，请授权");
    }


    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @TargetApi(23)
    private boolean checkPermission() {
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("CAMERA");
        if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add("MICROPHONE");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write external storage");

        if (permissionsNeeded.size() > 0) {
            String message = "You need to grant access to " + permissionsNeeded.get(0);
            for (int i = 1; i < permissionsNeeded.size(); i++)
                message = message + ", " + permissionsNeeded.get(i);

            if (!shouldShowRequestPermissionRationale(permissionsList.get(0))) {
                final Zalvetro_CancleConfirmDialog unBindDialog = new Zalvetro_CancleConfirmDialog(HomeActivity.this);
                unBindDialog.setContent("请开启录音权限和摄像头权限！");
                unBindDialog.setTitle(null);
                unBindDialog.setCancleButtonClickListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBindDialog.dismiss();
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }
                });
                unBindDialog.setConfirmButtonClickListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        unBindDialog.dismiss();
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }
                });
                unBindDialog.show();
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
            return false;
        }

        return true;
    }

    @TargetApi(23)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return false;
        }
        return true;
    }
    // </editor-fold>
}
