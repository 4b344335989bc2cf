/*
 * Turns a Bitmap into Base64 text of its PNG-compressed bytes; uploadFileBy64 runs that encoding
 * only for a non-null bitmap.
 */
package com.brisanex.android.frame.utils.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.publisher.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 文件上传
 */

public class UploadImageData {
    static  JSONObject data=new JSONObject();

    /**
     * 第一种方式将图片转换成Base64
     */
    public static void uploadFileBy64(Context context,Bitmap file, String filename, final HttpMethod httpMethod, int count) {
        if (file!=null ) {
            getBase64(file);
        }
    }

    /**
     * 第二种方式直接传递文件
     */
    public static void uploadFile(Context context, File file, String filename) {
    }

    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 60 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
        // Base64.DEFAULT wraps the output with line breaks, which matters if the text must be a
        // single line.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT); //编码

    }
}
