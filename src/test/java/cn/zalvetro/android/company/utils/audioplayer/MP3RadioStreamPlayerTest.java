/*
 * These tests drive MP3RadioStreamPlayer through five cases: stop before play, play without a URL,
 * play of a URL with no track, a stream played to its end, and a stop during playback. Each checks
 * the order of delegate callbacks and the final State. Callbacks reach the Recorder only when the
 * main looper is idled, so the tests idle it: directly, or through Recorder.await while the
 * decoding thread works. addFakeStream must run before play, so that the shadow extractor and
 * decoder find a track for URL.
 */
package cn.zalvetro.android.company.utils.audioplayer;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * State machine and delegate callbacks of MP3RadioStreamPlayer. Robolectric has no real codec, so
 * "decoding" uses Robolectric's fake extractor track and a pass-through decoder: the bytes of the
 * track come out as PCM (8000 Hz mono 16 bit, so 16000 bytes are one second).
 */
@RunWith(RobolectricTestRunner.class)
public class MP3RadioStreamPlayerTest {

    /**
     * URL is also the key under which addFakeStream registers its fake track; a test that adds no
     * track gets the error path.
     */
    private static final String URL = "http://127.0.0.1:9/radio.mp3";

    /**
     * The application context is passed to setUrlString and used to build the DataSource key for
     * the fake track.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stopBeforePlayReportsNothingAndPlayNeedsUrl() {
        Recorder recorder = new Recorder();
        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
        player.setDelegate(recorder);

        // A player that never started must not call the delegate on stop; idling runs any posted
        // callbacks before the check.
        player.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.events.isEmpty());
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());

        // Without a URL, play throws IOException and leaves the state Stopped.
        try {
            player.play();
            fail("play without url must throw");
        } catch (IOException expected) {
            assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
        }
    }

    @Test
    public void unreachableUrlReportsBufferingThenError() throws Exception {
        Recorder recorder = new Recorder();
        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
        player.setUrlString(context, true, URL);
        player.setDelegate(recorder);

        player.play();
        // await also returns on "error", so a failed start shows up in the event assertions
        // instead of as a timeout.
        recorder.await("stopped", "error");

        // The error path reports buffering and then error, with no stopped callback.
        assertEquals(Arrays.asList("buffering", "error"), recorder.events);
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
    }

    @Test
    public void streamPlaysToItsEndWithPositionUpdatesThenStops() throws Exception {
        // 32000 bytes at 16000 bytes a second is two seconds, which matches the 2000000 µs
        // duration in the format.
        addFakeStream(32000, 2000000L); // two seconds
        Recorder recorder = new Recorder();
        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
        player.setUrlString(context, true, URL);
        player.setDelegate(recorder);

        player.play();
        recorder.await("stopped", "error");

        List<String> events = recorder.events;
        assertEquals("buffering", events.get(0));
        assertEquals("started", events.get(1));
        assertTrue(events.contains("duration"));
        assertEquals("stopped", events.get(events.size() - 1));
        // Reaching the end must report stopped exactly once.
        assertEquals(1, Collections.frequency(events, "stopped"));
        assertFalse(events.contains("error"));
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
        assertEquals(2000000L, player.getDuration());
        // After all 32000 bytes are played, the position equals the full two-second duration.
        assertEquals(2000000L, player.getCurPosition());
    }

    @Test
    public void stopWhilePlayingReportsStoppedOnceAndNothingAfter() throws Exception {
        // A minute of data keeps playback running when stop is called just after play.
        addFakeStream(16000 * 60, 60000000L); // one minute
        Recorder recorder = new Recorder();
        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
        player.setUrlString(context, true, URL);
        player.setDelegate(recorder);

        player.play();
        // stop sets the state at once, before any callback from the decoding thread.
        player.stop();
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
        player.stop(); // already stopped: no second callback
        Thread.sleep(300); // give the decoding thread time to report, if it wrongly would
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = recorder.events;
        assertEquals("buffering", events.get(0));
        assertEquals("stopped", events.get(events.size() - 1));
        // The stop call and the end of decoding together must yield exactly one stopped.
        assertEquals(1, Collections.frequency(events, "stopped"));
        assertFalse(events.contains("error"));
        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
    }

    /** A fake audio/mpeg track at URL whose samples the fake decoder passes through as PCM. */
    private void addFakeStream(int bytes, long durationUs) {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, durationUs);
        // The track's samples are zero bytes, registered under the DataSource built from URL.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.parse(URL), null), format, new byte[bytes]);
        // The fake decoder copies each input buffer unchanged to its output, with 4096-byte
        // buffers, so a two-second track passes through in several buffers.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }
                }));
    }

    /**
     * Recorder keeps the callback names in arrival order, so tests can assert both order and
     * counts.
     */
    private static class Recorder implements MP3RadioStreamDelegate {
        final List<String> events = new ArrayList<>();

        /** Runs main-thread callbacks until one of the given events arrived (at most 5 s). */
        void await(String... ends) throws InterruptedException {
            // The loop gives up after 5 seconds and fails with the events seen so far.
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline) {
                // Idling on each pass delivers the callbacks posted so far; the 10 ms sleep lets
                // the decoding thread progress between checks.
                shadowOf(Looper.getMainLooper()).idle();
                for (String end : ends) {
                    if (events.contains(end)) {
                        return;
                    }
                }
                Thread.sleep(10);
            }
            fail("no " + Arrays.toString(ends) + " in " + events);
        }

        @Override
        public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
            events.add("buffering");
        }

        @Override
        public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
            events.add("started");
        }

        @Override
        public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
            events.add("stopped");
        }

        @Override
        public void onRadioPlayerError(MP3RadioStreamPlayer player) {
            events.add("error");
        }

        @Override
        public void onRadioPlayerDuration(MP3RadioStreamPlayer player) {
            events.add("duration");
        }
    }
}
