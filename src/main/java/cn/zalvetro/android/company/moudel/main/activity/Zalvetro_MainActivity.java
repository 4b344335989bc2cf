/*
 * Hosts four tab screens under a bottom navigation bar, creating each fragment the first time its
 * tab is selected and hiding the others. Startup runs in a fixed order: it pads the window, builds
 * the bar, clears fragments that the system restored, reads login state from the intent, then sets
 * the message badge. Event-bus subscribers let other screens switch the tab, deliver the
 * login-info response and refresh the unread badge. It also registers an update check that offers
 * a download dialog, and it exits the app only on a second back press within two seconds.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.content.DialogInterface;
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
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.Zalvetro_FindColumnFrag;
import cn.zalvetro.android.company.moudel.message.fragment.Zalvetro_MessageFrag;
import cn.zalvetro.android.company.moudel.mine.fragment.MineInfoFrag;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.Zalvetro_SubscribeFrag;
import cn.zalvetro.android.company.provider.LoginProvider;
import cn.zalvetro.android.company.view.Zalvetro_BadgeItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.system.ActivityStackManager;
import com.brisanex.android.frame.widget.dialog.Default_ShowDialog;

import org.simple.eventbus.Subscriber;

/**
 * 这个Activity已经作废 作废 作废
 */
