package com.brisanex.android.frame.widget.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brisanex.android.R;

/**
 * A FrameLayout that shows one of: its content (the first child given in the layout XML), a
 * progress view, an empty view, or an extra view added by the caller.
 * <p>
 * The progress and empty views come from res/layout/frame_widgets_state_progress.xml and
 * frame_widgets_state_empty.xml, or from the layouts named by the attributes
 * {@code app:stateProgressLayout} and {@code app:stateEmptyLayout}.
 */
public class StateLayout extends FrameLayout {

    /**
     * Animations played when a state view is shown or hidden.
     */
    public interface ViewAnimProvider {
        Animation showAnimation();

        Animation hideAnimation();
    }

    private View contentView;
    private View progressView;
    private View emptyView;
    private View extraView;
    private ViewAnimProvider animProvider;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout, defStyleAttr, 0);
        int progressLayout = a.getResourceId(R.styleable.StateLayout_stateProgressLayout,
                R.layout.frame_widgets_state_progress);
        int emptyLayout = a.getResourceId(R.styleable.StateLayout_stateEmptyLayout,
                R.layout.frame_widgets_state_empty);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        progressView = inflater.inflate(progressLayout, this, false);
        emptyView = inflater.inflate(emptyLayout, this, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child from the XML is the content. The state views go on top of it, hidden.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addStateView(progressView);
        addStateView(emptyView);
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds the view shown by showExtraView(), replacing any extra view added before.
     */
    public void addExtraView(View view) {
        if (extraView != null) {
            removeView(extraView);
        }
        extraView = view;
        addStateView(view);
    }

    public void setViewSwitchAnimProvider(ViewAnimProvider provider) {
        animProvider = provider;
    }

    /**
     * Sets the click listener of the empty view: of its child with id
     * frame_widgets_state_empty_action if it has one, else of the whole empty view.
     */
    public void setEmptyAction(View.OnClickListener listener) {
        View action = emptyView.findViewById(R.id.frame_widgets_state_empty_action);
        if (action == null) {
            action = emptyView;
        }
        action.setOnClickListener(listener);
    }

    public View getProgressView() {
        return progressView;
    }

    /**
     * The first ImageView of the progress view (its icon), or null if it has none.
     */
    public ImageView getProgressImageView() {
        return findImageView(progressView);
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void showContentView() {
        switchTo(contentView);
    }

    public void showProgressView() {
        switchTo(progressView);
    }

    public void showEmptyView() {
        switchTo(emptyView);
    }

    /**
     * Shows the view given to addExtraView; with none added, every state view is hidden.
     */
    public void showExtraView() {
        switchTo(extraView);
    }

    private void switchTo(View target) {
        View[] views = {contentView, progressView, emptyView, extraView};
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (view == target) {
                if (view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                    if (animProvider != null) {
                        view.startAnimation(animProvider.showAnimation());
                    }
                }
            } else if (view.getVisibility() == VISIBLE) {
                // A view that has an animation is still drawn while it runs, even when gone.
                if (animProvider != null) {
                    view.startAnimation(animProvider.hideAnimation());
                }
                view.setVisibility(GONE);
            }
        }
    }
}
