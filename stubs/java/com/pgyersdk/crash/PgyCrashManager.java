/*
 * Stand-in for Pgyer's crash reporting (com.pgyersdk.crash), a service that no registry serves and
 * that can't be reached here. Written from this app's calls only: there is nowhere to report to.
 */
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }
}
