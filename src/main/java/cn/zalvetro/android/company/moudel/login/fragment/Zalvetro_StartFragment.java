/*
 * Shows the start screen, fades its content in, and after a wait posts one event that tells the
 * host to switch to ENTER_FRAGMENT. onInit binds views, sets up the shared HttpPublisher and
 * starts a 3000 ms fade whose listener records a start time. When the fade ends, a background
 * thread busy-waits. It posts early only if canStart is true after 3000 ms; otherwise it posts at
 * 5000 ms if isTimeOut is true and canStart is false. srartActivity uses isSrart so only its first
 * call posts the event.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.login.bean.LoginSwitchDataBean;

import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;

public class Zalvetro_StartFragment extends BaseSubscriberFragment {


    /**
     * Length of the fade in milliseconds, and also the least elapsed time before the waiting
     * thread may take its early exit.
     */
    private static final long ANIMATION_DURATION = 3000;
    /**
     * Upper bound in milliseconds, counted from when the listener was created, for the waiting
     * thread's loop before it falls back.
     */
    private static final long TIME_OUT_GET_UPDATE_DATA = 5000;

    private String TAG = "";
    private View view;
    @BindView(R.id.login_start_content)
    ViewGroup startContent;
    private HttpPublisher mHttpPublisher;
    /**
     * Read from the background thread after the fade; with the start values (isTimeOut true,
     * canStart false) the fallback branch posts the event.
     */
    private boolean isTimeOut = true;
    private boolean canStart = false;
    private boolean isLoaded = false;
    /**
     * 防止多次跳转APP
     */
    private boolean isSrart = false;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because onInit returns this view to its caller rather than adding
        // it to the container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zalvetro_start, container, false);
        ButterKnife.bind(this, view);
        mHttpPublisher = HttpPublisher.getInstance();
        // Initialized before initView so the publisher is ready before the animation and its timer
        // start.
        mHttpPublisher.initialize(getActivity());

        initView();
        initData();
        return view;
    }

    private void initView() {
        startContent.startAnimation(setAnimation());
    }

    protected void initData() {

    }

    @Override
    protected void onClick(View view) {

    }

    private AnimationSet setAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        // Keeps the content fully opaque once the fade finishes instead of snapping back to
        // transparent.
        alphaAnimation.setFillAfter(true);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new StartAnimationListener());
        return set;
    }

    /**
     * Runs on the listener's background thread and sleeps it for 50 ms before posting; the flag is
     * set first, so a second call returns without posting.
     */
    public void srartActivity() {
        if (!isSrart) {
            isSrart = true;
            try {
                //停留50毫秒
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LoginSwitchDataBean bean = new LoginSwitchDataBean(Zalvetro_EnterActivity.ENTER_FRAGMENT, null);
            mEventBus.post(bean, "show page");
        }
    }


    class StartAnimationListener implements Animation.AnimationListener {

        /**
         * Captured when setAnimation builds the listener during onInit, so elapsed times count
         * from roughly when the fade starts, not from when it ends.
         */
        protected final long ANIMATION_DELAY = System.currentTimeMillis();

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A separate thread keeps the busy loop off the UI thread, which would otherwise
            // freeze for up to two seconds.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Example: the fade ends at about 3000 ms, and while canStart stays false the
                    // loop spins until 5000 ms have elapsed. The fallback then posts the event at
                    // about 5050 ms, including the 50 ms sleep.
                    while (System.currentTimeMillis() - ANIMATION_DELAY <= TIME_OUT_GET_UPDATE_DATA) {
                        if ((System.currentTimeMillis() - ANIMATION_DELAY > ANIMATION_DURATION) && canStart) {
                            srartActivity();
                            return;
                        }
                    }
                    if (isTimeOut && !canStart) {
                        srartActivity();
                    }
                }
            }).start();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
