package com.brisanex.android.frame.widget.statelayout;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * StateLayout view switch: the shown view fades in while growing from 90 % to full size around
 * its centre, the hidden one does the reverse.
 */
public class FadeScaleViewAnimProvider implements StateLayout.ViewAnimProvider {
    private static final long DURATION = 300;
    private static final float SMALL_SCALE = 0.9f;

    @Override
    public Animation showAnimation() {
        return fadeScale(0f, 1f, SMALL_SCALE, 1f);
    }

    @Override
    public Animation hideAnimation() {
        return fadeScale(1f, 0f, 1f, SMALL_SCALE);
    }

    private Animation fadeScale(float fromAlpha, float toAlpha, float fromScale, float toScale) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        return set;
    }
}
