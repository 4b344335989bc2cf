/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class ZalvetroRegUtils {

    /** 例如 name.x@mail.example.com */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");

    private ZalvetroRegUtils() {
    }

    /**
     * 是否为合法的邮箱地址
     */
    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
