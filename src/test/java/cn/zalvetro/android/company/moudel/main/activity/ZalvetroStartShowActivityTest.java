package cn.zalvetro.android.company.moudel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.fragment.Zalvetro_EnterFragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import android.support.v4.app.FragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class ZalvetroStartShowActivityTest {

    private Activity startAndFollow() {
        ActivityController<ZalvetroStartShowActivity> launcher = Robolectric.buildActivity(ZalvetroStartShowActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void noStoredUserLandsOnTheEnterPage() {
        Activity activity = startAndFollow();
        assertEquals(Zalvetro_EnterActivity.class, activity.getClass());
        assertEquals(Zalvetro_EnterFragment.class, ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content).getClass());
    }

    @Test
    public void storedUserWhoSawTheRecommendationsLandsOnHome() {
        Mine_RegisterUserInfo user = new Mine_RegisterUserInfo();
        user.setUser_id("10000001");
        user.setAccessid("access");
        user.setUnread_notice("0");
        ZalvetroApplication.getApplication().setUserInfo(user);
        SharedPrePublisher.getInstance().put(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC, "1");

        Activity activity = startAndFollow();
        assertEquals(HomeActivity.class, activity.getClass());
        BottomNavigationBar bar = activity.findViewById(R.id.home_bottom_navigation_bar);
        assertEquals(4, bar.getChildCount() > 0 ? tabCount(bar) : 0);
    }

    private static int tabCount(BottomNavigationBar bar) {
        android.view.ViewGroup container = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        return container.getChildCount();
    }
}
