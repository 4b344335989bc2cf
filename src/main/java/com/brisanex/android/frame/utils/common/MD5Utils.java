/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * @param str 原文，按 UTF-8 取字节
     * @return 32 位小写十六进制 MD5
     */
    public static String MD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return SHA1Utils.toHex(digest.digest(str.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
