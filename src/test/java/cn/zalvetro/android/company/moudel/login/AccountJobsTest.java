/*
 * Runs the account flows end to end through AppHarness. enter clears the stored user and launches
 * the app, landing on Zalvetro_EnterActivity; each test then types into fields, taps buttons and
 * checks the next screen, the latest dialog's text or the harness store. SMS codes are read back
 * from the store by phone number and type, so the tests type the code the server issued.
 * Platform's test state is reset before and after each test around a fresh harness.
 */
package cn.zalvetro.android.company.moudel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Register, reset a password, third-party login, the input checks and the server's log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        Platform.resetTestState();
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
        Platform.resetTestState();
    }

    private Activity enter() {
        // The user info is cleared first so the launch starts logged out.
        ZalvetroApplication.getApplication().clearUserInfo();
        Activity enter = app.launch();
        assertEquals(Zalvetro_EnterActivity.class, enter.getClass());
        return enter;
    }

    private static void type(Activity activity, int id, String text) {
        // Writes into the inner EditText of the ZalvetroClearEditText found by id.
        AppHarness.<ZalvetroClearEditText>view(activity, id).getEditText().setText(text);
    }

    /** Types the phone's number and taps "send code" on the code field; returns the code sent. */
    private String sendCode(Activity activity, int phoneId, int codeId, String tel, String smsType) {
        type(activity, phoneId, tel);
        // getCodeVerfiy is the send-code control of the code field.
        AppHarness.<ZalvetroVerfiyEditText>view(activity, codeId).getCodeVerfiy().performClick();
        app.settle();
        // Returns null when the page sent no code, which the input-check test uses to prove that a
        // phone number was rejected.
        return app.server.store().lastSmsCode(tel, smsType);
    }

    private static void code(Activity activity, int codeId, String code) {
        AppHarness.<ZalvetroVerfiyEditText>view(activity, codeId).getEditText().setText(code);
    }

    private static boolean dialogShows(String words) {
        return AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
    }

    private void tap(Activity activity, int id) {
        // Asserts that the button is enabled before clicking, so a test fails if the button's
        // input rules still disable it.
        assertTrue(AppHarness.view(activity, id).isEnabled());
        app.click(activity, id);
    }

    private Activity logIn(String account, String password) {
        Activity enter = enter();
        // Opens the login form on the enter screen before typing.
        app.click(enter, R.id.login_enter_login_btn);
        type(enter, R.id.login_count_phone_email_cet, account);
        type(enter, R.id.login_count_pwd_cet, password);
        tap(enter, R.id.login_count_next_btn);
        // Returns whatever activity follow reports; on a failed login this is the enter screen
        // itself.
        return app.follow(enter);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Activity enter = enter();
        app.click(enter, R.id.login_enter_register_count_tv);
        // Register codes are looked up under SMS type "1"; the reset test uses "3" and phone
        // binding uses "2".
        String sms = sendCode(enter, R.id.login_register_clear_et, R.id.login_btn_register_code_verfiy_et, "13900000009", "1");
        assertNotNull(sms);
        code(enter, R.id.login_btn_register_code_verfiy_et, sms);
        tap(enter, R.id.login_btn_register_next);

        type(enter, R.id.login_set_pwd_phone_email_cet, "newpass1");
        type(enter, R.id.login_set_pwd_pwd_cet, "newpass1");
        tap(enter, R.id.login_set_pwd_next_btn);

        type(enter, R.id.login_welcome_name_cet, "新同学");
        // Choosing this option is stored as sex "1", as the assert below checks.
        app.click(enter, R.id.login_welcome_man_srg);
        tap(enter, R.id.login_welcome_study_btn);
        assertEquals(ZalvetroRecomendUserActivity.class, app.follow(enter).getClass());
        JSONObject user = app.server.store().find("users", "telephone", "13900000009");
        assertEquals("新同学", user.getString("nickname"));
        assertEquals("1", user.getString("sex"));

        // logIn calls enter again, which clears the new user, so this proves the new password logs
        // in; this time it leads to HomeActivity.
        assertEquals(HomeActivity.class, logIn("13900000009", "newpass1").getClass());
        assertEquals(user.getString("user_id"), ZalvetroApplication.getApplication().getUserInfo().getUser_id());
    }

    @Test
    public void resetForgottenPasswordThenOnlyTheNewOneLogsIn() {
        Activity enter = enter();
        app.click(enter, R.id.login_enter_login_btn);
        app.click(enter, R.id.login_count_forgot_pwd_tv);
        String sms = sendCode(enter, R.id.login_confirm_phone_cet, R.id.login_confirm_phone_code_cet, "13800000002", "3");
        assertNotNull(sms);
        code(enter, R.id.login_confirm_phone_code_cet, sms);
        tap(enter, R.id.login_confirm_next_btn);

        type(enter, R.id.login_set_pwd_phone_email_cet, "fresh777");
        type(enter, R.id.login_set_pwd_pwd_cet, "fresh777");
        tap(enter, R.id.login_set_pwd_next_btn);
        assertTrue(dialogShows("修改成功"));
        // back on the login page
        assertTrue(AppHarness.view(enter, R.id.login_count_next_btn).isShown());

        // After the reset, the old password "abc12345" is refused with an error dialog, and the
        // screen stays on enter.
        Activity stays = logIn("13800000002", "abc12345");
        assertEquals(Zalvetro_EnterActivity.class, stays.getClass());
        assertTrue(dialogShows("账号或密码错误"));
        assertEquals(ZalvetroRecomendUserActivity.class, logIn("13800000002", "fresh777").getClass());
        assertEquals("10000002", ZalvetroApplication.getApplication().getUserInfo().getUser_id());
    }

    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenLogsStraightIn() {
        Activity enter = enter();
        app.click(enter, R.id.login_enter_weixin_btn);
        // Before a test account is set, the third-party tap only shows a failure dialog and starts
        // no activity.
        assertTrue(dialogShows("授权失败"));
        assertEquals(enter, app.follow(enter));

        // The first login with this account goes to phone binding, and the bound user takes its
        // nickname from the account.
        Platform.setTestAccount(Wechat.NAME, "wx-union-42", "微信小王", "http://img.example/wx.png");
        app.click(enter, R.id.login_enter_weixin_btn);
        String sms = sendCode(enter, R.id.login_confirm_phone_cet, R.id.login_confirm_phone_code_cet, "13900000042", "2");
        assertNotNull(sms);
        code(enter, R.id.login_confirm_phone_code_cet, sms);
        tap(enter, R.id.login_confirm_next_btn);
        assertEquals(ZalvetroRecomendUserActivity.class, app.follow(enter).getClass());
        Mine_RegisterUserInfo bound = ZalvetroApplication.getApplication().getUserInfo();
        assertEquals("微信小王", bound.getNickname());

        // The same account logs straight in to HomeActivity as the same user id, with no binding
        // step.
        Activity again = enter();
        app.click(again, R.id.login_enter_weixin_btn);
        assertEquals(HomeActivity.class, app.follow(again).getClass());
        assertEquals(bound.getUser_id(), ZalvetroApplication.getApplication().getUserInfo().getUser_id());
    }

    @Test
    public void inputChecksShowTheirMessages() {
        Activity enter = enter();
        app.click(enter, R.id.login_enter_login_btn);
        // The next button stays disabled while both fields are empty.
        assertFalse(AppHarness.view(enter, R.id.login_count_next_btn).isEnabled());
        // A seven-digit number is refused, and so is an email without a full domain; both show the
        // same dialog.
        type(enter, R.id.login_count_phone_email_cet, "1380000");
        type(enter, R.id.login_count_pwd_cet, "abc12345");
        tap(enter, R.id.login_count_next_btn);
        assertTrue(dialogShows("请输入正确的账号"));
        type(enter, R.id.login_count_phone_email_cet, "xiaoming@example");
        tap(enter, R.id.login_count_next_btn);
        assertTrue(dialogShows("请输入正确的账号"));

        // forgot password: bad phone, short code, then short and mismatched new passwords
        app.click(enter, R.id.login_count_forgot_pwd_tv);
        // A phone number starting with 2 is refused before any code is sent, so sendCode returns
        // null.
        assertNull(sendCode(enter, R.id.login_confirm_phone_cet, R.id.login_confirm_phone_code_cet, "23800000001", "3"));
        assertTrue(dialogShows("请输入正确的手机号"));
        String sms = sendCode(enter, R.id.login_confirm_phone_cet, R.id.login_confirm_phone_code_cet, "13800000001", "3");
        // A three-digit code fails the format check; the real code then passes and leads to the
        // new-password step.
        code(enter, R.id.login_confirm_phone_code_cet, "123");
        tap(enter, R.id.login_confirm_next_btn);
        assertTrue(dialogShows("验证码格式错误"));
        code(enter, R.id.login_confirm_phone_code_cet, sms);
        tap(enter, R.id.login_confirm_next_btn);
        // A five-character password keeps the button disabled; two nine-character passwords that
        // differ show the mismatch dialog.
        type(enter, R.id.login_set_pwd_phone_email_cet, "abc12");
        assertFalse(AppHarness.view(enter, R.id.login_set_pwd_next_btn).isEnabled());
        type(enter, R.id.login_set_pwd_phone_email_cet, "abc123456");
        type(enter, R.id.login_set_pwd_pwd_cet, "abc123457");
        tap(enter, R.id.login_set_pwd_next_btn);
        assertTrue(dialogShows("两次密码不一致"));

        // register: bad phone, short code
        app.click(enter, R.id.login_count_close_content);
        app.click(enter, R.id.login_enter_register_count_tv);
        assertNull(sendCode(enter, R.id.login_register_clear_et, R.id.login_btn_register_code_verfiy_et, "23900000001", "1"));
        assertTrue(dialogShows("请输入正确的手机号"));
        assertFalse(AppHarness.view(enter, R.id.login_btn_register_next).isEnabled());
        assertNotNull(sendCode(enter, R.id.login_register_clear_et, R.id.login_btn_register_code_verfiy_et, "13900000001", "1"));
        // Five digits pass the format check but do not match the sent code, so the wrong-code
        // dialog appears instead of the format dialog.
        code(enter, R.id.login_btn_register_code_verfiy_et, "12345");
        tap(enter, R.id.login_btn_register_next);
        assertTrue(dialogShows("验证码错误"));
    }

    @Test
    public void loginTriedOfflineCanBeTriedAgain() {
        // The active network is saved so it can be restored after the offline attempt.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Activity enter = enter();
        app.click(enter, R.id.login_enter_login_btn);
        type(enter, R.id.login_count_phone_email_cet, "13800000001");
        type(enter, R.id.login_count_pwd_cet, "abc12345");
        // With no active network, the tap shows the network error; restoring the network and
        // tapping again logs in, so the button was not left disabled.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(enter, R.id.login_count_next_btn);
        assertTrue(dialogShows("网络错误"));

        shadowOf(cm).setActiveNetworkInfo(network);
        tap(enter, R.id.login_count_next_btn);
        assertEquals(ZalvetroRecomendUserActivity.class, app.follow(enter).getClass());
    }

    @Test
    public void userLoggedOutByTheServerIsTakenBackToEnter() {
        // Opens a session straight in the store and sets that user on the application. It also
        // marks the recommend screen as seen so launch goes to HomeActivity, and then closes the
        // user's sessions on the server side.
        JSONObject u = app.server.store().userById("10000001");
        String acc = app.server.store().openSession(u);
        ZalvetroApplication.getApplication().setUserInfo(JSON.toJavaObject(app.server.store().userInfo(u, acc), Mine_RegisterUserInfo.class));
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");
        app.server.store().closeSessions("10000001");

        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        // Advances the main looper by three seconds so delayed work after launch runs; home has
        // then started the enter screen, and the stored user is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(Zalvetro_EnterActivity.class, app.follow(home).getClass());
        assertNull(ZalvetroApplication.getApplication().getUserInfo());
    }
}