@Deprecated
public class Zalvetro_MainActivity extends BaseActivity implements BottomNavigationBar
        .OnTabSelectedListener {
    private String TAG = "";
    /**
     * One slot per tab, indexed by bar position 0 to 3; each fragment is added with its index as a
     * string tag, which is how removeAllFragment finds restored copies.
     */
    private BaseSubscriberFragment[] mFragments = new BaseSubscriberFragment[4];
    private BottomNavigationBar bottomNavigationBar;
    private Mine_RegisterUserInfo userInfo;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit hint.
     */
    private long mExitTime = 0;
    private BadgeItem numberBadgeItem;
    /**
     * Written by onTabSelected with the position it has just shown.
     */
    private int select = 0;//底部标签的当前位置
    public static final String MAIN_SWITCH_PAGE = "main_switch_page";
    public static final String USER_HAS_LOGIN = "user_has_login";//用户是否登录标签
    private boolean hasLogin = false;
    private LoginProvider loginProvider;
    private boolean isLoad = false;
    public static final String UNREADNOTICE = "unread_notice";//未读消息标签

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Runs before setContentView so the content root is already padded by the status bar
        // height when the layout is inflated.
        smoothSwitchScreen();
        setContentView(R.layout.activity_zalvetro_main);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        loginProvider = LoginProvider.getInstance().initialize(mHttpPublisher);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // This needs manager to be set first. After the process is killed, the system restores
        // fragments tagged "0" to "3" while mFragments starts empty, so without this step
        // onTabSelected would add second copies on top of them.
        removeAllFragment(); //移除在操作系统异常死掉时保存的数据
        // initView sets userInfo and creates numberBadgeItem, and initData reads both, so this
        // order must stay.
        initView();
        initData();
        //设置Jpush的别名
        ZalvetroApplication.getApplication().setJPushAlias();
    }

    /**
     * 移除所有的Fragment
     */
    private void removeAllFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = manager.findFragmentByTag(i + "");
            if (fragment != null && fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        // Commits right away, before any tab selection adds new fragments in a separate
        // transaction.
        transaction.commit();           //确保所有fragment重新建立
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUpdateInfo, so the listener does not outlive the
        // activity.
        PgyUpdateManager.unregister();
    }

    /***
     * 初始化页面基本数据
     */
    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() returns null when the intent has no extras; the catch then leaves hasLogin
        // false.
        try {
            hasLogin = bundle.getBoolean(USER_HAS_LOGIN, false);
        } catch (NullPointerException e) {
            //do nothing
        }
        if (hasLogin) {
            // The reply is handled by getUserLoginInfo(HttpMethod) below, which listens for the
            // get_user_login_info_tag event.
            loginProvider.getUserLoginInfo();
        }
        // This reads whatever user info the application already holds; the request above updates
        // it later, in the subscriber.
        userInfo = ZalvetroApplication.getApplication().getUserInfo();
        initBottomNavigationBar();
        initUpdateInfo();
    }

    /**
     * 初始化升级信息
     */
    private void initUpdateInfo() {
        PgyUpdateManager.register(this,
                "cn.zalvetro.android.company",
                new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {
                        // The parsed bean supplies the download URL used by the positive button.
                        final AppBean appBean = getAppBeanFromString(result);
                        Default_ShowDialog.Builder builder = new Default_ShowDialog.Builder
                                (Zalvetro_MainActivity.this);
                        builder.setMessage("检测到新版本，我们建议您更新版本享受更好的服务！");
                        builder.setTitle("更新信息");
                        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startDownloadTask(
                                        Zalvetro_MainActivity.this,
                                        appBean.getDownloadURL());
                            }
                        });

                        builder.setNegativeButton("下次提醒", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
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

    /**
     * 底部导航栏的初始化
     */
    private void initBottomNavigationBar() {
        // This badge is attached only to tab 2, the message tab, and stays visible when that tab
        // is selected.
        numberBadgeItem = new Zalvetro_BadgeItem()
                .setBorderWidth(2)
                .setGravity(Gravity.RIGHT)
                .setBackgroundColorResource(R.color.zalvetro_ff595f)
                .setHideOnSelect(false);

        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setTabSelectedListener(Zalvetro_MainActivity.this);
        // Clears existing items so the four items below always sit at positions 0 to 3.
        bottomNavigationBar.clearAll();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // The order of these items sets the positions that onTabSelected maps to mFragments slots
        // 0 to 3.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.main_tab_home_page_pressed, R.string.home)
                        .setInactiveIconResource(R.mipmap.main_tab_home_page_normal)
                        .setActiveColorResource(R.color.zalvetro_242424))
                .addItem(new BottomNavigationItem(R.mipmap.main_tab_find_pressed, R.string.category)
                        .setInactiveIconResource(R.mipmap.main_tab_find_normal)
                        .setActiveColorResource(R.color.zalvetro_242424))
                .addItem(new BottomNavigationItem(R.mipmap.main_tab_message_pressed, R.string
                        .discover).setBadgeItem(numberBadgeItem)
                        .setInactiveIconResource(R.mipmap.main_tab_message_normal)
                        .setActiveColorResource(R.color.zalvetro_242424))
                .addItem(new BottomNavigationItem(R.mipmap.main_tab_mine_pressed, R.string
                        .mine)
                        .setInactiveIconResource(R.mipmap.main_tab_mine_normal)
                        .setActiveColorResource(R.color.zalvetro_242424))
                .initialise();
    }

    @Override
    protected void onClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < mFragments.length; i++) {
            //将选中的fragment切换
            if (bottomNavigationBar.getCurrentSelectedPosition() != -1) {
                switchFragment(bottomNavigationBar.getCurrentSelectedPosition());
            }
        }

        //判断是否顶部Mark需要显示
        boolean hasChanged = SharedPrePublisher.getInstance().getBoolean("message_has_changed");

        if (hasChanged) {
            //显示顶部Mark
            setBadgeNum("1");
        }
    }

    /**
     * 在界面刚启动时 初始化界面的数据
     */
    private void initData() {
        //获取首页显示的消息角标
        if (userInfo == null || "0".equals(userInfo.getUnread_notice())) {
            numberBadgeItem.hide();
        } else {
            try {
                numberBadgeItem.setText(userInfo.getUnread_notice());
            } catch (Exception e) {
                numberBadgeItem.hide();
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Positions of 4 or more are ignored, so mFragments[position] below is always in range.
        if (position < mFragments.length) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // All existing fragments are hidden before any new one is created, so a fragment added
            // in this transaction is never hidden. For example, selecting tab 2 for the first time
            // hides tab 0, adds the message fragment with tag "2" and then shows it.
            hideFragments(transaction);
            switch (position) {
                case 0:

                    if (mFragments[0] == null) {
                        mFragments[0] = new Zalvetro_SubscribeFrag();
                        transaction.add(R.id.main_fragment_content, mFragments[0], "0");
                    }

                    break;
                case 1:
                    if (mFragments[1] == null) {
                        mFragments[1] = new Zalvetro_FindColumnFrag();
                        transaction.add(R.id.main_fragment_content, mFragments[1], "1");
                    }
                    break;
                case 2:
                    if (mFragments[2] == null) {
                        mFragments[2] = new Zalvetro_MessageFrag();
                        transaction.add(R.id.main_fragment_content, mFragments[2], "2");
                    }
                    break;
                case 3:
                    if (mFragments[3] == null) {
                        mFragments[3] = new MineInfoFrag();
                        transaction.add(R.id.main_fragment_content, mFragments[3], "3");
                    }
                    break;
            }

            transaction.show(mFragments[position]);
            // Allowing state loss keeps the commit from throwing when a tab switch arrives after
            // the activity has saved its state, for example through the event bus.
            transaction.commitAllowingStateLoss();
            select = position;
        }

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 切换界面
     *
     * @param index 切换此界面的下标
     */
    @Subscriber(tag = MAIN_SWITCH_PAGE)
    private void switchFragment(int index) {
        // The selection goes through the bar, so the fragment swap happens in onTabSelected when
        // the bar reports the selection to this activity.
        bottomNavigationBar.selectTab(index);
    }

    /**
     * 将所有的Fragment都置为隐藏状态
     *
     * @param transaction 事件
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
    }

    /**
     * 获取用户信息
     */
    @Subscriber(tag = "get_user_login_info_tag")
    protected void getUserLoginInfo(HttpMethod method) {
        // A code of "0" means success; any other code passes the "context" message to loadError.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code)) {
            JSONObject infoJson = method.data().getJSONObject("info");
            // Replaces the cached user both here and in the application. The badge is not
            // refreshed here; only initData and setBadgeNum change it.
            userInfo = JSON.toJavaObject(infoJson, Mine_RegisterUserInfo.class);
            ZalvetroApplication.getApplication().setUserInfo(userInfo);
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 接收到从别的Activity上返回信号,自动将角标显示或者隐藏
     *
     * @param num 传递回来的信号
     */
    @Subscriber(tag = UNREADNOTICE)
    protected void setBadgeNum(String num) {
        // Only the signal "1" has an effect; null, empty or other values leave the badge as it is.
        if (!TextUtils.isEmpty(num)) {
            if ("1".equals(num)) {
                // The count comes from the application, not from num. For example, a count of 5
                // shows "5" and makes the badge visible, while 0 hides it.
                int noticeNumber =ZalvetroApplication.getApplication().getNoticeNumber();
                if (noticeNumber == 0) {
                    numberBadgeItem.hide();
                } else {
                    numberBadgeItem.setText(noticeNumber + "");
                    if (numberBadgeItem.isHidden()) {
                        numberBadgeItem.show();
                    }
                }
            }
        }
    }

    /**
     * 平滑地切换界面的显示,防止一开始加载下的抖动问题
     */
    private void smoothSwitchScreen() {
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        // Looks up the platform's status bar height by resource name so the content root can be
        // padded by exactly that amount.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rootView.setPadding(0, statusBarHeight, 0, 0);
        // These flags let the window extend under the status bar, and the top padding above keeps
        // content below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 监听物理键盘 退出程序的监听
     *
     * @param keyCode
     * @param event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a press at 10000 ms shows the hint and stores 10000; a press at 11500
            // ms is only 1500 ms later, so every activity on the stack is finished.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastMsg("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityStackManager.create().finishAllActivity();
            }
            // Consuming the back key stops the default behaviour from finishing only this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
