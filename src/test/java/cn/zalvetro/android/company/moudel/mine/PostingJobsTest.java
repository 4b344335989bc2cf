/*
 * Exercises posting a dynamic, the collections screen and the study notes screen from the launcher
 * under Robolectric on a 360 by 1200 dp screen, with the stub server's store as the record of what
 * was saved. Posting tests start from HomeActivity's post menu and answer each camera or gallery
 * intent by running PictureSelectorActivity on the intent the app started. They read the picture
 * grid through its MultiTypeAdapter items, where a trailing MinePostDynamicAddBean is the add
 * tile. Store rows added before launchAs are what the screens load, so fixtures are put first. The
 * picker's pictures come from a temporary folder set in setUp and cleared in tearDown.
 */
package cn.zalvetro.android.company.moudel.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.mine.activity.DynamicColumnCollectionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.MinePostDynamicActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_StudyNotesActivity;
import cn.zalvetro.android.company.moudel.mine.bean.MinePostDynamicAddBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Posting a dynamic, the collections and the study notes, from the launcher, logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PostingJobsTest {

    /**
     * User ids of the stub store's two fixture users; XIAOHONG's feed shows XIAOMING's posts, as
     * the first test checks.
     */
    static final String XIAOMING = "10000001";
    static final String XIAOHONG = "10000002";

    /**
     * A new folder for each test; its root is the picker's folder, so a file copied here is what
     * the gallery choice returns.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // This is a static field, so tearDown clears it and no later test is left with this test's
        // deleted folder.
        PictureSelectorActivity.testFolder = pictures.getRoot();
    }

    @After
    public void tearDown() {
        PictureSelectorActivity.testFolder = null;
        app.stop();
    }

    private HomeActivity launchAs(String userId) {
        app.logInAs(userId);
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        return (HomeActivity) home;
    }

    /** The me tab's entry opens its screen. */
    private Activity fromMeTab(HomeActivity home, int entry) {
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(3);
        // After the click, the started screen is followed and returned without a class check, so
        // callers assert its class.
        app.settle();
        app.click(home, entry);
        return app.follow(home);
    }

    // ---- 1. post a dynamic

    @Test
    public void aCameraPhotoAndAGalleryPictureArePostedWithTextAndReachTheFollowersFeed() throws Exception {
        // A PNG from the stub server's upload folder is copied into the picker's folder; the
        // gallery choice returns it, and its bytes must match the second stored image.
        File flower = pictures.newFile("01_flower.png");
        Files.copy(new File("stubs/server/upload/post_garden_1.png").toPath(), flower.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        HomeActivity home = launchAs(XIAOMING);

        // home's post menu → camera photo
        File camera1 = cameraPhotoFromHome(home);
        // cameraPhotoFromHome leaves the post screen started but not yet followed.
        Activity post = app.follow(home);
        assertEquals(MinePostDynamicActivity.class, post.getClass());

        // add a gallery picture and another photo, then delete the last photo
        addPicture(post, "从手机相册选取");
        // The grid now has three pictures (the home camera photo, the gallery file and a second
        // photo) plus the add tile, 4 items in all.
        File camera2 = addPicture(post, "拍照");
        assertEquals(4, grid(post).getAdapter().getItemCount());
        // Deleting tile 2, the second photo, leaves 3 items with the add tile at index 2; the
        // photo file itself stays on disk.
        tile(post, 2).findViewById(R.id.mine_post_dynamic_delete_content).performClick();
        app.settle();
        assertEquals(3, grid(post).getAdapter().getItemCount());
        assertTrue(items(post).get(2) instanceof MinePostDynamicAddBean);
        assertTrue(camera2.isFile());

        ((EditText) post.findViewById(R.id.mine_post_dynamic_content_et)).setText("周末的两张小画");
        // Committing text with two uploaded pictures finishes the screen. The user's newest stored
        // post holds the text, type "2" and the two image paths in grid order.
        app.click(post, R.id.mine_post_dynamic_commit_content);
        assertTrue(post.isFinishing());
        JSONObject stored = newest(XIAOMING);
        assertEquals("周末的两张小画", stored.getString("content"));
        assertEquals("2", stored.getString("type"));
        JSONArray imgs = stored.getJSONArray("imgs");
        assertEquals(2, imgs.size());
        // Each stored path starts with /upload/; file() strips that prefix and reads the upload's
        // bytes from the store.
        assertArrayEquals(Files.readAllBytes(camera1.toPath()), file(imgs.getString(0)));
        assertArrayEquals(Files.readAllBytes(flower.toPath()), file(imgs.getString(1)));

        // the author's feed reloads with it on top; a follower's feed has it too
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        app.settle();
        assertEquals(stored.getString("post_id"), feed(home).get(0).getPost_id());
        // The author's own host page also lists the new post first.
        Activity page = fromMeTab(home, R.id.mine_info_item_title_content);
        assertEquals(MineHostDynamic1Activity.class, page.getClass());
        assertEquals(stored.getString("post_id"), posts((RecyclerView) page.findViewById(R.id.mine_host_dynamic_recycler_view)).get(0).getPost_id());
        // A second launch as XIAOHONG shows the post at the top of that user's feed, with the
        // author's nickname and both images.
        HomeActivity follower = launchAs(XIAOHONG);
        SubscribeDynamicBean.DynamicBean top = feed(follower).get(0);
        assertEquals(stored.getString("post_id"), top.getPost_id());
        assertEquals("小明", top.getNickname());
        assertEquals(2, top.getImgs().size());
    }

    @Test
    public void aFullGridGetsItsAddTileBackOnADeleteAndTextAlonePostsOnceEveryPictureIsGone() throws Exception {
        HomeActivity home = launchAs(XIAOMING);
        cameraPhotoFromHome(home);
        Activity post = app.follow(home);
        // The home camera photo is the first picture; eight more make nine.
        for (int i = 1; i < 9; i++) {
            addPicture(post, "拍照");
        }
        assertEquals(9, grid(post).getAdapter().getItemCount());
        // At nine pictures the last item is a picture, so the grid holds no add tile.
        assertFalse(items(post).get(8) instanceof MinePostDynamicAddBean);

        // Deleting tile 4 leaves eight pictures plus the add tile, 9 items again, with the add
        // tile back at index 8.
        tile(post, 4).findViewById(R.id.mine_post_dynamic_delete_content).performClick();
        app.settle();
        assertEquals(9, grid(post).getAdapter().getItemCount());
        assertTrue(items(post).get(8) instanceof MinePostDynamicAddBean);

        // Tile 0 is deleted until only the add tile is left; with no picture and no text, the
        // commit view is not clickable.
        while (items(post).size() > 1) {
            tile(post, 0).findViewById(R.id.mine_post_dynamic_delete_content).performClick();
            app.settle();
        }
        assertFalse(post.findViewById(R.id.mine_post_dynamic_commit_content).isClickable());
        ((EditText) post.findViewById(R.id.mine_post_dynamic_content_et)).setText("只有文字的动态");
        // Text alone posts with type "1" and an empty imgs array.
        app.click(post, R.id.mine_post_dynamic_commit_content);
        assertTrue(post.isFinishing());
        JSONObject stored = newest(XIAOMING);
        assertEquals("只有文字的动态", stored.getString("content"));
        assertEquals("1", stored.getString("type"));
        assertEquals(0, stored.getJSONArray("imgs").size());
    }

    @Test
    public void aPostTappedWhileAPictureStillUploadsWaitsForItsAddress() throws Exception {
        HomeActivity home = launchAs(XIAOMING);
        cameraPhotoFromHome(home);
        Activity post = app.follow(home);
        // This picture's upload is left pending, since the helper does not settle after the pick.
        addPictureUploading(post, "拍照");
        ((EditText) post.findViewById(R.id.mine_post_dynamic_content_et)).setText("等照片传完再发");
        // performClick without a settle before it, so the tap lands while the upload is pending.
        // The screen stays open with a dialog saying the picture has not finished uploading.
        post.findViewById(R.id.mine_post_dynamic_commit_content).performClick();
        app.settle();
        assertFalse(post.isFinishing());
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片还没有上传完成"));

        // The settle above let the upload finish, so the second tap posts with both image
        // addresses.
        app.click(post, R.id.mine_post_dynamic_commit_content);
        assertTrue(post.isFinishing());
        JSONObject stored = newest(XIAOMING);
        assertEquals("等照片传完再发", stored.getString("content"));
        assertEquals(2, stored.getJSONArray("imgs").size());
    }

    // ---- 2. collections

    @Test
    public void collectionsListPostsToLikeUncollectAndHearAndSectionsToOpenAndDelete() throws Exception {
        // Post 9 is collected for XIAOHONG before launch, with a createtime used later to find
        // exactly this row; post 7 is the user's other collected post.
        JSONObject collected = new JSONObject();
        collected.put("post_id", "9");
        collected.put("user_id", XIAOHONG);
        collected.put("createtime", "1765940000");
        app.server.store().table("post_collections").add(collected);
        HomeActivity home = launchAs(XIAOHONG);
        Activity collections = fromMeTab(home, R.id.mine_info_my_collect_vg);
        assertEquals(DynamicColumnCollectionActivity.class, collections.getClass());

        // collected posts, newest first
        RecyclerView posts = collections.findViewById(R.id.mine_collection_recycler_view);
        // Rows come newest collection first: post 9, then 7.
        List<?> rows = ((MultiTypeAdapter) posts.getAdapter()).getItems();
        assertEquals(2, rows.size());
        assertEquals("9", ((SubscribeDynamicBean.DynamicBean) rows.get(0)).getPost_id());
        assertEquals("7", ((SubscribeDynamicBean.DynamicBean) rows.get(1)).getPost_id());
        // Liking the first row makes it show a count of 1 in its label.
        holder(posts, 0).findViewById(R.id.home_item_dynamic_like_content).performClick();
        app.settle();
        assertTrue(AppHarness.shows(holder(posts, 0), "1赞"));
        // Tapping the audio body makes the store's listen count for post 9 read "4".
        holder(posts, 0).findViewById(R.id.home_item_dynamic_body_audio_content).performClick();
        app.settle();
        assertEquals("4", app.server.store().find("posts", "post_id", "9").getString("listen"));
        // Uncollecting sets is_collection to "0" on the bean in the same adapter list and removes
        // the store row added above, found by its createtime.
        holder(posts, 0).findViewById(R.id.home_item_dynamic_collection_content).performClick();
        app.settle();
        assertEquals("0", ((SubscribeDynamicBean.DynamicBean) rows.get(0)).getIs_collection());
        assertNull(app.server.store().find("post_collections", "createtime", "1765940000"));

        // collected sections: one opens its page, then it is deleted
        ((ViewPager) collections.findViewById(R.id.mine_collection_dynamic_column_view_pager)).setCurrentItem(1);
        // Page 1 of the pager lists collected sections.
        app.settle();
        ListView sections = collections.findViewById(R.id.mine_setting_collection_column_section_lv);
        // The section's row also shows its section path, which is checked before the row is
        // opened.
        View section = listRow(sections, "色彩设计入门");
        assertTrue(AppHarness.shows(section, "认识色彩 / 色彩的属性"));
        section.findViewById(R.id.mine_setting_collection_lv_item_car_content).performClick();
        Activity page = app.follow(collections);
        assertEquals(MineHostColumnActivity.class, page.getClass());
        // The test refetches the WebView's last loaded path and query from the stub server and
        // checks that the HTML holds the section text and its path.
        Uri url = Uri.parse(shadowOf((WebView) page.findViewById(R.id.mine_host_coolumn_webview)).getLastLoadedUrl());
        String html = get(app.server.url() + url.getPath() + "?" + url.getQuery());
        assertTrue(html, html.contains("色彩有三个属性"));
        assertTrue(html, html.contains("认识色彩 / 色彩的属性"));

        // Deleting the section leaves one list entry and no section collection for the user in the
        // store.
        listRow(sections, "色彩设计入门").findViewById(R.id.mine_setting_collection_lv_item_close_content).performClick();
        app.settle();
        assertEquals(1, sections.getAdapter().getCount());
        assertNull(app.server.store().find("section_collections", "user_id", XIAOHONG));
    }

    // ---- 3. study notes

    @Test
    public void studyNotesTurnPrivateAndAreDeletedAlsoAfterLoadingMore() {
        // Twelve public notes, ids 101 to 112. createtime steps a day every four notes plus a
        // minute per note: note 12 gets 1765800000 + 3 days + 720 s and note 2 gets 1765800000 +
        // 120 s, so higher numbers are newer.
        long day = 24 * 3600;
        for (int i = 1; i <= 12; i++) {
            JSONObject note = new JSONObject();
            note.put("note_id", String.valueOf(100 + i));
            note.put("user_id", XIAOMING);
            note.put("course_id", "1");
            // section_id cycles 2, 3, 1 from note 1, so note 12 is in section 1 and note 2 in
            // section 3.
            note.put("section_id", String.valueOf(1 + i % 3));
            note.put("version", "1");
            note.put("ispublic", "1");
            note.put("content", "笔记" + i);
            note.put("createtime", String.valueOf(1765800000 + (i / 4) * day + i * 60));
            app.server.store().table("section_notes").add(note);
        }
        HomeActivity home = launchAs(XIAOMING);
        Activity notes = fromMeTab(home, R.id.mine_info_my_study_notes_vg);
        assertEquals(Mine_StudyNotesActivity.class, notes.getClass());
        ListView list = notes.findViewById(R.id.mine_study_notes_collection_section_lv);
        // The first page holds the newest note 12 but not note 2, which appears only after loading
        // more.
        assertNotNull(listRow(list, "笔记12"));
        assertNull(listRow(list, "笔记2"));

        // make one private
        listRow(list, "笔记12").findViewById(R.id.mine_study_notes_lv_item_modify_content).performClick();
        // Making the note private from its modify sheet sets ispublic to "0" in the store, and its
        // row shows the private label.
        choose("设为私密");
        assertEquals("0", note("112").getString("ispublic"));
        assertTrue(AppHarness.shows(listRow(list, "笔记12"), "私密笔记"));

        // load more, then delete a note of each page
        ((TwinklingRefreshLayout) notes.findViewById(R.id.mine_study_notes_refresh_layout)).startLoadMore();
        // startLoadMore fetches the next page; after the settle, note 1, the oldest, is listed.
        app.settle();
        assertNotNull(listRow(list, "笔记1"));
        listRow(list, "笔记2").findViewById(R.id.mine_study_notes_lv_item_modify_content).performClick();
        choose("删除");
        // A note from each page is deleted (2 from the loaded page, 11 from the first), and each
        // leaves both store and list while notes 1 and 12 remain.
        assertNull(note("102"));
        assertNull(listRow(list, "笔记2"));
        listRow(list, "笔记11").findViewById(R.id.mine_study_notes_lv_item_modify_content).performClick();
        choose("删除");
        assertNull(note("111"));
        assertNull(listRow(list, "笔记11"));
        assertNotNull(listRow(list, "笔记1"));
        assertNotNull(listRow(list, "笔记12"));
    }

    // ---- helpers

    /** Home's post menu, camera photo: returns the photo; the post screen is the one to follow. */
    private File cameraPhotoFromHome(HomeActivity home) {
        // The share icon in home's title asks for the camera permission, which the test grants and
        // answers itself before the menu is used.
        app.click(home, R.id.subscribe_home_title_share_iv_content);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The request is answered directly with PERMISSION_GRANTED, using the code and permissions
        // the activity asked for.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Drains every started intent so that the next one read is the picker's, not one queued
        // before the grant.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request's screen
        }
        // Taps the photo item of the latest popup window; pick() answers the picker it starts.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.zalvetro_home_popuwindow_photo_vg).performClick();
        return pick(home);
    }

    /** The picker the screen started answers it, and the picture uploads; returns the picked file. */
    private File pick(Activity screen) {
        // The settle lets the picked picture's upload finish before the file is returned.
        File picked = pickUploading(screen);
        app.settle();
        return picked;
    }

    /** The picker the screen started answers it; returns the picked file, whose upload is on its way. */
    private File pickUploading(Activity screen) {
        // Skips started intents with no component, such as implicit ones, until the explicit
        // picker intent; fails if none is left.
        Intent request;
        do {
            request = shadowOf(screen).getNextStartedActivity();
            assertNotNull("no picker started", request);
        } while (request.getComponent() == null);
        assertEquals(PictureSelectorActivity.class.getName(), request.getComponent().getClassName());
        // The real PictureSelectorActivity runs on the app's own intent, and the result it sets
        // during setup is passed back to the screen as if the picker had closed.
        ActivityController<PictureSelectorActivity> picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup();
        Intent result = shadowOf(picker.get()).getResultIntent();
        shadowOf(screen).receiveResult(request, shadowOf(picker.get()).getResultCode(), result);
        // The picker is destroyed once its result is delivered.
        picker.destroy();
        @SuppressWarnings("unchecked")
        List<LocalMedia> picked = (List<LocalMedia>) result.getSerializableExtra("picture_result");
        return new File(picked.get(0).getPath());
    }

    /** Taps the add tile, chooses camera or gallery, and lets the picture upload. */
    private File addPicture(Activity post, String source) {
        // The settle lets the added picture's upload finish.
        File picked = addPictureUploading(post, source);
        app.settle();
        return picked;
    }

    /** Taps the add tile and chooses camera or gallery; the picture's upload is on its way. */
    private File addPictureUploading(Activity post, String source) {
        // The last grid item is taken as the add tile; tapping it shows the source sheet.
        tile(post, items(post).size() - 1).findViewById(R.id.mine_post_dynamic_add_iv_content).performClick();
        app.settle();
        // The sheet is a BaseBottomLinearSheetDialog fragment; the first showing one gets a tap on
        // the source label, matched exactly.
        for (Fragment fragment : ((FragmentActivity) post).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseBottomLinearSheetDialog && ((BaseBottomLinearSheetDialog) fragment).isShowing()) {
                find(((BaseBottomLinearSheetDialog) fragment).getDialog().getWindow().getDecorView(), source).performClick();
                app.settle();
                return pickUploading(post);
            }
        }
        throw new AssertionError("no sheet shown");
    }

    private static RecyclerView grid(Activity post) {
        return post.findViewById(R.id.mine_post_dynamic_img_recycler_view);
    }

    private static List<?> items(Activity post) {
        return ((MultiTypeAdapter) grid(post).getAdapter()).getItems();
    }

    private View tile(Activity post, int position) {
        return holder(grid(post), position);
    }

    /**
     * Scrolls the position into view, then measures and lays out the list at its current size so
     * the holder for that position is bound before lookup; fails if the row is still missing.
     */
    private View holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The list's row (as the adapter makes it) whose texts contain the words; null when none. */
    private static View listRow(ListView list, String words) {
        // Each row is built with getView and a null convertView, so rows beyond the screen are
        // found too; the tests then tap views inside these built rows.
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            View row = list.getAdapter().getView(p, null, list);
            if (find(row, words) != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the item of the bottom sheet dialog shown last. */
    private void choose(String item) {
        // Only the latest dialog is used, and it must be showing; the item is matched exactly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), item).performClick();
        app.settle();
    }

    /** The shown text view whose text is the words; null when none. */
    private static View find(View root, String text) {
        // Needs an exact text match. An invisible TextView is skipped, but an invisible container
        // is still searched, unlike the text() helper of the settings tests.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<SubscribeDynamicBean.DynamicBean> feed(Activity home) {
        // The home feed fragment is registered under tag "0", and its recycler view holds the
        // feed.
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("0");
        return posts((RecyclerView) fragment.getView().findViewById(R.id.home_host_recycler_view));
    }

    /** The posts a list holds, in order. */
    private static List<SubscribeDynamicBean.DynamicBean> posts(RecyclerView list) {
        // Keeps only DynamicBean items, in order, skipping any other item types in the adapter.
        List<SubscribeDynamicBean.DynamicBean> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof SubscribeDynamicBean.DynamicBean) {
                rows.add((SubscribeDynamicBean.DynamicBean) item);
            }
        }
        return rows;
    }

    /**
     * Scans the posts table for the user's post with the largest numeric post_id; returns null
     * when the user has none.
     */
    private JSONObject newest(String userId) {
        JSONObject newest = null;
        JSONArray posts = app.server.store().table("posts");
        for (int i = 0; i < posts.size(); i++) {
            JSONObject post = posts.getJSONObject(i);
            if (userId.equals(post.getString("user_id")) && (newest == null || post.getLongValue("post_id") > newest.getLongValue("post_id"))) {
                newest = post;
            }
        }
        return newest;
    }

    private JSONObject note(String noteId) {
        return app.server.store().find("section_notes", "note_id", noteId);
    }

    /**
     * Expects a path beginning with /upload/; for example, /upload/a.png reads the store file
     * a.png.
     */
    private byte[] file(String storedPath) {
        return app.server.store().file(storedPath.substring("/upload/".length()));
    }

    /**
     * Fails unless the status is 200, then reads the whole body in 4096-byte chunks and decodes it
     * as UTF-8.
     */
    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
