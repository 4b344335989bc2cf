/*
 * Drives tab 1 of the home screen end to end under Robolectric. Each test logs XIAOMING in through
 * AppHarness, starts from the launcher, selects tab 1, then taps real views and checks two things:
 * the beans in the lists' MultiTypeAdapter items and the rows in the harness server's store. The
 * helpers read a list's items, find a row by post or user id and scroll it into view so its view
 * holder exists, tap an item of a showing bottom sheet, and read the last started intent. Each
 * action is followed by app.settle so replies and list updates land before the asserts run.
 */
package cn.zalvetro.android.company.moudel.find;

import static cn.zalvetro.android.company.AppHarness.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import appserver.SocialServices;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindColumnActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindComplexActivity;
import cn.zalvetro.android.company.moudel.find.activity.Find_ClassifyActivity;
import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The jobs of tab 1 (find): the discover feed, the combined search and the column catalogue, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * User ids as the harness server's data holds them; tests compare them with the user ids
     * carried by beans and with follow records in the store.
     */
    static final String XIAOMING = "10000001";
    static final String XIAOHONG = "10000002";
    static final String TEACHER = "10000003";
    static final String AQING = "10000004";
    static final String LAOZHOU = "10000005";

    /**
     * Rebuilt in setUp and stopped in tearDown; its server's store is what the asserts read and
     * what a test may seed before launching.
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

    /** Xiaoming logged in, the app started from its launcher and tab 1 chosen. */
    private Activity findTab() {
        app.logInAs(XIAOMING);
        // Set before launch because the next assert requires the launcher to land on HomeActivity.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(1);
        app.settle();
        return home;
    }

    private static View discover(Activity home) {
        // Finds the fragment by the tag "1"; if it is not attached, the next line throws a
        // NullPointerException instead of failing an assert.
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("1");
        return fragment.getView();
    }

    private static RecyclerView feed(Activity home) {
        return discover(home).findViewById(R.id.find_recommand_dynamic_recycler_view);
    }

    /**
     * The cast assumes every list here uses a MultiTypeAdapter; the returned list is the adapter's
     * own, so reads after an action see the updated items.
     */
    private static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /**
     * Keeps only post beans in adapter order and skips the users row and any header rows; for
     * example, items [post 3, users list, post 5] give ["3", "5"].
     */
    private static List<String> postIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(list)) {
            if (item instanceof SubscribeDynamicBean.DynamicBean) {
                ids.add(((SubscribeDynamicBean.DynamicBean) item).getPost_id());
            }
        }
        return ids;
    }

    /** The recommended users of the feed's users row, or null when it has none. */
    private static List<?> usersRow(RecyclerView list) {
        // The users row is taken to be the first item that is itself a List, so a second List item
        // would never be returned.
        for (Object item : items(list)) {
            if (item instanceof List) {
                return (List<?>) item;
            }
        }
        return null;
    }

    /** The row at the adapter position, scrolled into view and laid out. */
    private View row(RecyclerView list, int position) {
        // Scrolling and settling come first because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        list.scrollToPosition(position);
        app.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /**
     * Scans adapter positions rather than attached children, so a post that is off screen is still
     * found and then scrolled in by row.
     */
    private View postRow(RecyclerView list, String postId) {
        List<?> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SubscribeDynamicBean.DynamicBean
                    && postId.equals(((SubscribeDynamicBean.DynamicBean) items.get(i)).getPost_id())) {
                return row(list, i);
            }
        }
        throw new AssertionError("post " + postId + " not listed");
    }

    /**
     * Reads the bean from the adapter, not from a view, so it returns null once a post has been
     * removed from the list.
     */
    private static SubscribeDynamicBean.DynamicBean post(RecyclerView list, String postId) {
        for (Object item : items(list)) {
            if (item instanceof SubscribeDynamicBean.DynamicBean && postId.equals(((SubscribeDynamicBean.DynamicBean) item).getPost_id())) {
                return (SubscribeDynamicBean.DynamicBean) item;
            }
        }
        return null;
    }

    /**
     * Searches only the attached children, so only rows currently laid out can match, and the
     * first match wins.
     */
    private static View childShowing(RecyclerView list, String words) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.shows(list.getChildAt(i), words)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** The card of the user in the users row, scrolled into view. */
    private View userCard(RecyclerView cards, String userId) {
        List<?> users = items(cards);
        for (int i = 0; i < users.size(); i++) {
            // Every item is cast to ZalvetroRecomUserBean, so the card list must hold nothing
            // else.
            if (userId.equals(((ZalvetroRecomUserBean) users.get(i)).getUser_id())) {
                return row(cards, i);
            }
        }
        throw new AssertionError("user " + userId + " not recommended");
    }

    /** Taps the item of the bottom sheet the screen shows. */
    private void choose(Activity activity, String item) {
        // Settling first lets the sheet opened by the previous click appear; the item is then
        // looked up by its text in that dialog's decor view.
        app.settle();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseBottomLinearSheetDialog && ((BaseBottomLinearSheetDialog) fragment).isShowing()) {
                View row = find(((BaseBottomLinearSheetDialog) fragment).getDialog().getWindow().getDecorView(), item);
                assertNotNull("no sheet item " + item, row);
                row.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no sheet shown");
    }

    /** The screen the activity started last, which must be of the type. */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next start in order; the target activity is not created.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private boolean unliked(String table, String field, String value) {
        // True when the store holds a row whose field equals the value; the tests use it to check
        // that a turned-down post or user was recorded.
        return app.server.store().find(table, field, value) != null;
    }

    @Test
    public void discoverListsOthersPostsAndUsersTurnsDownFollowsRefreshesAndLoadsMore() {
        Activity home = findTab();
        RecyclerView list = feed(home);
        TwinklingRefreshLayout refresh = discover(home).findViewById(R.id.find_recommand_dynamic_refresh_layout);

        // The first page holds ten posts, and the loop that follows checks that none of them is by
        // the logged-in user.
        List<String> first = postIds(list);
        assertEquals(10, first.size());
        for (Object item : items(list)) {
            if (item instanceof SubscribeDynamicBean.DynamicBean) {
                assertFalse(XIAOMING.equals(((SubscribeDynamicBean.DynamicBean) item).getUser_id()));
            }
        }
        List<?> users = usersRow(list);
        // The feed carries four recommended users with TEACHER first, and the users row sits at
        // adapter position 1 of the feed.
        assertEquals(4, users.size());
        assertEquals(TEACHER, ((ZalvetroRecomUserBean) users.get(0)).getUser_id());
        RecyclerView userCards = row(list, 1).findViewById(R.id.find_recommend_dynamic_item_recommend_rv);
        assertTrue(AppHarness.shows(userCards, "设计老师"));

        View pictures = postRow(list, "15");
        // Post 15 carries two pictures, so its picture grid has two children.
        assertEquals(2, ((ViewGroup) pictures.findViewById(R.id.find_recommend_item_dynamic_content_grid_iv)).getChildCount());
        View card = postRow(list, "8");
        assertEquals(View.VISIBLE, card.findViewById(R.id.mine_setting_collection_lv_item_content).getVisibility());
        assertTrue(AppHarness.shows(card, "色彩设计入门"));

        // not interested in a post: gone now and after a refresh
        postRow(list, "10").findViewById(R.id.find_recommend_item_dynamic_not_intersted_vg).performClick();
        choose(home, "不感兴趣");
        assertNull(post(list, "10"));
        assertTrue(unliked("unliked_posts", "post_id", "10"));

        // follow a post's author: the post and the users row say so
        postRow(list, "11").findViewById(R.id.find_recommend_item_dynamic_attention_vg).performClick();
        app.settle();
        // The bean's is_attention changes to "1" while the store records the follow through
        // SocialServices.
        assertEquals("1", post(list, "11").getIs_attention());
        assertTrue(AppHarness.shows(postRow(list, "11"), "已关注"));
        assertTrue(SocialServices.follows(app.server.store(), XIAOMING, XIAOHONG));

        // dismiss one recommended user, follow another
        userCards = row(list, 1).findViewById(R.id.find_recommend_dynamic_item_recommend_rv);
        userCard(userCards, LAOZHOU).findViewById(R.id.find_recommend_dynamic_item_user_close_content).performClick();
        app.settle();
        // Dismissing LAOZHOU removes the card at once, so four cards become three.
        assertEquals(3, userCards.getAdapter().getItemCount());
        assertTrue(unliked("unliked_users", "target_user_id", LAOZHOU));
        userCard(userCards, AQING).findViewById(R.id.find_recommend_dynamic_item_user_attention_tv).performClick();
        app.settle();
        assertTrue(AppHarness.shows(userCard(userCards, AQING), "已关注"));
        assertTrue(SocialServices.follows(app.server.store(), XIAOMING, AQING));
        // Following AQING keeps the card and only changes its label, so the count stays three.
        assertEquals(3, userCards.getAdapter().getItemCount());

        // refresh: the turned-down post stays gone; one user left to recommend, so no users row
        refresh.startRefresh();
        app.settle();
        assertNull(post(list, "10"));
        assertNull(usersRow(list));
        assertEquals(10, postIds(list).size());
        // Loading more adds one post to the ten, still leaving post 10 out, and the HashSet check
        // proves that no post was added twice.
        refresh.startLoadMore();
        app.settle();
        List<String> all = postIds(list);
        assertEquals(11, all.size());
        assertFalse(all.contains("10"));
        assertEquals(all.size(), new java.util.HashSet<>(all).size());

        // pulled up at the end: nothing more; a refresh, and pulling up loads more again
        pullUp(refresh, list);
        assertEquals(11, postIds(list).size());
        refresh.startRefresh();
        app.settle();
        assertEquals(10, postIds(list).size());
        pullUp(refresh, list);
        assertEquals(11, postIds(list).size());
    }

    /** A finger pulls the feed up at its last row and lets go. */
    private void pullUp(TwinklingRefreshLayout refresh, RecyclerView list) {
        // The last row is scrolled in first so the drag starts at the end of the list; the drag
        // then goes from 90% to 10% of the layout's height.
        row(list, list.getAdapter().getItemCount() - 1);
        app.drag(refresh, refresh.getHeight() * 0.9f, refresh.getHeight() * 0.1f);
    }

    /** Types the words into the search box and lets its pause pass. */
    private void type(Activity search, String words) {
        ZalvetroClearEditText box = search.findViewById(R.id.find_search_complex_info_header_clear_et);
        box.getEditText().setText(words);
        // Advances the main looper's clock by 1100 ms so that work posted with a delay after the
        // text change runs before the settle.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        app.settle();
    }

    private static <T extends View> T tab(Activity search, int id) {
        ViewPager pager = search.findViewById(R.id.find_complex_info_view_pager);
        // Takes the fragment at the pager's current index in getFragments(), which relies on the
        // fragments being listed in page order; the tabs share view ids, so only the current page
        // is searched.
        Fragment fragment = ((FindComplexActivity) search).getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
        return fragment.getView().findViewById(id);
    }

    @Test
    public void searchFindsPostsUsersAndColumnsByKeywordPagesAndActsOnThem() {
        // Seeds eleven copies of post 10 with ids 101 to 111 and the keyword in their content, and
        // with createtime rising with i. The search then finds twelve posts: these eleven plus
        // post 9, which ranks first. Ten arrive on the first page and two more on load more.
        for (int i = 1; i <= 11; i++) {
            // Cloning keeps the stored row of post 10 unchanged while each copy's fields are
            // rewritten.
            JSONObject extra = (JSONObject) app.server.store().find("posts", "post_id", "10").clone();
            extra.put("post_id", String.valueOf(100 + i));
            extra.put("content", "构图练习第" + i + "天");
            extra.put("createtime", String.valueOf(1765900000 + i));
            app.server.store().table("posts").add(extra);
        }
        Activity home = findTab();
        // The search entry sits in row 0 of the discover feed, and follow returns the activity
        // that the tap started.
        row(feed(home), 0).findViewById(R.id.find_search_title_content).performClick();
        Activity search = app.follow(home);
        assertEquals(FindComplexActivity.class, search.getClass());

        // posts: the best match first, ten a page, then the rest
        type(search, "构图");
        RecyclerView posts = tab(search, R.id.find_complex_dynamic_recycler_view);
        List<String> found = postIds(posts);
        assertEquals(10, found.size());
        assertEquals("9", found.get(0));
        ((TwinklingRefreshLayout) tab(search, R.id.find_complex_dynamic_refresh_layout)).startLoadMore();
        app.settle();
        found = postIds(posts);
        assertEquals(12, found.size());
        assertEquals(12, new java.util.HashSet<>(found).size());

        // like, collect, follow the author and listen on a found post
        postRow(posts, "9").findViewById(R.id.home_item_dynamic_like_content).performClick();
        app.settle();
        assertEquals("1", post(posts, "9").getIslike());
        assertNotNull(app.server.store().find("post_likes", "post_id", "9"));
        postRow(posts, "9").findViewById(R.id.home_item_dynamic_collection_content).performClick();
        app.settle();
        assertEquals("1", post(posts, "9").getIs_collection());
        assertNotNull(app.server.store().find("post_collections", "post_id", "9"));
        postRow(posts, "9").findViewById(R.id.home_item_dynamic_attention_vg).performClick();
        app.settle();
        assertEquals("1", post(posts, "9").getIs_attention());
        assertTrue(AppHarness.shows(postRow(posts, "9"), "已关注"));
        assertTrue(SocialServices.follows(app.server.store(), XIAOMING, TEACHER));
        postRow(posts, "9").findViewById(R.id.home_item_dynamic_body_audio_content).performClick();
        app.settle();
        // Tapping the audio raises the listen count to "4" in the store and in the list's bean
        // alike.
        assertEquals("4", app.server.store().find("posts", "post_id", "9").getString("listen"));
        assertEquals("4", post(posts, "9").getListen());

        // users: a new keyword, then the users tab searches it
        type(search, "设计");
        ((ViewPager) search.findViewById(R.id.find_complex_info_view_pager)).setCurrentItem(1);
        app.settle();
        RecyclerView users = tab(search, R.id.find_complex_dynamic_recycler_view);
        List<?> people = items(users);
        assertEquals(3, people.size());
        assertEquals(TEACHER, ((ZalvetroRecomUserBean) people.get(0)).getUser_id());
        row(users, 2).findViewById(R.id.zalvetro_recommend_user_attention_tv).performClick();
        app.settle();
        // people is the adapter's live list, so checking index 2 after the follow confirms that
        // the followed card was LAOZHOU's.
        assertEquals(LAOZHOU, ((ZalvetroRecomUserBean) people.get(2)).getUser_id());
        assertTrue(AppHarness.shows(row(users, 2), "已关注"));
        assertTrue(SocialServices.follows(app.server.store(), XIAOMING, LAOZHOU));

        // columns: newest first; one opens its detail
        ((ViewPager) search.findViewById(R.id.find_complex_info_view_pager)).setCurrentItem(2);
        app.settle();
        RecyclerView columns = tab(search, R.id.find_complex_dynamic_recycler_view);
        List<?> courses = items(columns);
        assertEquals(4, courses.size());
        assertEquals("品牌色彩设计", ((FindComplexColumnBean) courses.get(0)).getTitle());
        row(columns, 0).findViewById(R.id.find_complex_info_column_of_content).performClick();
        // The first column is the newest, "品牌色彩设计", and opening it passes course id "6" under
        // STR_COURSE_ID.
        assertEquals("6", started(search, Column_InfoActivity.class).getStringExtra(Column_InfoActivity.STR_COURSE_ID));

        // no match: the empty view
        type(search, "火星文");
        // The state layout is read from the current tab, the columns tab, so the check covers the
        // empty result of that tab.
        View state = tab(search, R.id.find_complex_dynamic_state_layout);
        assertTrue(AppHarness.shows(state, "暂无数据"));
        assertFalse(AppHarness.shows(state, "品牌色彩设计"));
    }

    /**
     * Returns the adapter position of the nth item (counting from 0) of the given type. Because of
     * the short circuit in &&, n is incremented only on a type match. For example, items [A, B, A]
     * with type A and nth 1 give 2.
     */
    private int positionOf(RecyclerView list, Class<?> type, int nth) {
        List<?> items = items(list);
        for (int i = 0, n = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i)) && n++ == nth) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + nth);
    }

    @Test
    public void columnCatalogueShowsTheServersCoursesAndACategoryPagesItsCourses() {
        Activity home = findTab();
        // The view with id subscribe_home_title_back_content in the discover fragment opens the
        // column catalogue.
        discover(home).findViewById(R.id.subscribe_home_title_back_content).performClick();
        Activity catalogue = app.follow(home);
        assertEquals(FindColumnActivity.class, catalogue.getClass());
        RecyclerView list = catalogue.findViewById(R.id.find_column_recycler_view);

        // the most studied course as the slide, the categories, the free courses, two course lists
        Zalvetro_FindBean.SlideshowBean slide = (Zalvetro_FindBean.SlideshowBean) items(list).get(0);
        assertEquals("1", slide.getExt());
        assertTrue(AppHarness.shows(row(list, 0), "色彩设计入门"));
        // The first List item holds the categories, one for each row of the store's "types" table.
        List<?> types = (List<?>) items(list).get(positionOf(list, List.class, 0));
        assertEquals(app.server.store().table("types").size(), types.size());
        List<String> free = new ArrayList<>();
        for (Object item : items(list)) {
            if (item instanceof Zalvetro_FindBean.TimefreeBean) {
                free.add(((Zalvetro_FindBean.TimefreeBean) item).getTitle());
            }
        }
        assertEquals(3, free.size());
        assertEquals("字体与排版", free.get(0));
        assertTrue(AppHarness.shows(row(list, positionOf(list, Zalvetro_FindBean.TimefreeBean.class, 2)), "版式设计入门"));
        // The first course of the first column; the row just before it is that column's header.
        int newest = positionOf(list, Zalvetro_FindBean.ColumnBean.CoursesBean.class, 0);
        assertTrue(AppHarness.shows(row(list, newest - 1), "最新上架"));
        assertTrue(AppHarness.shows(row(list, newest), "品牌色彩设计"));

        // the slide, a free course and a course open the course's detail
        row(list, 0).findViewById(R.id.find_title_header_guess_your_like_iv).performClick();
        assertEquals("1", started(catalogue, Column_InfoActivity.class).getStringExtra(Column_InfoActivity.STR_COURSE_ID));
        row(list, positionOf(list, Zalvetro_FindBean.TimefreeBean.class, 0)).findViewById(R.id.find_nick_limited_time_free_content).performClick();
        assertEquals("7", started(catalogue, Column_InfoActivity.class).getStringExtra(Column_InfoActivity.STR_COURSE_ID));
        row(list, newest).findViewById(R.id.find_body_item_content).performClick();
        assertEquals("6", started(catalogue, Column_InfoActivity.class).getStringExtra(Column_InfoActivity.STR_COURSE_ID));

        // a category: its courses, newest first, four a page, then the rest
        RecyclerView tiles = row(list, positionOf(list, List.class, 0)).findViewById(R.id.find_column_classify_content_rv);
        childShowing(tiles, "色彩").findViewById(R.id.find_column_classify_item_content).performClick();
        Activity category = app.follow(catalogue);
        assertEquals(Find_ClassifyActivity.class, category.getClass());
        assertTrue(AppHarness.shows(category.getWindow().getDecorView(), "色彩"));
        RecyclerView courses = category.findViewById(R.id.find_classify_recycler_view);
        List<String> ids = new ArrayList<>();
        for (Object item : items(courses)) {
            if (item instanceof Zalvetro_FindBean.CoursesBeanX) {
                ids.add(((Zalvetro_FindBean.CoursesBeanX) item).getCourse_id());
            }
        }
        // The first page holds four courses of the category, newest first.
        assertEquals(java.util.Arrays.asList("6", "5", "4", "3"), ids);
        TwinklingRefreshLayout refresh = category.findViewById(R.id.find_classify_refresh_layout);
        refresh.startLoadMore();
        app.settle();
        // After one load more, the fifth course of the category is course "1".
        int last = positionOf(courses, Zalvetro_FindBean.CoursesBeanX.class, 4);
        assertEquals("1", ((Zalvetro_FindBean.CoursesBeanX) items(courses).get(last)).getCourse_id());
        // A second load more adds nothing, so the list ends at that fifth course.
        refresh.startLoadMore();
        app.settle();
        assertEquals(last + 1, items(courses).size());

        // a course of the category opens its detail
        row(courses, last).findViewById(R.id.find_nick_limited_time_free_content).performClick();
        Activity detail = app.follow(category);
        assertEquals(Column_InfoActivity.class, detail.getClass());
        assertEquals("1", detail.getIntent().getStringExtra(Column_InfoActivity.STR_COURSE_ID));
        assertTrue(AppHarness.shows(detail.getWindow().getDecorView(), "色彩设计入门"));
    }
}
