/*
 * Entry screen for the login flow. If the application already holds a user with a non-empty id, it
 * routes to the home screen or a recommendation screen depending on a stored flag, sets the push
 * alias and finishes. Otherwise it shows the enter page. Every page is a fragment in one
 * container, created lazily and switched by switchFragment, which initView calls directly and the
 * event bus calls for posts tagged SWITCH_PAGE that carry a page number and an optional bundle. A
 * page switch hides every recorded fragment and shows the target. It also clears user info unless
 * the target is the welcome page. Back needs two presses within 2 seconds to exit.
 */
package cn.zalvetro.android.company.moudel.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_ConfirmPhoneFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_EnterFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_LoginFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_RegisterFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_SetPwdFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_StartFragment;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_WelcomeFragment;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.system.ActivityStackManager;

import org.simple.eventbus.Subscriber;

public class Zalvetro_EnterActivity extends BaseActivity {

    /**
     * 广播跳转通知
     */
    public static final String SWITCH_PAGE = "show page";

    /**
     * Page numbers accepted by switchFragment; 0 is ignored and any number outside 100 to 106
     * falls back to the enter page.
     */
    public static final int START_FRAGMENT = 100;
    public static final int ENTER_FRAGMENT = 101;
    public static final int LOGIN_FRAGMENT = 102;
    public static final int CONFIRM_FRAGMENT = 103;
    public static final int REGISTER_FRAGMENT = 104;
    public static final int SET_PWD_FRAGMENT = 105;
    public static final int WELCOME_FRAGMENT = 106;

    private Zalvetro_StartFragment startFrag;
    private Zalvetro_EnterFragment enterFrag;
    private Zalvetro_LoginFragment loginFrag;
    private Zalvetro_ConfirmPhoneFragment confirmFrag;
    private Zalvetro_RegisterFragment registerFrag;
    private Zalvetro_SetPwdFragment setPwdFragment;
    private Zalvetro_WelcomeFragment welcomFrag;

    /**
     * Seven slots with a fixed index per page (start 0, confirm 1, enter 2, login 3, register 4,
     * set password 5, welcome 6), separate from the page numbers; hideFragments walks it to hide
     * every page added so far.
     */
    private BaseSubscriberFragment[] fragments;//已添加的Fragment
    private String TAG = "";

    // 记录用户点击返回键的时间
    private long mExitTime = 0;

