/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具类
 */
public class InputMethodUtil {

    private InputMethodUtil() {
    }

    /**
     * 隐藏 view 所在窗口的输入法
     */
    public static void hiddenInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
