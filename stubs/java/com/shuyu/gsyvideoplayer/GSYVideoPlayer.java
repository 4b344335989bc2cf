/* Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
 * serves: a FrameLayout that plays one URL with the platform MediaPlayer onto a TextureView. Only
 * one player plays at a time (GSYVideoManager remembers it). "Window fullscreen" moves the view
 * into its activity's content view and back. Written from this app's calls only. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

public abstract class GSYVideoPlayer extends FrameLayout {

    /**
     * The library also has a buffering state, which this stub lacks; a player here goes straight
     * from preparing to playing.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 3;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    /** The player that is in window fullscreen, if any. */
    private static GSYVideoPlayer sFullscreenPlayer;

    protected String mUrl;
    protected Object[] mObjects;

    private int currentState = CURRENT_STATE_NORMAL;
    private String playTag = "";
    private int playPosition = -1;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private int videoWidth;
    private int videoHeight;

    private boolean ifCurrentIsFullscreen;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;
    private View placeholder;
    private boolean addedFullscreenFlag;
    private boolean hidActionBar;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Sets the video to play. Another URL than before stops what this view plays. The cache
     * arguments are ignored (this stand-in streams without caching); objects[0] may carry a title.
     */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        // The library's setUp returns a boolean; here it returns nothing, so callers can't learn
        // whether the URL was taken.
        if (!TextUtils.equals(url, mUrl)) {
            releasePlayback();
        }
        mUrl = url;
        mObjects = objects;
        if (mediaPlayer == null) {
            setState(CURRENT_STATE_NORMAL);
        }
    }

    /** Starts playing the URL from the beginning; any other playing player is released first. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoPlayer previous = manager.getCurrent();
        if (previous != null && previous != this) {
            previous.releasePlayback();
        }
        releaseMediaPlayer();
        if (TextUtils.isEmpty(mUrl)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        manager.setCurrent(this);
        PlayerListener listener = new PlayerListener();
        // The library plays through ijkplayer by default; this stub uses the platform MediaPlayer,
        // so supported formats and errors are those of that player.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
        } catch (IOException | RuntimeException e) {
            failPlayback();
            return;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        applyMute();
        setState(CURRENT_STATE_PREPARING);
        mediaPlayer.prepareAsync();
    }

    /** Stops and releases the video that is playing, and leaves window fullscreen. */
    public static void releaseAllVideos() {
        if (sFullscreenPlayer != null) {
            sFullscreenPlayer.exitWindowFullscreen();
        }
        GSYVideoPlayer current = GSYVideoManager.instance().getCurrent();
        if (current != null) {
            current.releasePlayback();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    int getPlayPosition() {
        return playPosition;
    }

    /** Accepted and ignored: this stand-in does not rotate the screen. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** Accepted and ignored: this stand-in does not rotate the screen. */
    public void setLockLand(boolean lockLand) {
    }

    /** Accepted and ignored: fullscreen is entered without animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Accepted and ignored: this stand-in has no screen lock. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /**
     * Moves this view over the whole content of its activity, leaving an empty placeholder where
     * it was. actionBar hides the (support) action bar, statusBar hides the status bar.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a new instance of the player class for fullscreen and returns it;
        // this stub moves this same view and returns nothing, so state, listeners and the media
        // player stay on one object.
        Activity activity = findActivity(context);
        if (activity == null || ifCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        int index = normalParent.indexOfChild(this);
        normalParent.removeView(this);
        placeholder = new View(getContext());
        normalParent.addView(placeholder, index, normalParams);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            addedFullscreenFlag = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                hidActionBar = true;
            }
        }
        ifCurrentIsFullscreen = true;
        sFullscreenPlayer = this;
        onPlayerEnterFullscreen();
    }

    /** Puts this view back where it was before startWindowFullscreen. */
    protected void exitWindowFullscreen() {
        if (!ifCurrentIsFullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int index = normalParent.indexOfChild(placeholder);
        normalParent.removeView(placeholder);
        normalParent.addView(this, index, normalParams);
        if (activity != null && addedFullscreenFlag) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && hidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        addedFullscreenFlag = false;
        hidActionBar = false;
        normalParent = null;
        normalParams = null;
        placeholder = null;
        ifCurrentIsFullscreen = false;
        sFullscreenPlayer = null;
        onPlayerQuitFullscreen();
    }

    /** Leaves window fullscreen if a player of this context's activity is in it; true if it was. */
    protected static boolean backFromWindowFullscreen(Context context) {
        if (sFullscreenPlayer == null || findActivity(context) != findActivity(sFullscreenPlayer.getContext())) {
            return false;
        }
        sFullscreenPlayer.exitWindowFullscreen();
        return true;
    }

    /** Pauses if playing; true if it did. */
    protected boolean pausePlayback() {
        if (currentState != CURRENT_STATE_PLAYING) {
            return false;
        }
        mediaPlayer.pause();
        setState(CURRENT_STATE_PAUSE);
        return true;
    }

    protected void resumePlayback() {
        if (currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops this view's playback and shows it idle again. */
    protected void releasePlayback() {
        releaseMediaPlayer();
        GSYVideoManager.instance().clearCurrent(this);
        setState(CURRENT_STATE_NORMAL);
    }

    void applyMute() {
        if (mediaPlayer != null) {
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Hooks for subclasses. */
    protected void onStateChanged(int state) {
    }

    protected void onPlayerPrepared() {
    }

    protected void onPlayerAutoComplete() {
    }

    protected void onPlayerEnterFullscreen() {
    }

    protected void onPlayerQuitFullscreen() {
    }

    private void setState(int state) {
        currentState = state;
        onStateChanged(state);
    }

    private void failPlayback() {
        releaseMediaPlayer();
        GSYVideoManager.instance().clearCurrent(this);
        setState(CURRENT_STATE_ERROR);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                fitTexture();
            }
        });
    }

    /** Sizes the TextureView to the video's aspect ratio inside this view. */
    private void fitTexture() {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = Math.round(videoWidth * scale);
        lp.height = Math.round(videoHeight * scale);
        textureView.setLayoutParams(lp);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != mediaPlayer) {
                return;
            }
            mp.start();
            setState(CURRENT_STATE_PLAYING);
            onPlayerPrepared();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != mediaPlayer) {
                return;
            }
            releaseMediaPlayer();
            GSYVideoManager.instance().clearCurrent(GSYVideoPlayer.this);
            setState(CURRENT_STATE_AUTO_COMPLETE);
            onPlayerAutoComplete();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp == mediaPlayer) {
                failPlayback();
            }
            return true;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            fitTexture();
        }
    }

    private class SurfaceListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
