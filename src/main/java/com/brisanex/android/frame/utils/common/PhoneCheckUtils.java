/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneCheckUtils {

    /** 中国大陆手机号：1 开头的 11 位数字 */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1\\d{10}$");

    private PhoneCheckUtils() {
    }

    /**
     * 是否为合法的大陆手机号
     */
    public static boolean isPhoneLegal(String str) {
        return str != null && CHINA_PHONE.matcher(str).matches();
    }
}
