/*
 * Exercises the first tab's friends feed, the video page and the courses and wishes page under
 * Robolectric against the test server's store. launchAs opens a session for a stored user and
 * launches the app; helpers then find post rows by post_id in the feed's MultiTypeAdapter, lay
 * them out, tap sheet items and read store tables back to see that each action reached the server.
 * Some waits run the main looper in a loop with real sleeps, because the audio player and Glide
 * report from their own threads.
 */
package cn.zalvetro.android.company.moudel.subscribe;

import static cn.zalvetro.android.company.AppHarness.find;
import static cn.zalvetro.android.company.AppHarness.fakeAudio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.SocialServices;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindColumnActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.DynamicPlayVideoActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.HomeRecommandUserActivity;
import cn.zalvetro.android.company.moudel.subscribe.activity.SubscribeColumnWishActivity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHome1Fragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribePlayVideoHolder;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The jobs of tab 0 (the friends' feed), the video page and my courses / wish list, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest {

    static final String XIAOMING = "10000001";
    static final String XIAOHONG = "10000002";
    static final String TEACHER = "10000003";

    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The user logged in (a stored session), then the app started from its launcher. */
    private Activity launchAs(String userId) {
        // The session and user info come straight from the store, so no login screen is used; the
        // user info is converted to the app's bean type and set on the application before launch.
        JSONObject user = app.server.store().userById(userId);
        String accessid = app.server.store().openSession(user);
        ZalvetroApplication.getApplication().setUserInfo(
                JSON.toJavaObject(app.server.store().userInfo(user, accessid), Mine_RegisterUserInfo.class));
        // With this flag set the launch is expected to reach HomeActivity, as asserted below.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    private static ZalvetroHome1Fragment feed(Activity home) {
        // The feed is the fragment tagged 0; the cast fails if another fragment type holds that
        // tag.
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("0");
        return (ZalvetroHome1Fragment) fragment;
    }

    private static RecyclerView list(Activity home) {
        return feed(home).getView().findViewById(R.id.home_host_recycler_view);
    }

    /** The posts the feed holds, in order (the search row left out). */
    private static List<SubscribeDynamicBean.DynamicBean> rows(Activity home) {
        // Only DynamicBean items are kept, so indices here count posts alone and differ from
        // adapter positions.
        List<SubscribeDynamicBean.DynamicBean> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list(home).getAdapter()).getItems()) {
            if (item instanceof SubscribeDynamicBean.DynamicBean) {
                rows.add((SubscribeDynamicBean.DynamicBean) item);
            }
        }
        return rows;
    }

    /** The adapter position of the post. */
    private static int positionOf(Activity home, String postId) {
        // Returns the adapter position, counting non-post rows, which is what
        // findViewHolderForAdapterPosition needs; a missing post fails the test.
        List<?> items = ((MultiTypeAdapter) list(home).getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SubscribeDynamicBean.DynamicBean
                    && postId.equals(((SubscribeDynamicBean.DynamicBean) items.get(i)).getPost_id())) {
                return i;
            }
        }
        throw new AssertionError("post " + postId + " not in the feed");
    }

    /** The row of the post, scrolled into view and laid out. */
    private View row(Activity home, String postId) {
        int position = positionOf(home, postId);
        RecyclerView.ViewHolder holder = null;
        // Up to three rounds of scroll, layout and settle, since one round may leave the row
        // unbound; after three the assertion fails.
        for (int tries = 0; holder == null && tries < 3; tries++) {
            list(home).scrollToPosition(position);
            list(home).requestLayout();
            app.settle();
            holder = list(home).findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row of post " + postId + " not laid out", holder);
        return holder.itemView;
    }

    private static SubscribeDynamicBean.DynamicBean rowBean(Activity home, String postId) {
        // The cast holds because positionOf only returns positions of DynamicBean items.
        return (SubscribeDynamicBean.DynamicBean) ((MultiTypeAdapter) list(home).getAdapter()).getItems().get(positionOf(home, postId));
    }

    private static TwinklingRefreshLayout refresh(Activity home) {
        return feed(home).getView().findViewById(R.id.home_host_refresh_layout);
    }

    /** The screen comes back to the front (paused and resumed), as after the page it opened closes. */
    private void backTo(Activity activity) {
        // Pause then resume, as when a screen on top closes; later checks rely on the feed
        // reloading here to see server changes.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        app.settle();
    }

    private static View childShowing(RecyclerView list, String words) {
        // Only attached children are scanned, so the row must already be laid out; the first one
        // showing the words is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.shows(list.getChildAt(i), words)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** Taps the item of the bottom sheet the screen shows (its own or one of its fragments'). */
    private void choose(Activity activity, String item) {
        app.settle();
        // The sheet may belong to the activity or to any fragment nested under it, so the search
        // starts at the top-level fragments.
        BaseBottomLinearSheetDialog sheet = shownSheet(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        assertNotNull("no sheet shown", sheet);
        View row = find(sheet.getDialog().getWindow().getDecorView(), item);
        assertNotNull("no sheet item " + item, row);
        row.performClick();
        app.settle();
    }

    private static BaseBottomLinearSheetDialog shownSheet(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseBottomLinearSheetDialog && ((BaseBottomLinearSheetDialog) fragment).isShowing()) {
                return (BaseBottomLinearSheetDialog) fragment;
            }
            // Depth-first: a fragment that is itself a showing sheet wins before its children, and
            // only added fragments have their child manager searched.
            BaseBottomLinearSheetDialog inner = fragment.isAdded() ? shownSheet(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The screen the activity started last, which must be of the type. */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        // Each call takes the next intent off the shadow's queue, so calls must follow the order
        // in which the screens were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int notices(String userId, String subType) {
        int n = 0;
        for (int i = 0; i < app.server.store().table("notices").size(); i++) {
            JSONObject notice = app.server.store().table("notices").getJSONObject(i);
            // Counts the notices for the user with the given sub_type; the table is read again on
            // each pass.
            n += userId.equals(notice.getString("user_id")) && subType.equals(notice.getString("sub_type")) ? 1 : 0;
        }
        return n;
    }

    /** Runs the main looper until the view has the visibility (the player reports from its own thread). */
    private void awaitVisibility(View view, int visibility) throws InterruptedException {
        // A five-second real-time bound; each round settles the main looper, then sleeps 20 ms so
        // the other thread can post.
        long end = System.currentTimeMillis() + 5000;
        while (view.getVisibility() != visibility && System.currentTimeMillis() < end) {
            app.settle();
            Thread.sleep(20);
        }
        assertEquals(visibility, view.getVisibility());
    }

    /** Runs the main looper until Glide, loading on its own threads, has put the picture into the view. */
    private void awaitPicture(ImageView view) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!loaded(view) && System.currentTimeMillis() < end) {
            app.settle();
            Thread.sleep(20);
        }
        assertTrue("no picture loaded", loaded(view));
    }

    /** A bitmap from the server, not one of the app's resources (the placeholder, the error picture). */
    private static boolean loaded(ImageView view) {
        // A created-from resource id of -1 means the drawable was not built from a resource, which
        // tells a downloaded bitmap from the app's own pictures.
        return view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    private JSONObject post(String postId) {
        // Null when the post is not in the store, as after a delete.
        return app.server.store().find("posts", "post_id", postId);
    }

    @Test
    public void friendsFeedShowsFollowedPostsWithTheirMediaAndPagesByTime() throws InterruptedException {
        // XIAOHONG's first page holds ten posts, each her own or by a followed user, with the
        // newest first.
        Activity home = launchAs(XIAOHONG);

        List<SubscribeDynamicBean.DynamicBean> rows = rows(home);
        assertEquals(10, rows.size());
        assertEquals("今天的作业完成啦", rows.get(0).getContent());
        for (SubscribeDynamicBean.DynamicBean bean : rows) {
            assertTrue(bean.getUser_id().equals(XIAOHONG) || "1".equals(bean.getIs_attention()));
        }
        assertTrue(AppHarness.shows(feed(home).getView(), "今天的作业完成啦"));

        // Post 4 has one picture, loaded by Glide, and its reply line; post 3 shows the audio
        // block with its listen count; post 7 shows the video block.
        View picture = row(home, "4");
        assertEquals(1, ((ViewGroup) picture.findViewById(R.id.home_item_dynamic_content_grid_iv)).getChildCount());
        awaitPicture((ImageView) ((ViewGroup) picture.findViewById(R.id.home_item_dynamic_content_grid_iv)).getChildAt(0));
        assertTrue(AppHarness.shows(picture, "第一张完整的静物素描"));
        assertTrue(AppHarness.shows(picture, "小明回复小红:谢谢鼓励～"));
        View audio = row(home, "3");
        assertEquals(View.VISIBLE, audio.findViewById(R.id.home_item_dynamic_body_audio_content).getVisibility());
        assertTrue(AppHarness.shows(audio, "12人已收听"));
        View video = row(home, "7");
        assertEquals(View.VISIBLE, video.findViewById(R.id.home_item_dynamic_video_content).getVisibility());

        // Loading more appends the older posts: 10 + 2 = 12, ending with post 1, and post 2 lays
        // out three pictures.
        refresh(home).startLoadMore();
        app.settle();
        rows = rows(home);
        assertEquals(12, rows.size());
        assertEquals("1", rows.get(11).getPost_id());
        assertEquals(3, ((ViewGroup) row(home, "2").findViewById(R.id.home_item_dynamic_content_grid_iv)).getChildCount());

        // A copy of post 5 with a new id, new text and the store's current time, so it sorts
        // first.
        JSONObject fresh = (JSONObject) post("5").clone();
        fresh.put("post_id", "99");
        fresh.put("content", "刚画完一张速写");
        fresh.put("createtime", String.valueOf(app.server.store().now()));
        app.server.store().table("posts").add(fresh);
        // A refresh goes back to a single page: ten rows with the new post on top, not twelve plus
        // one.
        refresh(home).startRefresh();
        app.settle();
        assertEquals("刚画完一张速写", rows(home).get(0).getContent());
        assertEquals(10, rows(home).size());
    }

    @Test
    public void emptyFeedLinksToRecommendedUsersAndFollowingFillsIt() {
        // A copy of XIAOMING with a new id, phone and nickname and no email, who follows no one,
        // so the feed starts empty.
        JSONObject newcomer = (JSONObject) app.server.store().userById(XIAOMING).clone();
        newcomer.put("user_id", "10000009");
        newcomer.put("telephone", "13800000009");
        newcomer.put("nickname", "新同学");
        newcomer.remove("email");
        app.server.store().table("users").add(newcomer);
        Activity home = launchAs("10000009");

        StateLayout state = feed(home).getView().findViewById(R.id.home_host_state_layout);
        // The empty state mentions the recommendations, and its link opens the recommended-users
        // screen.
        assertTrue(AppHarness.shows(state, "推荐"));
        assertEquals(0, rows(home).size());
        TextView link = feed(home).getView().findViewById(R.id.home_dynamic_empty_view_tv);
        link.performClick();
        Activity recommend = app.follow(home);
        assertEquals(HomeRecommandUserActivity.class, recommend.getClass());
        RecyclerView users = recommend.findViewById(R.id.home_recommand_user_recycler_view);
        app.settle();
        // Following XIAOMING there shows 已关注 at once and adds the follow in the store.
        childShowing(users, "小明").findViewById(R.id.zalvetro_recommend_user_attention_tv).performClick();
        app.settle();
        assertTrue(AppHarness.shows(childShowing(users, "小明"), "已关注"));
        assertTrue(SocialServices.follows(app.server.store(), "10000009", XIAOMING));
        app.click(recommend, R.id.home_recommand_user_finish_content);
        assertTrue(recommend.isFinishing());

        backTo(home);
        // Back on home the feed reloads to six posts, the first by XIAOMING.
        assertEquals(6, rows(home).size());
        assertEquals(XIAOMING, rows(home).get(0).getUser_id());
        assertTrue(AppHarness.shows(state, "有没有推荐的色彩入门课？"));
    }

    @Test
    public void onAPostLikeCollectFollowAndDeleteOwnStayOnTheServer() {
        Activity home = launchAs(XIAOHONG);

        // Liking post 10 shows 1赞 and adds one notice of sub_type 7 for TEACHER.
        row(home, "10").findViewById(R.id.home_item_dynamic_like_content).performClick();
        app.settle();
        assertTrue(AppHarness.shows(row(home, "10"), "1赞"));
        assertEquals(1, notices(TEACHER, "7"));
        row(home, "10").findViewById(R.id.home_item_dynamic_collection_content).performClick();
        app.settle();
        assertEquals("1", rowBean(home, "10").getIs_collection());
        // A refresh reloads from the server, so these asserts check that the like and the collect
        // were stored, not only shown.
        refresh(home).startRefresh();
        app.settle();
        assertEquals("1", rowBean(home, "10").getIslike());
        assertEquals("1", rowBean(home, "10").getLikecount());
        assertEquals("1", rowBean(home, "10").getIs_collection());
        row(home, "10").findViewById(R.id.home_item_dynamic_like_content).performClick();
        app.settle();
        assertTrue(AppHarness.shows(row(home, "10"), "0赞"));
        // Unliking is checked the same way, with the count back at 0 after a refresh.
        refresh(home).startRefresh();
        app.settle();
        assertEquals("0", rowBean(home, "10").getLikecount());

        // Unfollowing through post 6's menu also clears the flag on post 5's bean; the follow
        // button then shows on post 6, and tapping it follows XIAOMING again.
        row(home, "6").findViewById(R.id.home_item_dynamic_operation_content).performClick();
        choose(home, "取消关注");
        assertEquals("0", rowBean(home, "5").getIs_attention());
        View follow = row(home, "6").findViewById(R.id.home_item_dynamic_attention_host_tv);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        app.settle();
        assertEquals("1", rowBean(home, "6").getIs_attention());
        assertTrue(SocialServices.follows(app.server.store(), XIAOHONG, XIAOMING));

        // Deleting her own post 12 removes it from the store and the feed, leaving post 11 on top.
        row(home, "12").findViewById(R.id.home_item_dynamic_operation_content).performClick();
        choose(home, "删除");
        assertNull(post("12"));
        assertEquals("11", rows(home).get(0).getPost_id());
    }

    @Test
    public void onAPostAudioPlaysAndCountsUntilTheTabIsLeftAndTheRestOpens() throws Exception {
        Activity home = launchAs(XIAOHONG);
        // The latch returned here holds the audio decoding back until it is counted down after
        // leaving the tab.
        CountDownLatch decoding = fakeAudio(app.server.url() + "/upload/post_audio_1.mp3");

        View audio = row(home, "3");
        audio.findViewById(R.id.home_item_dynamic_body_audio_content).performClick();
        View playing = audio.findViewById(R.id.home_item_dynamic_body_audio_current_progress_tv);
        awaitVisibility(playing, View.VISIBLE);
        // Starting playback raises the stored listen count from 12 to 13, and the row shows the
        // new count.
        assertEquals("13", post("3").getString("listen"));
        assertTrue(AppHarness.shows(row(home, "3"), "13人已收听"));
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(3);
        awaitVisibility(playing, View.GONE);
        decoding.countDown();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(0);
        app.settle();

        row(home, "4").findViewById(R.id.home_item_dynamic_body_content).performClick();
        Activity detail = app.follow(home);
        assertEquals(HostDynamicDetailActivity.class, detail.getClass());
        assertEquals("4", detail.getIntent().getStringExtra(HostDynamicDetailActivity.HOST_DYNAMIC_DETAIL_POST_ID));
        // After a like on the detail screen and a return, the row bean still reads islike 0 with
        // 1赞, and the reply line is still shown.
        app.click(detail, R.id.mine_host_item_detail_dynamic_like_content);
        detail.finish();
        backTo(home);
        assertEquals("0", rowBean(home, "4").getIslike());
        assertTrue(AppHarness.shows(row(home, "4"), "1赞"));
        assertTrue(AppHarness.shows(row(home, "4"), "小明回复小红:谢谢鼓励～"));
        // Taps on the nickname, the first picture and the card start the author page, the photo
        // viewer with one URL and the column page with section id 1; started checks each intent in
        // turn.
        row(home, "4").findViewById(R.id.home_item_dynamic_user_nick_name_tv).performClick();
        assertEquals(XIAOMING, started(home, MineHostDynamic1Activity.class).getStringExtra(MineHostDynamic1Activity.MINE_HOST_DYNAMIC_USERID));
        ((ViewGroup) row(home, "4").findViewById(R.id.home_item_dynamic_content_grid_iv)).getChildAt(0).performClick();
        assertEquals(1, started(home, ZalvetroShowPhotoActivity.class).getStringArrayListExtra(ZalvetroShowPhotoActivity.USER_DYNAMIC_IMAGE_URLS).size());
        View card = row(home, "8");
        assertTrue(AppHarness.shows(card, "认识色彩/色彩的属性"));
        card.findViewById(R.id.mine_setting_collection_lv_item_car_content).performClick();
        assertEquals("1", started(home, MineHostColumnActivity.class).getStringExtra(MineHostColumnActivity.COLUMN_SECTION_ID));
    }

    @Test
    public void videoPagePlaysThePostsVideoWithLikeFollowCommentAndShare() {
        Activity home = launchAs(XIAOHONG);
        String video = app.server.url() + "/upload/post_video_1.mp4";
        // Robolectric's MediaPlayer is given info for this data source: 2000 ms long, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        row(home, "7").findViewById(R.id.home_item_dynamic_video_big_content).performClick();
        Activity page = app.follow(home);
        assertEquals(DynamicPlayVideoActivity.class, page.getClass());
        ESVideoPlayer player = page.findViewById(R.id.subscribe_play_video_dynamic_video);
        app.settle();
        // The video page takes the player manager's play tag, and the player is in state 2 after
        // settling.
        assertEquals(SubscribePlayVideoHolder.PLAY_VIDEO_PAGE, GSYVideoManager.instance().getPlayTag());
        assertEquals(2, player.getCurrentState());
        assertTrue(AppHarness.shows(page.getWindow().getDecorView(), "十秒钟看懂透视：近大远小"));
        assertTrue(AppHarness.shows(page.getWindow().getDecorView(), "1赞"));

        // Liking on the page moves it from 1赞 to 2赞 and adds one TEACHER notice; the feed row
        // shows 2赞 after the return.
        app.click(page, R.id.subscribe_play_video_dynamic_like_content);
        assertTrue(AppHarness.shows(page.getWindow().getDecorView(), "2赞"));
        assertEquals(1, notices(TEACHER, "7"));
        page.finish();
        backTo(home);
        assertTrue(AppHarness.shows(row(home, "7"), "2赞"));
        row(home, "7").findViewById(R.id.home_item_dynamic_video_big_content).performClick();
        page = app.follow(home);
        TextView follow = page.findViewById(R.id.subscribe_play_video_attention_tv);
        // XIAOHONG starts out following TEACHER; the tap flips the button to + 关注 and removes the
        // follow from the store.
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        app.settle();
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.subscribe_play_video_attention_tv)).getText().toString());
        assertFalse(SocialServices.follows(app.server.store(), XIAOHONG, TEACHER));

        // The comment button opens post 7's detail screen, and the share button adds a
        // ZalvetroShareDialog fragment.
        app.click(page, R.id.subscribe_play_video_dynamic_comment_content);
        assertEquals("7", started(page, HostDynamicDetailActivity.class).getStringExtra(HostDynamicDetailActivity.HOST_DYNAMIC_DETAIL_POST_ID));
        app.click(page, R.id.subscribe_play_video_dynamic_share_content);
        boolean shared = false;
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            shared |= fragment instanceof ZalvetroShareDialog;
        }
        assertTrue(shared);
    }

    @Test
    public void myCoursesOpenTheReaderAtTheLastSectionAndCoursesAndWishesDelete() {
        Activity home = launchAs(XIAOHONG);
        // The title's back content starts the courses page, and app.open builds it from that
        // intent.
        feed(home).getView().findViewById(R.id.subscribe_home_title_back_content).performClick();
        Activity page = app.open(SubscribeColumnWishActivity.class, shadowOf(home).getNextStartedActivity());
        app.settle();

        RecyclerView courses = page.findViewById(R.id.subscribe_study_rv_my_course);
        // Two courses: tapping the first opens the reader at course 1, section 3, and tapping the
        // second row opens the catalogue.
        assertEquals(2, courses.getAdapter().getItemCount());
        childShowing(courses, "色彩设计入门").findViewById(R.id.subscribe_course_item_content).performClick();
        Intent reader = started(page, ColumnTypeContentActivity.class);
        assertEquals("1", reader.getStringExtra("column_course_id"));
        assertEquals("3", reader.getStringExtra("column_section_id"));
        courses.getChildAt(1).performClick();
        started(page, FindColumnActivity.class);
        // Deleting a course by long press keeps its user_courses row and sets studying to 0 at row
        // index 1, so only the list shrinks.
        childShowing(courses, "色彩设计入门").findViewById(R.id.subscribe_course_item_content).performLongClick();
        choose(page, "删除课程");
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("0", app.server.store().table("user_courses").getJSONObject(1).getString("studying"));

        ((ViewPager) page.findViewById(R.id.subscribe_content_vp)).setCurrentItem(1);
        app.settle();
        RecyclerView wishes = page.findViewById(R.id.subscribe_wish_rv);
        assertTrue(wishes.isShown());
        childShowing(wishes, "版式设计入门").findViewById(R.id.subscribe_course_item_content).performLongClick();
        choose(page, "删除课程");
        assertEquals(0, app.server.store().table("wishes").size());
        assertFalse(wishes.isShown());
    }

    @Test
    public void anEmptyWishListArrivingOnTheOpenTabShowsItsEmptyViewThatLeadsToTheCatalogue() {
        // XIAOMING has no wishes, so opening the wish tab hides the list and shows the state
        // layout's empty child.
        Activity home = launchAs(XIAOMING);
        feed(home).getView().findViewById(R.id.subscribe_home_title_back_content).performClick();
        Activity page = app.open(SubscribeColumnWishActivity.class, shadowOf(home).getNextStartedActivity());
        ((ViewPager) page.findViewById(R.id.subscribe_content_vp)).setCurrentItem(1);
        app.settle();

        assertFalse(page.findViewById(R.id.subscribe_wish_rv).isShown());
        StateLayout state = page.findViewById(R.id.subscribe_wish_state_layout);
        View empty = null;
        // The last shown child of the state layout is taken as the empty view.
        for (int i = 0; i < state.getChildCount(); i++) {
            empty = state.getChildAt(i).isShown() ? state.getChildAt(i) : empty;
        }
        assertNotNull(empty);
        View action = empty.findViewById(R.id.frame_widgets_state_empty_action);
        (action != null ? action : empty).performClick();
        started(page, FindColumnActivity.class);
    }
}
