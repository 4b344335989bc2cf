/*
 * Stand-in for JCore's logger (cn.jiguang.c), part of the push SDK, which no registry serves.
 * Only the members that the checked-in cn.jiguang.e.l calls, written to the platform log.
 */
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
