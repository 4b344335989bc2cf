/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * 让输入框获取焦点并弹出软键盘。
     * 页面刚创建时窗口还没准备好，所以稍后再弹出。
     */
    public static void openKeyboard(Context context, final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is requested at once; only showing the keyboard is posted, 200 ms later, on the
        // EditText's handler.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * 关闭页面的软键盘
     */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view stands in. Its window token still identifies the
            // activity's window, so the keyboard can be hidden in either case.
            view = activity.getWindow().getDecorView();
        }
        InputMethodUtil.hiddenInputMethod(activity, view);
    }
}
