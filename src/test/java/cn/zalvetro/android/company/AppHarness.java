package cn.zalvetro.android.company;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import cn.zalvetro.android.company.moudel.main.activity.ZalvetroStartShowActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app from its launcher against the server stand-in, as a person would: starts the
 * server, points the app at it, follows the screens the app opens and lets replies arrive, and
 * destroys the screens the app finishes, as Android does (so they leave the event bus).
 */
public class AppHarness {

    public final AppServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public AppHarness() throws Exception {
        server = AppServer.startDefault();
        FrameConstant.CURRENT_SERVICE = server.url();
        FrameConstant.CURRENT_IMG_SERVICE = server.url() + "/";
        LocalMedia.routeTo(server);
    }

    /** Destroys the screens it opened (they leave the event bus) and stops the server. */
    public void stop() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed by the app
            }
        }
        screens.clear();
        server.stop();
    }

    /**
     * Creates and shows the screen for the intent; it is destroyed when finished or at stop. The
     * server answers the screen's requests only once it is set up and laid out, as on a device.
     */
    public Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller;
        synchronized (server) {
            controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        screens.add(controller);
        return controller.get();
    }

    /** The screen is turned: Android destroys it and makes it again from its saved state. */
    public Activity turn(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.recreate();
                settle();
                return controller.get();
            }
        }
        throw new AssertionError("not a screen opened here");
    }

    /** Stores the user with a new session, as a log in leaves it, so the launcher goes on logged in. */
    public void logInAs(String userId) {
        JSONObject user = server.store().userById(userId);
        String accessid = server.store().openSession(user);
        ZalvetroApplication.getApplication().setUserInfo(
                JSON.toJavaObject(server.store().userInfo(user, accessid), Mine_RegisterUserInfo.class));
    }

    /** Starts the launcher and follows it to the screen it settles on. */
    public Activity launch() {
        Activity launcher = open(ZalvetroStartShowActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return follow(launcher);
    }

    /**
     * The screen that the activity started last, created and shown; the same one if none, or if the
     * intent names no class (another app's picker, the contacts): that intent is left to the test.
     */
    public Activity follow(Activity from) {
        settle();
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return from;
        }
        Intent newer;
        while ((newer = shadowOf(from).getNextStartedActivity()) != null) {
            next = newer.getComponent() != null ? newer : next;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = open(type, next);
            settle();
            return follow(activity);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no request is in flight and nothing is due; destroys finished screens. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                destroyFinished();
                if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("requests still running");
    }

    private void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                it.remove();
                screen.pause().stop().destroy();
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    public void click(Activity activity, int id) {
        view(activity, id).performClick();
        settle();
    }

    /** A finger drags the view from one height to another and lets go; then the screen settles. */
    public void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 40, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 900, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        settle();
    }

    /** Whether some visible text on the screen (its windows and dialogs too) contains the words. */
    public static boolean shows(View root, String words) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view whose text is exactly the words. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    /**
     * Robolectric has no MP3 decoder: the url's sound is plain PCM through a pass-through codec,
     * held after its first buffers until the returned latch is opened.
     */
    public static CountDownLatch fakeAudio(String url) {
        final CountDownLatch release = new CountDownLatch(1);
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 3000000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                format, new byte[16000 * 3]);
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    int buffers;

                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        if (++buffers > 2) {
                            try {
                                release.await(10, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        out.put(in);
                    }
                }));
        return release;
    }
}
