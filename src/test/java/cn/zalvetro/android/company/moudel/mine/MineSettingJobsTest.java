/*
 * Drives the app's me-tab screens end to end under Robolectric, starting from the launcher with
 * user 10000001 logged in against the harness's stub server. Each test checks both what the
 * screens show and what the server's store holds afterwards. Small helpers build each path: home()
 * logs in and picks a bottom tab, open() clicks an entry and follows the started screen, and
 * text(), row() and the dialog helpers search view trees for shown words. Store records are read
 * through user(), and some tests edit them before the screens that load them open. Platform test
 * state is reset around every test.
 */
package cn.zalvetro.android.company.moudel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.message.fragment.Zalvetro_MessageFrag;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_AboutUsActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_AttentionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_ComplexSettingActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_InviteFriendActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_QuickLoginActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_SettingActivity;
import cn.zalvetro.android.company.moudel.mine.fragment.Mine_MeAttenFragment;
import cn.zalvetro.android.company.moudel.mine.fragment.Mine_OtherAttenFragment;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The me tab's follows, settings and profile, quick login and inviting friends, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingJobsTest {

    /**
     * A new harness is built in setUp and stopped in tearDown, so each test starts from its own
     * harness.
     */
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        // Resetting before the harness starts keeps a test account or recorded share left by an
        // earlier test out of this one.
        Platform.resetTestState();
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        // The harness stops first and the platform is reset after, the reverse of setUp.
        app.stop();
        Platform.resetTestState();
    }

    // ---- helpers

    /** Starts the app with 小明 (10000001) logged in and opens the tab. */
    private Activity home(int tab) {
        // Login is stored before launch, so the launcher starts with a user.
        app.logInAs("10000001");
        // With this flag stored, the launch is expected to land on HomeActivity, which the next
        // line asserts.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        // Tab 3 holds the me-tab entries, and tab 2 the message fragment; tab 0 is only used to
        // leave the me tab and come back.
        AppHarness.<BottomNavigationBar>view(home, R.id.home_bottom_navigation_bar).selectTab(tab);
        app.settle();
        return home;
    }

    /**
     * Clicks the view with the given id, takes the activity that click started, and fails unless
     * it is of the expected class. The new activity is returned so the next step can click on it.
     */
    private Activity open(Activity from, int id, Class<? extends Activity> screen) {
        app.click(from, id);
        Activity next = app.follow(from);
        assertEquals(screen, next.getClass());
        return next;
    }

    /** The visible TextView whose text contains the words, or null. */
    private static TextView text(View root, String words) {
        return text(root, words, false);
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text matches
     * either exactly or as a substring. An invisible view ends the search of its whole subtree, so
     * a hidden label never matches even when its text does.
     */
    private static TextView text(View root, String words, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only TextViews have text to test; other views fall through to the child loop.
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        // Example: with exact false, a label reading "已关注" matches the words "关注"; with exact true
        // it does not.
        if (shown != null && (exact ? shown.equals(words) : shown.contains(words))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), words, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows the words. */
    private static View row(ViewGroup list, String words) {
        // Only direct children are checked, so the whole row view is returned rather than the
        // matching label. For a RecyclerView these are only the rows currently laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), words) != null) {
                return list.getChildAt(i);
            }
        }
        // Throws instead of returning null, so a missing row fails at the lookup with the words in
        // the message.
        throw new AssertionError("no row shows " + words);
    }

    /**
     * Only the most recently created dialog is searched, so a test must assert right after the
     * step that shows the dialog it expects.
     */
    private static boolean dialogShows(String words) {
        return AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
    }

    /**
     * Exact matching keeps a short item such as a confirm label from matching a longer line that
     * contains it.
     */
    private void tapInDialog(String words) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView item = text(dialog.getWindow().getDecorView(), words, true);
        assertNotNull("dialog has no " + words, item);
        item.performClick();
        app.settle();
    }

    /**
     * The id names a ZalvetroClearEditText wrapper, and the text goes into its inner EditText.
     */
    private static void type(Activity activity, int id, String words) {
        AppHarness.<ZalvetroClearEditText>view(activity, id).getEditText().setText(words);
    }

    /**
     * Returns the first attached support fragment that is an instance of the class, subclasses
     * included. It fails if none is attached, which is why the followers fragment is looked up
     * only after its page is selected and settled.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen shown again, as when the one on top of it closes. */
    private void comeBack(Activity activity) {
        // A bare Instrumentation dispatches only onResume. This replays what the screen does when
        // it is shown again after the one on top finishes, and the follow-up settle lets the work
        // it starts complete.
        new Instrumentation().callActivityOnResume(activity);
        app.settle();
    }

    /**
     * Reads a user record from the stub server's store by id. Tests assert on these records, and
     * the quick-login tests also edit them before the screens load.
     */
    private JSONObject user(String id) {
        return app.server.store().userById(id);
    }

    // ---- 1. follows

    @Test
    public void followsShowBothListsAndFollowBackAndUnfollow() {
        // Page 0 of the follows screen lists the users 10000001 follows, and at first it must not
        // show the follower.
        Activity attention = open(home(3), R.id.mine_info_my_attention_vg, Mine_AttentionActivity.class);
        Mine_MeAttenFragment mine = fragment(attention, Mine_MeAttenFragment.class);
        assertNull(text(mine.getView(), "小红"));

        // followers: 小红 follows 小明, who doesn't follow back yet
        AppHarness.<ViewPager>view(attention, R.id.mine_vp_attention).setCurrentItem(1);
        // The follower list is read only after switching to page 1 and settling.
        app.settle();
        Mine_OtherAttenFragment followers = fragment(attention, Mine_OtherAttenFragment.class);
        RecyclerView followerList = followers.getView().findViewById(R.id.mine_other_attention_recycler_view);
        // The follower's row shows the follow-back label until it is tapped.
        View xiaohong = row(followerList, "小红");
        TextView button = xiaohong.findViewById(R.id.mine_atten_rv_item_attention_tv);
        assertEquals("+ 关注", button.getText().toString());
        button.performClick();
        app.settle();
        // The row's button flips, and the stored myattention count becomes "1"; the unfollow below
        // brings it back to "0".
        assertEquals("已关注", ((TextView) row(followerList, "小红").findViewById(R.id.mine_atten_rv_item_attention_tv)).getText().toString());
        assertEquals("1", user("10000001").getString("myattention"));

        // the users 小明 follows now hold 小红; unfollow her there
        AppHarness.<ViewPager>view(attention, R.id.mine_vp_attention).setCurrentItem(0);
        // The page 0 fragment held since the start now lists the followed user, so its recycler
        // view is read again from its view.
        app.settle();
        RecyclerView followingList = mine.getView().findViewById(R.id.mine_my_attention_recycler_view);
        View followed = row(followingList, "小红");
        assertEquals("已关注", ((TextView) followed.findViewById(R.id.mine_atten_rv_item_attention_tv)).getText().toString());
        followed.findViewById(R.id.mine_atten_rv_item_attention_tv).performClick();
        app.settle();
        // Unfollowing from the following list keeps the row but resets its button, and the stored
        // count returns to "0".
        assertEquals("+ 关注", ((TextView) row(followingList, "小红").findViewById(R.id.mine_atten_rv_item_attention_tv)).getText().toString());
        assertEquals("0", user("10000001").getString("myattention"));
    }

    // ---- 2. settings and profile

    @Test
    public void profileChangesShowOnTheMeTab() throws Exception {
        // The home activity is kept because the test later switches its tabs and opens the host
        // page from it.
        Activity home = home(3);
        Activity settings = open(home, R.id.mine_info_my_setting, Mine_SettingActivity.class);

        // avatar from the camera
        app.click(settings, R.id.mine_setting_vg_header);
        // The header tap shows a chooser dialog, and the camera item starts an intent that the
        // test answers itself.
        tapInDialog("拍照");
        // The camera intent is never run; receiveResult hands back a 600 x 500 red bitmap under
        // the "data" extra, the form of a thumbnail capture result.
        Intent camera = shadowOf(settings).getNextStartedActivity();
        Bitmap picture = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        app.settle();
        // After the upload, head_img in the store is an address on the stub server under /upload/,
        // and the app's cached user info must hold the same address.
        String head = user("10000001").getString("head_img");
        assertTrue(head.startsWith(app.server.url() + "/upload/"));
        assertEquals(head, ZalvetroApplication.getApplication().getUserInfo().getHead_img());
        // Fetching that address checks the upload was stored: status 200 and at least one byte of
        // body.
        HttpURLConnection get = (HttpURLConnection) new URL(head).openConnection();
        try (InputStream in = get.getInputStream()) {
            assertEquals(200, get.getResponseCode());
            assertTrue(in.read() >= 0);
        }

        // sex
        app.click(settings, R.id.mine_setting_vg_sex);
        // Choosing female in the sex dialog leaves sex "0" in the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.mine_setting_dialog_btn_female).performClick();
        app.settle();
        assertEquals("0", user("10000001").getString("sex"));
        // Changing the sex must leave the other profile fields alone, so the sign keeps its
        // fixture value.
        assertEquals("每天学一点", user("10000001").getString("sign"));

        // nickname
        Activity nick = open(settings, R.id.mine_setting_vg_nick_name, Mine_ComplexSettingActivity.class);
        // Nickname and signature share Mine_ComplexSettingActivity and the same edit id; which
        // field is saved depends on the entry opened from settings.
        AppHarness.<TextView>view(nick, R.id.mine_setting_item_nick_name_et).setText("小明同学");
        app.click(nick, R.id.mine_setting_complex_btn);
        // A successful save finishes the screen, and the store holds the new nickname.
        assertTrue(nick.isFinishing());
        assertEquals("小明同学", user("10000001").getString("nickname"));

        // signature
        comeBack(settings);
        // The settings screen was covered while the nickname screen was open, so it is resumed
        // before the next entry is clicked.
        Activity sign = open(settings, R.id.mine_setting_vg_personal_sign, Mine_ComplexSettingActivity.class);
        AppHarness.<TextView>view(sign, R.id.mine_setting_item_nick_name_et).setText("学无止境");
        app.click(sign, R.id.mine_setting_complex_btn);
        assertEquals("学无止境", user("10000001").getString("sign"));

        // Once resumed, the settings labels show all three saved values, and the avatar address is
        // unchanged by the later edits.
        comeBack(settings);
        assertEquals("小明同学", AppHarness.<TextView>view(settings, R.id.mine_setting_nick_name_stv).getText().toString());
        assertEquals("女", AppHarness.<TextView>view(settings, R.id.mine_setting_sex_stv).getText().toString());
        assertEquals("学无止境", AppHarness.<TextView>view(settings, R.id.mine_setting_personal_sign_stv).getText().toString());
        assertEquals(head, ZalvetroApplication.getApplication().getUserInfo().getHead_img());

        // back on the me tab, shown again
        settings.finish();
        // Switching to tab 0 and back to 3 makes the me tab show again, where it must pick up the
        // new nickname.
        AppHarness.<BottomNavigationBar>view(home, R.id.home_bottom_navigation_bar).selectTab(0);
        app.settle();
        AppHarness.<BottomNavigationBar>view(home, R.id.home_bottom_navigation_bar).selectTab(3);
        app.settle();
        assertEquals("小明同学", AppHarness.<TextView>view(home, R.id.mine_info_item_title_name_tv).getText().toString());
        // and on the host page
        Activity host = open(home, R.id.mine_info_item_title_content, MineHostDynamic1Activity.class);
        // The host page opened from the me-tab title shows the new nickname and the new signature
        // as well.
        assertEquals("小明同学", AppHarness.<TextView>view(host, R.id.mine_host_dynamic_title_stv).getText().toString());
        assertTrue(AppHarness.shows(host.getWindow().getDecorView(), "学无止境"));
    }

    /**
     * Changes the phone and password, clears the cache and logs out, then checks that only the new
     * password logs in with the new phone.
     */
    @Test
    public void newPhoneAndPasswordLogInAfterLoggingOut() {
        Activity home = home(3);
        Activity settings = open(home, R.id.mine_info_my_setting, Mine_SettingActivity.class);

        // phone: the code goes to the new number
        Activity phone = open(settings, R.id.mine_setting_vg_change_phone, Mine_ComplexSettingActivity.class);
        // The new number is typed before the code button is tapped, so the code goes to it; the
        // test reads the sent code back from the stub store.
        type(phone, R.id.mine_setting_item_change_phone_new_phone_cet, "13900000123");
        ZalvetroVerfiyEditText code = AppHarness.view(phone, R.id.mine_setting_change_new_phone_cet);
        code.getCodeVerfiy().performClick();
        app.settle();
        String sms = app.server.store().lastSmsCode("13900000123", "2");
        assertNotNull(sms);
        code.getEditText().setText(sms);
        app.click(phone, R.id.mine_setting_complex_btn);
        // Finishing the screen marks success, and the store then holds the new telephone.
        assertTrue(phone.isFinishing());
        assertEquals("13900000123", user("10000001").getString("telephone"));

        // password: the old one must match
        Activity pwd = open(settings, R.id.mine_setting_vg_change_pwd, Mine_ComplexSettingActivity.class);
        // A wrong original password comes first: a dialog says so and the screen stays open.
        type(pwd, R.id.mine_setting_item_change_pwd_origin_cet, "not-mine1");
        type(pwd, R.id.mine_setting_item_change_pwd_new_cet, "newpass99");
        type(pwd, R.id.mine_setting_item_change_pwd_confirm_new_cet, "newpass99");
        app.click(pwd, R.id.mine_setting_complex_btn);
        assertTrue(dialogShows("原密码错误"));
        assertFalse(pwd.isFinishing());
        // Only the original field is retyped; the new and confirm fields keep "newpass99".
        type(pwd, R.id.mine_setting_item_change_pwd_origin_cet, "abc12345");
        app.click(pwd, R.id.mine_setting_complex_btn);
        assertTrue(pwd.isFinishing());

        // clear the cache
        comeBack(settings);
        // A 4096-byte file is put in the app cache directory so the clear has something to remove;
        // it must be gone and a done dialog shown.
        File cached = new File(settings.getCacheDir(), "old-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        app.click(settings, R.id.mine_setting_vg_cache);
        assertFalse(cached.exists());
        assertTrue(dialogShows("清理完成"));

        // log out: the login screen, no stored user, the home screen closed
        app.click(settings, R.id.mine_setting_exit_login_btn);
        // Logging out starts the entry screen, clears the app's stored user and finishes the
        // HomeActivity opened by home().
        Activity enter = app.follow(settings);
        assertEquals(Zalvetro_EnterActivity.class, enter.getClass());
        assertNull(ZalvetroApplication.getApplication().getUserInfo());
        assertTrue(home.isFinishing());

        // In the password login form, the old password abc12345 is now refused, and newpass99 with
        // the new phone logs user 10000001 back in.
        app.click(enter, R.id.login_enter_login_btn);
        type(enter, R.id.login_count_phone_email_cet, "13900000123");
        type(enter, R.id.login_count_pwd_cet, "abc12345");
        app.click(enter, R.id.login_count_next_btn);
        assertTrue(dialogShows("账号或密码错误"));
        type(enter, R.id.login_count_pwd_cet, "newpass99");
        app.click(enter, R.id.login_count_next_btn);
        assertEquals(HomeActivity.class, app.follow(enter).getClass());
        assertEquals("10000001", ZalvetroApplication.getApplication().getUserInfo().getUser_id());
    }

    // ---- 3. quick login

    @Test
    public void quickLoginUnbindsWechatAndBindsQq() {
        // The third map goes on the user record before settings opens, so the quick-login list is
        // built from it; key "1" is what the Wechat row shows as bound.
        JSONObject third = new JSONObject();
        third.put("1", "wx-xiaoming");
        user("10000001").put("third", third);
        Activity settings = open(home(3), R.id.mine_info_my_setting, Mine_SettingActivity.class);
        Activity quick = open(settings, R.id.mine_setting_vg_quick_login, Mine_QuickLoginActivity.class);
        RecyclerView list = AppHarness.view(quick, R.id.mine_quick_login_rv);
        // Each check looks for a substring within one row, so every row shows its platform and its
        // bind state.
        assertNotNull(text(row(list, "微信"), "已绑定"));
        assertNotNull(text(row(list, "微博"), "未绑定"));
        assertNotNull(text(row(list, "QQ"), "未绑定"));

        // Tapping a bound row asks for confirmation, and confirming unbinds it.
        row(list, "微信").performClick();
        app.settle();
        tapInDialog("确定");
        assertNotNull(text(row(list, "微信"), "未绑定"));
        // The map put on the record above loses key "1", and the app's cached bind string reads
        // "000".
        assertNull(third.getString("1"));
        assertEquals("000", ZalvetroApplication.getApplication().getUserInfo().getBind());

        // With a QQ test account set, tapping the unbound QQ row binds it. Key "3" of the same map
        // then holds the account id, and the bind string goes from "000" to "001".
        Platform.setTestAccount(QQ.NAME, "qq-xiaoming", "小明QQ", "http://img.example/qq.png");
        row(list, "QQ").performClick();
        app.settle();
        assertNotNull(text(row(list, "QQ"), "已绑定"));
        assertEquals("qq-xiaoming", third.getString("3"));
        assertEquals("001", ZalvetroApplication.getApplication().getUserInfo().getBind());
    }

    /**
     * User 10000002 already has the QQ id qq-xiaohong bound, and 13800000002 is used by another
     * account, so both changes for user 10000001 below must be refused.
     */
    @Test
    public void anotherUsersPhoneOrAccountIsRefused() {
        JSONObject third = new JSONObject();
        third.put("3", "qq-xiaohong");
        user("10000002").put("third", third);
        Activity settings = open(home(3), R.id.mine_info_my_setting, Mine_SettingActivity.class);

        Activity phone = open(settings, R.id.mine_setting_vg_change_phone, Mine_ComplexSettingActivity.class);
        type(phone, R.id.mine_setting_item_change_phone_new_phone_cet, "13800000002");
        ZalvetroVerfiyEditText code = AppHarness.view(phone, R.id.mine_setting_change_new_phone_cet);
        code.getCodeVerfiy().performClick();
        app.settle();
        // The code is the one sent for this number, so the refusal comes from the number being in
        // use, not from the code.
        code.getEditText().setText(app.server.store().lastSmsCode("13800000002", "2"));
        app.click(phone, R.id.mine_setting_complex_btn);
        assertTrue(dialogShows("该手机号已被其他账号使用"));
        assertFalse(phone.isFinishing());
        // The stored phone stays 13800000001, and the test finishes the screen itself since the
        // refusal leaves it open.
        assertEquals("13800000001", user("10000001").getString("telephone"));
        phone.finish();

        Activity quick = open(settings, R.id.mine_setting_vg_quick_login, Mine_QuickLoginActivity.class);
        RecyclerView list = AppHarness.view(quick, R.id.mine_quick_login_rv);
        // The QQ test account returns the id already bound to user 10000002. The bind is refused
        // with a dialog, the row stays unbound, and user 10000001 still has no third map.
        Platform.setTestAccount(QQ.NAME, "qq-xiaohong", "小红QQ", "");
        row(list, "QQ").performClick();
        app.settle();
        assertTrue(dialogShows("该账号已绑定其他用户"));
        assertNotNull(text(row(list, "QQ"), "未绑定"));
        assertNull(user("10000001").getJSONObject("third"));
    }

    // ---- 4. invite friends, about us

    /** A contacts provider with one contact, 李雷, phone "139 0000 0055". */
    public static class OneContact extends ContentProvider {
        /**
         * Nothing to set up; returning true reports the provider as loaded when the invite test
         * registers it under the contacts authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Any URI under the phone content URI gets a one-column cursor of numbers. Every other
         * URI, including a contact's own URI, gets the single contact row with id 7 and its
         * display name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The number is added only when the first selection argument is contact id "7";
                // with null arguments the cursor stays empty.
                if (args != null && "7".equals(args[0])) {
                    phones.addRow(new Object[]{"139 0000 0055"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "李雷"});
            return contact;
        }

        /**
         * The invite flow only reads, so no type is reported and inserts, deletes and updates do
         * nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void inviteFriendsFollowShareAndSmsAContact() {
        // Opens on tab 2, the message tab, whose title share icon leads to
        // Mine_InviteFriendActivity.
        Activity home = home(2);
        // the share button of the message tab's title (the home tab's layout has one too)
        fragment(home, Zalvetro_MessageFrag.class).getView().findViewById(R.id.subscribe_home_title_share_iv_content).performClick();
        Activity invite = app.follow(home);
        assertEquals(Mine_InviteFriendActivity.class, invite.getClass());

        // recommended users, most followed first; follow 设计老师
        ViewGroup list = AppHarness.view(invite, R.id.mine_invite_friends_collection_section_lv);
        // The recommended users are rows of a plain ViewGroup, and row() finds the one to follow.
        assertNotNull(text(list, "小红"));
        TextView follow = row(list, "设计老师").findViewById(R.id.mine_atten_rv_item_attention_tv);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        app.settle();
        assertEquals("已关注", ((TextView) row(list, "设计老师").findViewById(R.id.mine_atten_rv_item_attention_tv)).getText().toString());
        // The follow is stored as a row in the follows table whose user_id is 10000001.
        assertTrue(app.server.store().find("follows", "user_id", "10000001") != null);

        // share on WeChat
        Platform.setTestAccount(Wechat.NAME, "wx-xiaoming", "小明", "");
        // With a Wechat test account set, the header button shares through that platform, and the
        // last share recorded for it must carry the invite title.
        app.click(invite, R.id.mine_invite_friends_lv_header_wechat);
        Platform.ShareParams shared = Platform.getLastShared(Wechat.NAME);
        assertNotNull(shared);
        assertTrue(shared.getTitle().contains("邀你一起加入"));

        // pick a contact and send the SMS invite
        Robolectric.setupContentProvider(OneContact.class, ContactsContract.AUTHORITY);
        // The provider is registered and READ_CONTACTS granted before the contact entry is tapped,
        // and the tap must start an ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.click(invite, R.id.mine_invite_friends_lv_header_contact_list);
        Intent pick = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is the contacts URI for id 7, and OneContact answers the phone query for
        // that id with "139 0000 0055". The invite SMS is then recorded for 13900000055, the same
        // number without its spaces.
        shadowOf(invite).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        app.settle();
        assertNotNull(app.server.store().lastSmsCode("13900000055", "0"));
        assertTrue(dialogShows("邀请成功"));

        // about us, from the settings
        invite.finish();
        // After the invite screen closes, the me tab is selected so its settings entry is on
        // screen; only that the about screen opens is checked.
        AppHarness.<BottomNavigationBar>view(home, R.id.home_bottom_navigation_bar).selectTab(3);
        app.settle();
        Activity settings = open(home, R.id.mine_info_my_setting, Mine_SettingActivity.class);
        open(settings, R.id.mine_setting_vg_about_us, Mine_AboutUsActivity.class);
    }
}
