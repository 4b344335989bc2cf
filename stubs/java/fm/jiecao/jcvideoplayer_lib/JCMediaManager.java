/* Stand-in for JiaoZiVideoPlayer's JCMediaManager (fm.jiecao.jcvideoplayer_lib), which no registry
 * serves: owns the one platform MediaPlayer that all JCVideoPlayer views share and tells the
 * player that uses it what happens. Written from this app's calls only. */
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    private static JCMediaManager sInstance;

    /** The shared player. It is reset between videos, never replaced. */
    public MediaPlayer mediaPlayer;

    /** The view the shared player currently plays for, or null. */
    private JCVideoPlayer current;

    private JCMediaManager() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    public static synchronized JCMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JCMediaManager();
        }
        return sInstance;
    }

    JCVideoPlayer getCurrent() {
        return current;
    }

    /** Starts loading url for player; the player that used the media player before goes idle. */
    void prepare(JCVideoPlayer player, String url) {
        JCVideoPlayer previous = current;
        current = null;
        mediaPlayer.reset();
        if (previous != null && previous != player) {
            previous.onMediaReleased();
        }
        current = player;
        try {
            mediaPlayer.setDataSource(player.getContext(), Uri.parse(url));
        } catch (IOException | RuntimeException e) {
            mediaPlayer.reset();
            current = null;
            player.onMediaError();
            return;
        }
        mediaPlayer.setSurface(player.getSurface());
        mediaPlayer.prepareAsync();
    }

    /** Stops the shared player; the view it played for goes back to idle. */
    void release() {
        JCVideoPlayer player = current;
        current = null;
        mediaPlayer.reset();
        if (player != null) {
            player.onMediaReleased();
        }
    }

    void setSurface(JCVideoPlayer player, Surface surface) {
        if (player == current) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (current != null) {
            mp.start();
            current.onMediaPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JCVideoPlayer player = current;
        current = null;
        mp.reset();
        if (player != null) {
            player.onMediaComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        JCVideoPlayer player = current;
        current = null;
        mp.reset();
        if (player != null) {
            player.onMediaError();
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (current != null) {
            current.onVideoSize(width, height);
        }
    }
}
