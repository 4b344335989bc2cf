/* Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry
 * serves: remembers the one player that is currently playing, so pages can pause, resume, mute or
 * find it. Written from this app's calls only. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoPlayer current;
    private boolean needMute;
    /** True while the current player is paused by onPause, so onResume only resumes that one. */
    private boolean pausedByLifecycle;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the playing video, e.g. when its page leaves the screen. */
    public static void onPause() {
        GSYVideoManager manager = instance();
        if (manager.current != null && manager.current.pausePlayback()) {
            manager.pausedByLifecycle = true;
        }
    }

    /** Resumes the video that onPause paused. */
    public static void onResume() {
        GSYVideoManager manager = instance();
        if (manager.current != null && manager.pausedByLifecycle) {
            manager.current.resumePlayback();
        }
        manager.pausedByLifecycle = false;
    }

    /** This stand-in plays straight from the URL and keeps no video cache, so there is nothing to delete. */
    public static void clearAllDefaultCache(Context context) {
    }

    /** Position (row) of the playing player, -1 when nothing plays. */
    public int getPlayPosition() {
        return current != null ? current.getPlayPosition() : -1;
    }

    /** Tag (page) of the playing player, "" when nothing plays. */
    public String getPlayTag() {
        return current != null ? current.getPlayTag() : "";
    }

    /** Mutes or unmutes the playing video and every video started later. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (current != null) {
            current.applyMute();
        }
    }

    boolean isNeedMute() {
        return needMute;
    }

    GSYVideoPlayer getCurrent() {
        return current;
    }

    void setCurrent(GSYVideoPlayer player) {
        current = player;
        pausedByLifecycle = false;
    }

    void clearCurrent(GSYVideoPlayer player) {
        if (current == player) {
            setCurrent(null);
        }
    }
}
