/* Stand-in for MobTools (com.mob.tools.utils), which no registry serves: hands a message to a
 * Handler.Callback on the Android main thread. Written from this app's calls only. */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
