/*
 * Scales a pixel value from the AutoLayout design draft to the current screen, in proportion to
 * either the screen width or the screen height.
 */
package com.brisanex.android.frame.utils.common;

import android.content.Context;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.ScreenUtils;

/**
 * 根据屏幕分辨率，进行px向width和height的转换
 */

public class AutoDensityUtil {
    /**
     * 将设计稿上的px按屏幕宽度换算
     */
    public static int px2width(Context context, int px) {
        int[] screenSize = ScreenUtils.getScreenSize(context, true);
        int widthScreen = screenSize[0];
        int heightScreen = screenSize[1];
        // Multiplying before dividing keeps integer precision, and the result is truncated. For
        // example, 100px on a 1080-wide screen with a 720 design width gives 150.
        return px * widthScreen / AutoLayoutConifg.getInstance().getDesignWidth();
    }

    /**
     * 将设计稿上的px按屏幕高度换算
     */
    public static int px2height(Context context, int px) {
        int[] screenSize = ScreenUtils.getScreenSize(context, true);
        int widthScreen = screenSize[0];
        int heightScreen = screenSize[1];
        return px * heightScreen / AutoLayoutConifg.getInstance().getDesignHeight();
    }
}
