/*
 * Scales a length given in design-draft pixels to the current screen, using the ratio of the real
 * screen size to the AutoLayout design size, with width and height handled separately.
 */
package cn.zalvetro.android.company.view.columnview.utils;

import android.content.Context;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.ScreenUtils;

public class AutoDensityUtil {

    /**
     * 获得分辨率 宽
     *
     * @return px
     */
    public static int px2width(Context context, int pxValue) {
        int[] screenSize = ScreenUtils.getScreenSize(context, true);
        int widthScreen = screenSize[0];
        int heightScreen = screenSize[1];
        // Multiplies before dividing so integer division truncates only once: 100 design px on a
        // 1080-wide screen with a 720 design width gives 100*1080/720 = 150.
        return pxValue * widthScreen / AutoLayoutConifg.getInstance().getDesignWidth();
    }

    /**
     * 获得分辨率 高
     *
     * @return px
     */
    public static int px2height(Context context, int pxValue) {
        int[] screenSize = ScreenUtils.getScreenSize(context, true);
        int widthScreen = screenSize[0];
        int heightScreen = screenSize[1];
        return pxValue * heightScreen / AutoLayoutConifg.getInstance().getDesignHeight();
    }
}
