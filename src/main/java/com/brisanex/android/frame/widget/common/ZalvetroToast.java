package com.brisanex.android.frame.widget.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisanex.android.R;

/**
 * An in-activity toast drawn inside the activity's content frame. One shared instance is reused
 * until the activity changes or reset() is called.
 */
public class ZalvetroToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    private static Context mContext;

    private LinearLayout mContainer;
    private static TextView mTextView;
    private static ZalvetroToast result;
    public static final String TOAST_TAG = "toast_container";
    /**
     * makeText always overwrites this: 2500 ms for LENGTH_LONG, 1500 ms otherwise.
     */
    private int HIDE_DELAY = 2000;
    private final int ANIMATION_DURATION = 600;
    private static OnShowFinishedListener mOnShowFinishedListener;
    private boolean isShow = false;

    private Handler mHandler = new Handler();

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mContainer.startAnimation(mFadeOutAnimation);
        }
    };

    /**
     * The context must be an Activity, or the casts throw ClassCastException.
     */
    private ZalvetroToast(Context context) {
        mContext = context;
        container = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content));
        View viewWithTag = container.findViewWithTag(TOAST_TAG);

        if (viewWithTag == null) {
            // inflate with a non-null root attaches the layout and returns the root, so the tag
            // lands on the content frame. findViewWithTag also matches the frame itself, so later
            // calls do not inflate a second copy.
            toastView = ((Activity) context).getLayoutInflater().inflate(R.layout.default_zalvetro_toast, container);
            toastView.setTag(TOAST_TAG);

        } else toastView = viewWithTag;
        mContainer = ((LinearLayout) toastView.findViewById(R.id.default_zalvetro_toast_container));
        mContainer.setVisibility(View.GONE);
        // Static, so it always points at the text view of the most recently built instance, which
        // makeText writes to.
        mTextView = ((TextView) toastView.findViewById(R.id.default_zalvetro_toast_message));


    }

    public static ZalvetroToast makeText(Context context, String message, int duration) {
        if (result == null) {
            result = new ZalvetroToast(context);
        } else if (mContext != context) {
            result = new ZalvetroToast(context);
        }
        if (duration == LENGTH_LONG) {
            result.HIDE_DELAY = 2500;
        } else {
            result.HIDE_DELAY = 1500;
        }
        // A null or empty message shows a single space.
        if (TextUtils.isEmpty(message)) {
            mTextView.setText(" ");
        } else {
            mTextView.setText(message);
        }
        return result;
    }

    public static ZalvetroToast makeText(Context context, int resId, int duration) {
        String mes = "";
        try {
            mes = context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return makeText(context, mes, duration);
    }

    public static interface OnShowFinishedListener {
        void showFinished();
    }

    private AlphaAnimation mFadeInAnimation;
    private AlphaAnimation mFadeOutAnimation;

    /**
     * Show the view for the specified duration.
     */
    public void show() {
        // Calls while showing are ignored. isShow clears when the fade-out starts, so show() can
        // run again during the fade-out.
        if (!isShow) {
            isShow = true;
            mFadeInAnimation = new AlphaAnimation(0f, 1f);
            mFadeOutAnimation = new AlphaAnimation(1f, 0f);

            mFadeOutAnimation.setDuration(ANIMATION_DURATION);
            mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The finish callback fires at the start of the fade-out, not once the toast
                    // is hidden.
                    if (mOnShowFinishedListener != null) {
                        mOnShowFinishedListener.showFinished();
                    }
                    isShow = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    mContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mContainer.setVisibility(View.VISIBLE);
            mFadeInAnimation.setDuration(ANIMATION_DURATION);
            mContainer.startAnimation(mFadeInAnimation);
            // The delay counts from the start of the 600 ms fade-in, so a long toast takes about
            // 2500 + 600 = 3100 ms in total.
            mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
        }
    }

    /**
     * Close the view if it's showing.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    public void cancel() {
        // Once the fade-out has begun, isShow is already false, so this does nothing.
        if (isShow) {
            isShow = false;
            mContainer.setVisibility(View.GONE);
            mHandler.removeCallbacks(mHideRunnable);
        }
    }

    public static void reset() {
        result = null;
    }


    /**
     * View to be displayed as the toast.
     */
    private View toastView;

    /**
     * Parent layout where the toast will be added.
     */
    private ViewGroup container;

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     *
     * @param s The new text for the Toast.
     */
    public void setText(CharSequence s) {
        if (result == null) {
            return;
        }
        // Reads from this instance's own view, not the static mTextView used by makeText.
        TextView mTextView = ((TextView) toastView.findViewById(R.id.default_zalvetro_toast_message));
        if (mTextView == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        mTextView.setText(s);
    }

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     *
     * @param resId The new text for the Toast.
     */
    public void setText(int resId) {
        // Resolves through the static context of the most recently created toast.
        setText(mContext.getText(resId));
    }

    /**
     * @return Was toast show.
     */
    public boolean isShow() {
        return isShow;
    }

    public static void setOnShowFinishedListener(OnShowFinishedListener onShowFinishedListener) {
        // Static, so one listener is shared by every toast.
        ZalvetroToast.mOnShowFinishedListener = onShowFinishedListener;
    }
}
