/* Stand-in for JiaoZiVideoPlayer's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib), which no
 * registry serves: JCVideoPlayer with a cover image (thumbImageView), a start button and a
 * fullscreen button, built in code. Written from this app's calls only. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    /** Cover shown until the video plays and after it ends. */
    public ImageView thumbImageView;
    private ImageView startButton;
    private ImageView fullscreenButton;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == STATE_PAUSE) {
                    resumeVideo();
                } else if (currentState != STATE_PLAYING && currentState != STATE_PREPARING) {
                    startVideo();
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullscreen()) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
            }
        });
        // A tap on the playing video pauses it; the start button then resumes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
            }
        });
        onStateChanged(currentState);
    }

    /** The views are built in code (init), so there is no layout resource: 0. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onStateChanged(int state) {
        boolean showing = state == STATE_PLAYING || state == STATE_PAUSE;
        thumbImageView.setVisibility(showing ? GONE : VISIBLE);
        startButton.setVisibility(state == STATE_PLAYING || state == STATE_PREPARING ? GONE : VISIBLE);
    }
}
