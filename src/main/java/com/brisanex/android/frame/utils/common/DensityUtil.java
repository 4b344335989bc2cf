/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * px 转 sp（四舍五入）
     */
    public static int px2sp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
