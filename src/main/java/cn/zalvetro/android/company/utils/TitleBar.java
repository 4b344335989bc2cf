package cn.zalvetro.android.company.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;

/**
 * Drives the title bar that a screen's layout includes (layout zalvetro_title_bar): back button,
 * centred title, an optional "next" button on the right (text or icon) and a bottom line.
 * The back button finishes the activity. A screen without the bar gets no-ops.
 */
public class TitleBar {

    private final View vgBack;
    private final TextView tvTitle;
    private final View vgNext;
    private final TextView tvNext;
    private final View vBottomLine;

    public TitleBar(final Activity activity) {
        vgBack = activity.findViewById(R.id.title_bar_back_content);
        tvTitle = (TextView) activity.findViewById(R.id.title_bar_title_tv);
        vgNext = activity.findViewById(R.id.title_bar_next_content);
        tvNext = (TextView) activity.findViewById(R.id.title_bar_next_tv);
        vBottomLine = activity.findViewById(R.id.title_bar_bottom_line);
        if (vgBack != null) {
            vgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showNextButton(boolean show) {
        if (vgNext != null) {
            vgNext.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showBottomLin(boolean show) {
        if (vBottomLine != null) {
            vBottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows text on the next button (and removes any icon).
     */
    public void setNextButton(String text) {
        if (tvNext != null) {
            tvNext.setCompoundDrawables(null, null, null, null);
            tvNext.setText(text);
        }
    }

    /**
     * Colour of the next button's text, as "#rrggbb" or "#aarrggbb".
     */
    public void setNextTextColor(String color) {
        if (tvNext != null) {
            tvNext.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows the drawable as the next button instead of text, with bounds (left, top, right,
     * bottom) given in design px, e.g. (0, 0, 48, 48) for a 48 x 48 icon. Also shows the button.
     */
    public void setNexButtonDrawable(int drawableRes, int left, int top, int right, int bottom) {
        if (tvNext == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(tvNext.getContext(), drawableRes);
        drawable.setBounds(AutoDensityUtil.px2width(tvNext.getContext(), left),
                AutoDensityUtil.px2width(tvNext.getContext(), top),
                AutoDensityUtil.px2width(tvNext.getContext(), right),
                AutoDensityUtil.px2width(tvNext.getContext(), bottom));
        tvNext.setText("");
        tvNext.setCompoundDrawables(drawable, null, null, null);
        showNextButton(true);
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        if (vgNext != null) {
            vgNext.setOnClickListener(listener);
        }
    }
}
