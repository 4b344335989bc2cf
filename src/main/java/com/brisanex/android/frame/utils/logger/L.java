/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.logger;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * 日志工具类，统一输出到 android.util.Log
 */
public class L {

    private static final String TAG = "Zalvetro";

    private L() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * These overloads use the caller's tag in place of the shared TAG.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 格式化输出json，不是合法json时原样输出
     */
    public static void json(String json) {
        if (TextUtils.isEmpty(json)) {
            Log.d(TAG, "Empty/Null json content");
            return;
        }
        String text;
        try {
            // Parsing and then re-serializing with fastjson's pretty-format flag indents the text.
            // Any parse failure falls back to logging the input unchanged.
            text = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception e) {
            text = json;
        }
        Log.d(TAG, text);
    }
}
