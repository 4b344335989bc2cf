/* Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: scales the px values
 * written in layout XML from design pixels to screen pixels. Written from this app's calls only. */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Only values written in px are scaled (dp, sp, match_parent and wrap_content are left alone).
 * Horizontal values scale by screenWidth / designWidth, vertical ones by screenHeight /
 * designHeight, text size by the width ratio.
 * <p>
 * Size and margins are scaled when an Auto* layout builds the child's LayoutParams from XML.
 * Padding and text size belong to the child view, so they are kept until the child is added to
 * that layout (onViewAdded) and then applied once; adjustChildren applies any still waiting.
 */
public class AutoLayoutHelper {

    /** Attributes read from XML; obtainStyledAttributes needs them in ascending id order. */
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom,
            android.R.attr.paddingStart,
            android.R.attr.paddingEnd,
            android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd,
    };
    private static final int TEXT_SIZE = 0;
    private static final int PADDING = 1;
    private static final int PADDING_LEFT = 2;
    private static final int PADDING_TOP = 3;
    private static final int PADDING_RIGHT = 4;
    private static final int PADDING_BOTTOM = 5;
    private static final int WIDTH = 6;
    private static final int HEIGHT = 7;
    private static final int MARGIN = 8;
    private static final int MARGIN_LEFT = 9;
    private static final int MARGIN_TOP = 10;
    private static final int MARGIN_RIGHT = 11;
    private static final int MARGIN_BOTTOM = 12;
    private static final int PADDING_START = 13;
    private static final int PADDING_END = 14;
    private static final int MARGIN_START = 15;
    private static final int MARGIN_END = 16;

    /** Marks an attribute that is absent or not given in px. */
    private static final int NONE = Integer.MIN_VALUE;

    /** LayoutParams whose size and margins are already in screen pixels. */
    private static final Map<ViewGroup.LayoutParams, Boolean> SCALED = new WeakHashMap<>();
    /** Scaled {left, top, right, bottom, textSize} waiting for the view owning the params. */
    private static final Map<ViewGroup.LayoutParams, int[]> PENDING = new WeakHashMap<>();

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /** Applies the waiting padding and text size of every child; already applied ones are skipped. */
    public void adjustChildren() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            applyPending(mHost.getChildAt(i));
        }
    }

    /** Applies the child's waiting padding and text size, if any, once. */
    public static void applyPending(View child) {
        int[] pending = PENDING.remove(child.getLayoutParams());
        if (pending == null) {
            return;
        }
        child.setPadding(
                pending[0] != NONE ? pending[0] : child.getPaddingLeft(),
                pending[1] != NONE ? pending[1] : child.getPaddingTop(),
                pending[2] != NONE ? pending[2] : child.getPaddingRight(),
                pending[3] != NONE ? pending[3] : child.getPaddingBottom());
        if (pending[4] != NONE && child instanceof TextView) {
            ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, pending[4]);
        }
    }

    /**
     * Called from the Auto* LayoutParams(Context, AttributeSet) constructors after the platform
     * has read the XML: rewrites px sizes and margins in lp and keeps px padding / text size.
     */
    public static void scaleFromXml(Context context, AttributeSet attrs, ViewGroup.LayoutParams lp) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int value = designPx(a, WIDTH);
        if (value != NONE) {
            lp.width = scaleWidth(context, value);
        }
        value = designPx(a, HEIGHT);
        if (value != NONE) {
            lp.height = scaleHeight(context, value);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            scaleMargins(context, a, (ViewGroup.MarginLayoutParams) lp);
        }

        int[] pending = {NONE, NONE, NONE, NONE, NONE};
        if (a.hasValue(PADDING)) {
            value = designPx(a, PADDING);
            if (value != NONE) {
                pending[0] = pending[2] = scaleWidth(context, value);
                pending[1] = pending[3] = scaleHeight(context, value);
            }
        } else {
            pending[0] = scaleWidth(context, designPx(a, PADDING_LEFT));
            pending[1] = scaleHeight(context, designPx(a, PADDING_TOP));
            pending[2] = scaleWidth(context, designPx(a, PADDING_RIGHT));
            pending[3] = scaleHeight(context, designPx(a, PADDING_BOTTOM));
            // The app is laid out left to right, so start is left and end is right.
            if (a.hasValue(PADDING_START)) {
                pending[0] = scaleWidth(context, designPx(a, PADDING_START));
            }
            if (a.hasValue(PADDING_END)) {
                pending[2] = scaleWidth(context, designPx(a, PADDING_END));
            }
        }
        pending[4] = scaleWidth(context, designPx(a, TEXT_SIZE));
        a.recycle();

        SCALED.put(lp, Boolean.TRUE);
        for (int v : pending) {
            if (v != NONE) {
                PENDING.put(lp, pending);
                break;
            }
        }
    }

    private static void scaleMargins(Context context, TypedArray a, ViewGroup.MarginLayoutParams lp) {
        // As on the platform, layout_margin wins over the single sides.
        if (a.hasValue(MARGIN)) {
            int value = designPx(a, MARGIN);
            if (value != NONE) {
                lp.leftMargin = lp.rightMargin = scaleWidth(context, value);
                lp.topMargin = lp.bottomMargin = scaleHeight(context, value);
            }
            return;
        }
        int value = designPx(a, MARGIN_LEFT);
        if (value != NONE) {
            lp.leftMargin = scaleWidth(context, value);
        }
        value = designPx(a, MARGIN_TOP);
        if (value != NONE) {
            lp.topMargin = scaleHeight(context, value);
        }
        value = designPx(a, MARGIN_RIGHT);
        if (value != NONE) {
            lp.rightMargin = scaleWidth(context, value);
        }
        value = designPx(a, MARGIN_BOTTOM);
        if (value != NONE) {
            lp.bottomMargin = scaleHeight(context, value);
        }
        value = designPx(a, MARGIN_START);
        if (value != NONE) {
            lp.setMarginStart(scaleWidth(context, value));
        }
        value = designPx(a, MARGIN_END);
        if (value != NONE) {
            lp.setMarginEnd(scaleWidth(context, value));
        }
    }

    /** The attribute's value if it is a dimension in px, else NONE. */
    private static int designPx(TypedArray a, int index) {
        TypedValue v = a.peekValue(index);
        if (v == null || v.type != TypedValue.TYPE_DIMENSION
                || v.getComplexUnit() != TypedValue.COMPLEX_UNIT_PX) {
            return NONE;
        }
        return (int) TypedValue.complexToFloat(v.data);
    }

    public static boolean isScaled(ViewGroup.LayoutParams lp) {
        return SCALED.containsKey(lp);
    }

    public static void markScaled(ViewGroup.LayoutParams lp) {
        SCALED.put(lp, Boolean.TRUE);
    }

    /** Design px to screen px by width. NONE stays NONE; a non-zero value never becomes 0. */
    public static int scaleWidth(Context context, int designPx) {
        if (designPx == NONE) {
            return NONE;
        }
        int screen = ScreenUtils.getScreenSize(context, true)[0];
        return scale(designPx, screen, AutoLayoutConifg.getInstance().getDesignWidth());
    }

    /** Design px to screen px by height. NONE stays NONE; a non-zero value never becomes 0. */
    public static int scaleHeight(Context context, int designPx) {
        if (designPx == NONE) {
            return NONE;
        }
        int screen = ScreenUtils.getScreenSize(context, true)[1];
        return scale(designPx, screen, AutoLayoutConifg.getInstance().getDesignHeight());
    }

    private static int scale(int designPx, int screen, int design) {
        int px = (int) ((long) designPx * screen / design);
        if (px == 0 && designPx != 0) {
            // Keeps 1 px lines visible on small screens.
            px = designPx > 0 ? 1 : -1;
        }
        return px;
    }
}
