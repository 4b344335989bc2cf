/*
 * Drives the me tab and the screens reached from it end to end under Robolectric, against an
 * in-process server whose store each test seeds, changes directly and reads back. Every test
 * starts through home(), which logs in as one of three fixed users, launches the app and selects a
 * tab. Actions are taps on real views, each followed by app.settle() before its outcome is
 * asserted. Rows are found by scrolling a RecyclerView and forcing a layout pass (laidOut), then
 * matched by post id, adapter position or shown words. Store helpers count rows or look up (post
 * or comment, user) pairs, so each change on screen is checked against what the server kept.
 */
package cn.zalvetro.android.company.moudel.mine;

import static cn.zalvetro.android.company.AppHarness.find;
import static cn.zalvetro.android.company.AppHarness.fakeAudio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appserver.SocialServices;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.mine.activity.DynamicColumnCollectionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineCommentActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_AttentionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_CommentReplyActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_HostModifyActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_PurseActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_SettingActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_StudyNotesActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The me tab from the launcher, logged in: the tab, a user's page, a post's detail, reply threads, a section's comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MineJobsTest {

    /**
     * Ids of users the store already holds; tests compare them with the user_id, puser_id and
     * target_user_id columns of store rows and assert the names shown for them.
     */
    static final String XIAOMING = "10000001";
    static final String XIAOHONG = "10000002";
    static final String TEACHER = "10000003";

    /**
     * Built anew in setUp and stopped in tearDown, so each test drives its own harness and server.
     */
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void meTabShowsTheStoredUserRefreshesWhenShownAgainAndOpensItsScreens() {
        Activity home = home(XIAOHONG, 3);
        // The me tab's fragment is looked up by the tag "3", the same index home() selected; its
        // view holds every counter read below.
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals("小红", text(tab, R.id.mine_info_item_title_name_tv));
        assertEquals("2", text(tab, R.id.mine_info_item_title_atten_tv));
        assertEquals("0", text(tab, R.id.mine_info_item_title_beattent_tv));
        // Expected values are computed from the store instead of written out, so the test follows
        // the seed data: with N posts rows whose user_id is hers the counter must read N.
        assertEquals(String.valueOf(count("posts", XIAOHONG)), text(tab, R.id.mine_info_item_title_dynamic_tv));
        assertEquals("¥ 0", text(tab, R.id.mine_info_my_purse_num_tv));
        // The suffix is appended to the count, e.g. two matching section_notes rows give "2篇".
        assertEquals(count("section_notes", XIAOHONG) + "篇", text(tab, R.id.mine_info_my_study_notes_num_tv));
        assertEquals(count("section_collections", XIAOHONG) + "个知识点", text(tab, R.id.mine_info_my_collect_num_tv));

        // meanwhile Xiaoming follows her; the tab shown again asks for the user anew
        JSONObject follow = new JSONObject();
        follow.put("user_id", XIAOMING);
        follow.put("target_user_id", XIAOHONG);
        follow.put("createtime", "1766000000");
        // Written straight into the store, bypassing the app, so only a new request from the tab
        // can make the follower count change.
        app.server.store().table("follows").add(follow);
        // The round trip through tab 0 and back is what the follower assertions below rely on to
        // see the new row.
        tabs(home).selectTab(0);
        app.settle();
        tabs(home).selectTab(3);
        app.settle();
        assertEquals("1", text(tab, R.id.mine_info_item_title_beattent_tv));
        assertEquals("1人关注了我", text(tab, R.id.mine_info_attention_num_tv));

        // opens() only checks the started intent; this one must also carry her own id as the user
        // to show.
        assertEquals(XIAOHONG, opens(home, tab, R.id.mine_info_item_title_content, MineHostDynamic1Activity.class)
                .getStringExtra(MineHostDynamic1Activity.MINE_HOST_DYNAMIC_USERID));
        // Each opens() call consumes the next started intent, so every tap is checked against the
        // one screen it starts.
        opens(home, tab, R.id.mine_info_item_title_name_tv, Mine_HostModifyActivity.class);
        opens(home, tab, R.id.mine_info_my_purse_vg, Mine_PurseActivity.class);
        opens(home, tab, R.id.mine_info_my_study_notes_vg, Mine_StudyNotesActivity.class);
        opens(home, tab, R.id.mine_info_my_collect_vg, DynamicColumnCollectionActivity.class);
        opens(home, tab, R.id.mine_info_my_attention_vg, Mine_AttentionActivity.class);
        opens(home, tab, R.id.mine_info_my_setting, Mine_SettingActivity.class);
    }

    @Test
    public void profileEditStoresFemaleForAUserWithNoSexSet() {
        // Emptied before login so the logged-in user info carries no sex value when the edit
        // screen opens.
        app.server.store().userById(XIAOMING).put("sex", "");
        Activity home = home(XIAOMING, 3);
        Activity modify = openFrom(home, R.id.mine_info_item_title_name_tv);
        assertEquals(Mine_HostModifyActivity.class, modify.getClass());
        app.click(modify, R.id.mine_setting_vg_sex);
        // The sex picker is a plain Dialog, so it is reached as the latest dialog Robolectric
        // recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.mine_setting_dialog_btn_female).performClick();
        app.settle();
        // The choice must land in three places: the server row, the app's cached user info and the
        // label on the screen.
        assertEquals("0", app.server.store().userById(XIAOMING).getString("sex"));
        assertEquals("0", ZalvetroApplication.getApplication().getUserInfo().getSex());
        assertEquals("女", text(modify.getWindow().getDecorView(), R.id.mine_setting_sex_stv));
    }

    @Test
    public void hostPagePagesPostsActsOnThemFollowsAndRefreshesARowChangedElsewhere() throws Exception {
        Activity home = home(XIAOMING, 3);
        Activity page = openFrom(home, R.id.mine_info_item_title_content);
        assertEquals(MineHostDynamic1Activity.class, page.getClass());
        assertEquals("小明", ((TextView) AppHarness.view(page, R.id.mine_host_dynamic_title_stv)).getText().toString());
        // Row 0 is the header of the page, which shows the post count; post rows follow it.
        assertTrue(AppHarness.shows(listRow(page, 0), "6动态"));
        // The first page holds five posts, newest id first; loading more adds the remaining one,
        // giving 6 down to 1.
        assertEquals("[6, 5, 4, 3, 2]", postIds(page).toString());
        AppHarness.<TwinklingRefreshLayout>view(page, R.id.mine_host_dynamic_refresh_layout).startLoadMore();
        app.settle();
        assertEquals("[6, 5, 4, 3, 2, 1]", postIds(page).toString());

        // like and collect a post, delete one's own
        postRow(page, "5").findViewById(R.id.home_item_dynamic_like_content).performClick();
        app.settle();
        // The row is looked up again after settling because the list can rebind it once the like
        // is answered.
        assertTrue(AppHarness.shows(postRow(page, "5"), "1赞"));
        postRow(page, "5").findViewById(R.id.home_item_dynamic_collection_content).performClick();
        app.settle();
        // Checked on both the adapter's bean and the server's post_collections table.
        assertEquals("1", post(page, "5").getIs_collection());
        assertNotNull(pair("post_collections", "5", XIAOMING));
        // The operation button of her own post opens a bottom sheet; choose() taps its delete
        // item.
        postRow(page, "6").findViewById(R.id.home_item_dynamic_operation_content).performClick();
        choose(page, "删除");
        assertNull(app.server.store().find("posts", "post_id", "6"));
        // The deleted post disappears from the page without a reload, and the others keep their
        // order.
        assertEquals("[5, 4, 3, 2, 1]", postIds(page).toString());

        // the audio plays and counts a listen
        CountDownLatch decoding = fakeAudio(app.server.url() + "/upload/post_audio_1.mp3");
        postRow(page, "3").findViewById(R.id.home_item_dynamic_body_audio_content).performClick();
        app.settle();
        // A listen raises the count to 13 on the server and the row shows the same value.
        assertEquals("13", app.server.store().find("posts", "post_id", "3").getString("listen"));
        assertEquals("13", post(page, "3").getListen());
        decoding.countDown();

        // the post opened, liked there, is refreshed on return
        postRow(page, "4").findViewById(R.id.home_item_dynamic_body_content).performClick();
        // Tapping the body opens the post's detail; app.follow returns that started screen.
        Activity detail = app.follow(page);
        assertEquals(HostDynamicDetailActivity.class, detail.getClass());
        app.click(detail, R.id.mine_host_item_detail_dynamic_like_content);
        // The detail stays open; the page is only paused and resumed, as it would be when the
        // detail closes.
        backTo(page);
        // Post 4 now shows the like made on the detail, count 3, while post 5 keeps the like it
        // got before, so the refresh updated the one row without losing the others' state.
        assertEquals("1", post(page, "4").getIslike());
        assertEquals("3", post(page, "4").getLikecount());
        assertEquals("1", post(page, "5").getIslike());

        // back on the me tab, another user's page from the discover tab: follow and unfollow change the counts
        leave(detail);
        leave(page);
        tabs(home).selectTab(1);
        app.settle();
        // The discover tab's fragment carries the tag "1", matching the tab just selected.
        RecyclerView discover = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("1").getView()
                .findViewById(R.id.find_recommand_dynamic_recycler_view);
        // Row 1 of the discover list holds a nested list of user cards; its first card opens the
        // other user's page.
        RecyclerView cards = laidOut(discover, 1).findViewById(R.id.find_recommend_dynamic_item_recommend_rv);
        Activity teacher = openFrom(home, laidOut(cards, 0).findViewById(R.id.find_recommend_dynamic_item_user_content));
        assertEquals(MineHostDynamic1Activity.class, teacher.getClass());
        assertEquals("设计老师", ((TextView) AppHarness.view(teacher, R.id.mine_host_dynamic_title_stv)).getText().toString());
        // The header shows one follower before the follow, two after, and one again after the
        // second tap unfollows.
        assertTrue(AppHarness.shows(listRow(teacher, 0), "1粉丝"));
        app.click(teacher, R.id.mine_host_dynamic_title_item_attention_tv);
        assertTrue(AppHarness.shows(listRow(teacher, 0), "2粉丝"));
        assertEquals("已关注", ((TextView) listRow(teacher, 0).findViewById(R.id.mine_host_dynamic_title_item_attention_tv)).getText().toString());
        assertTrue(SocialServices.follows(app.server.store(), XIAOMING, TEACHER));
        app.click(teacher, R.id.mine_host_dynamic_title_item_attention_tv);
        assertTrue(AppHarness.shows(listRow(teacher, 0), "1粉丝"));
        // The first page shows at most five posts, or fewer if the user has fewer in the store.
        assertEquals(Math.min(5, count("posts", TEACHER)), postIds(teacher).size());
    }

    @Test
    public void postDetailPagesCommentsLikesCollectsFollowsCommentsAndReplies() {
        // Twelve top-level comments (pid "0") on post 10; even i are by the teacher and odd i by
        // Xiaoming, so comment 3 is his.
        for (int i = 1; i <= 12; i++) {
            comment("10", i % 2 == 0 ? TEACHER : XIAOMING, "0", "", "第" + i + "条评论");
        }
        Activity home = home(XIAOHONG, 0);
        Activity detail = openFrom(home, feedRow(home, "10").findViewById(R.id.home_item_dynamic_body_content));
        assertEquals(HostDynamicDetailActivity.class, detail.getClass());
        RecyclerView list = AppHarness.view(detail, R.id.host_dynamic_detail_recycler_view);
        assertTrue(AppHarness.shows(laidOut(list, 0), "新课程正在录制中"));
        assertTrue(AppHarness.shows(laidOut(list, 0), "评论 12"));
        // Header plus the first ten comments gives 11 items; loading more brings header plus all
        // 12, i.e. 13.
        assertEquals(11, list.getAdapter().getItemCount());
        AppHarness.<TwinklingRefreshLayout>view(detail, R.id.host_dynamic_detail_refresh_layout).startLoadMore();
        app.settle();
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 12 holds the twelfth comment, so comments list in the order they were added.
        assertTrue(AppHarness.shows(laidOut(list, 12), "第12条评论"));

        // the post: like, collect, follow its writer (she follows him: unfollow, then follow again)
        app.click(detail, R.id.mine_host_item_detail_dynamic_like_content);
        assertTrue(AppHarness.shows(laidOut(list, 0), "1赞"));
        assertNotNull(pair("post_likes", "10", XIAOHONG));
        app.click(detail, R.id.mine_host_item_dynamic_detail_collection_content);
        assertNotNull(pair("post_collections", "10", XIAOHONG));
        // The follow button starts as followed because she already follows the post's writer.
        TextView follow = laidOut(list, 0).findViewById(R.id.mine_host_item_dynamic_video_attent_tv);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        app.settle();
        // Row 0 is laid out again and its button found anew, since the list can rebind or replace
        // that row after the change.
        assertEquals("+ 关注", ((TextView) laidOut(list, 0).findViewById(R.id.mine_host_item_dynamic_video_attent_tv)).getText().toString());
        laidOut(list, 0).findViewById(R.id.mine_host_item_dynamic_video_attent_tv).performClick();
        app.settle();
        assertEquals("已关注", ((TextView) laidOut(list, 0).findViewById(R.id.mine_host_item_dynamic_video_attent_tv)).getText().toString());
        // After the unfollow and the new follow the store must again hold her follow of the
        // teacher.
        assertTrue(SocialServices.follows(app.server.store(), XIAOHONG, TEACHER));

        // a comment's like
        listRow(detail, R.id.host_dynamic_detail_recycler_view, "第1条评论").findViewById(R.id.mine_dynamic_like_iv).performClick();
        app.settle();
        assertEquals("1", text(listRow(detail, R.id.host_dynamic_detail_recycler_view, "第1条评论"), R.id.mine_dynamic_detail_like_tv));

        // a comment on the post, then a reply to a comment: both show, the count rises
        EditText box = AppHarness.view(detail, R.id.mine_host_dynamic_detail_mine_comment_et);
        box.setText("期待新课");
        app.click(detail, R.id.mine_host_dynamic_detail_mine_send_tv);
        // A sent comment empties the box; the count in the header rises from 12 to 13.
        assertEquals("", box.getText().toString());
        assertTrue(AppHarness.shows(laidOut(list, 0), "评论 13"));
        View mine = listRow(detail, R.id.host_dynamic_detail_recycler_view, "期待新课");
        // A top-level comment hides the name of the user it answers.
        assertEquals(View.GONE, mine.findViewById(R.id.mine_dynamic_detail_tname_tv).getVisibility());
        assertEquals("0", app.server.store().find("comments", "content", "期待新课").getString("pid"));
        // Sending notifies the post's writer once, with sub_type "4".
        assertEquals(1, notices(TEACHER, "4"));

        // Tapping a comment opens a sheet whose reply button turns the next send into a reply to
        // that comment.
        listRow(detail, R.id.host_dynamic_detail_recycler_view, "第3条评论").findViewById(R.id.mine_dynamic_detail_item_content).performClick();
        app.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mine_host_dynamic_comment_reply_btn).performClick();
        app.settle();
        // The same box is used for the reply; only the target chosen in the sheet differs.
        box.setText("同感");
        app.click(detail, R.id.mine_host_dynamic_detail_mine_send_tv);
        assertTrue(AppHarness.shows(laidOut(list, 0), "评论 14"));
        View reply = listRow(detail, R.id.host_dynamic_detail_recycler_view, "同感");
        // The reply names the author of comment 3, who is Xiaoming (3 is odd).
        assertEquals("小明", text(reply, R.id.mine_dynamic_detail_tname_tv));
        JSONObject answered = app.server.store().find("comments", "content", "第3条评论");
        // The reply's pid is the id of the comment it answers, and its author gets one notice with
        // sub_type "5".
        assertEquals(answered.getString("comment_id"), app.server.store().find("comments", "content", "同感").getString("pid"));
        assertEquals(1, notices(XIAOMING, "5"));
    }

    @Test
    public void replyThreadFromANoticeAndFromACommentLikesAndRepliesToTheCommentOrAReply() {
        // Xiaohong answered Xiaoming's comment on his post, which told him
        String answer = comment("4", XIAOHONG, "2", XIAOMING, "不客气～");
        JSONObject ext = new JSONObject();
        // The notice's extra data points at comment 2, the comment whose thread opens on tap.
        ext.put("eid", "2");
        ext.put("type", "2");
        SocialServices.notify(app.server.store(), XIAOMING, XIAOHONG, "3", "5", " 回复了你的评论", "不客气～", ext);
        // Tab 2 holds the notices list; the seeded notice is its row 0.
        Activity home = home(XIAOMING, 2);
        RecyclerView notices = AppHarness.view(home, R.id.message_recycler_view);
        // The notices list reacts to touches rather than clicks, so a down/up pair is dispatched
        // to it.
        tap(notices, laidOut(notices, 0));
        Activity thread = app.follow(home);
        assertEquals(Mine_CommentReplyActivity.class, thread.getClass());
        // The title counts the thread's replies: one now, two after the answer below.
        assertEquals("回复（1）", text(thread.getWindow().getDecorView(), R.id.title_bar_title_tv));
        RecyclerView list = AppHarness.view(thread, R.id.host_comment_reply_recycler_view);
        // Row 0 of the thread is the answered comment itself; replies follow.
        assertTrue(AppHarness.shows(laidOut(list, 0), "谢谢鼓励～"));

        // like his own comment and her answer, answer it
        laidOut(list, 0).findViewById(R.id.mine_dynamic_like_iv).performClick();
        app.settle();
        assertEquals("1", text(laidOut(list, 0), R.id.mine_dynamic_detail_like_tv));
        listRow(thread, R.id.host_comment_reply_recycler_view, "不客气～").findViewById(R.id.mine_dynamic_like_iv).performClick();
        app.settle();
        assertEquals("1", text(listRow(thread, R.id.host_comment_reply_recycler_view, "不客气～"), R.id.mine_dynamic_detail_like_tv));
        // The like of her answer is stored against the answer's own id.
        assertNotNull(pairOf("comment_likes", answer, XIAOMING));
        listRow(thread, R.id.host_comment_reply_recycler_view, "不客气～").findViewById(R.id.mine_dynamic_detail_item_content).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mine_host_dynamic_comment_reply_btn).performClick();
        app.settle();
        EditText box = AppHarness.view(thread, R.id.mine_dynamic_detail_mine_comment_et);
        box.setText("下次一起画");
        app.click(thread, R.id.mine_dynamic_detail_mine_send_tv);
        assertEquals("", box.getText().toString());
        assertEquals("小红", text(listRow(thread, R.id.host_comment_reply_recycler_view, "下次一起画"), R.id.mine_dynamic_detail_tname_tv));
        JSONObject sent = app.server.store().find("comments", "content", "下次一起画");
        // The new reply points at her answer and records her as the user answered.
        assertEquals(answer, sent.getString("pid"));
        assertEquals(XIAOHONG, sent.getString("puser_id"));
        assertEquals("回复（2）", text(thread.getWindow().getDecorView(), R.id.title_bar_title_tv));

        // the post opens from the thread
        Activity detail = openFrom(thread, R.id.title_bar_next_content);
        assertEquals(HostDynamicDetailActivity.class, detail.getClass());

        // back home, the post from the feed and the thread of the teacher's comment there: a reply to the comment, a like
        leave(detail);
        leave(thread);
        tabs(home).selectTab(0);
        app.settle();
        detail = openFrom(home, feedRow(home, "4").findViewById(R.id.home_item_dynamic_body_content));
        // The teacher's seeded comment on post 4 is found by its words; its reply button opens
        // that comment's thread.
        Activity teacher = openFrom(detail, listRow(detail, R.id.host_dynamic_detail_recycler_view, "明暗交界线")
                .findViewById(R.id.mine_dynamic_detail_time_replay_stv));
        assertEquals(Mine_CommentReplyActivity.class, teacher.getClass());
        listRow(teacher, R.id.host_comment_reply_recycler_view, "明暗交界线").findViewById(R.id.mine_dynamic_detail_item_content).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mine_host_dynamic_comment_reply_btn).performClick();
        app.settle();
        box = AppHarness.view(teacher, R.id.mine_dynamic_detail_mine_comment_et);
        box.setText("谢谢老师指点");
        app.click(teacher, R.id.mine_dynamic_detail_mine_send_tv);
        assertEquals("设计老师", text(listRow(teacher, R.id.host_comment_reply_recycler_view, "谢谢老师指点"), R.id.mine_dynamic_detail_tname_tv));
        // The reply is stored under comment 3, the teacher's comment, and the teacher gets one
        // notice with sub_type "5".
        assertEquals("3", app.server.store().find("comments", "content", "谢谢老师指点").getString("pid"));
        assertEquals(1, notices(TEACHER, "5"));
        // Row 0 is the teacher's comment; its like is stored against comment 3.
        laidOut(AppHarness.view(teacher, R.id.host_comment_reply_recycler_view), 0).findViewById(R.id.mine_dynamic_like_iv).performClick();
        app.settle();
        assertNotNull(pairOf("comment_likes", "3", XIAOMING));
    }

    @Test
    public void sectionCommentsFromTheReaderShowAddAndLike() {
        Activity home = home(XIAOMING, 0);
        // The reader is started directly with course, section and course name extras instead of
        // through the column screens.
        Intent read = new Intent(home, ColumnTypeContentActivity.class);
        read.putExtra(ColumnTypeContentActivity.COLUMN_COURSE_ID, "1");
        read.putExtra(ColumnTypeContentActivity.COLUMN_SECTION_ID, "1");
        read.putExtra(ColumnTypeContentActivity.COLUMN_CONTENT_COURSE_NAME, "色彩设计入门");
        home.startActivity(read);
        Activity reader = app.follow(home);
        Activity comments = openFrom(reader, R.id.column_content_bottom_navigation_comment_content);
        assertEquals(MineCommentActivity.class, comments.getClass());
        RecyclerView list = AppHarness.view(comments, R.id.host_comment_recycler_view);
        // Row 0 is a seeded section comment written by Xiaohong.
        assertTrue(AppHarness.shows(laidOut(list, 0), "可以对照着色相环自己调色试试"));
        assertEquals("小红", text(laidOut(list, 0), R.id.mine_dynamic_detail_tname_tv));

        EditText box = AppHarness.view(comments, R.id.mine_dynamic_detail_mine_comment_et);
        box.setText("终于分清明度和纯度了");
        app.click(comments, R.id.mine_dynamic_detail_mine_send_tv);
        assertEquals("", box.getText().toString());
        // A new section comment appears at the top of the list.
        assertTrue(AppHarness.shows(laidOut(list, 0), "终于分清明度和纯度了"));
        JSONObject added = app.server.store().find("section_comments", "content", "终于分清明度和纯度了");
        // The stored comment takes its section from the extra the reader was started with and is
        // top-level (pid "0").
        assertEquals("1", added.getString("section_id"));
        assertEquals("0", added.getString("pid"));

        View first = listRow(comments, R.id.host_comment_recycler_view, "色相环这张图很直观");
        // The seeded like count is 1; one tap raises it to 2 on the row.
        assertEquals("1", text(first, R.id.mine_dynamic_detail_like_tv));
        first.findViewById(R.id.mine_dynamic_like_iv).performClick();
        app.settle();
        assertEquals("2", text(listRow(comments, R.id.host_comment_recycler_view, "色相环这张图很直观"), R.id.mine_dynamic_detail_like_tv));
    }

    @Test
    public void aCommentOnAPostDeletedMeanwhileIsRefusedAndKept() {
        Activity home = home(XIAOMING, 3);
        Activity page = openFrom(home, R.id.mine_info_item_title_content);
        Activity detail = openFrom(page, postRow(page, "4").findViewById(R.id.home_item_dynamic_body_content));
        // The post is removed from the store while its detail is still open, so the send goes to a
        // post that no longer exists.
        app.server.store().table("posts").remove(app.server.store().find("posts", "post_id", "4"));
        EditText box = AppHarness.view(detail, R.id.mine_host_dynamic_detail_mine_comment_et);
        box.setText("还在吗");
        app.click(detail, R.id.mine_host_dynamic_detail_mine_send_tv);
        // The refusal is shown in a dialog, the typed words stay in the box and no comment row is
        // stored.
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该动态已被删除"));
        assertEquals("还在吗", box.getText().toString());
        assertNull(app.server.store().find("comments", "content", "还在吗"));
        // The header keeps its earlier count of three comments.
        assertTrue(AppHarness.shows(laidOut(AppHarness.view(detail, R.id.host_dynamic_detail_recycler_view), 0), "评论 3"));
    }

    // ---- helpers

    /** Starts the app logged in as the user, on the tab. */
    private Activity home(String userId, int tab) {
        // Login happens before launch, so the home screen opens as this user.
        app.logInAs(userId);
        // Stored before launch; the assertion below requires the launch to land on HomeActivity.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        tabs(home).selectTab(tab);
        app.settle();
        return home;
    }

    /** A comment on the post, as another user left it before; returns its id. */
    private String comment(String postId, String userId, String pid, String puserId, String content) {
        JSONObject row = new JSONObject();
        // nextId supplies the id, and the row is added to the store directly, as if left earlier
        // by that user.
        String id = app.server.store().nextId("comments", "comment_id");
        row.put("comment_id", id);
        row.put("post_id", postId);
        row.put("user_id", userId);
        row.put("pid", pid);
        row.put("puser_id", puserId);
        row.put("content", content);
        // Times grow with the id, so rows added later sort as newer: id 20 gives 1765950020.
        row.put("createtime", String.valueOf(1765950000 + Integer.parseInt(id)));
        app.server.store().table("comments").add(row);
        return id;
    }

    /**
     * Scans the table for the first row with both the comment id and the user id; null when none
     * matches.
     */
    private JSONObject pairOf(String table, String commentId, String userId) {
        for (int i = 0; i < app.server.store().table(table).size(); i++) {
            JSONObject row = app.server.store().table(table).getJSONObject(i);
            if (commentId.equals(row.getString("comment_id")) && userId.equals(row.getString("user_id"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Counts the user's notices of one sub_type; zero when there are none.
     */
    private int notices(String userId, String subType) {
        int n = 0;
        for (int i = 0; i < app.server.store().table("notices").size(); i++) {
            JSONObject notice = app.server.store().table("notices").getJSONObject(i);
            n += userId.equals(notice.getString("user_id")) && subType.equals(notice.getString("sub_type")) ? 1 : 0;
        }
        return n;
    }

    /** The friends' feed row of the post (tab 0). */
    private View feedRow(Activity home, String postId) {
        // The friends' feed is the fragment tagged "0".
        RecyclerView list = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("0").getView()
                .findViewById(R.id.home_host_recycler_view);
        List<?> items = items(list);
        // Positions in the adapter's items match adapter positions, so the matching index can be
        // laid out directly.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SubscribeDynamicBean.DynamicBean
                    && postId.equals(((SubscribeDynamicBean.DynamicBean) items.get(i)).getPost_id())) {
                return laidOut(list, i);
            }
        }
        throw new AssertionError("post " + postId + " not in the feed");
    }

    /** A tap on the row of a list that reads touches (the notices). */
    private void tap(RecyclerView list, View row) {
        // The touch goes to the row's vertical centre in list coordinates and at a fixed x of 40
        // pixels.
        float y = row.getTop() + row.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share the same timestamp, and each event is recycled once dispatched.
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, 40, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        app.settle();
    }

    private static BottomNavigationBar tabs(Activity home) {
        return AppHarness.view(home, R.id.home_bottom_navigation_bar);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it starts, which must be of the type (not opened). */
    private static Intent opens(Activity activity, View root, int id, Class<? extends Activity> type) {
        root.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, so the started intent is recorded
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so the next call sees only later starts; the
        // class name must match the expected screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Activity openFrom(Activity activity, int id) {
        return openFrom(activity, AppHarness.view(activity, id));
    }

    /** Taps the view and follows to the screen it opens. */
    private Activity openFrom(Activity activity, View view) {
        // app.follow returns the screen the tap started from the given activity.
        view.performClick();
        return app.follow(activity);
    }

    /** The user goes back from the screen: it finishes and leaves. */
    private void leave(Activity activity) {
        // Back press, then settle, so the screen beneath is in front before the next step.
        activity.onBackPressed();
        app.settle();
    }

    /** The screen comes back to the front (paused and resumed), as after the page it opened closes. */
    private void backTo(Activity activity) {
        // Pause then resume through the instrumentation, without finishing anything opened on top.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        app.settle();
    }

    /**
     * Counts the table's rows whose user_id is the user; zero for an unknown id.
     */
    private int count(String table, String userId) {
        int n = 0;
        for (int i = 0; i < app.server.store().table(table).size(); i++) {
            n += userId.equals(app.server.store().table(table).getJSONObject(i).getString("user_id")) ? 1 : 0;
        }
        return n;
    }

    /**
     * First row of the table with both the post id and the user id, or null.
     */
    private JSONObject pair(String table, String postId, String userId) {
        for (int i = 0; i < app.server.store().table(table).size(); i++) {
            JSONObject row = app.server.store().table(table).getJSONObject(i);
            if (postId.equals(row.getString("post_id")) && userId.equals(row.getString("user_id"))) {
                return row;
            }
        }
        return null;
    }

    private static RecyclerView hostList(Activity page) {
        return AppHarness.view(page, R.id.mine_host_dynamic_recycler_view);
    }

    /**
     * Only lists backed by a MultiTypeAdapter can be read this way; any other adapter fails the
     * cast.
     */
    private static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /**
     * Keeps only post beans, so header and other rows are skipped; the order is the page's.
     */
    private static List<String> postIds(Activity page) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(hostList(page))) {
            if (item instanceof SubscribeDynamicBean.DynamicBean) {
                ids.add(((SubscribeDynamicBean.DynamicBean) item).getPost_id());
            }
        }
        return ids;
    }

    /**
     * Throws an AssertionError when the post is not among the page's items.
     */
    private static SubscribeDynamicBean.DynamicBean post(Activity page, String postId) {
        for (Object item : items(hostList(page))) {
            if (item instanceof SubscribeDynamicBean.DynamicBean && postId.equals(((SubscribeDynamicBean.DynamicBean) item).getPost_id())) {
                return (SubscribeDynamicBean.DynamicBean) item;
            }
        }
        throw new AssertionError("post " + postId + " not on the page");
    }

    private View postRow(Activity page, String postId) {
        // The bean's index among the items is its adapter position, which listRow lays out.
        return listRow(page, items(hostList(page)).indexOf(post(page, postId)));
    }

    /** The host page's row at the position, scrolled into view and laid out. */
    private View listRow(Activity page, int position) {
        return laidOut(hostList(page), position);
    }

    private View laidOut(RecyclerView list, int position) {
        // Scrolls first and settles, then measures and lays out at the list's current size, so the
        // holder for the position is bound before it is looked up.
        list.scrollToPosition(position);
        app.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position when no holder is bound for it after the layout pass.
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The row of the list that shows the words, scrolled into view. */
    private View listRow(Activity activity, int listId, String words) {
        RecyclerView list = AppHarness.view(activity, listId);
        // Lays out each position from the top in turn and returns the first row showing the words,
        // so the earliest match wins.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = laidOut(list, p);
            if (AppHarness.shows(row, words)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** Taps the item of the bottom sheet the screen shows. */
    private void choose(Activity activity, String item) {
        // Settles first so the sheet opened by the last tap is showing before the fragments are
        // searched.
        app.settle();
        BaseBottomLinearSheetDialog sheet = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // If more than one sheet is showing, the last in the manager's list is used.
            if (fragment instanceof BaseBottomLinearSheetDialog && ((BaseBottomLinearSheetDialog) fragment).isShowing()) {
                sheet = (BaseBottomLinearSheetDialog) fragment;
            }
        }
        assertNotNull("no sheet shown", sheet);
        // The sheet's item is found by its text in the dialog's window, then tapped and settled.
        View row = find(sheet.getDialog().getWindow().getDecorView(), item);
        assertNotNull("no sheet item " + item, row);
        row.performClick();
        app.settle();
    }

}
