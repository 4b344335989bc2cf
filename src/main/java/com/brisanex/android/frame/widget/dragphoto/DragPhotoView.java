package com.brisanex.android.frame.widget.dragphoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Full-screen photo of a viewer page, drawn over a black background.
 * <ul>
 * <li>Dragging it down moves and shrinks the photo (not below the min scale) and fades the
 * background; the OnDragListener hears every move. Released further down than a fifth of the view
 * height, it reports OnExitListener.onExit (the caller then runs performExitAnimation); otherwise
 * it springs back and reports OnTapListener.onTap.</li>
 * <li>A tap reports onTap and then performs a click.</li>
 * <li>Two fingers zoom the photo between 1 and the maximum scale; while zoomed one finger pans it
 * and dragging down to exit is off.</li>
 * <li>performEnterAnimation grows the view from the thumbnail transform its caller has set;
 * finishWithAnimation / performExitAnimation shrink the photo onto the thumbnail's screen
 * rectangle, then finish the activity without a window transition.</li>
 * </ul>
 */
public class DragPhotoView extends ImageView {

    public interface OnDragListener {
        /** Offsets are from the point where the drag started, in pixels. */
        void onDrag(DragPhotoView view, float xOffset, float yOffset);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        /** Position offset, shown size and background alpha (0-255) of the photo when released. */
        void onExit(DragPhotoView view, float x, float y, float width, float height, int alpha);
    }

    private static final long ANIMATION_DURATION = 300;
    private static final float EXIT_FRACTION = 1f / 5;

    private final Paint backgroundPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;

    private OnDragListener onDragListener;
    private OnTapListener onTapListener;
    private OnExitListener onExitListener;

    private float minScale = 0.5f;
    private float maxScale = 3f;

    // Drag / exit transform of the photo, and background alpha.
    private float translateX;
    private float translateY;
    private float dragScaleX = 1f;
    private float dragScaleY = 1f;
    private int backgroundAlpha = 255;
    // Pinch zoom and pan while zoomed.
    private float zoom = 1f;
    private float panX;
    private float panY;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private boolean dragging;
    private boolean multiTouch;
    private boolean animating;
    private ValueAnimator enterAnimator;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(maxScale, zoom * detector.getScaleFactor()));
                clampPan();
                invalidate();
                return true;
            }
        });
    }

    /** Smallest scale the photo shrinks to while dragged (never above 1). */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /** Largest pinch zoom. */
    public void setMaximumScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        onExitListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setAlpha(backgroundAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.save();
        canvas.translate(translateX + panX, translateY + panY);
        canvas.scale(dragScaleX * zoom, dragScaleY * zoom, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                dragging = false;
                multiTouch = false;
                if (zoom > 1f) {
                    disallowParentIntercept();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                moved = true;
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                }
                if (multiTouch) {
                    break;
                }
                if (zoom > 1f) {
                    panX += x - lastX;
                    panY += y - lastY;
                    clampPan();
                    invalidate();
                } else if (dragging || (moved && dy > 0 && dy > Math.abs(dx))) {
                    if (!dragging) {
                        dragging = true;
                        disallowParentIntercept();
                    }
                    drag(dx, dy);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (translateY > getHeight() * EXIT_FRACTION && onExitListener != null) {
                        onExitListener.onExit(this, translateX, translateY,
                                getWidth() * dragScaleX, getHeight() * dragScaleY, backgroundAlpha);
                    } else {
                        springBack();
                        if (onTapListener != null) {
                            onTapListener.onTap(this);
                        }
                    }
                } else if (!moved) {
                    if (onTapListener != null) {
                        onTapListener.onTap(this);
                    }
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    springBack();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void drag(float dx, float dy) {
        float fraction = getHeight() > 0 ? Math.min(1f, Math.max(0f, dy) / getHeight()) : 0f;
        float scale = Math.max(Math.min(minScale, 1f), 1f - fraction);
        translateX = dx;
        translateY = dy;
        dragScaleX = scale;
        dragScaleY = scale;
        backgroundAlpha = (int) (255 * (1f - fraction));
        invalidate();
        if (onDragListener != null) {
            onDragListener.onDrag(this, dx, dy);
        }
    }

    private void clampPan() {
        float maxPanX = (zoom - 1f) * getWidth() / 2f;
        float maxPanY = (zoom - 1f) * getHeight() / 2f;
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void springBack() {
        animateTo(0, 0, 1f, 1f, 255, null);
    }

    /**
     * Grows the view to its normal place and size from the translation and scale its caller has
     * set (the thumbnail's), fading the background in.
     */
    public void performEnterAnimation(final float scaleX, final float scaleY) {
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        setScaleX(scaleX);
        setScaleY(scaleY);
        backgroundAlpha = 0;
        animating = true;
        enterAnimator = ValueAnimator.ofFloat(0f, 1f);
        enterAnimator.setDuration(ANIMATION_DURATION);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                setTranslationX(startX * (1f - f));
                setTranslationY(startY * (1f - f));
                setScaleX(scaleX + (1f - scaleX) * f);
                setScaleY(scaleY + (1f - scaleY) * f);
                backgroundAlpha = (int) (255 * f);
                invalidate();
            }
        });
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        enterAnimator.start();
    }

    /**
     * After onExit: shrinks the photo from where it was released onto the thumbnail at
     * (left, top, width, height) on screen, then finishes the activity.
     */
    public void performExitAnimation(Activity activity, float left, float top, float width, float height) {
        exitTo(activity, left, top, width, height);
    }

    /**
     * Shrinks the photo onto the thumbnail at (left, top, width, height) on screen, then finishes
     * the activity.
     */
    public void finishWithAnimation(Activity activity, float left, float top, float width, float height) {
        exitTo(activity, left, top, width, height);
    }

    private void exitTo(final Activity activity, float left, float top, float width, float height) {
        // A running enter animation stops, and its transform is dropped so that the target below is
        // computed from the view's own place.
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1f);
        setScaleY(1f);
        int[] location = new int[2];
        getLocationOnScreen(location);
        float w = getWidth();
        float h = getHeight();
        float toX = left + width / 2 - (location[0] + w / 2);
        float toY = top + height / 2 - (location[1] + h / 2);
        float toScaleX = w > 0 ? width / w : 0f;
        float toScaleY = h > 0 ? height / h : 0f;
        animateTo(toX, toY, toScaleX, toScaleY, 0, new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Animates the drag transform and background alpha to the given values, and the zoom back to
     * 1, then runs end (if any).
     */
    private void animateTo(final float toX, final float toY, final float toScaleX, final float toScaleY,
                           final int toAlpha, final Runnable end) {
        final float fromX = translateX;
        final float fromY = translateY;
        final float fromScaleX = dragScaleX;
        final float fromScaleY = dragScaleY;
        final int fromAlpha = backgroundAlpha;
        final float fromZoom = zoom;
        final float fromPanX = panX;
        final float fromPanY = panY;
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                translateX = fromX + (toX - fromX) * f;
                translateY = fromY + (toY - fromY) * f;
                dragScaleX = fromScaleX + (toScaleX - fromScaleX) * f;
                dragScaleY = fromScaleY + (toScaleY - fromScaleY) * f;
                backgroundAlpha = (int) (fromAlpha + (toAlpha - fromAlpha) * f);
                zoom = fromZoom + (1f - fromZoom) * f;
                panX = fromPanX * (1f - f);
                panY = fromPanY * (1f - f);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }
}