    /**
     * Page number of the last completed switch, -1 until the first one.
     */
    private int currentPage = -1;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_zalvetro_enter);
        ButterKnife.bind(this);

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getUser_id())) {
            String hasEnter = SharedPrePublisher.getInstance().getString("has_enter_recommend");
            // Only the stored value "1" leads to the home screen; any other value, including none,
            // opens the recommendation screen.
            if ("1".equals(hasEnter)) {
                HomeActivity.startHomeAc(this, true);
            } else {
                ActivitySkipUtil.skipActivity(this, ZalvetroRecomendUserActivity.class);
            }
            ZalvetroApplication.getApplication().setJPushAlias();
            // Finishing and returning here means no login fragment is ever built for a user who is
            // already known.
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        // Must exist before the first switchFragment call, because hideFragments iterates it.
        fragments = new BaseSubscriberFragment[7];
        switchFragment(new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT, null));
    }

    private void initData() {
    }

    @Override
    protected void onClick(View view) {

    }

    @Subscriber(tag = Zalvetro_EnterActivity.SWITCH_PAGE)
    private void switchFragment(LoginSwitchDataBean dataBean) {
        int pageNum = dataBean.getPageNum();
        Bundle mBundle = dataBean.getmBundle();

        // A zero page number returns before any transaction is started or user info is cleared.
        if (0 == pageNum) {
            return;
        }
        FragmentManager manager = Zalvetro_EnterActivity.this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        BaseSubscriberFragment subFrag;

        // 除欢迎页外清除用户信息
        if (pageNum != WELCOME_FRAGMENT) {
            ZalvetroApplication.getApplication().clearUserInfo();
        }

        switch (pageNum) {
            case START_FRAGMENT:
                // For the start, enter, login, register and welcome pages the bundle is applied
                // only when the fragment is first created; later switches reuse the instance and
                // ignore a new bundle.
                if (null == startFrag) {
                    startFrag = new Zalvetro_StartFragment();
                    if (null != mBundle) {
                        startFrag.setArguments(mBundle);
                    }
                    transaction.add(R.id.fragment_content, startFrag);
                }
                subFrag = startFrag;
                fragments[0] = startFrag;
                break;

            case CONFIRM_FRAGMENT:
                if (null == confirmFrag) {
                    confirmFrag = new Zalvetro_ConfirmPhoneFragment();
                    transaction.add(R.id.fragment_content, confirmFrag);
                }
                // Unlike most pages, the confirm page receives the bundle on every switch through
                // its own setter, even when the fragment already exists.
                if (null != mBundle) {
                    confirmFrag.setConfirmPhoneArgument(mBundle);
                }

                subFrag = confirmFrag;
                fragments[1] = confirmFrag;
                break;

            case ENTER_FRAGMENT:
                if (null == enterFrag) {
                    enterFrag = new Zalvetro_EnterFragment();
                    if (null != mBundle)
                        enterFrag.setArguments(mBundle);
                    transaction.add(R.id.fragment_content, enterFrag);
                }
                subFrag = enterFrag;
                fragments[2] = enterFrag;
                break;

            case LOGIN_FRAGMENT:

                if (null == loginFrag) {
                    loginFrag = new Zalvetro_LoginFragment();
                    if (null != mBundle) {
                        loginFrag.setArguments(mBundle);
                    }
                    transaction.add(R.id.fragment_content, loginFrag);
                }
                subFrag = loginFrag;
                fragments[3] = loginFrag;

                break;

            case REGISTER_FRAGMENT:

                if (null == registerFrag) {
                    registerFrag = new Zalvetro_RegisterFragment();
                    if (null != mBundle) {
                        registerFrag.setArguments(mBundle);
                    }
                    transaction.add(R.id.fragment_content, registerFrag);
                }
                subFrag = registerFrag;
                fragments[4] = registerFrag;

                break;

            case SET_PWD_FRAGMENT:
                if (null == setPwdFragment) {
                    setPwdFragment = new Zalvetro_SetPwdFragment();
                    transaction.add(R.id.fragment_content, setPwdFragment);
                }
                if (null != mBundle) {
                    // As with the confirm page, the set-password page receives the bundle on every
                    // switch, not just on first creation.
                    setPwdFragment.setPwdAragment(mBundle);
                }
                subFrag = setPwdFragment;
                fragments[5] = setPwdFragment;
                break;

            case WELCOME_FRAGMENT:
                if (null == welcomFrag) {
                    welcomFrag = new Zalvetro_WelcomeFragment();
                    if (null != mBundle) {
                        welcomFrag.setArguments(mBundle);
                    }
                    transaction.add(R.id.fragment_content, welcomFrag);
                }
                subFrag = welcomFrag;
                fragments[6] = welcomFrag;
                break;
            default:
                // Same as the ENTER_FRAGMENT case, sharing enterFrag and slot 2.
                if (null == enterFrag) {
                    enterFrag = new Zalvetro_EnterFragment();
                    if (null != mBundle)
                        enterFrag.setArguments(mBundle);
                    transaction.add(R.id.fragment_content, enterFrag);
                }
                subFrag = enterFrag;
                fragments[2] = enterFrag;
                break;
        }
        // Custom animations apply only to operations added after this call, so the hide and show
        // below are animated but the add above is not.
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.no_slide);
        // The target is hidden along with all others and then shown, so after the commit it is the
        // only visible page.
        hideFragments(transaction);
        transaction.show(subFrag);
        // Lets the switch go ahead even after the activity's state has been saved, for example
        // when an event arrives in the background, accepting that the change may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        currentPage = pageNum;
    }

    private void hideFragments(FragmentTransaction ft) {
        // Empty slots are pages never shown yet and are skipped.
        for (int i = 0; i < fragments.length; i++) {
            if (null != fragments[i])
                ft.hide(fragments[i]);
        }
    }

    /**
     * 系统按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or one more than 2000 ms after the recorded time, only shows the hint
            // and records the time; for example, presses at 10000 and 11500 ms exit, while a
            // second press at 12500 ms would show the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                toastMsg("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // Finishes this activity and then every activity held by the stack manager.
                ActivityStackManager.create().finishAllActivity();
            }
            // Returning true consumes the back press, so the default handling that would close
            // only this screen does not run.
            return true;
        }
        // Keys other than back, and back key events that are not ACTION_DOWN, get the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
