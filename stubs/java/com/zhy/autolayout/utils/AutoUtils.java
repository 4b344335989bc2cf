/* Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: scaling of views that
 * are not children of an Auto* layout. Written from this app's calls only. */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {

    private static final Map<View, Boolean> DONE = new WeakHashMap<>();

    /**
     * Treats the view's own size (when positive), margins and padding as design pixels and scales
     * them to the screen, once per view (the app calls it on list item roots). Params that an
     * Auto* parent already scaled from XML are left alone. Text size is not touched.
     */
    public static void autoSize(View view) {
        if (DONE.containsKey(view)) {
            return;
        }
        DONE.put(view, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && AutoLayoutHelper.isScaled(lp)) {
            return;
        }
        Context context = view.getContext();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = AutoLayoutHelper.scaleWidth(context, lp.width);
            }
            if (lp.height > 0) {
                lp.height = AutoLayoutHelper.scaleHeight(context, lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.leftMargin = AutoLayoutHelper.scaleWidth(context, m.leftMargin);
                m.topMargin = AutoLayoutHelper.scaleHeight(context, m.topMargin);
                m.rightMargin = AutoLayoutHelper.scaleWidth(context, m.rightMargin);
                m.bottomMargin = AutoLayoutHelper.scaleHeight(context, m.bottomMargin);
            }
            AutoLayoutHelper.markScaled(lp);
            view.setLayoutParams(lp);
        }
        view.setPadding(
                AutoLayoutHelper.scaleWidth(context, view.getPaddingLeft()),
                AutoLayoutHelper.scaleHeight(context, view.getPaddingTop()),
                AutoLayoutHelper.scaleWidth(context, view.getPaddingRight()),
                AutoLayoutHelper.scaleHeight(context, view.getPaddingBottom()));
    }
}
