/* Stand-in for JiaoZiVideoPlayer's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), which no registry
 * serves: a FrameLayout showing the shared JCMediaManager player on a TextureView, with a simple
 * fullscreen that moves the view over its activity's content. Written from this app's calls only. */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Plays the one shared JCMediaManager player on a TextureView and moves itself over the activity's
 * content for fullscreen. Unlike the library's player, it has no seek bar, progress or time
 * display and no touch gestures, so playback can only be started, paused, resumed and stopped.
 */
public abstract class JCVideoPlayer extends FrameLayout {

    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSE = 3;
    protected static final int STATE_COMPLETE = 4;
    protected static final int STATE_ERROR = 5;

    private static JCVideoPlayer sFullscreenPlayer;

    // Fields set in init() have no initializers: init runs from the constructor, before them.
    protected String url;
    protected int currentState;
    private TextureView textureView;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private boolean fullscreen;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;
    private View placeholder;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the views. Called from the constructors; subclasses add theirs after super.init. */
    public void init(Context context) {
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sets the video URL; screen and objects are not used by this stand-in. */
    public void setUp(String url, int screen, Object... objects) {
        if (JCMediaManager.instance().getCurrent() == this && !TextUtils.equals(url, this.url)) {
            JCMediaManager.instance().release();
        }
        this.url = url;
        if (JCMediaManager.instance().getCurrent() != this) {
            setState(STATE_NORMAL);
        }
    }

    /** Stops the video that plays, in any JCVideoPlayer, and leaves fullscreen. */
    public static void releaseAllVideos() {
        if (sFullscreenPlayer != null) {
            sFullscreenPlayer.exitFullscreen();
        }
        JCMediaManager.instance().release();
    }

    /** Leaves fullscreen if a player is in it; true if one was, so the back press is used up. */
    public static boolean backPress() {
        if (sFullscreenPlayer == null) {
            return false;
        }
        sFullscreenPlayer.exitFullscreen();
        return true;
    }

    protected void startVideo() {
        if (TextUtils.isEmpty(url)) {
            setState(STATE_ERROR);
            return;
        }
        setState(STATE_PREPARING);
        JCMediaManager.instance().prepare(this, url);
    }

    protected void pauseVideo() {
        if (currentState == STATE_PLAYING) {
            JCMediaManager.instance().mediaPlayer.pause();
            setState(STATE_PAUSE);
        }
    }

    protected void resumeVideo() {
        if (currentState == STATE_PAUSE) {
            JCMediaManager.instance().mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    protected boolean isFullscreen() {
        return fullscreen;
    }

    /** Moves this view over its activity's content, leaving a placeholder where it was. */
    protected void enterFullscreen() {
        // The library opens fullscreen as a separate player instance added to the window and turns
        // the activity to landscape. This stub moves the same view instead and leaves the screen
        // orientation unchanged.
        Activity activity = findActivity(getContext());
        if (activity == null || fullscreen || !(getParent() instanceof ViewGroup)) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        int index = normalParent.indexOfChild(this);
        normalParent.removeView(this);
        placeholder = new View(getContext());
        normalParent.addView(placeholder, index, normalParams);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreen = true;
        sFullscreenPlayer = this;
    }

    protected void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int index = normalParent.indexOfChild(placeholder);
        normalParent.removeView(placeholder);
        normalParent.addView(this, index, normalParams);
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        normalParent = null;
        normalParams = null;
        placeholder = null;
        fullscreen = false;
        sFullscreenPlayer = null;
    }

    /** Hook for subclasses to update their views. */
    protected void onStateChanged(int state) {
    }

    Surface getSurface() {
        return surface;
    }

    void onMediaPrepared() {
        setState(STATE_PLAYING);
    }

    void onMediaComplete() {
        setState(STATE_COMPLETE);
    }

    void onMediaError() {
        setState(STATE_ERROR);
    }

    void onMediaReleased() {
        setState(STATE_NORMAL);
    }

    void onVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fitTexture();
    }

    private void setState(int state) {
        currentState = state;
        onStateChanged(state);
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

    private class SurfaceListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            JCMediaManager.instance().setSurface(JCVideoPlayer.this, surface);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            JCMediaManager.instance().setSurface(JCVideoPlayer.this, null);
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
