/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no
 * registry serves: GSYVideoPlayer with a cover (thumb) view, a title bar with back button, a start
 * button and a fullscreen button, all built in code. Written from this app's calls only. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private FrameLayout thumbContainer;
    private FrameLayout controls;
    private ImageView startButton;
    private ImageView backButton;
    private TextView titleTextView;
    private ImageView fullscreenButton;
    /** Visibility the back button had before fullscreen showed it. */
    private int backVisibilityBeforeFull;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controls = new FrameLayout(context);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleBar.addView(titleTextView);
        controls.addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        controls.addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        controls.addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the video is playing, a tap on start does nothing here, and the button is
                // hidden then; the library's start button pauses a playing video.
                int state = getCurrentState();
                if (state == CURRENT_STATE_PAUSE) {
                    resumePlayback();
                } else if (state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PREPARING) {
                    startPlayLogic();
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWindowFullscreen();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        // A tap on the playing video pauses it; the start button then resumes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the library, a tap on the video shows or hides the controls instead of
                // pausing it.
                pausePlayback();
            }
        });
        onStateChanged(getCurrentState());
    }

    /** Leaves window fullscreen of the given activity; true if a player was in it. */
    public static boolean backFromWindowFull(Context context) {
        return backFromWindowFullscreen(context);
    }

    @Override
    public void setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        super.setUp(url, cacheWithPlay, cachePath, objects);
        boolean hasTitle = objects != null && objects.length > 0 && objects[0] != null;
        titleTextView.setText(hasTitle ? objects[0].toString() : "");
    }

    /** The view shown over the video until it plays (and again after it ends). */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The layer holding title bar, start and fullscreen buttons. */
    protected View getControlsView() {
        return controls;
    }

    @Override
    protected void onStateChanged(int state) {
        boolean showing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbContainer.setVisibility(showing ? GONE : VISIBLE);
        startButton.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING ? GONE : VISIBLE);
    }

    @Override
    protected void onPlayerEnterFullscreen() {
        backVisibilityBeforeFull = backButton.getVisibility();
        backButton.setVisibility(VISIBLE);
    }

    @Override
    protected void onPlayerQuitFullscreen() {
        backButton.setVisibility(backVisibilityBeforeFull);
    }
}
