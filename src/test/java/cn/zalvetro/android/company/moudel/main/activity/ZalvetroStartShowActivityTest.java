/*
 * Checks where the splash activity sends a user. With nothing stored, it opens the enter page
 * showing Zalvetro_EnterFragment and finishes itself. A stored user who has seen the
 * recommendations reaches home with a four-item bottom bar. Each test gets a fresh AppHarness,
 * stopped afterwards.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_EnterFragment;

import com.brisanex.android.frame.publisher.SharedPrePublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZalvetroStartShowActivityTest {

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
    public void noStoredUserLandsOnTheEnterPage() {
        Activity launcher = app.open(ZalvetroStartShowActivity.class, null);
        // Advances the main looper by two seconds of virtual time, so any delayed step of the
        // splash runs before following what it started.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Activity activity = app.follow(launcher);
        assertEquals(Zalvetro_EnterActivity.class, activity.getClass());
        // The splash leaves the back stack, so back from the enter page doesn't return to it.
        assertTrue(launcher.isFinishing());
        // The enter page must open on its entry fragment inside fragment_content.
        assertEquals(Zalvetro_EnterFragment.class, ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content).getClass());
    }

    @Test
    public void storedUserWhoSawTheRecommendationsLandsOnHome() {
        // Both the user and the recommend flag are stored before launch. Without the flag, the
        // launch would stop at the recommendation page instead.
        app.logInAs("10000001");
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");

        Activity activity = app.launch();
        assertEquals(HomeActivity.class, activity.getClass());
        ViewGroup tabs = AppHarness.view(activity, com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Four items in the bottom bar container, one per home tab.
        assertEquals(4, tabs.getChildCount());
    }
}
