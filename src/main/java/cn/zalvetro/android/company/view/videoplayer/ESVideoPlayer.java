package cn.zalvetro.android.company.view.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.brisanex.android.frame.utils.net.NetUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import cn.zalvetro.android.company.view.videoplayer.impl.ESVideoListener;

/**
 * The app's video player: StandardGSYVideoPlayer plus a switch for its on-screen controls, a touch
 * lock for list rows whose taps belong to the row, a tip when a video starts on mobile data, and
 * ESVideoListener callbacks.
 */
public class ESVideoPlayer extends StandardGSYVideoPlayer {

    private ESVideoListener listener;
    private boolean needShowWidgt = true;
    private boolean touchLocked;
    private boolean needShowWifiTip;

    public ESVideoPlayer(Context context) {
        super(context);
    }

    public ESVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStandardVideoAllCallBack(ESVideoListener listener) {
        this.listener = listener;
    }

    /** Shows or hides title bar, start and fullscreen buttons. In fullscreen they always show. */
    public void setNeedShowWidgt(boolean needShowWidgt) {
        this.needShowWidgt = needShowWidgt;
        updateControls();
    }

    /** From now on the player takes no touches (outside fullscreen), so they reach its parent. */
    public void lockTouchLogic() {
        touchLocked = true;
    }

    /** When set, starting a video on mobile data shows a short tip. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    @Override
    public void startPlayLogic() {
        if (needShowWifiTip && NetUtil.getNetworkState(getContext()) == NetUtil.NETWORK_MOBILE) {
            Toast.makeText(getContext(), "当前为移动网络，播放将消耗流量", Toast.LENGTH_SHORT).show();
        }
        super.startPlayLogic();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchLocked && !isIfCurrentIsFullscreen()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPlayerPrepared() {
        super.onPlayerPrepared();
        if (listener != null) {
            listener.onPrepared(mUrl, mObjects);
        }
    }

    @Override
    protected void onPlayerAutoComplete() {
        super.onPlayerAutoComplete();
        if (listener != null) {
            listener.onAutoComplete(mUrl, mObjects);
        }
    }

    @Override
    protected void onPlayerEnterFullscreen() {
        super.onPlayerEnterFullscreen();
        updateControls();
        if (listener != null) {
            listener.onEnterFullscreen(mUrl, mObjects);
        }
    }

    @Override
    protected void onPlayerQuitFullscreen() {
        super.onPlayerQuitFullscreen();
        updateControls();
        if (listener != null) {
            listener.onQuitFullscreen(mUrl, mObjects);
        }
    }

    private void updateControls() {
        getControlsView().setVisibility(needShowWidgt || isIfCurrentIsFullscreen() ? VISIBLE : GONE);
    }
}
