/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 页面跳转工具类
 */
public class ActivitySkipUtil {

    private ActivitySkipUtil() {
    }

    /**
     * 跳转到指定页面
     */
    public static void skipActivity(Context context, Class<? extends Activity> cls) {
        skipActivity(context, cls, null);
    }

    /**
     * 跳转到指定页面并携带参数
     *
     * @param bundle 放入 Intent 的参数，可为 null
     */
    public static void skipActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从 Fragment 跳转到指定页面
     */
    public static void skipActivity(Fragment fragment, Class<? extends Activity> cls) {
        fragment.startActivity(new Intent(fragment.getActivity(), cls));
    }
}
