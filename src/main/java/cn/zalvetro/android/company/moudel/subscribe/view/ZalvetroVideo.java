/*
 * A JCVideoPlayerStandard that sets the shared media player's volume to full or silent whenever
 * init runs, choosing by playMuted. setCanPlayWithVoice only updates the flags, so it changes the
 * volume only the next time init runs.
 */
package cn.zalvetro.android.company.moudel.subscribe.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ZalvetroVideo extends JCVideoPlayerStandard {

    private boolean canPlayWithVoice = true;

    // Inverse of canPlayWithVoice, readable during super construction since false is its default.
    private boolean playMuted;

    public ZalvetroVideo(Context context) {
        super(context);
    }

    public ZalvetroVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Volume 1f keeps sound and 0f mutes both channels. The player is the one held by
        // JCMediaManager.instance(), not by this view.
        if (!playMuted) {
            JCMediaManager.instance().mediaPlayer.setVolume(1f, 1f);
        } else {
            JCMediaManager.instance().mediaPlayer.setVolume(0f, 0f);
        }
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * 设置默认是否静音
     * @param canPlayWithVoice 是否有声播放
     */
    public void setCanPlayWithVoice(boolean canPlayWithVoice) {
        this.canPlayWithVoice = canPlayWithVoice;
        this.playMuted = !canPlayWithVoice;
    }
}
