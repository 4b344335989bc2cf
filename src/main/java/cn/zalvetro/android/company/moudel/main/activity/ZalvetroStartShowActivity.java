/*
 * Splash screen that waits out a 1500 ms animation and then routes the user. onInit sets the
 * layout, binds the views and starts the animation on the content group. When the animation ends,
 * StartAnimationListener picks the next screen from the stored user info and the recommend flag.
 * It then finishes this activity, so pressing back from the next screen does not return here.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.login.activity.Zalvetro_EnterActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

/**
 * 启动页面
 */

public class ZalvetroStartShowActivity extends BaseActivity
{

    /**
     * Length of the animation in milliseconds, and so the time the splash stays on screen.
     */
    private static final long   ANIMATION_DURATION = 1500;
    // 透明度动画的持续时长

    @BindView(R.id.zalvetro_start_show_content)
    ViewGroup                   vgContent;
    @BindView(R.id.zalvetro_start_show_iv)
    ImageView                   ivShow;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState)
    {

        setContentView(R.layout.zalvetro_start_show_activity);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView()
    {
        vgContent.startAnimation(setAnimation());
    }

    private void initData()
    {
    }

    private AnimationSet setAnimation()
    {
        // Alpha goes from 1 to 1, so nothing visibly fades. The animation acts as a 1500 ms timer,
        // and fillAfter keeps full opacity when it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);

        // All routing happens in onAnimationEnd, so the next screen opens only after this
        // animation finishes.
        set.setAnimationListener(new StartAnimationListener());

        return set;
    }

    @Override
    protected void onClick(View v)
    {

    }

    /**
     * Chooses where to go after the splash. Missing user info or an empty user id leads to the
     * enter screen. Otherwise the user goes home if the recommend flag is "1", or to the recommend
     * list if it is not.
     */
    class StartAnimationListener implements Animation.AnimationListener
    {

        protected final long    ANIMATION_DELAY = System.currentTimeMillis();

        @Override
        public void onAnimationStart(Animation animation)
        {

        }

        @Override
        public void onAnimationEnd(Animation animation)
        {

            Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();

            // Either missing info or an empty user id is treated as not logged in.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_id()))
            {
                ActivitySkipUtil.skipActivity(ZalvetroStartShowActivity.this, Zalvetro_EnterActivity.class);
                finish();
            } else
            {
                // The push alias is set only on this logged-in path.
                ZalvetroApplication.getApplication().setJPushAlias();

                // 必须判断是否进入了推荐进入页面，才可以进首页
                String hasEnterAc = SharedPrePublisher.getInstance().getString(ZalvetroRecomendUserActivity.HAS_ENTER_RECOMMEND_AC);

                // Any value other than "1", including no stored value, sends the user to the
                // recommend list, which then stores "1" itself.
                if ("1".equals(hasEnterAc))
                {
                    HomeActivity.startHomeAc(ZalvetroStartShowActivity.this, true);
                } else
                {
                    ActivitySkipUtil.skipActivity(ZalvetroStartShowActivity.this, ZalvetroRecomendUserActivity.class);
                }

                // Finishing after either branch removes the splash from the back stack.
                finish();

            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {

        }
    }
}
