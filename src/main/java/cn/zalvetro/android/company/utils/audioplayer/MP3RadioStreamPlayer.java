package cn.zalvetro.android.company.utils.audioplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Plays an MP3 stream (or file) with the platform's decoder: MediaExtractor reads the compressed
 * samples, MediaCodec decodes them to PCM and an AudioTrack plays the PCM, all on a background
 * thread. Times (getDuration, getCurPosition) are in microseconds.
 * <p>
 * States: Stopped, play() -> Buffering (onRadioPlayerBuffering), first PCM written -> Playing
 * (onRadioPlayerPlaybackStarted), then onRadioPlayerDuration each time the played position enters
 * a new second, and back to Stopped at the end of the stream or on stop() (onRadioPlayerStopped) or
 * on a failure (onRadioPlayerError). Pausing keeps the state Playing. Delegate callbacks are posted
 * to the main thread, in the order of the state changes. release() ends playback without a
 * callback and drops the delegate. One player is meant for one url.
 */
public class MP3RadioStreamPlayer {

    public enum State {
        Stopped, Buffering, Playing
    }

    private static final String TAG = "MP3RadioStreamPlayer";
    private static final long CODEC_TIMEOUT_US = 10000;

    private static final int EVENT_BUFFERING = 0;
    private static final int EVENT_STARTED = 1;
    private static final int EVENT_STOPPED = 2;
    private static final int EVENT_ERROR = 3;
    private static final int EVENT_DURATION = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean stream;
    private String urlString;
    private int playPosition = -1;

    // Read by the decoding thread.
    private volatile MP3RadioStreamDelegate delegate;
    private volatile State state = State.Stopped;
    private volatile boolean pause;
    private volatile long duration;
    private volatile long curPosition;
    /** The running decode, null when stopped. Guarded by this. */
    private Decoder decoder;

    /**
     * @param stream true: urlString is a URL (http, file, content) opened through the context;
     *               false: it is a local file path
     */
    public void setUrlString(Context context, boolean stream, String urlString) {
        this.context = context;
        this.stream = stream;
        this.urlString = urlString;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        this.delegate = delegate;
    }

    public State getState() {
        return state;
    }

    /** Length of the stream in microseconds, 0 while unknown. */
    public long getDuration() {
        return duration;
    }

    /** Played position in microseconds. */
    public long getCurPosition() {
        return curPosition;
    }

    public boolean isPause() {
        return pause;
    }

    /** Pauses or resumes the sound; may be set before play(). */
    public void setPause(boolean pause) {
        this.pause = pause;
        Decoder d;
        synchronized (this) {
            d = decoder;
        }
        if (d != null) {
            d.applyPause();
        }
    }

    /** The caller's list position this player plays for; -1 until set. */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Starts loading and playing the url on a background thread. Does nothing unless Stopped.
     *
     * @throws IOException if no url is set
     */
    public void play() throws IOException {
        if (TextUtils.isEmpty(urlString)) {
            throw new IOException("No url set");
        }
        Decoder d;
        synchronized (this) {
            if (state != State.Stopped) {
                return;
            }
            d = new Decoder();
            decoder = d;
            curPosition = 0;
            duration = 0;
            state = State.Buffering;
            post(EVENT_BUFFERING);
        }
        new Thread(d, TAG).start();
    }

    /** Ends playback and reports onRadioPlayerStopped. Does nothing when already Stopped. */
    public void stop() {
        Decoder d;
        synchronized (this) {
            if (state == State.Stopped) {
                return;
            }
            d = decoder;
            decoder = null;
            state = State.Stopped;
            post(EVENT_STOPPED);
        }
        d.cancel();
    }

    /** Ends playback without a callback and forgets the delegate. */
    public void release() {
        Decoder d;
        synchronized (this) {
            d = decoder;
            decoder = null;
            state = State.Stopped;
            delegate = null;
        }
        if (d != null) {
            d.cancel();
        }
    }

    /** From the decoding thread: ignored once that decode is no longer the current one. */
    private void onDecoderEvent(Decoder d, int event) {
        synchronized (this) {
            if (d != decoder) {
                return;
            }
            if (event == EVENT_STARTED) {
                state = State.Playing;
            } else if (event == EVENT_STOPPED || event == EVENT_ERROR) {
                state = State.Stopped;
                decoder = null;
            }
            post(event);
        }
    }

