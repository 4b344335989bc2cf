/*
 * Robolectric tests of ColumnView's page-turn gestures, fed only through dispatchTouchEvent with
 * made-up MotionEvents. setUp builds the view with a Content child whose scroll ability each test
 * sets, header and bottom views that do nothing, and a listener that appends each callback's name
 * to calls; it then measures and lays the view out at 480 by 2000 pixels. Each test drags with
 * drag(), usually idles the main looper so animations and posted steps run, then checks the exact
 * order of calls and the content's translationY.
 */
package cn.zalvetro.android.company.view.columnview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvetro.android.company.view.columnview.impl.OnAnimEndListener;
import cn.zalvetro.android.company.view.columnview.impl.RefreshListenerAdapter;
import cn.zalvetro.android.company.view.columnview.view.IBottomView;
import cn.zalvetro.android.company.view.columnview.view.IHeaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Page-turn rules of ColumnView, driven by touch events: a pull past the header/bottom height
 * turns the page (onFinishingThisPage, then the finish callback, then onRefresh/onLoadMore), a
 * short pull only goes back, a content that can still scroll keeps the gesture, and a disabled
 * direction never turns.
 */
// A plain Application: the view needs no app start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColumnViewTest {
    /**
     * Every event uses this same x, so each drag is purely vertical.
     */
    private static final float X = 100;

    /**
     * Callback names in arrival order; tests compare the whole list, so both order and count
     * matter.
     */
    private final List<String> calls = new ArrayList<>();
    private ColumnView columnView;
    private Content content;
    /**
     * Pull lengths are written in dp and multiplied by this, so 400dp and 60dp keep the same
     * meaning at whatever density Robolectric reports.
     */
    private float dp;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        dp = context.getResources().getDisplayMetrics().density;
        columnView = new ColumnView(context);
        content = new Content(context);
        // A clickable View returns true from onTouchEvent, so the content takes the gesture unless
        // ColumnView intercepts it.
        content.setClickable(true);
        columnView.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        columnView.setHeaderView(new Header(context));
        columnView.setBottomView(new Bottom(context));
        columnView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(ColumnView view) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(ColumnView view) {
                calls.add("loadMore");
            }

            @Override
            public void onFinishingThisPage(ColumnView view) {
                calls.add("finishingPage");
            }

            @Override
            public void onFinishRefresh() {
                calls.add("finishRefresh");
            }

            @Override
            public void onFinishLoadMore() {
                calls.add("finishLoadMore");
            }
        });
        // EXACTLY specs plus the layout call give the view and its children a real size; without
        // them the heights involved would be zero.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        columnView.measure(width, height);
        columnView.layout(0, 0, 480, 2000);
    }

    @Test
    public void pullDownPastHeaderTurnsPageThenRefreshes() {
        // Finger moves down 400dp from y=100, far past the short pull that only goes back.
        drag(100, 100 + 400 * dp);
        // The page turn has started: touches are swallowed until it is over.
        assertEquals(Collections.singletonList("finishingPage"), calls);
        assertTrue(content.getTranslationY() > 0);
        assertTrue(columnView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, SystemClock.uptimeMillis())));

        // Advances Robolectric's main-looper clock by one second and runs what falls due, letting
        // the page-turn animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The finish callback comes before onRefresh, after the turn that began at release.
        assertEquals(Arrays.asList("finishingPage", "finishRefresh", "refresh"), calls);
        assertEquals(0f, content.getTranslationY(), 0f);
    }

    @Test
    public void finishRefreshingEndsRunningTurnAtOnce() {
        drag(100, 100 + 400 * dp);

        // No looper idling here, so the test expects the running turn to complete inside this
        // call.
        columnView.finishRefreshing();

        assertEquals(Arrays.asList("finishingPage", "finishRefresh", "refresh"), calls);
        assertEquals(0f, content.getTranslationY(), 0f);
        // Nothing is running any more, so a second call has no effect.
        columnView.finishRefreshing();
        // Still three entries: the repeated call added nothing.
        assertEquals(3, calls.size());
    }

    @Test
    public void shortPullOnlyGoesBack() {
        // A 60dp pull still moves the content but is expected to stay short of a turn.
        drag(100, 100 + 60 * dp);
        assertTrue(content.getTranslationY() > 0);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(Collections.<String>emptyList(), calls);
        assertEquals(0f, content.getTranslationY(), 0f);
    }

    @Test
    public void pullUpAtEndLoadsNextPageButNotWhileContentCanScroll() {
        // Content that can scroll both ways should keep both gestures for itself.
        content.canScrollUp = true;
        content.canScrollDown = true;
        // From the lower point up to y=100: a pull up.
        drag(100 + 400 * dp, 100);
        drag(100, 100 + 400 * dp);
        assertEquals(Collections.<String>emptyList(), calls);
        // Neither drag moved the content, since the content kept both gestures.
        assertEquals(0f, content.getTranslationY(), 0f);

        // The content is now at its end, so a pull up may go to ColumnView.
        content.canScrollDown = false;
        drag(100 + 400 * dp, 100);
        // A pull up moves the content up, so the translation is negative.
        assertTrue(content.getTranslationY() < 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("finishingPage", "finishLoadMore", "loadMore"), calls);
        assertEquals(0f, content.getTranslationY(), 0f);
    }

    @Test
    public void disabledRefreshPullsButNeverTurns() {
        // With refresh off, the same 400dp pull is expected to give no callback at all.
        columnView.setEnableRefresh(false);
        drag(100, 100 + 400 * dp);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.<String>emptyList(), calls);

        // Re-enabling restores the normal turn for the very same drag.
        columnView.setEnableRefresh(true);
        drag(100, 100 + 400 * dp);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("finishingPage", "finishRefresh", "refresh"), calls);
    }

    /** Down at fromY, ten moves to toY, a pause, then up: a slow release, not a fling. */
    private void drag(float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        columnView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromY, time));
        for (int i = 1; i <= 10; i++) {
            time += 16;
            // Move i lands at fromY + (toY - fromY) * i / 10; at a density of 1 and a 100 to 500
            // drag, that is 140, 180 ... 500, 16 ms apart.
            columnView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10, time));
        }
        // The final move repeats toY after 300 ms, so the velocity measured at release is close to
        // zero.
        time += 300;
        columnView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toY, time));
        columnView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toY, time + 300));
    }

    private static MotionEvent event(int action, float y, long time) {
        return MotionEvent.obtain(time, time, action, X, y, 0);
    }

    /** Content whose scroll ability is set by the test; "up" is towards the top of the list. */
    private static class Content extends View {
        boolean canScrollUp;
        boolean canScrollDown;

        Content(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically(int direction) {
            // View.canScrollVertically uses a negative direction to ask about scrolling up, so
            // that case reads canScrollUp.
            return direction < 0 ? canScrollUp : canScrollDown;
        }
    }

    /**
     * Header that draws nothing and ignores pull progress.
     */
    private static class Header extends View implements IHeaderView {
        Header(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPullingDown(float fraction, float max, float height) {
        }

        @Override
        public void onPullReleasing(float fraction, float max, float height) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void startAnim(float max, float height) {
        }

        /**
         * Answers at once, so the finish chain does not wait on any header animation.
         */
        @Override
        public void onFinish(OnAnimEndListener listener) {
            listener.onAnimEnd();
        }
    }

    /**
     * Bottom view with no behaviour; its onFinish takes no listener, so it has nothing to call
     * back.
     */
    private static class Bottom extends View implements IBottomView {
        Bottom(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPullingUp(float fraction, float max, float height) {
        }

        @Override
        public void onPullReleasing(float fraction, float max, float height) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void startAnim(float max, float height) {
        }
    }
}
