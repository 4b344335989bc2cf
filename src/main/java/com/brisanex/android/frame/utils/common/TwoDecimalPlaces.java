/*
 * Rounds a float to a fixed number of decimal places by formatting it as text and parsing that
 * text back.
 */
package com.brisanex.android.frame.utils.common;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 按指定位数保留小数
 */

public class TwoDecimalPlaces {


    /***
     * @param f 需要处理的值
     * @param mayLimit 保留小数点的位数
     * @return 返回所需要的值
     */
    public static float format2Decimal(float f, int mayLimit) {
        // Locale.US guarantees a '.' decimal separator, and disabling grouping drops thousands
        // commas, so Float.parseFloat can read the text.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(mayLimit);
        nf.setMinimumFractionDigits(mayLimit);
        // For example, 1.25f with one place formats as "1.3".
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setGroupingUsed(false);
        return Float.parseFloat(nf.format(f));
    }
}
