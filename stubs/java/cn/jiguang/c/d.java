/* Stand-in for JCore's logger (cn.jiguang.c.d), which no registry serves: only the members that
 * the checked-in SDK class cn.jiguang.e.l calls, passed to android.util.Log. */
package cn.jiguang.c;

import android.util.Log;

public class d {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }
}
