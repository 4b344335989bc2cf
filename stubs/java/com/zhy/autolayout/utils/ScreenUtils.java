/* Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: screen size lookup.
 * Written from this app's calls only. */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class ScreenUtils {

    /**
     * Returns {width, height} in pixels. With useDeviceSize the whole display is measured
     * (system bars included), otherwise the app's display metrics are used.
     * Also lets the design-size config read the manifest, since callers such as AutoDensityUtil
     * ask for the screen size right before the design size.
     */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        AutoLayoutConifg.getInstance().init(context);
        DisplayMetrics metrics;
        if (useDeviceSize) {
            metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
