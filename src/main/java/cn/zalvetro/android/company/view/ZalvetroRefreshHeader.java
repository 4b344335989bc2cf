/*
 * Header view for a pull-to-refresh layout: the layout calls getView once to get the inflated
 * header, then drives it through the IHeaderView callbacks. Pulling, releasing and the refresh
 * itself all run one frame animation, and reset stops it. The constructor also builds a two-stream
 * SoundPool and loads one sample into it. getView must run before any other callback, because it
 * is the only place that sets the animation field the callbacks use.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

import java.util.HashMap;

public class ZalvetroRefreshHeader extends View implements IHeaderView{
    private ImageView ivRefresh;
    /**
     * Stays null until getView runs, so a callback arriving earlier would throw a
     * NullPointerException.
     */
    private AnimationDrawable refreshAd;
    SoundPool mSoundPool;
    private int playId;
    /**
     * Holds a single entry: key 1 maps to the sample id that SoundPool.load returned.
     */
    private HashMap<Integer,Integer> soundID;
    private Context mContext;
    public ZalvetroRefreshHeader(Context context) {
        this(context,null);
    }
    public ZalvetroRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ZalvetroRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        soundID = new HashMap<>();
        // On API 21 and up the pool is built with AudioAttributes on the music stream; older
        // devices use the legacy constructor on the system stream, with 5 as the source-quality
        // argument.
        if(Build.VERSION.SDK_INT>=21){
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        }else{
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM,5);

        }
        // Loading happens in the background, so the returned id can only be played once SoundPool
        // reports the load as complete; the final argument is the priority.
        soundID.put(1,mSoundPool.load(context, R.raw.moudle_refresh_sound,1));
    }
    @Override
    public View getView() {
        // Inflates with a null parent, so the root's XML layout params are not applied and the
        // refresh layout sizes the header itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.zalvetro_refresh_header_layout,null);
        ivRefresh = (ImageView) view.findViewById(R.id.zalvetro_refresh_header_iv);
        // The cast holds only if the image in the layout is an animation-list drawable.
        refreshAd = (AnimationDrawable) ivRefresh.getDrawable();
        return view;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // start is called again on every pull step; AnimationDrawable.start does nothing while the
        // animation is already running.
        refreshAd.start();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        refreshAd.start();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshAd.start();
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Reports the end straight away without a closing animation, so the layout goes on to its
        // next state at once.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        // Stops the frames; the next pull restarts them from onPullingDown.
        refreshAd.stop();
    }
}
