/*
 * Shows a full-screen popup menu with three entries that slide up one after another, a rotating
 * close button and a fading info text, and reports the tapped entry through
 * OnPopuItemClickListener. _show builds a fresh PopupWindow and views from the layout, wires the
 * click handlers and starts the opening animations; _rlClickAction plays the reverse animations
 * and dismisses after a delay; _close dismisses at once and drops the window. One shared instance
 * holds the current window and views, so only the latest popup's views are reachable.
 */
package cn.zalvetro.android.company.moudel.main.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.main.impl.OnPopuItemClickListener;

public class PopupMenuUtil {
    private static final String TAG = "PopupMenuUtil";
    private PopupWindow popupWindow;
    private View rootVew;
    private ViewGroup rlClick;
    private ImageView ivBtn;
    private ViewGroup vgVideo;
    private ViewGroup vgPhoto;
    private ViewGroup vgPic;
    private ViewGroup closeContent;
    private TextView tvPopuInfo;
    /**
     * Keyframes for the slide-in, built once on the first _show and then reused, so top and bottom
     * keep the density of that first context.
     */
    float[] animatorProperty = null;
    int top = 0;
    int bottom = 0;

    /**
     * The nested holder class creates the shared instance on the first getInstance call.
     */
    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    /**
     * Runs on every _show, replacing the stored window and views with new ones.
     */
    private void _createView(Context context, OnPopuItemClickListener listener) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.zalvetro_home_home_popuwindow, null);
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置不可获得焦点
        popupWindow.setFocusable(false);
        //设置弹窗背景为透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗点击外部是否消失
        popupWindow.setOutsideTouchable(false);

        if (animatorProperty == null) {
            top = dip2px(context, 610);
            bottom = dip2px(context, 210);
            // The entries start bottom pixels low, pass 60 and then -30, and settle at 0; at
            // density 2, bottom is 420 and top is 1220.
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context, listener);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to nearest, e.g. 5dp at density 1.5 gives
     * 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void initLayout(Context context, OnPopuItemClickListener listener) {
        closeContent = (ViewGroup) rootVew.findViewById(R.id.zalvetro_home_popuwindow_close_content);
        rlClick = (ViewGroup) rootVew.findViewById(R.id.zalvetro_home_popuwindow_close_vg);
        ivBtn = (ImageView) rootVew.findViewById(R.id.zalvetro_home_popuwindow_close_iv);
        vgVideo = (ViewGroup) rootVew.findViewById(R.id.zalvetro_home_popuwindow_video_vg);
        vgPhoto = (ViewGroup) rootVew.findViewById(R.id.zalvetro_home_popuwindow_photo_vg);
        vgPic = (ViewGroup) rootVew.findViewById(R.id.zalvetro_home_popuwindow_img_vg);
        tvPopuInfo = (TextView) rootVew.findViewById(R.id.zalvetro_home_popuwindow_info_tv);

        // Index 0 is the close button area, 1 to 3 are the menu entries and 4 is the outer close
        // content; MViewClick maps these to actions.
        rlClick.setOnClickListener(new MViewClick(0, context, listener));
        vgVideo.setOnClickListener(new MViewClick(1, context, listener));
        vgPhoto.setOnClickListener(new MViewClick(2, context, listener));
        vgPic.setOnClickListener(new MViewClick(3, context, listener));
        closeContent.setOnClickListener(new MViewClick(4, context, listener));

        // The entries stay hidden until their own animation starts, so the staggered delays do not
        // leave them visible at their resting place.
        vgVideo.setVisibility(View.INVISIBLE);
        vgPhoto.setVisibility(View.INVISIBLE);
        vgPic.setVisibility(View.INVISIBLE);
    }

    /**
     * Index 0 always closes with animation; indexes 1 to 3 report their index to the listener when
     * one is set and then close.
     */
    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;
        private OnPopuItemClickListener mListener;

        public MViewClick(int index, Context context, OnPopuItemClickListener listener) {
            this.index = index;
            this.context = context;
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (index == 0) {
                _rlClickAction();
            } else {
                switch (index) {
                    case 1:
                        if (mListener != null)
                            mListener.popuItemClickListener(1);
                        break;
                    case 2:
                        if (mListener != null)
                            mListener.popuItemClickListener(2);
                        break;
                    case 3:
                        if (mListener != null)
                            mListener.popuItemClickListener(3);
                        break;
                    // With a listener this closes with animation; without one it falls through to
                    // the immediate close below.
                    case 4:
                        if (mListener != null) {
                            _rlClickAction();
                            return;
                        }
                        break;
                }
                // Every other non-zero index dismisses right away, so entries 1 to 3 close without
                // the closing animation.
                _close();
            }
        }
    }

    Toast toast = null;

    /**
     * Reuses a single Toast and only changes its text on later calls.
     */
    private void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    private void _openPopupWindowAction() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 180);
        objectAnimator.setDuration(200);
        objectAnimator.start();

        // Same keyframes and duration, started 0, 150 and 250 ms apart, so the three entries rise
        // one after another.
        _startAnimation(vgVideo, 350, animatorProperty, 0, new AnimationVgListener(vgVideo));
        _startAnimation(vgPhoto, 350, animatorProperty, 150, new AnimationVgListener(vgPhoto));
        _startAnimation(vgPic, 350, animatorProperty, 250, new AnimationVgListener(vgPic));

        _startTranAnimation(tvPopuInfo, 500, 0, new AnimationVgListener(tvPopuInfo));
    }

    /**
     * Makes its view visible when its animation starts; the other callbacks do nothing.
     */
    private class AnimationVgListener implements Animator.AnimatorListener {
        private View v;

        public AnimationVgListener(View v) {
            this.v = v;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            v.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }


    /**
     * Does nothing before the first _show, when the views are still null.
     */
    public void _rlClickAction() {
        if (ivBtn == null || rlClick == null)
            return;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 180, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();

        _closeAnimation(vgVideo, 300, top);
        _closeAnimation(vgPhoto, 200, top);
        _closeAnimation(vgPic, 200, top);
        _closeTranAnimation(tvPopuInfo, 200);

        // Dismisses after 300 ms, the length of the longest closing animation, so the slide-down
        // is seen before the window goes.
        rlClick.postDelayed(new Runnable() {
            @Override
            public void run() {
                _close();
            }
        }, 300);
    }

    /**
     * The anchor only supplies the window to show in; the popup fills the screen from its top-left
     * corner.
     */
    public void _show(final Context context, final View anchor, OnPopuItemClickListener listener) {
        _createView(context, listener);
        if (popupWindow != null && !popupWindow.isShowing()) {
            /**
             *  int xoff 从左往右的水平偏移量
             *  int yoff 从上到下的垂直偏移量
             */
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    /**
     * Clearing the field makes _isShowing return false and leaves the next _show to build a new
     * window.
     */
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean _isShowing() {
        return (null == popupWindow) ? false : popupWindow.isShowing();
    }

    /**
     * Slides the view from its resting place down by nextY pixels, which _rlClickAction sets to
     * top.
     */
    private void _closeAnimation(View v, int duration, int nextY) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", 0, nextY);
        anim.setDuration(duration);
        anim.start();

    }

    private void _closeTranAnimation(View v, int duration) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 1, 0);
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * The keyframes in distance are spread evenly across the duration.
     */
    private void _startAnimation(View v, int duration, float[] distance,
                                 int delay, Animator.AnimatorListener listener) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", distance);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            anim.addListener(listener);
        }
        anim.start();
    }

    private void _startTranAnimation(View v, int duration, int delay, Animator.AnimatorListener listener) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 0, 1);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            anim.addListener(listener);
        }
        anim.start();
    }

}
