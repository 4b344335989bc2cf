/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA1 加密（请求签名使用）
 */
public class SHA1Utils {

    private SHA1Utils() {
    }

    /**
     * @param str 原文，按 UTF-8 取字节
     * @return 40 位小写十六进制 SHA1
     */
    public static String SHA1(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(str.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字节数组转小写十六进制
     */
    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
