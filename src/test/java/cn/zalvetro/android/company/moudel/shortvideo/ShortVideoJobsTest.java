/*
 * Drives the short video flow end to end under Robolectric: log in, launch home, then record,
 * edit, play back, upload and post, and check the stored post in the server's store, in the feed
 * and on the author's page. The camera reads a per-test copy of a two-second clip and the gallery
 * reads a temporary folder; both are set through static hooks that tearDown clears. Helpers press
 * the record button, advance the main looper's clock, read the progress bar's private fields, run
 * the picker and lay out list rows so their views can be checked.
 */
package cn.zalvetro.android.company.moudel.shortvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import appserver.AppServer;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.MinePostDynamicActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroEditVideoActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroPlaybackActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroVideoRecordActivity;
import cn.zalvetro.android.company.moudel.shortvideo.view.SectionProgressBar;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.luck.picture.lib.PictureSelectorActivity;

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
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import shortvideo.sdk.CameraFeed;
import shortvideo.sdk.ShortVideoEditor;

/** Recording a short video, editing, playing and posting it, from the launcher, logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShortVideoJobsTest {

    static final String XIAOMING = "10000001";
    /** The camera's clip (stubs/server/upload/post_video_1.mp4): 160×160 px, 2 s. */
    static final String CLIP = "stubs/server/upload/post_video_1.mp4";

    /**
     * A new temporary folder per test holds the camera copy and the gallery folder, and it is
     * deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppHarness app;
    private File clip;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        clip = folder.newFile("camera.mp4");
        // REPLACE_EXISTING is needed because newFile has already created the empty target, and a
        // plain copy would fail on it.
        Files.copy(new File(CLIP).toPath(), clip.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The camera reads this copy for each section it records; the source is static, so
        // tearDown resets it to null.
        CameraFeed.setSource(clip);
    }

    @After
    public void tearDown() {
        CameraFeed.setSource(null);
        // The picker's folder is static and would otherwise carry into the next test.
        PictureSelectorActivity.testFolder = null;
        app.stop();
    }

    @Test
    public void aRecordedVideoIsEditedPlayedUploadedAndPostedThenShowsInTheFeedAndOnTheHostPage() throws Exception {
        app.logInAs(XIAOMING);
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        HomeActivity home = (HomeActivity) app.launch();

        // home's post menu asks for the camera first; with camera, microphone and storage → record
        app.click(home, R.id.subscribe_home_title_share_iv_content);
        // No menu appears before the permission result; the click only asks for CAMERA, as the
        // next assertion checks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // All three permissions are granted at once, while the result handed back reports only
        // CAMERA as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Draining the started-activity queue leaves the next started activity to be the one the
        // menu entry opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request's screen
        }
        menuEntry(R.id.zalvetro_home_popuwindow_video_vg).performClick();
        Activity record = app.follow(home);
        assertEquals(ZalvetroVideoRecordActivity.class, record.getClass());
        SectionProgressBar bar = AppHarness.view(record, R.id.short_video_record_progressbar);
        TextView time = AppHarness.view(record, R.id.short_video_time_tv);
        // Before any press the time reads 0.0秒 and the join button is disabled.
        assertEquals("0.0秒", time.getText().toString());
        assertFalse(AppHarness.view(record, R.id.short_video_concat_btn).isEnabled());

        // two sections, 1.5 s and 1 s; the bar and the time grow while the button is held
        press(record, MotionEvent.ACTION_DOWN);
        idle(400);
        long shown = recorded(bar);
        // After 400 ms the bar must show over 300 and at most 400, allowing its last update to
        // trail the clock by under 100 ms; the label is the same value put through seconds.
        assertTrue(shown > 300 && shown <= 400);
        assertEquals(seconds(shown), time.getText().toString());
        idle(400);
        assertTrue(recorded(bar) >= shown + 350);
        idle(700);
        press(record, MotionEvent.ACTION_UP);
        long first = recorded(bar);
        // 400 + 400 + 700 = 1500 ms held, so the first section ends in [1500, 1600); for 1537 the
        // label would read 1.5秒.
        assertTrue(first >= 1500 && first < 1600);
        assertEquals(seconds(first), time.getText().toString());
        press(record, MotionEvent.ACTION_DOWN);
        idle(1000);
        press(record, MotionEvent.ACTION_UP);
        assertTrue(recorded(bar) >= first + 1000);
        assertEquals(seconds(recorded(bar)), time.getText().toString());
        // breakPoints holds one entry per finished section: two after the second release, one
        // after the delete.
        assertEquals(2, ReflectionHelpers.<List<?>>getField(bar, "breakPoints").size());

        // the last section is deleted: back to the first one's end
        app.click(record, R.id.short_video_delete_btn);
        // Deleting brings the bar back to exactly the first section's end, not to an approximate
        // value.
        assertEquals(first, recorded(bar));
        assertEquals(seconds(first), time.getText().toString());
        assertEquals(1, ReflectionHelpers.<List<?>>getField(bar, "breakPoints").size());

        // a third section of 0.5 s, then the two sections are joined → edit
        press(record, MotionEvent.ACTION_DOWN);
        idle(500);
        press(record, MotionEvent.ACTION_UP);
        assertTrue(recorded(bar) >= first + 500);
        assertEquals(seconds(recorded(bar)), time.getText().toString());
        // The kept sections are the first and the third; joining opens the edit screen with the
        // joined file's path as an extra.
        app.click(record, R.id.short_video_concat_btn);
        Activity edit = app.follow(record);
        assertEquals(ZalvetroEditVideoActivity.class, edit.getClass());
        File joined = new File(edit.getIntent().getStringExtra(ZalvetroEditVideoActivity.VIDEO_PATH));
        // Each kept section adds the camera clip's bytes once, so two sections give exactly twice
        // the clip's length.
        assertEquals(2 * clip.length(), joined.length());

        // the "warm" filter is picked and shown picked, then saved → playback
        RecyclerView filters = AppHarness.view(edit, R.id.short_edit_video_recycler_view);
        // Row 1 of the filter list is the one named warm; holder lays the row out before the
        // click.
        holder(filters, 1).performClick();
        app.settle();
        TextView warm = holder(filters, 1).findViewById(R.id.short_edit_video_filter_name_tv);
        assertEquals("warm", warm.getText().toString());
        // The picked row's name takes the zalvetro_00c05a color, and the editor held in the
        // activity's editor field reports the same filter.
        assertEquals(ContextCompat.getColor(edit, R.color.zalvetro_00c05a), warm.getCurrentTextColor());
        assertEquals("warm", ReflectionHelpers.<ShortVideoEditor>getField(edit, "editor").getFilter());
        app.click(edit, R.id.zalvetro_short_video_next_content);
        Activity playback = app.follow(edit);
        assertEquals(ZalvetroPlaybackActivity.class, playback.getClass());
        String edited = playback.getIntent().getStringExtra(ZalvetroPlaybackActivity.VIDEO_PATH);
        // The saved video has the joined file's bytes, so picking the filter leaves those bytes as
        // they were.
        assertArrayEquals(Files.readAllBytes(joined.toPath()), Files.readAllBytes(new File(edited).toPath()));

        // the player has the saved video; once the device's player is ready it plays in a loop
        VideoView player = AppHarness.view(playback, R.id.short_play_back_video_view);
        ShadowVideoView shadowPlayer = shadowOf(player);
        assertEquals(edited, shadowPlayer.getVideoPath());
        assertEquals(View.VISIBLE, AppHarness.view(playback, R.id.short_play_back_item_progress).getVisibility());
        // The prepared listener is called by hand with this player so the checks can read the
        // looping flag it sets; until that call the progress view stays visible.
        MediaPlayer mediaPlayer = new MediaPlayer();
        shadowPlayer.getOnPreparedListener().onPrepared(mediaPlayer);
        assertEquals(View.GONE, AppHarness.view(playback, R.id.short_play_back_item_progress).getVisibility());
        assertTrue(mediaPlayer.isLooping());
        assertTrue(player.isPlaying());

        // what the device's decoder reads from the saved file (a player sees the first section)
        ShadowMediaMetadataRetriever.addMetadata(edited, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(edited, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(edited, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "160");
        ShadowMediaMetadataRetriever.addFrame(edited, 1000 * 1000L, Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));

        // upload: the server keeps the video → the post screen, which uploads its cover
        final List<String> uploads = new CopyOnWriteArrayList<>();
        // The store's own handler is kept and called after each upload is noted, so files still
        // land in the store; a copy-on-write list is read here while the server's handler adds to
        // it.
        final AppServer.Service receive = app.server.service("Tools.ReceiveStreamFile");
        app.server.register("Tools.ReceiveStreamFile", r -> {
            uploads.add(r.uploads().get(0).fileName + " ext=" + r.param("ext"));
            return receive.handle(r);
        });
        app.click(playback, R.id.zalvetro_short_video_next_content);
        Activity post = app.follow(playback);
        assertEquals(MinePostDynamicActivity.class, post.getClass());
        // Reaching the post screen finishes the record, edit and playback screens together.
        assertTrue(record.isFinishing() && edit.isFinishing() && playback.isFinishing());
        String videoAddress = post.getIntent().getStringExtra(MinePostDynamicActivity.QINIU_VIDEO_NAME);
        // The extra is an absolute address under the server's /upload/ path; cutting the server
        // URL off leaves the stored path that file() looks up.
        assertTrue(videoAddress, videoAddress.startsWith(app.server.url() + "/upload/") && videoAddress.endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(new File(edited).toPath()), file(videoAddress.substring(app.server.url().length())));

        // Two uploads in order: the edited video with ext mp4, then the cover with ext jpg.
        assertEquals(2, uploads.size());
        assertEquals(new File(edited).getName() + " ext=mp4", uploads.get(0));
        assertTrue(uploads.get(1), uploads.get(1).endsWith(".jpg ext=jpg"));

        ((EditText) post.findViewById(R.id.mine_post_dynamic_content_et)).setText("两段合成的小视频");
        app.click(post, R.id.mine_post_dynamic_commit_content);
        assertTrue(post.isFinishing());
        JSONObject stored = newest(XIAOMING);
        // With a cover, the post is stored with type 5, the uploaded video's stored path, and a
        // cover file that exists in the store.
        assertEquals("5", stored.getString("type"));
        assertEquals("两段合成的小视频", stored.getString("content"));
        assertEquals(videoAddress.substring(app.server.url().length()), stored.getString("video"));
        assertEquals("2", stored.getString("video_long"));
        assertEquals("1", stored.getString("video_type"));
        assertTrue(stored.getString("video_img").endsWith(".jpg"));
        assertNotNull(file(stored.getString("video_img")));

        // the author's feed reloads with it on top, showing its video
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        app.settle();
        RecyclerView feed = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("0")
                .getView().findViewById(R.id.home_host_recycler_view);
        assertVideoOnTop(feed, stored, videoAddress);

        // and on the author's page
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(3);
        app.settle();
        app.click(home, R.id.mine_info_item_title_content);
        Activity page = app.follow(home);
        assertEquals(MineHostDynamic1Activity.class, page.getClass());
        assertVideoOnTop((RecyclerView) page.findViewById(R.id.mine_host_dynamic_recycler_view), stored, videoAddress);

        // the gallery's video opens in the playback screen
        File movies = folder.newFolder("movies");
        Files.copy(clip.toPath(), new File(movies, "holiday.mp4").toPath());
        // The picker reads this folder, which holds one copy of the camera clip.
        PictureSelectorActivity.testFolder = movies;
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(0);
        app.settle();
        app.click(home, R.id.subscribe_home_title_share_iv_content);
        menuEntry(R.id.zalvetro_home_popuwindow_img_vg).performClick();
        pick(home);
        Activity galleryPlayback = app.follow(home);
        assertEquals(ZalvetroPlaybackActivity.class, galleryPlayback.getClass());
        // The gallery file's path reaches playback unchanged as the player's video path.
        assertEquals(new File(movies, "holiday.mp4").getPath(),
                shadowOf((VideoView) galleryPlayback.findViewById(R.id.short_play_back_video_view)).getVideoPath());
    }

    @Test
    public void aGalleryVideoWithNoFrameForItsCoverLeavesATextPost() throws Exception {
        // Only CAMERA is granted here, and no metadata is registered for the picked file, so the
        // post screen finds no frame for a cover.
        app.logInAs(XIAOMING);
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        HomeActivity home = (HomeActivity) app.launch();
        File movies = folder.newFolder("movies");
        Files.copy(clip.toPath(), new File(movies, "holiday.mp4").toPath());
        PictureSelectorActivity.testFolder = movies;

        // the gallery's video → playback → uploaded → the post screen, where the device's decoder
        // gives no frame: no cover, no video tile
        app.click(home, R.id.subscribe_home_title_share_iv_content);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        menuEntry(R.id.zalvetro_home_popuwindow_img_vg).performClick();
        pick(home);
        Activity playback = app.follow(home);
        app.click(playback, R.id.zalvetro_short_video_next_content);
        Activity post = app.follow(playback);
        assertEquals(MinePostDynamicActivity.class, post.getClass());
        // The image list keeps a single item: no video tile is added without a cover.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.mine_post_dynamic_img_recycler_view)).getAdapter().getItemCount());

        // the text is posted on its own
        ((EditText) post.findViewById(R.id.mine_post_dynamic_content_et)).setText("视频没有封面，只发文字");
        app.click(post, R.id.mine_post_dynamic_commit_content);
        app.settle();
        assertTrue(post.isFinishing());
        JSONObject stored = newest(XIAOMING);
        // Without a cover the post is stored with type 1 and the text alone.
        assertEquals("1", stored.getString("type"));
        assertEquals("视频没有封面，只发文字", stored.getString("content"));
    }

    /**
     * Looks up a view in the application's latest popup window; it throws a NullPointerException
     * when no popup has been shown.
     */
    private static View menuEntry(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Presses or releases the record button. */
    private static void press(Activity record, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and up events use the same time for down time and event time, at point 10,10 inside
        // the button; the event goes back to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        AppHarness.view(record, R.id.short_video_record_btn).dispatchTouchEvent(event);
        event.recycle();
    }

    /** The time the progress bar shows as recorded, in ms. */
    private static long recorded(SectionProgressBar bar) {
        // Reads the bar's private currentMs through reflection, so renaming that field breaks the
        // test.
        return ReflectionHelpers.<Long>getField(bar, "currentMs");
    }

    private static String seconds(long ms) {
        // Whole seconds and one decimal, truncated: 1537 ms gives 1537 / 1000 = 1 and 537 / 100 =
        // 5, so 1.5秒.
        return String.format(Locale.CHINA, "%d.%d秒", ms / 1000, ms % 1000 / 100);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs each task due in that span, so
        // recording time passes without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** The top post of the list is the stored one, its video shown and served. */
    private void assertVideoOnTop(RecyclerView list, JSONObject stored, String videoAddress) {
        List<SubscribeDynamicBean.DynamicBean> rows = new ArrayList<>();
        // position is the adapter index of the first post row, which differs from its index in
        // rows when other rows come before it; rows.get(0) is that same bean.
        int position = -1;
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SubscribeDynamicBean.DynamicBean) {
                rows.add((SubscribeDynamicBean.DynamicBean) items.get(i));
                position = position < 0 ? i : position;
            }
        }
        SubscribeDynamicBean.DynamicBean top = rows.get(0);
        assertEquals(stored.getString("post_id"), top.getPost_id());
        assertEquals(videoAddress, top.getVideo());
        View row = holder(list, position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.home_item_dynamic_video_content).getVisibility());
        assertTrue(AppHarness.shows(row, "两段合成的小视频"));
    }

    /** Runs the picker the screen started and hands its result back. */
    private void pick(Activity screen) {
        Intent request;
        // Intents without a component, such as an implicit request, are skipped; the loop fails
        // once the queue runs dry without an explicit one.
        do {
            request = shadowOf(screen).getNextStartedActivity();
            assertNotNull("no picker started", request);
        } while (request.getComponent() == null);
        // setup runs the picker through resume; its result code and intent, as they stand then,
        // are handed to the screen's onActivityResult by receiveResult.
        ActivityController<PictureSelectorActivity> picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup();
        shadowOf(screen).receiveResult(request, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.destroy();
        app.settle();
    }

    private View holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.settle();
        // After scrolling, a measure and layout at the list's current size bind the row, so
        // findViewHolderForAdapterPosition can return it.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    private JSONObject newest(String userId) {
        JSONObject newest = null;
        JSONArray posts = app.server.store().table("posts");
        for (int i = 0; i < posts.size(); i++) {
            JSONObject post = posts.getJSONObject(i);
            // post_id is compared as a number, so 10 beats 9 where string order would not; the
            // result is null when the user has no posts.
            if (userId.equals(post.getString("user_id")) && (newest == null || post.getLongValue("post_id") > newest.getLongValue("post_id"))) {
                newest = post;
            }
        }
        return newest;
    }

    private byte[] file(String storedPath) {
        // Stored paths begin with /upload/, and the store keys its files by the rest.
        return app.server.store().file(storedPath.substring("/upload/".length()));
    }
}