    /** Posts the event to the delegate set now, on the main thread. */
    private void post(final int event) {
        final MP3RadioStreamDelegate target = delegate;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case EVENT_BUFFERING:
                        target.onRadioPlayerBuffering(MP3RadioStreamPlayer.this);
                        break;
                    case EVENT_STARTED:
                        target.onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer.this);
                        break;
                    case EVENT_STOPPED:
                        target.onRadioPlayerStopped(MP3RadioStreamPlayer.this);
                        break;
                    case EVENT_ERROR:
                        target.onRadioPlayerError(MP3RadioStreamPlayer.this);
                        break;
                    default:
                        target.onRadioPlayerDuration(MP3RadioStreamPlayer.this);
                        break;
                }
            }
        });
    }

    /** One decode of the url, from opening it to the end of its sound. */
    private class Decoder implements Runnable {

        private volatile boolean cancelled;
        /** Guarded by this Decoder; assigned only by the decoding thread. */
        private AudioTrack track;
        private int sampleRate;
        private int channels;
        /** Played time of tracks that were replaced, in microseconds. */
        private long basePosition;
        private long framesWritten;
        private boolean started;
        private long reportedSecond = -1;

        /** From any thread: makes the decoding thread finish quickly and quietly. */
        void cancel() {
            cancelled = true;
            synchronized (this) {
                if (track != null) {
                    // Frees a write() that blocks on a full, paused track.
                    track.pause();
                    track.flush();
                }
            }
        }

        void applyPause() {
            synchronized (this) {
                if (track != null && started && !cancelled) {
                    if (pause) {
                        track.pause();
                    } else {
                        track.play();
                    }
                }
            }
        }

        @Override
        public void run() {
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                if (stream && context != null) {
                    extractor.setDataSource(context, Uri.parse(urlString), null);
                } else {
                    extractor.setDataSource(urlString);
                }
                MediaFormat format = selectAudioTrack(extractor);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = format.getLong(MediaFormat.KEY_DURATION);
                }
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
                openTrack(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                decode(extractor, codec);
                waitUntilPlayedOut();
                onDecoderEvent(this, EVENT_STOPPED);
            } catch (IOException | RuntimeException e) {
                if (!cancelled) {
                    Log.w(TAG, "Cannot play " + urlString, e);
                }
                onDecoderEvent(this, EVENT_ERROR);
            } finally {
                closeTrack();
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (IllegalStateException ignored) {
                        // never started
                    }
                    codec.release();
                }
                extractor.release();
            }
        }

        private MediaFormat selectAudioTrack(MediaExtractor extractor) throws IOException {
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    return format;
                }
            }
            throw new IOException("No audio track in " + urlString);
        }

        @SuppressWarnings("deprecation") // getInputBuffers/getOutputBuffers: minSdk 16
        private void decode(MediaExtractor extractor, MediaCodec codec) {
            ByteBuffer[] inputs = codec.getInputBuffers();
            ByteBuffer[] outputs = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] pcm = new byte[0];
            boolean inputDone = false;
            while (!cancelled) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(CODEC_TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(inputs[in], 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputs = codec.getOutputBuffers();
                } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat format = codec.getOutputFormat();
                    openTrack(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                } else if (out >= 0) {
                    if (info.size > 0) {
                        if (pcm.length < info.size) {
                            pcm = new byte[info.size];
                        }
                        ByteBuffer buffer = outputs[out];
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        buffer.get(pcm, 0, info.size);
                        buffer.clear();
                        write(pcm, info.size);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        }

        /** 16 bit PCM track for the given format; kept when the format is unchanged. */
        @SuppressWarnings("deprecation") // AudioTrack(streamType, ...): minSdk 16
        private void openTrack(int rate, int channelCount) {
            if (track != null && rate == sampleRate && channelCount == channels) {
                return;
            }
            int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int bufferSize = AudioTrack.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT) * 2;
            AudioTrack newTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            if (track != null) {
                basePosition = curPosition;
            }
            closeTrack();
            synchronized (this) {
                track = newTrack;
                sampleRate = rate;
                channels = channelCount;
                framesWritten = 0;
                if (started && !pause && !cancelled) {
                    track.play();
                }
            }
        }

        private void write(byte[] pcm, int size) {
            if (!started) {
                synchronized (this) {
                    started = true;
                    if (!pause && !cancelled) {
                        track.play();
                    }
                }
            }
            int offset = 0;
            while (offset < size && !cancelled) {
                int written = track.write(pcm, offset, size - offset);
                if (written < 0) {
                    throw new IllegalStateException("AudioTrack write failed: " + written);
                }
                if (written == 0) {
                    SystemClock.sleep(10);
                }
                offset += written;
            }
            framesWritten += size / (2 * channels);
            if (state == State.Buffering) {
                onDecoderEvent(this, EVENT_STARTED);
            }
            updatePosition();
        }

        /** The last written PCM is still in the track's buffer: wait until it has been heard. */
        private void waitUntilPlayedOut() {
            long lastHead = -1;
            int stalls = 0;
            while (!cancelled && track != null && playedFrames() < framesWritten && stalls < 20) {
                SystemClock.sleep(50);
                updatePosition();
                long head = playedFrames();
                stalls = head == lastHead && !pause ? stalls + 1 : 0;
                lastHead = head;
            }
        }

        private long playedFrames() {
            return track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        }

        private void updatePosition() {
            long position = basePosition + playedFrames() * 1000000L / sampleRate;
            synchronized (MP3RadioStreamPlayer.this) {
                if (decoder != this) {
                    return;
                }
                curPosition = position;
            }
            long second = position / 1000000L;
            if (second != reportedSecond) {
                reportedSecond = second;
                onDecoderEvent(this, EVENT_DURATION);
            }
        }

        private void closeTrack() {
            synchronized (this) {
                if (track != null) {
                    track.release();
                    track = null;
                }
            }
        }
    }
}
