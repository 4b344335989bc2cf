package cn.zalvetro.android.company.view.videoplayer.impl;

/**
 * Playback events of an ESVideoPlayer. Override the ones needed; each gets the player's URL and the
 * objects given to its setUp. All are called on the main thread.
 */
public class ESVideoListener {

    /** The video is ready and has started playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
