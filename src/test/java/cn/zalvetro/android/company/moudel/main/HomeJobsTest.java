/*
 * Exercises the screens reached after login under Robolectric, against the harness's server: the
 * recommended-users page and its follow button, the home tabs and their badge, a forced update,
 * the camera permission behind the post menu, a push that reloads messages, and the photo viewer.
 * Tests either go through home(), which marks the recommendations as seen so launch lands on
 * HomeActivity, or call logInAs alone to land on the recommendation page. Small finders look up a
 * row by its text, the single visible fragment, the messages badge and any showing dialog that
 * holds given text. tearDown also resets the static update and sharing state the tests set.
 */
package cn.zalvetro.android.company.moudel.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.SocialServices;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindRecommendDynamicFrag;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.moudel.main.util.PopupMenuUtil;
import cn.zalvetro.android.company.moudel.message.fragment.Zalvetro_MessageFrag;
import cn.zalvetro.android.company.moudel.mine.fragment.MineInfoFrag;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHome1Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.pgyersdk.update.PgyUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Package name used both to publish an update build and as the category of the push broadcast.
     */
    private static final String APP_ID = "cn.zalvetro.android.company";

    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
        // The published build and the test account are held statically, so they are cleared here
        // to keep one test's settings out of the next.
        PgyUpdateManager.resetTestState();
        Platform.resetTestState();
    }

    /**
     * The recommend flag is set before launching, so the launch skips the recommendation page; the
     * helper fails unless home opens.
     */
    private HomeActivity home() {
        app.logInAs("10000001");
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        return (HomeActivity) home;
    }

    private static Mine_RegisterUserInfo storedUser() {
        return ZalvetroApplication.getApplication().getUserInfo();
    }

    /**
     * Only the list's attached children are scanned, so a row scrolled off screen is not found. It
     * throws rather than returning null, so a missing row fails with the text that was sought.
     */
    private static View rowShowing(RecyclerView list, String words) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.shows(list.getChildAt(i), words)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** The shown fragment of the home screen, checking that it is the only one shown. */
    private static Fragment shownTab(Activity home) {
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fails as soon as a second visible fragment turns up, so a tab switch that shows
                // the new fragment without hiding the old one is caught.
                assertEquals("two tabs shown", null, shown);
                shown = fragment;
            }
        }
        assertNotNull("no tab shown", shown);
        return shown;
    }

    private static TextView badge(Activity home) {
        View tab = AppHarness.<View>view(home, com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Index 2 of the bottom bar is the messages tab, as selectTab(2) shows in the tests; its
        // badge holds the unread count.
        return ((android.view.ViewGroup) tab).getChildAt(2).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
    }

    private static boolean anyDialogShows(String words) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog listed as shown may since have been dismissed, so only one that is still
            // showing counts.
            if (dialog.isShowing() && AppHarness.shows(dialog.getWindow().getDecorView(), words)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstLoginListsRecommendedUsersFollowsOneThenGoesHomeForGood() {
        // Without the recommend flag, a logged-in launch opens the recommendation page.
        app.logInAs("10000001");
        Activity page = app.launch();
        assertEquals(ZalvetroRecomendUserActivity.class, page.getClass());

        RecyclerView list = AppHarness.view(page, R.id.zalvetro_recommend_user_recycler_view);
        // The server's data yields four recommended users, with the row for 设计老师 first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(AppHarness.shows(list.getChildAt(0), "设计老师"));
        TextView follow = rowShowing(list, "小红").findViewById(R.id.zalvetro_recommend_user_attention_tv);
        assertEquals("+ 关注", follow.getText().toString());

        // The follow goes to the server. settle lets the reply arrive before the row text and the
        // server's follow record are checked.
        follow.performClick();
        app.settle();
        assertEquals("已关注", ((TextView) rowShowing(list, "小红").findViewById(R.id.zalvetro_recommend_user_attention_tv)).getText().toString());
        assertTrue(SocialServices.follows(app.server.store(), "10000001", "10000002"));

        // The bottom button leaves for home. The stored user's attention count is now "1", and a
        // fresh launch goes straight home, so the page is not offered again.
        app.click(page, R.id.zalvetro_recommend_user_bottom_tv);
        assertEquals(HomeActivity.class, app.follow(page).getClass());
        assertEquals("1", storedUser().getMyattention());
        assertEquals(HomeActivity.class, app.launch().getClass());
    }

    @Test
    public void followingAFollowedUserAgainIsRefusedAndTheRowStaysFollowed() {
        app.logInAs("10000001");
        Activity page = app.launch();
        RecyclerView list = AppHarness.view(page, R.id.zalvetro_recommend_user_recycler_view);
        rowShowing(list, "小红").findViewById(R.id.zalvetro_recommend_user_attention_tv).performClick();
        app.settle();

        // A second tap on the same row is answered with a refusal dialog. Neither the row's text
        // nor the server's follow record changes.
        rowShowing(list, "小红").findViewById(R.id.zalvetro_recommend_user_attention_tv).performClick();
        app.settle();
        assertTrue(anyDialogShows("您已关注该用户"));
        assertEquals("已关注", ((TextView) rowShowing(list, "小红").findViewById(R.id.zalvetro_recommend_user_attention_tv)).getText().toString());
        assertTrue(SocialServices.follows(app.server.store(), "10000001", "10000002"));
    }

    @Test
    public void homeTabsSwitchAndEnteringRefreshesTheStoredUser() {
        // The user is renamed on the server before launch. The stored nickname and follower count
        // then show that entering home fetched the user again.
        app.server.store().userById("10000001").put("nickname", "小明同学");
        HomeActivity home = home();
        assertEquals("小明同学", storedUser().getNickname());
        assertEquals("1", storedUser().getAttentionme());
        assertEquals(ZalvetroHome1Fragment.class, shownTab(home).getClass());

        BottomNavigationBar bar = AppHarness.view(home, R.id.home_bottom_navigation_bar);
        // Each selectTab is followed by settle, so the fragment transaction has run before
        // shownTab checks which fragment is visible.
        bar.selectTab(1);
        app.settle();
        assertEquals(FindRecommendDynamicFrag.class, shownTab(home).getClass());

        bar.selectTab(2);
        app.settle();
        Fragment messages = shownTab(home);
        assertEquals(Zalvetro_MessageFrag.class, messages.getClass());
        assertTrue(AppHarness.shows(messages.getView(), "小红 关注了你"));
        // The seeded unread follow notice gives the messages tab a badge of "1".
        assertEquals("1", badge(home).getText().toString());

        bar.selectTab(3);
        app.settle();
        Fragment mine = shownTab(home);
        assertEquals(MineInfoFrag.class, mine.getClass());
        assertTrue(AppHarness.shows(mine.getView(), "小明同学"));
        assertTrue(AppHarness.shows(mine.getView(), "1人关注了我"));

        bar.selectTab(0);
        app.settle();
        assertEquals(ZalvetroHome1Fragment.class, shownTab(home).getClass());
    }

    @Test
    public void anInstalledVersionBelowTheMinimumOffersOnlyToQuit() {
        // Publishes build 2.0 and sets the server's newest to 2.0 and its minimum to 1.1. The
        // update dialog must then offer quit and leave out the remind-later choice.
        PgyUpdateManager.setPublishedBuild(APP_ID, "2.0", app.server.url() + "/upload/app-2.0.apk");
        JSONObject version = app.server.store().table("versions").getJSONObject(0);
        version.put("newest", "2.0");
        version.put("minimum", "1.1");
        home();
        assertTrue(anyDialogShows("检测到新版本"));
        assertTrue(anyDialogShows("退出"));
        assertFalse(anyDialogShows("下次提醒"));
    }

    @Test
    public void recordingAsksForTheCameraAndOpensThePostMenuOnceGranted() {
        HomeActivity home = home();
        // Tapping the record icon first asks for CAMERA only. The post menu stays closed while the
        // request is unanswered.
        app.click(home, R.id.subscribe_home_title_share_iv_content);
        assertFalse(PopupMenuUtil.getInstance()._isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // Robolectric does not answer a permission request by itself. So the test grants CAMERA
        // and calls onRequestPermissionsResult with the recorded request code, and only then does
        // the menu open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PopupMenuUtil.getInstance()._isShowing());
        // The menu comes from a shared instance, so it is closed here rather than left showing.
        PopupMenuUtil.getInstance()._close();
    }

    @Test
    public void aPushRaisesTheBadgeAndReloadsTheMessages() {
        HomeActivity home = home();
        BottomNavigationBar bar = AppHarness.view(home, R.id.home_bottom_navigation_bar);
        bar.selectTab(2);
        app.settle();
        RecyclerView list = AppHarness.view(home, R.id.message_recycler_view);
        // The two seeded notices are listed before the push.
        assertEquals(2, list.getAdapter().getItemCount());

        JSONObject ext = new JSONObject();
        ext.put("eid", "10000003");
        // The new follow notice from user 10000003 is stored on the server first. Then a push
        // broadcast carrying the app's category triggers the reload, the badge goes from 1 to 2,
        // and the new notice heads the three rows.
        SocialServices.notify(app.server.store(), "10000001", "10000003", "3", "3", " 关注了你", "去看看TA的主页吧", ext);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(APP_ID));
        app.settle();

        assertEquals("2", badge(home).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppHarness.shows(list.getChildAt(0), "设计老师 关注了你"));
    }

    @Test
    public void photoViewerShowsSavesAndSharesAnImage() throws Exception {
        HomeActivity home = home();
        String url = app.server.url() + "/upload/photo_sample.png";
        // Starts the viewer on a single image at position 0, with the server's URL and the title
        // later used for sharing.
        ZalvetroShowPhotoActivity.startImageActivity(home, new ImageView[]{new ImageView(home)},
                new ArrayList<>(Arrays.asList(url)), 0, true, 2001, "小明", url, "今天画的花园");
        Activity viewer = app.follow(home);
        assertEquals(ZalvetroShowPhotoActivity.class, viewer.getClass());
        assertTrue(AppHarness.shows(viewer.getWindow().getDecorView(), "1 / 1"));
        ImageView photo = (ImageView) ((android.view.ViewGroup) AppHarness.view(viewer, R.id.zalvetro_drag_photo_view_pager)).getChildAt(0);
        // The image arrives asynchronously, so the test settles repeatedly for up to 10 seconds of
        // wall-clock time instead of settling once.
        long end = System.currentTimeMillis() + 10000;
        while (photo.getDrawable() == null && System.currentTimeMillis() < end) {
            app.settle();
        }
        assertNotNull("the image never arrived", photo.getDrawable());

        app.click(viewer, R.id.zalvetro_drag_photo_download_content);
        // The download must land in the app's external Downloads files directory under the URL's
        // file name. Its bytes must equal the server's file.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "photo_sample.png");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/upload/photo_sample.png").toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(anyDialogShows("下载成功"));

        // A WeChat test account is set so the share can go through. The last share recorded for
        // WeChat must carry the title passed to the viewer.
        Platform.setTestAccount(Wechat.NAME, "wx-1", "小明", "");
        app.click(viewer, R.id.zalvetro_drag_photo_share_content);
        DialogFragment share = null;
        // Keeps the last DialogFragment among the viewer's fragments as the share dialog; it stays
        // null if there is none.
        for (Fragment fragment : ((FragmentActivity) viewer).getSupportFragmentManager().getFragments()) {
            share = fragment instanceof DialogFragment ? (DialogFragment) fragment : share;
        }
        assertNotNull("no share dialog", share);
        RecyclerView platforms = share.getView().findViewById(R.id.zalvetro_share_dialog_recycler_view);
        rowShowing(platforms, "微信好友").findViewById(R.id.zalvetro_share_item_content).performClick();
        app.settle();
        assertEquals("今天画的花园", Platform.getLastShared(Wechat.NAME).getTitle());
        // Picking a platform also removes the dialog.
        assertFalse(share.isAdded());
    }
}
