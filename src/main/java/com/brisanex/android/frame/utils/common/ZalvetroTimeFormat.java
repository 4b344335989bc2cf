/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.util.Locale;

/**
 * 时长格式化
 */
public class ZalvetroTimeFormat {

    private ZalvetroTimeFormat() {
    }

    /**
     * 秒数转为时长文字：不足一小时为 mm:ss（95 → "01:35"），否则为 hh:mm:ss（3725 → "01:02:05"）。
     * 负数按 0 处理。
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
