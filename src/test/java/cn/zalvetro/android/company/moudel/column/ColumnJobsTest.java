/*
 * Drives the course features end to end through AppHarness. Each test starts from the home screen
 * of a launched app logged in as user 10000001, and opens further screens by firing intents from
 * that home screen, so the real activities talk to the AppServer the harness started. Assertions
 * read the UI, by scrolling RecyclerView rows into view and searching their texts, and they read
 * the server store's tables (course_comments, section_collections, section_notes, user_courses) to
 * check what the requests wrote. The helpers at the end do the scrolling, dragging, dialog lookup
 * and reflective field reads.
 */
package cn.zalvetro.android.company.moudel.column;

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
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.column.activity.Column_MenuActivity;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;
import cn.zalvetro.android.company.moudel.mine.activity.MineCommentActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.subscribe.activity.SubscribeColumnWishActivity;
import cn.zalvetro.android.company.provider.ColumnProvider;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamPlayer;
import cn.zalvetro.android.company.view.columnview.ColumnView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.publisher.SharedPrePublisher;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The course jobs from the start, logged in: detail and reviews, contents, reading, bookmarks and notes, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ColumnJobsTest {

    private AppHarness app;
    /**
     * The screen the launcher settles on. The local open helper starts every other screen from it
     * with startActivity and then app.follow, so each screen is reached the way the user would
     * reach it.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // 小明, with a head picture (the end-of-book card needs one)
        app.logInAs("10000001");
        // Written before launch(), so the value is already stored when the launcher and the
        // screens it opens start.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        home = app.launch();
    }

    @After
    public void tearDown() {
        // Clears the share Platform test state that setTestAccount and the shares leave behind,
        // before the harness destroys its screens and stops the server.
        Platform.resetTestState();
        app.stop();
    }

    @Test
    public void courseDetailShowsReviewsLikesWishesAndTakesAReview() {
        // Course 1 has a first page of reviews that holds one review but not the older one. The
        // older one is asserted absent here and only appears after load-more.
        Activity info = open(Column_InfoActivity.class, "str_course_id", "1");
        View root = info.getWindow().getDecorView();
        assertTrue(AppHarness.shows(root, "色彩设计入门"));
        assertTrue(AppHarness.shows(root, "设计老师"));
        assertNotNull(row(info, R.id.column_info_recycler_view, "希望多一些练习题。"));
        assertNull(row(info, R.id.column_info_recycler_view, "讲得很清楚，例子也好懂。"));

        // more reviews
        AppHarness.<com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout>view(info, R.id.column_info_refresh_layout).startLoadMore();
        // settle waits until the load-more request has returned and the main looper is idle, so
        // the second page of reviews is bound before the row search.
        app.settle();
        assertNotNull(row(info, R.id.column_info_recycler_view, "讲得很清楚，例子也好懂。"));

        // like the newest review
        row(info, R.id.column_info_recycler_view, "希望多一些练习题。").findViewById(R.id.column_info_comment_like_stv).performClick();
        app.settle();
        // The row is looked up again rather than reused: row() scrolls and lays out the list, so
        // the text read is the one bound after the like reply.
        assertTrue(AppHarness.shows(row(info, R.id.column_info_recycler_view, "希望多一些练习题。"), "赞同 1"));

        // the wish list
        app.click(info, R.id.column_info_bottom_add_to_wish_tv);
        assertTrue(AppHarness.shows(root, "已加入心愿单"));
        // The wish list is a separate screen. Its second pager page is selected and settled so
        // that page's list request completes before the row search.
        Activity wishList = open(SubscribeColumnWishActivity.class);
        ((ViewPager) wishList.findViewById(R.id.subscribe_content_vp)).setCurrentItem(1);
        app.settle();
        assertNotNull(row(wishList, R.id.subscribe_wish_rv, "色彩设计入门"));

        // a user who studies the course rates and reviews it
        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        DialogFragment evaluate = dialog(info);
        ViewGroup stars = evaluate.getView().findViewById(R.id.column_content_evaluate_rating_bar);
        // Child 3 of the rating bar is the fourth star, which is why the stored review's star
        // field is checked as "4" below.
        stars.getChildAt(3).performClick();
        ((EditText) evaluate.getView().findViewById(R.id.column_content_evaluate_et)).setText("配色的例子很实用");
        evaluate.getView().findViewById(R.id.column_content_evaluate_commit_btn).performClick();
        app.settle();
        assertNotNull(row(info, R.id.column_info_recycler_view, "配色的例子很实用"));
        // The header row's count is read from the list after the submit, so it reflects the reply
        // that included the new review.
        assertNotNull(row(info, R.id.column_info_recycler_view, "读者评价  •  5条"));
        JSONObject review = app.server.store().find("course_comments", "content", "配色的例子很实用");
        assertEquals("4", review.getString("star"));

        // opened again it shows five stars, and untouched it sends five
        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        evaluate = dialog(info);
        ((EditText) evaluate.getView().findViewById(R.id.column_content_evaluate_et)).setText("再补充一句");
        evaluate.getView().findViewById(R.id.column_content_evaluate_commit_btn).performClick();
        app.settle();
        assertEquals("5", app.server.store().find("course_comments", "content", "再补充一句").getString("star"));
    }

    @Test
    public void aTurnedScreenClosesTheShareAndReviewDialogsThatItHadOpen() {
        Activity info = open(Column_InfoActivity.class, "str_course_id", "1");
        app.click(info, R.id.column_info_title_share_iv_content);
        assertTrue(dialogShown(info));
        // turn recreates the activity through its controller and returns the new instance. The old
        // reference must be replaced because every later step acts on the recreated screen.
        info = app.turn(info);
        assertFalse(dialogShown(info));

        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        assertTrue(dialogShown(info));
        info = app.turn(info);
        assertFalse(dialogShown(info));
        // the screen's own dialog takes the review
        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        DialogFragment evaluate = dialog(info);
        ((EditText) evaluate.getView().findViewById(R.id.column_content_evaluate_et)).setText("转过屏幕再评价");
        evaluate.getView().findViewById(R.id.column_content_evaluate_commit_btn).performClick();
        app.settle();
        // Only the store is checked here: the review reached the server through the dialog opened
        // on the recreated screen.
        assertNotNull(app.server.store().find("course_comments", "content", "转过屏幕再评价"));
    }

    @Test
    public void contentsLockTheChaptersAfterTheFirstWithoutASubscription() {
        Activity info = open(Column_InfoActivity.class, "str_course_id", "1");
        row(info, R.id.column_info_recycler_view, "查看目录").findViewById(R.id.column_info_item_title_view_categroy).performClick();
        // follow settles the click, opens the activity it started and returns that screen, here
        // the contents.
        Activity menu = app.follow(info);
        assertEquals(Column_MenuActivity.class, menu.getClass());
        // For course 1 without a subscription, the first chapter's lock icon is GONE and the
        // second chapter's is VISIBLE.
        assertEquals(View.GONE, row(menu, MENU, "认识色彩").findViewById(R.id.column_content_chapter_lock_study_iv).getVisibility());
        assertEquals(View.VISIBLE, row(menu, MENU, "配色实践").findViewById(R.id.column_content_chapter_lock_study_iv).getVisibility());
        assertNotNull(row(menu, MENU, "色彩的情绪"));

        // a unit of the locked chapter opens the reader on its locked view
        row(menu, MENU, "配色方法").findViewById(R.id.column_content_unit_content).performClick();
        Activity reader = app.follow(menu);
        assertEquals(ColumnTypeContentActivity.class, reader.getClass());
        // locked() checks that the state layout's empty view is shown, and the assertion after it
        // checks that none of the chapter's text leaked onto the screen.
        assertTrue(locked(reader));
        assertFalse(AppHarness.shows(reader.getWindow().getDecorView(), "互补色"));

        // the free course has no lock
        Activity free = open(Column_MenuActivity.class, "column_course_id", "2", "column_course_name", "版式设计入门");
        assertEquals(View.GONE, row(free, MENU, "对齐").findViewById(R.id.column_content_chapter_lock_study_iv).getVisibility());
    }

    @Test
    public void readerShowsEveryItemTypePagesOnAndStopsAtTheLockedChapter() throws Exception {
        Activity reader = read("1", "1");
        // items() drops the page counter row, so the list compares only the content types, in
        // order: title, main body, single image, text quiz.
        assertEquals(types(ColumnType3_Title.class, ColumnType4_MainBody.class, ColumnType5_SingleImg.class, ColumnType1_TxtTest.class), items(reader));
        assertNotNull(row(reader, CONTENT, "十二色相环"));
        // a wrong pick shows the right answer and its explanation
        row(reader, CONTENT, "下面哪一项").findViewById(R.id.column_detail_type_1_test_item_a_content).performClick();
        assertNotNull(row(reader, CONTENT, "正确答案：选项  B"));
        assertNotNull(row(reader, CONTENT, "色相就是颜色的相貌"));

        // Each pull(reader, true) drags the page up to the next page and settles until that page's
        // request has returned.
        pull(reader, true);
        assertEquals(types(ColumnType6_DoubleImg.class, ColumnType9_ImgTxt.class, ColumnType2_ImgTest.class), items(reader));
        row(reader, CONTENT, "哪一块是暖色").findViewById(R.id.column_detail_type_2_img_test_item_answer_b_content).performClick();
        assertNotNull(row(reader, CONTENT, "正确答案：选项  A"));
        assertNotNull(row(reader, CONTENT, "红橙一类的暖色"));

        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "第二单元"));
        assertNotNull(row(reader, CONTENT, "色彩的情绪"));

        pull(reader, true);
        assertEquals(types(ColumnType7_Video.class, ColumnType8_Audio.class, ColumnType4_MainBody.class), items(reader));
        // the audio plays and pauses (Robolectric has no MP3 decoder: a fake one passes the placeholder
        // file's bytes on, looped to a few seconds)
        Object audio = field(reader, "audioHolder");
        // The track and decoder are registered before the click, under audioHost plus the file's
        // upload path, so the player's extractor finds them when it starts.
        fakeAudioTrack(field(audio, "audioHost") + "upload/course_audio_1.mp3", app.server.store().file("course_audio_1.mp3"));
        View play = row(reader, CONTENT, "老师讲色彩与情绪").findViewById(R.id.column_detail_type_audio_content);
        // The first click creates the player and starts it. The second click pauses it and the
        // third resumes it; the player is read in between because it only exists after the first
        // click.
        play.performClick();
        MP3RadioStreamPlayer player = (MP3RadioStreamPlayer) field(audio, "player");
        play.performClick();
        assertTrue(player.isPause());
        play.performClick();
        assertFalse(player.isPause());
        // (Robolectric's audio track hears every written frame at once: the sound plays to its end)
        awaitState(player, MP3RadioStreamPlayer.State.Stopped);
        assertTrue(player.getCurPosition() > 0);
        assertEquals(true, field(audio, "playeEnd"));

        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "第二部分"));
        assertNotNull(row(reader, CONTENT, "配色实践"));
        pull(reader, true);
        assertTrue(locked(reader));
        // After reaching the locked chapter, the user_courses row records sections 1, 2 and 3 as
        // studied by this user in course 1.
        assertEquals(Arrays.asList("1", "2", "3"), studied("10000001", "1"));
    }

    @Test
    public void theNextPageRebindsTheRowsWithoutTheLastPagesAlignmentOrAudio() throws Exception {
        // Sections 1 and 2 of course 1 are rewritten in the store before the reader opens. The
        // first gets a centred paragraph and a playable audio row; the second gets a paragraph
        // with no ta and an audio row with empty url, name and time.
        app.server.store().find("course_sections", "section_id", "1").put("content", JSON.parseArray("["
                + "{\"ctype\": \"4\", \"content\": \"居中的一句\", \"style\": {\"blockquote\": 0, \"main\": {\"ta\": \"center\", \"ti\": 0}}},"
                + "{\"ctype\": \"8\", \"content\": {\"url\": \"upload/course_audio_1.mp3\", \"name\": \"老师讲色彩与情绪\", \"tim\": \"00:03\"}}]"));
        app.server.store().find("course_sections", "section_id", "2").put("content", JSON.parseArray("["
                + "{\"ctype\": \"4\", \"content\": \"这一段没有对齐方式，它比二十个字长得多，按版式靠左排。\", \"style\": {\"blockquote\": 0, \"main\": {\"ti\": 0}}},"
                + "{\"ctype\": \"8\", \"content\": {\"url\": \"\", \"name\": \"\", \"tim\": \"\"}}]"));
        Activity reader = read("1", "1");
        pull(reader, true);
        assertEquals(types(ColumnType4_MainBody.class, ColumnType8_Audio.class), items(reader));
        View paragraph = row(reader, CONTENT, "这一段没有对齐方式").findViewById(R.id.column_content_main_body_tv);
        // Gravity.LEFT on the second page's paragraph shows that the first page's centre alignment
        // did not stay on the reused row.
        assertEquals(Gravity.LEFT, ((LinearLayout.LayoutParams) paragraph.getLayoutParams()).gravity);
        // the audio row with no file shows and plays nothing
        RecyclerView list = AppHarness.view(reader, CONTENT);
        int at = 0;
        // The position is searched in the adapter's items, not in the laid-out children. If there
        // is no audio item, get() throws once at passes the end of the list.
        while (!(((MultiTypeAdapter) list.getAdapter()).getItems().get(at) instanceof ColumnType8_Audio)) {
            at++;
        }
        list.scrollToPosition(at);
        layout(list);
        View audio = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("", ((TextView) audio.findViewById(R.id.column_detail_type_audio_info_tv)).getText().toString());
        audio.findViewById(R.id.column_detail_type_audio_content).performClick();
        // Clicking the empty audio row leaves the holder's player null, so no playback was
        // created.
        assertNull(field(field(reader, "audioHolder"), "player"));
    }

    @Test
    public void leavingTheReaderStopsAndReleasesItsAudio() throws Exception {
        Activity reader = read("1", "3");
        Object audio = field(reader, "audioHolder");
        // AppHarness.fakeAudio blocks the decoder after its first two buffers until the latch
        // opens, so the player is still Playing when the reader finishes.
        CountDownLatch decoding = AppHarness.fakeAudio(field(audio, "audioHost") + "upload/course_audio_1.mp3");
        row(reader, CONTENT, "老师讲色彩与情绪").findViewById(R.id.column_detail_type_audio_content).performClick();
        MP3RadioStreamPlayer player = (MP3RadioStreamPlayer) field(audio, "player");
        awaitState(player, MP3RadioStreamPlayer.State.Playing);
        // the reader closes while the sound plays
        reader.finish();
        app.settle();
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
        assertNull(field(audio, "player"));
        // Opens the latch so the decoder thread blocked in process() returns now, instead of
        // waiting out its 10 second timeout.
        decoding.countDown();
    }

    @Test
    public void aFreeCoursePagesThroughUnitsAndChaptersToTheEndOfTheBook() {
        // Course 2 is read from section 6 onward. Each pull moves one page forward, through the
        // units and into the second chapter.
        Activity reader = read("2", "6");
        assertNotNull(row(reader, CONTENT, "什么是网格"));
        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "常见的网格"));
        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "第二单元"));
        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "留白不是浪费"));
        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "第二部分"));
        assertNotNull(row(reader, CONTENT, "对齐"));
        pull(reader, true);
        assertNotNull(row(reader, CONTENT, "左对齐"));
        pull(reader, true);
        // The end card's share button is shown only after the last page. A downward pull hides it
        // again and brings back the chapter's opening page.
        View end = reader.findViewById(R.id.column_content_end_view_share_btn);
        assertTrue(end.isShown());
        // pulling down leaves the card for the chapter's opening page
        pull(reader, false);
        assertFalse(end.isShown());
        assertNotNull(row(reader, CONTENT, "对齐"));
    }

    @Test
    public void bookmarkNoteDiscussAndTheTeachersPage() {
        Activity reader = read("1", "1");
        // The collection button toggles: the first click stores a bookmark row for section 1, and
        // the second click deletes it.
        app.click(reader, R.id.column_content_bottom_navigation_collection_content);
        JSONObject bookmark = app.server.store().find("section_collections", "user_id", "10000001");
        assertEquals("1", bookmark.getString("section_id"));
        app.click(reader, R.id.column_content_bottom_navigation_collection_content);
        assertNull(app.server.store().find("section_collections", "user_id", "10000001"));

        app.click(reader, R.id.column_content_bottom_navigation_write_note_content);
        DialogFragment note = dialog(reader);
        // The operate icon is clicked before the text is entered; after confirming, the saved note
        // has ispublic "0".
        note.getView().findViewById(R.id.column_content_add_note_operate_iv).performClick();
        ((EditText) note.getView().findViewById(R.id.column_content_add_note_et)).setText("色相决定冷暖");
        note.getView().findViewById(R.id.column_content_add_note_confirm_tv).performClick();
        app.settle();
        JSONObject saved = app.server.store().find("section_notes", "content", "色相决定冷暖");
        assertEquals("0", saved.getString("ispublic"));
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "私密笔记已保存"));

        app.click(reader, R.id.column_content_bottom_navigation_comment_content);
        // getNextStartedActivity removes the intent from the shadow's queue, so the discussion
        // screen is only inspected and never opened. It also cannot be picked up by the
        // follow(reader) call below.
        Intent discuss = shadowOf(reader).getNextStartedActivity();
        assertEquals(MineCommentActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals("page_of_message", discuss.getStringExtra(MineCommentActivity.PAGE_WITCH_ACT_IN));
        assertEquals("1", discuss.getStringExtra(MineCommentActivity.PAGE_INFO_OF_ID));

        app.click(reader, R.id.column_content_menu_content);
        Activity info = app.follow(reader);
        assertEquals(Column_InfoActivity.class, info.getClass());
        row(info, R.id.column_info_recycler_view, "设计老师").findViewById(R.id.column_info_item_body_title_nick_name_tv).performClick();
        // This intent is likewise only consumed and checked: the teacher's page is expected to
        // receive user id 10000003.
        Intent teacher = shadowOf(info).getNextStartedActivity();
        assertEquals(MineHostDynamic1Activity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("10000003", teacher.getStringExtra(MineHostDynamic1Activity.MINE_HOST_DYNAMIC_USERID));
    }

    @Test
    public void sharesACourseASectionAndTheEndOfBookCard() throws Exception {
        // Registers a test account for Wechat so that the share dialogs can complete a share and
        // record it as last shared.
        Platform.setTestAccount(Wechat.NAME, "wx-1", "小明", "");
        Activity info = open(Column_InfoActivity.class, "str_course_id", "1");
        app.click(info, R.id.column_info_title_share_iv_content);
        share(info, Wechat.NAME);
        assertEquals("我正在学习色彩设计入门", Platform.getLastShared(Wechat.NAME).getTitle());

        Activity reader = read("2", "9");
        app.click(reader, R.id.column_info_title_share_iv_content);
        share(reader, Wechat.NAME);
        // The section share's URL ends with /9, the id of the section opened.
        assertTrue(Platform.getLastShared(Wechat.NAME).getUrl().endsWith("/9"));

        // the end-of-book card, once the storage permission is granted
        pull(reader, true);
        // External storage is reported mounted before the click. Robolectric records the
        // permission request without answering it, so the permissions are granted and
        // onRequestPermissionsResult is called by hand. It passes two GRANTED results, which
        // matches only when two permissions were asked for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        reader.findViewById(R.id.column_content_end_view_share_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(reader).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        reader.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        share(reader, Wechat.NAME);
        String card = Platform.getLastShared(Wechat.NAME).getImagePath();
        // The image path is the assertion message, so a failure shows which file was empty or
        // missing.
        assertTrue(card, new File(card).length() > 0);
    }

    @Test
    public void onlyAUserWhoStudiesTheCourseMayReviewIt() {
        Activity info = open(Column_InfoActivity.class, "str_course_id", "2");
        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        // Course 2 is not studied by this user, so the review button opens no dialog.
        assertFalse(dialogShown(info));
        // The provider sends the review anyway. The server stores nothing and replies with the
        // message that the latest dialog shows.
        ColumnProvider.getInstance().addCourseComment("2", "5", "还没学就来评价");
        app.settle();
        assertNull(app.server.store().find("course_comments", "content", "还没学就来评价"));
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "学习这门课程后才能评价"));
    }

    // ---- helpers

    private static final int MENU = R.id.column_menu_content_recycler_view;
    /**
     * MENU and CONTENT are the list ids of the contents screen and the reader, used by row(),
     * items() and pull().
     */
    private static final int CONTENT = R.id.column_content_type_recycler_view;

    private Activity read(String courseId, String sectionId) {
        // The course name extra is read from the store's courses row, so the reader shows the same
        // title the server holds.
        return open(ColumnTypeContentActivity.class, "column_course_id", courseId, "column_section_id", sectionId,
                "column_content_course_name", app.server.store().find("courses", "course_id", courseId).getString("title"));
    }

    /** The content rows' types, without the page counter. */
    private static List<Class<?>> items(Activity reader) {
        List<Class<?>> types = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) AppHarness.<RecyclerView>view(reader, CONTENT).getAdapter()).getItems()) {
            if (!(item instanceof ColumnType_PageNum)) {
                types.add(item.getClass());
            }
        }
        return types;
    }

    private static List<Class<?>> types(Class<?>... types) {
        return Arrays.asList(types);
    }

    /** The reader shows its locked view: the content state layout's empty view. */
    private static boolean locked(Activity reader) {
        return AppHarness.view(reader, R.id.column_content_type_statelayout).findViewById(R.id.frame_widgets_state_empty_tv).isShown();
    }

    /**
     * Returns the studied section ids from the user's user_courses row for the course, or an empty
     * list when there is no such row.
     */
    private List<String> studied(String userId, String courseId) {
        for (Object row : app.server.store().table("user_courses")) {
            JSONObject mine = (JSONObject) row;
            if (userId.equals(mine.getString("user_id")) && courseId.equals(mine.getString("course_id"))) {
                return mine.getJSONArray("studied").toJavaList(String.class);
            }
        }
        return new ArrayList<>();
    }

    /** A finger drags the reader's page up (to the next page) or down (to the previous one) and lets go. */
    private void pull(Activity reader, boolean up) {
        ColumnView page = AppHarness.view(reader, R.id.column_content_type_column_view);
        RecyclerView list = AppHarness.view(reader, CONTENT);
        // The list is scrolled to its last row before an upward drag and to its first row before a
        // downward one. It is then laid out so the scroll takes effect without a frame being
        // drawn.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        layout(list);
        // The finger moves from y 2000 to y 100, or the other way, at x 50, in 20 steps of 40 ms
        // each, and lifts at 900 ms.
        app.drag(page, up ? 2000 : 100, up ? 100 : 2000);
    }

    /** Picks the platform in the share dialog that the screen shows (waiting for it a little). */
    private void share(Activity activity, String platform) throws InterruptedException {
        // Waits up to 60 seconds for an added DialogFragment, advancing main looper time by 50 ms
        // and real time by 20 ms on each turn. If no dialog appears, dialog() below fails with "no
        // dialog shown".
        long end = System.currentTimeMillis() + 60000;
        while (!dialogShown(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        RecyclerView platforms = dialog(activity).getView().findViewById(R.id.zalvetro_share_dialog_recycler_view);
        // Child 1 of the platforms list is the second item laid out. The test relies on it being
        // the platform it then checks, and getChildAt only sees items that are laid out.
        platforms.getChildAt(1).findViewById(R.id.zalvetro_share_item_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Platform.getLastShared(platform));
    }

    /**
     * Polls the player's state for up to 10 seconds. A last idle and the assertion then report the
     * state it actually reached if the timeout passed.
     */
    private static void awaitState(MP3RadioStreamPlayer player, MP3RadioStreamPlayer.State state) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; player.getState() != state && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(state, player.getState());
    }

    private static void fakeAudioTrack(String url, byte[] file) {
        // The file's bytes are repeated 40 times. The duration takes 16000 bytes per second, which
        // is 8000 Hz mono with two bytes per sample: a 1200-byte file gives 48000 bytes, and 48000
        // times 1000000 divided by 16000 is 3000000 microseconds, or 3 seconds.
        byte[] bytes = new byte[file.length * 40];
        for (int i = 0; i < bytes.length; i += file.length) {
            System.arraycopy(file, 0, bytes, i, file.length);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, bytes.length * 1000000L / 16000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null), format, bytes);
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                // The decoder copies each input buffer to the output unchanged, and unlike
                // AppHarness.fakeAudio it never blocks.
                out.put(in);
            }
        }));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only looks at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Opens the screen from the home screen the user is on. */
    private Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(home, type);
        // Extras are given as name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        home.startActivity(intent);
        return app.follow(home);
    }

    /** The row of the list whose texts contain the words, scrolled into view; null when none. */
    private static View row(Activity activity, int listId, String words) {
        RecyclerView list = AppHarness.view(activity, listId);
        // Only rows near the scroll position are bound, so each position is scrolled to and laid
        // out before its holder is looked up. The first row whose visible text contains the words
        // is returned.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && AppHarness.shows(holder.itemView, words)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Measures and lays the view out again at its current bounds, so a scrollToPosition is
        // applied and the holders are bound without waiting for a frame.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static boolean dialogShown(Activity activity) {
        // True when any DialogFragment is added to the screen's support fragment manager,
        // whichever dialog it is.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    private static DialogFragment dialog(Activity activity) {
        DialogFragment shown = null;
        // When several DialogFragments are added, the last one in the fragment manager's list is
        // returned.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                shown = (DialogFragment) fragment;
            }
        }
        assertNotNull("no dialog shown", shown);
        return shown;
    }
}
