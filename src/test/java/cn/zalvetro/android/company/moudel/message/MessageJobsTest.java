/*
 * Tests the messages tab of home against the harness's server. setUp adds 11 unread system notices
 * for user 10000001, logs in, launches home and selects the messages tab, keeping the activity and
 * its list. Helpers scroll to a row, tap at a point, swipe a row left to reach its delete button,
 * and read notice ids from the adapter or read state from the server. One test walks through
 * reading, deleting, clearing, refreshing and loading more. The other checks that two deletes sent
 * before either reply each remove their own row.
 */
package cn.zalvetro.android.company.moudel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.SocialServices;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroRecomendUserActivity;
import cn.zalvetro.android.company.moudel.message.adapter.MessageRvAdapter;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private AppHarness app;
    private HomeActivity home;
    private RecyclerView list;

    /** Xiaoming has the seeded notices (a read welcome, Xiaohong's unread follow) and 11 unread system notices. */
    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        for (int i = 1; i <= 11; i++) {
            SocialServices.notify(app.server.store(), "10000001", "", "4", "1", "：学习提醒", "第" + i + "条提醒", null);
        }
        app.logInAs("10000001");
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");
        home = (HomeActivity) app.launch();
        BottomNavigationBar bar = AppHarness.view(home, R.id.home_bottom_navigation_bar);
        bar.selectTab(2);
        app.settle();
        list = AppHarness.view(home, R.id.message_recycler_view);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private TextView badgeView() {
        ViewGroup tabs = AppHarness.view(home, com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        return tabs.getChildAt(2).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
    }

    private String badge() {
        return badgeView().getText().toString();
    }

    /**
     * Scrolls and settles first, because findViewHolderForAdapterPosition returns null for a
     * position that is not bound.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        app.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The event is recycled back to the pool once the
        // list has handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(View row, float x) {
        float y = row.getTop() + row.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        app.settle();
    }

    /** Drags the row left across half the list, uncovering its delete button, then taps the button. */
    private void swipeDelete(View row) {
        tapDelete(row);
        app.settle();
    }

    /** As swipeDelete, but leaves the reply to come: runs only what is due on the main thread. */
    private void tapDelete(View row) {
        // Starts 4 px inside the right edge and moves in ten steps of a twentieth of the width,
        // ending half the width further left. With a 1080 px list, x runs from 1076 down to 536.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 4;
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 20f, y);
        }
        touch(MotionEvent.ACTION_UP, x - list.getWidth() / 2f, y);
        // Runs only main-thread work due within 300 ms, not a full settle, so a server reply can
        // still be outstanding when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        // Taps the centre of the delete button, reckoned from the list's right edge.
        float deleteX = list.getWidth() - row.findViewById(R.id.message_item_delete_tv).getWidth() / 2f;
        touch(MotionEvent.ACTION_DOWN, deleteX, y);
        touch(MotionEvent.ACTION_UP, deleteX, y);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    private List<String> nids() {
        List<String> nids = new ArrayList<>();
        // Reads the nids in adapter order, newest first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            nids.add(((MessageRvAdapter) list.getAdapter()).getItemByPosition(i).getNid());
        }
        return nids;
    }

    private String readOf(String nid) {
        return app.server.store().find("notices", "nid", nid).getString("is_read");
    }

    @Test
    public void noticesListReadDeleteClearRefreshAndLoadMore() {
        TwinklingRefreshLayout refresh = AppHarness.view(home, R.id.message_refresh_layout);
        // The first page holds 10 of the 13 notices. The badge counts the 11 new reminders plus
        // the seeded unread follow, 12, and the newest reminder is on top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("12", badge());
        assertTrue(AppHarness.shows(row(0), "第11条提醒"));

        // Load more brings the remaining 3, for 13 rows.
        refresh.startLoadMore();
        app.settle();
        assertEquals(13, list.getAdapter().getItemCount());

        // Xiaohong's follow, the second oldest: read, and her page opens
        tap(row(11), 40);
        assertEquals("1", readOf("2"));
        assertEquals("11", badge());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MineHostDynamic1Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10000002", opened.getStringExtra(MineHostDynamic1Activity.MINE_HOST_DYNAMIC_USERID));

        // Deleting the top row, nid 14, an unread reminder, leaves 12 rows and lowers the badge
        // from 11 to 10.
        swipeDelete(row(0));
        assertEquals(12, list.getAdapter().getItemCount());
        assertNull(app.server.store().find("notices", "nid", "14"));
        assertEquals("10", badge());

        // the title bar's ids are also in the home tab's layout: look in the messages tab
        home.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.subscribe_home_title_back_content).performClick();
        app.settle();
        // Clearing sets the server's unread count to "0" and hides the unread dot and the badge.
        // The list reloads to its first page of 10.
        assertEquals("0", app.server.store().userById("10000001").getString("unread_notice"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(0).findViewById(R.id.message_item_unread_iv).getVisibility());
        assertEquals(View.GONE, badgeView().getVisibility());

        // After the refresh, 第10条 is on top, since nid 14 (第11条) was deleted.
        refresh.startRefresh();
        app.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppHarness.shows(row(0), "第10条提醒"));
    }

    @Test
    public void twoDeletesTappedBeforeTheirRepliesRemoveTheirOwnRows() {
        // the first page is 第11条 … 第2条提醒, nids 14 … 5
        assertEquals(Arrays.asList("14", "13", "12", "11", "10", "9", "8", "7", "6", "5"), nids());
        View first = row(0);
        // Both views are captured before any delete, so the second is still the row for nid 13
        // when it is tapped.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // the server is held, so both taps are made before either reply arrives
        synchronized (app.server) {
            tapDelete(first);
            tapDelete(second);
        }
        // Once the lock is released, settling lets both replies arrive. Rows 14 and 13 are gone
        // and the rest keep their order.
        app.settle();
        assertEquals(Arrays.asList("12", "11", "10", "9", "8", "7", "6", "5"), nids());
        assertNull(app.server.store().find("notices", "nid", "14"));
        assertNull(app.server.store().find("notices", "nid", "13"));
    }
}
