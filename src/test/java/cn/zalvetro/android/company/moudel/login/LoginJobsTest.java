/*
 * Drives the login screen end to end under Robolectric, with a fresh AppHarness built before each
 * test and stopped after it. logIn launches the app on the enter page, opens the account form,
 * fills account and password and taps next, returning the enter activity so a test can follow what
 * it started. One test checks where a correct login leads. The other checks how the next button's
 * enabled and clickable state tracks both fields.
 */
package cn.zalvetro.android.company.moudel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Fails at once unless the launch opens on the enter page. That activity is returned rather
     * than the next one, because the caller decides whether and where to follow.
     */
    private Activity logIn(String account, String password) {
        Activity enter = app.launch();
        assertEquals(Zalvetro_EnterActivity.class, enter.getClass());
        app.click(enter, R.id.login_enter_login_btn);
        AppHarness.<ZalvetroClearEditText>view(enter, R.id.login_count_phone_email_cet).getEditText().setText(account);
        AppHarness.<ZalvetroClearEditText>view(enter, R.id.login_count_pwd_cet).getEditText().setText(password);
        app.click(enter, R.id.login_count_next_btn);
        return enter;
    }

    @Test
    public void rightPasswordStoresTheUserAndGoesOn() {
        // A phone number with the right password stores user 10000001. With no recommend flag set,
        // a first login leads to the recommended-users page.
        Activity next = app.follow(logIn("13800000001", "abc12345"));
        assertEquals(ZalvetroRecomendUserActivity.class, next.getClass());
        assertEquals("10000001", ZalvetroApplication.getApplication().getUserInfo().getUser_id());

        // Clearing the stored user and setting the recommend flag to "1" makes the same account,
        // this time logged in by email, skip the recommendations and land on home.
        ZalvetroApplication.getApplication().clearUserInfo();
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");
        assertEquals(HomeActivity.class, app.follow(logIn("xiaoming@example.com", "abc12345")).getClass());
    }

    @Test
    public void loginButtonFollowsBothFields() {
        Activity enter = app.launch();
        app.click(enter, R.id.login_enter_login_btn);
        View next = AppHarness.view(enter, R.id.login_count_next_btn);
        // With both fields empty the button starts disabled.
        assertFalse(next.isEnabled());
        // The fields are filled in the reverse order to logIn. The button turns on only once both
        // are non-empty.
        AppHarness.<ZalvetroClearEditText>view(enter, R.id.login_count_pwd_cet).getEditText().setText("abc12345");
        AppHarness.<ZalvetroClearEditText>view(enter, R.id.login_count_phone_email_cet).getEditText().setText("13800000001");
        assertTrue(next.isEnabled());
        assertTrue(next.isClickable());
        // Emptying just the password turns off both enabled and clickable again.
        AppHarness.<ZalvetroClearEditText>view(enter, R.id.login_count_pwd_cet).getEditText().setText("");
        assertFalse(next.isEnabled());
        assertFalse(next.isClickable());
    }
}
