/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.util.EnumMap;
import java.util.Map;

/**
 * 阿拉伯数字转中文数字，如 3 → "三"，12 → "十二"，105 → "一百零五"
 */
public class NumberParseUtils {

    public enum Lang {
        ChineseSimplified
    }

    /**
     * One shared instance per Lang, created on the first request. getInstance is synchronized, so
     * concurrent callers receive the same object.
     */
    private static final Map<Lang, NumberParseUtils> INSTANCES = new EnumMap<>(Lang.class);

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    private NumberParseUtils() {
    }

    public static synchronized NumberParseUtils getInstance(Lang lang) {
        NumberParseUtils utils = INSTANCES.get(lang);
        if (utils == null) {
            utils = new NumberParseUtils();
            INSTANCES.put(lang, utils);
        }
        return utils;
    }

    /**
     * @param number 数字字符串，不是整数时抛 NumberFormatException
     */
    public String getText(String number) {
        // Surrounding whitespace is trimmed. Values outside the int range throw
        // NumberFormatException.
        return getText(Integer.parseInt(number.trim()));
    }

    public String getText(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        // Widening to long lets Integer.MIN_VALUE be negated without overflow.
        long value = number;
        String sign = "";
        if (value < 0) {
            sign = "负";
            value = -value;
        }
        // 按万分节，由高到低拼接
        int[] sections = new int[SECTION_UNITS.length];
        for (int i = 0; i < sections.length; i++) {
            // Three four-digit sections cover every int magnitude: 2147483648 splits into 21, 4748
            // and 3648.
            sections[i] = (int) (value % 10000);
            value /= 10000;
        }
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        for (int i = sections.length - 1; i >= 0; i--) {
            int section = sections[i];
            if (section == 0) {
                needZero = sb.length() > 0;
                continue;
            }
            // A 零 goes between sections when a whole section was skipped or when a lower section
            // has fewer than four digits. Example: 10005 gives sections 1 and 5, which produce
            // "一万零五".
            if (sb.length() > 0 && (needZero || section < 1000)) {
                sb.append(DIGITS[0]);
            }
            sb.append(sectionText(section)).append(SECTION_UNITS[i]);
            needZero = false;
        }
        String text = sb.toString();
        // 10~19 读作"十几"而不是"一十几"
        if (text.startsWith("一十")) {
            // Only the leading 一 is dropped, so 12 becomes "十二" while 112 stays "一百一十二". For -12
            // the sign is added after the strip, giving "负十二".
            text = text.substring(1);
        }
        return sign + text;
    }

    /**
     * 1~9999 的中文写法，中间的零只读一次
     */
    private String sectionText(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            // Digits are read from the thousands down. A zero after a written digit only sets a
            // flag, so 1005 gives "一千零五" with a single 零, and trailing zeros, as in 1000 → "一千",
            // write nothing.
            int digit = section / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
            }
        }
        return sb.toString();
    }
}
